/*
 * Keeps a set of rewarded ad units loaded in the background and chooses which loaded one to show.
 * startWithConfig stores the config once and waits for MaxApi to initialise. startRequest then
 * runs a pass every trainIntervalTime seconds while cycleCountdown stays above zero. Each pass, in
 * preloadAd, splits adUnitList into loadedAds and unloadedAds, then walks unloadedAds one unit at
 * a time through preloadOtherAd and preloadAdMsg, moving on from the load callbacks. Failures are
 * counted in adRetryMap, and a unit that uses up fuseTimes is skipped for fuseTime minutes.
 * showNormalRewardAd rebuilds the lists and shows by viewSortList order or by highest eCPM.
 */
package com.cynonor.goodreels.max

import android.app.Activity
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.lib.ads.core.MaxApi
import com.lib.ads.core.RewardMob
import com.lib.ads.utils.MainAdsListener
import com.cynonor.goodreels.log.NRTrackLog
import com.lib.admanager.model.AdUnitVo
import com.lib.admanager.model.UnitAdMsg
import com.cynonor.goodreels.utils.ListUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreloadMaxRewardAdHelper {
    /**
     * MainScope runs on the main dispatcher, so the delays and chained preload steps share the
     * lists and maps from main-thread coroutines.
     */
    private val scope = MainScope()
    /**
     * Assigned on the first startWithConfig and replaced on later calls; preloadAdMsg reads it and
     * stops the chain when the activity has been collected.
     */
    private lateinit var activityWeakReference: WeakReference<Activity>

    //全量广告配置
    private var adUnitList: MutableList<UnitAdMsg>?=null

    //不排序状况,广告未加载完毕时仍旧走这个广告id，加载完毕展示最高填充的广告id
    //广告位预加载启用状态
    private var preloadEnabled=false

    //玩广告流程 1
    private var cycleCountdown=9999//持续请求 动态时间倒计时 2
    /**
     * 1 after resetPreload, 2 after stopPreload; it is only passed through to tracking events.
     */
    private var cycleState=1

    //熔断时间：单位分钟
    private var fuseTime=100

    //补偿时间
    private var trainIntervalLimit=2

    //相邻广告预加载时间间隔,毫秒
    private var requestIntervalTime=500L

    //补偿时间间隔,秒
    private var trainIntervalTime=200L

    private var viewSortFlag=true//广告展示是否按列表排序 0否 1是
    /**
     * Show priority order; preloadAd also counts a timed-out in-flight load as a failure only when
     * its id is in this list.
     */
    private val viewSortList: ArrayList<String> = ArrayList()//按预加载列表排序

    /**
     * Both lists are rebuilt by preloadAd and by sortAdsAndCheckReady; the preload chain holds
     * indexes into unloadedAds, so a rebuild mid-chain changes which unit an index points at.
     */
    private val unloadedAds=ArrayList<UnitAdMsg>()//未预加载完毕
    private val loadedAds=ArrayList<UnitAdMsg>()//预加载成功的

    //加载失败时 key:广告id 对应value： -1：不再重试，直接走下一个广告位请求|0：失败不熔断，直接重试|1-无限：熔断
    private val fuseTimeMap=ArrayMap<String,Long>()
    /**
     * null means no failure yet, 0..fuseTimes is the retry count so far, and -1 marks the unit as
     * finished for now (loaded or given up).
     */
    private val adRetryMap=ArrayMap<String,Int>()

    /**
     * Reset to true at the start of each pass so the first requestAd callback of the pass logs the
     * preload-start state once.
     */
    private var firstRequest = true

    /**
     * resetPreload checks this to tell whether the polling loop is still running.
     */
    private var requestJob: Job? = null

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so all callers share one instance and therefore
         * one set of lists and maps.
         */
        private val instance by lazy {
            PreloadMaxRewardAdHelper()
        }

        fun getInstance() = instance
    }

    fun startWithConfig(adUnitVo: AdUnitVo, activity: Activity) {
        //数据监听改变再来预加载
        if (::activityWeakReference.isInitialized){
            // Later calls only refresh the activity; the config and the loop are not reset.
            activityWeakReference= WeakReference(activity)
            return
        }
        activityWeakReference= WeakReference(activity)
        // Guards against a second config load if the reference was somehow uninitialised while
        // adUnitList was set.
        if (adUnitList!=null) return
        this.adUnitList=adUnitVo.adUnitList
        this.fuseTime = adUnitVo.fuseTime
        this.trainIntervalLimit = adUnitVo.trainIntervalLimit
        this.requestIntervalTime= adUnitVo.requestIntervalTime
        this.trainIntervalTime= adUnitVo.trainIntervalTime
        this.viewSortFlag=adUnitVo.viewSortFlag==1
        viewSortList.addAll(adUnitVo.viewSortList)
        preloadEnabled=true
        delayPreload()
    }

    /**
     * Polls every 2 seconds until MaxApi reports it is initialised, launching a new coroutine each
     * time, then starts the loop once.
     */
    private fun delayPreload() {
        scope.launch {
            if (MaxApi.getInstance().isInitialized()) {
                startRequest()
            } else {
                delay(2000)
                delayPreload()
            }
        }
    }

    //广告分为已预加载和未预加载
    private fun preloadOtherAd(startIndex: Int, adRetry: Int) {
        //预加载结束一轮 firstRequest记录置为false
        if (startIndex >= unloadedAds.size) {
            // End of the chain; with preloadEnabled false, any later load callbacks from this pass
            // are ignored.
            preloadEnabled=false
            firstRequest = false
            return
        }
        val unitAdMsg = unloadedAds[startIndex]
        val fuseStartTime = fuseTimeMap[unitAdMsg.adUnitId]
        //判断是否在熔断时间范围
        if (fuseStartTime != null && fuseStartTime > 0) {
            // fuseTime is in minutes, e.g. 100 gives a 6,000,000 ms window from the stored start
            // time; a stored 0 is not > 0, so it never skips.
            if (System.currentTimeMillis() - fuseStartTime <= fuseTime * 60000) {
                // A fused unit is skipped without a load attempt, and the next unit starts with
                // retry marker 1.
                preloadOtherAd(startIndex + 1, 1)
                return
            }
            // The window has passed, so the entry is dropped and the unit is loaded again.
            fuseTimeMap.remove(unitAdMsg.adUnitId)
        }
        preloadAdMsg(unitAdMsg, startIndex, adRetry)
    }

    //预加载
    private fun preloadAdMsg(unitAdMsg: UnitAdMsg, startIndex: Int, adRetry: Int) {
        scope.launch {
            if (!TextUtils.isEmpty(RewardMob.getInstance().getLoadingAdId())){
                // Waits 10 seconds once if another load is in flight; it does not check again
                // before loading.
                delay(10 * 1000)
            }
            //广告位如果已加载则跳过
            if (RewardMob.getInstance().isAdLoaded(unitAdMsg.adUnitId)) {
                preloadOtherAd(startIndex + 1, 1)
                return@launch
            }
            // Without an activity no load starts and no callback fires, so this pass stops here.
            val activity = activityWeakReference.get() ?: return@launch
            val customData = AdPositionUtil.getMaxCustomData("0", unitAdMsg.tracks, "")
            val tracksData=AdPositionUtil.getTracksData("0", unitAdMsg.tracks)
            // The chain continues only from loadSuccess or loadErrorWithCode below.
            RewardMob.getInstance().loadAd(
                activity, unitAdMsg.adUnitId,
                "AD_PREMIUM_REWARD", AdPositionUtil.getMaxPlacementInfo("AD_PREMIUM_REWARD"),customData,
                object : MainAdsListener {
                    override fun requestAd(code: Int, adUnitId: String?, location: String?) {
                        if (firstRequest){
                            firstRequest=false
                            NRTrackLog.trackPreloadState(1, "")
                        }
                        NRTrackLog.trackPreloadAdEvent(0, location, "REWARD",  adUnitId, "", "",
                            false, "", "", tracksData, cycleState, adRetry)
                    }

                    override fun loadSuccess(isPreload: Boolean, networkName: String?, creativeId: String?, adUnitId: String?, location: String?) {
                        NRTrackLog.trackAdEvent(
                            8, location, "REWARD", adUnitId, networkName,
                            creativeId, isPreload, "", "", tracksData)
                        if (!preloadEnabled) return
                        // Marks the unit finished, then waits requestIntervalTime ms before trying
                        // the next index.
                        adRetryMap[adUnitId] = -1
                        scope.launch {
                            delay(requestIntervalTime)
                            preloadOtherAd(startIndex + 1, 1)
                        }
                    }

                    override fun clickAd(isPreload: Boolean, adUnitId: String?, location: String?, placement: String?) {}
                    override fun rewardedAdOpened(isPreload: Boolean, adUnitId: String?, location: String?, placement: String?) {}
                    override fun rewardedAdClosed(isPreload: Boolean, isRewarded: Boolean, adUnitId: String?, location: String?, placement: String?) {}
                    override fun onAdExpired(isPreload: Boolean, adUnitId: String?, location: String?, placement: String?) {}
                    override fun onAdRevenuePaid(isPreload: Boolean, adUnitId: String?, location: String?, placement: String?, networkName: String?, revenue: Double, currency: String?) {}

                    override fun failToShow(isPreload: Boolean, errorCode: Int, adUnitId: String?, location: String?, placement: String?) {}
                    override fun earnedReward(isPreload: Boolean, adUnitId: String?, location: String?, placement: String?) {}
                    override fun loadErrorWithCode(isPreload: Boolean, errorCode: Int, adUnitId: String?) {
                        NRTrackLog.trackPreloadAdEvent(10, "AD_PREMIUM_REWARD", "REWARD",  adUnitId, "", "",
                            false, errorCode.toString()+"", "", tracksData, cycleState, adRetry)
                        if (!preloadEnabled) return
                        //是否熔断判断
                        val adRetry = adRetryMap[adUnitId]
                        if (adRetry==null){
                            // fuseTimes -1 means do not retry: move to the next unit at once.
                            if (unitAdMsg.fuseTimes==-1){
                                adRetryMap[adUnitId] = -1
                                preloadOtherAd(startIndex + 1, 1)
                            }else{
                                adRetryMap[adUnitId] = 0
                                // First failure of a retryable unit: record 0 and retry the same
                                // index with marker 2.
                                preloadOtherAd(startIndex, 2)
                            }
                            return
                        }

                        // With fuseTimes 2 the stored count goes null→0→1→2 over three failures
                        // with retries, and the fourth failure (3 > 2) fuses the unit.
                        if (adRetry+1<=unitAdMsg.fuseTimes){
                            adRetryMap[adUnitId] = adRetry+1
                            preloadOtherAd(startIndex, 2)
                        }else{
                            //达到熔断条件
                            if (unitAdMsg.fuseTimes==-1){
                                // A 0 timestamp is not treated as fused by preloadOtherAd, so this
                                // unit stays eligible on the next pass.
                                fuseTimeMap[adUnitId] = 0L
                            }else{
                                fuseTimeMap[adUnitId] = System.currentTimeMillis()
                                NRTrackLog.trackPreloadState(2, adUnitId?:"")
                            }
                            adRetryMap[adUnitId] = -1
                            preloadOtherAd(startIndex + 1, 1)
                        }
                    }
                })
        }
    }
    private fun startRequest() {
        if (cycleCountdown > 0) {
            // preloadAd launches its own coroutine and returns at once, so the wait here does not
            // wait for the chain to finish.
            requestJob = scope.launch {
                //加载目前没加载完成的广告
                preloadAd()
                cycleCountdown -= 1
                // trainIntervalTime is in seconds, e.g. 200 gives a 200,000 ms gap between passes.
                val temp: Long = trainIntervalTime * 1000
                delay(temp)
                startRequest()
            }
        }
    }

    private fun preloadAd() {
        //排除正在加载的，未加载完成就排除在已加载之外
        unloadedAds.clear()
        loadedAds.clear()
        //预加载失败的熔断处理
        scope.launch {
            val curLoadingAdId=RewardMob.getInstance().getLoadingAdId()
            if (!TextUtils.isEmpty(curLoadingAdId)){
                //等待当前正在加载的广告
                delay(10*1000L)
                // An in-flight load still not ready after 10 seconds is counted as a failure with
                // the same rules the load callback uses.
                if (!RewardMob.getInstance().isAdReady(curLoadingAdId)&&viewSortList.contains(curLoadingAdId)){
                    val adRetry = adRetryMap[curLoadingAdId]
                    if (adRetry==null){
                        //未有第一次失败
                        adRetryMap[curLoadingAdId] = 0
                    }else{
                        val unitAdMsg = adUnitList!!.firstOrNull { it.adUnitId==curLoadingAdId }
                        if (unitAdMsg!=null){
                            if (unitAdMsg.fuseTimes==-1){
                                //失败不熔断
                                adRetryMap[curLoadingAdId] = -1
                            }else{
                                if (adRetry+1<=unitAdMsg.fuseTimes){
                                    adRetryMap[curLoadingAdId] = adRetry+1
                                }else{
                                    fuseTimeMap[curLoadingAdId] = System.currentTimeMillis()
                                    adRetryMap[curLoadingAdId] = -1
                                    NRTrackLog.trackPreloadState(2, curLoadingAdId)
                                }
                            }
                        }
                    }
                }
            }
            adUnitList?.takeIf { it.isNotEmpty() }?.forEach {
                if (TextUtils.isEmpty(it.adUnitId)) {
                    return@forEach
                }
                // Units already ready are not loaded again this pass.
                if (RewardMob.getInstance().isAdReady(it.adUnitId)) {
                    loadedAds.add(it)
                } else {
                    unloadedAds.add(it)
                }
            }
            //暂无缓存完毕的广告
            //需排除已加载出来的
            if (unloadedAds.size > 0) {
                preloadEnabled = true
                firstRequest = true
                preloadOtherAd(0, 1)
            }
        }
    }

    //动态优先级展示
    fun showNormalRewardAd(mActivity: Activity, adId: String, location: String, jsonObject: Boolean, placement: String, customData: String, mainAdsListener: MainAdsListener?) {
        if (sortAdsAndCheckReady()) {
            //按照viewSort排序展示 viewSortFlag=1&&viewSortList。size>0
            showLoadedAdFromViewSort(mActivity, location, placement, customData, mainAdsListener)
        }else{
            //上一个播放的广告ecpm比缓存中的高，返回上一个广告
            //缓存中的高就播缓存中 //暂无缓存广告 就播传给我的id
            val pair = pickHighestEcpmAd(adId)
            // The caller's id wins when nothing is cached or its eCPM is strictly higher; only
            // this path uses the caller's jsonObject.
            if (TextUtils.equals(pair.first, adId)) {
                //展示传进来的id
                RewardMob.getInstance().showAd(mActivity, adId, location, jsonObject, placement, customData, mainAdsListener)
            }else{
                showLoadedAdById(mActivity, pair.first, location, placement, customData, mainAdsListener)
            }
        }
    }

    //广告展示:按设定的优先级展示已加载的广告
    private fun showLoadedAdFromViewSort(activity: Activity, location: String, placement: String, customData: String, mainAdsListener: MainAdsListener?) {
        //按照列表排序选择第一个可展示的广告
        for (viewSortAdId in viewSortList) {
            val loadedAd = loadedAds.firstOrNull { TextUtils.equals(it.adUnitId, viewSortAdId) }
            // Readiness is checked again here, since an ad can expire after the lists were built.
            if (loadedAd != null && RewardMob.getInstance().isAdReady(loadedAd.adUnitId)) {
                RewardMob.getInstance().showAd(activity, loadedAd.adUnitId, location, true, placement, customData, mainAdsListener)
                // Removed so the same entry is not picked again before the next rebuild.
                loadedAds.remove(loadedAd)
                return
            }
        }
    }

    private fun showLoadedAdById(activity: Activity, highAdId: String, location: String, placement: String, customData: String, mainAdsListener: MainAdsListener?) {
        // If the id is not in loadedAds, nothing is shown and the listener is never called.
        loadedAds.firstOrNull { TextUtils.equals(it.adUnitId, highAdId) }?.let {
            RewardMob.getInstance().showAd(activity, it.adUnitId, location, true, placement, customData, mainAdsListener)
            loadedAds.remove(it)
        }
    }

    //准备好动态屏入广
    private fun sortAdsAndCheckReady(): Boolean {
        // When adUnitList is null the lists keep their earlier contents.
        adUnitList?.let {
            unloadedAds.clear()
            loadedAds.clear()
            it.forEach {
                if (TextUtils.isEmpty(it.adUnitId)) {
                    return@forEach
                }
                if (RewardMob.getInstance().isAdReady(it.adUnitId)) {
                    loadedAds.add(it)
                } else {
                    unloadedAds.add(it)
                }
            }
        }
        // True only when sorting is on and at least one loaded unit appears in viewSortList.
        return viewSortFlag && viewSortList.isNotEmpty() && loadedAds.any { viewSortList.contains(it.adUnitId) }
    }

    //动态过滤法计算出最终广告id 和 ecpm
    private fun pickHighestEcpmAd(locationAdId: String): Pair<String, Double> {
        //广告位原始的ecpm值
        val oriEcpmValue = RewardMob.getInstance().getEcpm(locationAdId)
        if (loadedAds.isEmpty()) {
            return Pair(locationAdId, oriEcpmValue)
        }
        // maxBy returns the first unit with the highest eCPM.
        val highAdMsg = loadedAds.maxBy { oldAd -> RewardMob.getInstance().getEcpm(oldAd.adUnitId) }
        val highAdEcpmValue = RewardMob.getInstance().getEcpm(highAdMsg.adUnitId)
        // Example: caller's eCPM 1.5, cached A 1.2 and B 2.0 gives B; on a tie the cached unit is
        // chosen.
        return if (oriEcpmValue > highAdEcpmValue) {
            //传过来的adId的预估价值高
            Pair(locationAdId, oriEcpmValue)
        } else {
            //返回实际预估价值高的缓存广告key
            Pair(highAdMsg.adUnitId, RewardMob.getInstance().getEcpm(highAdMsg.adUnitId))
        }
    }

    //动态广告重置
    fun resetPreload() {
        //有轮循中
        cycleState = 1
        // Restarts the loop only when it has run out and no job is active; otherwise refilling the
        // countdown keeps the running loop going.
        if (cycleCountdown <= 0 && requestJob?.isActive != true && ListUtils.isNotEmpty(adUnitList)){
            //轮询结束，再重新轮训
            cycleCountdown = 9999
            startRequest()
        }else{
            cycleCountdown = 9999
        }
    }
    //暂停刷新广告
    fun stopPreload() {
        // Limits the loop to trainIntervalLimit more passes, e.g. 2, instead of stopping it at
        // once.
        cycleState = 2
        //停止轮训
        cycleCountdown = trainIntervalLimit
    }
}
