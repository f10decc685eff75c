/*
 * Pushes an AdUnitVo's bidding flag down onto each of its units, in place.
 */
@file:JvmName("AdUnitVoKt")

package com.lib.admanager.model

fun AdUnitVo.applyBiddingFlagToUnits(): MutableList<UnitAdMsg>? {

    // A null list skips the loop, and null is returned.
    this.adUnitList?.run {
        for (uniAdUnit in this) {
            uniAdUnit.biddingFlag = this@applyBiddingFlagToUnits.biddingFlag
        }
    }

    return this.adUnitList
}
