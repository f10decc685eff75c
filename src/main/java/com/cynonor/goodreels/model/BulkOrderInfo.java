/*
 * Bulk purchase data: the balance, the first paid chapter id, the purchase options and
 * nextCidNumb. All fields are public and writable.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class BulkOrderInfo implements Serializable {
    public Balance balance;
    public long firstFeeChapterId;
    public List<BulkOrderItemModel> list;
    public String nextCidNumb;

    public static class Balance implements Serializable {
        public int bonus;
        public int coins;
        public int sumAll;
    }
}
