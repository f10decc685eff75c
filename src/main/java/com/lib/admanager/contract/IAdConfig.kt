package com.lib.admanager.contract

import android.app.Activity
import android.content.Context

/**
 * Runtime configuration supplied by the host app.
 */
interface IAdConfig {

    // =========================
    // 获取上下文
    // =========================

    /** Returns the application context. */
    val appContext: Context

    // =========================
    // 屏蔽逻辑
    // =========================

    /** Whether interstitial ads are blocked. */
    val isBlockInters: Boolean

    // =========================
    // SharedPref sp 文件名
    // =========================

    /** Legacy SharedPreferences file name. */
    fun getLegacySpName(): String

    // =========================
    // App / 渠道 / 用户信息
    // =========================

    /** 清除书籍广告解锁次数 */
    fun clearBookAdUnlockTimes()

    /**
     * Nullable, unlike the other getters; callers must treat null separately from a count of 0.
     */
    fun getBookAdUnlockTimes(bookId: String): Int?

    fun getVariableChannelCode(): String

    /**
     * A separate value from getVariableChannelCode(); the two are not interchangeable.
     */
    fun getChannelCode(): String

    fun getAppVersion(): String

    /** 是否为 VIP 用户 */
    fun getVipStatus(): Boolean

    fun getUserId(): String

    /** Current app package name */
    fun getAppPackageName(): String

    /** Total device memory */
    fun getTotalMemory(): Long

    fun getTFBIid(): String

    fun getProv(): String

    /** Optional placement override for the given location; `null` when none. */
    fun getMaxPlacementOverride(location: String): String? = null

    // =========================
    // 提示文案
    // =========================

    /**
     * 广告即将展示的提示语。
     */
    fun getAdIsComingMsg(): String

    // =========================
    // Offerwall 回调
    // =========================

    // ---- 塔约 ----

    /** Tapjoy click result callback. */
    fun onTapjoyClickResult(success: Boolean) {}

    /** Tapjoy init config callback (JSON). */
    fun onTapjoyInitConfig(json: String) {}

    // ---- 任务广告墙 ----

    /** Returns the push label for the given key. */
    fun getPushLabel(ofwType: String): String?

    /** Shows an offerwall error toast. */
    fun showOfwToast(ofwType: String, errorCode: Int, errorMsg: String?)

    /** Offerwall promotion error. */
    fun ofwPromotionErr(ofwType: String, errorCode: Int, errorMsg: String?)

    /** Offerwall 关闭回调 */
    fun onOfferwallClosed(activity: Activity, adStyle: String) {}

    /** Privonor init result callback (true/false). */
    fun onPrivonorInitResult(resSucc: Boolean) {}

    /** Privonor init config callback (JSON). */
    fun onPrivonorInitConfig(json: String) {}

    // =========================
    // 隐私 / 条款
    // =========================

    /**
     * Shows the privacy consent dialog.
     */
    fun showBrPrivacyConsent(activity: Activity, tid: String, assist: Runnable, skip: Runnable)

    /**
     * These have no default body, so every host must implement them. The callbacks above with
     * empty bodies are optional no-ops.
     */
    fun getPrivacyUrl(): String

    fun getTermUrl(): String
}
