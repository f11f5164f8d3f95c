package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

/**
 * Field type of EazzyPay; it declares no members.
 */
public class RandomNumber {
}
