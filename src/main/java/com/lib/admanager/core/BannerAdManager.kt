/*
 * Loads one full-width, 50dp-high banner into a caller-supplied FrameLayout from AdMob when
 * adSource is 2, or from AppLovin MAX for any other value. Load, failure, click and revenue events
 * go to a single BannerAdCallback. loadBanner stores the callback, resets the once-only flags,
 * resolves an Activity from the container's context, initializes the chosen SDK if needed, and
 * then calls loadAdMobBanner or loadMaxBanner. Both loaders share adUnitId, resetContainer and the
 * two view fields, so these paths leave at most one banner view held at a time. pause, resume and
 * destroy act on whichever view exists, and destroy drops the callback so later SDK events reach
 * no one.
 */
package com.lib.admanager.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.lib.admanager.utils.AdCheckUtils
import com.lib.ads.core.MaxApi
import com.lib.ads.mob.AdMobApi
import com.lib.ads.utils.AdLog
import com.lib.ads.utils.AdMobAdSourceFormatter

/**
 * Banner 广告管理器
 *
 * 封装 AdMob / MAX Banner 广告的加载、展示和生命周期管理。
 * 内部持有广告引用，外部通过容器 [FrameLayout] 管理展示位置。
 *
 * 使用方式：
 * 1. 调用 [loadBanner] 加载并填充广告
 * 2. 生命周期中调用 [pause] / [resume]
 * 3. 销毁时调用 [destroy]
 */
class BannerAdManager {

    companion object

    /**
     * Banner 广告回调
     */
    interface BannerAdCallback {

        /** Banner 上报付费事件 */
        fun onPaidEvent(
            network: String,
            value: Double,
            adRevenueUsd: Double,
            sourceName: String,
            sourceId: String,
            precision: String,
            isPaidRevenue: Boolean
        )

        /** Banner 加载成功 */
        fun onAdLoaded()

        /** Banner 加载失败 */
        fun onAdFailed(network: String, errorCode: String, errorMessage: String)

        /** Banner 被点击 */
        fun onAdClicked2(sourceName: String, sourceId: String)
    }

