/*
 * Mutable holder for one subscription payment option: price texts, pay type and product ids, coin
 * and bonus counts, and display fields; months defaults to 1.
 */
package com.cynonor.goodreels.model

class SubPaymentListModel(
    var id: String,
    var money: String,
    var monthlyPrice: String,
    var payTypeId: Long,
    var productId: String,
    var activityId: String,
    var selected: Boolean,
    var coins: Long,
    var bonus: Long,
    var bonusOfSign: Long,
    var giftRate: String,
    var showStyle: Int,
    var conner: String,
    var title: String,
    var content: String,
    var coinsMemberBonusNumTotal: Long,
    var showPriceType: Int = 2,
    var months: Int = 1, // 默认为1月
)
