package com.cynonor.goodreels.widget.member;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * Both callbacks pass the item's data together with its position pos.
 */
public interface RechargeMemberViewClickListener {

    void onMemberViewClick(RechargeMoneyInfo rechargeMoneyInfo, int pos);

    void onMemberViewBuy(RechargeMoneyInfo rechargeMoneyInfo, int pos);


}
