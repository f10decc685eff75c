/*
 * Plain mutable holder with no logic, carrying integer flags and counts that drive the home-page
 * task center entrance.
 */
package com.cynonor.goodreels.model;

public class TaskCenterEntranceInfo {
    public int showRedDot;// 是否有任务奖励(显示小红点)
    public int popupLimitCount;// 首页任务中心的入口弹窗次数
    public int taskRewardNum;// 任务可领取的奖励数
    public int showHomePopup;// 是否需要显示首页弹窗
}
