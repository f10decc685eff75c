/*
 * Read-only serializable bundle of texts and switches for a VIP or book payment list. It holds
 * display strings for purchase, subscription and their web variants, two style ints, flags for web
 * pay, a third popup and a more-offers button, and a member discount popup model. Every getter
 * returns the stored value unchanged. With no setters in the class, the fields stay null, 0 or
 * false unless filled from outside.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class VipBookPayListInfo implements Serializable {
    private String buyNowStr;
    private MemberDiscountPopModel memberDiscountPopVo;
    private boolean moreOffersButton;
    private String orderDetailStr;
    private String paymentMethodStr;
    private String purchaseStr;
    private int rechargeFailBackButtonStyle;
    private String selectPaymentMethodStr;
    private boolean showThirdPopup;
    private String subscribeNowStr;
    private String subscriptionStr;
    private int thirdPayStyleType;
    /**
     * webPay sits alongside both the in-app and the web strings; the class itself never chooses
     * between them.
     */
    private boolean webPay;
    private String webPurchaseStr;
    private String webSubscriptionStr;

    public String getBuyNowStr() {
        return buyNowStr;
    }

    public MemberDiscountPopModel getMemberDiscountPopVo() {
        return memberDiscountPopVo;
    }

    public String getOrderDetailStr() {
        return orderDetailStr;
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public String getPurchaseStr() {
        return purchaseStr;
    }

    public int getRechargeFailBackButtonStyle() {
        return rechargeFailBackButtonStyle;
    }

    public String getSelectPaymentMethodStr() {
        return selectPaymentMethodStr;
    }

    public String getSubscribeNowStr() {
        return subscribeNowStr;
    }

    public String getSubscriptionStr() {
        return subscriptionStr;
    }

    public int getThirdPayStyleType() {
        return thirdPayStyleType;
    }

    public String getWebPurchaseStr() {
        return webPurchaseStr;
    }

    public String getWebSubscriptionStr() {
        return webSubscriptionStr;
    }

    public boolean isMoreOffersButton() {
        return moreOffersButton;
    }

    public boolean isShowThirdPopup() {
        return showThirdPopup;
    }

    public boolean isWebPay() {
        return webPay;
    }
}
