/*
 * Purchase result: a code and message, order and product ids, a target user, and coin and bonus
 * amounts, all read through getters.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class IapModel implements Serializable {
    private int allBonus;
    private int allCoins;
    /**
     * bonus is a String while coins, allCoins and allBonus are ints, so callers must parse it
     * before doing arithmetic with the others.
     */
    private String bonus;
    private int code;
    private int coins;
    private String msg;
    private String orderId;
    private String productId;
    private String targetUserId;

    public int getAllBonus() {
        return allBonus;
    }

    public int getAllCoins() {
        return allCoins;
    }

    public String getBonus() {
        return bonus;
    }

    public int getCode() {
        return code;
    }

    public int getCoins() {
        return coins;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTargetUserId() {
        return targetUserId;
    }
}
