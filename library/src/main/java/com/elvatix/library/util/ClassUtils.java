package com.elvatix.library.util;

/**
 * Tells whether an optional class, such as a platform SDK's, is on the class path.
 */
public final class ClassUtils {

    private ClassUtils() { }

    public static boolean isClassNotExists(String className) {
        try {
            Class.forName(className, false, ClassUtils.class.getClassLoader());
            return false;
        } catch (ClassNotFoundException | LinkageError e) {
            return true;
        }
    }
}
