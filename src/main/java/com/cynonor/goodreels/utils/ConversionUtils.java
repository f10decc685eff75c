/*
 * Matches recharge items to store details by product id with a linear scan. convertList keeps the
 * items whose id is found, and getDiscountRate turns two prices into a whole percent.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.lib.recharge.bean.LocalizationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Joins the server's recharge items with the store's localized product details.
 */
public class ConversionUtils {

    /** The store details of a product, or null when the store has none. */
    public static LocalizationInfo getLocalizationInfoByProductId(String productId, List<LocalizationInfo> infos) {
        if (TextUtils.isEmpty(productId) || infos == null) return null;
        for (LocalizationInfo info : infos) {
            // The first entry with an equal id wins; null entries are skipped.
            if (info != null && TextUtils.equals(productId, info.getProductId())) return info;
        }
        return null;
    }

    /**
     * The items the store can sell: those with store details. Without any store details the list
     * is returned as it is.
     */
    public static List<RechargeMoneyInfo> convertList(List<RechargeMoneyInfo> items, List<LocalizationInfo> infos) {
        // With no store details to check against, filtering is skipped instead of returning an
        // empty list; in a filtered list, null items are dropped.
        if (items == null || infos == null || infos.isEmpty()) return items;
        List<RechargeMoneyInfo> result = new ArrayList<>();
        for (RechargeMoneyInfo item : items) {
            if (item != null && getLocalizationInfoByProductId(item.getProductId(), infos) != null) result.add(item);
        }
        return result;
    }

    /**
     * Percent off from the original price to the current one (both in micros), rounded; 0 when
     * either is unknown or there is no saving.
     */
    public static int getDiscountRate(long originalPrice, long currentPrice) {
        if (originalPrice <= 0 || currentPrice <= 0 || currentPrice >= originalPrice) return 0;
        // Example: 4,990,000 down to 2,990,000 gives 2,000,000 * 100 / 4,990,000 = 40.08, rounded
        // to 40.
        return Math.round((originalPrice - currentPrice) * 100f / originalPrice);
    }
}
