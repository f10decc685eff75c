/*
 * Handles the init call's server reply. On success it feeds the init response to the session
 * handler, clears cached keys in the background and saves cached values. An HTTP 406 error body is
 * still parsed and passed to processInit before the base error handling runs.
 */
package io.privonor.core.net

import android.content.Context
import io.privonor.sdk.PlaytimeOptions
import java.net.HttpURLConnection
import org.json.JSONObject

internal class ResponseHandler(
    private val sessionHandler: SessionHandler,
    private val context: Context,
    private val options: PlaytimeOptions,
    private val responseData: ResponseData
) : BaseResponseHandler() {

    override fun handleResponse(response: JSONObject) {
        val initResponse = InitResponse(response)
        sessionHandler.processInit(context, initResponse, 1, false, options.wrapper)
        sessionHandler.processResponse(context, initResponse)
        // Keys are cleared on the IO executor, so the values saved below are written without
        // waiting for that task.
        if (responseData.cachedKeys.isNotEmpty()) {
            val storage = LocalStorage.storageProvider.getStorage(context)
            val keys = responseData.cachedKeys.keys
            if (keys.isNotEmpty()) {
                try {
                    // Only a failure to submit the task is caught here; errors inside the task
                    // happen later on the IO thread.
                    executors.io(ClearCachedValuesTask(storage, keys))
                } catch (e: Exception) {
                    SdkLogger.log("w", "SQLiteRepository", null, e)
                }
            }
        }
        if (responseData.cachedValues.isNotEmpty()) {
            LocalStorage.storageProvider.getStorage(context).saveCachedValues(responseData.cachedValues.values)
        }
    }

    override fun handleError(error: ErrorResponse) {
        // Only 406 carries a body read as an init response; a malformed body is logged and
        // ignored.
        if (error.statusCode == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
            try {
                val initResponse = InitResponse(JSONObject(error.body))
                sessionHandler.processInit(context, initResponse, 2, true, options.wrapper)
            } catch (e: Exception) {
                SdkLogger.log("w", "PrivonorBackend", "Exception while handling init response", e)
            }
        }
        // Runs for every error, including 406 whether or not its parsing succeeded.
        super.handleError(error)
    }
}
