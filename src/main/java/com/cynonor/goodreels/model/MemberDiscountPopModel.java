/*
 * Content for a member discount popup: title, discount suffix and tip, limited-time text, saving
 * and subscribe-button labels, a payment option, a pay type, a web-price flag and a style code.
 * All fields are read through getters and none can be set.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class MemberDiscountPopModel implements Serializable {
    private String discountSuffix;
    private String limitedTime;
    /**
     * Null when the popup carries no payment option, and getMemberPaymentVo returns it unchecked.
     */
    private RechargeMoneyInfo memberPaymentVo;
    private int payType;
    private boolean showWebPrice;
    private String title;
    // Member coupon pop: 2 is the claim dialog, others the watching dialog.
    private int style;
    private String discountTip;
    /**
     * Kept as a String, so callers treat it as text rather than as a flag or number.
     */
    private String showSaveDisCount;
    private String subscribeButton;

    public int getStyle() {
        return style;
    }

    public String getDiscountTip() {
        return discountTip;
    }

    public String getShowSaveDisCount() {
        return showSaveDisCount;
    }

    public String getSubscribeButton() {
        return subscribeButton;
    }

    public String getDiscountSuffix() {
        return discountSuffix;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public RechargeMoneyInfo getMemberPaymentVo() {
        return memberPaymentVo;
    }

    public int getPayType() {
        return payType;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowWebPrice() {
        return showWebPrice;
    }
}
