/*
 * Plain Serializable reply with public mutable fields and no logic; result is a string, so a paid
 * order is the text "1", and price also stays text while the coin and voucher counts are ints.
 */
package com.lib.recharge.bean;

import java.io.Serializable;

/**
 * The server's answer to a payment notification (a verified Google purchase or a finished web
 * payment). result "1" means the order is paid and credited.
 */
public class NotifyInfo implements Serializable {
    public String result;
    public String orderId;
    public String productId;
    /** Amount the server charged. */
    public String price;
    /** Coins and bonus credited by this order. */
    public int thisTimeSum;
    public int thisTimeVouchersSum;
    /** Balances after this order. */
    public int remainSum;
    public int allVoucher;
    /** Optional JSON for the app, e.g. {"successMsg": "..."}. */
    public String payload;
}
