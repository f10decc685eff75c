/*
 * Turns a price into a multiplier by finding the first range that holds it, and falls back to 1.0
 * when no range matches.
 */
package com.cynonor.goodreels.model

import java.io.Serializable
import kotlin.jvm.JvmStatic

data class PriceRangeCoefficient(
    val min: Double = 0.0,
    val max: Double = -1.0,
    val coefficient: Double = 0.0
) : Serializable {
    companion object {
        private const val serialVersionUID = -4023916956305641920L

        @JvmStatic
        fun findCoefficient(list: List<PriceRangeCoefficient>?, price: Double): Double {
            // A null or empty list means no scaling, so the neutral factor 1.0 is returned.
            if (list == null || list.isEmpty()) {
                return 1.0
            }
            // The first match in list order wins when ranges overlap; e.g. range [0, 10) with
            // coefficient 0.8 turns price 5.0 into 0.8.
            return list.find { it.contains(price) }?.coefficient ?: 1.0
        }
    }

    // A negative max means the range has no upper bound
    fun contains(price: Double): Boolean = (price >= min) && (max < 0 || price < max)
}
