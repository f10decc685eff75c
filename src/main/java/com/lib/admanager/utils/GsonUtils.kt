/*
 * Holds one shared GsonBuilder-built Gson for this module.
 */
package com.lib.admanager.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonUtils {
    val gson: Gson = GsonBuilder().create()
}
