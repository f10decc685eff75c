/*
 * Copies localized Google Play billing prices onto app objects by reflection. convertList and
 * convertSingleData treat the first ProductDetails as the base. They read its one-time-offer
 * currency code to get a DecimalFormat from NumUtils, then call convertValue for each item.
 * convertValue reads the item's declared "productId" field, finds the product with that id, builds
 * a price string and writes it into the item's "discountPrice" field. Items are changed in place;
 * an item with no match or no one-time offer keeps its old value.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.List;

public class ConversionHelper {

    public static <T> List<T> convertList(List<T> list, List<ProductDetails> skuDetailsList) {
        try {
            // An empty product list throws here; the catch below swallows it and returns the list
            // unchanged.
            ProductDetails productDetailsBase = skuDetailsList.get(0);
            if (productDetailsBase.getOneTimePurchaseOfferDetails() == null) {
                return list;
            }
            String currencyCode = productDetailsBase.getOneTimePurchaseOfferDetails()
                    .getPriceCurrencyCode();
            DecimalFormat decimalFormat = NumUtils.getDecimalFormat(NumUtils.getCurrencySeparator(currencyCode));

            for (T data : list) {
                convertValue(data, decimalFormat, skuDetailsList, productDetailsBase);
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }

        return list;
    }

    public static <T> T convertValue(T data, DecimalFormat decimalFormat,
                                      List<ProductDetails> skuDetailsList, ProductDetails productDetailsBase) {
        try {
            // getReflectData returns null when the field is absent or unreadable.
            String productId = (String) getReflectData(data,"productId");
            for (ProductDetails productDetails : skuDetailsList) {
                if (TextUtils.equals(productId, productDetails.getProductId())) {

                    if (productDetails.getOneTimePurchaseOfferDetails() == null) {
                        return data;
                    }
                    ProductDetails.OneTimePurchaseOfferDetails productDetailsMore = productDetails.getOneTimePurchaseOfferDetails();
                    // 印尼盾单独处理
                    String price = "";
                    if (TextUtils.equals("IDR", productDetailsMore.getPriceCurrencyCode())) {
                        // The currency symbol is the part of the base product's formatted price
                        // before the index that StringUtil.findFirstIndexNumberOfStr returns.
                        String symbol = productDetailsBase.
                                getOneTimePurchaseOfferDetails().getFormattedPrice().substring(0,
                                        StringUtil.findFirstIndexNumberOfStr(productDetailsBase.
                                                getOneTimePurchaseOfferDetails().getFormattedPrice()));
                        // 以千为单位显示
                        float price1000 = productDetailsMore.getPriceAmountMicros() / 1000000f / 1000f;
                        price = symbol + decimalFormat.format(price1000) + "rb";
                    } else {
                        price = productDetailsMore.getFormattedPrice();
                    }

                    if (!TextUtils.isEmpty(price)) {
                        setReflectData(data, "discountPrice", price);
                    }
                    // Only the first product with a matching id is applied.
                    break;
                }
            }
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
        }
        return data;
    }

    public static <T> T convertSingleData(T data, List<ProductDetails> skuDetailsList) {
        // Unlike convertList, this has no try block, so an empty list or a failing lookup throws
        // to the caller.
        ProductDetails productDetailsBase = skuDetailsList.get(0);

        if (productDetailsBase.getOneTimePurchaseOfferDetails() == null) {
            return data;
        }
        String currencyCode = productDetailsBase.getOneTimePurchaseOfferDetails()
                .getPriceCurrencyCode();
        DecimalFormat decimalFormat = NumUtils.getDecimalFormat(NumUtils.getCurrencySeparator(currencyCode));
        return convertValue(data, decimalFormat, skuDetailsList, productDetailsBase);
    }

    /**
     * 获取反射对象属性值
     */
    public static <T> Object getReflectData(T classObject, String propertyName) {
        Object value = null;
        Field property = null;
        try {
            // getDeclaredField sees only fields declared on the object's own class, not on its
            // superclasses; on failure the stack trace is printed and null is returned.
            property = classObject.getClass().getDeclaredField(propertyName);
            property.setAccessible(true);
            value = property.get(classObject);
        } catch (SecurityException | IllegalAccessException |
                IllegalArgumentException | NoSuchFieldException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static <T> void setReflectData(T classObject, String propertyName, String value) {
        Field property = null;
        try {
            property = classObject.getClass().getDeclaredField(propertyName);
            property.setAccessible(true);
            // The target field must accept a String; otherwise IllegalArgumentException is thrown,
            // caught and printed.
            property.set(classObject, value);
        } catch (SecurityException | IllegalAccessException |
                IllegalArgumentException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

}
