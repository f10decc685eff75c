/*
 * Records startup timing marks to logcat and to a file in the app's private files directory. reset
 * decides whether tracing is on, picks the file, sets both clocks to now and writes a zero line
 * that replaces any earlier trace. mark adds a line with time since start and since the previous
 * mark, sharing these static fields.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public final class StartupPerfTrace {

    private static final String TAG = "STARTUP_PERF";
    private static final String FILE_NAME = "startup_perf_trace.txt";

    /**
     * Volatile so a value set by reset is seen by other threads.
     */
    public static volatile boolean enabled = false;
    public static File traceFile;
    public static long startTime;
    public static long lastMarkTime;

    public static void reset(Context context, String reason) {
        enabled = shouldEnable(context);
        if (enabled) {
            traceFile = new File(context.getFilesDir(), FILE_NAME);
            long now = SystemClock.uptimeMillis();
            startTime = now;
            lastMarkTime = now;
            // Append is false here, so each reset truncates the previous trace.
            write(format(reason, 0L, 0L), false);
        }
    }

    public static void mark(String label) {
        if (!isEnabled()) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // If reset never set the start, the first mark becomes the origin and reports t=0 delta=0.
        if (startTime <= 0L) {
            startTime = now;
            lastMarkTime = now;
        }
        long elapsed = now - startTime;
        long delta = now - lastMarkTime;
        lastMarkTime = now;
        write(format(label, elapsed, delta), true);
    }

    private static boolean isEnabled() {
        return false;
    }

    private static boolean shouldEnable(Context context) {
        return false;
    }

    private static String format(String label, long elapsed, long delta) {
        // For example, label "onCreate", elapsed 120 and delta 15 give "t=120ms delta=15ms
        // onCreate".
        return String.format(Locale.US, "t=%dms delta=%dms %s", elapsed, Long.valueOf(delta), label);
    }

    private static void write(String message, boolean append) {
        Log.d(TAG, message);
        // Logcat always gets the line; the file only once reset has chosen it.
        if (traceFile == null) {
            return;
        }
        // Opening per write keeps no handle between marks; IO failures are dropped so tracing
        // never disrupts startup.
        try (FileOutputStream output = new FileOutputStream(traceFile, append)) {
            byte[] bytes = (message + "\n").getBytes();
            output.write(bytes);
        } catch (IOException ignored) {}
    }
}
