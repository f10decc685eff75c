/*
 * Wraps one private SharedPreferences file, named by the singleton that getInstance creates,
 * behind typed getters and setters. Every call fetches the file again through sp(), so no handle
 * is kept between calls. Each put is its own edit, which save finishes with apply or commit.
 * Subclasses can pass another name to the protected constructor to get the same API on a different
 * file.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.config.Global;

import java.util.Map;

/**
 * The app's key-value settings in one SharedPreferences file. Writes are applied in the
 * background unless the commit flag asks for a synchronous write. Missing keys read as "", -1 or
 * false unless a default is given.
 */
public class SpUtils {

    /**
     * Volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SpUtils instance;

    /**
     * The preferences file name, fixed at construction.
     */
    private final String name;

    protected SpUtils(String name) {
        this.name = name;
    }

    public static SpUtils getInstance() {
        if (instance == null) {
            synchronized (SpUtils.class) {
                // The second check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) instance = new SpUtils("goodreels_sp");
            }
        }
        return instance;
    }

    protected SharedPreferences sp() {
        // Uses the application from Global, so no caller context is needed, and the platform
        // returns the same cached preferences object for a given name.
        return Global.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected static void save(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            // commit blocks the calling thread until the write finishes; apply updates memory at
            // once and writes to disk later.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void putString(@NonNull String key, String value) {
        putString(key, value, false);
    }

    public void putString(@NonNull String key, String value, boolean commit) {
        save(sp().edit().putString(key, value), commit);
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public void putInt(@NonNull String key, int value) {
        putInt(key, value, false);
    }

    public void putInt(@NonNull String key, int value, boolean commit) {
        save(sp().edit().putInt(key, value), commit);
    }

    public int getInt(@NonNull String key) {
        // -1 is the missing-key default, so a stored -1 reads the same as no value.
        return getInt(key, -1);
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public void putLong(@NonNull String key, long value) {
        putLong(key, value, false);
    }

    public void putLong(@NonNull String key, long value, boolean commit) {
        save(sp().edit().putLong(key, value), commit);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, -1L);
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public void putFloat(@NonNull String key, float value) {
        // Unlike the other puts there is no commit option, so floats always go through apply.
        save(sp().edit().putFloat(key, value), false);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return sp().getFloat(key, defaultValue);
    }

    public void putBoolean(@NonNull String key, boolean value) {
        putBoolean(key, value, false);
    }

    public void putBoolean(@NonNull String key, boolean value, boolean commit) {
        save(sp().edit().putBoolean(key, value), commit);
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    /**
     * Writes several values in one edit; values of other types than String, Integer, Long,
     * Float and Boolean are skipped.
     */
    public void putValues(Map<String, Object> values, boolean commit) {
        if (values == null || values.isEmpty()) return;
        SharedPreferences.Editor editor = sp().edit();
        // All entries go into one editor and are saved together. A null value matches no
        // instanceof check and is skipped, not removed.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) editor.putString(entry.getKey(), (String) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
        }
        save(editor, commit);
    }

    /**
     * Waits for background writes by writing the file synchronously.
     */
    public void commit() {
        // Runs on the calling thread and blocks it until the commit returns.
        sp().edit().commit();
    }

    public void clear(boolean commit) {
        // Removes every key in the file, whichever method wrote it; with commit false the removal
        // is applied in the background.
        save(sp().edit().clear(), commit);
    }
}
