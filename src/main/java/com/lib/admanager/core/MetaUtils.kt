/*
 * Thin static wrappers over the Meta controllers and AdManager's tracker. Cache and release calls
 * take the numeric ad type, while the playing, logging and revenue calls take the style string
 * REWARD or INTER. Any other type or style gives false or does nothing. The tracker calls return
 * at once when AdManager is not initialized.
 */
package com.lib.admanager.core

import android.content.Context
import com.lib.admanager.AdManager
import com.lib.ads.meta.MetaInitController
import com.lib.ads.meta.MetaInterstitialAdController
import com.lib.ads.meta.MetaRewardedAdController

/**
 * Meta (Audience Network) helpers for the bid flow: bidder token, cached-ad checks by ad type
 * code (3 reward, 2 inter, as MetaBidManager resolves them), and the bid reports to the tracker.
 */
object MetaUtils {
    private const val TYPE_INTER = 2
    private const val TYPE_REWARD = 3

    @JvmStatic
    fun getBidderToken(context: Context): String? =
        MetaInitController.getInstance().fetchBidderToken(context)

    @JvmStatic
    fun hasCache(adType: Int, adUnitId: String): Boolean = when (adType) {
        TYPE_REWARD -> MetaRewardedAdController.getInstance().hasLoadedAd(adUnitId)
        TYPE_INTER -> MetaInterstitialAdController.getInstance().hasLoadedAd(adUnitId)
        else -> false
    }

    @JvmStatic
    fun destroy(adType: Int, adUnitId: String) {
        // An unknown type code releases nothing.
        when (adType) {
            TYPE_REWARD -> MetaRewardedAdController.getInstance().release(adUnitId)
            TYPE_INTER -> MetaInterstitialAdController.getInstance().release(adUnitId)
        }
    }

    /** A quote whose ad is on screen must not expire under it. */
    @JvmStatic
    fun isPlaying(adStyle: String, adUnitId: String): Boolean = when (adStyle) {
        "REWARD" -> MetaRewardedAdController.getInstance().isShowing(adUnitId)
        "INTER" -> MetaInterstitialAdController.getInstance().isShowingAd(adUnitId)
        else -> false
    }

    /** Tracker state 13 (status) with reason "quote_expired". */
    @JvmStatic
    fun logMetaQuoteExpired(adStyle: String, adUnitId: String, position: String) {
        if (!AdManager.isInitialized()) return
        AdManager.getTracker().logAd(
            13, "meta", position, adStyle, adUnitId, "", "", false, "quote_expired", "", HashMap(), 0, 0
        )
    }

    /** Tracker state 8 (loaded) for a published quote, 10 (load failed) otherwise. */
    @JvmStatic
    fun logMetaBidResult(
        adStyle: String, adUnitId: String, position: String, published: Boolean,
        reasonCode: String, reasonMsg: String, priceCpm: Double, virtual: Int
    ) {
        if (!AdManager.isInitialized()) return
        // The price, the virtual flag and the reason message go in the extras map; reasonCode
        // takes the tracker's reason slot.
        val extras = hashMapOf<String, Any>("price_cpm" to priceCpm, "virtual" to virtual, "reason_msg" to reasonMsg)
        AdManager.getTracker().logAd(
            if (published) 8 else 10, "meta", position, adStyle, adUnitId, "", "", false,
            reasonCode, "", extras, 0, 0
        )
    }

    /** A published Meta quote counts as preload revenue of its ad type (source 4: Meta). */
    @JvmStatic
    fun reportMetaPreloadRevenue(adStyle: String, priceCpm: Double) {
        // CPM is a price per thousand impressions, so one impression is worth a thousandth of it:
        // priceCpm 2.5 records 0.0025.
        val revenue = priceCpm / 1000.0
        when (adStyle) {
            "REWARD" -> PreloadMaxRewardAdHelper.getInstance().recordPreRevenue(revenue, 4)
            "INTER" -> PreloadMaxInterAdHelper.getInstance().recordPreRevenue(revenue, 4)
        }
    }
}
