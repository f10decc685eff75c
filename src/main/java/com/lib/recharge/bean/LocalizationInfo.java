/*
 * Immutable holder of one product's localized store price, filled once through the constructor and
 * read only through getters, and Serializable so it can be stored or passed whole.
 */
package com.lib.recharge.bean;

import java.io.Serializable;

/**
 * Store price of one product as Google Play reports it, in the buyer's currency. For a subscription
 * priceAmountMicros is the first pricing phase (what is charged first, an intro offer when there is
 * one) and priceAmountMicrosReal the last phase (the regular price); for a one-time product both hold
 * the same amount.
 */
public class LocalizationInfo implements Serializable {
    private String productId;
    private String price;
    private String priceCurrencyCode;
    /**
     * Micros are millionths of the currency unit, as Google Play uses them: a price of 4.99 USD
     * arrives as 4990000, so divide by 1,000,000 to get the amount.
     */
    private long priceAmountMicros;
    private long priceAmountMicrosReal;

    public LocalizationInfo(String productId, String price, String priceCurrencyCode, long priceAmountMicros, long priceAmountMicrosReal) {
        this.productId = productId;
        this.price = price;
        this.priceCurrencyCode = priceCurrencyCode;
        this.priceAmountMicros = priceAmountMicros;
        this.priceAmountMicrosReal = priceAmountMicrosReal;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public long getPriceAmountMicrosReal() {
        return priceAmountMicrosReal;
    }
}
