/*
 * Every method is abstract, so a host implements all nine, even the steps it ignores. Recharge
 * items arrive with their list position. onRechargeClick passes a status and onThirdPayClick
 * passes a pay style.
 */
package com.cynonor.goodreels.listener.member;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * What the vip-only content panel forwards to its host: the recharge list, the ad unlock, the last
 * page and closing.
 */
public interface VipOnlyUnlockListener {

    void onRechargeListClose();

    void onRechargeClick(RechargeMoneyInfo moneyInfo, int status);

    void onThirdPayClick(RechargeMoneyInfo moneyInfo, int position, int payStyle);

    void onItemSelect(RechargeMoneyInfo moneyInfo, int position);

    void onItemExposure(RechargeMoneyInfo moneyInfo, int position);

    void onAdUnlockClick(int position);

    void onLastPageRechargeClick();

    void onNewProcessScroll();

    void onUnlockClose();
}
