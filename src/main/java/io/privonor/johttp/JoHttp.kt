/*
 * Sends a request on the caller's thread and returns its status and text. Resolve puts relative
 * paths under Global's base host. Execute opens the connection, writes a JSON body when the
 * request gives one, reads the reply, and throws JoHttpException for any status outside 2xx. Call
 * runs execute on the io executor.
 */
package io.privonor.johttp

import com.cynonor.goodreels.config.Global
import io.privonor.executor.JoExecutorScope
import io.privonor.joshi.Joshi
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The SDK's HTTP client. Paths are resolved against the app's backend host (config.Global).
 */
class JoHttp(val joshi: Joshi, val executorScope: JoExecutorScope) {

    /**
     * Slashes are stripped on both sides of the join, so exactly one separates host and path: base
     * "h/" with "/a/b" gives "h/a/b".
     */
    fun resolve(url: String): String =
        if (url.startsWith("http://") || url.startsWith("https://")) url
        else Global.getBaseHost().trimEnd('/') + "/" + url.trimStart('/')

    /** Sends [request] on the calling thread; a status outside 2xx throws [JoHttpException]. */
    fun execute(request: Request): Pair<Int, String> {
        val connection = URL(resolve(request.url)).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = request.method
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.setRequestProperty("Accept", "application/json")
            val body = request.body?.invoke(joshi)
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            }
            val code = connection.responseCode
            // The error stream can be null; the safe call and orEmpty turn that into empty text
            // instead of a crash.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            if (code !in 200..299) throw JoHttpException(code, text)
            return code to text
        } finally {
            // This runs both after a normal return and after a throw, so the connection is
            // released either way.
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MS = 15_000
    }
}

class JoHttpException(val statusCode: Int, val body: String) : IOException("HTTP $statusCode")
