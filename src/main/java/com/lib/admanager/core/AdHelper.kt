/*
 * A lazy singleton that picks a MAX ad unit from each server config and passes it to AppLovinMob
 * for rewarded ads or to AdSdkBridge interstitials. The caller's listener is wrapped in
 * RewardedCallbacks or InterCallbacks. It remembers the last rewarded and interstitial configs for
 * loadSignAd and hasReadyInterAd. It also sets rewarded show and loading state in AdSdkBridge
 * around each request. Offerwall calls go straight to OfferwallHelper, using the activity from
 * attach when none is given.
 */
package com.lib.admanager.core

import android.app.Activity
import android.content.Context
import com.lib.admanager.model.AdIdNewConfVo
import com.lib.admanager.model.EstimatePrVo
import com.lib.admanager.utils.AdCheckUtils
import com.lib.admanager.utils.IPrivonorGetCampaigns
import com.lib.ads.core.AppLovinMob
import com.lib.ads.core.MaxApi
import com.lib.ads.utils.MainAdsListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import java.lang.ref.WeakReference

/**
 * The app's entry to ads: rewarded and interstitial ads of a server ad config (its MAX units,
 * agent code 1, less the ones turned off), their preloads, the offerwalls, and the privacy and
 * price settings the server sends. Results go to the caller's MaxAdUtilListener.
 */
class AdHelper private constructor() {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the instance is built once, on first use, even
         * across threads.
         */
        private val single by lazy { AdHelper() }

        @JvmStatic
        fun getInstance(): AdHelper = single

