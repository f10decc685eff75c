/*
 * Immutable serializable refresh settings keyed by a single ad unit id, with a cache duration in
 * seconds; virtual again defaults to 1.
 */
package com.lib.admanager.model

import java.io.Serializable

data class MetaQuoteRefreshTarget(
    val adUnitId: String,
    val cacheDurationSeconds: Int,
    val virtual: Int = 1
) : Serializable
