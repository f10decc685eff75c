/*
 * Declares callbacks for a recharge flow: taps and payments on items, success and failure results
 * for a RechargeMoneyInfo that may be null, choices of amount and method, purchase, confirm and
 * dismiss.
 */
package com.cynonor.goodreels.widget

import com.cynonor.goodreels.model.RechargeMoneyInfo

interface OnUnlockRechargeListener {

    fun onRechargeItemClick(item: RechargeMoneyInfo?, position: Int)

    fun onRechargeItemPay(item: RechargeMoneyInfo?, position: Int)

    fun onRechargeSuccess(rechargeInfo: RechargeMoneyInfo?)

    fun onRechargeFailed(rechargeInfo: RechargeMoneyInfo?)

    fun onRechargeDismiss()

    fun onRechargeAmountSelected(selectedIndex: Int, price: Int, amount: Int)

    fun onRechargePurchase(item: RechargeMoneyInfo?, selectedIndex: Int, amount: Int)

    fun onRechargeConfirm()

    fun onRechargeMethodSelected(item: RechargeMoneyInfo?, position: Int)
}
