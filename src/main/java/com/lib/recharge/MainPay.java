/*
 * Entry point of the recharge library, used through a lazily created singleton. Each Google Play
 * call builds a new GooglePayHelper through googleHelper and keeps the latest one, so reconnect
 * and release act on it. A web payment creates the order on the server and opens its pay page. It
 * then waits for one broadcast on ACTION_WEB_PAY_UPDATE. Every outcome passes through deliver,
 * which returns the caller's parameters with the result keys added.
 */
package com.lib.recharge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.lanbefen.google.BillingStartListener;
import com.lanbefen.google.GooglePayHelper;
import com.lanbefen.google.OrderApi;
import com.lib.recharge.bean.LocalizationInfo;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.ExternalContentLinkListener;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.listener.RechargeStatusListener;
import com.lib.recharge.ui.WapPayActivity;
import com.lib.recharge.utils.SystemUtils;
import com.nr.RequestObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of the recharge library. The pay way in RechargeMsgResult.RECHARGE_WAY chooses the
 * job: "2" buys and "22" subscribes through Google Play, "21"/"23" restore purchases, "201" shows
 * Play's in-app messages, and any other way is paid on a web page (WapPayActivity). Results reach
 * the RechargeStatusListener with the request's own parameters plus err_code and errdes.
 */
public class MainPay {
    /**
     * The web pay page must broadcast this action. On API 33 and later the receiver is not
     * exported, so only broadcasts from inside the app reach it.
     */
    public static final String ACTION_WEB_PAY_UPDATE = "com.lib.recharge.ebanx.update";
    private static MainPay instance;
    /**
     * Replaced on every Google call, so reconnect and release act only on the newest helper.
     */
    private GooglePayHelper googlePayHelper;
    /**
     * The application context the receiver was registered on. Unregistering must use the same
     * context even after the Activity is gone.
     */
    private Context receiverContext;
    /**
     * Non-null only while a web payment waits for its result, so at most one payment waits at a
     * time.
     */
    private BroadcastReceiver webPayReceiver;

    public static synchronized MainPay getInstance() {
        if (instance == null) instance = new MainPay();
        return instance;
    }

    /** True once a Play billing client exists. */
    public static boolean checkIsLive() {
        // Does not mean the client is connected; reconnect checks isReady for that.
        return GooglePayHelper.billingClient != null;
    }

    /** Reconnects the Play billing client if it lost its connection. */
    public void reconnect() {
        // Does nothing before the first Google call or while the client is still connected.
        if (googlePayHelper != null && GooglePayHelper.billingClient != null && !GooglePayHelper.billingClient.isReady()) {
            GooglePayHelper.billingClient.startConnection(new BillingStartListener(googlePayHelper, null));
        }
    }

    public void release() {
        // Unregistering also means a web payment that is still open will never deliver its result.
        if (googlePayHelper != null) googlePayHelper.disconnect();
        googlePayHelper = null;
        unregisterWebPayReceiver();
    }

    public void pay(Context context, Map<String, String> params, RechargeStatusListener listener) {
        // params must not be null. A null or unknown way falls through to web pay.
        String way = params.get(RechargeMsgResult.RECHARGE_WAY);
        if (!(context instanceof Activity)) {
            // Code 41 is delivered at once, on the caller's thread.
            fail(listener, params, 41, "pay needs an Activity");
        } else if (TextUtils.equals(way, "21") || TextUtils.equals(way, "23")) {
            // Way "23" restores subscriptions, and "21" restores one-time purchases.
            googleHelper((Activity) context, params, listener, TextUtils.equals(way, "23")).restorePurchases();
        } else if (TextUtils.equals(way, "2") || TextUtils.equals(way, "22")) {
            // Example: way "22" builds a subscription helper and orders MONEY_ID. The helper gets
            // a copy of params, not the caller's map.
            googleHelper((Activity) context, params, listener, TextUtils.equals(way, "22"))
                    .makeOrder(params.get(RechargeMsgResult.MONEY_ID), new HashMap<>(params));
        } else {
            webPay((Activity) context, params, listener);
        }
    }

