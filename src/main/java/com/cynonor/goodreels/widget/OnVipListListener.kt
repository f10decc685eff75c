/*
 * Declares callbacks for a VIP list: selecting an item with a price, purchase, click and renew
 * with a discount, link taps by type string, and dismissal.
 */
package com.cynonor.goodreels.widget

import com.cynonor.goodreels.model.RechargeMoneyInfo

interface OnVipListListener {

    fun onVipItemSelected(item: RechargeMoneyInfo?, index: Int, price: Int)

    fun onVipLinkClick(type: String?)

    fun onVipPurchase(item: RechargeMoneyInfo?, index: Int, discount: Int)

    fun onVipItemClick(item: RechargeMoneyInfo?, index: Int, discount: Int)

    fun onVipRenew(item: RechargeMoneyInfo?, index: Int, discount: Int)

    fun onVipListDismiss()

}
