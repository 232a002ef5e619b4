/*
 * A null-safe emptiness check: null and zero-length count as empty, but whitespace does not.
 */
package com.elvatix.library.util;

public final class StringUtils {

    private StringUtils() { }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
