/*
 * Shows a dialog that sends the user to the sign-in page and reports its exposure, button click
 * and dismissal to tracking, tagged with the caller's logData pair. Each show also adds one to the
 * per-day show count kept in SpData. The sign button opens the sign page, dismisses the dialog,
 * and notifies both the listener and the hosting VideoPlayerActivity. The close button and a back
 * press notify only the listener.
 */
package com.cynonor.goodreels.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseDialog
import com.cynonor.goodreels.databinding.DialogGoSignInBinding
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.ui.home.VideoPlayerActivity
import com.cynonor.goodreels.utils.AnimatorUtils
import com.cynonor.goodreels.utils.DimensionPixelUtil
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.StringUtil

class GoSignInDialog(
    context: Context, private val logData: Pair<String, String>,
    private val listener: GoSignInDialogListener?
) :
    BaseDialog(context) {
    private var binding: DialogGoSignInBinding


    /**
     * Maps the event to its code (Exposure 1, ClickBtn 2, Dismiss 3) and forwards both logData
     * parts unchanged.
     */
    private fun trackLog(logType: GoSignInLogType) {
        when (logType) {
            GoSignInLogType.Exposure -> {
                NRTrackLog.qdydtcLog("1", logData.first, logData.second)
            }
            GoSignInLogType.ClickBtn -> {
                NRTrackLog.qdydtcLog("2", logData.first, logData.second)
            }
            GoSignInLogType.Dismiss -> {
                NRTrackLog.qdydtcLog("3", logData.first, logData.second)
            }
        }
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_go_sign_in, null, false
        )
        setContentView(binding.root)
    }

    override fun initData() {
        startBtnAnimation()
    }

    fun startBtnAnimation() {
        AnimatorUtils.setScaleAnimator(binding.clBtn, 600, -1, 1.1f, 1.1f)
    }

    override fun initView() {
        val bonusStr = context.getString(R.string.str_free_bonus)
        val availableStr = context.getString(R.string.str_available)
        val spannableString = StringUtil.getHighlightTxt(
            "$bonusStr $availableStr", bonusStr,
            R.color.color_100_FE3355
        )
        binding.tvTitle.text = spannableString
        // Runs after layout, when lineCount is known; one line gets a 68dp top margin, two lines
        // get 60dp, and any other count keeps the existing margin.
        binding.tvTitle.post {
            val layoutParams = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
            // Adjust the title's top margin to its line count
            when (binding.tvTitle.lineCount) {
                1 -> layoutParams.topMargin = DimensionPixelUtil.dip2px(context, 68)
                2 -> layoutParams.topMargin = DimensionPixelUtil.dip2px(context, 60)
            }
            binding.tvTitle.layoutParams = layoutParams
        }
    }


    /**
     * Every dismissal logs Dismiss, including the one after the sign button, so a sign click
     * records ClickBtn then Dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        trackLog(GoSignInLogType.Dismiss)
    }


    override fun initListener() {
        binding.clBtn.setOnClickListener {
            // Both casts require the dialog's context to be a VideoPlayerActivity that is also a
            // BaseActivity; otherwise the click throws ClassCastException.
            JumpPageUtils.launchSignPage(context as BaseActivity<*, *>, "ydq")
            trackLog(GoSignInLogType.ClickBtn)
            dismiss()
            listener?.onSignClick()
            (context as VideoPlayerActivity).onGoSignIn()
        }

        binding.ivClose.setOnClickListener {
            dismiss()
            listener?.close()
        }

    }

    /**
     * Runs the base back handling first, then tells the listener close, the same callback the
     * close button sends.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        listener?.close()
    }

    override fun show() {
        super.show()
        SpData.setSignInDialogShowCountPerDay(SpData.getSignInDialogShowCountPerDay() + 1)
        trackLog(GoSignInLogType.Exposure)

    }

    enum class GoSignInLogType {
        Exposure, // 曝光
        ClickBtn, // 点击按钮
        Dismiss // 关闭
    }
}
