/*
 * Payment-check result with public coin, order and product fields; its private pay history is
 * exposed through PayHistoryModel.Owner, so it can be read the same way as from other owners.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class PayCheckModel implements Serializable, PayHistoryModel.Owner {
    public int allBonus;
    public int allCoins;
    public int bonus;
    public int coins;
    public String discountPrice;
    public boolean member;
    public String orderId;
    public int orderType;
    /**
     * Null when absent, so callers of getPayHistory check before reading counts.
     */
    private PayHistoryModel payHistory;
    public boolean paySuccess;
    public String productId;
    public Object rechargePayload;

    public PayHistoryModel getPayHistory() {
        return payHistory;
    }
}