    /** Looks up Play prices of skus; type is "inapp" or "subs". */
    public void querySkuDetails(Context context, Map<String, String> params, List<String> skus, String type, RechargeStatusListener listener) {
        // An empty sku list passes this check and is sent as an empty query.
        if (!(context instanceof Activity) || skus == null) {
            fail(listener, params, 53, "no activity or products");
            return;
        }
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String sku : skus) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType(type).build());
        }
        // Only the type "subs" builds a subscription helper; the type string is passed to Play
        // unchanged.
        googleHelper((Activity) context, params, listener, BillingClient.ProductType.SUBS.equals(type)).queryProductsInfo(products);
    }

    /** Way "201" shows Play's in-app messages; any other way restores purchases. */
    public void queryPurchases(Context context, Map<String, String> params, RechargeStatusListener listener) {
        String way = params.get(RechargeMsgResult.RECHARGE_WAY);
        if (!(context instanceof Activity)) {
            fail(listener, params, 41, "needs an Activity");
        } else if (TextUtils.equals(way, "201")) {
            googleHelper((Activity) context, params, listener, false).showInAppMessage();
        } else {
            // Only way "23" restores subscriptions. Every other way, including a null one,
            // restores one-time purchases.
            googleHelper((Activity) context, params, listener, TextUtils.equals(way, "23")).restorePurchases();
        }
    }

    /** Asks Play whether this user may be sent to an external offer page. */
    public void checkExternalContentLink(Activity activity, ExternalContentLinkListener listener) {
        // A short-lived client is made for the check and ended once the result arrives. The
        // listener gets true only for response code OK.
        withExternalOfferClient(activity, listener, client -> client.isExternalOfferAvailableAsync(result -> {
            listener.onCheckResult(result.getResponseCode() == BillingClient.BillingResponseCode.OK, result.getResponseCode());
            client.endConnection();
        }));
    }

    /** Shows Play's external offer notice, then opens payUrl when the user goes on. */
    public void launchExternalContentLink(Activity activity, String payUrl, ExternalContentLinkListener listener) {
        // The connection is ended before the dialog result is handled. A failed result passes on
        // Play's code and debug message.
        withExternalOfferClient(activity, listener, client -> client.showExternalOfferInformationDialog(activity, result -> {
            client.endConnection();
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onLaunchResult(result.getResponseCode(), result.getDebugMessage());
                return;
            }
            try {
                // If no app can open payUrl, the exception is reported as onError(-1, ...) and no
                // launch result is sent.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
                listener.onLaunchResult(0, payUrl);
            } catch (Exception e) {
                listener.onError(-1, String.valueOf(e.getMessage()));
            }
        }));
    }

    /**
     * Runs only after the billing setup finished with OK.
     */
    private interface ClientTask {
        void run(BillingClient client);
    }

    private void withExternalOfferClient(Activity activity, ExternalContentLinkListener listener, ClientTask task) {
        // A separate client with external offers turned on, not the shared GooglePayHelper client.
        // Pending purchases for one-time products are enabled when it is built.
        BillingClient client = BillingClient.newBuilder(activity).enableExternalOffer()
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    task.run(client);
                } else {
                    // A failed setup ends the client before the error is reported, so no
                    // connection is left open.
                    client.endConnection();
                    listener.onError(result.getResponseCode(), result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private GooglePayHelper googleHelper(Activity activity, Map<String, String> params, RechargeStatusListener listener, boolean subscription) {
        String way = params.get(RechargeMsgResult.RECHARGE_WAY);
        // A one-element array, so the listener built first can reach the helper that is created
        // after it. orderNum is read only when a result arrives.
        GooglePayHelper[] helper = new GooglePayHelper[1];
        PayListener payListener = new PayListener() {
            @Override
            public void onPayState(int state) {
                // Each status change gets its own copy of the request params.
                listener.onStatusChange(state, new HashMap<>(params));
            }

            @Override
            public void onResult(ResultInfo<?> info) {
                deliver(listener, params, info, helper[0].orderNum);
            }
        };
        // Example: RECHARGE_TYPE null gives 1, and way "22" gives 22. A null or non-numeric way
        // gives 2, through toInt's fallback.
        helper[0] = new GooglePayHelper(activity, way, toInt(params.get(RechargeMsgResult.RECHARGE_TYPE), 1),
                params.get(RechargeMsgResult.SKU), toInt(way, 2), params.get(RechargeMsgResult.USER_ID),
                params.get(RechargeMsgResult.CONSUME_ID), params.get("recharge_ext"), subscription, payListener);
        googlePayHelper = helper[0];
        return helper[0];
    }

    /** Creates the order on the server, then pays it on the order's web page. */
    private void webPay(Activity activity, Map<String, String> params, RechargeStatusListener listener) {
        String way = params.get(RechargeMsgResult.RECHARGE_WAY);
        // Status 1 is reported before the order request starts.
        listener.onStatusChange(1, new HashMap<>(params));
        OrderApi.getInstance().createOrder(params.get(RechargeMsgResult.MONEY_ID), params.get(RechargeMsgResult.COIN),
                params.get(RechargeMsgResult.PRICE), params.get(RechargeMsgResult.SKU), way, params.get(RechargeMsgResult.RECHARGE_TYPE),
                params.get(RechargeMsgResult.ORIGINAL_PRICE), params.get(RechargeMsgResult.CONSUME_ID), params.get("recharge_ext"),
                new RequestObserver<OrderInfo>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Any server failure is reported as code 20 with the server's message.
                        fail(listener, params, 20, msg);
                    }

                    @Override
                    public void onSuccess(OrderInfo info) {
                        // An order without a pay URL cannot be paid on a page, so it also fails
                        // with 20.
                        if (info == null || TextUtils.isEmpty(info.getPayUrl())) {
                            fail(listener, params, 20, "make order fail");
                            return;
                        }
                        // The receiver is registered before the page opens, so a result broadcast
                        // cannot arrive before anything listens for it.
                        registerWebPayReceiver(activity, params, listener, info.getOrderNum());
                        WapPayActivity.launch(activity, info.getPayUrl(), info.getOrderNum(), way);
                    }
                }, SystemUtils.getPkn(activity), params.get("recharge_discount_type"));
    }

    /**
     * The web page reports once, when it closes: with the server's NotifyInfo when the server
     * confirmed the payment, otherwise without one (cancelled, 36).
     */
    private void registerWebPayReceiver(Activity activity, Map<String, String> params, RechargeStatusListener listener, String orderNum) {
        // Drops any earlier waiting receiver; that earlier payment will not report.
        unregisterWebPayReceiver();
        receiverContext = activity.getApplicationContext();
        webPayReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Unregistering first means each registration delivers at most one result.
                unregisterWebPayReceiver();
                NotifyInfo notifyInfo = (NotifyInfo) intent.getSerializableExtra("notifyInfo");
                // Example: no notifyInfo extra gives code 36 "cancel", which reaches onFail. A
                // NotifyInfo gives code 0 with that data, which reaches onSuccess.
                ResultInfo<NotifyInfo> info = notifyInfo == null ? new ResultInfo<NotifyInfo>().error(36, "cancel")
                        : new ResultInfo<NotifyInfo>().error(0, "success", notifyInfo);
                deliver(listener, params, info, orderNum);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_WEB_PAY_UPDATE);
        // The export flag argument exists only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            receiverContext.registerReceiver(webPayReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            receiverContext.registerReceiver(webPayReceiver, filter);
        }
    }

    private void unregisterWebPayReceiver() {
        // receiverContext is always set while webPayReceiver is non-null, so the unregister call
        // below has a context.
        if (webPayReceiver != null) {
            receiverContext.unregisterReceiver(webPayReceiver);
            webPayReceiver = null;
        }
    }

    private static void fail(RechargeStatusListener listener, Map<String, String> params, int code, String msg) {
        // Carries no data and no order number, so the result always reaches onFail for the codes
        // used here (41, 53, 20).
        deliver(listener, params, new ResultInfo<>().error(code, msg), null);
    }

    /** Turns a library result into the app's map: 0 paid, 54 product details, 56 in-app message status, else failed. */
    @SuppressWarnings("unchecked")
    private static void deliver(RechargeStatusListener listener, Map<String, String> params, ResultInfo<?> info, String orderNum) {
        // A new map on each delivery holds every request key plus err_code, errdes and
        // recharge_control, which is always "1".
        Map<String, String> map = new HashMap<>(params);
        map.put("err_code", String.valueOf(info.code));
        map.put("errdes", info.msg);
        map.put("recharge_control", "1");
        if (!TextUtils.isEmpty(orderNum)) map.put("recharge_order_num", orderNum);
        // Success needs both code 0 and NotifyInfo data. Code 0 with other data, or with none,
        // goes to onFail.
        if (info.code == 0 && info.data instanceof NotifyInfo) {
            NotifyInfo n = (NotifyInfo) info.data;
            // The server's order id replaces orderNum when the server sends one.
            if (!TextUtils.isEmpty(n.orderId)) map.put("recharge_order_num", n.orderId);
            if (!TextUtils.isEmpty(n.productId)) map.put("recharge_product_id", n.productId);
            // price and payload are stored even when null, since HashMap accepts null values.
            map.put("recharge_server_price", n.price);
            map.put("recharge_this_time_sum", String.valueOf(n.thisTimeSum));
            map.put("recharge_this_time_vouchers_sum", String.valueOf(n.thisTimeVouchersSum));
            map.put("remain_sum", String.valueOf(n.remainSum));
            map.put("all_voucher", String.valueOf(n.allVoucher));
            map.put("recharge_return_payload", n.payload);
            listener.onSuccess(map);
        } else if (info.code == 54) {
            List<LocalizationInfo> list = new ArrayList<>();
            // For code 54 the data must be a List of ProductDetails; the cast is unchecked.
            for (ProductDetails details : (List<ProductDetails>) info.data) {
                list.add(toLocalization(details));
            }
            listener.onSkuDetails(map, list);
        } else if (info.code == 56) {
            // For code 56 the message is copied into inapp_status and reported as status 9.
            map.put("inapp_status", info.msg);
            listener.onStatusChange(9, map);
        } else {
            listener.onFail(map);
        }
    }

    private static LocalizationInfo toLocalization(ProductDetails details) {
        // A one-time product reports the same micros amount for both prices.
        ProductDetails.OneTimePurchaseOfferDetails oneTime = details.getOneTimePurchaseOfferDetails();
        if (oneTime != null) {
            return new LocalizationInfo(details.getProductId(), oneTime.getFormattedPrice(), oneTime.getPriceCurrencyCode(),
                    oneTime.getPriceAmountMicros(), oneTime.getPriceAmountMicros());
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // A subscription with no offer or no pricing phase gets empty price strings and 0 amounts.
        if (offers == null || offers.isEmpty() || offers.get(0).getPricingPhases().getPricingPhaseList().isEmpty()) {
            return new LocalizationInfo(details.getProductId(), "", "", 0, 0);
        }
        List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
        ProductDetails.PricingPhase first = phases.get(0);
        // First phase price and currency, last phase amount. Example: phases [trial at 0, then
        // 4990000] give 0 as the first amount and 4990000 as the last.
        return new LocalizationInfo(details.getProductId(), first.getFormattedPrice(), first.getPriceCurrencyCode(),
                first.getPriceAmountMicros(), phases.get(phases.size() - 1).getPriceAmountMicros());
    }

    private static int toInt(String value, int fallback) {
        try {
            // A null or non-numeric value throws NumberFormatException, which is caught so the
            // fallback is returned.
            return Integer.parseInt(value);
        } catch (Exception e) {
            return fallback;
        }
    }
}
