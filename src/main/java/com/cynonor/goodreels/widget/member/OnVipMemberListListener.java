/*
 * A host implements this to receive the list's events. Each event but onClose carries the
 * RechargeMoneyInfo of the card it concerns, and three also carry an int position.
 */
package com.cynonor.goodreels.widget.member;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * Events of the VIP member list (VipRechargeListView): close, a tap on a card's image (recharge),
 * the pay button (third-party pay, with the tab and the list's member position), a card selected,
 * and a card shown.
 */
public interface OnVipMemberListListener {

    void onClose();

    void onRechargeClick(RechargeMoneyInfo moneyInfo, int status);

    void onThirdPayClick(RechargeMoneyInfo moneyInfo, int position, int payStyle);

    void onItemSelect(RechargeMoneyInfo moneyInfo, int position);

    void onItemExposure(RechargeMoneyInfo moneyInfo, int position);
}
