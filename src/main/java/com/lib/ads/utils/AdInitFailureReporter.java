/*
 * Passes platform init failures to the one listener that is currently registered. setListener
 * replaces that listener, and setListener(null) turns reporting off.
 */
package com.lib.ads.utils;

/**
 * Hands ad platform init failures to one listener (AdManager routes them to the host tracker).
 * Failures reported before a listener is set are dropped.
 */
public final class AdInitFailureReporter {

    public interface Listener {
        void onInitFailure(String platformName, String errorMsg);
    }

    /**
     * volatile, so a listener set on one thread is seen by report() calls made on other threads.
     */
    private static volatile Listener listener;

    private AdInitFailureReporter() {
    }

    public static void setListener(Listener l) {
        listener = l;
    }

    public static void report(String platformName, String errorMsg) {
        // The field is read once into a local, so a setListener(null) that lands after the null
        // check cannot cause a NullPointerException in the call below.
        Listener l = listener;
        if (l != null) {
            l.onInitFailure(platformName, errorMsg);
        }
    }
}
