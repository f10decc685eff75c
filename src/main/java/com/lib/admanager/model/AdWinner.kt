/*
 * Holds one auction winner as a serializable value: unit id, agent code, bid payload, Meta fill
 * state, and a fallback winner that is returned when Meta cannot show.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AdWinner(
    val adUnitId: String,
    val agentCode: Int,
    val bidPayload: String? = null,
    val metaFilled: Boolean = false,
    val fromPriorityPool: Boolean = false,
    val metaAuctionId: String? = null,
    val metaPriceCpm: Double = 0.0,
    val effectivePriceMicros: Double = -1.0,
    val readyFallback: AdWinner? = null,
) : Serializable {
    val first: String get() = adUnitId
    val second: Int get() = agentCode
    val third: String? get() = bidPayload

    fun canShowMeta(): Boolean = metaFilled

    fun markMetaFilled(): AdWinner = copy(bidPayload = null, metaFilled = true)

    /**
     * Keeps this winner only when it is Meta-filled and allFilled is true; otherwise returns
     * readyFallback, which may be null.
     */
    fun resolveMetaAtTrigger(allFilled: Boolean): AdWinner? =
        if (canShowMeta() && allFilled) this else readyFallback
}
