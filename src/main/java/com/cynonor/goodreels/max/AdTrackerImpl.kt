/*
 * Receives ad lifecycle, revenue and offerwall events from the ad library through IAdTracker and
 * relays each one to the host's logging. Most events go to NRTrackLog, while the two mediation
 * revenue calls, logAdmobAds and logMaxAds, go to AdjustLog. The class holds no state and does no
 * filtering or batching. Each forwarding call happens directly inside the override, in the order
 * the library makes the calls. Several events are renamed on the way, so the NRTrackLog method is
 * not always named like the override.
 */
package com.cynonor.goodreels.max

import com.lib.admanager.contract.IAdTracker
import com.cynonor.goodreels.log.AdjustLog
import com.cynonor.goodreels.log.NRTrackLog
import java.util.HashMap

/**
 * 宿主侧 [IAdTracker] 实现。
 */
class AdTrackerImpl : IAdTracker {

    /**
     * Fill and failure event for a single ad request. tracksMap may be null here, unlike in the
     * other log methods, and it is passed to NRTrackLog.logAd as it stands.
     */
    override fun logAd(
        adType: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        isFill: Boolean,
        errorCode: String,
        errorMsg: String,
        bookId: String,
        tracksMap: HashMap<String, Any>?,
        type: Int,
        index: Int
    ) {
        NRTrackLog.logAd(
            adType,
            mediation,
            position,
            adStyle,
            adId,
            adSource,
            respondId,
            isFill,
            errorCode,
            errorMsg,
            bookId,
            tracksMap,
            index
        )
    }

    /**
     * Comparison event carrying a revenue amount and its prc_type label. Both follow the shared
     * request fields and tracksMap in the NRTrackLog.logAdCompare call.
     */
    override fun logAdCompare(
        adType: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        isFill: Boolean,
        errorCode: String,
        errorMsg: String,
        bookId: String,
        tracksMap: HashMap<String, Any>,
        revenue: Double,
        prc_type: String,
        type: Int,
        index: Int
    ) {
        NRTrackLog.logAdCompare(
            adType,
            mediation,
            position,
            adStyle,
            adId,
            adSource,
            respondId,
            isFill,
            errorCode,
            errorMsg,
            bookId,
            tracksMap,
            revenue,
            prc_type,
            index
        )
    }

    /**
     * Revenue event. After the shared request fields and tracksMap, it passes revenue, desc,
     * confirmType and rank to NRTrackLog.logAdRev, in that order.
     */
    override fun logAdRev(
        adType: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        isFill: Boolean,
        errorCode: String,
        errorMsg: String,
        bookId: String,
        tracksMap: HashMap<String, Any>,
        revenue: Double,
        desc: String,
        confirmType: Int,
        priceType: Int,
        rank: Int
    ) {
        NRTrackLog.logAdRev(
            adType,
            mediation,
            position,
            adStyle,
            adId,
            adSource,
            respondId,
            isFill,
            errorCode,
            errorMsg,
            bookId,
            tracksMap,
            revenue,
            desc,
            confirmType,
            rank
        )
    }

    /**
     * Virtual ad event. The shared request fields are followed by type, index and networkType in
     * the NRTrackLog.logAdVirt call.
     */
    override fun logAdVirt(
        adType: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        isFill: Boolean,
        errorCode: String,
        errorMsg: String,
        bookId: String,
        tracksMap: HashMap<String, Any>,
        type: Int,
        index: Int,
        entryType: Int,
        networkType: Int
    ) {
        NRTrackLog.logAdVirt(
            adType,
            mediation,
            position,
            adStyle,
            adId,
            adSource,
            respondId,
            isFill,
            errorCode,
            errorMsg,
            bookId,
            tracksMap,
            type,
            index,
            networkType
        )
    }

    override fun adIdStatus(position: String, type: Int, state: Int) {
        // The per-position id status is recorded under NRTrackLog.noopPosition, with position,
        // type and state unchanged.
        NRTrackLog.noopPosition(position, type, state)
    }

    override fun logMaxUninitError() {
        NRTrackLog.logMaxUni()
    }

    /**
     * adTag and desc are both nullable and are passed on unchanged, nulls included.
     */
    override fun logAdPlatformInitFailure(adTag: String?, desc: String?) {
        NRTrackLog.logAdPif(adTag, desc)
    }

    override fun logMaxAdInitTime(time: Long) {
    }

    override fun logAdmobAds(style: String, type: Int, adSource: String, adId: String, revenue: Double) {
        // logAdmobAds revenue is routed to AdjustLog rather than NRTrackLog, carrying type,
        // adSource, adId and revenue.
        AdjustLog.logAdmobAds(type, adSource, adId, revenue)
    }

    override fun logMaxAds(adSource: String, adId: String, revenue: Double, displayName: String) {
        // Like logAdmobAds, this goes to AdjustLog, and all four arguments keep their order.
        AdjustLog.logMaxAds(adSource, adId, revenue, displayName)
    }

    override fun adVirtSpot(type: Int, adId: String, adStyle: String) {
        NRTrackLog.logAdVirtSpot(type, adId)
    }

    override fun logBrDialog(index: Int, freeCount: Int) {
        // The Br dialog event is logged as NRTrackLog.logAdCp with the dialog index and the free
        // count.
        NRTrackLog.logAdCp(index, freeCount)
    }

    override fun logOfferwallInitTime(ofwType: String, initTime: Long, adStyle: String) {
        // Offerwall init timing is forwarded with ofwType, initTime and adStyle in their original
        // order.
        NRTrackLog.logOfwInitTime(ofwType, initTime, adStyle)
    }

    override fun playtimeStudioToBack(time: Int, adStyle: String, enableStudio: Boolean) {
        // Recorded as NRTrackLog.logOfflineAdResult with time, adStyle and the enableStudio flag,
        // in that order.
        NRTrackLog.logOfflineAdResult(time, adStyle, enableStudio)
    }
}
