/*
 * Order data read through getters; only sku has a setter, so it is the one field a caller can
 * change once the order object exists.
 */
package com.lib.recharge.bean;

/**
 * A server order: its number, the store product to buy and, for web payment ways, the page to pay
 * on. oldGoogleRelation names the subscription purchase a new plan replaces.
 */
public class OrderInfo {
    private String orderNum;
    private String sku;
    private String payUrl;
    private GoogleRelation oldGoogleRelation;

    /**
     * Wraps only the purchase token that identifies the earlier subscription purchase to Google
     * Play.
     */
    public static class GoogleRelation {
        private String purchaseToken;

        public String getPurchaseToken() {
            return purchaseToken;
        }
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public GoogleRelation getOldGoogleRelation() {
        return oldGoogleRelation;
    }
}
