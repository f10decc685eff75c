/*
 * Parses an expiry timestamp from a URL's query and compares it, in milliseconds, with the current
 * clock.
 */
package com.cynonor.goodreels.helper;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Tells whether a signed video URL has passed its expiry. The expiry is read from the query:
 * "expires" or "x-expires" (epoch seconds), or the leading timestamp of "auth_key"
 * (timestamp-rand-uid-hash). A URL without any of them never expires.
 */
public class CdnExpirationCheckHelper {

    public static boolean isCdnExpired(String url) {
        if (TextUtils.isEmpty(url)) return false;
        long expireSeconds = readExpiry(url);
        // Seconds are scaled to milliseconds: expires=1000 means 1,000,000 ms, which the clock has
        // long passed, so the result is true; an expiry of 0 or below never counts as expired.
        return expireSeconds > 0 && expireSeconds * 1000L <= System.currentTimeMillis();
    }

    private static long readExpiry(String url) {
        try {
            Uri uri = Uri.parse(url);
            // Names are matched ignoring case, and the first of these names found in the query
            // decides.
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                if (TextUtils.isEmpty(value)) continue;
                String key = name.toLowerCase();
                if (key.equals("expires") || key.equals("x-expires")) {
                    return Long.parseLong(value.trim());
                }
                if (key.equals("auth_key")) {
                    // Only the part before the first '-' is read: "1000-ab-7-ff" gives 1000.
                    return Long.parseLong(value.split("-")[0].trim());
                }
            }
        } catch (Exception ignored) {
            // An unreadable expiry counts as none.
        }
        // No recognised parameter, or one that is not a number, gives 0, which isCdnExpired
        // reports as not expired.
        return 0;
    }
}
