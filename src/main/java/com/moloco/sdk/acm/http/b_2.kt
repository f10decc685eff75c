/*
 * Stores a client and URL once, then lazily builds one f_2 from them.
 */
package com.moloco.sdk.acm.http

import io.ktor.client.HttpClient

object b_2 {
    private val clientLazy = lazy { b() }
    private lateinit var httpClient: HttpClient
    private lateinit var apiUrl: String


    /**
     * b(httpClient, apiUrl) must run first, or this call throws.
     */
    fun a(): e {
        return clientLazy.value
    }

    fun b(httpClient: HttpClient, apiUrl: String) {
        // Later calls are ignored.
        if (!::httpClient.isInitialized) {
            b_2.httpClient = httpClient
            b_2.apiUrl = apiUrl
        }
    }

    private fun b(): f_2 {
        return f_2(httpClient, apiUrl)
    }
}
