/*
 * Defines the reporting hooks the host app implements so ad code can send load, bid-compare,
 * revenue, virtual-spot, dialog and init-failure events into the host's own analytics. Methods
 * without bodies must be implemented, while those with empty default bodies are optional, and
 * calling one the host did not override does nothing. AdManager.init forwards core-component init
 * failures from AdInitFailureReporter to logAdPlatformInitFailure on the tracker instance it was
 * given.
 */
package com.lib.admanager.contract

import java.util.HashMap

/**
 * Bridge interface for reporting ad events from the ad library to the host app.
 * 供库使用的上报接口，由业务层实现
 */
interface IAdTracker {

    // ---- Core ad report ----
    fun logAd(
        type: Int,
        transition: String,
        adIdAndPrc: String,
        errMsg: String,
        adId: String,
        content: String,
        packageName: String,
        success: Boolean,
        style: String,
        level: String,
        location: String,
        extras: HashMap<String, Any>?,
        adTimeCost: Int,
        elapsedTime: Int
    )

    /**
     * Has thirteen parameters against fourteen in the form above, so callers reach this overload
     * by argument count. Its empty default body makes such calls no-ops unless the host overrides
     * it.
     */
    fun logAd(
        i: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        z: Boolean,
        errorCode: String,
        bookId: String,
        map: HashMap<String, Any>?,
        i1: Int,
        i2: Int
    ) {
    }

    /** 广告竞价比价上报 */
    fun logAdCompare(
        type: Int,
        transition: String,
        adIdAndPrc: String,
        refPrice: String,
        adId: String,
        content: String,
        packageName: String,
        success: Boolean,
        refSrc: String,
        price: String,
        refReq: String,
        extras: HashMap<String, Any>,
        offsetPrc: Double,
        prcType: String,
        adGapTime: Int,
        failCnt: Int
    )

    /**
     * Has fifteen parameters rather than the sixteen above, so this overload is picked by argument
     * count. The map stays non-null here as well, and the empty body drops the call unless the
     * host overrides it.
     */
    fun logAdCompare(
        i: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        z: Boolean,
        errorCode: String,
        bookId: String,
        tracksMap: HashMap<String, Any>,
        d: Double,
        prc_type: String,
        i1: Int,
        i2: Int
    ) {
    }

    /** 广告收益上报 */
    fun logAdRev(
        type: Int,
        transition: String,
        adIdAndPrc: String,
        errMsg: String,
        adId: String,
        content: String,
        packageName: String,
        success: Boolean,
        level: String,
        formatCnt: String,
        location: String,
        extras: HashMap<String, Any>,
        srcPrice: Double,
        desc: String,
        code: Int,
        errCode: Int,
        errCnt: Int
    )

    /**
     * Has sixteen parameters against seventeen in the abstract form, so it is chosen by count.
     * Without an override, revenue reported through this overload is silently discarded.
     */
    fun logAdRev(
        i: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        z: Boolean,
        errorCode: String,
        bookId: String,
        tracksMap: HashMap<String, Any>,
        d: Double,
        desc: String,
        i1: Int,
        i2: Int,
        i3: Int
    ) {
    }

    fun adIdStatus(adId: String, status: Int, code: Int)

    /**
     * Takes the time as a Long, whereas the cost and elapsed values passed to logAd are Ints.
     */
    fun logMaxAdInitTime(time: Long)

    /**
     * The empty default lets hosts skip this event without breaking the build.
     */
    fun logMaxUninitError() {}

    /**
     * Also optional: the default does nothing with the type, duration and style it receives.
     */
    fun logOfferwallInitTime(ofwType: String, l: Long, adStyle: String) {}

    fun logAdmobAds(adId: String, type: Int, content: String, packageName: String, value: Double)

    fun logMaxAds(adIdAndPrc: String, adId: String, srcPrice: Double, level: String)

    fun adVirtSpot(adCurrentId: Int, state: String, religion: String)

    // ---- 广告虚拟上报 ----
    fun logAdVirt(
        type: Int,
        transition: String,
        adIdAndPrc: String,
        errMsg: String,
        adId: String,
        content: String,
        packageName: String,
        success: Boolean,
        style: String,
        level: String,
        location: String,
        extras: HashMap<String, Any>,
        variableServerCost: Int,
        spendTime: Int,
        nursingId: Int,
        level2: Int
    )

    /**
     * Has fifteen parameters rather than sixteen, so it is picked by count, and its empty body
     * ignores the call unless the host overrides it.
     */
    fun logAdVirt(
        i: Int,
        mediation: String,
        position: String,
        adStyle: String,
        adId: String,
        adSource: String,
        respondId: String,
        z: Boolean,
        errorCode: String,
        bookId: String,
        tracksMap: HashMap<String, Any>,
        i1: Int,
        i2: Int,
        i3: Int,
        i4: Int
    ) {
    }

    // ---- BR 弹窗上报 ----
    fun logBrDialog(value: Int, level: Int)

    /**
     * Playtime Studio 切到后台事件。
     */
    fun playtimeStudioToBack(type: Int, origin: String, success: Boolean)

    /**
     * Ads platform SDK initialization failure reporting.
     */
    fun logAdPlatformInitFailure(platformName: String?, exceptionMsg: String?)
}
