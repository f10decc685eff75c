/*
 * Serializable ad unit configuration holding timing limits, sort and bidding flags, a view sort
 * list and a nullable list of units.
 */
package com.lib.admanager.model

import java.io.Serializable

/**
 * The trailing parameters have defaults, so callers may omit the preload, retry, tracks and
 * advance bidding values.
 */
data class AdUnitVo (
    var fuseTime: Int,
    var trainIntervalLimit: Int,
    var requestIntervalTime: Long,
    var trainIntervalTime: Long,
    var viewSortFlag: Int,
    var biddingFlag: Int,
    var viewSortList: MutableList<String>,
    var adUnitList: MutableList<UnitAdMsg>?,
    var admobPreload: Int? = 2,
    var maxReqRetryFlag: Int = 0,
    var tracks: TracksBean? = null,
    var advanceBiddingFlag: Int = 0
): Serializable {
    companion object {
        private const val serialVersionUID = -412936077100855385L
    }

}
