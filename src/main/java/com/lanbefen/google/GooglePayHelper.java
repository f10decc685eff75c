package com.lanbefen.google;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.InAppMessageParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.lib.recharge.R;
import com.lib.recharge.bean.OrderInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.net.RechargeRequstService;
import com.lib.recharge.utils.PayLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class GooglePayHelper extends BasePayHelper implements PurchasesUpdatedListener {
    /**
     * Static and replaced in every constructor, so all helpers share the newest client, including
     * its purchases listener, which is the newest helper.
     */
    public static BillingClient billingClient;
    /**
     * Not assigned in this class; each method that needs a connection reads it to choose between
     * running its work now and handing it to a BillingStartListener with a fresh startConnection
     * call.
     */
    public static boolean clientReady;
    public final String productId;
    public final String userAccount;
    public String obfuscatedAccountId;

    /**
     * One half of the subscription test used throughout: this flag or a payType of 2, 3, 6, 11 or
     * 15 selects SUBS instead of INAPP.
     */
    public final boolean isSubscription;

    /**
     * Builds a client with this helper as the purchases listener, pending one-time purchases and
     * automatic service reconnection enabled, stores it in the static field and connects with no
     * deferred work. recharge_r_c_id is kept as userAccount and later sent to createOrder.
     */
    public GooglePayHelper(Activity activity, String payChannel, int payType, String productId, int paywayType, String obfuscatedAccountId, String recharge_r_c_id, String extra, boolean isSubscription, PayListener listener) {
        super(activity, payChannel, payType, paywayType, extra, listener);
        this.isSubscription = isSubscription;
        this.productId = productId;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.userAccount = recharge_r_c_id;
        billingClient = BillingClient.newBuilder(activity)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .enableAutoServiceReconnection()
            .build();
        if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
        billingClient.startConnection(new BillingStartListener(this, null));
    }


    /**
     * Creates the backend order and continues into Play billing only from the success callback.
     * Subscription items fail with code 55 before any request when subscriptions are unsupported.
     * Missing keys in payExtras reach createOrder as null arguments.
     */
    @Override
    public final void makeOrder(String storeId, HashMap<String, String> payExtras) {
        // State 1 marks order creation as started; every failure reported from the callback below
        // first sets state 2.
        listener.onPayState(1);
        // subscription products
        if (isSubscription || payType == 2 || payType == 3 || payType == 6 || payType == 11 || payType == 15) {
            if (!areSubscriptionsSupported2()) {
                LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 55, listener);
                return;
            }
        }
        String coin = payExtras.get(RechargeMsgResult.COIN);
        String price = payExtras.get(RechargeMsgResult.PRICE);
        String sku = payExtras.get(RechargeMsgResult.SKU);
        String originalPrice = payExtras.get(RechargeMsgResult.ORIGINAL_PRICE);
        String rechargeDiscountType = payExtras.get("recharge_discount_type");
        String r_c_id = this.userAccount;
        PayCallback callback = new PayCallback() {
            @Override
            public final void onFailure(int code, String msg) {
                listener.onPayState(2);
                // Backend codes 3315, 5009, 5013 and 7004 pass through with fixed English
                // messages; any other code is collapsed into 20, so code 1234 reaches the listener
                // as 20 "make order fail".
                if (3315 == code) {
                    // 您已有已支付的相同订单
                    PayResultNotifier.notify(3315, "No repeat orders", listener);
                } else if (5009 == code) {
                    // 您有免费阅读权益
                    PayResultNotifier.notify(5009, "Free reading rights are in effect", listener);
                } else if (5013 == code) {
                    // 同一平台仅支持购买一次会员充值
                    PayResultNotifier.notify(5013, "One platform can only purchase one gear premium", listener);
                } else if (7004 == code) {
                    // 页面已更新，当前礼包无法购买
                    PayResultNotifier.notify(7004, "Gift Updated", listener);
                } else {
                    PayResultNotifier.notify(20, "make order fail", listener);
                }
            }

            @Override
            public final void onSuccess(Object data) {
                // A null result is treated as a failed order, code 20 with state 2.
                OrderInfo info = (OrderInfo)data;
                if (info != null) {
                    applyOrderInfo(info, payExtras);
                    orderNum = info.getOrderNum();
                } else {
                    listener.onPayState(2);
                    PayResultNotifier.notify(20, "make order fail", listener);
                    return;
                }
                // The flow continues to queryPurchasesThenPay only when this check answers
                // something other than FEATURE_NOT_SUPPORTED; otherwise the callback returns after
                // storing the order.
                BillingResult billingResult = billingClient.isFeatureSupported("fff");
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
                    PayLog.d("GooglePayHelper__PAYINFO: pay by V5 SDK");
                    // 通过支持v5sdk的后台进行下单的,走v5sdk支付方式
                    queryPurchasesThenPay(info);
                }
            }
        };
        reportStep("下订单开始");
        // payType goes as its decimal string and userAccount as the r_c_id; the callback above
        // handles the answer.
        OrderApi.getInstance().createOrder(storeId, coin, price, sku, payChannel, String.valueOf(payType), originalPrice, r_c_id, extra, callback, getPayWay(), rechargeDiscountType);
    }


    @Override
    public final void disconnect() {
        // The client is static, so ending it also disconnects every other helper that shares it.
        if (billingClient != null) billingClient.endConnection();
    }

    @Override
    public final void restorePurchases() {
        // Queries owned purchases of the type picked by the subscription test and passes them to
        // handleRestoredPurchases; unsupported subscriptions report 55.
        Runnable run  =  () -> {
            String billingType = BillingClient.ProductType.INAPP;
            if (isSubscription || payType == 2 || payType == 3 || payType == 6 || payType == 11 || payType == 15) {
                if (!areSubscriptionsSupported2()) {
                    LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 55, listener);
                    return;
                }
                billingType = BillingClient.ProductType.SUBS;
            }
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(billingType).build();
            billingClient.queryPurchasesAsync(params, this::handleRestoredPurchases);
        };
        // Runs now on a ready client; otherwise the query is handed to a BillingStartListener with
        // the connection attempt.
        if (clientReady) {
            run.run();
        } else {
            if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
            billingClient.startConnection(new BillingStartListener(this, run));
        }
    }

    @Override
    public final void showInAppMessage() {
        // 如果想要实现google在应用内消息传递，需要配置消息类型和调用showinappmessages
        InAppMessageParams inAppMessageParams = InAppMessageParams
                .newBuilder()
                .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
                .build();
        // Only transactional messages are requested, and the callback reports code 56 with the
        // response code as its message whatever that code is.
        billingClient.showInAppMessages(activity, inAppMessageParams, inAppMessageResult -> {
            int responseCode = inAppMessageResult.getResponseCode();
            listener.onResult(new ResultInfo<>().error(56, "" + responseCode));
        });

    }

    /**
     * Verifies at most one purchase per call: the first entry that is PURCHASED and not yet
     * acknowledged goes to the backend and the method returns. Pending and acknowledged entries
     * are skipped, a list with none left reports 43, and a failed query reports 50. For
     * [acknowledged A, purchased B, purchased C] only B is verified; C waits for a later restore.
     */
    public final void handleRestoredPurchases(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (null == list || list.size() <= 0) {
                PayResultNotifier.notify(43, "no need to restore", listener);
                return;
            }
            for (int i = 0 ; i < list.size() ; i++) {
                Purchase purchase = list.get(i);
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED  || purchase.isAcknowledged()) continue;
                PayLog.d("GooglePayHelper__" + purchase.getOriginalJson() + "   Signature::" + purchase.getSignature());
                String originalJson = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                String newOrderId = "";
                if(accountIdentifiers != null){
                    // The profile id carries the order number that launchBillingFlow set, so a
                    // restored purchase is verified under its own order; when it is empty the
                    // current orderNum stays.
                    newOrderId = accountIdentifiers.getObfuscatedProfileId();
                }
                if (!TextUtils.isEmpty(newOrderId)){
                    orderNum = newOrderId;
                }
                // An empty purchase JSON ends the whole restore with code 33 instead of trying the
                // next entry.
                if (TextUtils.isEmpty(originalJson)) {
                    PayResultNotifier.notify(33, "purchaseData is null", listener);
                    return;
                }
                PayLog.d("GooglePayHelper__" + " OriginalJson: " + purchase.getOriginalJson() + "   Signature: " + purchase.getSignature());
                // Verification payload: order number, pay way type, the raw purchase JSON and its
                // signature, with payType fixed at 2.
                HashMap<String, Object> params = new HashMap<>();
                params.put("orderId", orderNum);
                params.put("paywayType", paywayType);
                params.put("resultInfo", originalJson);
                params.put("dataSignature", signature);
                params.put("payType", 2);
                // State 4 marks backend verification as started.
                listener.onPayState(4);
                PurchaseVerifyCallback payCall = new PurchaseVerifyCallback(this, purchase);
                reportStep("订单通知开始");
                String payWay = getPayWay();
                RequestApi api = HttpGlobal.getApi().getRequestApi();
                RechargeRequstService service = api.create(RechargeRequstService.class);
                // The endpoint is picked by a case-insensitive substring test on the pay-way name,
                // "goodfm" before "goodreels", with verifyOrder for anything else.
                api.applySchedulers(payWay.toLowerCase().contains("goodfm") ? service.verifyOrderFm(params)
                        : payWay.toLowerCase().contains("goodreels") ? service.verifyOrderReels(params) : service.verifyOrder(params)).subscribe(payCall);
                return;
            }
            PayResultNotifier.notify(43, "no need to restore", listener);
        } else {
            PayResultNotifier.notify(50, "query fail", listener);
        }
    }


    // consumeStage : 1 -> called from queryPurchasesThenPay 2 -> verification answered 5033 3 -> verification succeeded
    public final void consumePurchase(Purchase purchase, OrderInfo info, int consumeStage, String productType) {

        if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, this.listener);
        // The local name shadows the listener field, so the pay listener is reached as
        // this.listener. Stage 1 launches the new purchase whether or not the consume succeeded;
        // stage 2 reports 44 on success and 34 on failure; stage 3 only logs. Every non-OK code is
        // handled like ERROR.
        ConsumeResponseListener listener = (billingResult, outToken) -> {
            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.OK:
                    if (consumeStage == 1) {
                        PayLog.d("GooglePayHelper__" + "consume success： " + outToken + "   go on");
                        queryProductThenLaunch(info, productType);
                    } else if (consumeStage == 2) {
                        LocalizedResultNotifier.notify(activity, R.string.str_fail_consum_done, new ResultInfo<>(), 44, this.listener);
                        //  consume success联网验证, toast(已经消费过了)
                    } else {
                        PayLog.d("GooglePayHelper__" + "consume success： " + outToken);
                    }
                    break;
                case BillingClient.BillingResponseCode.ERROR:
                default:
                    if (consumeStage == 1) {
                        PayLog.d("GooglePayHelper__" + "consume fail： " + outToken + "   go on");
                        queryProductThenLaunch(info, productType);
                    } else if (consumeStage == 2) {
                        PayLog.d("GooglePayHelper__" + "consume fail： " + billingResult.getResponseCode());
                        //  consume fail联网验证, toast(消耗该订单失败响应码)
                        LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 34, this.listener);
                    } else {
                        PayLog.d("GooglePayHelper__" + "consume fail： " + outToken);
                    }
                    break;
            }
        };

        if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, this.listener);
        // The runnable gets the purchase and this response listener; like the other calls it runs
        // at once on a ready client or after startConnection.
        ConsumeRunnable run = new ConsumeRunnable(this, purchase, listener);
        if (clientReady) {
            run.run();
        } else {
            if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, this.listener);
            billingClient.startConnection(new BillingStartListener(this, run));
        }
    }


    /**
     * Static, so it checks the most recently constructed client; any response other than OK is
     * logged and gives false.
     */
    public static boolean areSubscriptionsSupported2() {
        BillingResult billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = billingResult.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) Log.d("GooglePayHelper__", "areSubscriptionsSupported() got an error response: " + responseCode);
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Play calls this after a billing flow. On OK with purchases every PURCHASED entry is verified
     * as in restore, but the loop goes on through all entries: an empty JSON reports 45 and
     * continues, and a non-purchased entry such as a pending one reports 47. USER_CANCELED reports
     * 36; anything else, including OK with an empty list, reports 38 with the code, so an empty OK
     * gives 38 "BillingResponseCode：0".
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    String originalJson = purchase.getOriginalJson();
                    String signature = purchase.getSignature();
                    AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();
                    String newOrderId = "";
                    if(accountIdentifiers != null){
                        newOrderId = accountIdentifiers.getObfuscatedProfileId();
                    }
                    if (!TextUtils.isEmpty(newOrderId)){
                        // Taking the order number from the purchase ties verification to the order
                        // the flow was launched for, not to whatever orderNum holds now.
                        orderNum = newOrderId;
                    }
                    if (TextUtils.isEmpty(originalJson)) {
                        PayResultNotifier.notify(45, "error", listener);
                        continue;
                    }
                    PayLog.d("GooglePayHelper__" + " OriginalJson: " + purchase.getOriginalJson() + "   Signature: " + purchase.getSignature());
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", orderNum);
                    params.put("paywayType", paywayType);
                    params.put("resultInfo", originalJson);
                    params.put("dataSignature", signature);
                    params.put("payType", 2);
                    listener.onPayState(4);
                    PurchaseVerifyCallback payCall = new PurchaseVerifyCallback(this, purchase);
                    reportStep("订单通知开始");
                    String payWay = getPayWay();
                    RequestApi api = HttpGlobal.getApi().getRequestApi();
                    RechargeRequstService service = api.create(RechargeRequstService.class);
                    api.applySchedulers(payWay.toLowerCase().contains("goodfm") ? service.verifyOrderFm(params)
                            : payWay.toLowerCase().contains("goodreels") ? service.verifyOrderReels(params) : service.verifyOrder(params)).subscribe(payCall);
                } else {
                    LocalizedResultNotifier.notify(activity, R.string.str_fail_google_cannel, new ResultInfo<>(), 47, listener);
                }
            }
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // 取消后第一步走这里
            LocalizedResultNotifier.notify(activity, R.string.str_fail_google_cannel, new ResultInfo<>(), 36, listener);
        } else {
            PayLog.d("GooglePayHelper__" + " ResponseCode: " + billingResult.getResponseCode());
            listener.onResult(new ResultInfo<>().error(38, "BillingResponseCode：" + billingResult.getResponseCode()));
        }
    }

    /**
     * Before buying, looks for a PURCHASED entry whose first product id equals productId from the
     * constructor, while the launch uses the SKU from the order. An acknowledged match is consumed
     * in stage 1, which then launches; an unacknowledged match blocks with code 42; no match or an
     * empty list launches directly. A failed query reports 33.
     */
    public final void queryPurchasesThenPay(OrderInfo info) {
        String billingType = BillingClient.ProductType.INAPP;
        if (isSubscription || payType == 2 || payType == 3 || payType == 6 || payType == 11 || payType == 15) {
            if (!areSubscriptionsSupported2()) {
                LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 55, listener);
                return;
            }
            billingType = BillingClient.ProductType.SUBS;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(billingType).build();
        // A final copy so the lambda can capture the chosen product type.
        String finalBillingType = billingType;
        billingClient.queryPurchasesAsync(params, (billingResult, list) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (null != list && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        Purchase purchase = list.get(i);
                        PayLog.d("GooglePayHelper__" + " OriginalJson: " + purchase.getOriginalJson() + "   Signature: " + purchase.getSignature());
                        if (TextUtils.equals(productId, purchase.getProducts().get(0))
                                && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            if (purchase.isAcknowledged()) {
                                consumePurchase(purchase, info, 1, finalBillingType);
                                PayLog.d("GooglePayHelper__" + " queryPurchases: no pro");
                            } else {
                                PayLog.d("GooglePayHelper__" + "init query： product not consume");
                                LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 42, listener);
                            }
                            // Only the first matching entry is handled; later entries are not
                            // inspected.
                            return;
                        }
                    }
                    queryProductThenLaunch(info, finalBillingType);
                    PayLog.d("GooglePayHelper__" + " queryPurchases: recharge");
                } else {
                    queryProductThenLaunch(info, finalBillingType);
                    PayLog.d("GooglePayHelper__" + " queryPurchases:  no pro");
                }
            } else {
                PayResultNotifier.notify(33, "BillingResponseCode: " + billingResult.getResponseCode(), listener);
            }
        });
    }

    /**
     * Asks Play for the order's SKU as a single product of the given type and launches the flow
     * with the first details returned. A null order reports 41, and a non-OK code or an empty list
     * reports 46. State 3 marks the Play step.
     */
    public final void queryProductThenLaunch(OrderInfo info, String productType) {

        if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
        if (info == null) {
            LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
            return;
        }

        listener.onPayState(3);
        String sku = info.getSku();

        ArrayList<QueryProductDetailsParams.Product> params = new ArrayList<>();
        orderNum = info.getOrderNum();

        params.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(productType)
                .build());
        queryProductDetails(params, (result, productDetailsResult) -> {
            List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && productDetailsList != null && productDetailsList.size() > 0) {
                launchBillingFlow(productDetailsList.get(0), info);
            } else {
                PayResultNotifier.notify(46, "Failed to query product inventory! BillingResponseCode: " + result.getResponseCode(), listener);
            }
        });
    }


    /**
     * Builds the flow for one product and starts it on the activity now, or after connecting when
     * the client is not ready. The launch code is only logged; the purchase outcome arrives in
     * onPurchasesUpdated.
     */
    public final void launchBillingFlow(ProductDetails skuDetails, OrderInfo info) {

        if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
        Runnable run = () -> {
            ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

            BillingFlowParams.ProductDetailsParams.Builder paramsBuild = BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "skuDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(skuDetails);

            if (isSubscription || payType == 2 || payType == 3 || payType == 6 || payType == 11 || payType == 15) {
                if (null != skuDetails.getSubscriptionOfferDetails()
                        && !skuDetails.getSubscriptionOfferDetails().isEmpty()) {
                    // Uses the first offer's token; a subscription with no offers is launched
                    // without a token.
                    paramsBuild.setOfferToken(skuDetails.getSubscriptionOfferDetails().get(0).getOfferToken());
                }
            }
            if(obfuscatedAccountId == null){
                obfuscatedAccountId = "";
            }
            productDetailsParamsList.add(paramsBuild.build());

            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                    .setObfuscatedAccountId(obfuscatedAccountId)
                    .setObfuscatedProfileId(orderNum)
                    .setProductDetailsParamsList(productDetailsParamsList);
            // An old purchase token from the order turns the flow into a subscription replacement
            // that takes effect in DEFERRED mode.
            if (null != info && null != info.getOldGoogleRelation() && !TextUtils.isEmpty(info.getOldGoogleRelation().getPurchaseToken())) {
                builder.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldPurchaseToken(info.getOldGoogleRelation().getPurchaseToken())
                        .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.DEFERRED)
                        .build());
            }
            BillingFlowParams billingFlowParams = builder.build();
            BillingResult responseCode = billingClient.launchBillingFlow(activity, billingFlowParams);
            if (PayLog.isDebuggable()) PayLog.d("GooglePayHelper__" + responseCode.getResponseCode());
        };

        if (clientReady) {
            run.run();
        } else {
            if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
            billingClient.startConnection(new BillingStartListener(this, run));
        }

    }

    /**
     * Runs the details query with the caller's listener now, or after startConnection when the
     * client is not ready.
     */
    public final void queryProductDetails(List<QueryProductDetailsParams.Product> productList, ProductDetailsResponseListener executor) {

        if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
        Runnable run = () -> {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
            billingClient.queryProductDetailsAsync(params, executor);
        };

        if (clientReady) {
            run.run();
        } else {
            if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, listener);
            billingClient.startConnection(new BillingStartListener(this, run));
        }
    }

    /**
     * Called after successful verification of a subscription purchase instead of consumePurchase;
     * the response listener it builds only logs on OK.
     */
    public final void acknowledgeVipPurchase() {
        AcknowledgePurchaseResponseListener listener = billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                //handle the success of the consume operation
                PayLog.d("GooglePayHelper__" + "VIP consume success！！");
            }
        };
        if (billingClient == null) LocalizedResultNotifier.notify(activity, R.string.str_order_fail, new ResultInfo<>(), 41, this.listener);

    }

    /**
     * An empty list reports 53 without querying. Details found come back as code 54 with the
     * localized success text and the list; a failure or an empty answer reports 53.
     */
    @Override
    public final void queryProductsInfo(ArrayList productList) {
        if (productList.size() == 0) {
            PayResultNotifier.notify(53, "fail", listener);
            return;
        }
        queryProductDetails(productList, (billingResult, productDetailsResult) -> {
            List<ProductDetails> productDetailsList = productDetailsResult.getProductDetailsList();
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && null != productDetailsList && productDetailsList.size() > 0) {
                listener.onResult(new ResultInfo<>().error(54, activity.getString(R.string.str_success), productDetailsList));
            } else {
                 PayResultNotifier.notify(53, "fail", listener);
            }
        });
    }


}
