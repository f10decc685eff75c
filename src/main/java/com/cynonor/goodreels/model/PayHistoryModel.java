/*
 * Three counts kept private and read through getters, each 0 when absent; the nested Owner
 * interface lets any response that carries such a history be handled through one type.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class PayHistoryModel implements Serializable {
    private int rechargeCount;
    private int subscriptionCount;
    private int topupCount;

    public int getRechargeCount() {
        return rechargeCount;
    }

    public int getSubscriptionCount() {
        return subscriptionCount;
    }

    public int getTopupCount() {
        return topupCount;
    }

    /** A response that carries the user's pay history. */
    public interface Owner {
        /**
         * PayCheckModel and ReaderRecommendModel return their stored field directly, so the result
         * can be null.
         */
        PayHistoryModel getPayHistory();
    }
}
