/*
 * Supplies a Gson adapter only when the declared type is exactly Any, returning null otherwise so
 * Gson tries other factories. Writing delegates; reading walks the JSON itself, recursively, so
 * the number rule holds inside nested maps and lists at any depth.
 */
package io.privonor.utils.joshi

import com.google.gson.Gson
import com.google.gson.ToNumberPolicy
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * For values declared as Any: whole numbers stay Long instead of becoming Double.
 */
class AnyNumberPreservingFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != Any::class.java) return null
        // getDelegateAdapter skips this factory, so writing cannot recurse back into this adapter.
        val delegate = gson.getDelegateAdapter(this, type)
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Any?>() {
            override fun write(out: JsonWriter, value: Any?) {
                (delegate as TypeAdapter<Any?>).write(out, value)
            }

            override fun read(reader: JsonReader): Any? = readValue(reader)
        } as TypeAdapter<T>
    }

    private fun readValue(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            // LinkedHashMap keeps the document's key order; a repeated key keeps its last value.
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) map[reader.nextName()] = readValue(reader)
            reader.endObject()
            map
        }
        JsonToken.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) list.add(readValue(reader))
            reader.endArray()
            list
        }
        // LONG_OR_DOUBLE reads 42 as Long 42, and reads 4.5 or 1e3 as a Double.
        JsonToken.NUMBER -> ToNumberPolicy.LONG_OR_DOUBLE.readNumber(reader)
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> { reader.nextNull(); null }
        else -> reader.nextString()
    }
}
