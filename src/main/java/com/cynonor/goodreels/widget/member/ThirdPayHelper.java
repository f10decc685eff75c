/*
 * Builds and opens the web checkout URL for a recharge or membership item, and tracks a
 * third-party payment session. openThirdPay turns off app-open ads and builds the URL with
 * buildPayUrl. That URL combines user and location fields, a JSON paydata from buildPayData and a
 * URL-encoded JSON source from buildEncodedParams, on a base that isBannerPosition chooses. The
 * URL then opens either as an external link page or as a deep link. isWithinPayWindow reads the
 * entry time stored in SpData and expires it after one hour. handlePayCheckResult clears that time
 * on success, updates the user's state and stores the result. The shared instance is created
 * lazily, and reset() discards it.
 */
package com.cynonor.goodreels.widget.member;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lib.admanager.core.AppOpenAdHelper;
import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.helper.OrderTransHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.PayCheckModel;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.UserStatusUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import org.json.JSONObject;

public class ThirdPayHelper {
    /**
     * Set through setOrderParam; reset() clears it to "".
     */
    public String orderParam = "";
    /**
     * The last result passed to handlePayCheckResult, which may be null.
     */
    public PayCheckModel payCheckModel;
    public static ThirdPayHelper instance;

    /**
     * Creates the shared instance on first use; after reset() sets it to null, the next call
     * creates a new one.
     */
    public static ThirdPayHelper getHelper() {
        if (instance == null) {
            synchronized (ThirdPayHelper.class) {
                if (instance == null) {
                    instance = new ThirdPayHelper();
                }
            }
        }
        return instance;
    }

    public String buildPayUrl(Activity activity,
                              String currencyCode,
                              RechargeMoneyInfo rechargeMoneyInfo,
                              int pteb,
                              String from,
                              String czFrom,
                              String loc,
                              TracksBean rechargeTrack,
                              TracksBean coinTrack,
                              TracksBean memberTrack,
                              int thirdPayStyle,
                              int pageType,
                              String webPayType) {
        // Stays 0 when the money info is null. It is passed to buildEncodedParams twice, as both
        // memberType and memberCardStyle.
        int memberType = 0;
        if (rechargeMoneyInfo != null) {
            memberType = rechargeMoneyInfo.getCustomSetType();
        }
        // ishd is "1" only for the interact_zw location.
        String ishd = TextUtils.equals(loc, "interact_zw") ? "1" : "0";

        StringBuilder webUrl = new StringBuilder();
        // Only the source parameter is URL-encoded here; the user id, location, header and paydata
        // are appended as their getters return them.
        webUrl.append(Global.getP());
        webUrl.append("&id=").append(SpData.getUserId());
        webUrl.append("&location=").append(loc);
        webUrl.append("&thirdPayStyle=").append(thirdPayStyle);
        webUrl.append("&ishd=").append(ishd);
        webUrl.append("&cliparam=").append(Global.getCommonHeaderThirdPay(currencyCode));
        webUrl.append("&paydata=").append(buildPayData(rechargeMoneyInfo, pteb));
        webUrl.append("&source=").append(
                buildEncodedParams(activity, from, czFrom, loc, memberType, rechargeTrack, coinTrack, memberTrack, memberType, currencyCode, thirdPayStyle, pageType, webPayType)
        );

        // The four banner locations use the banner base URL; every other location uses the pay-now
        // URL.
        String base = isBannerPosition(loc) ? Global.getWebRechargePayBannerUrl() : Global.getWebRechargePayNowUrl();
        return base + webUrl.toString();
    }

    public String buildPayData(RechargeMoneyInfo rechargeMoneyInfo, int pteb) {
        // A null money info gives "{}" as paydata.
        JSONObject paydata = new JSONObject();
        try {
            if (rechargeMoneyInfo != null) {
                paydata.put("moneyId", rechargeMoneyInfo.getId());
                if (rechargeMoneyInfo.isSubItem()) {
                    // Sub items use order type 18 and all other items use 1; rechargeType is 1
                    // only when the member discount pop flag is set.
                    paydata.put("orderType", 18);
                } else {
                    paydata.put("orderType", 1);
                }
                paydata.put("pteb", pteb);
                paydata.put("rechargeType", rechargeMoneyInfo.isMemberDiscountPopFlag() ? 1 : 0);
            }
        } catch (Exception ignored) {
        }
        return paydata.toString();
    }

