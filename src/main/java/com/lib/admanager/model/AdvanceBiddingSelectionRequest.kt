/*
 * Serializable request carrying generation, delay in milliseconds and wait-for-quotes flag.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AdvanceBiddingSelectionRequest(
    val generation: Int,
    val delayMillis: Long,
    val waitForQuotes: Boolean,
) : Serializable
