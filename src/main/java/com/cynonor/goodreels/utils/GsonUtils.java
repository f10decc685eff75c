/*
 * Wraps one shared Gson instance, which is thread-safe, for writing and reading JSON. The readers
 * return null for empty text, and also for text Gson cannot map, after passing the exception to
 * ALog.printStackTrace.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null for empty or malformed text.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            ALog.printStackTrace(e);
            return null;
        }
    }

    /**
     * Takes a Type for generic targets, such as a TypeToken's type for List<String>, which a Class
     * cannot express.
     */
    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            ALog.printStackTrace(e);
            return null;
        }
    }
}
