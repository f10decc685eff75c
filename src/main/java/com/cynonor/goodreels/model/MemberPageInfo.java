/*
 * Read-only content for a membership page: a banner section, benefit title and list, rolling user
 * infos, and time-based RechargeMoneyInfo payment options. It also carries button and label
 * strings, a Q&A guide, recharge tracking, and flags and style codes for layout choices. Every
 * field has a getter and none has a setter.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class MemberPageInfo implements Serializable {
    private SectionInfo bannerColumn;
    private String benefitTitle;
    private List<BasicMemberListModel> benefits;
    private String buyNowStr;
    /**
     * identical, webPay, moreOffersButton and showThirdPopup are primitives that default to false
     * when absent.
     */
    private boolean identical;
    private String orderDetailStr;
    private String paymentMethodStr;
    private String purchaseStr;
    /**
     * Written fully qualified from com.lib.admanager.model. Like SectionInfo, SubQaGuideV2 and the
     * list element types, it must be Serializable for Java serialization of this page to succeed.
     */
    private com.lib.admanager.model.TracksBean rechargeMemberTracks;
    private List<MemberUserInfo> rollingInfos;
    private String selectPaymentMethodStr;
    /**
     * showType, thirdPayStyleType and rechargeFailBackButtonStyle are int codes that read as 0
     * when the page did not carry them.
     */
    private int showType;
    private SubQaGuideV2 subQaGuideV2;
    private String subscribeNowStr;
    private String subscriptionStr;
    private int thirdPayStyleType;
    /**
     * Returned as the stored list, which is null if never populated, so callers check before
     * picking an option.
     */
    private List<RechargeMoneyInfo> timeMemberPaymentList;
    private boolean webPay;
    private String webPurchaseStr;
    private String webSubscriptionStr;
    private boolean moreOffersButton;
    private boolean showThirdPopup;
    private int rechargeFailBackButtonStyle;
    /**
     * A String like the label fields, not a number, so any arithmetic needs parsing first.
     */
    private String extraGiftBonus;

    public SectionInfo getBannerColumn() {
        return bannerColumn;
    }

    public String getBenefitTitle() {
        return benefitTitle;
    }

    public List<BasicMemberListModel> getBenefits() {
        return benefits;
    }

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

    public com.lib.admanager.model.TracksBean getRechargeMemberTracks() {
        return rechargeMemberTracks;
    }

    public List<MemberUserInfo> getRollingInfos() {
        return rollingInfos;
    }

    public String getSelectPaymentMethodStr() {
        return selectPaymentMethodStr;
    }

    public int getShowType() {
        return showType;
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

    public List<RechargeMoneyInfo> getTimeMemberPaymentList() {
        return timeMemberPaymentList;
    }

    public String getWebPurchaseStr() {
        return webPurchaseStr;
    }

    public String getWebSubscriptionStr() {
        return webSubscriptionStr;
    }

    public boolean isIdentical() {
        return identical;
    }

    public boolean isWebPay() {
        return webPay;
    }

    public boolean isMoreOffersButton() {
        return moreOffersButton;
    }

    public boolean isShowThirdPopup() {
        return showThirdPopup;
    }

    public int getRechargeFailBackButtonStyle() {
        return rechargeFailBackButtonStyle;
    }

    public String getExtraGiftBonus() {
        return extraGiftBonus;
    }
}
