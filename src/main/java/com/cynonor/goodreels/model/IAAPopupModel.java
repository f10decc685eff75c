/*
 * Offers two RechargeMoneyInfo cards for a popup, a member card and an original card, either of
 * which may be null when absent.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class IAAPopupModel implements Serializable {
    private RechargeMoneyInfo memberCard;
    private RechargeMoneyInfo originalCard;

    public RechargeMoneyInfo getMemberCard() {
        return memberCard;
    }

    public RechargeMoneyInfo getOriginalCard() {
        return originalCard;
    }
}
