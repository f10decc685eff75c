/*
 * Keeps process-wide settings and one header map that every request carries. The backend root is
 * read once when the class loads, and each page URL is that root plus a relative path, some with
 * "?p=android" added. Header values change only through put, which updates the local map and
 * passes the same change to HttpGlobal when that exists. Readers get copies or JSON snapshots
 * taken under the class lock. initHeaders fills in the device values, and the update methods add
 * user, channel and device details.
 */
package com.cynonor.goodreels.config;

import android.app.Application;
import android.os.Build;

import com.cynonor.goodreels.utils.SpData;
import com.google.gson.Gson;
import com.lib.http.HttpGlobal;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * App-wide state: the application, the backend host and the common header sent with every request
 * and handed to the H5 pages. The host comes from the system property "goodreels.host".
 */
public class Global {

    public static final String defaultHost = withSlash(System.getProperty("goodreels.host", "http://127.0.0.1:8765/"));
    /**
     * Public and mutable; page URLs use its value at call time, while DOMAIN stays tied to
     * defaultHost.
     */
    public static String baseHost = defaultHost;
    public static final String DOMAIN = URI.create(defaultHost).getHost();

    public static String memberCenterUrl = "other/vip/vip_center.html";
    public static String newMemberCenterUrl = "other/vip/new_vip_center.html";
    public static String thirdPayUrl = "other/tppcv2/index.html";
    public static String activationThirdPayUrl = "other/tppcv2/activation.html";

    private static Application application;
    /**
     * Insertion-ordered, so the JSON keeps keys in the order they were first added; every method
     * that touches it holds the class lock.
     */
    private static final Map<String, Object> headers = new LinkedHashMap<>();

    private static String withSlash(String host) {
        return host.endsWith("/") ? host : host + "/";
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static String getBaseHost() {
        return baseHost;
    }

    public static String getBaseURL() {
        return baseHost;
    }

    public static String getP() {
        return "?p=android";
    }

    /**
     * Plain concatenation: the paths have no leading slash because defaultHost always ends with
     * one.
     */
    private static String page(String path) {
        return getBaseURL() + path;
    }

    public static String getMemberCenterUrl() {
        return page(memberCenterUrl) + getP();
    }

    public static String getSignUrl() {
        return page("sign_in/sign_in.html") + getP();
    }

    public static String getVipPointsUrl() {
        return page("other/vip/vip_points.html") + getP();
    }

    public static String getVipPointsHistoryUrl() {
        return page("other/vip/vip_points_history.html") + getP();
    }

    /**
     * Unlike the member and sign-in pages, the recharge and legal pages get no "?p=android"
     * suffix.
     */
    public static String getWebRechargePageUrl() {
        return page("other/recharge/index.html");
    }

    public static String getWebRechargePayNowUrl() {
        return page(thirdPayUrl);
    }

    public static String getWebRechargePayBannerUrl() {
        return page("other/tppcv2/banner.html");
    }

    public static String getMyBundleUrl() {
        return page("other/bundle/index.html") + getP();
    }

    public static String getSubsUrl() {
        return page("other/subs/index.html") + getP();
    }

    public static String getTermUrl() {
        return page("other/term.html");
    }

    public static String getPrivacyUrl() {
        return page("other/privacy.html");
    }

    public static String getDMCAUrl() {
        return page("other/dmca.html");
    }

    public static String getQaUrl() {
        return page("other/qa.html");
    }

    public static String getCancellationUrl() {
        return page("other/cancellation.html") + getP();
    }

    /** Fills the header values that come from the device; the rest arrive through the update methods. */
    public static synchronized void initHeaders() {
        put("os", "android");
        put("osVersion", String.valueOf(Build.VERSION.SDK_INT));
        put("model", Build.MODEL);
        put("brand", Build.BRAND);
        // Set only when absent, so a language given earlier through updateLanguage survives a
        // later initHeaders.
        if (!headers.containsKey("language")) put("language", Locale.getDefault().getLanguage());
        put("timeZone", TimeZone.getDefault().getID());
        // localTime is stamped when initHeaders runs and changes again only through
        // updateLocalTime.
        updateLocalTime();
    }

    public static synchronized Map<String, Object> getHttpHeaders() {
        // A copy, so callers can change it without touching the shared map.
        return new LinkedHashMap<>(headers);
    }

    public static synchronized String getCommonHeader() {
        // Serialized under the lock, so the JSON is a consistent snapshot; number values are
        // written as JSON numbers and strings as strings.
        return new Gson().toJson(headers);
    }

    public static synchronized String getCommonHeader(String sign) {
        // sign goes into a copy only, so it never remains in later headers.
        Map<String, Object> map = new LinkedHashMap<>(headers);
        map.put("sign", sign);
        return new Gson().toJson(map);
    }

    public static synchronized String getCommonHeaderThirdPay(String currencyCode) {
        Map<String, Object> map = new LinkedHashMap<>(headers);
        map.put("currencyCode", currencyCode);
        try {
            // URL-encoded for use in a query or form; every Java runtime must support UTF-8, so
            // the empty fallback is not reached in practice.
            return URLEncoder.encode(new Gson().toJson(map), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * A null value removes the key instead of storing null, and HttpGlobal receives null for it; a
     * value put before HttpGlobal has an instance changes only the local map and is not resent
     * later by this method.
     */
    private static synchronized void put(String name, Object value) {
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
        HttpGlobal http = HttpGlobal.getInstance();
        if (http != null) {
            http.addHeader(name, value == null ? null : String.valueOf(value));
        }
    }

    /** No advertising-id service is on board: the header stays empty. */
    public static void initGAID() {
        // An empty string is stored rather than removed, so the gaid key is present with an empty
        // value.
        put("gaid", "");
    }

    public static void updateAFID(String afid) {
        put("afid", afid);
    }

    public static void updateUserId(String userId) {
        put("userId", userId);
    }

    public static void updateChannel(String channelCode) {
        put("channelCode", channelCode);
    }

    /**
     * The three keys are set one after another, and each null argument removes only its own key.
     */
    public static void updateVariableParam(String channelCode, String bookId, String lq) {
        put("variableChannelCode", channelCode);
        put("variableBookId", bookId);
        put("lq", lq);
    }

    public static void updateLanguage(String language) {
        put("language", language);
    }

    public static void updateCurrencyCode(String currencyCode) {
        put("currencyCode", currencyCode);
    }

    public static void updateBigDataSession(String session) {
        put("bigDataSession", session);
    }

    public static void updateStartType(String startType) {
        put("startType", startType);
    }

    /** Sends the gender that SpData derives from the stored preference setting. */
    public static void updateGender() {
        put("gender", SpData.getUserGender());
    }

    public static void updateLocalTime() {
        put("localTime", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * rom and ram are boxed as Long, so they serialize as numbers while hardware stays a string.
     */
    public static void updateHD(long rom, long ram, String hardware) {
        put("rom", rom);
        put("ram", ram);
        put("hardware", hardware);
    }

    /**
     * Height and width are boxed as Integer and so appear as JSON numbers.
     */
    public static void updateSC(int height, int width, String desc) {
        put("screenHeight", height);
        put("screenWidth", width);
        put("screenDesc", desc);
    }
}
