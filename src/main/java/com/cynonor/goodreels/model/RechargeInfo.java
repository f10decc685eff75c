/*
 * Describes a recharge page: coin packages and member payment lists, the available payment ways,
 * tracking data, dialog and guide texts, and many display codes. Nearly every field is private
 * with only a getter, so outside this class values change only through reflection or Java
 * serialization; compliancePopup and timeMemberCardPaymentList are the public exceptions. Absent
 * strings, lists and objects read as null, numbers as 0 and flags as false, so callers check lists
 * and nested objects before use. With no explicit serialVersionUID, adding or removing fields
 * changes the computed one, and older Java-serialized copies then fail to load.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class RechargeInfo implements Serializable {
    private int appRechargePageGuide;
    private String buyNowStr;
    private boolean cardThirdPay;
    /**
     * Public with no getter, unlike its private neighbours, so it is read as a field.
     */
    public boolean compliancePopup;
    private DialogModel dialogModel;
    private int emailGuideBonus;
    private int extraBonusRate;
    private String extraBonusRateText;
    private int extraDiscountAmount;
    private String extraDiscountAmountRatio;
    private String extraDiscountAmountText;
    private String extraDiscountAmountTextAll;
    private boolean identical;
    private boolean member;
    private long memberExpireTime;
    private String memberSource;
    private boolean moreOffersButton;
    private String orderDetailStr;
    private int payFlow;
    /**
     * List of payment ways as PayTypeVo entries, whose support flag is the only thing on an entry
     * that callers can change.
     */
    private List<PayTypeVo> payWayList;
    private String paymentMethodStr;
    private String purchaseStr;
    private String qaGuide;
    private String qaMark;
    private int rechargeFailBackButtonStyle;
    private RechargeList rechargeList;
    private List<RechargeMoneyInfo> rechargeMoneyList;
    /**
     * The type name starts in lowercase; use it exactly as written.
     */
    private rechargeStyleBean rechargeStyle;
    /**
     * One of three TracksBean fields, with tracks and thirdTracks, each returned by its own getter
     * and null when absent.
     */
    private com.lib.admanager.model.TracksBean secondTracks;
    private String selectPaymentMethodStr;
    private boolean showThirdPopup;
    private int showType;
    private String subMGuide;
    private SubQaGuideV2 subQaGuideV2;
    private String subscribeNowStr;
    private String subscriptionStr;
    private int thirdPayStyleType;
    private com.lib.admanager.model.TracksBean thirdTracks;
    /**
     * Public with no getter; holds time-member payments apart from rechargeMoneyList.
     */
    public List<RechargeMoneyInfo> timeMemberCardPaymentList;
    private int timeMemberPosition;
    private String topUpDec;
    private com.lib.admanager.model.TracksBean tracks;
    private boolean webPay;
    private boolean webPayImmediate;
    private String webPurchaseStr;
    private String webSubscriptionStr;

    public int getAppRechargePageGuide() {
        return appRechargePageGuide;
    }

    public String getBuyNowStr() {
        return buyNowStr;
    }

    public DialogModel getDialogModel() {
        return dialogModel;
    }

    public int getEmailGuideBonus() {
        return emailGuideBonus;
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

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public String getMemberSource() {
        return memberSource;
    }

    public String getOrderDetailStr() {
        return orderDetailStr;
    }

    public int getPayFlow() {
        return payFlow;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response too.
     */
    public List<PayTypeVo> getPayWayList() {
        return payWayList;
    }

    public String getPaymentMethodStr() {
        return paymentMethodStr;
    }

    public String getPurchaseStr() {
        return purchaseStr;
    }

    public String getQaGuide() {
        return qaGuide;
    }

    public String getQaMark() {
        return qaMark;
    }

    public int getRechargeFailBackButtonStyle() {
        return rechargeFailBackButtonStyle;
    }

    public RechargeList getRechargeList() {
        return rechargeList;
    }

    /**
     * Null when absent, so check before iterating; the list is returned as stored.
     */
    public List<RechargeMoneyInfo> getRechargeMoneyList() {
        return rechargeMoneyList;
    }

    public rechargeStyleBean getRechargeStyle() {
        return rechargeStyle;
    }

    public com.lib.admanager.model.TracksBean getSecondTracks() {
        return secondTracks;
    }

    public String getSelectPaymentMethodStr() {
        return selectPaymentMethodStr;
    }

    public int getShowType() {
        return showType;
    }

    public String getSubMGuide() {
        return subMGuide;
    }

    public SubQaGuideV2 getSubQaGuideV2() {
        return subQaGuideV2;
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

    public com.lib.admanager.model.TracksBean getThirdTracks() {
        return thirdTracks;
    }

    public int getTimeMemberPosition() {
        return timeMemberPosition;
    }

    public String getTopUpDec() {
        return topUpDec;
    }

    public com.lib.admanager.model.TracksBean getTracks() {
        return tracks;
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

    public boolean isIdentical() {
        return identical;
    }

    /**
     * Goes with getMemberExpireTime and getMemberSource; none of the three has a setter, so they
     * change only through reflection or Java serialization.
     */
    public boolean isMember() {
        return member;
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

    /**
     * Separate from isWebPay; the two flags can differ, and each is false when absent.
     */
    public boolean isWebPayImmediate() {
        return webPayImmediate;
    }
}
