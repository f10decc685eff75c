package com.cynonor.goodreels.model;

import java.io.Serializable;

public class MemberDiscountPopModel implements Serializable {
    private String discountSuffix;
    private String limitedTime;
    private RechargeMoneyInfo memberPaymentVo;
    private int payType;
    private boolean showWebPrice;
    private String title;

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
