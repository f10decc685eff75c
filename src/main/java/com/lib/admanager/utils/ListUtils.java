/*
 * Treats a null collection the same as an empty one, so callers need no null check.
 */
package com.lib.admanager.utils;

import java.util.Collection;

/** Null-safe collection checks for ad configs. */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
