/*
 * Loads the recharge list for a book through RequestApiLib and posts it, then filters and
 * describes its items for the page. It starts purchases and restores through RechargeUtils, and
 * sends page events to GnLog. bookId and currencyCode are fields that loadRechargeInfo overwrites
 * on every call. chapterInfo must be set through setChapterInfo before a purchase starts, because
 * startPay reads the field rather than a parameter. The several start and log methods with the
 * same parameters all forward to startPay and logRechargeEvent, so changing those two changes
 * every entry.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.RechargeInfo;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.ConversionUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.lib.admanager.model.TracksBean;
import com.lib.recharge.bean.LocalizationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Recharge and member pages: the recharge list, the purchase start (through RechargeUtils, whose
 * billing decides the outcome), restore, and the page's exposure and purchase logs.
 */
public class RechargeViewModel extends BaseViewModel {
    private final MutableLiveData<RechargeInfo> rechargeInfo = new MutableLiveData<>();
    public String bookId;
    public SimpleChapterInfo chapterInfo;
    /**
     * Holds "-1" until loadRechargeInfo or setCurrencyCode replaces it; the request itself never
     * sends it.
     */
    public String currencyCode = "-1";

    public RechargeViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<RechargeInfo> getRechargeInfo() {
        return rechargeInfo;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterInfo(SimpleChapterInfo chapterInfo) {
        this.chapterInfo = chapterInfo;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void loadRechargeInfo(String bookId, String currencyCode) {
        this.bookId = bookId;
        this.currencyCode = currencyCode;
        // Only bookId is sent with the request; the currency code is just stored for the page.
        RequestApiLib.getInstance().getRechargeInfo(bookId, new BaseObserver<RechargeInfo>() {
            @Override
            protected void onNetSuccess(RechargeInfo data) {
                refresh.postValue(false);
                rechargeInfo.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                refresh.postValue(false);
                // On failure no RechargeInfo is posted, so observers keep any earlier list while
                // empty turns true.
                empty.postValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void refreshRechargeInfo(String bookId, String currencyCode) {
        // Does exactly what loadRechargeInfo does, including overwriting bookId and currencyCode.
        loadRechargeInfo(bookId, currencyCode);
    }

    /** The items that the store prices in the user's currency (those with a localized price). */
    public List<RechargeMoneyInfo> filterMoneyList(List<RechargeMoneyInfo> list, List<LocalizationInfo> localized) {
        List<RechargeMoneyInfo> result = new ArrayList<>();
        // A null list gives a new empty list, never null, so callers can iterate without checks.
        if (list == null) {
            return result;
        }
        for (RechargeMoneyInfo info : list) {
            // Null items are dropped, and an item stays only when a LocalizationInfo is found for
            // its product id. For example, items A and B with only A localized give [A], and the
            // order is kept.
            if (info != null && ConversionUtils.getLocalizationInfoByProductId(info.getProductId(), localized) != null) {
                result.add(info);
            }
        }
        return result;
    }

    public double getProductPrice(String productId) {
        // Reads the price from RechargeUtils by product id, not from any RechargeMoneyInfo.
        return RechargeUtils.getRealMoney(productId);
    }

    public int getProductType(RechargeMoneyInfo info) {
        // A null item gives type 0, so getPayType returns "0" for it.
        return info == null ? 0 : info.getCustomSetType();
    }

    public String getProductLabel(RechargeMoneyInfo info) {
        return info == null ? "" : info.getMoneyName();
    }

    /** The pay way of an item: its product's sku type. */
    public String getPayType(RechargeMoneyInfo info) {
        // Converts the int type to text, e.g. type 2 gives "2".
        return String.valueOf(getProductType(info));
    }

    /**
     * Starts the purchase of info. fromOrder: bought from an unlock page; entry names the page
     * ("cz", "membercz"); the tracks, positions and types go to RechargeUtils.recharge.
     */
    public void startPay(Activity activity, RechargeMoneyInfo info, boolean fromOrder, String payWay, String from,
                         String currencyCode, int rechargeType, int recPageType, TracksBean tracks,
                         TracksBean memberRecTracks, TracksBean memberSubsTracks, String entry, int cardPosition,
                         int memberCardStyle, int pageType, int discountType) {
        // A null activity or item starts nothing and gives no callback or LiveData post.
        if (activity == null || info == null) {
            return;
        }
        // Note the argument order. from goes before payWay here, the reverse of this method's
        // parameters, and cardPosition is passed in two places. chapterInfo comes from the field.
        // Keep these positions when editing, since swapped Strings still compile.
        RechargeUtils.recharge(activity, info, fromOrder, from, payWay, entry, chapterInfo, tracks, rechargeType,
                memberRecTracks, memberSubsTracks, currencyCode, cardPosition, recPageType, memberCardStyle, "",
                cardPosition, "", discountType, pageType);
    }

    public void startRecharge(Activity activity, RechargeMoneyInfo info, boolean fromOrder, String payWay, String from,
                              String currencyCode, int rechargeType, int recPageType, TracksBean tracks,
                              TracksBean memberRecTracks, TracksBean memberSubsTracks, String entry, int cardPosition,
                              int memberCardStyle, int pageType, int discountType) {
        // Forwards every argument unchanged to startPay, as placeOrder does, so the three methods
        // behave the same.
        startPay(activity, info, fromOrder, payWay, from, currencyCode, rechargeType, recPageType, tracks,
                memberRecTracks, memberSubsTracks, entry, cardPosition, memberCardStyle, pageType, discountType);
    }

    public void placeOrder(Activity activity, RechargeMoneyInfo info, boolean fromOrder, String payWay, String from,
                           String currencyCode, int rechargeType, int recPageType, TracksBean tracks,
                           TracksBean memberRecTracks, TracksBean memberSubsTracks, String entry, int cardPosition,
                           int memberCardStyle, int pageType, int discountType) {
        startPay(activity, info, fromOrder, payWay, from, currencyCode, rechargeType, recPageType, tracks,
                memberRecTracks, memberSubsTracks, entry, cardPosition, memberCardStyle, pageType, discountType);
    }

    public void restorePurchase(Activity activity, int type) {
        // Passes an empty string along with type and reports nothing back to this view model.
        RechargeUtils.restore(activity, "", type);
    }

    /**
     * Logs a purchase step of the recharge page: action "1" shown, "2" clicked.
     */
    public void logRechargeEvent(String action, String style, RechargeMoneyInfo info, int index, double price,
                                 String orderId, String couponId, String payWay, int coins, int bonus, double realPrice,
                                 String from, String currencyCode, Activity activity, int entrance, int productType,
                                 String productLabel, int amount, TracksBean tracks, TracksBean subTracks, int position,
                                 int memberCardStyle, String memberType, int discountType) {
        // Builds one flat map under fixed keys and logs it as event "czym". A null item logs an
        // empty productId; the other values go in as given, nulls included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("action", action);
        map.put("style", style);
        map.put("productId", info == null ? "" : info.getProductId());
        map.put("index", index);
        map.put("price", price);
        map.put("orderId", orderId);
        map.put("couponId", couponId);
        map.put("payWay", payWay);
        map.put("coins", coins);
        map.put("bonus", bonus);
        map.put("realPrice", realPrice);
        map.put("from", from);
        map.put("currencyCode", currencyCode);
        map.put("entrance", entrance);
        map.put("productType", productType);
        map.put("productLabel", productLabel);
        map.put("amount", amount);
        map.put("position", position);
        map.put("memberCardStyle", memberCardStyle);
        map.put("memberType", memberType);
        map.put("discountType", discountType);
        GnLog.getInstance().logEvent("czym", map);
    }

    /** The same log from the member page. */
    public void logRecharge(String action, String style, RechargeMoneyInfo info, int index, double price,
                            String orderId, String couponId, String payWay, int coins, int bonus, double realPrice,
                            String from, String channelId, Activity activity, int entrance, int productType,
                            String productLabel, int amount, TracksBean tracks, TracksBean subTracks, int position,
                            int memberCardStyle, String memberType, int discountType) {
        // channelId is forwarded in the currencyCode position, so the member page's value is
        // logged under the currencyCode key.
        logRechargeEvent(action, style, info, index, price, orderId, couponId, payWay, coins, bonus, realPrice, from,
                channelId, activity, entrance, productType, productLabel, amount, tracks, subTracks, position,
                memberCardStyle, memberType, discountType);
    }

    public void onItemVisible(RechargeMoneyInfo info) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", info == null ? "" : info.getProductId());
        // Logs only the product id, as event "czym_item", with "" for a null item.
        GnLog.getInstance().logEvent("czym_item", map);
    }

    public void logExposure(int showType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showType", showType);
        // Each of these three methods logs a single int under its own event name; only the event
        // name and key tell them apart.
        GnLog.getInstance().logEvent("member_page", map);
    }

    public void logPopExposure(int showType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("showType", showType);
        GnLog.getInstance().logEvent("czym_pop", map);
    }

    public void reportCouponShow(int couponStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponStatus", couponStatus);
        GnLog.getInstance().logEvent("member_coupon", map);
    }
}
