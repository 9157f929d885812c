package com.veltefen.face.sample.utils;

/**
 * Text checks of the face sample.
 */
public class StringUtils {

    /** Whether the text holds something other than blanks. */
    public static boolean isNotNull(String text) {
        return text != null && text.trim().length() > 0;
    }
}
