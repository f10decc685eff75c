/*
 * Plain data holder for a limited-time recharge offer popup. It adds title, bonus text, countdown
 * and tracking fields to the recharge money info it inherits. It has no logic: each getter returns
 * its field and each setter overwrites it without checks, so nulls pass straight through.
 * ActiveRechargeDialog.bindData reads the title, bonus percent, suffix title and countdown text
 * from it, together with the inherited coins, bonus and discounted price.
 */
package com.cynonor.goodreels.model;

import com.lib.admanager.model.TracksBean;

public class HoldActivityWindowVo extends RechargeMoneyInfo {

    /**
     * 活动弹窗ID
     */
    private String activityPopId;

    /**
     * 活动标题
     */
    private String activityTitle;

    /**
     * 赠送率
     */
    private String bonusPercent;

    /**
     * 赠送副标题
     */
    private String bonusSuffixTitle;

    /**
     * 活动限时时间
     */
    private long limitedTime;

    /**
     * 倒计时描述
     */
    private String limitedTimeDesc;

    /**
     * 展示风格
     */
    private int showType;

    /**
     * 埋点信息
     */
    private TracksBean tracks;

    public String getActivityPopId() {
        return activityPopId;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    /**
     * Kept as a string, so any percent sign or other formatting must already be in the value;
     * bindData shows it as given.
     */
    public String getBonusPercent() {
        return bonusPercent;
    }

    public String getBonusSuffixTitle() {
        return bonusSuffixTitle;
    }

    /**
     * ActiveRechargeDialog does not read this raw number; it shows limitedTimeDesc instead.
     */
    public long getLimitedTime() {
        return limitedTime;
    }

    public String getLimitedTimeDesc() {
        return limitedTimeDesc;
    }

    public int getShowType() {
        return showType;
    }

    public TracksBean getTracks() {
        return tracks;
    }

    public void setActivityPopId(String activityPopId) {
        this.activityPopId = activityPopId;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setBonusPercent(String bonusPercent) {
        this.bonusPercent = bonusPercent;
    }

    public void setBonusSuffixTitle(String bonusSuffixTitle) {
        this.bonusSuffixTitle = bonusSuffixTitle;
    }

    public void setLimitedTime(long limitedTime) {
        this.limitedTime = limitedTime;
    }

    public void setLimitedTimeDesc(String limitedTimeDesc) {
        this.limitedTimeDesc = limitedTimeDesc;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setTracks(TracksBean tracks) {
        this.tracks = tracks;
    }
}
