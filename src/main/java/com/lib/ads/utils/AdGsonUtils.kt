/*
 * Exposes one shared Gson built with default GsonBuilder settings.
 */
package com.lib.ads.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object AdGsonUtils {
    val gson: Gson = GsonBuilder().create()
}
