/*
 * Serializable record of one unit's cloud-pushed settings; agentDiscount clamps biddingDiscount
 * before dividing by 100, so 0 reads 0.01 and 250 reads 1.0.
 */
package com.lib.admanager.model

import java.io.Serializable

/**
 * 云控下发的单条 unit 配置。
 */
data class UnitAdMsg @JvmOverloads constructor(
    var agentCode: Int,
    var sortPrice: String?,
    var adUnitId: String,
    var biddingFlag: Int,
    var fuseTimes: Int,
    var requestSort: Int,
    var admobKeyValues: List<AdmobKV>? = null,
    // 竞价折扣原始值(1..100)，默认 100；通过 agentDiscount 归一化读取。
    var biddingDiscount: Int = 100,
    var metaCacheDurationSeconds: Int = 1500
) : Serializable {

    /** 折扣原始值限制在 1..100 后归一化到 0.01..1.0。 */
    val agentDiscount: Double
        get() = biddingDiscount.coerceIn(1, 100) / 100.0

    companion object {
        /**
         * Fixed explicitly so Java serialization still matches stored or sent instances after
         * compatible field edits.
         */
        private const val serialVersionUID: Long = -5226933210500108329L
    }

}
