/*
 * Holds a PayHistoryModel and implements PayHistoryModel.Owner, so it fits where an owner is
 * expected.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class UserBalanceModel implements Serializable, PayHistoryModel.Owner {
    private PayHistoryModel payHistory;

    public PayHistoryModel getPayHistory() {
        return payHistory;
    }
}
