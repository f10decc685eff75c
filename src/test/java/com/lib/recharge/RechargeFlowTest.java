/*
 * Runs coin purchases end to end under Robolectric against a local BackendServer. setUp calls
 * app/bootstrap to get a user token, points the HttpGlobal singleton at the server with that token
 * as a Bearer header, and builds an Activity to pay from. Each test drives MainPay or
 * GooglePayHelper, feeding onPurchasesUpdated a purchase built in the test in place of one from
 * Play. The balance and chapter locks are then read through post, which uses a separate
 * OkHttpClient rather than RequestApi.
 */
package com.lib.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.cynonor.goodreels.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanbefen.google.GooglePayHelper;
import com.lib.http.HttpGlobal;
import com.lib.recharge.bean.LocalizationInfo;
import com.lib.recharge.bean.NotifyInfo;
import com.lib.recharge.bean.ResultInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.listener.PayListener;
import com.lib.recharge.listener.RechargeStatusListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Coin purchases against the backend stand-in, with Play billing that never reports a purchase by itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargeFlowTest {
    private BackendServer server;
    private String token;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        // Before this call the token is still null, so post sends an empty Bearer value; every
        // later call carries the token issued here.
        token = post("app/bootstrap", "{}").getAsJsonObject("user").get("token").getAsString();
        HttpGlobal.getInstance().setBaseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addHeader("Authorization", "Bearer " + token).refresh();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void unpaidPurchaseLeavesBalanceAndEpisodeLocked() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put(RechargeMsgResult.RECHARGE_WAY, "2");
        params.put(RechargeMsgResult.MONEY_ID, "p100");
        params.put(RechargeMsgResult.SKU, "coins_100");
        List<String> results = new ArrayList<>();
        MainPay.getInstance().pay(activity, params, new RechargeStatusListener() {
            public void onSuccess(Map<String, String> map) { results.add("paid"); }
            public void onFail(Map<String, String> map) { results.add("failed " + map.get("err_code")); }
            public void onStatusChange(int status, Map<String, String> map) { }
            public void onSkuDetails(Map<String, String> map, List<LocalizationInfo> list) { }
        });
        // Because billing never completes the purchase, the flow ends in onFail. The test expects
        // error code 33, an unchanged 60 coins and a chapter that still needs an order.
        await(() -> !results.isEmpty());

        assertEquals("[failed 33]", results.toString());
        assertEquals(60, post("profile/balance", "{}").get("coins").getAsInt());
        assertTrue(post("chapter/load", "{\"bookId\":\"10001\",\"chapterIds\":[\"1000103\"]}").get("needOrder").getAsBoolean());
    }

    @Test
    public void verifiedPurchaseCreditsCoinsThatUnlockAnEpisode() throws Exception {
        List<ResultInfo<?>> results = new ArrayList<>();
        GooglePayHelper helper = payHelper(results);
        // makeOrder delivers the first result. Afterwards helper.orderNum holds the order number
        // that the purchase built below carries, which is what links the purchase to this order.
        helper.makeOrder("p100", skuExtras());
        await(() -> !results.isEmpty());

        helper.onPurchasesUpdated(ok(), Collections.singletonList(purchase(helper.orderNum)));
        await(() -> results.size() > 1);

        // The second result is the verification: code 0 and 160 coins, which is the starting 60
        // plus the 100 from coins_100.
        NotifyInfo paid = (NotifyInfo) results.get(1).data;
        assertEquals(0, results.get(1).code);
        assertEquals(160, paid.remainSum);
        // Loading with autoPay unlocks chapter 1000103 and pays from the balance, which drops from
        // 160 to 130, so the chapter costs 30 coins.
        JsonObject load = post("chapter/load", "{\"bookId\":\"10001\",\"chapterIds\":[\"1000103\"],\"autoPay\":true}");
        assertFalse(load.get("needOrder").getAsBoolean());
        assertEquals(130, post("profile/balance", "{}").get("coins").getAsInt());
    }

    @Test
    public void purchaseForAnUnknownOrderIsNotCredited() throws Exception {
        List<ResultInfo<?>> results = new ArrayList<>();
        GooglePayHelper helper = payHelper(results);

        // No makeOrder comes first, so R-unknown is an order the server never created. The test
        // expects result code 49 and the balance left at 60.
        helper.onPurchasesUpdated(ok(), Collections.singletonList(purchase("R-unknown")));
        await(() -> !results.isEmpty());

        assertEquals(49, results.get(0).code);
        assertEquals(60, post("profile/balance", "{}").get("coins").getAsInt());
    }

    private GooglePayHelper payHelper(List<ResultInfo<?>> results) {
        // Only the last argument matters to these tests: the listener appends every ResultInfo in
        // arrival order, so index 0 is the first result and index 1 the second.
        return new GooglePayHelper(activity, "2", 1, "coins_100", 2, "", "", "", false, new PayListener() {
            public void onPayState(int state) { }
            public void onResult(ResultInfo<?> info) { results.add(info); }
        });
    }

    private static HashMap<String, String> skuExtras() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put(RechargeMsgResult.SKU, "coins_100");
        return extras;
    }

    private static BillingResult ok() {
        // Response code 0 is BillingClient.BillingResponseCode.OK, so the update is treated as a
        // successful purchase report.
        return BillingResult.newBuilder().setResponseCode(0).build();
    }

    /** A purchase as Play would report it for the given order; only a test makes one. */
    private static Purchase purchase(String orderNum) throws Exception {
        return new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_100\",\"purchaseState\":0,\"purchaseToken\":\"t\","
                + "\"obfuscatedProfileId\":\"" + orderNum + "\"}", "signature");
    }

    /**
     * Posts straight to the server and blocks until it answers, returning only the response's data
     * object. If data is missing the method returns null, and the caller then fails on .get.
     */
    private JsonObject post(String path, String json) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "hwycclientreels/" + path)
                .header("Authorization", "Bearer " + (token == null ? "" : token))
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
    }

    /**
     * Waits at most 100 passes, idling the main looper and then sleeping 50 ms, about 5 s in all.
     * On timeout it returns quietly, so a late result shows up later as a failed assertion or an
     * index error.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
