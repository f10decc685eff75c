/*
 * Static helpers for the app's storage. The logo folder and the free-space query both start from
 * the external files dir and fall back to internal storage when it is unavailable. The other
 * helpers delete, copy and size files, and a null or empty path gives a no-op or false rather than
 * an error.
 */
package com.cynonor.goodreels.utils;

import android.os.StatFs;
import android.text.TextUtils;

import com.cynonor.goodreels.config.Global;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Files the app keeps: downloaded pictures live under the logo folder of the app's files dir.
 */
public class FileUtils {

    /**
     * The folder for downloaded pictures, ending with a separator.
     */
    public static String getLogoPath() {
        File base = Global.getApplication().getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, so internal
        // storage is used instead.
        if (base == null) base = Global.getApplication().getFilesDir();
        return new File(base, "logo").getAbsolutePath() + File.separator;
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && delete(new File(path));
    }

    public static boolean delete(File file) {
        return file != null && file.exists() && file.delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void delFolder(String path) {
        if (TextUtils.isEmpty(path)) return;
        deleteTree(new File(path));
    }

    private static void deleteTree(File file) {
        // listFiles is null for a plain file, which ends the recursion there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        // Children are removed first because File.delete fails on a folder that is not empty.
        // Failures are not reported, so part of the tree may remain.
        file.delete();
    }

    /**
     * Copies source over target (creating its folder); false when there is no source.
     */
    public static boolean copyFileTo(File source, File target) throws IOException {
        if (source == null || target == null || !source.isFile()) return false;
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        // FileOutputStream truncates an existing target. Both streams are closed even when a read
        // or write throws, and the IOException reaches the caller.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return true;
    }

    /**
     * Free bytes on the storage holding the app's files.
     */
    public static long getSDFreeSize() {
        File base = Global.getApplication().getExternalFilesDir(null);
        if (base == null) base = Global.getApplication().getFilesDir();
        return new StatFs(base.getAbsolutePath()).getAvailableBytes();
    }

    public static String getFormatSize(double bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is TB: 1536 becomes 1.5 and
        // prints as "1.50KB". Plain bytes stay whole, so 500 prints as "500B".
        while (bytes >= 1024 && unit < units.length - 1) {
            bytes /= 1024;
            unit++;
        }
        return unit == 0 ? String.format(Locale.ENGLISH, "%.0f%s", bytes, units[unit])
                : String.format(Locale.ENGLISH, "%.2f%s", bytes, units[unit]);
    }
}
