/*
 * Declares a public class SectionsInflator with no fields or methods.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

public class SectionsInflator {
}
