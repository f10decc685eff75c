/*
 * Matches the show and click callbacks of MemberCouponViewListener with the page's TracksBean
 * added. There is no close callback here.
 */
package com.cynonor.goodreels.listener.member;

import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.lib.admanager.model.TracksBean;

/**
 * Member coupon callbacks of the mine centre, carrying the tracks of the page.
 */
public interface MineCenterCouponViewListener {

    void onCouponShow(RechargeMoneyInfo rechargeMoneyInfo, int discountType, int source, TracksBean tracksBean);

    void onCouponClick(RechargeMoneyInfo rechargeMoneyInfo, int discountType, int source, TracksBean tracksBean);
}