        /**
         * Returns the same instance as getInstance; both names stay callable from Java.
         */
        @JvmStatic
        fun getINSTANCE(): AdHelper = single
    }

    var maxPrivacyAuthorization: Int? = null
    var umpTypeList: List<Int>? = null
    var estimatePrVo: EstimatePrVo? = null

    /** Set once a shown ad of the type has reported its revenue. */
    @Volatile
    var appOpenRevenuePaid = false

    @Volatile
    var interRevenuePaid = false

    @Volatile
    var rewardRevenuePaid = false

    /**
     * Held weakly so the helper does not keep a finished activity in memory; onAppBackground drops
     * it.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var lastRewardConf: AdIdNewConfVo? = null
    private var lastInterConf: AdIdNewConfVo? = null

    /** The MAX unit to use from a config: the first MAX one the server has not turned off. */
    private fun maxUnitOf(conf: AdIdNewConfVo?): String? =
        conf?.agentAdUnitIdList
            ?.firstOrNull { it.agentCode == AdSdkBridge.AGENT_MAX && it.adUnitId.isNotEmpty() && !AdSdkBridge.isDisabled(it.adUnitId) }
            ?.adUnitId

    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun onResume(activity: Activity) {
        OfferwallHelper.getInstance().onResume(activity)
    }

    fun onActivityResume(activity: Activity?) {
        // A null activity returns before OfferwallHelper is called.
        OfferwallHelper.getInstance().onResume(activity ?: return)
    }

    fun onAppBackground() {
        activityRef = null
    }

    // ---------------- rewarded ----------------

    fun showRewardedAd(
        activity: Activity, conf: AdIdNewConfVo?, position: String, isLoadFirst: Boolean,
        maxPlacementInfo: String, maxCustomData: String, tracks: HashMap<String, Any>?, bookId: String,
        adMark: String, forceShow: Boolean, totalChapters: Int, listener: MaxAdUtilListener?
    ) {
        // Example: units [agent 2 "a", MAX "", MAX "b" turned off, MAX "c"] give "c"; a null
        // config or no match gives null.
        val adUnitId = maxUnitOf(conf)
        // With no usable unit or a destroyed activity the call ends at once with error -1, leaving
        // lastRewardConf and the bridge flags unchanged.
        if (adUnitId == null || AdCheckUtils.activityIsDestroy(activity)) {
            listener?.loadErrorWithCode(-1, adMark)
            return
        }
        lastRewardConf = conf
        // The show flag set here is cleared by RewardedCallbacks on a failure to show, a load
        // error or a close.
        AdSdkBridge.setRewardedShowAdOpen(true)
        AdSdkBridge.setRewardedLoadingId(adUnitId)
        AppLovinMob.getInstance().showRewardedAd(
            activity, adUnitId, position, isLoadFirst, maxPlacementInfo, maxCustomData,
            RewardedCallbacks(listener, adMark)
        )
    }

    fun pagePreloadAd(
        activity: Activity, conf: AdIdNewConfVo, position: String, maxPlacementInfo: String,
        maxCustomData: String, tracks: HashMap<String, Any>?, bookId: String
    ) {
        // A config without a usable MAX unit makes the preload a silent no-op.
        val adUnitId = maxUnitOf(conf) ?: return
        lastRewardConf = conf
        AdSdkBridge.setRewardedLoadingId(adUnitId)
        // The null listener and empty adMark mean the load's callbacks only update bridge state
        // and revenue.
        AppLovinMob.getInstance().loadRewardedAd(
            activity, adUnitId, "REWARD", maxPlacementInfo, position, RewardedCallbacks(null, "")
        )
    }

    /** The sign page preloads the rewarded ad of the last rewarded config. */
    fun loadSignAd(activity: Activity) {
        // Nothing is preloaded until some rewarded show or preload has stored a config.
        val conf = lastRewardConf ?: return
        pagePreloadAd(activity, conf, "sign_layer", AdPositionUtil.getMaxPlacementInfo("sign_layer"), "", null, "")
    }

    /** Maps the MAX rewarded callbacks to the caller's listener; also the day's revenue. */
    private class RewardedCallbacks(private val listener: MaxAdUtilListener?, private val adMark: String) :
        MainAdsListener {
        override fun requestAd(type: Int, adType: String?, adId: String?) {}

        override fun loadSuccess(isPreload: Boolean, placement: String?, adType: String?, adId: String?, priceStr: String?) {
            // The loading id is cleared on load success and on load error, not on a show failure
            // or a close.
            AdSdkBridge.setRewardedLoadingId(null)
            // A price that does not parse as a number is not recorded, but the listener is still
            // told of the load.
            priceStr?.toDoubleOrNull()?.let { PreloadMaxRewardAdHelper.getInstance().recordPreRevenue(it, 1) }
            listener?.loadSuccess()
        }

        override fun failToShow(isPreload: Boolean, error: Int, adType: String?, adId: String?, priceStr: String?) {
            AdSdkBridge.setRewardedShowAdOpen(false)
            listener?.failToShow(adMark)
        }

        override fun loadErrorWithCode(isPreload: Boolean, error: Int, placement: String?) {
            AdSdkBridge.setRewardedLoadingId(null)
            AdSdkBridge.setRewardedShowAdOpen(false)
            listener?.loadErrorWithCode(error, adMark)
        }

        override fun clickAd(isPreload: Boolean, placement: String?, adType: String?, adId: String?) {}

        override fun rewardedAdOpened(isPreload: Boolean, placement: String?, adType: String?, adId: String?) {
            listener?.onAdOpened()
        }

        override fun rewardedAdClosed(completed: Boolean, isPreload: Boolean, placement: String?, adType: String?, adId: String?) {
            AdSdkBridge.setRewardedShowAdOpen(false)
            listener?.onAdClose(completed, adMark)
        }

        override fun earnedReward(isPreload: Boolean, placement: String?, adType: String?, adId: String?) {
            // The reward amount passed on is always 1.
            listener?.earnedReward(adType, 1)
        }

        override fun onAdRevenuePaid(isPreload: Boolean, adType: String?, adId: String?, show: String?, amount: String?) {
            // Same rule as the price: a non-numeric amount is not saved, yet the listener still
            // hears of the revenue.
            amount?.toDoubleOrNull()?.let { PreloadMaxRewardAdHelper.getInstance().saveRewardRev(it, 1, amount) }
            listener?.onAdRevenuePaid()
        }
    }

    // ---------------- interstitial ----------------

    fun hasReadyInterAd(): Boolean {
        // Any unit of the last interstitial config counts, whatever its agent code or disabled
        // state; before any config is stored the result is false.
        val units = lastInterConf?.agentAdUnitIdList ?: return false
        return units.any { AdSdkBridge.isInterstitialReady(it.agentCode, it.adUnitId) }
    }

    fun pagePreloadInterAd(
        activity: Activity, conf: AdIdNewConfVo, position: String, maxPlacementInfo: String,
        maxCustomData: String, tracks: HashMap<String, Any>?, bookId: String
    ) {
        val adUnitId = maxUnitOf(conf) ?: return
        lastInterConf = conf
        // An ad already loaded for this unit is kept, and no new load starts.
        if (AdSdkBridge.isInterstitialReady(AdSdkBridge.AGENT_MAX, adUnitId)) return
        val ad = AdSdkBridge.interstitial(activity, adUnitId, InterCallbacks(null, "", null), null)
        // The load starts only inside the init callback of MaxApi.
        MaxApi.getInstance().init(activity) { ad.loadAd() }
    }

    fun showInterAd(
        activity: Activity, conf: AdIdNewConfVo?, position: String, isLoadFirst: Boolean,
        maxPlacementInfo: String, maxCustomData: String, tracks: HashMap<String, Any>?, bookId: String,
        adMark: String, forceShow: Boolean, totalChapters: Int, listener: MaxAdUtilListener?
    ) {
        val adUnitId = maxUnitOf(conf)
        if (adUnitId == null || AdCheckUtils.activityIsDestroy(activity)) {
            listener?.loadErrorWithCode(-1, adMark)
            return
        }
        lastInterConf = conf
        val ready = AdSdkBridge.isInterstitialReady(AdSdkBridge.AGENT_MAX, adUnitId)
        // If the ad is not loaded and may not load first, the caller gets failToShow and nothing
        // loads.
        if (!ready && !isLoadFirst) {
            listener?.failToShow(adMark)
            return
        }
        // The show path builds its own interstitial with no showWhenLoaded, so its callbacks never
        // start another show.
        val show = Runnable { AdSdkBridge.interstitial(activity, adUnitId, InterCallbacks(listener, adMark, null), null).showAd(maxPlacementInfo, maxCustomData) }
        val ad = AdSdkBridge.interstitial(activity, adUnitId, InterCallbacks(listener, adMark, show), null)
        // When the ad is not ready, the loading ad's onAdLoaded reports loadSuccess and then runs
        // show; when it is ready, show runs at once.
        if (ready) show.run() else MaxApi.getInstance().init(activity) { ad.loadAd() }
    }

    /** MAX interstitial callbacks; showWhenLoaded runs once the ad has loaded. */
    private class InterCallbacks(
        private val listener: MaxAdUtilListener?, private val adMark: String, private val showWhenLoaded: Runnable?
    ) : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            // Revenue is recorded as a preload value when the ad loads, and saved as earned when
            // the ad is displayed.
            PreloadMaxInterAdHelper.getInstance().recordPreRevenue(ad.revenue, 1)
            listener?.loadSuccess()
            showWhenLoaded?.run()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            listener?.loadErrorWithCode(error.code, adMark)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            PreloadMaxInterAdHelper.getInstance().saveInterRev(ad.revenue, 1, null)
            listener?.onAdOpened()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            listener?.failToShow(adMark)
        }

        override fun onAdHidden(ad: MaxAd) {
            // A hidden interstitial is always reported as completed.
            listener?.onAdClose(true, adMark)
        }

        override fun onAdClicked(ad: MaxAd) {}
    }

    // ---------------- offerwalls ----------------

    fun initTapjoyOfferwall(activity: Activity, config: String, adStyle: String, errorListener: OfferwallHelper.InitErrorListener?) {
        OfferwallHelper.getInstance().initTapjoy(activity, config, adStyle, errorListener)
    }

    fun showTapjoyOfferwall(adStyle: String) {
        // Uses the activity from attach; after onAppBackground, or before any attach, it passes
        // null.
        OfferwallHelper.getInstance().showTapjoy(activityRef?.get(), adStyle)
    }

    fun openTapjoyOfferwall(activity: Activity, actionParams: String, pos: String) {
        // App-open ads are switched off before the offerwall opens.
        AppOpenAdHelper.getInstance().showEnabled = false
        // The trailing block shows the offerwall for pos; it is handed to initTapjoy, which
        // decides when it runs.
        OfferwallHelper.getInstance().initTapjoy(activity, actionParams, pos, null) {
            OfferwallHelper.getInstance().showTapjoy(activity, pos)
        }
    }

    fun initPlayTimeOfferwall(activity: Activity, params: String, adStyle: String, callback: IPrivonorGetCampaigns?) {
        OfferwallHelper.getInstance().initPrivonor(activity, params, adStyle, callback)
    }

    fun showPlayTimeOfferwall(context: Context, adStyle: String) {
        OfferwallHelper.getInstance().showPrivonor(context, adStyle)
    }

    fun showPlayTimeCampaign(context: Context, item: String, agreed: Boolean, adStyle: String) {
        OfferwallHelper.getInstance().showPrivonorCampaign(context, item, agreed, adStyle)
    }

    fun openPrivonorOfferwall(context: Context, actionParams: String, isPrivonorStudio: Boolean, pos: String) {
        OfferwallHelper.getInstance().showPrivonor(context, pos)
    }
}
