/*
 * Static helper; a null context gives an empty string instead of throwing.
 */
package com.lib.recharge.utils;

import android.content.Context;

public final class SystemUtils {
    private SystemUtils() {
    }

    /** The host app's package name, which picks the server endpoints of that app. */
    public static String getPkn(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
