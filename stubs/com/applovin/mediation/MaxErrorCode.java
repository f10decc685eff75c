// Stand-in for AppLovin MAX (applovin-sdk, not served): error codes.
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;
    public static final int SDK_NOT_INITIALIZED = -5205;
}
