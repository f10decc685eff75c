/*
 * Every public method except setReport builds its event through send. send pairs its varargs as
 * key, value, key, value into a map and logs the map through GnLog under "adjust_" plus the
 * action. setReport instead copies a ready parameter map into an "adjust_purchase" event. The
 * caller keeps the key/value order, and keys must be Strings, because send casts them.
 */
package com.cynonor.goodreels.log;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribution events (shelf adds, searches, checkouts, purchases, ad revenue). Each is sent
 * through GnLog as an event named "adjust_" plus the action, with its values as properties.
 */
public class AdjustLog {

    private static void send(String action, Object... keyValues) {
        HashMap<String, Object> map = new HashMap<>();
        // The condition i + 1 < length stops before an unpaired trailing key. For example, 5
        // arguments give the pairs at indexes (0,1) and (2,3), and the fifth is dropped.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Null values are left out instead of being sent as null. For example,
            // logSearchEvent(null) logs adjust_search with no keyword property.
            if (keyValues[i + 1] != null) map.put((String) keyValues[i], keyValues[i + 1]);
        }
        GnLog.getInstance().logEvent("adjust_" + action, map);
    }

    public static void logAddShelf() {
        send("add_shelf");
    }

    public static void logAddToWishlistEvent(String bookName, String bookId) {
        send("add_to_wishlist", "book_name", bookName, "book_id", bookId);
    }

    public static void logSearchEvent(String keyword) {
        send("search", "keyword", keyword);
    }

    public static void logViewItem() {
        send("view_item");
    }

    public static void logLastFreeChapter() {
        send("last_free_chapter");
    }

    public static void logOrderPage() {
        send("order_page");
    }

    public static void logRechargePage() {
        send("recharge_page");
    }

    public static void logUpdate() {
        send("update");
    }

    public static void logSpendCreditsEvent(String bookId, String bookName, Object amount) {
        send("spend_credits", "book_id", bookId, "book_name", bookName, "amount", amount);
    }

    public static void logBeginCheckout(Object money) {
        send("begin_checkout", "money", money);
    }

    public static void logSubs(Object price, String productId) {
        send("subscribe", "price", price, "product_id", productId);
    }

    public static void logAdmobAds(Object type, Object adSource, Object adId, Object revenue) {
        send("admob_ad_revenue", "type", type, "ad_source", adSource, "ad_id", adId, "revenue", revenue);
    }

    public static void logMaxAds(Object adSource, Object adId, Object revenue, Object displayName) {
        send("max_ad_revenue", "ad_source", adSource, "ad_id", adId, "revenue", revenue, "display_name", displayName);
    }

    /**
     * Reports a finished purchase with the order's parameters.
     */
    public static void setReport(Map<String, String> params) {
        HashMap<String, Object> map = new HashMap<>();
        // A null map is logged as an event with no properties.
        if (params != null) map.putAll(params);
        GnLog.getInstance().logEvent("adjust_purchase", map);
    }
}
