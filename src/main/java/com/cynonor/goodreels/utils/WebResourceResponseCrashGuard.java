/*
 * Installs a CrashGuard as the process-wide default uncaught-exception handler, matching
 * throwables whose stack has a WebResourceResponse frame; this replaces whatever default handler
 * was set earlier.
 */
package com.cynonor.goodreels.utils;

/**
 * Drops background-thread crashes from building an android.webkit.WebResourceResponse with values
 * it rejects (for example an empty reason phrase).
 */
public class WebResourceResponseCrashGuard {

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashGuard() {
            @Override
            boolean matches(Throwable e) {
                return CrashGuard.hasFrame(e, "android.webkit.WebResourceResponse");
            }
        });
    }
}
