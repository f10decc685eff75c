/*
 * Public coin and bonus counts, their totals, a discount price string and an integer state; the
 * ints default to 0 and the string to null.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class OtherResultInfo implements Serializable {
    public int allBonus;
    public int allCoins;
    public int bonus;
    public int coins;
    public String discountPrice;
    public int state;
}
