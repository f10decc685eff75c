/*
 * Retrofit interface in which every call POSTs a HashMap as the request body and returns an RxJava
 * Observable of a BaseEntity; nothing is sent until that Observable is subscribed. The same three
 * operations exist once per host-app prefix, so a caller must pick the method that matches the
 * running app, and a wrong choice sends the request to another app's path.
 */
package com.lib.recharge.net;

import com.lib.http.model.BaseEntity;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.OrderInfo;

import java.util.HashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Order endpoints of the payment server. Each host app has its own path prefix: GoodFM
 * "hwycclientfm", GoodReels "hwycclientreels", the others "hwycclient".
 */
public interface RechargeRequstService {

    /**
     * Answers with an OrderInfo inside a BaseEntity, which RequestObserver can unwrap into
     * onSuccess or onFailure.
     */
    @POST("hwycclient/pay/order/create")
    Observable<BaseEntity<OrderInfo>> createOrder(@Body HashMap<String, Object> params);

    @POST("hwycclientfm/pay/order/create")
    Observable<BaseEntity<OrderInfo>> createOrderFm(@Body HashMap<String, Object> params);

    @POST("hwycclientreels/pay/order/create")
    Observable<BaseEntity<OrderInfo>> createOrderReels(@Body HashMap<String, Object> params);

    /** Verifies a Google Play purchase (orderId, resultInfo = purchase JSON, dataSignature). */
    @POST("hwycclient/pay/google/notify")
    Observable<BaseEntity<NotifyInfo>> verifyOrder(@Body HashMap<String, Object> params);

    @POST("hwycclientfm/pay/google/notify")
    Observable<BaseEntity<NotifyInfo>> verifyOrderFm(@Body HashMap<String, Object> params);

    @POST("hwycclientreels/pay/google/notify")
    Observable<BaseEntity<NotifyInfo>> verifyOrderReels(@Body HashMap<String, Object> params);

    /** Confirms a PayPal payment (orderId, ppToken, ppPayerId). */
    @POST("hwycclient/pay/paypal/notify")
    Observable<BaseEntity<NotifyInfo>> notifyPayPal(@Body HashMap<String, Object> params);

    @POST("hwycclientfm/pay/paypal/notify")
    Observable<BaseEntity<NotifyInfo>> notifyPayPalGoodFm(@Body HashMap<String, Object> params);

    @POST("hwycclientreels/pay/paypal/notify")
    Observable<BaseEntity<NotifyInfo>> notifyPayPalGoodReels(@Body HashMap<String, Object> params);
}
