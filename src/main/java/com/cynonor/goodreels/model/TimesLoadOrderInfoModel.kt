/*
 * Holds one order offer's prices, display texts, currency, product and payment ids, remaining
 * count and expiry timestamp as a serializable value.
 */
package com.cynonor.goodreels.model

import java.io.Serializable

/**
 * Only discountPrice can be reassigned; omitted fields default to empty strings or zero, except
 * payTypeId (null) and timesLimitedRemaining (-1).
 */
data class TimesLoadOrderInfoModel(
    val id: String? = "",
    val userInfoText: String? = "",
    var discountPrice: String? = "",
    val priceOrderText: String? = "",
    val showPrice: Int? = 0,
    val showPriceOrderText: Int? = 0,
    val orderPageText: String? = "",
    val ruleTitle: String? = "",
    val ruleText: String? = "",
    val currencyCode: String? = "",
    val productId: String? = "",
    val payTypeId: Int? = null,
    val timesLimitedRemaining: Long = -1,
    val activity: String? = "",
    val activityId: String? = "",
    val moneyId: String? = "",
    val timesExpireTimestamp: Long = 0,
) : Serializable
