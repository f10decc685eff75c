/*
 * Each ad type's daily sum lives as a decimal string under its own key, and each unit's last paid
 * value as a long under a derived key, all in one private preferences file. Everything goes
 * through prefs, so nothing is stored and every read gives "0" until AdManager is initialised.
 * Sums are built with BigDecimal, so many small revenues collect no double rounding noise.
 */
package com.lib.admanager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.admanager.AdManager;

import java.math.BigDecimal;

/**
 * Today's ad revenue per ad type (reward, inter, app open), summed in SharedPreferences and sent
 * to the server with ad requests. The host resets it when a new day starts.
 */
public final class SpAdmobUtils {
    private static final String SP_NAME = "ad_admob_revenue";
    private static final String KEY_REWARD = "reward_rev";
    private static final String KEY_INTER = "inter_rev";
    private static final String KEY_APP_OPEN = "app_open_rev";

    private static final SpAdmobUtils INSTANCE = new SpAdmobUtils();

    private SpAdmobUtils() {
    }

    public static SpAdmobUtils getInstance() {
        return INSTANCE;
    }

    public static String getRewardRev() {
        return read(KEY_REWARD);
    }

    public static String getInterRev() {
        return read(KEY_INTER);
    }

    public static String getAppOpenRev() {
        return read(KEY_APP_OPEN);
    }

    public void addRewardRevenue(double revenue) {
        add(KEY_REWARD, revenue);
    }

    public void addInterRevenue(double revenue) {
        add(KEY_INTER, revenue);
    }

    public void addAppOpenRevenue(double revenue) {
        add(KEY_APP_OPEN, revenue);
    }

    /** The last paid value (micros, unscaled) of one ad unit, per ad type. */
    public void saveRewardRevenue(String adUnitId, long valueMicros) {
        saveLast(KEY_REWARD, adUnitId, valueMicros);
    }

    public void saveInterRevenue(String adUnitId, long valueMicros) {
        saveLast(KEY_INTER, adUnitId, valueMicros);
    }

    public void saveAppOpenRevenue(String adUnitId, long valueMicros) {
        saveLast(KEY_APP_OPEN, adUnitId, valueMicros);
    }

    private static void saveLast(String key, String adUnitId, long valueMicros) {
        SharedPreferences sp = prefs();
        // The key is the type key plus "_last_" plus the unit, for example "inter_rev_last_abc"; a
        // new value for the same unit overwrites the old one.
        if (sp != null) sp.edit().putLong(key + "_last_" + adUnitId, valueMicros).apply();
    }

    public void resetDailyCount() {
        SharedPreferences sp = prefs();
        // Only the three daily sums are removed; the per-unit last values survive the reset.
        if (sp != null) sp.edit().remove(KEY_REWARD).remove(KEY_INTER).remove(KEY_APP_OPEN).apply();
    }

    /**
     * Synchronized so two threads cannot both read the old sum and lose one addition; apply
     * updates the in-memory preferences at once, so the next read already sees the new sum.
     */
    private static synchronized void add(String key, double revenue) {
        SharedPreferences sp = prefs();
        if (sp == null || revenue <= 0) return;
        // A stored "0.1" plus 0.2 gives "0.3" exactly, where double addition would give
        // 0.30000000000000004.
        BigDecimal sum = new BigDecimal(sp.getString(key, "0")).add(BigDecimal.valueOf(revenue));
        sp.edit().putString(key, sum.toPlainString()).apply();
    }

    private static String read(String key) {
        SharedPreferences sp = prefs();
        return sp == null ? "0" : sp.getString(key, "0");
    }

    /** Null before the host has initialised AdManager. */
    private static SharedPreferences prefs() {
        if (!AdManager.isInitialized()) return null;
        return AdManager.getConfig().getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
