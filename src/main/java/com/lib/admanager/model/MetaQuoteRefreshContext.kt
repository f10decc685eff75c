/*
 * Immutable serializable settings for refreshing a quote by ad style and position, with a cache
 * duration in seconds; virtual defaults to 1.
 */
package com.lib.admanager.model

import java.io.Serializable

data class MetaQuoteRefreshContext(
    val adStyle: String,
    val position: String,
    val cacheDurationSeconds: Int,
    val virtual: Int = 1
) : Serializable
