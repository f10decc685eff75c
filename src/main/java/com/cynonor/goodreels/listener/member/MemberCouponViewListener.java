/*
 * Implemented by hosts of the member coupon views. The close callback carries only the coupon's
 * recharge item. The show and click callbacks also carry the discount type and the source.
 */
package com.cynonor.goodreels.listener.member;

import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * Member coupon (view or claim dialog) callbacks: close, shown, and the buy click; the two ints are
 * the discount type and the coupon source.
 */
public interface MemberCouponViewListener {

    void onCouponClose(RechargeMoneyInfo rechargeMoneyInfo);

    void onCouponShow(RechargeMoneyInfo rechargeMoneyInfo, int discountType, int source);

    void onCouponClick(RechargeMoneyInfo rechargeMoneyInfo, int discountType, int source);
}
