/*
 * One process-wide switch and one background timestamp drive onAppForeground. The switch is
 * consumed on every return and the time away is measured at once. Only then is the server's
 * hot-start slot fetched asynchronously and checked before the MAX app-open path is asked to play.
 */
package com.lib.admanager.core

import android.app.Activity
import com.lib.admanager.AdManager
import com.lib.admanager.contract.AdApiCallback
import com.lib.admanager.model.AdHotModel
import com.lib.admanager.utils.AdCheckUtils
import com.lib.admanager.utils.AdGsonUtils

/**
 * Whether an app-open ad may show when the app comes back to the foreground, and when it went
 * to the background. Screens that send the user out on purpose (store, payment, offerwall, login)
 * switch showing off first, so the return is not met by an ad.
 *
 * On a return the host's hot-start slot decides: when it is on and the app was away at least its
 * warmBootSec, its unit's app-open ad is asked for and shown through the MAX app-open path.
 */
class AppOpenAdHelper private constructor() {

    companion object {
        private val single by lazy { AppOpenAdHelper() }

        @JvmStatic
        fun getInstance(): AppOpenAdHelper = single
    }

    /**
     * Set to false before a planned exit. onAppForeground puts it back to true on every return,
     * whether or not an ad follows.
     */
    @Volatile
    var showEnabled: Boolean = true

    /**
     * Epoch millis of the last move to the background. A value of 0 or less means none is known,
     * and no app-open ad is tried.
     */
    @Volatile
    var backgroundTime: Long = 0L

    /** The app came back to the foreground on activity; a switch-off covers this one return. */
    fun onAppForeground(activity: Activity) {
        val enabled = showEnabled
        showEnabled = true
        // Measured before the request, so network time does not count as time away.
        val awayMs = System.currentTimeMillis() - backgroundTime
        if (!enabled || backgroundTime <= 0L || !AdManager.isInitialized()) return
        AdManager.getApiService().getHotAdInfo(object : AdApiCallback {
            override fun onSuccess(data: String) {
                val slot = AdGsonUtils.fromJson(data, AdHotModel::class.java)?.hotStartAdInfo ?: return
                val unit = slot.adUnitId
                // warmBootSec is in seconds: with 30 the app must have been away at least 30000
                // ms, so a 20 s absence shows nothing. The activity is checked again because the
                // reply arrives later and the activity may be gone.
                if (slot.adSwitch != 1 || unit.isNullOrEmpty() || awayMs < slot.warmBootSec * 1000L
                    || AdCheckUtils.activityIsDestroy(activity)) return
                MaxAdUtils.playAppOpenAd(activity, unit, "HOT_START", false, "hot_start", "", null, "",
                    false, ShowListener)
            }

            // A failed hot-start request shows no ad.
            override fun onError(code: Int, errorMsg: String) {}
        })
    }

    /** The app-open ad shows over the screen and closes back to it; a failure leaves the screen as it is. */
    private object ShowListener : MaxAdUtilListener {
        override fun setWebCallback(webCallback: String?) {}
        override fun loadSuccess() {}
        override fun loadErrorWithCode(code: Int, adMark: String?) {}
        override fun failToShow(adMark: String?) {}
        override fun onAdClose(adPlaySuccess: Boolean, adMark: String?) {}
        override fun onAdOpened() {}
        override fun onAdRevenuePaid() {}
        override fun earnedReward(type: String?, amount: Int) {}
    }
}
