// Stand-in for Google Mobile Ads (play-services-ads, not served): one adapter's response.
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    /**
     * Fixed empty strings and zero latency.
     */
    public String getAdSourceId() {
        return "";
    }

    public String getAdSourceName() {
        return "";
    }

    public long getLatencyMillis() {
        return 0L;
    }
}
