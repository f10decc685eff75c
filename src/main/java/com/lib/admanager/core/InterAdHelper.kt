/*
 * Keeps one process-wide instance that, on each loadAds call, rebuilds the two interstitial slots
 * from an AdInterModel and starts their preloads. A slot becomes null when the model, its
 * sub-config or its adId is missing or empty. Otherwise a new ad object replaces the old one and
 * loadAd is called on it.
 */
package com.lib.admanager.core

import android.app.Activity
import android.text.TextUtils
import com.lib.admanager.model.AdInterModel

/**
 * 插屏广告管理器，统一管理退出阅读页、退出任务中心两个插屏广告的预加载。
 */
class InterAdHelper {

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance share
         * one instance.
         */
        private val instance by lazy { InterAdHelper() }
        fun getInstance(): InterAdHelper = instance
    }

    var exitReaderAd: ExitReaderPageInterAd? = null
    var exitTaskCenterAd: ExitTaskCenterInterAd? = null

    /**
     * 预加载退出阅读页和退出任务中心插屏广告。
     *
     * @param adModel 广告配置模型
     * @param activity 当前 Activity
     */
    fun loadAds(adModel: AdInterModel?, activity: Activity) {
        if (adModel == null) {
            exitReaderAd = null
            exitTaskCenterAd = null
            return
        }

        // 退出任务中心插屏
        if (adModel.taskCenterAd == null || TextUtils.isEmpty(adModel.taskCenterAd.adId)) {
            exitTaskCenterAd = null
        } else {
            exitTaskCenterAd = ExitTaskCenterInterAd()
            exitTaskCenterAd?.loadAd(activity, adModel.taskCenterAd)
        }

        // 退出阅读页插屏
        if (adModel.exitReaderAd == null || TextUtils.isEmpty(adModel.exitReaderAd.adId)) {
            exitReaderAd = null
        } else {
            exitReaderAd = ExitReaderPageInterAd()
            exitReaderAd?.loadAd(activity, adModel.exitReaderAd)
        }
    }
}
