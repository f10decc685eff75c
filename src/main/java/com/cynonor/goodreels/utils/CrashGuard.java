/*
 * Captures the current default handler when it is constructed, so a subclass must be created
 * before it is set as the new default. uncaughtException walks the throwable and its causes,
 * asking the subclass's matches about each one. A match on a background thread is logged and
 * swallowed; anything else goes to the saved handler.
 */
package com.cynonor.goodreels.utils;

import android.os.Looper;

/**
 * Shared part of the crash guards: an uncaught-exception handler placed in front of the previous
 * one that drops a known harmless crash on a background thread and passes everything else on.
 */
abstract class CrashGuard implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler previous;

    CrashGuard() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    abstract boolean matches(Throwable e);

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The main thread's looper cannot continue after a crash, so only background threads are kept alive.
        if (t != Looper.getMainLooper().getThread() && isGuarded(e)) {
            LogUtils.e("CrashGuard dropped " + e + " on " + t.getName());
            return;
        }
        if (previous != null) previous.uncaughtException(t, e);
    }

    private boolean isGuarded(Throwable e) {
        for (Throwable c = e; c != null; c = c.getCause()) {
            if (matches(c)) return true;
            // Stops on a throwable that is its own cause, so such a chain cannot loop forever.
            if (c.getCause() == c) break;
        }
        return false;
    }

    static boolean hasFrame(Throwable e, String classPrefix) {
        for (StackTraceElement element : e.getStackTrace()) {
            if (element.getClassName().startsWith(classPrefix)) return true;
        }
        return false;
    }
}
