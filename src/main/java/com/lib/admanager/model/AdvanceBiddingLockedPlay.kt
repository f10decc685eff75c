/*
 * Serializable winner of generic type paired with its play token.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AdvanceBiddingLockedPlay<T>(
    val winner: T,
    val playToken: Int,
) : Serializable
