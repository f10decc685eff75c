// Stand-in for the Tapjoy offerwall SDK (not served): connect callbacks.
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectWarning(int code, String message);

    void onConnectFailure(int code, String message);
}
