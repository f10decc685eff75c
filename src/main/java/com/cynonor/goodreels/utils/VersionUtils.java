/*
 * Reads the app's own version name from the package manager, turning a null name or any lookup
 * failure into "".
 */
package com.cynonor.goodreels.utils;

import android.content.Context;

public class VersionUtils {

    /**
     * The installed version name, or "" when it cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
