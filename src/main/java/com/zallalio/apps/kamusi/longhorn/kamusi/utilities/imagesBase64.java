/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

public class imagesBase64 {
}
