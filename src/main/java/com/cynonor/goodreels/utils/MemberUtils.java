package com.cynonor.goodreels.utils;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * Member (VIP) card constants and small lookups shared by the recharge and member screens.
 */
public class MemberUtils {

    /**
     * The member_source of a purchase report: the card's own position when set, else 0.
     */
    public static int getPointMember(RechargeMoneyInfo moneyInfo) {
        return moneyInfo == null ? 0 : moneyInfo.memberPosition;
    }
}
