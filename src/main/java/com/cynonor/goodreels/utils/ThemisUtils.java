/*
 * Reads device facts one call at a time from system services, /proc/cpuinfo and the data
 * partition; the methods hold no state and can be called in any order. Services that are missing
 * give 0 or null, and an unreadable cpuinfo falls back to the build's hardware name.
 */
package com.cynonor.goodreels.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Device facts reported with the user profile: memory, storage, CPU and screen.
 */
public class ThemisUtils {

    /**
     * Total RAM in bytes (0 when unknown).
     */
    public static long getTotalMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return 0;
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the object passed in; totalMem is the RAM the kernel can see, in
        // bytes.
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    /**
     * Returns exactly what getTotalMemory returns.
     */
    public static long getMemory(Context context) {
        return getTotalMemory(context);
    }

    /**
     * Size in bytes of the internal data storage.
     */
    public static long getInternalStorageSize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Total bytes of the partition holding the data directory, not the free space.
        return stat.getTotalBytes();
    }

    /**
     * The CPU model from /proc/cpuinfo ("Hardware" or "model name"), else the board's hardware
     * name.
     */
    public static String getCpuModelStr() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim();
                // The key match ignores case, and the first non-empty value of either key wins,
                // whichever comes first in the file.
                if (key.equalsIgnoreCase("Hardware") || key.equalsIgnoreCase("model name")) {
                    String value = line.substring(colon + 1).trim();
                    if (!value.isEmpty()) return value;
                }
            }
        } catch (Exception ignored) {
            // Falls back to the build's hardware name.
        }
        // Reached when no line matched or reading failed.
        return Build.HARDWARE;
    }

    /**
     * The real display size, or null when there is no window service.
     */
    public static DisplayMetrics getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) return null;
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics counts the whole display, including system bar areas.
        wm.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * The screen size as "height*width" in pixels.
     */
    public static String getSCDesc(int height, int width) {
        // Height comes first, so a 1080 by 2400 portrait screen gives "2400*1080".
        return height + "*" + width;
    }
}
