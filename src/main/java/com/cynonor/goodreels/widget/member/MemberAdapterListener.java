/*
 * Callbacks for recharge money items, each given the item and its position.
 */
package com.cynonor.goodreels.widget.member;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

public interface MemberAdapterListener {

    void onMoneyItemClick(RechargeMoneyInfo data, int pos);


    void onMoneyItemSelect(RechargeMoneyInfo data, int pos);


}
