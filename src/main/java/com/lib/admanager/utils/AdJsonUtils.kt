/*
 * Exposes one default Gson instance for shared use.
 */
package com.lib.admanager.utils

import com.google.gson.Gson

object AdJsonUtils {
    val gson: Gson = Gson()
}
