/*
 * Decides, episode by episode, whether the player shows a chapter interstitial, and drives
 * preloading and display through AdHelper under the AD_CHAPTER_INTER placement. setup must run
 * first: it stores the config, derives custom data and tracks via AdPositionUtil, and preloads
 * when the config is enabled. For each episode the host asks shouldShowAd, which applies a
 * first-chapter skip, enable, VIP and readiness checks, a free/paid filter and a frequency
 * formula. It then calls showAd, whose listener calls onComplete on a load error, show failure or
 * close. The activity is held through a WeakReference so the helper does not keep it alive.
 */
package com.lib.admanager.core

import android.app.Activity

import com.lib.admanager.AdManager
import com.lib.admanager.model.AdIdNewConfVo
import com.lib.admanager.model.AgentAdUnit
import com.lib.admanager.model.PlayerInterstitialAdConf
import com.lib.ads.utils.AdLog

import java.lang.ref.WeakReference

class PlayerInterstitialAdHelper(
    activity: Activity,
    private val bookId: String
) {
    private val activityRef = WeakReference(activity)
    /**
     * Null until setup; while null, shouldShowAd returns false and preloadAd does nothing.
     */
    private var conf: PlayerInterstitialAdConf? = null
    private var startEpisodeIndex: Int = 0
    /**
     * Collects each episode index passed to showAd; only clearShownEpisodes empties it.
     */
    private val shownEpisodes = mutableSetOf<Int>()

    /**
     * True from showAd until the listener reports a load error, show failure or close.
     */
    private var adShowing = false
    /**
     * Cleared by the first shouldShowAd call whatever its episode, so the first episode checked
     * never gets an interstitial.
     */
    private var firstChapterPending = true

    /**
     * 配置来源：
     * 1. 优先用新的 `adIdNewConf`（多源轮询）
     * 2. 兼容老后端：无 `adIdNewConf` 时，把单个 `adUnitId` 当成一个 agentAdUnit 处理
    */
    private fun resolveAdIdConf(): AdIdNewConfVo? {
        val c = conf ?: return null
        c.adIdNewConfVo?.let { return it }
        val legacyUnitId = c.adUnitId ?: return null
        // 兼容字段缺省场景：用顶层 adUnitId 构造单源配置
        return AdIdNewConfVo(
            requestIntervalTime = 500,
            agentAdUnitIdList = mutableListOf(
                AgentAdUnit(
                    agentCode = 1,
                    adUnitId = legacyUnitId,
                    biddingFlag = 0,
                    historicalPricePriority = 0,
                    coldStartFallback = 0
                )
            )
        )
    }

    fun clearShownEpisodes() {
        shownEpisodes.clear()
    }

    /**
     * Can be called again to replace the config; maxCustomData and tracksData are derived before
     * preloadAd because preloadAd reads them.
     */
    fun setup(config: PlayerInterstitialAdConf?, currentIndex: Int) {
        conf = config
        startEpisodeIndex = currentIndex

        maxCustomData = AdPositionUtil.getMaxCustomData(
            "0",
            config?.tracks,
            ""
        )
        tracksData = AdPositionUtil.getTracksData(
            "0",
            config?.tracks
        )

        if (AdLog.isDebuggable()) {
            AdLog.d(
                "PlayerInterstitialAd muccc init: " +
                        "enabled=${config?.enabled}, showPosition（类型）= ${config?.showPosition}, " +
                        "frequence(间隔) = ${config?.frequence}, freeChapterFirstIndex(开始位置) = ${config?.freeChapterFirstIndex}, " +
                        "startEpisodeIndex=$currentIndex"
            )
        }

        // A null config counts as disabled.
        if (config?.enabled == true) {
            preloadAd()
        }
    }

    fun isAdReady(): Boolean {
        // Any interstitial already ready in AdHelper counts, whatever this config lists.
        if (AdHelper.getInstance().hasReadyInterAd()) return true
        val c = conf ?: return false
        // 有多源配置时只看多源列表，否则回退到顶层 adUnitId
        c.adIdNewConfVo?.let { vo ->
            val list = vo.agentAdUnitIdList
            // When adIdNewConfVo is present, a null or empty list returns false even if adUnitId
            // is set; otherwise one ready unit in the list is enough.
            if (!list.isNullOrEmpty()) {
                return list.any { AdSdkBridge.isInterstitialReady(it.agentCode, it.adUnitId) }
            }
            return false
        }
        // An empty legacy adUnitId counts as not ready.
        c.adUnitId?.takeIf { c -> c.isNotEmpty() }?.let { c -> return AdSdkBridge.isInterstitialReady(1, c) }
        return false
    }

    /**
     * Filled by setup; if still null, preloadAd sends an empty string and an empty map.
     */
    private var maxCustomData: String? = null
    private var tracksData: HashMap<String, Any>? = null

    /**
     * Returns silently when the activity has been collected or no ad config resolves.
     */
    fun preloadAd() {
        val activity = activityRef.get() ?: return
        val originConf = resolveAdIdConf() ?: return
        if (AdLog.isDebuggable()) {
            AdLog.d("PlayerInterstitialAd muccc preloadAd: originConf=$originConf")
        }
        val maxPlacementInfo = AdPositionUtil.getMaxPlacementInfo("AD_CHAPTER_INTER")

        AdHelper.getInstance().pagePreloadInterAd(
            activity,
            originConf,
            "AD_CHAPTER_INTER",
            maxPlacementInfo!!,
            maxCustomData ?: "",
            tracksData ?: HashMap(),
            bookId
        )
    }

    /**
     * Checks run in a fixed order and the first failing one returns false; the first-chapter skip
     * comes first, so it is used up even when later checks would also fail.
     */
    fun shouldShowAd(episodeIndex: Int, isFreeChapter: Boolean): Boolean {
        // player 第一章刚进入时，不显示插屏
        if (firstChapterPending) {
            firstChapterPending = false
            if (AdLog.isDebuggable()) {
                AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: first chapter player")
            }
            return false
        }

        // 记录 episodeIndex = 0 情况
        if (episodeIndex == 0) {
            if (AdLog.isDebuggable()) {
                AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: episodeIndex == 0")
            }
            return false
        }

        val c = conf ?: return false
        if (!c.enabled) {
            if (AdLog.isDebuggable()) {
                AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: disabled")
            }
            return false
        }
        // VIP status is read from AdManager's config on each call.
        if (AdManager.getConfig().getVipStatus()) {
            if (AdLog.isDebuggable()) {
                AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: member skip")
            }
            return false
        }
        // Needs an ad that is ready now; shouldShowAd does not start a load itself.
        if (!isAdReady()) {
            if (AdLog.isDebuggable()) {
                AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: ad not ready")
            }
            return false
        }

        // A negative frequence disables the ad; 0 makes the step 1, so every later episode
        // qualifies.
        var frequence = c.frequence
        if (frequence < 0) {
            if (AdLog.isDebuggable()) {
                AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: frequence < 0")
            }
            return false
        }

        // Any showPosition other than 0 or 1 accepts both free and paid chapters.
        when (c.showPosition) {
            // 0：免费章节
            0 -> {
                if (!isFreeChapter) {
                    if (AdLog.isDebuggable()) {
                        AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: showPosition=FREE, but current is paid chapter")
                    }
                    return false
                }
            }

            // 1：付费章节
            1 -> {
                if (isFreeChapter) {
                    if (AdLog.isDebuggable()) {
                        AdLog.d("PlayerInterstitialAd muccc dont shouldShowAd: showPosition=PAID, but current is free chapter")
                    }
                    return false
                }
            }
        }

        // 如果策略限定 paid chapter， 则 freeFirst 无生效
        val freeFirstIndexRaw: Int = if (c.showPosition == 1) {
            0
        } else {
            c.freeChapterFirstIndex
        }

        // freeChapterFirstIndex is 1-based: a value of 3 blocks free episodeIndex 0 and 1 and
        // allows 2 onward; values of 0 or less skip this check.
        if (isFreeChapter && freeFirstIndexRaw > 0) {
            val episodeIndex1Based = episodeIndex + 1
            val allowFromStartFree = episodeIndex1Based >= freeFirstIndexRaw

            if (!allowFromStartFree) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(
                        "PlayerInterstitialAd muccc dont shouldShowAd: freeFirst check, " +
                                "episodeIndex=$episodeIndex (1-based=$episodeIndex1Based), " +
                                "freeChapterFirstIndex=$freeFirstIndexRaw, shouldShow=$allowFromStartFree"
                    )
                }
                return false
            }
        }

        // fromStartFree 时首广在 freeFirstIndexRaw 章（0-based 为 firstShowEpisodeIndex），否则首广在 0-based 第 interval 章
        // 首广后每 freq 章展示：episodeIndex >= firstShowEpisodeIndex 且 (episodeIndex-firstShowEpisodeIndex) % (interval + 1) == 0
        val freeStart = freeFirstIndexRaw
        val interval = frequence
        // Worked example: freeChapterFirstIndex 3 and frequence 2 give first index 2 and step 3,
        // so ads show at episodeIndex 2, 5 and 8. freeChapterFirstIndex 0 and frequence 4 give ads
        // at 4, 9 and 14.
        val firstShowEpisodeIndex = if (freeStart != 0) freeStart - 1 else interval

        val dif = episodeIndex - firstShowEpisodeIndex
        if (AdLog.isDebuggable()) {
            AdLog.d("PlayerInterstitialAd muccc final check: firstAdIndex = $firstShowEpisodeIndex, step = ${interval + 1}, diff = $dif, isShow = ${dif >= 0 && dif % (interval+1) == 0}")
        }

        // The dif >= 0 guard matters because Kotlin's % of a negative multiple is still 0: dif -3
        // with step 3 gives -3 % 3 == 0, which would otherwise show an ad before the first show
        // index.
        val shouldShow = dif >= 0 && dif % (interval + 1) == 0
        return shouldShow
    }

    /**
     * Does not re-run shouldShowAd or isAdReady. When the activity has been collected or
     * destroyed, or no config resolves, it calls onComplete at once so the caller is not left
     * waiting.
     */
    fun showAd(episodeIndex: Int, onComplete: () -> Unit) {
        val activity = activityRef.get()
        val originConf = resolveAdIdConf()
        if (activity == null || activity.isDestroyed || originConf == null) {
            if (AdLog.isDebuggable()) {
                AdLog.d("PlayerInterstitialAd muccc showAd: invalid state, activity=$activity, originConf=$originConf")
            }
            onComplete()
            return
        }
        // Recorded before the AdHelper call, so the index stays in shownEpisodes even if the show
        // then fails.
        shownEpisodes.add(episodeIndex)
        adShowing = true

        if (AdLog.isDebuggable()) {
            AdLog.d("PlayerInterstitialAd muccc showAd: episodeIndex=$episodeIndex, originConf=$originConf")
        }

        val maxPlacementInfo = AdPositionUtil.getMaxPlacementInfo("AD_CHAPTER_INTER")


        // tracks may be passed as null here, whereas preloadAd substitutes an empty map.
        AdHelper.getInstance().showInterAd(
            activity,
            originConf,
            "AD_CHAPTER_INTER",
            isLoadFirst = true,
            maxPlacementInfo = maxPlacementInfo!!,
            maxCustomData = maxCustomData  ?: "",
            tracks = tracksData,
            bookId = bookId,
            "",
            false,
            totalChapters = 0,
            listener = object : MaxAdUtilListener {
                // Only terminal events matter: a load error, show failure or close each clears
                // adShowing and calls onComplete, while open, revenue, web callback and reward
                // events are ignored.
                override fun loadSuccess() {}
                override fun loadErrorWithCode(code: Int, adMark: String?) {
                    adShowing = false
                    onComplete()
                }

                override fun failToShow(adMark: String?) {
                    adShowing = false
                    onComplete()
                }

                override fun onAdOpened() {}

                override fun onAdClose(adPlaySuccess: Boolean, adMark: String?) {
                    adShowing = false
                    onComplete()
                }

                override fun onAdRevenuePaid() {}
                override fun setWebCallback(webCallback: String?) {}
                override fun earnedReward(type: String?, amount: Int) {}
            }
        )
    }

    companion object
}
