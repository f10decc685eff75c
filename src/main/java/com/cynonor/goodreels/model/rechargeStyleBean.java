/*
 * Read-only serializable recharge style: two int style codes and the ad-manager library's
 * TracksBean, not the app model of the same name used by DialogWebView.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class rechargeStyleBean implements Serializable {
    private int displayStyle;
    private int paymentButtonDisplay;
    private com.lib.admanager.model.TracksBean tracks;

    public int getDisplayStyle() {
        return displayStyle;
    }

    public int getPaymentButtonDisplay() {
        return paymentButtonDisplay;
    }

    public com.lib.admanager.model.TracksBean getTracks() {
        return tracks;
    }
}
