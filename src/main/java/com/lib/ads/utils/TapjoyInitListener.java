/*
 * Reports once whether the offerwall SDK connected and how long the connect took.
 */
package com.lib.ads.utils;

/**
 * Result of connecting an offerwall SDK: initSuccess with the connect time in ms, or initFailed
 * with the SDK's code and message.
 */
public interface TapjoyInitListener {
    void initSuccess(long costMillis);

    void initFailed(int code, String message);
}
