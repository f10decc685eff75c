/*
 * Holds one shared default Gson, visible only in this module.
 */
package com.lib.admanager.utils

import com.google.gson.Gson

internal object JsonUtils {
    val gson: Gson = Gson()
}
