/*
 * Carries member-purchase display data: a set of private text strings exposed only through
 * getters, plus public fields for the payment option, tracking data and two integer style codes.
 * The strings have no setters, so outside this class they change only through reflection or Java
 * serialization, and each is null when absent.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class MineMemberInfo implements Serializable {
    private String buyNowStr;
    public RechargeMoneyInfo memberPaymentVo;
    private String orderDetailStr;
    private String paymentMethodStr;
    private String purchaseStr;
    public com.lib.admanager.model.TracksBean rechargeMemberTracks;
    private String selectPaymentMethodStr;
    /**
     * Public and also returned by getShowType, so a direct write to the field is what the getter
     * later reports.
     */
    public int showType;
    private String subscribeNowStr;
    private String subscriptionStr;
    /**
     * Public with no getter, so callers read the field directly; it is 0 when absent.
     */
    public int thirdPayStyleType;
    private String webPurchaseStr;
    private String webSubscriptionStr;

    public String getBuyNowStr() {
        return buyNowStr;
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

    public String getSelectPaymentMethodStr() {
        return selectPaymentMethodStr;
    }

    public int getShowType() {
        return showType;
    }

    public String getSubscribeNowStr() {
        return subscribeNowStr;
    }

    public String getSubscriptionStr() {
        return subscriptionStr;
    }

    public String getWebPurchaseStr() {
        return webPurchaseStr;
    }

    public String getWebSubscriptionStr() {
        return webSubscriptionStr;
    }
}
