/*
 * Classifies the device's current connection as a small integer code and a matching name. The
 * codes are 0 for no network or an unknown state, 1 for Wi-Fi, 2, 3 and 4 for 2G, 3G and 4G
 * mobile, and 5 for a mobile subtype not listed. A single lazily created instance holds the
 * application context taken from AppConst at construction. Every query reads the
 * ConnectivityManager from that context on each call rather than caching a result.
 * getNetworkTypeName maps the code from getNetworkType to a string, and isNetworkAvailable is a
 * separate boolean check on the active network.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.cynonor.goodreels.AppConst;

public class NetworkUtils {

    /**
     * Maps a mobile subtype to a generation code. The subtype is read from the given NetworkInfo,
     * which getNetworkType passes as the active network, while subTypeName comes from the mobile
     * network info. It starts at 5, so an unrecognised subtype still reports as connected but
     * unknown, and getNetworkTypeName turns that into "none".
     */
    private static int getNetWorkType(NetworkInfo networkInfo, String subTypeName) {
        int nettype = 5;
        int netType = networkInfo.getSubtype();
        switch (netType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                nettype = 2;
                break;

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                nettype = 3;
                break;

            case TelephonyManager.NETWORK_TYPE_LTE:
                nettype = 4;
                break;

            // For subtypes outside the table the reported subtype name decides: any of the three
            // names below, compared case-insensitively, gives 3, otherwise the value stays 5.
            default:
                /**
                 * 中国移动 联通 电信 三种3G制式
                 */
                if ("TD-SCDMA".equalsIgnoreCase(subTypeName) ||
                        "WCDMA".equalsIgnoreCase(subTypeName) ||
                        "CDMA2000".equalsIgnoreCase(subTypeName)) {
                    nettype = 3;
                }
        }
        return nettype;
    }


    /**
     * The field is volatile so that the double-checked lock in getInstance publishes a fully
     * constructed object to other threads.
     */
    public static volatile NetworkUtils instance;

    public Context context;

    /**
     * 获得NetworkUtils的实例
     *
     * @return NetworkUtils
     */
    public static NetworkUtils getInstance() {
        // The outer check skips the lock once the instance is set, and the inner one stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (NetworkUtils.class) {
                if (instance == null)
                    instance = new NetworkUtils();
            }
        }
        return instance;
    }

    public NetworkUtils() {
        setContext(AppConst.getApp());
    }

    public boolean isNetworkAvailable() {
        // isConnected dereferences context directly, so the null check has to happen here first.
        if (context == null) {
            return false;
        }
        return isConnected();
    }

    public String getNetworkTypeName() {
        String name = "none";
        // Code 0 and the unknown-subtype code 5 both fall through to "none".
        switch (getNetworkType()) {
            case 1:
                name = "wifi";
                break;

            case 2:
                name = "2g";
                break;

            case 3:
                name = "3g";
                break;

            case 4:
                name = "4g";
                break;
        }
        return name;
    }

    public int getNetworkType() {
        ConnectivityManager conn = (ConnectivityManager) this.context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn == null) {
            return 0;
        }
        NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return 0;
        }
        // Wi-Fi is tested before mobile, so a device with both up reports 1, and CONNECTING counts
        // the same as CONNECTED.
        if (!activeNetwork.isAvailable()) {
            return 0;
        }
        NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (null != wifiInfo) {
            NetworkInfo.State state = wifiInfo.getState();
            if (null != state) {
                if (state == NetworkInfo.State.CONNECTED
                        || state == NetworkInfo.State.CONNECTING) {
                    return 1;
                }
            }
        }
        NetworkInfo mobileInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (null != mobileInfo) {
            NetworkInfo.State state = mobileInfo.getState();
            String subTypeName = mobileInfo.getSubtypeName();
            if (null != state) {
                if (state == NetworkInfo.State.CONNECTED
                        || state == NetworkInfo.State.CONNECTING) {
                    // For example, an active LTE subtype returns 4; a mobile network that is
                    // neither connected nor connecting falls through to 0.
                    return getNetWorkType(activeNetwork, subTypeName);
                }
            }
        }
        return 0;

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public long[] trafficSnapshot = new long[2];

    /**
     * Returns true only when an active network exists and reports itself connected; unlike
     * getNetworkType it does not look at the transport kind.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isConnected()) {
            return true;
        }

        return false;
    }
}
