/*
 * A read-only holder for the order id, product id, query string and token carried by an app link.
 * No code here sets the fields.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class AppLinkModel implements Serializable {
    private String orderId;
    private String productId;
    private String queryStr;
    private String token;

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getQueryStr() {
        return queryStr;
    }

    public String getToken() {
        return token;
    }
}
