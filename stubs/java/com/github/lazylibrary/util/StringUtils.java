// Stand-in for lazylibrary (com.github.lazylibrary.util), written from this app's callers.
package com.github.lazylibrary.util;

public class StringUtils {

    private StringUtils() {
    }

    /** null, "" or only whitespace. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** null or "". */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
