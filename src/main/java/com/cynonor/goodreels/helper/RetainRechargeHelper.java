/*
 * Singleton that keeps two LocalizationInfo lists and an enabled flag, used to rewrite one
 * RechargeMoneyInfo with localized product data and to compute a product's discount rate. setLists
 * must be called before applyLocalization or applyRechargeItems do anything. Each of those wraps
 * the item in a one-element list, runs it through the conversion utilities and returns the first
 * result, or the input unchanged. reset clears the state and drops the singleton.
 */
package com.cynonor.goodreels.helper;

import android.text.TextUtils;

import com.lib.recharge.bean.LocalizationInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.ConversionUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.viewmodels.AppViewModel;

import java.util.ArrayList;
import java.util.List;

public class RetainRechargeHelper {

    private static RetainRechargeHelper instance;
    private List<LocalizationInfo> rechargeItemList;
    private List<LocalizationInfo> localizationList;

    public void resetCloseRechargeCount() {
        // Delegates to Sp26 to clear the stored close-recharge-dialog count.
        Sp26.setClearCloseRechargeDialogCount();
    }

    private RetainRechargeHelper() {
    }

    /**
     * The second null check inside the lock stops two racing threads from both constructing an
     * instance.
     */
    public static RetainRechargeHelper getHelper() {
        if (instance == null) {
            synchronized (RetainRechargeHelper.class) {
                if (instance == null) {
                    instance = new RetainRechargeHelper();
                }
            }
        }
        return instance;
    }

    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled=enabled;
    }

    public void setLists(List<LocalizationInfo> rechargeItems, List<LocalizationInfo> localizations) {
        this.rechargeItemList = rechargeItems;
        this.localizationList = localizations;
    }

    /**
     * Looks up the product in the view model's localization list and passes the real price micros
     * first and the first-price micros second to getDiscountRate. An unknown product feeds 0 and
     * 0. A null view model or empty product id returns 0 without any lookup.
     */
    public int getProductDiscountRate(String productId, AppViewModel appViewModel) {
        int discountRate = 0;
        if (appViewModel != null && !TextUtils.isEmpty(productId)) {
            LocalizationInfo localizationInfo = ConversionUtils.getLocalizationInfoByProductId(productId, appViewModel.getLocalizationInfoList().getValue());
            long priceFirstAmountMicros = 0L;
            long priceAmountMicrosReal = 0L;
            if (localizationInfo != null) {
                priceFirstAmountMicros = localizationInfo.getPriceAmountMicros();
                priceAmountMicrosReal = localizationInfo.getPriceAmountMicrosReal();
            }
            discountRate = ConversionUtils.getDiscountRate(priceAmountMicrosReal, priceFirstAmountMicros);
        }
        return discountRate;
    }

    public RechargeMoneyInfo applyLocalization(RechargeMoneyInfo info) {
        if (info == null) return info;
        // With no localization list the item is returned as given.
        if (!ListUtils.isNotEmpty(localizationList)) return info;

        List<RechargeMoneyInfo> list = new ArrayList<>();
        list.add(info);
        List<RechargeMoneyInfo> list1 = ConversionUtils.convertList(list, localizationList);
        if (ListUtils.isNotEmpty(list1)) {
            return list1.get(0);
        }

        return info;
    }

    public RechargeMoneyInfo applyRechargeItems(RechargeMoneyInfo info) {
        if (info == null) return info;
        if (!ListUtils.isNotEmpty(rechargeItemList)) return info;

        List<RechargeMoneyInfo> list = new ArrayList<>();
        list.add(info);
        // The item is first matched against the recharge items, and the matched list is then
        // converted using the same list.
        List<RechargeMoneyInfo> list1 = RechargeItemUtils.getRechargeModelList(list, rechargeItemList);
        List<RechargeMoneyInfo> list2 = ConversionUtils.convertList(list1, rechargeItemList);
        if (ListUtils.isNotEmpty(list2)) {
            return list2.get(0);
        }
        return info;
    }

    public void reset() {
        rechargeItemList = null;
        localizationList = null;
        enabled = false;
        // Only the static reference is dropped; callers still holding the old object keep using
        // it.
        instance = null;
    }

}
