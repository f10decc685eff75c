/*
 * Holds a MetaBidQuote with token, expiry, duration, style and position; every field is val, so
 * the three flags, false by default, change only through a new instance such as copy().
 */
package com.lib.admanager.model

import java.io.Serializable

data class CachedMetaBidQuote(
    val quote: MetaBidQuote,
    val requestToken: Int,
    val expiresAtElapsedMillis: Long,
    val cacheDurationSeconds: Int,
    val adStyle: String,
    val position: String,
    val comparisonCompleted: Boolean = false,
    val payloadClaimed: Boolean = false,
    val playbackFailed: Boolean = false
) : Serializable
