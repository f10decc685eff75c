/*
 * Bridges a page running in a WebView to the app: every @JavascriptInterface method here can be
 * called by page script through the "WebApi" object that init registers. Each call takes a JSON
 * string, reads it with opt getters so missing keys become empty strings, zeros or false, and
 * turns it into an app action such as navigation, a recharge or subscription purchase, ad
 * playback, analytics logging, widget pinning or a change on the hosting screen. Results go back
 * to the page as return values, or leave as RxBus events that other screens handle. A JavaScript
 * callback name the page supplies is stored through setCallback on the hosting WebActivity or the
 * WebViewHolder. All methods share mActivity, mWebView, baseDialog and pageSource; the release and
 * detach methods set these to null, and many methods check the activity before they use it.
 */
package com.cynonor.goodreels.web;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lib.admanager.core.AdHelper;
import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.core.AppOpenAdHelper;
import com.lib.admanager.core.MaxAdUtilListener;
import com.lib.admanager.core.MaxAdUtils;
import com.lib.admanager.core.PreloadAppOpenHelper;
import com.lib.admanager.core.PreloadMaxInterAdHelper;
import com.lib.admanager.core.PreloadMaxRewardAdHelper;
import com.lib.admanager.model.TracksBean;
import com.lib.admanager.utils.IPrivonorGetCampaigns;
import com.lib.admanager.utils.SpAdmobUtils;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.appwidgetprovider.ContinuePlayWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.FunctionWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.HotDramasAppWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.MyListAppWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.SignWidgetProvider;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.helper.MemberChangeHelper;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.GooglePraiseDialogBean;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.model.RemindBookCheckInfo;
import com.cynonor.goodreels.model.ReportRemindInfo;
import com.cynonor.goodreels.model.RewardCpm;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.DialogWebView;
import com.cynonor.goodreels.ui.dialog.PrivonorUserAgreementDialog;
import com.cynonor.goodreels.ui.dialog.ShareDialog;
import com.cynonor.goodreels.ui.h5.WebActivity;
import com.cynonor.goodreels.ui.h5.WebViewHolder;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.reward.UserRewardTabActivity;
import com.cynonor.goodreels.ui.wallet.WalletHistoryActivity;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ExitAppUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.utils.UserStatusUtils;
import com.cynonor.goodreels.utils.WidgetPinnedReceiver;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.share.ShareUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.widget.member.MemberCouponHelper;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the bridge methods declared on BaseManager. WebView calls JavaScript interface
 * methods on its own background thread, not the UI thread, which is why UI work here is sent
 * through GnSchedulers.main or mWebView.post.
 */
public class WebManager extends BaseManager {
    /**
     * Tab indexes as the page sends them; getMainPageTabForH5 maps them to the tab positions the
     * main screen uses.
     */
    private static final int H5_MAIN_TAB_STORE = 1;
    private static final int H5_MAIN_TAB_SHELF = 0;
    private static final int H5_MAIN_TAB_FOR_YOU = 2;

    private BaseActivity<?, ?> mActivity;
    /**
     * Returned to the page by getCreateTimestamp. It stays 0 until setCreateTimestamp is called.
     */
    private long createTimestamp = 0;
    private String pageSource;
    /**
     * Set by earnedReward in startPlayRewardedAdMaxAdmob when loadOption is 2 or more. onAdClose
     * reads it and resets it, so that path posts its success status on close instead of at reward
     * time.
     */
    private boolean isAdMobPlaySuccess = false;
    private TracksBean tracksBean;
    /**
     * Fallback target for callbacks and offerwall data when the host is not a WebActivity.
     * detachWebViewHolder sets it to null.
     */
    private WebViewHolder mWVHolder = null;

    private WebView mWebView;
    /**
     * Only the dialog constructor sets this, so closeDialog, dialogWebShow, popImgResult and
     * logExposureClick do nothing for a manager built without a dialog.
     */
    private DialogWebView baseDialog;

    /**
     * Passed as the source for subscription recharges and as the payload of the rating-popup
     * event; only the last two constructors set it.
     */
    private String signSource;

    /**
     * Holds the third-pay URL this WebView loaded after a failed recharge, until
     * handlePageFinished sees that URL finish loading.
     */
    private String mThirdPayUrl = null;
    int topDp = 0;

    /**
     * Casts the dialog to DialogWebView, so passing any other BaseDialog subclass throws
     * ClassCastException here.
     */
    public WebManager(BaseActivity<?, ?> activity, WebView wv, BaseDialog dialog, String pageSource, TracksBean tracksBean) {
        this.mActivity = activity;
        this.mWebView = wv;
        this.baseDialog = (DialogWebView) dialog;
        this.pageSource = pageSource;
        this.tracksBean = tracksBean;
    }

    public WebManager(BaseActivity<?, ?> activity, WebView wv, String pageSource, TracksBean tracksBean) {
        this.mActivity = activity;
        this.mWebView = wv;
        this.pageSource = pageSource;
        this.tracksBean = tracksBean;
    }

    public WebManager(BaseActivity<?, ?> activity, WebView wv, String pageSource, TracksBean tracksBean, String signSource) {
        this.mActivity = activity;
        this.mWebView = wv;
        this.pageSource = pageSource;
        this.tracksBean = tracksBean;
        this.signSource = signSource;
    }

    /**
     * Uses the five-argument constructor for the shared fields, then keeps the holder that
     * setCallback and initPlayTimeOfferwallAd fall back to.
     */
    public WebManager(WebViewHolder viewHolder, BaseActivity<?, ?> activity, WebView wv, String pageSource, TracksBean tracksBean, String signSource) {
        this(activity, wv, pageSource, tracksBean, signSource);
        this.mWVHolder = viewHolder;
    }

