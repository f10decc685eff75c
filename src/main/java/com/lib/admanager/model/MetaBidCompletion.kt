/*
 * Pairs a MetaBidQuote with a flag saying whether the auction result should be reported.
 */
package com.lib.admanager.model

import java.io.Serializable

data class MetaBidCompletion(
    val quote: MetaBidQuote,
    val shouldReportAuctionResult: Boolean
) : Serializable {
    /**
     * Read from quote on each access with no backing field, so it is left out of equals, hashCode
     * and copy.
     */
    val auctionId: String
        get() = quote.auctionId

    val bidPayload: MetaBidPayload
        get() = quote.bidPayload
}
