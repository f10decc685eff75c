/*
 * Holds one promotionType integer, 0 when absent, read through its getter.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class PromotionInfo implements Serializable {
    private int promotionType;

    public int getPromotionType() {
        return promotionType;
    }
}
