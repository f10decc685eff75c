/*
 * toJson and fromJson pass straight to the wrapped Gson with an explicit Type, so parameterized
 * types such as List<T> keep their element type. Each build() creates a new Gson from the
 * builder's current state, so factories added afterwards affect only later builds.
 */
package io.privonor.joshi

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import java.lang.reflect.Type

/**
 * The SDK's JSON converter (on Gson), with the adapter factories added to its builder.
 */
class Joshi private constructor(private val gson: Gson) {

    fun toJson(value: Any?, type: Type): String = gson.toJson(value, type)

    fun <T> fromJson(json: String, type: Type): T? = gson.fromJson<T>(json, type)

    class Builder {
        private val builder = GsonBuilder()

        fun add(factory: TypeAdapterFactory): Builder {
            builder.registerTypeAdapterFactory(factory)
            return this
        }

        fun build(): Joshi = Joshi(builder.create())
    }
}
