/*
 * Immutable, serializable auction outcome holding the auction and bid ids, a notification token, a
 * selected flag and the clearing CPM.
 */
package com.lib.admanager.model

import java.io.Serializable

data class MetaAuctionResult(
    val auctionId: String,
    val bidId: String,
    val notificationToken: String,
    val selected: Boolean,
    val clearingPriceCpm: Double
) : Serializable