    public String buildEncodedParams(Context context,
                                     String from,
                                     String czFrom,
                                     String con,
                                     int memberType,
                                     TracksBean rechargeTrack,
                                     TracksBean coinTrack,
                                     TracksBean memberTrack,
                                     int memberCardStyle,
                                     String currencyCode,
                                     int thirdPayStyle,
                                     int pageType,
                                     String webPayType) {
        // Both types come from the member type; a money info with custom set type 0 goes through
        // the same mapping.
        int orderType = OrderTransHelper.getOrderType(memberType);
        int gsSkuType = OrderTransHelper.getGSSkuType(memberType);
        String param = "";
        HashMap<String, Object> map;
        // With a from value, the map starts with reader-source data from GHUtils; otherwise it
        // starts with the general GH info.
        if (!TextUtils.isEmpty(from)) {
            map = GHUtils.getReaderFromWithSource(context, new HashMap<>(), from, czFrom);
        } else {
            map = GHUtils.getGhInfo(new HashMap<>());
        }
        // These puts come after the GHUtils call, so they replace any same keys it set: "from"
        // gets czFrom, and "cz_from" gets the location.
        map.put("from", czFrom);
        map.put("cz_from", con);

        HashMap<String, Object> tracksMap = new HashMap<>();
        // Subscription orders take the member track and all others take the coin track, each only
        // when it has a match with confId above -1.
        if (OrderTransHelper.isSubs(orderType)) {
            if (memberTrack != null && memberTrack.getMatch() != null && memberTrack.getMatch().getConfId() > -1) {
                tracksMap.put("rechargeList", memberTrack.getMatch());
            }
        } else if (coinTrack != null && coinTrack.getMatch() != null && coinTrack.getMatch().getConfId() > -1) {
            tracksMap.put("rechargeList", coinTrack.getMatch());
        }


        // Written after the branch above under the same key, so a qualifying recharge track
        // replaces the member or coin track.
        if (rechargeTrack != null && rechargeTrack.getMatch() != null && rechargeTrack.getMatch().getConfId() > -1) {
            tracksMap.put("rechargeList", rechargeTrack.getMatch());
        }

        // The tracks entry is left out when no track qualifies.
        if (!tracksMap.isEmpty()) {
            map.put("tracks", tracksMap);
        }

        // member_card_style is sent only when the GS sku type is 3.
        if (gsSkuType == 3) {
            map.put("member_card_style", memberCardStyle);
        }
        map.put("page_type", pageType);
        map.put("currencyCode", currencyCode);
        //样式
        map.put("thirdPayStyle", thirdPayStyle);
        map.put("webPayType", webPayType);

        String subParam = JsonUtils.getJSONObjectFromMap(map);
        try {
            // If encoding throws, param stays "" and the source parameter is sent empty.
            param = URLEncoder.encode(subParam, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // 通常这里不会发生，因为UTF-8总是被支持的
        }
        return param;
    }

    public void resetThirdPayTime() {
        // A time of 0 means no active session, which isWithinPayWindow treats as never entered.
        SpData.setIntoThirdPayTime(0);
    }

    public void openThirdPay(Activity activity,
                             String currencyCode,
                             RechargeMoneyInfo rechargeMoneyInfo,
                             int pteb,
                             String from,
                             String czFrom,
                             String locId,
                             TracksBean rechargeTrack,
                             TracksBean coinTrack,
                             TracksBean memberTrack,
                             int thirdPayStyle,
                             int pageType,
                             String webPayType,
                             boolean isExternalOut) {
        AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);
        String payUrl = buildPayUrl(activity, currencyCode, rechargeMoneyInfo, pteb, from, czFrom, locId, rechargeTrack, coinTrack, memberTrack, thirdPayStyle, pageType, webPayType);
        // && binds tighter than ||, so this reads as (compliance popup on a non-null info) or
        // (banner location and isExternalOut). For example, cz_zw with isExternalOut true opens
        // the external link page even without a compliance popup.
        if (rechargeMoneyInfo != null && rechargeMoneyInfo.isCompliancePopup() || (isBannerPosition(locId) && isExternalOut)) {
            RechargeUtils.intoExternalLinkPayPage(activity, payUrl);
        } else {
            IntentUtils.openDeepLink(activity, payUrl, true);
        }
    }


    public final boolean isBannerPosition(String loc) {
        boolean isBannerState = false;
        if (TextUtils.equals(loc, "interact_zw")
                || TextUtils.equals(loc, "closead_zw")
                || TextUtils.equals(loc, "pcztc_zw")
                || TextUtils.equals(loc, "cz_zw")
        ) {
            isBannerState = true;
        }
        return isBannerState;
    }

    public boolean isWithinPayWindow() {
        // A stored time of 0 means no session, so the window is closed.
        if (SpData.getIntoThirdPayTime() == 0) {
            // 从未进入
            return false;
        } else {
            // A session older than 3,600,000 ms clears the stored time and posts event 10207;
            // because the time is now 0, later calls return false at the first check and do not
            // post again.
            if (System.currentTimeMillis() - SpData.getIntoThirdPayTime() > 60 * 60 * 1000) {
                // 已过期1h
                resetThirdPayTime();
                RxBus.getDefault().post(new BusEvent(10207));
                return false;
            } else {
                // 正常状态
                return (System.currentTimeMillis() - SpData.getIntoThirdPayTime() <= 60 * 60 * 1000);
            }
        }

    }

    /**
     * 重置所有状态
     */
    public void reset() {
        payCheckModel = null;
        orderParam = "";
        // Nulling the static makes getHelper build a fresh object, but callers already holding the
        // old instance keep using it.
        instance = null;
    }

    /**
     * 处理支付结果：成功时更新用户数据并广播事件，最后保存该结果
     */
    public void handlePayCheckResult(PayCheckModel payStatusModel) {
        // A null result is handled like a failed payment.
        if (payStatusModel != null && payStatusModel.paySuccess) {
            resetThirdPayTime();
            // —— 支付成功分支 —— //
            // 更新会员状态、余额、积分
            UserStatusUtils.setUserStatus(payStatusModel.member);
            // Coin and bonus totals are stored as strings.
            SpData.setUserCoins(String.valueOf(payStatusModel.allCoins));
            SpData.setUserBonus(String.valueOf(payStatusModel.allBonus));

            // 广播支付成功事件
            RxBus.getDefault().post(new BusEvent(10002));

            // 记录没有异常
            SpData.setLastThirdPayStatus(0);

            // 充值成功埋点
            NRTrackLog.INSTANCE.logThirdPaySuccess(
                    payStatusModel.coins,
                    payStatusModel.bonus,
                    payStatusModel.member ? 1 : 0,
                    payStatusModel.productId,
                    payStatusModel.orderId,
                    payStatusModel.discountPrice
            );

        } else {
            // —— 支付未成功分支 —— //
            // 记录支付未成功状态
            SpData.setLastThirdPayStatus(1);
        }
        // The result is stored whatever the outcome, null included.
        this.payCheckModel = payStatusModel;
    }


    public void setOrderParam(String orderParam) {
        this.orderParam = orderParam;
    }

}
