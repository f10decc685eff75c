// Stand-in for Google Mobile Ads (play-services-ads, not served): a load failure (code 3: no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * Always null here.
     */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
