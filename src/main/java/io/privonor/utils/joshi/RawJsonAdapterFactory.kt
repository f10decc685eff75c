/*
 * Supplies an adapter only when the raw type is exactly JSONObject or JSONArray. Writing emits the
 * value's toString text unescaped through jsonValue; reading parses one element with Gson and
 * rebuilds the org.json value from its text.
 */
package io.privonor.utils.joshi

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads and writes org.json objects and arrays as the raw JSON they hold.
 */
class RawJsonAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val raw = type.rawType
        if (raw != JSONObject::class.java && raw != JSONArray::class.java) return null
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Any?>() {
            override fun write(out: JsonWriter, value: Any?) {
                if (value == null) out.nullValue() else out.jsonValue(value.toString())
            }

            override fun read(reader: JsonReader): Any? {
                val element = JsonParser.parseReader(reader)
                // A JSON null maps to null. An element of the other kind, such as an array read as
                // JSONObject, makes the org.json constructor throw.
                if (element.isJsonNull) return null
                val text = element.toString()
                return if (raw == JSONObject::class.java) JSONObject(text) else JSONArray(text)
            }
        } as TypeAdapter<T>
    }
}
