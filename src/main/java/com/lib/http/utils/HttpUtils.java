/*
 * A null check that fails fast with a caller-chosen message.
 */
package com.lib.http.utils;

public final class HttpUtils {
    /**
     * Returns the value itself, so the check can be written inline in an assignment.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
