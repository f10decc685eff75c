/*
 * Carries the options for a payment list pop-up: discount and bonus figures, label strings,
 * time-member payment options and display codes. Fields mix public ones read directly with private
 * ones read only through getters; the private ones have no setters, so outside the class they
 * change only through reflection or Java serialization. Absent strings and lists read as null,
 * numbers as 0 and flags as false.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class PayListPopResponse implements Serializable {
    public int appRechargePageGuide;
    private String buyNowStr;
    private boolean cardThirdPay;
    private int extraBonusRate;
    private String extraBonusRateText;
    private int extraDiscountAmount;
    private String extraDiscountAmountRatio;
    private String extraDiscountAmountText;
    private String extraDiscountAmountTextAll;
    public String extraGiftBonus;
    public int mainstreamCurrency;
    /**
     * Public with no getter, like showMore, so callers read it as a field.
     */
    public boolean moreOffersButton;
    private String orderDetailStr;
    private String paymentMethodStr;
    private String purchaseStr;
    public int rechargeFailBackButtonStyle;
    private String selectPaymentMethodStr;
    public boolean showMore;
    public int showPlayerMemberEntrance;
    /**
     * Public yet also returned by isShowThirdPopup, so both routes see the same value.
     */
    public boolean showThirdPopup;
    public SubQaGuideV2 subQaGuideV2;
    private String subscribeNowStr;
    private String subscriptionStr;
    public int thirdPayStyleType;
    private List<RechargeMoneyInfo> timeMemberPayments;
    public int timeMemberPosition;
    private boolean webPay;
    private String webPurchaseStr;
    private String webSubscriptionStr;

    public String getBuyNowStr() {
        return buyNowStr;
    }

    public int getExtraBonusRate() {
        return extraBonusRate;
    }

    public String getExtraBonusRateText() {
        return extraBonusRateText;
    }

    public int getExtraDiscountAmount() {
        return extraDiscountAmount;
    }

    public String getExtraDiscountAmountRatio() {
        return extraDiscountAmountRatio;
    }

    public String getExtraDiscountAmountText() {
        return extraDiscountAmountText;
    }

    public String getExtraDiscountAmountTextAll() {
        return extraDiscountAmountTextAll;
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

    public String getSubscribeNowStr() {
        return subscribeNowStr;
    }

    public String getSubscriptionStr() {
        return subscriptionStr;
    }

    /**
     * Returns the stored list itself, not a copy; it is null when the response holds no
     * time-member options.
     */
    public List<RechargeMoneyInfo> getTimeMemberPayments() {
        return timeMemberPayments;
    }

    /**
     * Named getWebPay rather than isWebPay, unlike isCardThirdPay in the same class, so callers
     * must use this exact name.
     */
    public boolean getWebPay() {
        return webPay;
    }

    public String getWebPurchaseStr() {
        return webPurchaseStr;
    }

    public String getWebSubscriptionStr() {
        return webSubscriptionStr;
    }

    public boolean isCardThirdPay() {
        return cardThirdPay;
    }

    public boolean isShowThirdPopup() {
        return showThirdPopup;
    }
}
