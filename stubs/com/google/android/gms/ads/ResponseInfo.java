// Stand-in for Google Mobile Ads (play-services-ads, not served): which adapter served an ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
