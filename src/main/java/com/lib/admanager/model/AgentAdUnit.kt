package com.lib.admanager.model

import java.io.Serializable

data class AgentAdUnit @JvmOverloads constructor(
    var agentCode: Int,
    var adUnitId: String,
    var biddingFlag: Int,
    var historicalPricePriority: Int,
    var coldStartFallback: Int,
    /** List of Custom Key-Values for AdMob targeting */
    var admobKeyValues: List<AdmobKV>? = null,
    /** Bidding Discount percentage — multiply CPM by this to get the final valid value (1–100). e.g. 90 = 90% */
    var biddingDiscount: Int = 100,

    /** How long the Meta cache stays valid (in seconds). Default is 1500. */
    var metaCacheDurationSeconds: Int = 1500
) : Serializable {
    /**
     * The discount as a fraction (biddingDiscount / 100).
     * Automatically clamps to range 1–100 so invalid values never produce 0 or >1.
     */
    val agentDiscount: Double get() = biddingDiscount.coerceIn(1, 100) / 100.0

    companion object {
        /**
         * Pinned so copies serialized earlier still deserialize after fields change. Altering it
         * makes those copies unreadable.
         */
        private const val serialVersionUID: Long = 4980458359658706282L
    }
}
