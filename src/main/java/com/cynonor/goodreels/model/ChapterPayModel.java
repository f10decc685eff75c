/*
 * Carries a chapter's price data in two forms: numeric current and original prices read through
 * getters, and text prices replaced through setters, plus a product id read through a getter.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ChapterPayModel implements Serializable {
    private String currentPrice;
    private double currentPriceNum;
    private double originPriceNum;
    /**
     * Spelled orignPrice, unlike originPriceNum; renaming it changes the default Java serialized
     * form of the class.
     */
    private String orignPrice;
    private String productId;

    public double getCurrentPriceNum() {
        return currentPriceNum;
    }

    public double getOriginPriceNum() {
        return originPriceNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setOrignPrice(String orignPrice) {
        this.orignPrice = orignPrice;
    }
}
