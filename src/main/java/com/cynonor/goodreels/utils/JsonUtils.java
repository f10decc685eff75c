/*
 * Static readers and writers that delegate to GsonUtils or to Gson's JsonParser. Where GsonUtils
 * yields null, the map and list readers return a new empty container. getMapSet and getList keep
 * whatever items were read before a failure.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * JSON conversions over Gson; every reader returns null (or an empty value) for text it cannot
 * parse instead of throwing.
 */
public class JsonUtils {

    public static String toString(Object object) {
        return GsonUtils.toJson(object);
    }

    public static String getJSONObjectFromMap(Map<String, ?> map) {
        return GsonUtils.toJson(map);
    }

    public static String getJSONObjectFromLinkedMap(LinkedHashMap<String, Long> map) {
        return GsonUtils.toJson(map);
    }

    /**
     * Gson maps JSON numbers in an Object slot to Double, so {"n":1} reads back as 1.0.
     */
    public static HashMap<String, Object> getMap(String json) {
        HashMap<String, Object> map = GsonUtils.fromJson(json, new TypeToken<HashMap<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /**
     * Key order is kept. A value that is not a whole number fails the whole parse and gives an
     * empty map.
     */
    public static LinkedHashMap<String, Long> getLinkedMap(String json) {
        LinkedHashMap<String, Long> map = GsonUtils.fromJson(json, new TypeToken<LinkedHashMap<String, Long>>() {
        }.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    /**
     * Reads ids posted either as a JSON array or as one comma-joined JSON string.
     */
    public static Set<String> getMapSet(String json) {
        Set<String> set = new LinkedHashSet<>();
        try {
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonArray()) {
                // Array items are added as strings without trimming. An object or array item
                // throws, which ends the loop with the items read so far.
                for (JsonElement item : element.getAsJsonArray()) set.add(item.getAsString());
            } else if (element.isJsonPrimitive()) {
                // Example: the string "a, b,,a" gives {a, b}. Parts are trimmed, blanks are
                // dropped, and the set keeps first-seen order without repeats.
                for (String id : element.getAsString().split(",")) {
                    if (!TextUtils.isEmpty(id.trim())) set.add(id.trim());
                }
            }
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return set;
    }

    public static JSONObject mapToJsonObject(Map<String, ?> map) {
        if (map == null) return null;
        try {
            // Goes through JSON text, so nested maps and lists become JSONObject and JSONArray
            // values.
            return new JSONObject(GsonUtils.toJson(map));
        } catch (Exception e) {
            ALog.printStackTrace(e);
            return null;
        }
    }

    public static <T> List<T> getList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            // Each element is re-serialized and mapped on its own, so an element that fails adds a
            // null entry instead of ending the list. Text that is not an array gives an empty
            // list.
            for (JsonElement element : array) list.add(GsonUtils.fromJson(element.toString(), clazz));
        } catch (Exception e) {
            ALog.printStackTrace(e);
        }
        return list;
    }

    public static List<String> StringToJsonArray(String json) {
        List<String> list = GsonUtils.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
