/*
 * Supplies the host app's values and callbacks to the ad library through IAdConfig. Most getters
 * read from Global, SpData or AppUtils on every call, so they return whatever is stored at that
 * moment rather than a snapshot. Setup and result callbacks from the ad side are written into
 * Sp26, and errors are logged through NRTrackLog. The UI hooks either show CenterBrPriDialog and
 * route its buttons to the caller's Runnables, or open the rewards page after an offerwall closes.
 * getMaxPlacementOverride turns internal location keys into placement names.
 */
package com.cynonor.goodreels.max

import android.app.Activity
import android.content.Context
import com.lib.admanager.contract.IAdConfig
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.ui.dialog.CenterBrPriDialog
import com.cynonor.goodreels.utils.AppUtils
import com.cynonor.goodreels.utils.CheckUtils
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.sp.Sp26
import com.cynonor.goodreels.view.toast.ToastAlone

/**
 * 宿主侧 [IAdConfig] 实现。
 */
class AdConfigImpl : IAdConfig {

    /**
     * Resolved through Global on each access instead of being cached, so it always follows the
     * application instance Global currently holds.
     */
    override val appContext: Context get() = Global.getApplication()

    override fun getVipStatus(): Boolean = SpData.getVipStatus()

    override fun getPrivacyUrl(): String = Global.getPrivacyUrl()

    override fun getTermUrl(): String = Global.getTermUrl()

    override fun getLegacySpName(): String = "goodreels.sp"

    override fun showBrPrivacyConsent(
        activity: Activity,
        module: String,
        onConfirm: Runnable,
        onCancel: Runnable
    ) {
        // The caller's Runnables run from inside the dialog listener: onConfirm runs when the
        // dialog reports onConfirm, and onCancel runs when it reports cancel. The dialog is shown
        // right away on the given activity.
        CenterBrPriDialog(activity, module).u(object : CenterBrPriDialog.OnCheckListener {
            override fun onConfirm() {
                onConfirm.run()
            }

            override fun cancel() {
                onCancel.run()
            }
        }).show()
    }

    override fun getUserId(): String = SpData.getUserId()

    override fun getProv(): String = SpData.getProv()

    override fun getVariableChannelCode(): String = SpData.getVariableChannelCode()

    override fun getChannelCode(): String = AppUtils.getChannelCode()

    override fun getAppVersion(): String = AppUtils.getAppVersionName()

    override fun getAppPackageName(): String = Global.getApplication().packageName

    override val isBlockInters: Boolean get() = false

    override fun getAdIsComingMsg(): String = ""

    override fun onTapjoyInitConfig(json: String) {
        Sp26.setTapjoyInitConfig(json)
    }

    override fun onTapjoyClickResult(success: Boolean) {
        // Stored inverted: a successful click clears the error flag, and a failed one sets it.
        Sp26.setTapjoyClickError(!success)
    }

    override fun onPrivonorInitConfig(json: String) {
        Sp26.setPrivonorInitConfig(json)
    }

    override fun onPrivonorInitResult(success: Boolean) {
        // Uses the same inversion as the click result, so success=false records a failed init.
        Sp26.setPrivonorInitFailed(!success)
    }

    override fun ofwPromotionErr(errType: String, errCode: Int, errMsg: String?) {
        NRTrackLog.logOfwError(errType, errCode, errMsg)
    }

    /**
     * Logs the same error event as ofwPromotionErr, then also shows a long toast whose text comes
     * from a string resource.
     */
    override fun showOfwToast(errType: String, errCode: Int, errMsg: String?) {
        NRTrackLog.logOfwError(errType, errCode, errMsg)
        ToastAlone.showLong(Global.getApplication().getString(R.string.str_unlocked_faild2))
    }

    override fun onOfferwallClosed(activity: Activity, adStyle: String) {
        // Returns without navigating unless the activity is a live BaseActivity, because the
        // rewards page is launched from that activity.
        if (activity !is BaseActivity<*, *> || CheckUtils.activityIsDestroy(activity)) {
            return
        }
        // Maps the offerwall style to a rewards tab key. For example, FB_MALL_OFW gives "sc". Any
        // other style returns early, so nothing opens.
        val tabIndex = when (adStyle) {
            FB_SHELF_OFW -> "sj"
            FB_MALL_OFW -> "sc"
            PUSH_OFW -> "ts"
            else -> return
        }
        // The launch runs on the UI thread. Destruction is checked again inside the block because
        // the activity can be destroyed between posting and running.
        activity.runOnUiThread {
            if (!CheckUtils.activityIsDestroy(activity)) {
                JumpPageUtils.launchRewardsPage(activity, tabIndex, 0)
            }
        }
    }

    override fun getPushLabel(bookId: String): String? = null

    override fun getBookAdUnlockTimes(bookId: String): Int? = null

    override fun clearBookAdUnlockTimes() {
    }

    override fun getTFBIid(): String = SpData.getTFBIid()

    override fun getTotalMemory(): Long = SpData.getTotalMemory()

    /**
     * Returns null for any location not listed. The two UNLIMITED keys map to themselves, so their
     * placement name is the key itself.
     */
    override fun getMaxPlacementOverride(location: String): String? {
        return when (location) {
            "AD_CT_NATIVE" -> "native_chapter_transition"
            "AD_BANNER" -> "banner"
            "AD_CHAPTER_INTER" -> "chapter_inter"
            "AD_CHAPTER_UNLOCK" -> "rewarded_chapter_unlock"
            "AD_CHAPTER_UNLOCK_PROMPT_DAY" -> "rewarded_chapter_unlock_prompt_day"
            "AD_CHAPTER_UNLOCK_DAY" -> "rewarded_chapter_unlock_day"
            "AD_CHAPTER_UNLOCK_CONFIRM_DAY" -> "rewarded_chapter_unlock_confirm_day"
            "AD_CHAPTER_VIP_ONLY_UNLOCK" -> "rewarded_chapter_vip_only_book_unlock"
            "AD_CHAPTER_VIP_ONLY_UNLOCK_DAY" -> "rewarded_chapter_vip_only_unlock"
            "AD_CHAPTER_VIP_ONLY_UNLOCK_PROMPT_DAY" -> "rewarded_chapter_vip_only_unlock_prompt_day"
            "AD_CHAPTER_VIP_ONLY_UNLOCK_CONFIRM_DAY" -> "rewarded_chapter_vip_only_unlock_confirm_day"
            "AD_CHAPTER_UNLOCK_UNLIMITED" -> "AD_CHAPTER_UNLOCK_UNLIMITED"
            "AD_CHAPTER_UNLOCK_UNLIMITED_LAST" -> "AD_CHAPTER_UNLOCK_UNLIMITED_LAST"
            else -> null
        }
    }

    /**
     * Offerwall style values that onOfferwallClosed compares against adStyle to choose a rewards
     * tab.
     */
    companion object {
        private const val FB_SHELF_OFW = "FBShelfOFW"
        private const val FB_MALL_OFW = "FBMallOFW"
        private const val PUSH_OFW = "pushOFW"
    }
}
