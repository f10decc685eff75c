// Stand-in for the Sobot support chat SDK (not served): keeps the app key and partner id; no
// connection is opened, so closing one does nothing.
package com.sobot.chat;

import android.content.Context;

public final class ZCSobotApi {
    static String appKey;
    static String partnerId;

    public static void initSobotSDK(Context context, String key, String partner) {
        appKey = key;
        partnerId = partner;
    }

    public static void closeIMConnection(Context context) {
    }

    // Opens the support chat for the app key and user; with no chat service there is no page to show.
    public static void openZCChat(Context context, String key, String partner) {
        appKey = key;
        partnerId = partner;
    }
}
