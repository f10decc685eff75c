/*
 * An abstract base that each payment channel extends. The constructor fixes the activity, channel,
 * types, extra string and listener for the helper's whole life. Subclasses implement ordering,
 * restore, product query, in-app messages and disconnect. orderNum is the only mutable field; it
 * is filled by the subclass and echoed in the log lines of reportStep.
 */
package com.lanbefen.google;

import android.app.Activity;
import android.text.TextUtils;

import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.utils.PayLog;
import com.lib.recharge.utils.SystemUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One payment channel's helper: the order it works on and the listener it reports to.
 */
public abstract class BasePayHelper {
    public final Activity activity;
    public final String payChannel;
    public final int payType;
    public final int paywayType;
    public final String extra;
    public final PayListener listener;
    /** The server order being paid. */
    public String orderNum;

    public BasePayHelper(Activity activity, String payChannel, int payType, int paywayType, String extra, PayListener listener) {
        this.activity = activity;
        this.payChannel = payChannel;
        this.payType = payType;
        this.paywayType = paywayType;
        this.extra = extra;
        this.listener = listener;
    }

    /** Creates a server order for storeId and then pays it. */
    public abstract void makeOrder(String storeId, HashMap<String, String> payExtras);

    public abstract void disconnect();

    public abstract void restorePurchases();

    public abstract void showInAppMessage();

    public abstract void queryProductsInfo(ArrayList productList);

    /** A server order that names no product is for the product the app asked for. */
    public void applyOrderInfo(OrderInfo info, HashMap<String, String> payExtras) {
        // TextUtils.isEmpty covers both null and "", and in that case payExtras must be non-null
        // or the get call throws.
        if (TextUtils.isEmpty(info.getSku())) {
            info.setSku(payExtras.get(RechargeMsgResult.SKU));
        }
    }

    public void reportStep(String step) {
        // For example, GooglePayHelper logging step "pay" before orderNum is set writes
        // "GooglePayHelper step: pay order=null".
        PayLog.d(getClass().getSimpleName() + " step: " + step + " order=" + orderNum);
    }

    /** The host app, which picks that app's server endpoints. */
    public String getPayWay() {
        return SystemUtils.getPkn(activity);
    }
}
