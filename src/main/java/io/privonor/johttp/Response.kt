package io.privonor.johttp

/**
 * A successful response: its status and the body read as the type the call asked for.
 */
class Response(val statusCode: Int, val body: Any?)
