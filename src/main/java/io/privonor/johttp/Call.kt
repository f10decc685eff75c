/*
 * Holds one request and its success and failure handlers, which are set by chained calls before
 * enqueue. Enqueue executes the request, reads the reply text as the call's type, and hands the
 * result to one of the two handlers.
 */
package io.privonor.johttp

/**
 * One request of [type]; enqueue sends it on the io executor and reports on that thread.
 */
class Call<T>(
    private val joHttp: JoHttp,
    private val request: Request,
    private val type: Class<T>
) {
    private var onSuccess: (Response) -> Unit = {}
    private var onFailure: (Throwable) -> Unit = {}

    fun onSuccess(handler: (Response) -> Unit): Call<T> {
        onSuccess = handler
        return this
    }

    fun onFailure(handler: (Throwable) -> Unit): Call<T> {
        onFailure = handler
        return this
    }

    fun enqueue() {
        joHttp.executorScope.io {
            val response = try {
                val (code, text) = joHttp.execute(request)
                // An EmptyResponse call, or a blank reply such as an empty 204, gets an
                // EmptyResponse body without reaching the JSON parser.
                val body: Any? = if (type == EmptyResponse::class.java || text.isBlank()) EmptyResponse()
                else joHttp.joshi.fromJson<T>(text, type)
                Response(code, body)
            } catch (e: Throwable) {
                onFailure(e)
                return@io
            }
            // This runs outside the try, so an exception thrown by the success handler is never
            // passed to onFailure.
            onSuccess(response)
        }
    }
}
