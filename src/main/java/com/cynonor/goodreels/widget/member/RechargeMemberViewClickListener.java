package com.cynonor.goodreels.widget.member;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * Both callbacks pass the item's data together with its position pos.
 */
public interface RechargeMemberViewClickListener {

    void onCardClick(RechargeMoneyInfo rechargeMoneyInfo, int pos);

    // A card selected or shown without a tap (during binding).
    void onCardShow(RechargeMoneyInfo rechargeMoneyInfo, int pos);


}