    /**
     * Maps a page tab index to a main-screen position: 2 gives 1, 0 gives 3, and 1 or any unknown
     * index gives 0.
     */
    public static int getMainPageTabForH5(int index) {
        int position = 0;
        switch (index) {
            case H5_MAIN_TAB_FOR_YOU:
                position = 1;
                break;
            case H5_MAIN_TAB_SHELF:
                position = 3;
                break;
            case H5_MAIN_TAB_STORE:
            default:
                position = 0;
                break;
        }
        return position;
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public void init() {
        // Must run before the page loads so that settings and the "WebApi" interface are in place
        // when its scripts start. JavaScript and DOM storage are turned on because the page
        // depends on script and local storage to work.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(true);
        // 不保存任何密码
        settings.setSavePassword(false);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // This is a static call, so it turns off remote debugging for every WebView in the
        // process, not only mWebView.
        WebView.setWebContentsDebuggingEnabled(false);
        // 不允许 Http 与 Https 混合内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // A transparent background lets the host layout show behind the page until the page paints
        // its own background.
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        mWebView.setFocusable(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);// 滚动条风格，为0就是不给滚动条留空间
        mWebView.setVerticalScrollBarEnabled(false);
        // Exposes this object to page script as window.WebApi; only the methods annotated with
        // @JavascriptInterface can be called from the page.
        mWebView.addJavascriptInterface(this, "WebApi");

    }

    /**
     * Tears the WebView down in order: detach it from its parent, load a blank page so the current
     * page stops, clear the cache, destroy it, and drop the reference. After this mWebView is
     * null, and later calls that use it find nothing to act on.
     */
    private void releaseWeb() {
        if (null == mWebView) return;
        try {
            ViewParent parent = mWebView.getParent();
            if (null != parent) ((ViewGroup) parent).removeView(mWebView);
        } catch (Exception ignore) {
        }
        JSHookAop.loadUrl(mWebView, "about:blank");
        mWebView.loadUrl("about:blank");
        mWebView.clearCache(false);
        mWebView.freeMemory();
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        System.gc();
    }

    /**
     * Flattens a JSON object into a map of string values. optString turns numbers and nested
     * objects into their text, so {"event":"a","n":3} becomes {event="a", n="3"}. It returns null
     * when the text is not a JSON object, and callers treat null as "keep the defaults".
     */
    private HashMap<String, Object> jsonToHashMap(String jsonString) {
        HashMap<String, Object> hashMap = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator it = jsonObject.keys();
            if (it != null) {
                hashMap = new HashMap<>();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    hashMap.put(key, jsonObject.optString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    /**
     * Blanks the page but keeps the WebView alive so it can be reused. The load runs on the main
     * thread because this may be called from other threads.
     */
    public void clear() {
        if (mWebView != null) {
            GnSchedulers.main(() -> {
                JSHookAop.loadUrl(mWebView, "about:blank");
                mWebView.loadUrl("about:blank");
            });
        }
    }

    /**
     * Posts the release to the WebView's own message queue, so it runs on the UI thread after work
     * that is already queued.
     */
    public void destroyWebview() {
        if (mWebView != null) {
            mWebView.post(() -> {
                releaseWeb();
            });
        }
    }

    /**
     * Drops the reference only when it is the same instance, so a WebView that has already
     * replaced the dead one keeps working.
     */
    public void detachDeadWebView(WebView deadWebView) {
        if (mWebView == deadWebView) mWebView = null;
    }

    public void detachWebViewHolder() {
        // With mActivity null, the instanceof checks in the bridge methods fail and their
        // host-specific branches no longer run.
        mWVHolder = null;
        mActivity = null;
    }


    @Override
    @JavascriptInterface
    public void changeTabBarBackground(String parmas) {
        // Only the exact string "1" makes the bar transparent; a missing key or any other value
        // posts false.
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        boolean isTransparent = false;
        try {
            JSONObject jsonObject = new JSONObject(parmas);
            String state = jsonObject.optString("isTransparent");
            if (TextUtils.equals(state, "1")) {
                isTransparent = true;
            }
            // Posts event 50021 with the flag in its boo field. Nothing is posted when params is
            // not valid JSON.
            BusEvent busEvent = new BusEvent(50021);
            busEvent.boo = isTransparent;
            RxBus.getDefault().post(busEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the page's recharge outcome. A result of 1 passes the order id on. Any other result
     * shows a failure toast, and unless target is "order" it reopens the third-pay flow.
     */
    @Override
    @JavascriptInterface
    public void notifyRechargeResult(String parmas) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        try {
            JSONObject jsonObject = new JSONObject(parmas);
            int success = jsonObject.optInt("result", 0);
            String target = jsonObject.optString("target", "");
            String orderId = jsonObject.optString("orderId", "");
            if (success == 1) {
                // A WebActivity host records the order number itself; any other host gets the
                // order id as event 50022 on the bus.
                if (mActivity != null && mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).setRechargeOrderNum(orderId);
                } else {
                    RxBus.getDefault().post(new BusEvent(50022, orderId));
                }
            } else {
                if (TextUtils.equals(target, "order")) {
                    ToastAlone.showFailure(R.string.str_fail);
                } else {
                    ToastAlone.showFailure(R.string.str_fail);
                    // A WebActivity host relaunches the third-pay page itself. Otherwise this
                    // WebView loads the third-pay URL and keeps it in mThirdPayUrl so
                    // handlePageFinished can clear the history behind it.
                    if (mActivity instanceof WebActivity) {
                        ((WebActivity) mActivity).launchThirdPayRecharge();
                    } else if (mWebView != null) {
                        mThirdPayUrl = getThirdPayUrl(pageSource);
                        // Both loadUrl calls are made: JSHookAop receives the URL for the
                        // analytics SDK's JS bridge, and WebView.loadUrl does the actual load.
                        JSHookAop.loadUrl(mWebView, mThirdPayUrl);
                        mWebView.loadUrl(mThirdPayUrl);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    @JavascriptInterface
    public void OpenAppSetting(String parmas) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        // Asks for notification permission using the fixed source tag "sqrw", whatever params
        // holds.
        PushGuideHelper.INSTANCE.requestNotifyPermission(mActivity, "sqrw");
    }

    @Override
    @JavascriptInterface
    public void logEvent(String params) {
        // When params does not parse, the module stays "event" and the map is null. When it parses
        // but has no "event" key, map.get returns null and null is logged as the module.
        HashMap<String, Object> paramMap = jsonToHashMap(params);
        String eventModule = "event";
        if (paramMap != null) {
            eventModule = (String) paramMap.get("event");
        }
        GnLog.getInstance().logEvent(eventModule, paramMap);
    }

    @Override
    @JavascriptInterface
    public void logClick(String params) {
        // Same defaults as logEvent: "module" and "zone" are kept only when params does not parse;
        // a parsed map without those keys gives null values.
        HashMap<String, Object> paramMap = jsonToHashMap(params);
        String eventModule = "module", eventZone = "zone";
        if (paramMap != null) {
            eventModule = (String) paramMap.get("module");
            eventZone = (String) paramMap.get("zone");
        }
        GnLog.getInstance().logClick(eventModule, eventZone, null, paramMap);
    }

    @Override
    @JavascriptInterface
    public void logPv(String params) {
        String pageTag = "WebActivity";
        String SensorPageName = "";
        String bookId = "";
        String bookName = "";
        HashMap<String, Object> paramMap = jsonToHashMap(params);
        // The name key becomes the page tag. This manager's pageSource is added to the map before
        // logging, so the logged map holds it in addition to the keys the page sent.
        if (paramMap != null) {
            pageTag = (String) paramMap.get("name");
            SensorPageName = (String) paramMap.get("act_type");
            bookId = (String) paramMap.get("bookId");
            bookName = (String) paramMap.get("bookName");
            paramMap.put("pageSource", pageSource);
        }
        GnLog.getInstance().logPageViewEvent(pageTag, paramMap, null);
        // A sensor page-view event is sent only when the page supplies a non-empty act_type.
        if (!TextUtils.isEmpty(SensorPageName)) {
            SensorLog.getInstance().activityPageView(bookId, bookName, SensorPageName);
        }
    }

    @Override
    @JavascriptInterface
    public String getClientSource(String params) {
        // Returns the shared client-source JSON as text, or an empty string when none has been
        // set.
        JSONObject object = GHUtils.clientSource;
        return object != null ? object.toString() : "";
    }

    @Override
    @JavascriptInterface
    public void closeDialog(String params) {
        // Runs on the main thread because dismissing a dialog and destroying its WebView are UI
        // work. The WebView is released before the dialog closes.
        GnSchedulers.main(() -> {
            if (baseDialog != null && baseDialog.isShowing()) {
                releaseWeb();
                baseDialog.dismiss();
            }
            // Cleared even when the dialog was not showing, so later dialog-only bridge calls do
            // nothing.
            baseDialog = null;
        });
    }

    @Override
    @JavascriptInterface
    public void dialogWebShow(String params) {
        // Skipped entirely when the stored rate-popup flag is set; in that case no show is logged
        // and no event is posted.
        if (SpData.getRatePopUp()) return;
        GnSchedulers.main(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String position = jsonObject.optString("position");
                String bookId = jsonObject.optString("bookId");
                String bookName = jsonObject.optString("bookName");
                String colName = jsonObject.optString("column_name");
                if (baseDialog != null) {
                    baseDialog.logDialogShow(bookId, bookName, colName);
                }
                // The position decides the event posted: "POPUP_BOOKS" posts 10018,
                // "POPUP_LIBRARY" posts 10019, and any other value posts nothing.
                switch (position) {
                    case "POPUP_BOOKS":
                        RxBus.getDefault().post(new BusEvent(10018));
                        break;
                    case "POPUP_LIBRARY":
                        RxBus.getDefault().post(new BusEvent(10019));
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void logExpo(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String origin = jsonObject.optString("origin");
            String action = jsonObject.optString("action");
            String cId = jsonObject.optString("channel_id");
            String cName = jsonObject.optString("channel_name");
            String cPos = jsonObject.optString("channel_pos");
            String colId = jsonObject.optString("column_id");
            String colName = jsonObject.optString("column_name");
            String colPos = jsonObject.optString("column_pos");
            String conId = jsonObject.optString("content_id");
            String conName = jsonObject.optString("content_name");
            String conPos = jsonObject.optString("content_pos");
            String conType = jsonObject.optString("content_type");
            // An exposure without an origin is logged under "h5hd". The content id is passed
            // twice, in the content slot and again in a later slot.
            if (TextUtils.isEmpty(origin)) {
                origin = "h5hd";
            }
            GnLog.getInstance().logExposureShort(origin, action,
                    cId, cName, cPos, colId, colName, colPos, conId, conName, conPos, conType,
                    TimeUtils.getFormatDate(), "", conId, "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the page's action to an app screen. actionType picks the branch, and the "action" key
     * carries the target, which may be a book id, channel id, deep link or URL depending on the
     * branch. An unknown actionType does nothing. The catch covers any Exception, so errors from
     * parsing or from the launches do not reach the page.
     */
    @Override
    @JavascriptInterface
    public void callClient(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.optString("actionType");
            String objectId = jsonObject.optString("action");
            String origin = jsonObject.optString("origin");
            switch (type) {
                case "BOOK": {
                    String from = origin;
                    if (TextUtils.isEmpty(from)) {
                        from = "webH5";
                    }

                    JumpPageUtils.launchVideoPlayerActivity(mActivity, objectId, "", false, from);
                    break;
                }
                case "READER": {
                    // Unlike "BOOK", "READER" needs a non-empty id and records "activityPage" as
                    // the play source before launching. The return leaves the whole method, not
                    // just the switch.
                    if (TextUtils.isEmpty(objectId)) {
                        return;
                    }
                    AppConst.videoPlaySource = ("activityPage");
                    String from = origin;
                    if (TextUtils.isEmpty(from)) {
                        from = "webH5";
                    }

                    JumpPageUtils.launchVideoPlayerActivity(mActivity, objectId, "", false, from);
                    break;
                }

                case "RECHARGE": {
                    String money = jsonObject.optString("money");
                    String productId = jsonObject.optString("productId");
                    String moneyId = jsonObject.optString("moneyId");
                    String activityId = jsonObject.optString("activityId");
                    String payTypeId = jsonObject.optString("payWay");
                    String orderType = jsonObject.optString("orderType");
                    int discountType = jsonObject.optInt("discountType", 0);
                    // orderType defaults to 1. A missing value gives "" from optString,
                    // Integer.parseInt throws, the catch logs it, and 1 is kept; for example "3"
                    // becomes 3.
                    int iOrderType = 1;
                    try {
                        iOrderType = Integer.parseInt(orderType);
                    } catch (Exception e) {
                        ALog.printStackTrace(e);
                    }

                    RechargeMoneyInfo moneyInfo = new RechargeMoneyInfo();
                    moneyInfo.setId(moneyId);
                    moneyInfo.setProductId(productId);
                    moneyInfo.setName(money);
                    moneyInfo.setActivityId(activityId);

                    // Starts a one-off purchase with the fixed source "webcz", the payWay from the
                    // page, and this manager's pageSource and tracksBean.
                    RechargeUtils.recharge(mActivity, moneyInfo, false, "webcz", payTypeId, pageSource,
                            null, tracksBean, discountType, iOrderType);
                    break;
                }
                case "RECHARGE_LIST": {
                    JumpPageUtils.launchRecharge(mActivity, "", "h5");
                    break;
                }
                case "CHANNEL": {
                    // Opens the main common tab whose id the page supplied, with 0 as the first
                    // argument.
                    JumpPageUtils.launchMainCommonTabById(mActivity, 0, objectId);
                    break;
                }
                case "DEEPLINK": {
                    IntentUtils.openDeepLink(mActivity, objectId, false);
                    break;
                }
                case "URL": {
                    // An empty URL is ignored; any other URL opens in a new web page that carries
                    // this manager's pageSource and tracks.
                    if (!TextUtils.isEmpty(objectId)) {
                        JumpPageUtils.launchWeb(mActivity, objectId, pageSource, tracksBean);
                    }
                    break;
                }
                case "SIGN_TASK": {
                    JumpPageUtils.launchSignPage(mActivity, "h5hd");
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void popImgResult(String params) {
        // Runs on a worker thread through GnSchedulers.child and forwards only the "type" value to
        // the dialog, if there is one.
        GnSchedulers.child(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String type = jsonObject.optString("type");
                if (baseDialog != null) {
                    baseDialog.setPopImgResult(type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void signInResult(String params) {
        GnSchedulers.child(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String actType = jsonObject.optString("act_type");
                String taskType = jsonObject.optString("task_type");
                String taskName = jsonObject.optString("task_name");
                // A missing bonus is logged as 0 and a missing is_success as false.
                int bonus = jsonObject.optInt("bonus");
                boolean isSuccess = jsonObject.optBoolean("is_success");
                SensorLog.getInstance().signInResult(actType, taskType, taskName, bonus, isSuccess);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void logSensor(String params) {
        if (TextUtils.isEmpty(params)) return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
            // get is used instead of optString, so a missing eventName throws JSONException and
            // only "JSONException" is logged. The whole object, eventName included, is sent as the
            // event properties.
            String eventName = (String) jsonObject.get("eventName");
            if (TextUtils.isEmpty(eventName)) return;
            SensorLog.getInstance().logEvent(eventName,jsonObject);
        } catch (JSONException e) {
            LogUtils.e("JSONException");
        }

    }

    @Override
    @JavascriptInterface
    public void initWriteSwitch(String params) {
        if (LogUtils.isDebuggable()) {
            LogUtils.i("====initWriteSwitch :" + params);
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String callFunc = jsonObject.optString("callback");
            // Only a non-empty callback counts. It is stored for the host, and event 10068 is
            // posted with 1, the same status a rewarded ad posts on success.
            if (!TextUtils.isEmpty(callFunc)) {
                setCallback(callFunc);
                RxBus.getDefault().post(new BusEvent(10068, 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public boolean isHasLogin(String params) {
        // Returns false whatever the page sends.
        return false;
    }

    @Override
    @JavascriptInterface
    public void toAmountRecharge(String params) {

    }

    /**
     * Only a WebActivity host reacts. The check and navigation are posted to the WebView because
     * WebView methods must run on the UI thread. When there is history the page goes back one
     * step; otherwise the activity finishes.
     */
    @Override
    @JavascriptInterface
    public void closePage() {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        if (mActivity instanceof WebActivity) {
            mWebView.post(() -> {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mActivity.finish();
                }
            });
        }
    }

    @Override
    @JavascriptInterface
    public void directClosePage() {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        if (mActivity instanceof WebActivity) {
            // Finishes at once without looking at the page history, and again only for a
            // WebActivity host.
            mWebView.post(() -> mActivity.finish());
        }
    }

    @Override
    @JavascriptInterface
    public void chooseBrowserOpen(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.optString("url");
            if (!TextUtils.isEmpty(url)) {
                // A URL that contains the third-pay page path opens in the app's third-pay screen;
                // any other non-empty URL goes to the system browser.
                if (url.contains("other/tppcv2/index.html")) {
                    JumpPageUtils.webIntoThirdPayPage(mActivity, url);
                } else {
                    JumpPageUtils.launchSystemBrowser(mActivity, url);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void openMainPage(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing tabNum reads as 0, which getMainPageTabForH5 maps to position 3.
            int tabNum = jsonObject.optInt("tabNum");
            tabNum = getMainPageTabForH5(tabNum);
            JumpPageUtils.launchMainTab(mActivity, tabNum);
            // 关闭本页
            if (!(mActivity instanceof MainActivity)) {
                mActivity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void closeNavAnimation(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        if (mActivity instanceof WebActivity) {
            // Forwards the page's raw params as event 10101, only when the host is a WebActivity.
            RxBus.getDefault().post(new BusEvent(10101, params));
        }
    }

    @Override
    @JavascriptInterface
    public void h5OpenNewWebView(String params) {
        if (LogUtils.isDebuggable()) {
            LogUtils.e(">>>>>>>>>>>>>" + params);
        }
        try {
            if (CheckUtils.activityIsDestroy(mActivity)) return;
            if (StringUtil.isEmpty(params)) return;
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.optString("url");
            String isHandleBack = jsonObject.optString("hideNav");
            // Opens the URL in a new web page that carries this manager's pageSource; only the url
            // key affects what happens.
            JumpPageUtils.launchWeb(mActivity, url, pageSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void setForbidBackStatus(String params) {
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // A missing isForbid reads as false, so a call without it turns the back-press block
            // off on a WebActivity host.
            boolean isForbid = jsonObject.optBoolean("isForbid", false);
            if (!CheckUtils.activityIsDestroy(mActivity)) {
                if (mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).setBackPressBlocked(isForbid);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @JavascriptInterface
    public void launchVipPointsHistoryPage(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        // Opens the points history URL from Global; params is not read.
        JumpPageUtils.launchWeb(mActivity, Global.getVipPointsHistoryUrl(), pageSource);
    }

    @Override
    @JavascriptInterface
    public void launchVipPointsPage(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String source = jsonObject.optString("source");
            String cliparam = jsonObject.optString("cliparam");
            String from = jsonObject.optString("pageFrom");
            // Builds the points page URL from the Global base. With source "a" and cliparam "b" it
            // becomes base?source=a&cliparam=b. Every error here is caught without a log.
            String url = Global.getVipPointsUrl();
            String codeUrl = url;
            if (!TextUtils.isEmpty(source)) {
                codeUrl = url + "?source=" + source;
            }
            if (!TextUtils.isEmpty(cliparam)) {
                codeUrl = codeUrl + "&cliparam=" + cliparam;
            }
            JumpPageUtils.launchPointsPage(mActivity, codeUrl, from, 1);

        } catch (Exception e) {

        }

    }

    @Override
    @JavascriptInterface
    public void signSuccess(String params) {
        // On a worker thread, stores the signed-in state and then posts event 10020 with 0, so any
        // handler reads the new stored state.
        GnSchedulers.child(() -> {
            SpData.setSignStatus(true);
            RxBus.getDefault().post(new BusEvent(10020, 0));
        });
    }

    @Override
    @JavascriptInterface
    public void logExposureClick(String params) {
        // Only dialog-based managers log clicks; for all others this returns before parsing.
        if (baseDialog == null) return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
            String bookId = jsonObject.optString("bookId");
            String bookName = jsonObject.optString("bookName");
            String colName = jsonObject.optString("column_name");
            baseDialog.logDialogClick(bookId, bookName, colName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @JavascriptInterface
    public void doneTask(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.optString("type");
            // Only the "bindEmail" type posts event 10402; every other type is ignored.
            if (TextUtils.equals(type, "bindEmail")) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.med("完成刷新任务，刷新充值列表！");
                }
                RxBus.getDefault().post(new BusEvent(10402));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @JavascriptInterface
    public void exitApp(String params) {
        // Hands the host activity to ExitAppUtils; params is not read.
        ExitAppUtils.getInstance().exitApp(mActivity);
    }

    @Override
    @JavascriptInterface
    public void setRemindBook(String params) {
        if (TextUtils.isEmpty(params)) {
            return;
        }
        // Gson maps the raw params onto StoreItemInfo. When it returns null the call is dropped;
        // otherwise event 411005 carries the book's remind state with the fixed origin
        // "comingSoonWeb" and channel "pts".
        StoreItemInfo info = GsonUtils.fromJson(params,StoreItemInfo.class);
        if (info != null) {
            ReportRemindInfo reportRemindInfo = new ReportRemindInfo();
            reportRemindInfo.setFail(false);
            reportRemindInfo.setHasRemind(info.isHasRemind());
            reportRemindInfo.setBookId(info.getBookId());
            reportRemindInfo.storeItemInfo = info;
            reportRemindInfo.setFrom("comingSoonWeb");
            reportRemindInfo.channelId = "pts";
            RxBus.getDefault().post(new BusEvent(411005, reportRemindInfo));
        }
    }

    /**
     * Plays a rewarded ad and reports the outcome to the page as event 10068 with a status: 1
     * rewarded, 2 closed without reward, 3 show failure or other load error, 0 for load error
     * codes 204, 9 or 3.
     */
    @Override
    @JavascriptInterface
    public void startPlayRewardedAdMaxAdmob(String params) {

        MaxAdUtils.startPlayRewardedAdMaxAdmob(params, mActivity, new MaxAdUtilListener() {
            @Override
            public void loadSuccess() {

            }

            @Override
            public void loadErrorWithCode(int code, String message) {
                if (204 == code || 9 == code || 3 == code) {
                    RxBus.getDefault().post(new BusEvent(10068, 0));
                } else {
                    RxBus.getDefault().post(new BusEvent(10068, 3));
                }
            }

            @Override
            public void pendingShowCancelled(String adMark) {
                MaxAdUtilListener.super.pendingShowCancelled(adMark);
            }

            @Override
            public void onAdRevenuePaid() {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void failToShow(String adMark) {
                RxBus.getDefault().post(new BusEvent(10068, 3));
            }

            @Override
            public void earnedReward(String adMark, int loadOption) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("muccc_Reward earnedReward mediation = " + loadOption + " adMark =" + adMark);
                }
                // When loadOption is 2 or more, success is held in isAdMobPlaySuccess and posted
                // later from onAdClose; for lower values status 1 is posted right away.
                if (loadOption >= 2) {
                    isAdMobPlaySuccess = true;
                } else {
                    RxBus.getDefault().post(new BusEvent(10068, 1));
                }
            }

            @Override
            public void onAdClose(boolean isEarnedReward, String adMark) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("muccc_Reward onAdClose adPlaySuccess = " + isEarnedReward + " adMark =" + adMark);
                }
                // The deferred success is posted once and the flag is reset, so the next ad starts
                // clean. When the flag is not set, a close without reward posts 2 and a rewarded
                // close posts 1.
                if (isAdMobPlaySuccess) {
                    isAdMobPlaySuccess = false;
                    RxBus.getDefault().post(new BusEvent(10068, 1));
                    return;
                }
                if (!isEarnedReward) {
                    RxBus.getDefault().post(new BusEvent(10068, 2));
                } else if (!isAdMobPlaySuccess) {
                    RxBus.getDefault().post(new BusEvent(10068, 1));
                }
            }

            @Override
            public void setWebCallback(String callback) {
                if (!TextUtils.isEmpty(callback)) {
                    setCallback(callback);
                }
            }
        });

    }

    @Override
    @JavascriptInterface
    public void startPlayRewardedAd(String params) {
        // A second call within the double-click window is dropped before anything is parsed.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String callback = jsonObject.optString("callback");
            String adId = jsonObject.optString("adid");
            // A missing adid ends the call before the timer starts and before any ad request; a
            // non-empty callback is stored for the host.
            if (TextUtils.isEmpty(adId)) return;
            if (!TextUtils.isEmpty(callback)) {
                setCallback(callback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ten-second watchdog with one-second ticks. Only onAdRevenuePaid cancels it, so if no
        // revenue callback arrives within 10 seconds the ad is destroyed and status 11 is posted,
        // even when the ad did show.
        CountDownTimer countDownTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                AdSdkBridge.destroyAd();
                RxBus.getDefault().post(new BusEvent(10068, 11));
            }
        }.start();

        // Unlike the variant above, this listener posts status 1 as soon as the reward is earned
        // and posts 2 on close only when no reward was earned.
        MaxAdUtils.startPlayRewardedAd(params, mActivity, new MaxAdUtilListener() {
            @Override
            public void loadSuccess() {

            }

            @Override
            public void loadErrorWithCode(int code, String message) {
                if (204 == code || 9 == code || 3 == code) {
                    RxBus.getDefault().post(new BusEvent(10068, 0));
                } else {
                    RxBus.getDefault().post(new BusEvent(10068, 3));
                }
            }

            @Override
            public void pendingShowCancelled(String adMark) {
                MaxAdUtilListener.super.pendingShowCancelled(adMark);
            }

            @Override
            public void onAdRevenuePaid() {
                countDownTimer.cancel();
            }

            @Override
            public void onAdOpened() {

            }

            @Override

            public void failToShow(String adMark) {
                RxBus.getDefault().post(new BusEvent(10068, 3));
            }

            @Override
            public void earnedReward(String adMark, int type) {
                RxBus.getDefault().post(new BusEvent(10068, 1));
            }

            @Override
            public void onAdClose(boolean isEarnedReward, String adMark) {
                if (!isEarnedReward) {
                    RxBus.getDefault().post(new BusEvent(10068, 2));
                }
            }

            @Override
            public void setWebCallback(String callback) {
                if (!TextUtils.isEmpty(callback)) {
                    setCallback(callback);
                }
            }
        });


    }

    @Override
    @JavascriptInterface
    public void startLoadRewardedAdCache(String params) {
        // Preloads a rewarded ad with the page's params so a later play call can start sooner;
        // nothing is reported back.
        MaxAdUtils.startLoadRewardedAdCache(params, mActivity);
    }

    @Override
    @JavascriptInterface
    public void startLoadRewardedAdCacheMaxAdmob(String params) {
        // Preload for the second rewarded-ad path, used by startPlayRewardedAdMaxAdmob.
        MaxAdUtils.startLoadRewardedAdCacheMaxAdmob(params, mActivity);
    }

    @Override
    @JavascriptInterface
    public String getSignHeader(String params) {
        // A page that sends an empty JSON string arrives as the two characters "" in quotes; that
        // value is turned into a real empty string before the header is built.
        if (TextUtils.equals(params, "\"\"")) {
            params = "";
        }
        String header = AppUtils.getH5HeaderData(params, "");
        return header;
    }


    @Override
    @JavascriptInterface
    public String getNewSign(String params, String vcsp) {
        if (TextUtils.equals(params, "\"\"")) {
            params = "";
        }
        // Same as getSignHeader, except that vcsp is passed through in place of the empty second
        // argument.
        String header = AppUtils.getH5HeaderData(params, vcsp);

        return header;
    }

    @Override
    @JavascriptInterface
    public void toastAlone(String params) {
        if (TextUtils.isEmpty(params)) return;

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
            String msg = jsonObject.optString("msg");
            // A missing or empty msg shows nothing.
            if (TextUtils.isEmpty(msg)) return;
            ToastAlone.showShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void initPlayTimeOfferwallAd(String params) {
        // When the campaign list arrives it is sent back to the page under the name
        // "getPlayTimeOfferWallList": directly through the WebActivity's JS call, or through the
        // holder on other hosts. With neither host the list is dropped.
        AdHelper.Companion.getINSTANCE().initPlayTimeOfferwall(mActivity, params, "OFW", new IPrivonorGetCampaigns() {
            @Override
            public void getCampaigns(String str) {
                if (mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).callJsMethod("getPlayTimeOfferWallList",str);
                }else{
                    if (mWVHolder != null){
                        mWVHolder.setTitleAndUrl("getPlayTimeOfferWallList",str);
                    }
                }
            }

            @Override
            public void initSuccess(long nano) {
                IPrivonorGetCampaigns.super.initSuccess(nano);
            }

            @Override
            public void initFailed(String error) {
                // A failed init is logged under the "privonor" tag with code 0, because this
                // callback gives no code.
                NRTrackLog.INSTANCE.logOfwInitError("privonor", 0, error);
            }
        });
    }
    @Override
    @JavascriptInterface
    public void initTapjoyOfferwallAd(String str) {
        // Starts the offerwall with the page's string; a failed init is logged with the code and
        // message the SDK returns.
        AdHelper.Companion.getINSTANCE().initTapjoyOfferwall(mActivity,  str, "OFW",
                (code, message) -> NRTrackLog.INSTANCE.logOfwInitError("tapjoy", code, message));


    }

    @Override
    @JavascriptInterface
    public void tapjoyOfferwallAdClick(String string) {
        // App-open ad showing is turned off before the offerwall opens.
        AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);
        AdHelper.Companion.getINSTANCE().showTapjoyOfferwall("OFW");
    }
    @Override
    @JavascriptInterface
    public void playTimeOfferwallAdClick(String string) {
        // App-open ad showing is turned off first, for any type. Type 1 or 2 opens the wall, type
        // 3 opens one campaign item, and a missing or other type does nothing more. All errors are
        // caught without a log.
        AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);
        try {
            final JSONObject jsonObject = new JSONObject(string);

            if (jsonObject.optInt("type") == 1 || jsonObject.optInt("type") == 2) {
                AdHelper.Companion.getINSTANCE().showPlayTimeOfferwall(mActivity, "OFW");
            } else if (jsonObject.optInt("type") == 3) {
                // The agreement dialog appears only until the user first accepts. Accepting stores
                // the flag and opens the item with true as its third argument, while the direct
                // path passes false; declining does nothing.
                if (Sp26.getHasShowPrivonorUserAgreement()) {
                    AdHelper.Companion.getINSTANCE().showPlayTimeCampaign(mActivity,  jsonObject.optString("item"), false, "OFW");
                } else {
                    PrivonorUserAgreementDialog dialog = new PrivonorUserAgreementDialog(mActivity);
                    dialog.setOnButtonClickListener(new PrivonorUserAgreementDialog.OnButtonClickListener() {
                        @Override
                        public void onAccept() {
                            Sp26.setHasShowPrivonorUserAgreement();
                            AdHelper.Companion.getINSTANCE().showPlayTimeCampaign(mActivity, jsonObject.optString("item"), true, "OFW");
                        }

                        @Override
                        public void onDecline() {

                        }

                        @Override
                        public void onTermsClick(String url) {
                            IntentUtils.openBrowser(mActivity, url, false);
                        }

                        @Override
                        public void onPrivacyClick(String url) {
                            IntentUtils.openBrowser(mActivity, url, false);
                        }
                    });
                    dialog.show();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    @JavascriptInterface
    public void openDeepLink(String params){
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String actionCode = jsonObject.optString("action");
            // isNeedParams defaults to false, so the link opens without the extra channel
            // parameters unless the page asks for them.
            boolean isWithChannel = jsonObject.optBoolean("isNeedParams",false);
            IntentUtils.openDeepLink(mActivity, actionCode, isWithChannel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    @JavascriptInterface
    public String getAdRevenue() {
        // bean to string
        String adRevStringResult = "";

        // Combines the stored reward, interstitial and app-open revenue values with each preload
        // helper's list into one RewardCpm, and returns it to the page as JSON text.
        RewardCpm rewardCpm = RewardCpm.Companion
                .getRevParam(SpAdmobUtils.getRewardRev(), SpAdmobUtils.getInterRev(),
                        PreloadMaxRewardAdHelper.Companion.getInstance().getRewardPreRevList(),
                        PreloadMaxInterAdHelper.Companion.getInstance().getInterPreRevList(),
                        SpAdmobUtils.getAppOpenRev(),
                        PreloadAppOpenHelper.Companion.getInstance().getAppOpenPreRevList());


        adRevStringResult = JsonUtils.toString(rewardCpm);

        return adRevStringResult;
    }

    @Override
    @JavascriptInterface
    public String getEnvData(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Echoes the page's object back. Only the key "showMemberCenter" gets a boolean
            // "result" added, so {"key":"showMemberCenter"} comes back with "result":true or
            // false. A missing key makes getString throw, and the input is returned unchanged.
            String key = jsonObject.getString("key");
            if (!TextUtils.isEmpty(key) && key.equals("showMemberCenter")) {
                jsonObject.put("result", AppConst.isNewMemberCenterEnabled());
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            ALog.printStackTrace(e);
            return params;
        }
    }

    @Override
    @JavascriptInterface
    public void closePageAndNotifyFrontPage() {
        // Event 300001 is posted before the page closes. A MainActivity host is never finished,
        // only notified.
        RxBus.getDefault().post(new BusEvent(300001));
        if (!(mActivity instanceof MainActivity)) {
            mActivity.finish();
        }

    }

    @Override
    @JavascriptInterface
    public void toLogin(String params) {
        try {
            // A non-empty callback is stored before the login screen opens, and the login screen
            // opens even when params does not parse.
            JSONObject jsonObject = new JSONObject(params);
            String callFunc = jsonObject.optString("callback");
            if (!TextUtils.isEmpty(callFunc)) {
                setCallback(callFunc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JumpPageUtils.lunchLogin(mActivity, "webPage");
    }

    @Override
    @JavascriptInterface
    public void openLoginPage(String params) {
        try {
            // Behaves exactly like toLogin.
            JSONObject jsonObject = new JSONObject(params);
            String callFunc = jsonObject.optString("callback");
            if (!TextUtils.isEmpty(callFunc)) {
                setCallback(callFunc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JumpPageUtils.lunchLogin(mActivity, "webPage");
    }

    @Override
    @JavascriptInterface
    public void restoreSubscribe(String params) {
        if (LogUtils.isDebuggable()) {
            LogUtils.i("====Subscribe restoreSubscribe ");
        }
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        // Restore runs on the main thread with fixed arguments "22" and 11; params is only logged.
        GnSchedulers.main(() -> RechargeUtils.restore(mActivity, "22", 11));

    }

    /**
     * Starts a subscription purchase from the page's JSON. Missing fields become "" or 0, the
     * three tracks strings become TracksBean objects only when they are present, and czFrom
     * replaces the default source "webcz" when it is given.
     */
    @Override
    @JavascriptInterface
    public void submitSubscribe(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String moneyId = jsonObject.optString("id");
            String productId = jsonObject.optString("productId");
            String payId = jsonObject.optString("payTypeId");
            String activityId = jsonObject.optString("activityId");
            int customSetType = jsonObject.optInt("customSetType");
            String callFunc = jsonObject.optString("callback");
            String money = jsonObject.optString("money");
            String tracks = jsonObject.optString("tracks");
            String extParams = jsonObject.optString("extParams");
            String listTracks = jsonObject.optString("listTracksBean");
            String rechargeMemberTracks = jsonObject.optString("rechargeMemberTracks");
            String czFrom = jsonObject.optString("czFrom");
            String bookId = jsonObject.optString("bookId");
            String currencyCode = jsonObject.optString("currencyCode");
            int memberPosition = jsonObject.optInt("memberPosition");
            int rechargePageType = jsonObject.optInt("rechargePageType");
            int memberCardStyle = jsonObject.optInt("memberCardStyle");
            String memberCardType = jsonObject.optString("memberCardType");
            int cardClickPosition = jsonObject.optInt("cardClickPosition");
            int discountType = jsonObject.optInt("discountType", 0);
            int pageType = jsonObject.optInt("pageType", 0);
            boolean isRenewMember = jsonObject.optBoolean("renewTimeMember");
            int memberSource = jsonObject.optInt("memberSource");
            int thirdPayStyle = jsonObject.optInt("thirdPayStyle");
            TracksBean subTracks = null;
            if (!TextUtils.isEmpty(tracks)) {
                subTracks = GsonUtils.fromJson(tracks, TracksBean.class);
            }
            TracksBean listTracksBean = null;
            if (!TextUtils.isEmpty(listTracks)) {
                listTracksBean = GsonUtils.fromJson(listTracks, TracksBean.class);
            }
            TracksBean rechargeMemberTracksBean = null;
            if (!TextUtils.isEmpty(rechargeMemberTracks)) {
                rechargeMemberTracksBean = GsonUtils.fromJson(rechargeMemberTracks, TracksBean.class);
            }

            if (!TextUtils.isEmpty(callFunc)) {
                setCallback(callFunc);
            }
            RechargeMoneyInfo rechargeMoneyInfo = new RechargeMoneyInfo();
            rechargeMoneyInfo.setId(moneyId);
            rechargeMoneyInfo.setProductId(productId);
            rechargeMoneyInfo.setName(money);
            // The consume reference is the current member id held by MemberManager, not a value
            // from the page.
            rechargeMoneyInfo.setConsumeRefId(MemberManager.getInstance().getMemberId());
            rechargeMoneyInfo.setActivityId(activityId);
            rechargeMoneyInfo.setCustomSetType(customSetType);
            rechargeMoneyInfo.setExtParams(extParams);
            rechargeMoneyInfo.setRenewTimeMember(isRenewMember);
            rechargeMoneyInfo.setMemberSource(memberSource);
            rechargeMoneyInfo.setThirdPayStyle(thirdPayStyle);
            String from = "webcz";
            if (!TextUtils.isEmpty(czFrom)) {
                from = czFrom;
            }
            // The final copies exist because the lambda below may only capture effectively final
            // locals. The purchase uses pay type "2", signSource rather than pageSource, and the
            // manager's own tracksBean.
            String finalFrom = from;
            RechargeMoneyInfo finalRechargeMoneyInfo = rechargeMoneyInfo;
            TracksBean finalListTracksBean = listTracksBean;
            TracksBean finalRechargeMemberTracksBean = rechargeMemberTracksBean;
            String finalCurrencyCode = currencyCode;
            int finalMemberPosition = memberPosition;
            int finalRechargePageType = rechargePageType;
            int finalMemberCardStyle = memberCardStyle;
            String finalMemberCardType = memberCardType;
            int finalCardClickPosition = cardClickPosition;
            String finalBookId = bookId;
            int finalDiscountType = discountType;
            int finalPageType = pageType;
            GnSchedulers.main(() -> RechargeUtils.recharge(mActivity, finalRechargeMoneyInfo, false,
                    finalFrom, "2", signSource, null, tracksBean,
                    2, finalListTracksBean, finalRechargeMemberTracksBean,
                    finalCurrencyCode, finalMemberPosition, finalRechargePageType, finalMemberCardStyle,
                    finalMemberCardType, finalCardClickPosition, finalBookId, finalDiscountType, finalPageType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public String initSubscribeSkuDetails(String params) {
        try {
            // Returns the WebActivity's localization JSON; on a holder-based host it returns the
            // holder's current URL instead. Otherwise, or on any error, it returns "".
            if (CheckUtils.activityIsDestroy(mActivity)) return "";
            if (mActivity instanceof WebActivity) {
                return ((WebActivity) mActivity).getLocalizationInfoJson();
            } else if (mWVHolder != null) {
                return mWVHolder.getCurrentUrl();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    @JavascriptInterface
    public void initSubscribeStyle(String param) {
        try {
            if (LogUtils.isDebuggable()) {
                LogUtils.i("====initSubscribeStyle :" + param);
            }
            // The param is only logged; event 52014 is always posted with 0.
            RxBus.getDefault().post(new BusEvent(52014, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void toSubscribe(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.i("====toSubscribe= " + params);
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String type = jsonObject.optString("type");
            HashMap<String, Object> clMap = new HashMap<>();
            // The type rewrites the shared pageSource field, so this call and every later bridge
            // call that passes pageSource use "qdjltc" or "qd".
            if (TextUtils.equals("click_claim_task", type)) {
                pageSource = "qdjltc";
                String map = jsonObject.optString("map");
                // The task fields come from a nested "map" string. If it is missing, new
                // JSONObject("") throws, the catch takes over, and neither the click log nor the
                // page launch happens.
                JSONObject mapJson = new JSONObject(map);
                clMap.put("isCompleteTask", true);
                clMap.put("taskId", mapJson.opt("id"));
                clMap.put("actionType", mapJson.opt("actionType"));
                clMap.put("memberSendNumber", mapJson.opt("memberSendNumber"));
                clMap.put("sendNumber", mapJson.opt("sendNumber"));
            } else if (TextUtils.equals("click_vip_banner", type)) {
                pageSource = "qd";
                clMap.put("isCompleteTask", false);
            }
            // Any other type still logs the click, with an empty map, and opens the subscription
            // page under the unchanged pageSource.
            GnLog.getInstance().logClick("signPage", "qkt", null, clMap);

            GnSchedulers.main(() -> JumpPageUtils.launchWeb(mActivity, Global.getSubsUrl(), pageSource));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void openSubscribe(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        // This and the next two methods all open the same subscription center; only the argument
        // list differs.
        JumpPageUtils.launchGoogleSubscribeCenter(mActivity);
    }

    @Override
    @JavascriptInterface
    public void openSubscribe() {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        JumpPageUtils.launchGoogleSubscribeCenter(mActivity);
    }

    @Override
    @JavascriptInterface
    public void launchRenewPage(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        JumpPageUtils.launchGoogleSubscribeCenter(mActivity);
    }

    @Override
    @JavascriptInterface
    public void rewardTabClosePage(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        // Finishes only when the host is the reward tab screen; any other host ignores the call.
        if (mActivity instanceof UserRewardTabActivity) {
            mActivity.finish();
        }
    }

    @Override
    @JavascriptInterface
    public void closeAndIntoCreatePage(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        if (mActivity instanceof WebActivity) {
            // Same behaviour as directClosePage.
            mWebView.post(() -> mActivity.finish());
        }
    }

    @Override
    @JavascriptInterface
    public String getToolbarHeight(String param) {
        // The reward tab screen reports its toolbar height as a decimal string; any other host
        // gets "0".
        if (mActivity instanceof UserRewardTabActivity) {
            int toolbarHeight = ((UserRewardTabActivity) mActivity).getToolbarHeight();
            return String.valueOf(toolbarHeight);
        }
        return "0";
    }

    @Override
    @JavascriptInterface
    public int getClientStatusBarHeight(String param) {
        try {
            if (!CheckUtils.activityIsDestroy(mActivity)) {
                // WebActivity 以外的页面会抛出 ClassCastException，返回 0
                return DimensionPixelUtil.px2dp(mActivity, ((WebActivity) mActivity).getStatusBarHeight());
            }
        } catch (Exception e) {

        }
        return 0;
    }

    @Override
    @JavascriptInterface
    public long getCreateTimestamp(String param) {
        // Returns whatever setCreateTimestamp stored last, or 0 if it was never called.
        return createTimestamp;
    }

    public void setCreateTimestamp(long timestamp) {
        createTimestamp = timestamp;
    }

    @Override
    @JavascriptInterface
    public void openAppWidgetDialog(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String callFunc = jsonObject.optString("callback");
            // A non-empty callback is stored first, so the page's callback is in place before the
            // pin request runs.
            if (!TextUtils.isEmpty(callFunc)) {
                setCallback(callFunc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(mActivity);
        // Pinning needs API 26 or higher and a launcher that supports it. Otherwise nothing
        // happens and no callback fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported()) {
            ComponentName componentName = new ComponentName(mActivity, SignWidgetProvider.class);
            // When the sign widget is pinned, the system sends this broadcast to
            // WidgetPinnedReceiver. FLAG_IMMUTABLE is needed from API 31 on, and with request code
            // 0 and FLAG_UPDATE_CURRENT repeated calls reuse one PendingIntent. The two
            // PushAutoTrackHelper calls only report the intent to the analytics SDK.
            Intent intent = new Intent(mActivity, WidgetPinnedReceiver.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            PushAutoTrackHelper.hookIntentGetBroadcast(mActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PendingIntent successCallback = PendingIntent.getBroadcast(mActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(successCallback, mActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            appWidgetManager.requestPinAppWidget(componentName, null, successCallback);
        }
    }

    @Override
    @JavascriptInterface
    public void showRightTitle(String params) {
        // Both icon methods switch to the main thread before touching the activity's views; params
        // is not read.
        GnSchedulers.main(() -> {
            if (mActivity != null && mActivity instanceof WebActivity) {
                ((WebActivity) mActivity).showRightHelpIcon();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void hideRightTitle(String params) {
        GnSchedulers.main(() -> {
            if (mActivity != null && mActivity instanceof WebActivity) {
                ((WebActivity) mActivity).hideRightIcon();
            }
        });
    }

    @Override
    @JavascriptInterface
    public void changeTabBarState(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        boolean isBlur = false;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String state = jsonObject.optString("isBlur");
            // Same pattern as changeTabBarBackground: only "1" counts as true, and the flag goes
            // out as event 50020.
            if (TextUtils.equals(state, "1")) {
                isBlur = true;
            }
            BusEvent busEvent = new BusEvent(50020);
            busEvent.boo = isBlur;
            RxBus.getDefault().post(busEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void ShareByDialog(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.optString("shareUrl");
            // Opens the share dialog for the page's URL with the fixed source "h5hd".
            new ShareDialog(mActivity, url, "h5hd").show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void ShareByDirect(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(params);
            String pkg = jsonObject.optString("shareTarget");
            String url = jsonObject.optString("shareUrl");
            // Each of the three known shareTarget names maps to a fixed app package, and the URL
            // is used as both text and link. An unknown or missing target does nothing.
            switch (pkg) {
                case "FACEBOOK": {
                    ShareUtils.shareContent(mActivity, url, "com.facebook.katana", url);
                    break;
                }
                case "TWITTER": {
                    ShareUtils.shareContent(mActivity, url, "com.twitter.android", url);
                    break;
                }
                case "WHATSAPP": {
                    ShareUtils.shareContent(mActivity, url, "com.whatsapp", url);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @JavascriptInterface
    public void activityPageClick(String params) {
        // Parsed on the main thread; a missing bonus is logged as 0.
        GnSchedulers.main(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                String actType = jsonObject.optString("act_type");
                String taskType = jsonObject.optString("task_type");
                String taskName = jsonObject.optString("task_name");
                int bonus = jsonObject.optInt("bonus");
                String buttonName = jsonObject.optString("button_name");
                SensorLog.getInstance().activityPageClick(actType, taskType, taskName, bonus, buttonName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    @JavascriptInterface
    public void showLoginRewardDialog(String params) {
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        // The activity is checked again inside the task because it may be destroyed before the
        // main thread runs it. The dialog opens only when login rewards are enabled, and only on
        // the reward tab or main screens.
        GnSchedulers.main(() -> {
            if (CheckUtils.activityIsDestroy(mActivity)) return;
            if (TaskInfiltrateHelper.getHelper().isLoginRewardEnabled()) {
                if (mActivity instanceof UserRewardTabActivity) {
                    ((UserRewardTabActivity) mActivity).showLoginRewardDialog(2);
                } else if (mActivity instanceof MainActivity) {
                    ((MainActivity) mActivity).showLoginRewardDialog(2);
                }
            }
        });
    }

    @Override
    @JavascriptInterface
    public void showGooglePraiseDialog(String params) {
        // Gson maps params onto the bean. A showStatus of "yes" clears the stored dialog flag and
        // posts event 10100 with signSource. A gender of "boy" stores 1 and "girl" stores 2, each
        // followed by Global.updateGender; other genders change nothing.
        GooglePraiseDialogBean bean = GsonUtils.fromJson(params, GooglePraiseDialogBean.class);
        if (bean != null) {
            //是否需要弹窗
            if (!TextUtils.isEmpty(bean.getShowStatus()) && bean.getShowStatus().equals("yes")) {
                SpData.setGooglePraiseDialog(false);
                RxBus.getDefault().post(new BusEvent(10100, signSource));
            }
            //性别设置
            if (!TextUtils.isEmpty(bean.getGender())) {
                if (bean.getGender().equals("boy")) {
                    SpData.setUserPhSetting(1);
                    Global.updateGender();
                }
                if (bean.getGender().equals("girl")) {
                    SpData.setUserPhSetting(2);
                    Global.updateGender();
                }
            }
        }
    }

    @Override
    @JavascriptInterface
    public String getGSUtilsInfo(String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            String pageFrom = jsonObject.optString("pageFrom");
            String origin = jsonObject.optString("origin");
            String pageTab = jsonObject.optString("channel_id");
            String pageTabPos = jsonObject.optString("channel_name");
            String colId = jsonObject.optString("column_id");
            String colPos = jsonObject.optString("column_name");
            // Builds tracking info for member-center pages (pageFrom "memberCenter", "vctab" or
            // "vcsp") or the points page ("memberPoints"). The page's origin and channel fields
            // are used only when origin and channel_id are both present; otherwise fixed defaults
            // fill every slot. Any other pageFrom, or bad JSON, returns "".
            if (TextUtils.equals(pageFrom, "memberCenter") || TextUtils.equals(pageFrom, "vctab") || TextUtils.equals(pageFrom, "vcsp")) {
                JSONObject info = null;
                if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(pageTab)) {
                    info = GHUtils.getGhInfoAndClick(origin,
                            pageTab, pageTabPos, "0",
                            colId, colPos, "0", "mcvip", "memberCenterVip", "0",
                            "RECHARGE", "", "", "",
                            "", "", "", "");
                } else {
                    info = GHUtils.getGhInfoAndClick("mc", "mc", "memberCenterPage",
                            "0", "mcvip", "memberCenterVip", "0",
                            "mcvip", "memberCenterVip", "0",
                            "RECHARGE", "", "", "",
                            "", "", "", "");
                }

                return info.toString();
            } else if (TextUtils.equals(pageFrom, "memberPoints")) {
                JSONObject info = null;
                if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(pageTab)) {

                    info = GHUtils.getGhInfoAndClick(origin,
                            pageTab, pageTabPos, "0",
                            colId, colPos, "0", "ptsvip", "pointsVip", "0",
                            "RECHARGE", "", "", "",
                            "", "", "", "");
                } else {
                    info = GHUtils.getGhInfoAndClick("pts", "pts", "pointsPage",
                            "0", "ptsvip", "pointsVip", "0",
                            "ptsvip", "pointsVip", "0",
                            "RECHARGE", "", "", "",
                            "", "", "", "");
                }

                return info.toString();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    @JavascriptInterface
    public String getWebPayStatus(String params) {
        // Returns the stored third-pay status for the VIP center; params is not read.
        return MemberUtils.getVipCenterThirdPayStatus();
    }

    @Override
    @JavascriptInterface
    public void pointRechargeMember(String params) {
        // Returns at once for a user already stored as VIP. Otherwise it sets the user status,
        // posts event 10012 and fetches the member recharge info again.
        if (SpData.getVipStatus()) return;
        UserStatusUtils.setUserStatus(true);
        RxBus.getDefault().post(new BusEvent(10012));
        MemberChangeHelper.getHelper().fetchMemberRechargeInfo();
    }

    @Override
    @JavascriptInterface
    public void showLeftIcon(String params) {
        if (LogUtils.isDebuggable()) {
            LogUtils.d("showLeftIcon: json=" + params);
        }
        GnSchedulers.main(() -> {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // A missing type reads as 0 and is passed as is; only a WebActivity host updates
                // its left icon.
                int type = jsonObject.optInt("type", 0);
                if (mActivity != null && mActivity instanceof WebActivity) {
                    ((WebActivity) mActivity).updateLeftIcon(type);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Routes a page callback name to the host: a WebActivity keeps it as its pending callback, and
     * a holder-based host receives it through setUserAgent. With neither host the name is dropped.
     */
    private void setCallback(String callback) {
        if (mActivity instanceof WebActivity) {
            ((WebActivity) mActivity).setPendingCallback(callback);
        } else if (mWVHolder != null) {
            mWVHolder.setUserAgent(callback);
        }
    }

    /**
     * Acts only while a third-pay URL is pending and when the finished URL matches it exactly.
     * Clearing the history then means closePage's goBack finds nothing and finishes the activity
     * instead of returning to the failed page.
     */
    public void handlePageFinished(WebView view, String url) {
        if (mThirdPayUrl == null) return;
        if (TextUtils.equals(url, mThirdPayUrl)) {
            mWebView.clearHistory();
            mThirdPayUrl = null;
        }
    }

    public String getThirdPayUrl(String source) {
        // Appends query parameters with "&", so the stored base URL is expected to contain its own
        // "?" already. For source "x" the tail becomes
        // &id=<userId>&l=<language>&s=ANDROID&cc=<channel>&apv=<versionCode>&appLocation=x&p=230.
        return SpData.getThirdPayUrl()
                + "&id=" + SpData.getUserId()
                + "&l=" + LanguageUtils.getCurrentLanguage()
                + "&s=ANDROID&cc=" + AppUtils.getOriginalChannelCode()
                + "&apv=" + AppUtils.getAppVersionCode()
                + "&appLocation=" + source + "&p=230";
    }

    @Override
    @JavascriptInterface
    public void openBook(String params) {
        if (TextUtils.isEmpty(params)) return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
            String bookId = jsonObject.optString("bookId");
            // An empty bookId is ignored. Otherwise the play source is set to "activityPage" and
            // the player opens with "0" and an empty origin.
            if (!TextUtils.isEmpty(bookId)) {
                AppConst.videoPlaySource = ("activityPage");
                JumpPageUtils.launchVideoPlayerActivity(mActivity, bookId, "0", false, "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @JavascriptInterface
    public void openRemindBook(String params) {
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Missing fields default to closed, an empty book id and a release time of 0. The
            // check info goes out as event 411004 with the fixed origin "comingSoonWeb".
            boolean isOpen = jsonObject.optBoolean("open", false);
            String bookId = jsonObject.optString("bookId", "");
            long scheduledReleaseTime = jsonObject.optLong("scheduledReleaseTime", 0);

            RemindBookCheckInfo checkInfo = new RemindBookCheckInfo();
            checkInfo.setOpen(isOpen);
            checkInfo.setScheduledReleaseTime(scheduledReleaseTime);
            checkInfo.setBookId(bookId);
            checkInfo.setFrom("comingSoonWeb");
            RxBus.getDefault().post(new BusEvent(411004, checkInfo));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void openSearch(String params) {
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String key = jsonObject.optString("key", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    @JavascriptInterface
    public void goStories(String params) {
        if (TextUtils.isEmpty(params)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            int tabType = jsonObject.optInt("tabType", 0);
            // Only tabType 1 posts event 10083, and only while the host activity is alive.
            if (!CheckUtils.activityIsDestroy(mActivity) && tabType == 1) {
                RxBus.getDefault().post(new BusEvent(10083));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void intoExternalLinkPayPage(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String url = jsonObject.optString("url");
            // Passes the page's URL to RechargeUtils; a parse failure is ignored without a log.
            RechargeUtils.intoExternalLinkPayPage(mActivity, url);
        } catch (JSONException e) {

        }
    }

    @Override
    @JavascriptInterface
    public void isCancelledAccount() {
        try {
            if (CheckUtils.activityIsDestroy(mActivity)) return;
            // Only a WebActivity host reacts to the cancelled-account notice.
            if (mActivity instanceof WebActivity) {
                ((WebActivity) mActivity).onAccountCancelled();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @JavascriptInterface
    public void openBonusHistoryPage(String params) {
        if (CheckUtils.activityIsDestroy(mActivity)) return;
        // Opens the wallet history with 2 as the second argument; params is not read.
        WalletHistoryActivity.lunch(mActivity, 2);
    }

    @Override
    @JavascriptInterface
    public void openReadRecord(String params) {
        JumpPageUtils.openNewReadRecord(mActivity);
    }

    @Override
    @JavascriptInterface
    public void openRechargeList(String params) {
        JumpPageUtils.launchRecharge(mActivity, "", "h5");
    }

    @Override
    @JavascriptInterface
    public void openToSign(String params) {
        JumpPageUtils.openSign(mActivity);
    }

    @Override
    @JavascriptInterface
    public String webViewIsAddedWidgetSignin(String params) {
        // Returns "1" when at least one sign widget is placed on the home screen, and "0"
        // otherwise.
        int[] appWidgetIds = AppWidgetManager.getInstance(mActivity).getAppWidgetIds(new ComponentName(mActivity, SignWidgetProvider.class));

        if (null != appWidgetIds && appWidgetIds.length > 0) {
            return "1";
        }

        return "0";
    }

    @Override
    @JavascriptInterface
    public long getCountDownTime(String params) {
        long countDownTime = 0;
        try {
            JSONObject jsonObject = new JSONObject(params);
            // is24H is negated before it is passed on. A parse error leaves countDownTime at 0,
            // and every missing flag reads as false.
            countDownTime = MemberCouponHelper.getContinueCountDownTime(!jsonObject.optBoolean("is24H", false),
                    jsonObject.optBoolean("memberDiscountPopFlag", false),
                    jsonObject.optBoolean("isNewStyle", false));
        } catch (Exception e) {

        }
        // -1 原样返回，其余毫秒转为秒
        if (countDownTime == -1) {
            return countDownTime;
        }
        // Milliseconds are turned into whole seconds by integer division, so 90500 gives 90 and
        // anything under 1000 gives 0.
        return countDownTime / 1000;
    }

    @Override
    @JavascriptInterface
    public String webViewIsAddedWidget(String params) {
        // Returns "1" when any of the five widget providers has at least one placed instance; the
        // chain stops at the first one found.
        int[] appWidgetIds = AppWidgetManager.getInstance(mActivity).getAppWidgetIds(new ComponentName(mActivity, SignWidgetProvider.class));
        int[] appWidgetContinueIds = AppWidgetManager.getInstance(mActivity).getAppWidgetIds(new ComponentName(mActivity, ContinuePlayWidgetProvider.class));
        int[] appWidgetFunctionIds = AppWidgetManager.getInstance(mActivity).getAppWidgetIds(new ComponentName(mActivity, FunctionWidgetProvider.class));
        int[] appWidgetHotDramasIds = AppWidgetManager.getInstance(mActivity).getAppWidgetIds(new ComponentName(mActivity, HotDramasAppWidgetProvider.class));
        int[] appWidgetMoreIds = AppWidgetManager.getInstance(mActivity).getAppWidgetIds(new ComponentName(mActivity, MyListAppWidgetProvider.class));

        if (null != appWidgetIds && appWidgetIds.length > 0) {
            return "1";
        } else if (null != appWidgetContinueIds && appWidgetContinueIds.length > 0) {
            return "1";
        } else if (null != appWidgetFunctionIds && appWidgetFunctionIds.length > 0) {
            return "1";
        } else if (null != appWidgetHotDramasIds && appWidgetHotDramasIds.length > 0) {
            return "1";
        } else if (null != appWidgetMoreIds && appWidgetMoreIds.length > 0) {
            return "1";
        }
        return "0";
    }

    @Override
    @JavascriptInterface
    public String webViewIsOpenNoti(String params) {
        // From API 33 on, notifications need a runtime permission, so the actual grant is checked.
        // Below that level there is no runtime permission to check and "1" is always returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PushGuideHelper.INSTANCE.hasNotifyPermission()?"1":"0";
        }else{
            return "1";
        }
    }
}
