/*
 * Handles the backend's answer to a purchase verification started by GooglePayHelper and reports
 * through the helper's listener. On success it consumes one-time items or acknowledges
 * subscriptions, then delivers code 0 with the order number. Code 5033 leads to a stage-2 consume,
 * and other failures report 49 with state 6.
 */
package com.lanbefen.google;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.lib.recharge.R;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.utils.PayLog;

public final class PurchaseVerifyCallback extends PayCallback {
    public final Purchase purchase;
    public final GooglePayHelper payHelper;

    public PurchaseVerifyCallback(GooglePayHelper helper, Purchase purchase) {
        this.payHelper = helper;
        this.purchase = purchase;
    }

    @Override
    public final void onFailure(int code, String msg) {
        // The consume uses INAPP and no order info, so stage 2 only reports 44 or 34 and never
        // launches a new purchase.
        if (5033 == code) {
            payHelper.consumePurchase(purchase, null, 2, BillingClient.ProductType.INAPP);
        } else {
            // 验证失败
            PayLog.d("GooglePayHelper__Purchase signature verification FAILED for sku " + purchase.getProducts().get(0));
            payHelper.listener.onPayState(6);
            LocalizedResultNotifier.notify(payHelper.activity, R.string.str_order_fail, new ResultInfo<>(), 49, payHelper.listener);
        }
    }

    @Override
    public final void onSuccess(Object data) {
        NotifyInfo info = (NotifyInfo) data;
        if (info != null) {
            PayLog.d("GooglePayHelper__Signature verification Success for sku " + purchase.getProducts().get(0));

            int payType = payHelper.payType;
            if (payHelper.isSubscription || payType == 2 || payType == 3 || payType == 6 || payType == 11 || payType == 15) {
                payHelper.acknowledgeVipPurchase();
            } else {
                payHelper.consumePurchase(purchase, null, 3, BillingClient.ProductType.INAPP);
            }
            
            // The result is marked "1" and given the helper's current orderNum before state 5 and
            // the success result are delivered.
            info.result = "1";
            info.orderId = payHelper.orderNum;

            payHelper.listener.onPayState(5);
            payHelper.listener.onResult(new ResultInfo<>().error(0, payHelper.activity.getString(R.string.str_success), info));

        } else {
            LocalizedResultNotifier.notify(payHelper.activity, R.string.str_order_fail, new ResultInfo<>(), 49, payHelper.listener);
        }
    }

}
