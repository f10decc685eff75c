/*
 * install replaces the default handler with a CrashGuard whose test checks the class name, the
 * blob-size exception type and the stack frames. Because CrashGuard applies the test to every
 * cause, wrapped exceptions and ones thrown from inside CursorWindow code are caught too.
 */
package com.cynonor.goodreels.utils;

/**
 * Drops background-thread crashes from a database cursor whose window could not be allocated or
 * filled (CursorWindowAllocationException, row too big for the window).
 */
public class CursorWindowExceptionGuard {

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashGuard() {
            @Override
            boolean matches(Throwable e) {
                return e.getClass().getName().startsWith("android.database.CursorWindow")
                        || e instanceof android.database.sqlite.SQLiteBlobTooBigException
                        || CrashGuard.hasFrame(e, "android.database.CursorWindow");
            }
        });
    }
}
