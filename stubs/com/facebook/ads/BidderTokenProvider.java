// Stand-in for Meta Audience Network (audience-network-sdk, not served): the bidder token for server-side bidding.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {
    private static final String TOKEN = UUID.randomUUID().toString();

    /**
     * One random UUID per process; context unused.
     */
    public static String getBidderToken(Context context) {
        return TOKEN;
    }
}
