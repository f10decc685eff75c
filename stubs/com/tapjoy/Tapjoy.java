// Stand-in for the Tapjoy offerwall SDK (not served): connect succeeds; every content request ends in onRequestFailure (no content).
package com.tapjoy;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static volatile boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, TJConnectListener listener) {
        // Ignores sdkKey and flags and never calls onConnectFailure, unlike Tapjoy, which connects
        // to its servers.
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = true;
            if (listener != null) listener.onConnectSuccess();
        });
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}