    /**
     * After a load through either loader, at most one of maxAdView and adMobView is non-null,
     * because each loader calls resetContainer before creating its view.
     */
    private var maxAdView: MaxAdView? = null
    private var adMobView: AdView? = null
    private var callback: BannerAdCallback? = null
    /**
     * Set by loadBanner and read only by getSourceName, which labels failures reported before a
     * network-specific loader runs.
     */
    private var adSource: Int = 0
    /**
     * Both once-only flags are shared by the AdMob and MAX listeners, and loadBanner clears them
     * at the start of every call.
     */
    private var revenueReported = false // 仅首次收益上报 isPaidRevenue=true
    private var loadFailureReported = false // 防重复上报，仅首次 load fail 上报 onAdFailed
    /** AdMob Banner 加载 */
    fun loadAdMobBanner(container: FrameLayout, adUnitId: String, activity: Activity) {
        // Fails with the local code -1002 when the Activity is gone; this uses callback?. because
        // destroy may already have cleared the callback.
        if (AdCheckUtils.activityIsDestroy(activity)) {
            callback?.onAdFailed("admob", "-1002", "ERROR_ACTIVITY_DESTROYED")
            return
        }
        // 如果相同 adUnitId 的 Banner 已加载，跳过
        if (adMobView != null && TextUtils.equals(this.adUnitId, adUnitId)) {
            // loadBanner has already swapped in the new callback and reset both flags, so the
            // existing view keeps running and now reports to the new callback.
            return
        }
        // The id is recorded before the view is built, so a repeat call with the same id takes the
        // skip path above.
        this.adUnitId = adUnitId
        // Destroys any previous MAX or AdMob view and empties the container, so switching network
        // or unit id never leaves two banners attached.
        resetContainer(container)

        val view = AdView(activity)
        view.adUnitId = adUnitId
        view.setAdSize(AdSize.BANNER)
        // Width fills the container; height is 50dp converted to pixels with AppLovin's helper,
        // matching the fixed AdSize.BANNER.
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            AppLovinSdkUtils.dpToPx(activity, 50)
        )
        view.layoutParams = params

        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                if (AdLog.isDebuggable()) AdLog.e("BannerAdManager AdMob onAdLoaded")
                callback?.onAdLoaded()
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (AdLog.isDebuggable()) AdLog.e("BannerAdManager AdMob onAdFailedToLoad: ${error.code}")
                // 仅首次 load fail 上报
                if (!loadFailureReported) {
                    loadFailureReported = true
                    callback?.onAdFailed("admob", error.code.toString(), error.message)
                }
            }

            override fun onAdClicked() {
                // 记录 Banner 点击事件
                val adapterInfo = view.responseInfo?.loadedAdapterResponseInfo
                val sourceId = adapterInfo?.adSourceId ?: ""
                val sourceName: String = if (adapterInfo != null) {
                    AdMobAdSourceFormatter.formatName(adapterInfo.adSourceName, sourceId)
                } else {
                    ""
                }
                callback?.onAdClicked2(sourceName, sourceId)
            }

            override fun onAdImpression() {
                // BannerAdManager 使用 OnPaidEvent 上报，不在此处处理
            }
        }

        // 仅首次 OnPaidEvent 标记 isPaidRevenue=true
        view.setOnPaidEventListener { adValue ->
            if (AdLog.isDebuggable()) AdLog.e("BannerAdManager AdMob onPaidEvent: ${adValue.valueMicros}")
            val micros = adValue.valueMicros
            // Equals value times 1000, rounded to two decimals: micros 12345 gives 0.012345, times
            // 100000 is 1234.5, rounds to 1235, and divided by 100 gives 12.35.
            val revenueUsd = Math.round(100000.0 * (micros / 1_000_000.0)) / 100.0
            // 从 ResponseInfo 提取 sourceName 和 sourceId
            val adapterInfo = view.responseInfo?.loadedAdapterResponseInfo
            var sourceName = ""
            var sourceId = ""
            if (adapterInfo != null) {
                sourceId = adapterInfo.adSourceId
                sourceName = AdMobAdSourceFormatter.formatName(adapterInfo.adSourceName, sourceId)
            }
            val precision = adValue.precisionType.toString()
            // Only the first paid event after loadBanner gets isPaidRevenue true; every later one
            // gets false until the next loadBanner call resets the flag.
            val isPaidRevenue = !revenueReported
            if (!revenueReported) revenueReported = true

            callback?.onPaidEvent(
                "admob", micros / 1_000_000.0, revenueUsd,
                sourceName, sourceId, precision, isPaidRevenue
            )
        }

        // The view is attached and stored before loadAd, so pause, resume and destroy can reach it
        // while the request is still in flight.
        container.addView(view)
        adMobView = view
        view.loadAd(AdRequest.Builder().build())
        view.visibility = View.VISIBLE
    }

    /** 当前 adUnitId（用于判断切换 ID 时是否需要重新加载） */
    private var adUnitId: String = ""

    /** MAX Banner 加载回调 */
    private val maxAdListener: MaxAdViewAdListener = object : MaxAdViewAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            if (AdLog.isDebuggable()) AdLog.e("BannerAdManager MAX onAdLoaded")
            callback?.onAdLoaded()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            if (AdLog.isDebuggable()) AdLog.e("BannerAdManager MAX onAdLoadFailed: ${error.code}")
            // Requests another load at once on every failure, while only the first failure after
            // loadBanner reaches onAdFailed.
            maxAdView?.loadAd()
            // 仅首次 load fail 上报
            if (!loadFailureReported) {
                loadFailureReported = true
                callback?.onAdFailed("max", error.code.toString(), error.message)
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {
            // 记录 Banner 点击事件
            val sourceId = ad.adUnitId ?: ""
            val sourceName = AdMobAdSourceFormatter.formatBigoName(ad.networkName)
            callback?.onAdClicked2(sourceName, sourceId)
        }
        override fun onAdExpanded(ad: MaxAd) {}
        override fun onAdCollapsed(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            if (AdLog.isDebuggable()) AdLog.e("BannerAdManager MAX onAdDisplayFailed")
        }
    }

    /** MAX 收益回调 — 仅首次上报 isPaidRevenue=true */
    private val revenueListener: MaxAdRevenueListener = MaxAdRevenueListener { ad ->
        if (AdLog.isDebuggable()) AdLog.e("BannerAdManager MAX onAdRevenuePaid: ${ad.revenue}")
        val sourceName = AdMobAdSourceFormatter.formatBigoName(ad.networkName)
        val sourceId = ad.adUnitId ?: ""
        val precision = ad.revenuePrecision ?: ""
        // Uses the same scale as the AdMob path: revenue 0.000123 times 100000 is 12.3, rounds to
        // 12, and divided by 100 gives 0.12.
        val revenueUsd = Math.round(ad.revenue * 100000) / 100.0
        // 仅首次 revenue 上报 isPaidRevenue=true，后续为 false（防重复上报）
        val isPaidRevenue = !revenueReported
        if (!revenueReported) revenueReported = true

        callback?.onPaidEvent(
            "max", ad.revenue, revenueUsd,
            sourceName, sourceId, precision, isPaidRevenue
        )
    }

    // ========== 公开 API ==========

    /**
     * 加载并展示 Banner 广告
     *
     * @param container 广告容器 FrameLayout
     * @param adUnitId Banner 广告单元 ID
     * @param adSource 广告平台：2 为 AdMob，其它为 MAX
     * @param placement MAX 广告位标识
     * @param customData MAX 附加数据
     * @param callback 广告回调
     */
    fun loadBanner(
        container: FrameLayout,
        adUnitId: String,
        adSource: Int,
        placement: String,
        customData: String,
        callback: BannerAdCallback
    ) {
        // State is overwritten before any check, so even a call that fails early replaces the
        // previous callback and reopens both once-only reports.
        this.adSource = adSource
        this.callback = callback
        revenueReported = false
        loadFailureReported = false

        // 获取 Activity
        val ctx = container.context
        // The container may be inflated with a wrapped context, so findActivity unwraps it instead
        // of casting directly.
        val activity = findActivity(ctx)
        if (activity == null) {
            if (AdLog.isDebuggable()) AdLog.e("BannerAdManager init failed: no Activity context")
            // The codes -1001, -1002 and -1003 are generated locally, not by either SDK;
            // getSourceName reads the adSource just assigned.
            callback.onAdFailed(getSourceName(), "-1001", "ERROR_NO_ACTIVITY")
            return
        }
        if (AdCheckUtils.activityIsDestroy(activity)) {
            if (AdLog.isDebuggable()) AdLog.e("BannerAdManager init failed: activity destroyed")
            callback.onAdFailed(getSourceName(), "-1002", "ERROR_ACTIVITY_DESTROYED")
            return
        }

        // 初始化广告 SDK
        when (adSource) {
            2 -> { // AdMob
                if (AdMobApi.getInstance().isInitialized) {
                    loadAdMobBanner(container, adUnitId, activity)
                } else {
                    AdMobApi.getInstance().initialize(activity, object : AdMobApi.ADInitListener {
                        override fun onInitSuccess() {
                            // The identity check drops a stale init result if loadBanner was
                            // called again with another callback, or if destroy cleared it before
                            // init finished.
                            if (this@BannerAdManager.callback !== callback) return
                            loadAdMobBanner(container, adUnitId, activity)
                        }
                        override fun onInitFailed(err: String) {
                            if (this@BannerAdManager.callback !== callback) return
                            // Init failure is reported with local code -1003 and the SDK's error
                            // string as the message.
                            callback.onAdFailed("admob", "-1003", err)
                        }
                    })
                }
            }
            else -> { // MAX
                if (MaxApi.getInstance().isInitialized()) {
                    loadMaxBanner(container, adUnitId, activity, placement, customData)
                } else {
                    // The completion lambda only triggers the load, using the same
                    // callback-identity rule as the AdMob branch to ignore superseded requests.
                    MaxApi.getInstance().init(activity) {
                        if (this@BannerAdManager.callback === callback) {
                            loadMaxBanner(container, adUnitId, activity, placement, customData)
                        }
                    }
                }
            }
        }
    }

    /** MAX Banner 加载 */
    fun loadMaxBanner(
        container: FrameLayout,
        adUnitId: String,
        activity: Activity,
        placement: String,
        customData: String
    ) {
        // Activity 已销毁时不执行操作
        if (AdCheckUtils.activityIsDestroy(activity)) {
            callback?.onAdFailed("max", "-1002", "ERROR_ACTIVITY_DESTROYED")
            return
        }
        // 如果相同 adUnitId 的 Banner 已加载，跳过
        if (maxAdView != null && TextUtils.equals(this.adUnitId, adUnitId)) {
            return
        }
        this.adUnitId = adUnitId
        resetContainer(container)

        // 创建 Banner
        val v = MaxAdView(adUnitId)
        v.setListener(maxAdListener)
        v.setRevenueListener(revenueListener)
        v.setPlacement(placement)
        // Custom data is attached only when non-empty; placement is always set, even when empty.
        if (customData.isNotEmpty()) {
            v.setCustomData(customData)
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            AppLovinSdkUtils.dpToPx(activity, 50)
        )
        v.layoutParams = params
        container.addView(v)
        maxAdView = v

        // loadAd 并开启自动刷新
        loadAds()
    }

    /** 加载广告到已创建的 View 上 */
    fun loadAds() {
        val mxv = maxAdView
        if (mxv != null) {
            mxv.loadAd()
            mxv.visibility = View.VISIBLE
            mxv.startAutoRefresh()
        }
        val amv = adMobView
        if (amv != null) {
            amv.loadAd(AdRequest.Builder().build())
            amv.visibility = View.VISIBLE
        }
    }

    /** 暂停广告刷新和渲染 */
    fun pause() {
        // Hides the MAX view and stops its auto refresh; resume reverses both.
        maxAdView?.let { v ->
            v.visibility = View.GONE
            v.stopAutoRefresh()
        }
        // The AdMob view is hidden and paused; no refresh call is made for it here.
        adMobView?.let { v ->
            v.visibility = View.GONE
            v.pause()
        }
    }

    /** 恢复广告刷新和渲染 */
    fun resume() {
        maxAdView?.let { v ->
            v.visibility = View.VISIBLE
            v.startAutoRefresh()
        }
        // The AdMob view is resumed before it is made visible, the reverse of the order used in
        // pause.
        adMobView?.let { v ->
            v.resume()
            v.visibility = View.VISIBLE
        }
    }

    /** 销毁所有广告 View 和回调 */
    fun destroy() {
        // Unlike resetContainer, destroy does not remove views from the container; it releases SDK
        // resources and references, and clearing callback turns every later listener call into a
        // no-op.
        maxAdView?.let { v ->
            v.stopAutoRefresh()
            v.destroy()
        }
        maxAdView = null
        adMobView?.destroy()
        adMobView = null
        callback = null
    }

    // ========== 辅助方法 ==========

    /** 清理容器中旧的广告 View */
    fun resetContainer(container: FrameLayout) {
        maxAdView?.let { v ->
            v.stopAutoRefresh()
            v.destroy()
        }
        maxAdView = null
        adMobView?.destroy()
        adMobView = null
        container.removeAllViews()
    }

    /** 向上查找 Activity Context */
    fun findActivity(ctx: Context): Activity? {
        var context: Context? = ctx
        // Walks the baseContext chain and returns the first Activity found.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        // Reached when the chain ends at a context that is not a ContextWrapper without passing an
        // Activity; loadBanner then reports -1001.
        return null
    }

    /**
     * Mirrors the when in loadBanner: 2 means AdMob and every other value means MAX.
     */
    fun getSourceName(): String {
        return if (adSource == 2) "admob" else "max"
    }
}
