/*
 * Describes one purchasable recharge or membership item: ids, coin and bonus amounts, prices and
 * discounts as both numbers and display strings, member-card texts and style codes, supported pay
 * types and selection state. Most fields are private with getters, and a subset also has setters
 * so the item can be tagged after it is loaded, for example with an id, book, activity, selection
 * or web-pay choice. A few fields, dayType, giftRate, haveExposure, memberPosition and showStyle,
 * are public and have no getter, so they are read as fields. getRechargeGift is the only method
 * that derives a value; every other member returns or stores a field unchanged.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class RechargeMoneyInfo implements Serializable {
    private String activityId;
    private int baseDiscount;
    /**
     * Null when absent; getBenefits returns this same list, not a copy.
     */
    private List<BenefitsModel> benefits;
    private int bonus;
    private String bookId;
    private int buyCoins;
    private int coins;
    /**
     * Private with a getter here, separate from the public compliancePopup field on RechargeInfo;
     * the two values are not linked.
     */
    private boolean compliancePopup;
    private String consumeRefId;
    private int customSetType;
    /**
     * Public with no accessors, like giftRate and showStyle below, so it is read as a field and is
     * 0 when absent.
     */
    public int dayType;
    private String descr;
    private boolean discountCard;
    private String discountDescr;
    private String discountPrice;
    private int discountRateTemp;
    private String discountTitle;
    private int discountType;
    private String displayGroup3DailyPrice;
    private String displayGroup3DailyPriceOrigin;
    private String dunit;
    /**
     * Nested pop-up model, null when absent; getDynamicEffectPopVo returns it as stored.
     */
    private MemberDiscountPopModel dynamicEffectPopVo;
    private String extParams;
    private int extraDiscountAmount;
    private String extraDiscountAmountRatio;
    private String extraDiscountAmountSymbol;
    /**
     * getRechargeGift only checks whether this is above 0; the amount itself is returned by
     * getExtraGiftBonus.
     */
    private int extraGiftBonus;
    private String formattedPriceReal;
    private boolean freeCard;
    public int giftRate;
    private String group3ThirdPayEveryWeekPrice;
    /**
     * Public with no accessor, so it is written and read as a field; false until set.
     */
    public boolean haveExposure;
    private String id;
    private int inAppDiscountPercent;
    private String inAppSaveMoney;
    private String memberCardBadgeText;
    private String memberCardCtaText;
    private String memberCardDiscountBadgeText;
    private String memberCardFreeBadgeText;
    private int memberCardIconType;
    private int memberCardStyle;
    private String memberCorner;
    private boolean memberDiscountCard;
    private boolean memberDiscountCardForPlayerCard;
    private boolean memberDiscountPopFlag;
    private String memberDiscountTip;
    private boolean memberNewStyleCard;
    /**
     * Public and also written by setMemberPosition, so both routes change the same value; there is
     * no getter.
     */
    public int memberPosition;
    private String memberRenewTip;
    private int memberShowStyle;
    /**
     * Has a setter but no getter, so once set it is read only through reflection or Java
     * serialization.
     */
    private int memberSource;
    /**
     * One of three independent flags with memberTestTwoCard and memberTestThreeCard, each read
     * through its own getter with no setter; nothing here stops more than one being true.
     */
    private boolean memberTestOneCard;
    private boolean memberTestThreeCard;
    private boolean memberTestTwoCard;
    private String moneyName;
    private String name;
    private boolean newStyle;
    private boolean payDiscountCard;
    private String productId;
    private String rechargeMemberType;
    private boolean renewTimeMember;
    private boolean replaceNotShowCoupon;
    /**
     * Has both a getter and a setter so it can be toggled after the item is loaded; false by
     * default.
     */
    private boolean select;
    private int showDynamicEffect;
    private String showRealDiscountPrice;
    public int showStyle;
    private String showWebPayType;
    private boolean startWebPayAnimator;
    private boolean subItem;
    /**
     * Null when absent; getSupportPayTypeIds returns the stored list itself.
     */
    private List<String> supportPayTypeIds;
    private String thirdDiscountStr;
    private int thirdPayDiscountPercent;
    private String thirdPaySaveMoney;
    private int thirdPayStyle;
    private String title;
    private String usedThirdDiscountStr;
    private int webDiscountPercent;
    private int webDiscountType;
    private String webLocalFinalDiscountPrice;
    private String webLocalMoney;
    /**
     * Settable through setWebPay, so the flag can change after the item is loaded; false by
     * default.
     */
    private boolean webPay;

    public String getActivityId() {
        return activityId;
    }

    public int getBaseDiscount() {
        return baseDiscount;
    }

    public List<BenefitsModel> getBenefits() {
        return benefits;
    }

    public int getBonus() {
        return bonus;
    }

    public String getBookId() {
        return bookId;
    }

    public int getBuyCoins() {
        return buyCoins;
    }

    public int getCoins() {
        return coins;
    }

    public String getConsumeRefId() {
        return consumeRefId;
    }

    public int getCustomSetType() {
        return customSetType;
    }

    public String getDescr() {
        return descr;
    }

    public String getDiscountDescr() {
        return discountDescr;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public int getDiscountRateTemp() {
        return discountRateTemp;
    }

    public String getDiscountTitle() {
        return discountTitle;
    }

    public int getDiscountType() {
        return discountType;
    }

    public String getDisplayGroup3DailyPrice() {
        return displayGroup3DailyPrice;
    }

    public String getDisplayGroup3DailyPriceOrigin() {
        return displayGroup3DailyPriceOrigin;
    }

    public String getDunit() {
        return dunit;
    }

    public MemberDiscountPopModel getDynamicEffectPopVo() {
        return dynamicEffectPopVo;
    }

    public String getExtParams() {
        return extParams;
    }

    public int getExtraDiscountAmount() {
        return extraDiscountAmount;
    }

    public String getExtraDiscountAmountRatio() {
        return extraDiscountAmountRatio;
    }

    public String getExtraDiscountAmountSymbol() {
        return extraDiscountAmountSymbol;
    }

    public int getExtraGiftBonus() {
        return extraGiftBonus;
    }

    public String getFormattedPriceReal() {
        return formattedPriceReal;
    }

    public String getGroup3ThirdPayEveryWeekPrice() {
        return group3ThirdPayEveryWeekPrice;
    }

    public String getId() {
        return id;
    }

    public int getInAppDiscountPercent() {
        return inAppDiscountPercent;
    }

    public String getInAppSaveMoney() {
        return inAppSaveMoney;
    }

    public String getMemberCardBadgeText() {
        return memberCardBadgeText;
    }

    public String getMemberCardCtaText() {
        return memberCardCtaText;
    }

    public String getMemberCardDiscountBadgeText() {
        return memberCardDiscountBadgeText;
    }

    public String getMemberCardFreeBadgeText() {
        return memberCardFreeBadgeText;
    }

    public int getMemberCardIconType() {
        return memberCardIconType;
    }

    public int getMemberCardStyle() {
        return memberCardStyle;
    }

    public String getMemberCorner() {
        return memberCorner;
    }

    public String getMemberDiscountTip() {
        return memberDiscountTip;
    }

    public String getMemberRenewTip() {
        return memberRenewTip;
    }

    public int getMemberShowStyle() {
        return memberShowStyle;
    }

    public String getMoneyName() {
        return moneyName;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getRechargeMemberType() {
        return rechargeMemberType;
    }

    public int getShowDynamicEffect() {
        return showDynamicEffect;
    }

    public String getShowRealDiscountPrice() {
        return showRealDiscountPrice;
    }

    public String getShowWebPayType() {
        return showWebPayType;
    }

    public List<String> getSupportPayTypeIds() {
        return supportPayTypeIds;
    }

    public String getThirdDiscountStr() {
        return thirdDiscountStr;
    }

    public int getThirdPayDiscountPercent() {
        return thirdPayDiscountPercent;
    }

    public String getThirdPaySaveMoney() {
        return thirdPaySaveMoney;
    }

    public int getThirdPayStyle() {
        return thirdPayStyle;
    }

    public String getTitle() {
        return title;
    }

    public String getUsedThirdDiscountStr() {
        return usedThirdDiscountStr;
    }

    public int getWebDiscountPercent() {
        return webDiscountPercent;
    }

    public int getWebDiscountType() {
        return webDiscountType;
    }

    public String getWebLocalFinalDiscountPrice() {
        return webLocalFinalDiscountPrice;
    }

    public String getWebLocalMoney() {
        return webLocalMoney;
    }

    public boolean isCompliancePopup() {
        return compliancePopup;
    }

    public boolean isDiscountCard() {
        return discountCard;
    }

    public boolean isFreeCard() {
        return freeCard;
    }

    public boolean isMemberDiscountCard() {
        return memberDiscountCard;
    }

    public boolean isMemberDiscountCardForPlayerCard() {
        return memberDiscountCardForPlayerCard;
    }

    public boolean isMemberDiscountPopFlag() {
        return memberDiscountPopFlag;
    }

    public boolean isMemberNewStyleCard() {
        return memberNewStyleCard;
    }

    public boolean isMemberTestOneCard() {
        return memberTestOneCard;
    }

    public boolean isMemberTestThreeCard() {
        return memberTestThreeCard;
    }

    public boolean isMemberTestTwoCard() {
        return memberTestTwoCard;
    }

    public boolean isNewStyle() {
        return newStyle;
    }

    public boolean isPayDiscountCard() {
        return payDiscountCard;
    }

    public boolean isRenewTimeMember() {
        return renewTimeMember;
    }

    public boolean isReplaceNotShowCoupon() {
        return replaceNotShowCoupon;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isStartWebPayAnimator() {
        return startWebPayAnimator;
    }

    public boolean isSubItem() {
        return subItem;
    }

    public boolean isWebPay() {
        return webPay;
    }

    /**
     * Each setter below assigns one field and nothing else, with no checks, so null strings and
     * any int are stored as given.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setConsumeRefId(String consumeRefId) {
        this.consumeRefId = consumeRefId;
    }

    public void setCustomSetType(int customSetType) {
        this.customSetType = customSetType;
    }

    public void setExtParams(String extParams) {
        this.extParams = extParams;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Overrides the card style; getMemberCardStyle then returns the new value.
     */
    public void setMemberCardStyle(int memberCardStyle) {
        this.memberCardStyle = memberCardStyle;
    }

    /**
     * Writes the public memberPosition field, the same as assigning it directly.
     */
    public void setMemberPosition(int memberPosition) {
        this.memberPosition = memberPosition;
    }

    public void setMemberSource(int memberSource) {
        this.memberSource = memberSource;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRenewTimeMember(boolean renewTimeMember) {
        this.renewTimeMember = renewTimeMember;
    }

    public void setReplaceNotShowCoupon(boolean replaceNotShowCoupon) {
        this.replaceNotShowCoupon = replaceNotShowCoupon;
    }

    /**
     * Changes only this item; keeping a single selected item across a list is up to the caller.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShowWebPayType(String showWebPayType) {
        this.showWebPayType = showWebPayType;
    }

    /**
     * Overrides the value getThirdPayStyle returns; the thirdPayStyleType fields on RechargeInfo
     * and PayListPopResponse are separate and unaffected.
     */
    public void setThirdPayStyle(int thirdPayStyle) {
        this.thirdPayStyle = thirdPayStyle;
    }

    public void setWebPay(boolean webPay) {
        this.webPay = webPay;
    }

    /** 1 when the checked item carries an extra gift bonus, else 0. */
    public int getRechargeGift(boolean checked) {
        // Worked cases: checked true with extraGiftBonus 50 gives 1; checked true with 0 or a
        // negative value gives 0; checked false gives 0 whatever the bonus. The bonus amount is
        // never returned here.
        return checked && extraGiftBonus > 0 ? 1 : 0;
    }
}
