/*
 * upFirstLetter upper-cases only the first character and keeps the rest as given, so "hOME"
 * becomes "HOME".
 */
package com.brimelio.homeinsurance.utils;

public class StringUtils {

    /**
     * Returns the text with its first letter in upper case; null and "" come back unchanged.
     */
    public static String upFirstLetter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
