/*
 * Runs in-app purchases through the MainPay library and reports how they end. The long recharge
 * overload builds a string map of user, product, order type and recharge way. It adds a JSON blob
 * of attribution data made from getGhParams, chapter fields and experiment tracks. It then either
 * opens a web recharge page, when a third-party pay URL is stored, or hands the map to MainPay
 * with a listener whose callbacks update stored balances, post RxBus events, show toasts and log
 * through GnLog, SensorLog and AdjustLog. restore, restoreInBackground, checkInBackground and
 * checkInAppMsg use the same MainPay entry points with fixed recharge-way codes.
 * AppConst.isRecharging is shared state: recharge sets it, logRechargeEvent clears it, and the
 * three background query methods return early while it is set.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lib.admanager.core.AppOpenAdHelper;
import com.lib.admanager.model.TracksBean;
import com.lib.recharge.MainPay;
import com.lib.recharge.bean.LocalizationInfo;
import com.lib.recharge.constant.RechargeMsgResult;
import com.lib.recharge.constant.RechargeWayUtils;
import com.lib.recharge.listener.ExternalContentLinkListener;
import com.lib.recharge.listener.RechargeStatusListener;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.helper.MemberChangeHelper;
import com.cynonor.goodreels.helper.OrderTransHelper;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.ui.dialog.DialogCommonOne;
import com.cynonor.goodreels.ui.dialog.DialogCommonTwo;
import com.cynonor.goodreels.ui.h5.WebActivity;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.toast.ToastAlone;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RechargeUtils {

    /**
     * JSON key under which recharge writes the product's isRenewTimeMember flag into the
     * recharge_ext string sent to MainPay.
     */
    public static String renewTimeMemberKey = "renewTimeMember";

    public interface SkuType {
    }

    public interface PageType {


    }

    /**
     * The short form the player and banners call: the order type follows from payWay ("22"
     * subscription, "24" member, "300"...; anything else coins), as OrderTransHelper maps it.
     */
    public static void recharge(Context context, RechargeMoneyInfo rechargeMoneyInfo, boolean rechargeWindowCoin,
                                String rechargeWindowFrom, String payWay, String inType, SimpleChapterInfo simpleChapterInfo,
                                TracksBean inTracksDataRecharge) {
        // Passes 0 as entranceType and lets OrderTransHelper.transToOrderType derive the order
        // type from payWay, with 0 as its second argument.
        recharge(context, rechargeMoneyInfo, rechargeWindowCoin, rechargeWindowFrom, payWay, inType, simpleChapterInfo,
                inTracksDataRecharge, 0, OrderTransHelper.transToOrderType(payWay, 0));
    }

    public static void recharge(Context context, RechargeMoneyInfo rechargeMoneyInfo, boolean rechargeWindowCoin,
                                String rechargeWindowFrom, String payWay, String inType, SimpleChapterInfo simpleChapterInfo,
                                TracksBean inTracksDataRecharge, int entranceType, int inRechargeType) {
        // Forwards the order type to the full overload and fills the rest with neutral values:
        // null subscription and coin-window tracks, an empty currency code, extParams and
        // ghSource, and 0 for member position, page types, card style, click position and discount
        // type; entranceType is not passed on.
        recharge(context, rechargeMoneyInfo, rechargeWindowCoin, rechargeWindowFrom, payWay, inType, simpleChapterInfo,
                inTracksDataRecharge, inRechargeType, null, null, "", 0, 0, 0, "", 0, "", 0, 0);
    }

    /**
     * @param rechargeMoneyInfo        支付二级页商品对象
     * @param rechargeWindowCoin       充币
     * @param rechargeWindowFrom       支付从哪里进入
     * @param payWay                   支付方式
     * @param inType                   商品详情充值入口
     * @param currencyCode             货币符号
     * @param memberPosition           会员具体选择的档位
     * @param recPageType              充币列表页面类型
     * @param memberCardStyle          会员活动页面通天塔，跳转会员购买页面的卡片模板
     * @param extParams                活动跳转参数的扩展字段
     * @param cardClickPosition        商品位置
     * @param ghSource                 来源于活动页面id
     * @param discountType             折扣类型
     */
    public static void recharge(Context context, RechargeMoneyInfo rechargeMoneyInfo, boolean rechargeWindowCoin,
                                String rechargeWindowFrom, String payWay, String inType, SimpleChapterInfo simpleChapterInfo,
                                TracksBean inTracksDataRecharge, int inRechargeType, TracksBean rechargeWindowMemberRec,
                                TracksBean rechargeWindowMemberSubs, String currencyCode, int memberPosition,
                                int recPageType, int memberCardStyle, String extParams, int cardClickPosition,
                                String ghSource, int discountType, int pageType) {
        // checkGoogleAlive calls reconnect only when MainPay reports the client live. The
        // in-progress flag set next stays true until onFail or onSuccess reaches logRechargeEvent.
        // Until then checkInBackground, checkInAppMsg and restoreInBackground return without
        // querying.
        checkGoogleAlive();
        AppConst.isRecharging = true;
        // Sku type 3 adds member_card_style to the attribution data below. In czlb_event, types 3
        // and 4 read the subscription experiment tracks instead of the coin ones.
        int skuType = OrderTransHelper.getGSSkuType(rechargeMoneyInfo.getCustomSetType());
        // The string map MainPay.pay receives. Keys come from RechargeMsgResult constants plus the
        // literal recharge_product_id, recharge_ext and recharge_discount_type keys.
        HashMap<String, String> rechargeParam = new HashMap<>();
        rechargeParam.put(RechargeMsgResult.USER_ID, SpData.getUserId());
        rechargeParam.put(RechargeMsgResult.MONEY_ID, rechargeMoneyInfo.getId());
        rechargeParam.put(RechargeMsgResult.MONEY_NAME, rechargeMoneyInfo.getMoneyName());
        rechargeParam.put(RechargeMsgResult.ACTIVITY_ID, rechargeMoneyInfo.getActivityId());
        // consumeId is used three ways: it is sent as CONSUME_ID, it picks the attribution source
        // in getGhParams, and it is logged as consumeId by logRechargeEvent in both result
        // callbacks.
        String consumeId = rechargeMoneyInfo.getConsumeRefId();
        rechargeParam.put(RechargeMsgResult.CONSUME_ID, consumeId);
        rechargeParam.put("recharge_product_id", rechargeMoneyInfo.getProductId());
        // Merges the renew flag into the product's own extParams JSON, or into a new object when
        // extParams is empty. For example, {"a":1} with a non-renew product becomes
        // {"a":1,"renewTimeMember":false}. If extParams is not valid JSON, recharge_ext is sent as
        // an empty string, and both the original text and the flag are dropped.
        try {
            JSONObject jsonObject;
            if (!TextUtils.isEmpty(rechargeMoneyInfo.getExtParams())) {
                jsonObject = new JSONObject(rechargeMoneyInfo.getExtParams());
            } else {
                jsonObject = new JSONObject();
            }
            jsonObject.put(RechargeUtils.renewTimeMemberKey, rechargeMoneyInfo.isRenewTimeMember());
            rechargeParam.put("recharge_ext", jsonObject.toString());
        } catch (Exception e) {
            rechargeParam.put("recharge_ext", "");
        }

        // The discount type is sent as its decimal text, so 0 becomes "0".
        rechargeParam.put("recharge_discount_type", "" + discountType);

        // The recharge way falls back to "2" when payWay is empty or RechargeWayUtils does not
        // support it; a supported code is kept as given. The same value labels the click log and
        // is passed to WebActivity on the third-party path.
        String paySubType = "2";
        if (!TextUtils.isEmpty(payWay) && RechargeWayUtils.checkSupportPayType(payWay)) {
            paySubType = payWay;
        }
        // Subscription order types always send recharge way "22", whatever payWay is. Other types
        // send the paySubType chosen above.
        if (OrderTransHelper.isSubs(inRechargeType)) {
            rechargeParam.put(RechargeMsgResult.RECHARGE_WAY, "22");
        } else {
            rechargeParam.put(RechargeMsgResult.RECHARGE_WAY, paySubType);
        }

        rechargeParam.put(RechargeMsgResult.RECHARGE_TYPE, "" + inRechargeType);


        // The attribution key is consumeId. When consumeId is empty and a chapter is given, the
        // chapter's book id is used instead. With neither, the private getGhParams falls back to
        // GHUtils.getGhInfo on an empty map.
        HashMap<String, Object> googlePlayParam = getGhParams(context, TextUtils.isEmpty(consumeId) && simpleChapterInfo != null ? simpleChapterInfo.getBookId() : consumeId);
        googlePlayParam.put("from", inType);
        googlePlayParam.put("cz_from", rechargeWindowFrom);


        // subsSource is recorded only for subscription orders that have a non-empty inType. The
        // chapter fields below are added whenever a chapter is given, and GHUtils.resetExtJson
        // then receives both maps.
        HashMap<String, Object> extJson = new HashMap<>();
        if (!TextUtils.isEmpty(inType)) {
            if (OrderTransHelper.isSubs(inRechargeType)) {
                extJson.put("subsSource", inType);
            }
        }


        if (simpleChapterInfo != null) {
            extJson.put("chapterId", simpleChapterInfo.getChapterId());
            extJson.put("chapterIndex", simpleChapterInfo.getChapterIndex());
            extJson.put("chapterName", simpleChapterInfo.getChapterName());
        }

        GHUtils.resetExtJson(googlePlayParam, extJson);

        HashMap<String, Object> tracksData = new HashMap<>();

        // At most one rechargeList entry survives. The subscription or coin-window track, chosen
        // by isSubs, goes in first, and inTracksDataRecharge overwrites it when its match has a
        // confId above -1. A null bean, a null match or a confId of -1 adds nothing.
        if (OrderTransHelper.isSubs(inRechargeType)) {
            if (rechargeWindowMemberSubs != null && rechargeWindowMemberSubs.getMatch() != null && rechargeWindowMemberSubs.getMatch().getConfId() > -1) {
                tracksData.put("rechargeList", rechargeWindowMemberSubs.getMatch());
            }
        } else {
            if (rechargeWindowMemberRec != null && rechargeWindowMemberRec.getMatch() != null && rechargeWindowMemberRec.getMatch().getConfId() > -1) {
                tracksData.put("rechargeList", rechargeWindowMemberRec.getMatch());
            }
        }
        if (inTracksDataRecharge != null && inTracksDataRecharge.getMatch() != null && inTracksDataRecharge.getMatch().getConfId() > -1) {
            tracksData.put("rechargeList", inTracksDataRecharge.getMatch());
        }
        // The tracks key appears in the attribution data only when at least one experiment match
        // was recorded.
        if (!tracksData.isEmpty()) {
            googlePlayParam.put("tracks", tracksData);
        }

        // The member card style is sent only for sku type 3; other sku types leave the key out.
        if (skuType == 3) {
            googlePlayParam.put("member_card_style", memberCardStyle);
        }

        // These attribution fields use the currency code stored in SpData, not the currencyCode
        // argument. That argument only reaches the czlb events. webPayType is always "inAppPay" on
        // this path.
        googlePlayParam.put("page_type", pageType);
        googlePlayParam.put("currencyCode", SpData.getCurrencyCode());
        googlePlayParam.put("thirdPayStyle", rechargeMoneyInfo.getThirdPayStyle());
        googlePlayParam.put("webPayType", "inAppPay");
        googlePlayParam.put("member_status", SpData.getTimeMemberStatus());
        // The whole attribution map travels as one JSON string under GH_PARAMS in the string map.
        String resultMap = JsonUtils.getJSONObjectFromMap(googlePlayParam);
        rechargeParam.put(RechargeMsgResult.GH_PARAMS, resultMap);

        // The click is logged before the branch below, so both the third-party page and the
        // MainPay path record it.
        logRechargeClick(paySubType, rechargeMoneyInfo.getMoneyName(), rechargeMoneyInfo.getProductId(), inType, payWay);

        // The begin-checkout amount is the numeric suffix of the product id. The catch stops an
        // exception from the AdjustLog call from halting the purchase before it starts.
        try {
            AdjustLog.logBeginCheckout(getRealMoney(rechargeMoneyInfo.getProductId()));
        } catch (Exception e) {

        }
        // Shared by MainPay for one purchase. Status 1 logs a czlb event with action "3" and
        // result 0. onFail shows the error, logs czjg and logs czlb with action "4" and result 2.
        // onSuccess updates balances, posts refresh events and logs both. onSkuDetails is not used
        // here.
        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onStatusChange(int i, Map<String, String> map) {
                if (i == 1) {
                    if (rechargeMoneyInfo != null) {
                        // Maps payWay to the event label: "4" EX, "7" AT, "8" ST, "1" PA, "10" Mi,
                        // then PM and WF as RechargeWayUtils decides, and anything else, null
                        // included, Google Pay. The same chain is repeated in onFail, in onSuccess
                        // and, keyed on the returned recharge way, in logRechargeEvent, so a new
                        // label has to be added to all four.
                        String paySubType = "";
                        if (TextUtils.equals(payWay, "4")) {
                            paySubType = "EX";
                        } else if (TextUtils.equals(payWay, "7")) {
                            paySubType = "AT";
                        } else if (TextUtils.equals(payWay, "8")) {
                            paySubType = "ST";
                        } else if (TextUtils.equals(payWay, "1")) {
                            paySubType = "PA";
                        } else if (TextUtils.equals(payWay, "10")) {
                            paySubType = "Mi";
                        } else if (RechargeWayUtils.isPM(payWay)) {
                            paySubType = "PM";
                        } else if (RechargeWayUtils.isWF(payWay)) {
                            paySubType = "WF";
                        } else {
                            paySubType = "Google Pay";
                        }

                        // Both amount and real_recharge come from getRealMoney, for example 4.99
                        // for a product id ending in "_4.99", or 0 when the id has no underscore.
                        double coins = getRealMoney(rechargeMoneyInfo.getProductId());
                        czlb_event("3", "0", rechargeMoneyInfo, 0, coins, "", "", paySubType,
                                rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(), getRealMoney(rechargeMoneyInfo.getProductId()),
                                rechargeWindowFrom, currencyCode, context, skuType, 0, getDunitForSubItem(rechargeMoneyInfo),
                                recPageType, rechargeWindowMemberRec, rechargeWindowMemberSubs, discountType, memberCardStyle,
                                extParams, cardClickPosition, memberPosition, ghSource);

                    }
                }
            }

            @Override
            public void onFail(Map<String, String> map) {
                // handleFail posts its dialogs and toasts to the main thread. logRechargeEvent
                // clears the in-progress flag and logs czjg before the czlb failure event is
                // queued.
                handleFail(context, map, inRechargeType);
                logRechargeEvent(context, map, consumeId, 2, inType, rechargeWindowFrom);
                if (rechargeMoneyInfo != null) {
                    String paySubType = "";
                    if (TextUtils.equals(payWay, "4")) {
                        paySubType = "EX";
                    } else if (TextUtils.equals(payWay, "7")) {
                        paySubType = "AT";
                    } else if (TextUtils.equals(payWay, "8")) {
                        paySubType = "ST";
                    } else if (TextUtils.equals(payWay, "1")) {
                        paySubType = "PA";
                    } else if (TextUtils.equals(payWay, "10")) {
                        paySubType = "Mi";
                    } else if (RechargeWayUtils.isPM(payWay)) {
                        paySubType = "PM";
                    } else if (RechargeWayUtils.isWF(payWay)) {
                        paySubType = "WF";
                    } else {
                        paySubType = "Google Pay";
                    }

                    double coins = getRealMoney(rechargeMoneyInfo.getProductId());
                    // The failure event uses action "4" with result 2 and empty order id and
                    // description, unlike the success event, which carries both.
                    czlb_event("4", "0", rechargeMoneyInfo, 2, coins, "", "", paySubType,
                            rechargeMoneyInfo.getCoins(), rechargeMoneyInfo.getBonus(), getRealMoney(rechargeMoneyInfo.getProductId()),
                            rechargeWindowFrom, currencyCode, context, skuType, 0, getDunitForSubItem(rechargeMoneyInfo), recPageType,
                            rechargeWindowMemberRec, rechargeWindowMemberSubs, discountType, memberCardStyle,
                            extParams, cardClickPosition, memberPosition, ghSource);
                }
            }

            @Override
            public void onSuccess(Map<String, String> map) {
                // Balances from the result map are stored before the refresh events below are
                // posted.
                setCoinInfo(map);
                // The recharge timestamp is set on the first success, when it is 0, and reset only
                // when the stored one is more than 7 days old (604,800,000 ms). A success 3 days
                // after the stored time keeps it, and one 10 days after replaces it. A negative
                // stored value is never replaced.
                if (SpData.getRechargeTime() == 0) {
                    SpData.setRechargeTime(System.currentTimeMillis());
                } else if (SpData.getRechargeTime() > 0 && (System.currentTimeMillis() - SpData.getRechargeTime()) > 7 * 24 * 60 * 60 * 1000L) {
                    SpData.setRechargeTime(System.currentTimeMillis());
                }
                // Recomputes the same sku type from the product, inside the callback.
                int skuType = OrderTransHelper.getGSSkuType(rechargeMoneyInfo.getCustomSetType());
                logRechargeEvent(context, map, consumeId, 1, inType, rechargeWindowFrom);
                //发送通知更新数据
                if (inRechargeType == 11) {
                    // Order type 11 only posts event 10073. Every other type posts 10012 and
                    // refetches member recharge info, and type 2 first sets the user status to
                    // true.
                    RxBus.getDefault().post(new BusEvent(10073));
                } else {
                    if (inRechargeType == 2) {
                        UserStatusUtils.setUserStatus(true);
                    }
                    RxBus.getDefault().post(new BusEvent(10012));
                    MemberChangeHelper.getHelper().fetchMemberRechargeInfo();
                }

                // The server price comes from recharge_server_price; a missing or non-numeric
                // value gives 0. It feeds AdjustLog.logSubs and, in the success czlb event, both
                // amount and real_recharge.
                double inSubpledge = RechargeUtils.getRealPrice(map.get("recharge_server_price"));
                if (OrderTransHelper.isSubs(inRechargeType)) {
                    AdjustLog.logSubs(inSubpledge, map.get("recharge_product_id"));
                    // recType is written into the library's own result map so that
                    // AdjustLog.setReport, called next, receives "SUB" or "REC" with it.
                    map.put("recType", "SUB");
                } else {
                    map.put("recType", "REC");
                }

                AdjustLog.setReport(map);

                // With no payload, the default success toast is shown. A JSON payload with a
                // non-empty successMsg shows that text in a long toast, and one without it shows
                // the default. A payload that does not parse shows no toast and only writes a log
                // line.
                String rechargeReturnPayload = map.get("recharge_return_payload");
                if (TextUtils.isEmpty(rechargeReturnPayload)) {
                    ToastAlone.showSuccess(context.getString(R.string.str_toast_success));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(rechargeReturnPayload);
                        String successMessage = jsonObject.optString("successMsg", "");
                        if (TextUtils.isEmpty(successMessage)) {
                            ToastAlone.showSuccess(context.getString(R.string.str_toast_success));
                        } else {
                            ToastAlone.showLongSuccess(successMessage);
                        }
                    } catch (Exception e) {
                        LogUtils.e("JSONException");
                    }
                }

                // When opened from the coin recharge window, the host is finished and no success
                // czlb event is logged. This cast requires the context to be an Activity.
                if (rechargeWindowCoin) {
                    if (context != null) {
                        Activity activity = (Activity) context;
                        if (activity != null && !activity.isFinishing()) {
                            activity.finish();
                        }
                    }
                } else if (rechargeMoneyInfo != null) {
                    // Coins and bonus come from the product, while the order number and
                    // description come from the library's result map.
                    int coins = rechargeMoneyInfo.getCoins();
                    int vouchers = rechargeMoneyInfo.getBonus();
                    getRealMoney(rechargeMoneyInfo.getProductId());

                    String desc = map.get("errdes");
                    String orderid = map.get("recharge_order_num");
                    String paySubType = "";
                    if (TextUtils.equals(payWay, "4")) {
                        paySubType = "EX";
                    } else if (TextUtils.equals(payWay, "7")) {
                        paySubType = "AT";
                    } else if (TextUtils.equals(payWay, "8")) {
                        paySubType = "ST";
                    } else if (TextUtils.equals(payWay, "1")) {
                        paySubType = "PA";
                    } else if (TextUtils.equals(payWay, "10")) {
                        paySubType = "Mi";
                    } else if (RechargeWayUtils.isPM(payWay)) {
                        paySubType = "PM";
                    } else if (RechargeWayUtils.isWF(payWay)) {
                        paySubType = "WF";
                    } else {
                        paySubType = "Google Pay";
                    }


                    // The success event uses action "4" with result 1, and the server price as
                    // both amount and real_recharge.
                    czlb_event("4", "0", rechargeMoneyInfo, 1, inSubpledge, orderid, desc, paySubType,
                            coins, vouchers, inSubpledge,
                            rechargeWindowFrom, currencyCode, context, skuType, 0, getDunitForSubItem(rechargeMoneyInfo), recPageType,
                            rechargeWindowMemberRec, rechargeWindowMemberSubs,
                            discountType, memberCardStyle,
                            extParams, cardClickPosition, memberPosition, ghSource);
                }
            }

            @Override
            public void onSkuDetails(Map<String, String> map, List<LocalizationInfo> list) {

            }
        };

        // 下单走第三方，其他的还是走googleplay
        if (!TextUtils.isEmpty(SpData.getThirdPayUrl())) {
            // A fast repeat tap returns here before any page is opened. The MainPay path below has
            // no such guard.
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            // Each parameter begins with "&", so the stored third-party URL is expected to already
            // carry a query string. The user id, language, platform, channel code, app version,
            // entry point and a fixed business number "230" are appended in that order.
            String appendUrlParams = "";
            appendUrlParams += "&id=" + SpData.getUserId();
            // 语言
            appendUrlParams += "&l=" + LanguageUtils.getCurrentLanguage();
            // 平台参数
            appendUrlParams += "&s=ANDROID";
            // 渠道号
            appendUrlParams += "&cc=" + AppUtils.getOriginalChannelCode();
            // 版本号
            appendUrlParams += "&apv=" + AppUtils.getAppVersionCode();
            // 来源
            appendUrlParams += "&appLocation=" + inType;
            // 业务比编号
            appendUrlParams += "&p=230";

            String url = SpData.getThirdPayUrl() + appendUrlParams;
            if (context != null && url != null) {
                // The context is attached to AppContext before the web recharge page is launched
                // with the entry, window source, recharge way and coin-window flag.
                AppContext.getInstance().attachContext(context);
                WebActivity.launch(context, url, "webRecharge", rechargeWindowFrom, inType, null, true, paySubType, rechargeWindowFrom, rechargeWindowCoin);
            }
        } else {
            // Without a third-party URL, the purchase goes to MainPay, and the listener above
            // receives every outcome.
            MainPay.getInstance().pay(context, rechargeParam, listener);
        }


    }

    /**
     * Returns 1 when the product has a non-empty dunit and 0 otherwise, including for a null
     * product.
     */
    public static int getDunitForSubItem(RechargeMoneyInfo rechargeMoneyInfo) {
        return (rechargeMoneyInfo != null && !TextUtils.isEmpty(rechargeMoneyInfo.getDunit())) ? 1 : 0;
    }

    /**
     * Builds the czlb event on GnSchedulers.child, off the caller's thread, so the arguments are
     * read when the task runs. The same data goes to GnLog as "czlb" and to SensorLog.czlb.
     */
    public static void czlb_event(String cz_action, String pay_list_type, RechargeMoneyInfo rechargeMoneyInfo, int result,
                                  double amount, String order_id, String desc, String recharge_way, int coins, int bonus, double real_recharge,
                                  String czFrom, String currencyCode, Context context, int skuType, int memberStyle, int dunit,
                                  int pageType, TracksBean recTracksData, TracksBean subsTracksData, int discountType, int memberCardStyle,
                                  String extParams, int cardClickPosition, int memberPosition, String ghSource) {

        GnSchedulers.child(() -> {
            HashMap<String, Object> czlb = new HashMap<>();
            czlb.put("member_style", memberStyle);
            // Recharge style type 6 is logged as pay_list_dark 1; every other style gives 0.
            if (SpData.getRechargeStyleType() == 6) {
                czlb.put("pay_list_dark", 1);
            } else {
                czlb.put("pay_list_dark", 0);
            }
            // Member position, discount type, card style and click position are logged only for
            // sku type 3.
            if (skuType == 3) {
                czlb.put("member_position", memberPosition);
                czlb.put("discount_type", discountType);
                // 点击会员页面哪个对象购买
                czlb.put("member_card_style", memberCardStyle);
                // 点击会员下面哪个商品进来的
                czlb.put("card_click_position", cardClickPosition);
            }
            // member_source and the plain fields below are always present; product fields are
            // added only when a product is given.
            czlb.put("member_source", MemberUtils.getPointMember(rechargeMoneyInfo));
            czlb.put("dunit", dunit);
            czlb.put("page_type", pageType);
            czlb.put("sku_type", skuType);
            czlb.put("cz_action", cz_action);
            czlb.put("pay_list_type", pay_list_type);

            if (rechargeMoneyInfo != null) {
                czlb.put("product_id", rechargeMoneyInfo.getProductId());
                czlb.put("money_id", rechargeMoneyInfo.getId());
                czlb.put("thirdPayStyle", rechargeMoneyInfo.getThirdPayStyle());
                // webPayType is "webPay" only when the product's showWebPayType is "webPayList",
                // and "inAppPay" otherwise. A null product leaves out this key and the three
                // product keys above.
                if (TextUtils.equals(rechargeMoneyInfo.getShowWebPayType(), "webPayList")) {
                    czlb.put("webPayType", "webPay");
                } else {
                    czlb.put("webPayType", "inAppPay");
                }
            }
            czlb.put("result", result);
            czlb.put("amount", amount);
            czlb.put("orderid", order_id);
            czlb.put("desc", desc);
            czlb.put("recharge_way", recharge_way);
            czlb.put("coins", coins);
            czlb.put("bonus", bonus);
            czlb.put("real_recharge", real_recharge);
            czlb.put("currency_code", currencyCode);

            //获取实验数据
            TracksBean tracksBeanInfo = null;
            // Sku types 3 and 4 read the subscription experiment tracks, and all others read the
            // coin ones. The conf and group fields are logged only when the match has a confId
            // above -1, and not_match_list is its JSON form or "" when absent.
            if (skuType == 3 || skuType == 4) {
                tracksBeanInfo = subsTracksData;
            } else {
                tracksBeanInfo = recTracksData;
            }

            if (tracksBeanInfo != null) {
                if (tracksBeanInfo.getMatch() != null && tracksBeanInfo.getMatch().getConfId() > -1) {
                    czlb.put("conf_id", tracksBeanInfo.getMatch().getConfId());
                    czlb.put("group_name", tracksBeanInfo.getMatch().getGroupName());
                    czlb.put("group_id", tracksBeanInfo.getMatch().getGroupId());
                    czlb.put("user_set_name", tracksBeanInfo.getMatch().getUserSetName());
                    czlb.put("user_set_id", tracksBeanInfo.getMatch().getUserSetId());
                }
            }
            if (tracksBeanInfo != null && tracksBeanInfo.getNotMatchList() != null) {
                czlb.put("not_match_list", GsonUtils.toJson(tracksBeanInfo.getNotMatchList()));
            } else {
                czlb.put("not_match_list", "");
            }


            // czFrom is passed as both the current page and the current local value, and the
            // currency code as the current node. ghSource picks the source-based GHUtils lookup
            // when it is not empty.
            HashMap<String, Object> czlbGhInfo = getGhParams(context, czFrom, currencyCode, czFrom, ghSource);
            if (czlbGhInfo != null) {
                czlb.put("origin", czlbGhInfo.get("origin"));
                // action is "1" only for cz_action "1". Every call in this class passes "3" or
                // "4", so the events from here carry action "2".
                if (cz_action.equals("1")) {
                    czlb.put("action", "1");
                } else {
                    czlb.put("action", "2");
                }
                czlb.put("channel_id", czlbGhInfo.get("channel_id"));
                czlb.put("channel_name", czlbGhInfo.get("channel_name"));
                czlb.put("channel_pos", czlbGhInfo.get("channel_pos"));
                czlb.put("column_id", czlbGhInfo.get("column_id"));
                czlb.put("column_name", czlbGhInfo.get("column_name"));
                czlb.put("column_pos", czlbGhInfo.get("column_pos"));
                czlb.put("content_id", czlbGhInfo.get("content_id"));
                czlb.put("content_name", czlbGhInfo.get("content_name"));
                czlb.put("content_pos", czlbGhInfo.get("content_pos"));
                czlb.put("content_type", czlbGhInfo.get("content_type"));
                czlb.put("trigger_time", czlbGhInfo.get("trigger_time"));
            }
            GnLog.getInstance().logEvent("czlb", czlb);
            SensorLog.getInstance().czlb(cz_action, pay_list_type, rechargeMoneyInfo, result, amount, order_id, desc, recharge_way,
                    coins, bonus, real_recharge,
                    tracksBeanInfo, czlbGhInfo, null, skuType, currencyCode
                    , memberStyle, dunit, pageType, discountType, memberCardStyle, extParams, cardClickPosition, memberPosition);
        });

    }


    /**
     * Ignores the context and returns GHUtils.getGhInfo applied to a new empty map.
     */
    private static HashMap<String, Object> getGhParams(Context context) {
        return GHUtils.getGhInfo(new HashMap<String, Object>());
    }

    /**
     * A non-empty consumeId goes through GHUtils.getReaderFrom, and an empty one falls back to
     * getGhInfo. A stored push analytics label for that id is then added, and the map is printed
     * only in debuggable builds.
     */
    private static HashMap<String, Object> getGhParams(Context context, String consumeId) {
        HashMap<String, Object> readerFromWithSource = new HashMap<>();
        HashMap<String, Object> result = new HashMap<>();
        if (!TextUtils.isEmpty(consumeId)) {
            result = GHUtils.getReaderFrom(context, readerFromWithSource, consumeId);
        } else {
            result = GHUtils.getGhInfo(readerFromWithSource);
        }

        if (!TextUtils.isEmpty(consumeId)) {
            if (AppConst.pushAnalyticsLabels.containsKey(consumeId)) {
                result.put("push_analytics_label", AppConst.pushAnalyticsLabels.get(consumeId));
            }
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d(result.toString());
        }
        return result;
    }

    /**
     * A non-empty source goes through GHUtils.getReaderFromWithSource with the current page, and
     * otherwise getGhInfo is used. from and cz_from are written afterwards, so they override any
     * values GHUtils set. currentNode is not read.
     */
    public static HashMap<String, Object> getGhParams(Context context, String currentPage, String currentNode, String currentLocal, String source) {
        HashMap<String, Object> readerFromWithSource = new HashMap<>();
        HashMap<String, Object> result = new HashMap<>();
        if (!TextUtils.isEmpty(source)) {
            result = GHUtils.getReaderFromWithSource(context, readerFromWithSource, source, currentPage);
        } else {
            result = GHUtils.getGhInfo(readerFromWithSource);
        }

        result.put("from", currentPage);
        result.put("cz_from", currentLocal);
        if (LogUtils.isDebuggable()) {
            LogUtils.d(result.toString());
        }
        return result;
    }

    /**
     * Logs a "czdj" click whose first argument is the entry point and whose third is the recharge
     * way, with the product name and id as extras. payWay is not read.
     */
    private static void logRechargeClick(String payType, String moneyName, String productId, String from, String payWay) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", moneyName);
        map.put("spid", productId);
        GnLog.getInstance().logClick(from, "czdj", payType, map);
    }

    public static void logRechargeEvent(Context context, Map<String, String> map, String consumeId, int result, String czFrom, String from) {
        // Every result path that calls this clears the in-progress flag first, whatever the result
        // value.
        AppConst.isRecharging = false;
        HashMap<String, Object> eventMap = new HashMap<>();
        String productId = map.get("recharge_product_id");
        String errCode = map.get("err_code");
        String errDes = map.get("errdes");
        String control = map.get("recharge_control");
        String orderId = map.get("recharge_order_num");
        String thisTimeSum = map.get("recharge_this_time_sum");
        String rechargeThisTimeVouchersSum = map.get("recharge_this_time_vouchers_sum");
        String payType = map.get(RechargeMsgResult.RECHARGE_WAY);
        HashMap<String, Object> ghInfo = getGhParams(context);
        if (ghInfo != null) {
            // The attribution map is cloned, a shallow HashMap copy, before the result fields are
            // added to it.
            eventMap = (HashMap<String, Object>) ghInfo.clone();
        }
        eventMap.put("result", result);
        eventMap.put("czcode", errCode);
        eventMap.put("orderid", orderId);
        eventMap.put("desc", errDes);
        eventMap.put("control", control);
        eventMap.put("productId", productId);
        eventMap.put("consumeId", consumeId);
        eventMap.put("prepage", GnLog.getInstance().getCurrentPage());
        eventMap.put("cz_from", czFrom);
        eventMap.put("from", from);


        // A result map without a recharge way is logged as payType "2", the same default recharge
        // uses.
        if (!TextUtils.isEmpty(payType)) {
            eventMap.put("payType", payType);
        } else {
            eventMap.put("payType", "2");
        }

        // czjg is always logged. The SensorLog report below is sent only when recharge_control is
        // "1".
        GnLog.getInstance().logEvent("czjg", eventMap);

        if (TextUtils.equals(control, "1")) {

            String paySubType = "";
            if (TextUtils.equals(payType, "4")) {
                paySubType = "EX";
            } else if (TextUtils.equals(payType, "7")) {
                paySubType = "AT";
            } else if (TextUtils.equals(payType, "8")) {
                paySubType = "ST";
            } else if (TextUtils.equals(payType, "1")) {
                paySubType = "PA";
            } else if (TextUtils.equals(payType, "10")) {
                paySubType = "Mi";
            } else if (RechargeWayUtils.isPM(payType)) {
                paySubType = "PM";
            } else if (RechargeWayUtils.isWF(payType)) {
                paySubType = "WF";
            } else {
                paySubType = "Google Pay";
            }


            // Only failures are remapped: err_code "20" keeps 2, "45" or "49" become 4, and any
            // other code becomes 3. Success stays 1.
            if (result == 2) {
                String tempErrCode = map.get("err_code");
                if (TextUtils.equals("20", tempErrCode)) {
                    result = 2;
                } else if (TextUtils.equals(tempErrCode, "45") || TextUtils.equals(tempErrCode, "49")) {
                    result = 4;
                } else {
                    result = 3;
                }
            }
            //充币
            int rechargeCoin = 0;
            // The counts are parsed as integers, so "120" gives 120, while "12.5" or other text
            // logs a stack trace and leaves 0.
            if (thisTimeSum != null && !TextUtils.isEmpty(thisTimeSum)) {
                try {
                    rechargeCoin = Integer.parseInt(thisTimeSum);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            //赠币
            int rechargeVoucher = 0;
            if (rechargeThisTimeVouchersSum != null && !TextUtils.isEmpty(rechargeThisTimeVouchersSum)) {
                try {
                    rechargeVoucher = Integer.parseInt(rechargeThisTimeVouchersSum);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }


            //真实价格
            double price = 0;
            // The price is the text after the last underscore of the product id, parsed as in
            // getRealMoney.
            if (productId != null) {
                try {
                    if (!TextUtils.isEmpty(productId) && productId.contains("_")) {
                        price = Double.parseDouble(productId.substring(productId.lastIndexOf("_") + 1, productId.length()));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            try {
                // For payType "5", the whole product id is parsed as the price and the label
                // becomes Outside. If the id is not numeric, as with "pack_1.99", the parse throws
                // before the label changes, leaving price 1.99 and the label from the chain above.
                if (TextUtils.equals(payType, "5")) {
                    if (!TextUtils.isEmpty(productId)) {
                        price = Double.parseDouble(productId);
                    }
                    paySubType = "Outside";
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }


            // The same price is passed both as the amount and as the real recharge, with -1 in the
            // slot between the label and the sources.
            SensorLog.getInstance().czjg(consumeId, result, price,
                    orderId, errDes, rechargeCoin,
                    rechargeVoucher, price, paySubType, -1, czFrom, from);

        }
    }


    /**
     * Parses the text after the last underscore as a double. "a_b_2.99" gives 2.99. An id with no
     * underscore, an empty or null id, or a non-numeric tail such as "pack_x" gives 0.
     */
    public static double getRealMoney(String productId) {
        double coins = 0;
        try {
            if (!TextUtils.isEmpty(productId) && productId.contains("_")) {
                coins = Double.parseDouble(productId.substring(productId.lastIndexOf("_") + 1, productId.length()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return coins;
    }

    /**
     * Posts a local notice from string resources through PushUtil. The context must be an Activity
     * for this cast.
     */
    private static void notifyUser(Context context) {
        NoticationBean noticationBean = new NoticationBean();
        noticationBean.setAction("rechargeReceive");
        noticationBean.setActionType("USER_CENTER");
        noticationBean.setParentId("1");
        noticationBean.setNotiTitle(context.getString(R.string.str_receive_coins_title));
        noticationBean.setContent(context.getString(R.string.str_receive_coins_content));
        PushUtil.pushMag((Activity) context, noticationBean);
    }


    /**
     * remain_sum and all_voucher replace the stored coin and bonus values. Either one that is
     * empty, as StringUtil judges, is stored as "0", not left unchanged. The SensorLog profile is
     * refreshed afterwards.
     */
    private static void setCoinInfo(Map<String, String> map) {
        String coins = map.get("remain_sum");
        String bouns = map.get("all_voucher");
        String thisTimeSum = map.get("recharge_this_time_sum");
        String rechargeThisTimeVouchersSum = map.get("recharge_this_time_vouchers_sum");

        if (!StringUtil.isEmpty(coins)) {
            SpData.setUserCoins(coins);
        } else {
            SpData.setUserCoins("0");
        }

        if (!StringUtil.isEmpty(bouns)) {
            SpData.setUserBonus(bouns);
        } else {
            SpData.setUserBonus("0");
        }


        SensorLog.getInstance().profileSet();
    }

    /**
     * Any parse failure, including null or non-numeric text, returns 0. For example, "4.99" gives
     * 4.99.
     */
    public static double getRealPrice(String payPrice) {
        double price = 0;
        try {
            if (!TextUtils.isEmpty(payPrice)) {
                price = Double.parseDouble(payPrice);
            }
        } catch (Exception e) {
        }
        return price;
    }

    /**
     * rechargeMoneyInfo here is an order type number. OrderTransHelper turns it into the restore
     * recharge way, and the callbacks branch on the same value. payType is not read.
     */
    public static void restore(Context context, String payType, int rechargeMoneyInfo) {
        checkGoogleAlive();
        HashMap<String, String> rechargeParam = new HashMap<>();
        String payWay = OrderTransHelper.getRestoreWay(rechargeMoneyInfo);
        rechargeParam.put(RechargeMsgResult.USER_ID, SpData.getUserId());
        rechargeParam.put(RechargeMsgResult.RECHARGE_WAY, payWay);


        HashMap<String, Object> googlePlayParam = getGhParams(context);

        if (googlePlayParam != null) {
            googlePlayParam.put("member_status", SpData.getTimeMemberStatus());
            String resultMap = JsonUtils.getJSONObjectFromMap(getGhParams(context));
            rechargeParam.put(RechargeMsgResult.GH_PARAMS, resultMap);
        }

        // The click is logged with the restore way as its type and empty name, product and entry.
        logRechargeClick(payWay, "", "", "", "");
        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                ToastAlone.showSuccess("Restore Success");
                setCoinInfo(map);
                logRechargeEvent(context, map, "", 1, "", "");
                // recType is chosen from the order type, and event 10012 is posted for every
                // successful restore. Type 3 also marks the user as member and posts 10073, and
                // type 2 sets the user status.
                map.put("recType", OrderTransHelper.isSubs(rechargeMoneyInfo) ? "SUB" : "REC");
                AdjustLog.setReport(map);
                RxBus.getDefault().post(new BusEvent(10012));
                if (3 == rechargeMoneyInfo) {
                    MemberManager.getInstance().setUserMember(true);
                    RxBus.getDefault().post(new BusEvent(10073));
                } else if (rechargeMoneyInfo == 2) {
                    UserStatusUtils.setUserStatus(true);
                }
            }

            @Override
            public void onFail(Map<String, String> map) {
                String errCode = map.get("err_code");
                String errDes = map.get("errdes");
                // err_code "43" shows the server description. Every other failure shows a fixed
                // text, and both outcomes are logged through logRechargeEvent.
                if (TextUtils.equals(errCode, "43")) {
                    ToastAlone.showShort(errDes);
                } else {
                    ToastAlone.showFailure("Restore Fail");
                }
                logRechargeEvent(context, map, "", 2, "", "");
            }

            @Override
            public void onStatusChange(int i, Map<String, String> map) {

            }

            @Override
            public void onSkuDetails(Map<String, String> map, List<LocalizationInfo> list) {

            }
        };
        MainPay.getInstance().pay(context, rechargeParam, listener);
    }

    private static void handleFail(Context context, Map<String, String> map, int rechargeMoneyInfo) {
        // Error handling runs on the main thread because it builds dialogs and toasts. "35" shows
        // a one-button notice that asks to check the platform services. "42" offers a restore that
        // reuses the failed order type and the returned recharge way. "20", "5009" and "5013" have
        // their own toasts, and any other or missing code shows the generic failure toast.
        GnSchedulers.main(() -> {
            String errCode = map.get("err_code");
            String errDes = map.get("errdes");

            if (!TextUtils.isEmpty(errCode)) {
                if (TextUtils.equals("35", errCode)) {
                    DialogCommonOne dialogCommonTwo = new DialogCommonOne(context);
                    dialogCommonTwo.setOnSelectClickListener(new DialogCommonOne.OnSelectClickListener() {
                        @Override
                        public void onConfirm() {

                        }
                    });
                    dialogCommonTwo.show(context.getResources().getString(R.string.str_warm_tips), context.getResources().getString(R.string.str_check_google_service),
                            context.getResources().getString(R.string.str_confirm));
                } else if (TextUtils.equals(errCode, "42")) {
                    String id = "";
                    if (map.get(RechargeMsgResult.RECHARGE_WAY) != null) {
                        id = map.get(RechargeMsgResult.RECHARGE_WAY);
                    }
                    DialogCommonTwo dialogCommonTwo = new DialogCommonTwo(context);
                    String finalId = id;
                    dialogCommonTwo.setOnSelectClickListener(new DialogCommonTwo.OnSelectClickListener() {
                        @Override
                        public void onConfirm() {
                            restore(context, finalId, rechargeMoneyInfo);
                        }
                    });
                    dialogCommonTwo.show(context.getResources().getString(R.string.str_warm_tips), context.getResources().getString(R.string.str_need_restore_check),
                            context.getResources().getString(R.string.str_restore_pay), context.getResources().getString(R.string.str_cancel));
                } else if (TextUtils.equals("20", errCode)) {
                    ToastAlone
                            .showShort(context.getString(R.string.str_recharge_order_fail));
                } else if (TextUtils.equals("5009", errCode)) {
                    ToastAlone
                            .showShort(context.getString(R.string.str_secondarycard_order_fail));

                }else if (TextUtils.equals("5013", errCode)) {
                    ToastAlone
                            .showShort(context.getString(R.string.str_repeat_premium));
                }
                else {
                    ToastAlone
                            .showShort(context.getString(R.string.str_recharge_pay_fail));
                }

            } else {
                ToastAlone.showShort(context.getString(R.string.str_recharge_pay_fail));
            }
        });

    }


    // 外部支付地址 check 是否支持外部支付
    public static void checkExternalContentLink(Context context) {
        // Only a live Activity can run the check, so any other context and a destroyed Activity
        // return without a result or event.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (CheckUtils.activityIsDestroy(activity)) return;

        if (LogUtils.isDebuggable()) {
            LogUtils.med("checkExternalContentLink begin");
        }
        checkGoogleAlive();
        MainPay.getInstance().checkExternalContentLink(activity, new ExternalContentLinkListener() {
            @Override
            public void onCheckResult(boolean result, int resultCode) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("checkExternalContentLink result: " + result + ", code: " + resultCode);
                }
                // A positive or negative result is stored, reported to the server if it changed,
                // and announced with event 410026 after 200 ms on the background scheduler.
                Sp26.setSupportExternalLink(result);
                syncExternalLinkSupport(result);
                GnSchedulers.childDelay(() -> RxBus.getDefault().post(new BusEvent(410026)), 200L);
            }

            @Override
            public void onLaunchResult(int resultCode, String msg) {

            }

            @Override
            public void onError(int errorCode, String msg) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("checkExternalContentLink error: " + errorCode + ", " + msg);
                }
                // An error is treated as no support, so the stored flag, the server report and the
                // event follow the same path as a negative check.
                Sp26.setSupportExternalLink(false);
                syncExternalLinkSupport(false);
                GnSchedulers.childDelay(() -> RxBus.getDefault().post(new BusEvent(410026)), 200L);
            }
        });
    }


    // 进入外部支付页面
    public static void intoExternalLinkPayPage(Activity activity, String payUrl) {
        checkGoogleAlive();
        // App-open ads are disabled before the external page is launched.
        AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);
        MainPay.getInstance().launchExternalContentLink(activity, payUrl, new ExternalContentLinkListener() {
            @Override
            public void onCheckResult(boolean result, int resultCode) {

            }

            @Override
            public void onLaunchResult(int resultCode, String msg) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("ExternalLink launch result: " + resultCode);
                }
                // Every launch result, whatever its code, is logged as a warning with the code and
                // message. Errors also show a failure toast.
                NRTrackLog.INSTANCE.logWarning(resultCode + "", msg);
            }

            @Override
            public void onError(int errorCode, String msg) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("ExternalLink error: " + errorCode + ", " + msg);
                }
                NRTrackLog.INSTANCE.logWarning(errorCode + "", msg);
                ToastAlone.showFailure(R.string.str_fail);
            }
        });
    }


    /**
     * Returns MainPay's liveness check as is.
     */
    public static boolean isGoogleAlive() {
        return MainPay.checkIsLive();
    }

    /**
     * Reconnect is called only when the client reports live; when it does not, nothing happens.
     */
    private static void checkGoogleAlive() {
        if (MainPay.checkIsLive()) {
            MainPay.getInstance().reconnect();
        }
    }

    public static void checkInBackground(Context context, List<String> inapp, String inappType) {
        // Skipped while a purchase is running. Otherwise it queries product details for the given
        // ids with recharge way "200", and inappType must not be null, since it is compared by
        // calling equals on it.
        if (AppConst.isRecharging) {
            return;
        }
        checkGoogleAlive();
        HashMap<String, String> rechargeParam = new HashMap<>();
        rechargeParam.put(RechargeMsgResult.USER_ID, SpData.getUserId());
        rechargeParam.put(RechargeMsgResult.RECHARGE_WAY, "200");

        if (LogUtils.isDebuggable()) {
            LogUtils.med("appViewModel-->checkInBackground start");
        }
        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> map) {

            }

            @Override
            public void onFail(Map<String, String> map) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("appViewModel-->getSkuDetails fail");
                }
                String errorCode = map.get("err_code");
                String errorDes = map.get("errdes");
                NRTrackLog.INSTANCE.logQueryResult(2, inappType, errorCode, errorDes);
                GnSchedulers.childDelay(() -> RxBus.getDefault().post(new BusEvent(410013)), 200L);
            }


            @Override
            public void onStatusChange(int i, Map<String, String> map) {

            }


            @Override
            public void onSkuDetails(Map<String, String> map, List<LocalizationInfo> list) {
                // In-app results reach the view model only when the context is MainActivity with a
                // view model. The list is cached for 7 days, the first item's currency code is
                // stored when not empty, and inAppQueryFinished is posted only if it has no value
                // yet.
                if (inappType.equals("inapp") && !ListUtils.isEmpty(list)) {
                    if (context != null) {
                        if (context instanceof MainActivity) {
                            if (((MainActivity) context).getAppViewModel() != null) {
                                ((MainActivity) context).getAppViewModel().getInAppSkuDetails().postValue(list);
                                DBCache.getInstance().put("sku_detail_inapp", list, 7 * 24 * 60 * 60 * 1000L);

                                String currencyCode = "";
                                if (list.get(0) != null) {
                                    currencyCode = list.get(0).getPriceCurrencyCode();
                                    if (!TextUtils.isEmpty(currencyCode)) {
                                        SpData.setCurrencyCode(currencyCode);
                                        Global.updateCurrencyCode(currencyCode);
                                    }
                                }
                                RxBus.getDefault().post(new BusEvent(52021));
                                AppConst.skuDetailsReady = true;
                                NRTrackLog.INSTANCE.logQueryResult(1, inappType, "", "Success");
                                if (((MainActivity) context).getAppViewModel().inAppQueryFinished.getValue() == null) {
                                    ((MainActivity) context).getAppViewModel().inAppQueryFinished.postValue(true);
                                }
                                if (LogUtils.isDebuggable()) {
                                    LogUtils.med("appViewModel-->getSkuDetails end");
                                }
                            }
                        }
                    }
                } else if (inappType.equals("subs") && !ListUtils.isEmpty(list)) {
                    if (context != null) {
                        if (context instanceof MainActivity) {
                            if (((MainActivity) context).getAppViewModel() != null) {
                                ((MainActivity) context).getAppViewModel().getSubsSkuDetails().postValue(list);
                                DBCache.getInstance().put("sku_detail_subs", list, 7 * 24 * 60 * 60 * 1000L);
                                NRTrackLog.INSTANCE.logQueryResult(1, inappType, "", "Success");
                                if (LogUtils.isDebuggable()) {
                                    LogUtils.med("appViewModel-->getSubSkuDetails end");
                                }
                            }
                        }
                    }
                } else {
                    // Reached for an empty list or a type other than "inapp" and "subs". For
                    // "inapp" it still marks the query finished, and this cast requires the
                    // context to be MainActivity.
                    if (LogUtils.isDebuggable()) {
                        LogUtils.med("appViewModel-->checkInBackground skuDetails is null");
                    }
                    NRTrackLog.INSTANCE.logQueryResult(2, inappType, "-1", "Result is null");
                    if (inappType.equals("inapp")) {
                        if (((MainActivity) context).getAppViewModel().inAppQueryFinished.getValue() == null) {
                            ((MainActivity) context).getAppViewModel().inAppQueryFinished.postValue(true);
                        }
                    }
                }
                // Subscription queries post event 410013 after 200 ms whatever the outcome. onFail
                // posts it for either type.
                if (inappType.equals("subs")) {
                    GnSchedulers.childDelay(() -> RxBus.getDefault().post(new BusEvent(410013)), 200L);
                }
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("appViewModel-->checkInBackground end");
                }
            }
        };


        MainPay.getInstance().querySkuDetails(context, rechargeParam, inapp, inappType, listener);
    }

    public static void checkInAppMsg(Context ctx) {
        // Skipped while a purchase is running. Otherwise it queries purchases with recharge way
        // "201", and only status 9 is handled, by logging its inapp_status value.
        if (AppConst.isRecharging) {
            return;
        }
        checkGoogleAlive();
        if (LogUtils.isDebuggable()) {
            LogUtils.med("CHECK_IN_APP_MSG begin: " + System.currentTimeMillis());
        }
        HashMap<String, String> rechargeParam = new HashMap<>();
        rechargeParam.put(RechargeMsgResult.USER_ID, SpData.getUserId());
        rechargeParam.put(RechargeMsgResult.RECHARGE_WAY, "201");

        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> map) {

            }

            @Override
            public void onFail(Map<String, String> map) {

            }

            @Override
            public void onStatusChange(int resultCode, Map<String, String> map) {
                if (resultCode == 9) {
                    if (map != null) {
                        String status = map.get("inapp_status");
                        NRTrackLog.INSTANCE.logInAppMessage("2", status);
                        if (LogUtils.isDebuggable()) {
                            LogUtils.med("CHECK_IN_APP_MSG resultCode: " + status);
                        }
                    }
                }
            }

            @Override
            public void onSkuDetails(Map<String, String> map, List<LocalizationInfo> list) {

            }
        };


        MainPay.getInstance().queryPurchases(ctx, rechargeParam, listener);
    }

    public static void syncExternalLinkSupport(boolean isSupport) {
        // A value equal to the last reported one is not sent again. The reported value is stored
        // only after the server accepts it, so a failed report is retried on the next call with
        // the same value.
        if (isSupport == Sp26.getReportedExtLinkStatus()) {
            return;
        }
        RequestApiLib.getInstance().reportGoogleLinkSupport(isSupport, new BaseObserver<Object>() {
            @Override
            public void onNetSuccess(Object o) {
                Sp26.setReportedExtLinkStatus(isSupport);

                if (LogUtils.isDebuggable()) {
                    LogUtils.med("syncExternalLinkSupport success");
                }
            }

            @Override
            public void onNetError(int code, String msg) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("syncExternalLinkSupport fail: " + code + ", " + msg);
                }
            }
        });

    }

    public static void restoreInBackground(Context context, boolean hasDelay) {
        // Skipped while a purchase is running. Otherwise it queries purchases with recharge way
        // "21" and the user id only.
        if (AppConst.isRecharging) {
            return;
        }
        checkGoogleAlive();
        if (LogUtils.isDebuggable()) {
            LogUtils.med("restoreInBackground begin: " + System.currentTimeMillis());
        }
        HashMap<String, String> rechargeParam = new HashMap<>();
        rechargeParam.put(RechargeMsgResult.USER_ID, SpData.getUserId());
        rechargeParam.put(RechargeMsgResult.RECHARGE_WAY, "21");

        RechargeStatusListener listener = new RechargeStatusListener() {
            @Override
            public void onSuccess(Map<String, String> map) {
                // Balances are stored and the user is notified. This cast requires the context to
                // be an Activity.
                setCoinInfo(map);
                //发送通知更新数据
                notifyUser(context);
                // Setting recharge_control to "3" makes logRechargeEvent log czjg but skip the
                // SensorLog report, which it sends only for "1".
                map.put("recharge_control", "3");
                logRechargeEvent(context, map, "", 1, "", "");
                map.put("recType", "REC");
                AdjustLog.setReport(map);
                RxBus.getDefault().post(new BusEvent(10012));
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("restoreInBackground-success");
                }
                // With hasDelay, event 410028 is posted after 400 ms on both success and failure.
                if (hasDelay) {
                    GnSchedulers.childDelay(() -> RxBus.getDefault().post(new BusEvent(410028)), 400L);
                }
            }

            @Override
            public void onFail(Map<String, String> map) {
                // Failures are logged only as a "zdhfjg" event with the error code and
                // description. logRechargeEvent is not called here.
                HashMap<String, Object> hashMap = new HashMap<>();
                String errCode = map.get("err_code");
                String errDes = map.get("errdes");
                hashMap.put("result", 2);
                hashMap.put("czcode", errCode);
                hashMap.put("desc", errDes);
                GnLog.getInstance().logEvent("zdhfjg", hashMap);
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("restoreInBackground-fail");
                    LogUtils.med("restoreInBackground end");
                }
                if (hasDelay) {
                    GnSchedulers.childDelay(() -> RxBus.getDefault().post(new BusEvent(410028)), 400L);
                }
            }

            @Override
            public void onStatusChange(int i, Map<String, String> map) {

            }

            @Override
            public void onSkuDetails(Map<String, String> map, List<LocalizationInfo> list) {

            }
        };

        MainPay.getInstance().queryPurchases(context, rechargeParam, listener);
    }

}
