/*
 * Plain mutable holder with no logic, carrying integer flags, counts and a bubble duration for
 * task center startup display.
 */
package com.cynonor.goodreels.model;

public class TaskCenterStartInfo {

    public int showRedDot; // 是否显示任务中心红点
    public int taskRewardNum; // 待领取奖励数量
    public int showBubble; // 是否显示冒泡文案
    public int showFloatWindow; // 是否显示任务中心悬浮框
    public int bubbleRemainSec; // 冒泡文案倒计时（展示时长）

}
