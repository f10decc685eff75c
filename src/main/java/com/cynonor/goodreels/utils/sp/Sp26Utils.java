/*
 * Provides one process-wide instance over a separate SharedPreferences store. The store is named
 * in the constructor and opened through SpUtils. Helpers get an editor, read every entry and
 * remove a list of keys in one save.
 */
package com.cynonor.goodreels.utils.sp;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.utils.SpUtils;

import java.util.List;
import java.util.Map;

/**
 * The settings file behind Sp26, kept apart from the main one.
 */
public class Sp26Utils extends SpUtils {

    private static volatile Sp26Utils instance;

    private Sp26Utils() {
        super("goodreels_sp26");
    }

    /**
     * The volatile field and the second null check under the lock ensure only one instance is
     * created, even when threads race here.
     */
    public static Sp26Utils getInstance() {
        if (instance == null) {
            synchronized (Sp26Utils.class) {
                if (instance == null) instance = new Sp26Utils();
            }
        }
        return instance;
    }

    public SharedPreferences.Editor getEditor() {
        return sp().edit();
    }

    public Map<String, ?> getAll() {
        return sp().getAll();
    }

    /**
     * All removals go into one editor and are saved once, through save with the caller's commit
     * flag; an empty list saves an editor with no changes.
     */
    public void clearKeys(@NonNull List<String> keys, boolean commit) {
        SharedPreferences.Editor editor = sp().edit();
        for (String key : keys) editor.remove(key);
        save(editor, commit);
    }
}
