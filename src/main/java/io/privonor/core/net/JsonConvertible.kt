package io.privonor.core.net

import org.json.JSONObject

interface JsonConvertible {
    fun toJson(): JSONObject
}
