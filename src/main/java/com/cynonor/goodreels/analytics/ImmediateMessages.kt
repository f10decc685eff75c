/*
 * Each call starts its own thread, which POSTs a URL-encoded form body to the log URL built by
 * GnLog. It reports one result: the response text for a 2xx status, the status code for any other
 * status, or -1 with the exception message when anything throws.
 */
package com.cynonor.goodreels.analytics

import android.net.Uri
import com.cynonor.goodreels.log.GnLog
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Sends one log record to the log server at once (not through the batching queue), as the form
 * field "json", and tells the listener the outcome on a background thread.
 */
object ImmediateMessages {

    private const val TAG_IMMEDIATE = 103

    interface NetworkListener {
        fun onSuccess(data: String)

        fun onFailure(code: Int, msg: String)
    }

    fun sendLog(json: String, listener: NetworkListener?) {
        thread(name = "immediate-log") {
            var connection: HttpURLConnection? = null
            try {
                // Uri.Builder percent-encodes the JSON, giving a body of the form json=...
                val body = Uri.Builder().appendQueryParameter("json", json).build().encodedQuery ?: ""
                val bytes = body.toByteArray(Charsets.UTF_8)
                connection = URL(GnLog.getInstance().buildLogUrl(0, TAG_IMMEDIATE)).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 30_000
                connection.readTimeout = 30_000
                // The byte length is known up front, so the body is streamed with an exact
                // Content-Length instead of being buffered first.
                connection.setFixedLengthStreamingMode(bytes.size)
                connection.outputStream.use { it.write(bytes) }
                val code = connection.responseCode
                if (code in 200..299) {
                    listener?.onSuccess(connection.inputStream.bufferedReader().use { it.readText() })
                } else {
                    listener?.onFailure(code, "response code $code")
                }
            } catch (e: Exception) {
                listener?.onFailure(-1, e.message ?: e.toString())
            } finally {
                // Runs on every path, failures included.
                connection?.disconnect()
            }
        }
    }
}
