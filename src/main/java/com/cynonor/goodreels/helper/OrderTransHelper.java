/*
 * Maps between several integer code spaces used for orders: a subName string to an order type,
 * order types to a restore-way string, and order types to sku types or other order types. Each
 * mapping is a fixed table that falls back to 1, or to "21" for the restore way, for any unlisted
 * input.
 */
package com.cynonor.goodreels.helper;

import android.text.TextUtils;

import java.util.Set;

public class OrderTransHelper {

    /**
     * Set.of gives an immutable set; isSubs and getRestoreWay both depend on this membership.
     */
    public static final Set<Integer> subsOrderTypes = Set.of(2, 6, 3, 11, 15, 16);

    public static boolean isSubs(int orderType) {
        return subsOrderTypes.contains(orderType);
    }

    /**
     * A positive defaultType is returned unchanged without looking at subName; otherwise a subName
     * that is null or unlisted yields 1.
     */
    public static int transToOrderType(String subName, int defaultType) {
        if (defaultType > 0){
            return defaultType;
        }
        int orderType = 1;
        if (TextUtils.equals(subName, "22"))
            orderType = 2;
        else if (TextUtils.equals(subName, "24"))
            orderType = 3;
        else if (TextUtils.equals(subName, "300"))
            orderType = 4;
        else if (TextUtils.equals(subName, "400"))
            orderType = 5;
        else if (TextUtils.equals(subName, "26"))
            orderType = 6;
        else if (TextUtils.equals(subName, "27"))
            orderType = 7;
        else if (TextUtils.equals(subName, "28"))
            orderType = 8;
        else if (TextUtils.equals(subName, "29"))
            orderType = 10;
        else if (TextUtils.equals(subName, "31"))
            orderType = 11;
        else if (TextUtils.equals(subName, "32"))
            orderType = 13;
        else if (TextUtils.equals(subName, "35"))
            orderType = 15;
        return orderType;
    }

    public static String getRestoreWay(int type) {
        // Only types in subsOrderTypes get "23"; every other value, including 0 or negatives, gets
        // "21".
        if (isSubs(type)) {
            return "23";
        } else {
            return "21";
        }
    }

    /**
     * Only 3 and 5 map to something other than 1, giving 3 and 4.
     */
    public static int getGSSkuType(int orderType) {
        int type = 1;
        switch (orderType) {
            case 3:
                type = 3;
                break;
            case 5:
                type = 4;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Keyed on the values getOrderType produces: getOrderType(3) is 2, which maps to 3 here,
     * matching getGSSkuType(3); getOrderType(5) is 11, which maps to 4, matching getGSSkuType(5).
     */
    public static int getGSSkuTypeByOrderType(int orderType) {
        int type = 1;
        switch (orderType) {
            case 2:
                type = 3;
                break;
            case 11:
                type = 4;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Only 3 and 5 are translated, to 2 and 11; every other input, including 2 and 11 themselves,
     * becomes 1.
     */
    public static int getOrderType(int orderType) {
        int result = 1;
        switch (orderType) {
            case 3:
                result = 2;
                break;
            case 5:
                result = 11;
                break;
            default:break;
        }
        return result;
    }
}
