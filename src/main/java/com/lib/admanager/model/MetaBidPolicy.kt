/*
 * Decides whether a bid quote may be filled and shown. isUsable checks the quote's fields, then
 * decide and decideWithCandidatePrice check the trigger against the scene state and require the
 * price to beat a floor. Prices are compared in micros per impression, which is CPM times 1,000,
 * through comparePriceMicros, and that method treats differences within a millionth as equal. The
 * object holds no state, so its methods can be called in any order.
 */
package com.lib.admanager.model

import kotlin.math.abs

object MetaBidPolicy {
    private const val CPM_TO_MICROS_PER_IMPRESSION = 1_000.0
    /**
     * Differences at or below this count as equal, so 1500.0000005 and 1500.0 compare as 0.
     */
    private const val PRICE_COMPARISON_EPSILON_MICROS = 0.000001

    fun priceMicrosPerImpression(quote: MetaBidQuote): Double {
        // For example, 2.5 CPM becomes 2500.0.
        return quote.priceCpm * CPM_TO_MICROS_PER_IMPRESSION
    }

    fun clearingPriceCpm(cpm: Double): Double {
        // Negative input is clamped to zero first, so -3.0 gives 0.0 and 2.5 gives 0.0025.
        return cpm.coerceAtLeast(0.0) / CPM_TO_MICROS_PER_IMPRESSION
    }

    fun comparePriceMicros(
        firstPriceMicrosPerImpression: Double,
        secondPriceMicrosPerImpression: Double
    ): Int {
        // A NaN first argument ranks lowest even when the second is also NaN, so a NaN price never
        // beats a floor.
        if (firstPriceMicrosPerImpression.isNaN()) return -1
        if (secondPriceMicrosPerImpression.isNaN()) return 1
        if (firstPriceMicrosPerImpression == secondPriceMicrosPerImpression) return 0
        val diff = firstPriceMicrosPerImpression - secondPriceMicrosPerImpression
        if (abs(diff) <= PRICE_COMPARISON_EPSILON_MICROS) return 0
        return if (diff > 0) 1 else -1
    }

    fun isVirtualPoolQuoteReady(quote: MetaBidQuote?): Boolean {
        // The quote's own placement id serves as the expected id, so the match check always
        // passes, but a null quote or a blank id still fails.
        return isUsable(quote, quote?.placementId.orEmpty())
    }

    fun isUsable(quote: MetaBidQuote?, expectedPlacementId: String): Boolean {
        if (quote == null) return false
        if (expectedPlacementId.isBlank()) return false
        if (!quote.hasBid) return false
        if (quote.placementId != expectedPlacementId) return false
        // Negated so that a NaN price is rejected as well
        if (!(quote.priceCpm > 0.0)) return false
        // Only USD is accepted, in any letter case.
        if (!quote.currency.equals(MetaBidQuote.DEFAULT_CURRENCY, ignoreCase = true)) return false
        if (quote.auctionId.isBlank()) return false
        if (quote.bidPayload.bidId.isBlank()) return false
        if (quote.bidPayload.payload.isBlank()) return false
        if (quote.bidPayload.notificationToken.isBlank()) return false
        return true
    }

    fun shouldMoveFilledMetaToExpiredPool(isPrimaryMetaExpired: Boolean): Boolean {
        return isPrimaryMetaExpired
    }

    fun decide(
        quote: MetaBidQuote?,
        expectedPlacementId: String,
        trigger: MetaBidTrigger,
        inScene: Boolean,
        floorCpm: Double
    ): MetaBidAction {
        if (!isUsable(quote, expectedPlacementId)) return MetaBidAction.NONE
        // In a scene only SCENE_ENTER may fill, and outside a scene only CLICK may.
        val triggerAllowed = if (inScene) {
            trigger == MetaBidTrigger.SCENE_ENTER
        } else {
            trigger == MetaBidTrigger.CLICK
        }
        if (!triggerAllowed) return MetaBidAction.NONE
        // The quote cannot be null here because isUsable returned false for null.
        val bidPrice = priceMicrosPerImpression(quote!!)
        val floorPrice = floorCpm.coerceAtLeast(0.0) * CPM_TO_MICROS_PER_IMPRESSION
        // The bid must exceed the floor by more than the epsilon: priceCpm 1.5 against floorCpm
        // 1.5 gives 1500 against 1500, so the result is NONE.
        if (comparePriceMicros(bidPrice, floorPrice) <= 0) return MetaBidAction.NONE
        return MetaBidAction.FILL_AND_SHOW
    }

    fun decideWithCandidatePrice(
        quote: MetaBidQuote?,
        expectedPlacementId: String,
        trigger: MetaBidTrigger,
        inScene: Boolean,
        candidatePriceMicrosPerImpression: Double,
        floorCpm: Double
    ): MetaBidAction {
        if (!isUsable(quote, expectedPlacementId)) return MetaBidAction.NONE
        val triggerAllowed = if (inScene) {
            trigger == MetaBidTrigger.SCENE_ENTER
        } else {
            trigger == MetaBidTrigger.CLICK
        }
        if (!triggerAllowed) return MetaBidAction.NONE
        val floorPrice = floorCpm.coerceAtLeast(0.0) * CPM_TO_MICROS_PER_IMPRESSION
        // The gates are the same as in decide, but the caller's micros price replaces the quote's
        // price, and the quote's own price must still be positive to pass isUsable.
        if (comparePriceMicros(candidatePriceMicrosPerImpression, floorPrice) <= 0) return MetaBidAction.NONE
        return MetaBidAction.FILL_AND_SHOW
    }
}
