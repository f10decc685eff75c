/*
 * Holds one interstitial ad slot's serializable settings, with a default for every field, and
 * derives from two of them whether the slot is enabled.
 */
package com.lib.admanager.model

import java.io.Serializable

/**
 * adIdNewConfVo is the only var, so enabled can change after construction; for example, adUnitId
 * null plus a set adIdNewConfVo gives true.
 */
data class PlayerInterstitialAdConf(
    val id: Int = 0,
    val position: Int = 0,
    val adUnitId: String? = null,
    val tracks: TracksBean? = null,
    val showPosition: Int = SHOW_POSITION_ALL,//广告展示位置 1-付费 0-免费
    val frequence: Int = 2,
    var adIdNewConfVo: AdIdNewConfVo? = null,
    val freeChapterFirstIndex: Int = 0
) : Serializable {

    companion object {
        // 展示位置 1-付费 0-免费 2-免费/付费
        const val SHOW_POSITION_ALL = 2
        const val SHOW_POSITION_PAID = 1
        const val SHOW_POSITION_FREE = 0
        /**
         * A fixed serialVersionUID keeps serialized instances readable across compatible class
         * changes.
         */
        private const val serialVersionUID = -8829786238198822805
    }

    /**
     * adUnitId 非空或存在 adIdNewConfVo 时启用
     */
    val enabled: Boolean
        get() = !adUnitId.isNullOrEmpty() || adIdNewConfVo != null
}
