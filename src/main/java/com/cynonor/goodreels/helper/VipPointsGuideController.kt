/*
 * Decides whether a VIP member-benefit popup may show, using the server-supplied memberBenefitPop,
 * a feature flag, VIP status and the stored daily and weekly display history. evaluateShowPopup
 * combines these checks and caches the result for getShouldShowPopup. recordGuideShown must be
 * called after each display so that canShowTodayGuide sees the new timestamp and the updated
 * weekly count.
 */
package com.cynonor.goodreels.helper

import com.cynonor.goodreels.AppConst
import com.cynonor.goodreels.model.BootStrpModel
import com.cynonor.goodreels.utils.LogUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.utils.TimeUtils

object VipPointsGuideController {
    /**
     * Stays null until evaluateShowPopup runs, so getShouldShowPopup returns false before the
     * first evaluation.
     */
    private var shouldShowPopup: Boolean? = null

    var memberBenefitPop: BootStrpModel.MemberBenefitPop? = null

    /**
     * 判断是否为弹框样式一
     */
    fun isPopStyleOne(): Boolean {
        return memberBenefitPop?.isPopFlag == true && memberBenefitPop?.popStyle == 1
    }

    /**
     * 判断是否为弹框样式二
     */
    fun isPopStyleTwo(): Boolean {
        return memberBenefitPop?.isPopFlag == true && memberBenefitPop?.popStyle == 2
    }

    /**
     * 判断是否为弹框样式三
     */
    fun isPopStyleThree(): Boolean {
        return memberBenefitPop?.isPopFlag == true && memberBenefitPop?.popStyle == 3
    }

    /**
     * 判断是否有任何弹框样式可以显示
     */
    fun isAnyPopStyle(): Boolean {
        return isPopStyleOne() || isPopStyleTwo() || isPopStyleThree()
    }

    /**
     * 同步评估是否应该显示弹框
     */
    fun evaluateShowPopup(): Boolean {
        if (LogUtils.isDebuggable()) {
            LogUtils.d(
                "canShowPopup: ${AppConst.isNewMemberCenterEnabled()}," +
                        "${memberBenefitPop?.signToday == 0}, ${SpData.getVipStatus()}, ${VipPointsGuideController.canShowTodayGuide()}"
            )
        }
        // The && chain short-circuits, so canShowTodayGuide, which may reset the stored weekly
        // count, runs only after the flag, isShowPop and VIP status checks pass.
        val signPopAllow = (AppConst.isNewMemberCenterEnabled()
                && memberBenefitPop?.isShowPop == true
                && SpData.getVipStatus()
                && canShowTodayGuide()
                && hasRequiredPopText())

        shouldShowPopup = signPopAllow
        return getShouldShowPopup()
    }

    /**
     * 获取当前是否应该显示弹框
     */
    fun getShouldShowPopup(): Boolean {
        return shouldShowPopup ?: false
    }

    /**
     * 记录本次弹框已显示，更新SP数据
     */
    fun recordGuideShown() {
        val now = System.currentTimeMillis()
        val count = SpData.getVipPointsGuideShowTimes()
        val lastTs = SpData.getLastVipPointsGuideShowTs()

        val sameWeek = TimeUtils.isSameWeek(now, lastTs)
        // With two displays already this week the count becomes 3; if the last display fell in an
        // earlier week, the count restarts at 1.
        val newCount = if (sameWeek) count + 1 else 1

        SpData.setVipPointsGuideShowTimes(newCount)
        SpData.setLastVipPointsGuideShowTs(now)
    }

    /**
     * Allows at most one display per day and three per week: after displays on three different
     * days of one week, a fourth day gets false. In a new week it returns true and writes a count
     * of 0.
     */
    fun canShowTodayGuide(): Boolean {
        // 上次显示时间和次数
        val lastTs = SpData.getLastVipPointsGuideShowTs()
        val showTimes = SpData.getVipPointsGuideShowTimes()

        val now = System.currentTimeMillis()

        // 1. 判断今天是否已显示过
        if (TimeUtils.isSameDay(now, lastTs)) {
            return false
        }

        // 2. 判断是否同一周
        if (!TimeUtils.isSameWeek(now, lastTs)) {
            // 新的一周，重置计数
            SpData.setVipPointsGuideShowTimes(0)
            return true
        }

        // 3. 同一周内，次数是否已达三次
        return showTimes < 3
    }

    /**
     * 检查弹框所需的文本字段是否都存在且不为空
     */
    fun hasRequiredPopText(): Boolean {
        val pop = memberBenefitPop ?: return false
        return !pop.button.isNullOrEmpty() &&
                !pop.content.isNullOrEmpty() &&
                !pop.title.isNullOrEmpty()
    }
}
