/*
 * Order details for a product purchase: coin and bonus amounts, price and currency texts, a coin
 * price as a number and as text, and the product and money ids. Only timesLoadOrderInfo is public
 * and writable.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class BookOrderInfo implements Serializable {
    private int bonus;
    private int coins;
    private String currencyUnit;
    private String moneyId;
    private String price;
    private int priceWithCoins;
    private String priceWithCoinsText;
    private String productId;
    public TimesLoadOrderInfoModel timesLoadOrderInfo;

    public int getBonus() {
        return bonus;
    }

    public int getCoins() {
        return coins;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public String getMoneyId() {
        return moneyId;
    }

    public String getPrice() {
        return price;
    }

    /**
     * priceWithCoins is the number and priceWithCoinsText its display string. Nothing here keeps
     * the two in step.
     */
    public int getPriceWithCoins() {
        return priceWithCoins;
    }

    public String getPriceWithCoinsText() {
        return priceWithCoinsText;
    }

    public String getProductId() {
        return productId;
    }
}
