/*
 * Mutable, serializable holder for one bid quote; its defaults describe a quote with no bid, which
 * MetaBidPolicy.isUsable rejects.
 */
package com.lib.admanager.model

import java.io.Serializable

data class MetaBidQuote(
    var hasBid: Boolean = false,
    var auctionId: String = "",
    var placementId: String = "",
    var priceCpm: Double = 0.0,
    var currency: String = DEFAULT_CURRENCY,
    var floorCpm: Double = 0.0,
    var bidPayload: MetaBidPayload = MetaBidPayload(),
    var reasonCode: String = "",
    var reasonMsg: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
        /**
         * This is the only currency that isUsable accepts.
         */
        const val DEFAULT_CURRENCY: String = "USD"
    }
}
