/*
 * Serializable set of public order fields with one derived check.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    public String actionType;
    public AdConfResponseModel adConfResponse;
    public boolean adUnlock;
    public int amountTotal;
    public int bonus;
    public int coins;
    public boolean memberDiscountVisible;
    public int originalAmountTotal;
    public int promotionType;
    public int reductionRatio;
    public boolean unlimitedUnlock;
    public long waitCountdown;
    public int waitTime;

    /**
     * Short-circuits on null, so an order without adConfResponse reports false instead of
     * throwing; otherwise the answer is whatever AdConfResponseModel.hasAdMsg returns.
     */
    public boolean hasAdMsg() {
        return adConfResponse != null && adConfResponse.hasAdMsg();
    }
}
