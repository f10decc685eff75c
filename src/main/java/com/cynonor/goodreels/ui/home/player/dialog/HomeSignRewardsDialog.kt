/*
 * Shows a seven-slot daily sign-in reward popup and reports what the user chooses. setPopup stores
 * the day's bonus, logs a display event and binds up to seven day slots through bindDayItem, which
 * styles each slot by whether it is the day to highlight and whether its reward was given. The
 * close and check-in buttons dismiss the dialog, call the optional HomeSignRewardsListener and log
 * a click event carrying todayBonus, so setPopup should run before any click for the logged bonus
 * to be current.
 */
package com.cynonor.goodreels.ui.home.player.dialog

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.base.BaseDialog
import com.cynonor.goodreels.databinding.ViewHomeSignRewardDialogLayoutBinding
import com.cynonor.goodreels.log.NRTrackLog
import com.cynonor.goodreels.model.DialogActivityModel
import com.cynonor.goodreels.utils.CheckDoubleClick
import com.cynonor.goodreels.utils.TextViewUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HomeSignRewardsDialog(val activity: BaseActivity<*, *>,private val listener: HomeSignRewardsListener?) :
    BaseDialog(activity) {
    val binding: ViewHomeSignRewardDialogLayoutBinding = DataBindingUtil.inflate(
        LayoutInflater.from(activity), R.layout.view_home_sign_reward_dialog_layout, null, true
    )
    /**
     * Bonus from the last accepted popup; it stays 0 if setPopup never got a non-empty popup, and
     * every trackSign call sends it.
     */
    var todayBonus = 0

    init {
        setContentView(binding.root)
    }

    override fun initData() {
    }

    fun setPopup(popup: DialogActivityModel.SignTaskPopup?){
        if (popup==null){
            return
        }
        // An empty record list leaves the title, slots and todayBonus untouched and logs nothing.
        if (popup.signRecords.isEmpty()){
            return
        }
        todayBonus=popup.signTodayBonus
        // The display event sends actionType "1" and clicks send "2"; todayBonus is assigned just
        // above, so this event already carries the new value.
        trackSign("1","")
        TextViewUtils.setText(binding.tvTitle,popup.title)
        // Day to highlight:
        //1.A user has never signed in before  1
        //2.A user has signed in for consecutive days  continuousSignedDays if signed today, else continuousSignedDays+1

        var signNowDayNum =1
        // Example: 3 consecutive days with signToday 0 highlights day 4, with signToday nonzero it
        // stays day 3, and 0 consecutive days gives day 1 whatever signToday is.
        if(popup.continuousSignedDays==0){
            signNowDayNum=1
        }else{
            if (popup.signToday!=0){
                signNowDayNum = popup.continuousSignedDays
            }else{
                signNowDayNum=popup.continuousSignedDays+1
            }
        }

        // Records map to slots by list position, first record to the day 1 slot; records past the
        // seventh fall through the when and are dropped, and with fewer than seven the rest keep
        // their layout defaults.
        var index=0;
        popup.signRecords.forEach {singleDay->
          when(index){
              0->bindDayItem(signNowDayNum,singleDay, binding.tvDay1Title,binding.imgDay1,binding.tvDay1RewardNum,binding.relDay1)
              1->bindDayItem(signNowDayNum,singleDay, binding.tvDay2Title,binding.imgDay2,binding.tvDay2RewardNum,binding.relDay2)
              2->bindDayItem(signNowDayNum,singleDay, binding.tvDay3Title,binding.imgDay3,binding.tvDay3RewardNum,binding.relDay3)
              3->bindDayItem(signNowDayNum,singleDay, binding.tvDay4Title,binding.imgDay4,binding.tvDay4RewardNum,binding.relDay4)
              4->bindDayItem(signNowDayNum,singleDay, binding.tvDay5Title,binding.imgDay5,binding.tvDay5RewardNum,binding.relDay5)
              5->bindDayItem(signNowDayNum,singleDay, binding.tvDay6Title,binding.imgDay6,binding.tvDay6RewardNum,binding.relDay6)
              6->bindDayItem(signNowDayNum,singleDay, binding.tvDay7Title,binding.imgDay7,binding.tvDay7RewardNum,binding.relDay7)
          }
            index++
        }
    }


    /**
     * The highlight is chosen by comparing signDayNum with the record's own dayNum, not its
     * position, and only status 1 counts as awarded for the icon and colours.
     */
    fun bindDayItem(signDayNum:Int,day:DialogActivityModel.SignRecord,dayTitle:TextView,dayIcon:ImageView,rewardNum:TextView,dayLayout:RelativeLayout){

        TextViewUtils.setText(rewardNum,"+${day.bonus}")
        dayTitle.isAllCaps=true
        if (signDayNum==day.dayNum){

            // today
            dayLayout.setBackgroundResource(R.drawable.shape_round_ff2998_6)
            TextViewUtils.setText(dayTitle,context.resources.getString(R.string.str_today_new))
            dayTitle.setTextColor(context.resources.getColor(R.color.color_100_ffffff))
            rewardNum.setTextColor(context.resources.getColor(R.color.color_100_ffffff))
            if (day.status==1){
                //have awarded
                dayIcon.setBackgroundResource(R.drawable.ic_has_sign)
            }else{
                //not award
                dayIcon.setBackgroundResource(R.drawable.ic_sign)
            }
        }else{

            // The number is appended straight after the string, e.g. dayNum 5 adds "5" with no
            // separator added here.
            TextViewUtils.setText(dayTitle,context.resources.getString(R.string.str_day_new)+day.dayNum)

            if (day.status==1){
                //have awarded
                dayIcon.setBackgroundResource(R.drawable.ic_has_sign)
                dayTitle.setTextColor(context.resources.getColor(R.color.color_100_e6ac25))
                rewardNum.setTextColor(context.resources.getColor(R.color.color_100_e6ac25))
                dayLayout.setBackgroundResource(R.drawable.shape_round_b3ffffff_6)
            }else{
                //not award
                dayIcon.setBackgroundResource(R.drawable.ic_sign)
                dayTitle.setTextColor(context.resources.getColor(R.color.color_100_754E03))
                rewardNum.setTextColor(context.resources.getColor(R.color.color_100_59393A))
                dayLayout.setBackgroundResource(R.drawable.shape_round_white_6)
            }

        }
    }



    override fun initView() {
        // Outside taps do not cancel, so the user must use the close or check-in buttons or the
        // back key, each of which calls the listener.
        setCanceledOnTouchOutside(false)
    }

    override fun initListener() {


        binding.imgClose.setOnClickListener{
            // A fast repeat tap returns early but is still reported to the click tracker, skipping
            // dismiss, listener and logging.
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return@setOnClickListener
            }
            // Dismiss first, then notify the listener, then log; causeType "0" marks close here
            // and "1" marks check-in below.
            dismiss()
            listener?.onClose()

            trackSign("2","0")
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        binding.tvCheckIn.setOnClickListener{
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
                return@setOnClickListener
            }
            dismiss()
            listener?.onCheckIn()
            trackSign("2","1")
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    override fun onBackPressed() {
        // The back key only reports onClose and logs no click event.
        listener?.onClose()
    }

    override fun show() {
        super.show()
    }

    /**
     * Sends todayBonus with eventType 1; TaskRewardDialog sends eventType 0 for its events.
     */
    fun trackSign(actionType: String,causeType: String){
        NRTrackLog.logTaskTip(actionType=actionType,causeType=causeType,todayBonus, eventType = 1)
    }

}
