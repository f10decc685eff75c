/*
 * Wraps a preformatted string as a JSON object under "formatted".
 */
package io.privonor.core.net

import org.json.JSONObject

class FormattedValueJson(
    private val formatted: String
) : JsonConvertible {
    override fun toJson(): JSONObject {
        return JSONObject().put("formatted", formatted)
    }
}
