package com.zallalio.apps.kamusi.longhorn.kamusi.utilities;

/**
 * Tidies text values read from the server's JSON.
 */
public class JSONParser {

    /**
     * Returns the value trimmed, or "" for null. The text "Null" and any HTML are kept, since
     * callers test for "Null" and render the HTML themselves.
     */
    public String clean(String value) {
        return value == null ? "" : value.trim();
    }
}
