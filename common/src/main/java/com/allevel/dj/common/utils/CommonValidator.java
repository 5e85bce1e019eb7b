/*
 * Static null-and-empty checks: checkNotNull throws, while the other two return true for null or
 * empty input.
 */
package com.allevel.dj.common.utils;

import java.util.Collection;

public class CommonValidator {

    /**
     * Throws IllegalArgumentException with the message when the object is null.
     */
    public static void checkNotNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean checkCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A string of only spaces is not empty here.
     */
    public static boolean checkStringEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
