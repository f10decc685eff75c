/*
 * Declares callbacks for unlock choices: selecting a position, and recharge, purchase with a
 * price, or subscribe for an item that may be null, plus cancel, dismiss and confirm.
 */
package com.cynonor.goodreels.widget

import com.cynonor.goodreels.model.RechargeMoneyInfo

interface OnUnlockClickListener {

    fun onItemSelected(position: Int)

    fun onUnlockRechargeClick(item: RechargeMoneyInfo?, position: Int)

    fun onUnlockPurchase(item: RechargeMoneyInfo?, position: Int, price: Int)

    fun onUnlockCancel()

    fun onUnlockDismiss()

    fun onUnlockConfirm()

    fun onUnlockSubscribeClick(item: RechargeMoneyInfo?, position: Int)

}
