/*
 * Shows an episode-update prompt that outside touches cannot close, with a five-second countdown
 * on its remind button. The timer ticks once a second to refresh the button label, and when it
 * finishes the dialog closes as declined. The close icon, back press and timeout all go through
 * closeWithResult(false), and the button goes through closeWithResult(true). A one-shot flag means
 * the listener hears the outcome at most once, whichever happens first.
 */
package com.cynonor.goodreels.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseDialog
import com.cynonor.goodreels.databinding.DialogSerialEndGuideBinding

class SerialEndGuideDialog(
    context: Context,
    private val episodeNumber: Int,
    private val listener: SerialEndGuideListener
) : BaseDialog(context) {

    private val timeoutMillis = 5000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by the first closeWithResult call, so later clicks or a late timer finish are ignored.
     */
    private var actionHandled = false
    lateinit var binding: DialogSerialEndGuideBinding

    init {
        binding = DialogSerialEndGuideBinding.inflate(LayoutInflater.from(context))
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)
    }

    /**
     * Cancelling here also stops the timer when the dialog is dismissed directly, a path that does
     * not notify the listener.
     */
    override fun dismiss() {
        cancelCountdown()
        super.dismiss()
    }

    override fun initData() {
        countDownTimer = object : CountDownTimer(timeoutMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds, so 4980 ms shows 5 and 3001 ms shows 4, where plain
                // division would show 4 and 3.
                updateCountdownText((millisUntilFinished + 999L) / 1000L)
            }

            override fun onFinish() {
                closeWithResult(false)
            }
        }.start()
    }

    override fun initView() {
        val updateText = context.getString(R.string.str_updated_to_ep, episodeNumber.toString())
        val guideText = context.getString(R.string.str_serial_history_guide)
        binding.tvContent.text = "$updateText. $guideText"
        // Shows the full 5s before the first tick arrives.
        updateCountdownText(timeoutMillis / 1000)
    }

    override fun initListener() {
        binding.ivClose.setOnClickListener {
            closeWithResult(false)
        }
        binding.tvButton.setOnClickListener {
            closeWithResult(true)
        }
    }

    override fun onBackPressed() {
        closeWithResult(false)
    }

    fun updateCountdownText(seconds: Long) {
        val remindMeString = context.getString(R.string.str_serial_episode_remind_me)
        binding.tvButton.text = "$remindMeString (${seconds}s)"
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun closeWithResult(remindMe: Boolean) {
        if (actionHandled) return
        actionHandled = true
        // Stops further ticks and the pending finish before the dialog goes away.
        cancelCountdown()
        if (remindMe) {
            listener.onRemindMe()
        }
        // onRemindMe, when chosen, runs before dismiss, and onDismissed runs after it.
        dismiss()
        listener.onDismissed()
    }
}
