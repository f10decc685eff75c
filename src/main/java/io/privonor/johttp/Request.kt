/*
 * get and post are the only ways to build a Request. post runs the caller's block on a
 * PostBuilder, whose body block fills a BodyBuilder, and each later body or json call replaces the
 * earlier one. A POST without a body always serializes as the literal {} whatever converter is
 * passed, and stringToUrl returns its argument unchanged.
 */
package io.privonor.johttp

import io.privonor.joshi.Joshi

/**
 * An HTTP request; its body is written with the client's JSON converter when it is sent.
 */
class Request private constructor(
    val method: String,
    val url: String,
    val body: ((Joshi) -> String)?
) {

    class PostBuilder {
        internal var body: ((Joshi) -> String)? = null

        fun body(configure: (BodyBuilder) -> Unit) {
            val builder = BodyBuilder()
            configure(builder)
            body = builder.content
        }
    }

    class BodyBuilder {
        internal var content: ((Joshi) -> String)? = null

        fun <T> json(value: T, type: Class<T>) {
            content = { joshi -> joshi.toJson(value, type) }
        }
    }

    companion object {
        @JvmStatic
        fun stringToUrl(url: String): String = url

        @JvmStatic
        fun get(url: String): Request = Request("GET", url, null)

        @JvmStatic
        fun post(url: String, configure: (PostBuilder) -> Unit): Request {
            val builder = PostBuilder()
            configure(builder)
            return Request("POST", url, builder.body ?: { "{}" })
        }
    }
}
