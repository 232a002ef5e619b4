/*
 * Guard helpers: checkNotNull and checkArgument throw NullPointerException or
 * IllegalArgumentException with the caller's message. checkObjectNotNull only returns a boolean
 * and never throws.
 */
package com.elvatix.library.util;

/**
 * Argument checks.
 */
public final class CheckUtils {

    private CheckUtils() { }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        // Returning the reference lets the check wrap an assignment in a single expression.
        return reference;
    }

    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean checkObjectNotNull(Object object) {
        return object != null;
    }
}
