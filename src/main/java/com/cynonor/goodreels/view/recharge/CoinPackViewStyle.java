/*
 * Names four colour variants and carries no data or behaviour of its own.
 */
package com.cynonor.goodreels.view.recharge;

/**
 * The colour styles of a coin pack card (its showStyle 1 to 4).
 */
public enum CoinPackViewStyle {
    PURPLE,
    RED,
    BLUE,
    ORANGE
}
