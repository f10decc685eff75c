/*
 * Shows a reward popup with a bonus amount and an earn action, reporting the user's choice to an
 * optional TaskRewardListener. setEarnBonus sets the shown amount and earnBonus, show logs a
 * display event, and the close and earn clicks dismiss, notify the listener and log a click event,
 * all carrying earnBonus, so setEarnBonus should be called before show.
 */
package com.cynonor.goodreels.ui.home.player.dialog

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseDialog
import com.cynonor.goodreels.databinding.ViewTaskRewardDialogLayoutBinding
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.TextViewUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class TaskRewardDialog(val activity: BaseActivity<*, *>,private val listener: TaskRewardListener?) :
    BaseDialog(activity) {
    val binding: ViewTaskRewardDialogLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(activity), R.layout.view_task_reward_dialog_layout, null, true
    )
    /**
     * Stays 0 until setEarnBonus gets a non-null value; every trackReward call sends it.
     */
    var earnBonus = 0

    init {
        setContentView(binding.root)
    }


    private fun trackReward(actionType: String,causeType: String){
        NRTrackLog.logTaskTip(actionType=actionType,causeType=causeType,earnBonus, eventType = 0)
    }

    override fun initData() {


    }

    override fun initView() {
        setCanceledOnTouchOutside(false)
    }

    override fun initListener() {


        binding.imgClose.setOnClickListener{
            // Fast repeat taps still reach the click tracker but skip dismiss, listener and
            // logging; causeType "0" marks close and "1" marks earn.
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return@setOnClickListener
            }
            dismiss()
            listener?.onClose()
            trackReward("2","0")
            SensorsDataAutoTrackHelper.trackViewOnClick(it);

        }
        binding.contentEarn.setOnClickListener{
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return@setOnClickListener
            }
            dismiss()
            listener?.onEarnClick()
            trackReward("2","1")
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    /**
     * The back key only reports onClose and logs no click event.
     */
    override fun onBackPressed() {
        listener?.onClose()
    }

    /**
     * Null leaves both earnBonus and the text unchanged, e.g. a prior 20 stays shown and logged.
     */
    fun setEarnBonus(integer: Int?) {
        if (integer != null){
            earnBonus =integer
            TextViewUtils.setText(binding.tvEarnBonus,earnBonus.toString())
        }

    }

    override fun show() {
        super.show()
        // Logged after super.show with whatever earnBonus holds at that moment.
        trackReward("1","")
    }
}
