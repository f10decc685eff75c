/*
 * Serializable pair of an ad unit id and its price, with the price kept as a String.
 */
package com.lib.admanager.model

import java.io.Serializable

data class HisPrice(
    var adUnitId: String,
    var price: String
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -7620031717828609620L
    }
}
