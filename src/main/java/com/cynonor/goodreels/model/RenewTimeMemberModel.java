/*
 * Holds offer display data: price and discount strings, a nested MemberDiscountPopModel, pop-up
 * texts and flags. Private fields are read through getters, while hasDiscount, showType,
 * subscriptionExpiryStatus and the pop texts are public and read or written directly;
 * setMemberPosition is the only setter.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class RenewTimeMemberModel implements Serializable {
    /**
     * Prices are kept as strings, so this class does no arithmetic or formatting on them.
     */
    private String discountPrice;
    private String discountTitle;
    private MemberDiscountPopModel dynamicEffectPopVo;
    private String formattedPriceReal;
    public boolean hasDiscount;
    private String memberDiscountTip;
    private int memberPosition;
    private int memberSource;
    public String noDisturbingDesc;
    public String popBtn;
    public String popBtnDesc;
    public String popSubTitle;
    public String popTitle;
    private boolean renewTimeMember;
    private String showRealDiscountPrice;
    public int showType;
    public int subscriptionExpiryStatus;
    private String title;

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public MemberDiscountPopModel getDynamicEffectPopVo() {
        return dynamicEffectPopVo;
    }

    public String getFormattedPriceReal() {
        return formattedPriceReal;
    }

    public String getMemberDiscountTip() {
        return memberDiscountTip;
    }

    public int getMemberSource() {
        return memberSource;
    }

    public String getShowRealDiscountPrice() {
        return showRealDiscountPrice;
    }

    public String getTitle() {
        return title;
    }

    /**
     * False until filled, since nothing in this class sets it.
     */
    public boolean isRenewTimeMember() {
        return renewTimeMember;
    }

    public void setMemberPosition(int memberPosition) {
        this.memberPosition = memberPosition;
    }
}
