/*
 * Thread-safe key-value store filled by putAll from JSON, with typed reads that fall back to a
 * default given by the caller.
 */
package io.privonor.core.net

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Values the server sent at initialization (feature flags, remote config).
 */
class ConfigStore {
    private val values = ConcurrentHashMap<String, Any>()

    /**
     * A stored string converts only when it is exactly "true" or "false"; "TRUE" or "yes" give the
     * default.
     */
    fun get(key: String, default: Boolean): Boolean = when (val value = values[key]) {
        is Boolean -> value
        is String -> value.toBooleanStrictOrNull() ?: default
        else -> default
    }

    fun get(key: String, default: String): String? = values[key]?.toString() ?: default

    fun isEmpty(): Boolean = values.isEmpty()

    fun putAll(json: JSONObject?) {
        json ?: return
        json.keys().forEach { key ->
            val value = json.opt(key)
            // JSONObject.NULL removes the key, so a later server null clears an earlier value, and
            // a ConcurrentHashMap could not hold null anyway.
            if (value == null || value == JSONObject.NULL) values.remove(key) else values[key] = value
        }
    }
}

class FeatureFlags(val store: ConfigStore)

object PlaytimeConfig {
    @JvmField
    val stringStore: Lazy<ConfigStore> = lazy { ConfigStore() }
}
