/*
 * Wraps one shared Gson with null-returning parsing and plain serialization.
 */
package com.lib.admanager.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object AdGsonUtils {
    val gson: Gson = GsonBuilder().create()
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        return try {
            // Null or empty input skips Gson; any parse exception also yields null.
            if (json.isNullOrEmpty()) null else gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
    fun toJson(obj: Any?): String {
        return gson.toJson(obj)
    }
}
