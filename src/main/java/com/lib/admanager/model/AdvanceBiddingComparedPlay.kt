/*
 * Serializable pair of a play token and a generation number.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AdvanceBiddingComparedPlay(
    val playToken: Int,
    val generation: Int,
) : Serializable
