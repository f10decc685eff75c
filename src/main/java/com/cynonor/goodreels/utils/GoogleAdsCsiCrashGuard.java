/*
 * Replaces the process-wide default uncaught-exception handler with a CrashGuard. Its matches test
 * checks each frame of the throwable's own stack trace, not its causes, for a class under
 * com.google.android.gms. whose name contains csi in any letter case. A later call to
 * setDefaultUncaughtExceptionHandler replaces this handler.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;

/**
 * Drops background-thread crashes thrown inside the Google Mobile Ads SDK's CSI (latency) reporting.
 */
public class GoogleAdsCsiCrashGuard {

    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new CrashGuard() {
            @Override
            boolean matches(Throwable e) {
                for (StackTraceElement element : e.getStackTrace()) {
                    String name = element.getClassName();
                    if (name.startsWith("com.google.android.gms.") && name.toLowerCase().contains("csi")) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
