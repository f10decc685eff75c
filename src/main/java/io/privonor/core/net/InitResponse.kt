/*
 * Response types: InitResponse picks two objects out of the init JSON, and handlers receive either
 * a JSON answer or an ErrorResponse.
 */
package io.privonor.core.net

import org.json.JSONObject

/** The server's answer to initialization: feature flags and remote config. */
class InitResponse(json: JSONObject) {
    /**
     * optJSONObject gives null when the key is missing or its value is not an object, so both
     * fields need null checks.
     */
    val featureFlags: JSONObject? = json.optJSONObject("featureFlags")
    val config: JSONObject? = json.optJSONObject("config")
}

/** A response with a status outside 2xx. */
class ErrorResponse(val statusCode: Int, val body: String)

/** Handles a request's JSON answer or its error. */
abstract class BaseResponseHandler {
    abstract fun handleResponse(response: JSONObject)

    /**
     * The default only logs a warning with the status code; it is open, so subclasses may replace
     * it.
     */
    open fun handleError(error: ErrorResponse) {
        SdkLogger.log("w", "PrivonorBackend", "Request failed with HTTP ${error.statusCode}", null)
    }
}

/** Cached values that went out with a request: cleared once it succeeds (keys) or saved (values). */
class ResponseData(
    val cachedKeys: Map<String, CachedValue> = emptyMap(),
    val cachedValues: Map<String, CachedValue> = emptyMap()
)

data class CachedValue(val key: String, val value: String)
