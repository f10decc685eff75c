/*
 * Static checks of a pay way string against three fixed lists; a way counts as supported when it
 * is in any of them.
 */
package com.lib.recharge.constant;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Pay ways the library handles: "2" Google Play, "1" PayPal, "4" EBANX, "7" AppCoins/Aptoide,
 * "8" Stripe, "10" Mi, and the PM and WF channels. All but "2" are paid on a web page.
 */
public final class RechargeWayUtils {
    public static final List<String> PM = Arrays.asList("11", "12");
    public static final List<String> WF = Arrays.asList("13", "14");
    public static final List<String> OTHERS = Arrays.asList("1", "2", "4", "7", "8", "10");

    private RechargeWayUtils() {
    }

    public static boolean isPM(String payWay) {
        return PM.contains(payWay);
    }

    public static boolean isWF(String payWay) {
        return WF.contains(payWay);
    }

    /**
     * Null or empty gives false before any list lookup; for example "2" and "13" pass, while "3"
     * and "15" fail.
     */
    public static boolean checkSupportPayType(String payWay) {
        return !TextUtils.isEmpty(payWay) && (OTHERS.contains(payWay) || isPM(payWay) || isWF(payWay));
    }
}
