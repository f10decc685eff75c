// Stand-in for Google Mobile Ads (play-services-ads, not served): paid-event callback.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
