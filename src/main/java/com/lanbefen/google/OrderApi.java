/*
 * A single instance builds the order request's parameter map from the caller's strings and sends
 * it through the shared HTTP API. The host name in payWay picks which of three create-order
 * endpoints is called.
 */
package com.lanbefen.google;

import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;
import com.lib.recharge.net.RechargeRequstService;
import com.nr.RequestObserver;

import java.util.HashMap;

/**
 * Creates server orders. The answer (an OrderInfo, or the server's failure code) goes to the
 * callback.
 */
public final class OrderApi {
    private static final OrderApi INSTANCE = new OrderApi();

    private OrderApi() {
    }

    public static OrderApi getInstance() {
        return INSTANCE;
    }

    public void createOrder(String storeId, String coins, String price, String sku, String payChannel, String payType,
                            String originalPrice, String rcId, String extra, RequestObserver<?> callback, String payWay,
                            String discountType) {
        HashMap<String, Object> params = new HashMap<>();
        // Keys are the server's field names: the store item goes out as moneyId and the sku as
        // productId, and null values are put in as they are.
        params.put("moneyId", storeId);
        params.put("coins", coins);
        params.put("price", price);
        params.put("productId", sku);
        params.put("payChannel", payChannel);
        params.put("payType", payType);
        params.put("originalPrice", originalPrice);
        params.put("rcId", rcId);
        params.put("extra", extra);
        params.put("discountType", discountType);
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        RechargeRequstService service = api.create(RechargeRequstService.class);
        // Lowercasing makes the match case-insensitive, and a null payWay becomes "", which picks
        // the default endpoint. "goodfm" is tested first, so a name holding both words uses the Fm
        // call.
        String way = payWay == null ? "" : payWay.toLowerCase();
        api.applySchedulers(way.contains("goodfm") ? service.createOrderFm(params)
                : way.contains("goodreels") ? service.createOrderReels(params) : service.createOrder(params)).subscribe(callback);
    }
}
