/*
 * Strings go to the SDK's private shared preferences whenever the context supplier returns a
 * context, and to a concurrent map otherwise; the supplier is asked on every call. Object lists
 * are kept as JSON through Joshi with a List-of-type token, so elements come back as the given
 * class, and text that cannot be read gives an empty list.
 */
package io.privonor.storage

import android.content.Context
import com.google.gson.reflect.TypeToken
import io.privonor.joshi.Joshi
import java.util.concurrent.ConcurrentHashMap

/**
 * Key-value storage of the SDK in its own shared preferences; values are kept in memory until a
 * context is known.
 */
class Storage(private val joshi: Joshi, private val context: () -> Context?) {
    private val memory = ConcurrentHashMap<String, String>()

    private fun prefs() = context()?.getSharedPreferences("privonor_sdk", Context.MODE_PRIVATE)

    /**
     * Preferences win; the map answers only when preferences are missing or lack the key.
     */
    fun getString(key: String): String? = prefs()?.getString(key, null) ?: memory[key]

    fun setString(key: String, value: String) {
        val prefs = prefs()
        if (prefs != null) prefs.edit().putString(key, value).apply() else memory[key] = value
    }

    fun <T> setObjectList(key: String, list: List<T>, type: Class<T>) {
        setString(key, joshi.toJson(list, TypeToken.getParameterized(List::class.java, type).type))
    }

    fun <T> getObjectList(key: String, type: Class<T>): List<T> {
        val json = getString(key) ?: return emptyList()
        return try {
            joshi.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type).orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
