// Stand-in for Google Mobile Ads (play-services-ads, not served): which adapter served an ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    /**
     * Every getter returns null or an empty Bundle.
     */
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }

    public android.os.Bundle getResponseExtras() {
        return new android.os.Bundle();
    }

    public String getResponseId() {
        return null;
    }
}
