/*
 * Shows a short-lived reward banner at the top of an activity. The localized notice prefix is
 * joined with the reward text, and only the reward part is coloured. The view is added just above
 * the visible content and animated down, then back up after a pause. When the exit animation ends,
 * the shared AppConst.inAppNoticeText is cleared. Tapping the text opens the bundle URL through
 * JumpPageUtils and reports the click to Sensors analytics.
 */
package com.cynonor.goodreels.view.animatorView

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.utils.DeviceUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.JumpPageUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

object InAppNotice {
    fun showNotice(activity: Activity, rewardText: String) {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_in_app_notice, null)
        val text = view.findViewById<TextView>(R.id.text)!!
        val noticeText = activity.getString(R.string.str_coin_pack_notice)
        val spannableStringBuilder = SpannableString("$noticeText$rewardText")
        val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#FFC700"))
        // The span covers exactly the appended reward: a 10-character prefix and a 5-character
        // reward give the range 10 to 15. EXCLUSIVE_EXCLUSIVE keeps the span from growing over
        // text inserted at either edge.
        spannableStringBuilder.setSpan(foregroundColorSpan,
            noticeText.length,
            noticeText.length + rewardText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.text = spannableStringBuilder
        val statusBarHeight = DeviceUtils.getStatusBarHeightWhenShow(activity)
        val top = DimensionPixelUtil.dip2px(activity, 10f)
        val height = DimensionPixelUtil.dip2px(activity, 54f)
        // The view starts hidden above the content by its height plus the top gap. It must travel
        // that far plus the status bar height to rest 10dp below the status bar, for example 24 +
        // 10 + 54 = 88 px at density 1.
        val dy = statusBarHeight + top + height

        val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        // The negative margin starts the notice above the content area by its own height plus the
        // gap, so it is off-screen before sliding in.
        layoutParams.topMargin = -(height + top).toInt()
        activity.addContentView(view, layoutParams)
        // Slide the notice in, then slide it back out after a delay
        view.animate().translationY(dy.toFloat()).setDuration(600).withEndAction {
            view.animate().translationY(-dy.toFloat()).setDuration(600).setStartDelay(2000)
                .withEndAction {
                    if (!TextUtils.isEmpty(AppConst.inAppNoticeText)) {
                        AppConst.inAppNoticeText = ""
                    }
                }
                .start()
        }.start()
        text.setOnClickListener {
            // The cast requires the caller to be a BaseActivity; any other Activity throws
            // ClassCastException on tap.
            JumpPageUtils.launchWeb((activity as BaseActivity<*, *>),
                Global.getMyBundleUrl(),
                "notice",
                null)

            SensorsDataAutoTrackHelper.trackViewOnClick(it as View?)
        }
    }
}
