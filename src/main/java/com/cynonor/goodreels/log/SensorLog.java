/*
 * Collects app analytics events and user attributes and sends them through the SensorsDataAPI SDK,
 * behind a lazily created singleton. initSDK has to run first: it sets the static isInit flag that
 * track, flush, login and the profile methods check, starts the SDK, and calls trackPublic.
 * trackPublic builds the shared mPubObject of device, channel, account and payment attributes and
 * registers it as super properties. Each event method builds a JSONObject and passes it to the
 * private track method. The update methods edit mPubObject in place and register it again. Item
 * show and click events pass through a hashed key set, so each distinct placement reports once.
 */
package com.cynonor.goodreels.log;

import android.content.Context;
import android.text.TextUtils;

import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.model.RechargeMoneyInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.MemberUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the item key set belongs to an instance. The init flag and the super-property snapshot are
 * static, so every caller of getInstance works against the same SDK state and the same attribute
 * object.
 */
public class SensorLog {

    /**
     * Filled on the first getInstance call and returned unchanged afterwards.
     */
    private static SensorLog instance;

    /**
     * Limit on remembered item keys. When the set reaches this size, markItemKey empties the whole
     * set rather than evicting single entries. Memory stays bounded, but items seen before the
     * reset can report again.
     */
    private static final int ITEM_KEY_MAX_SIZE = 50000;
    /**
     * Holds the int hashes of item placements already reported by itemShow and itemClick. Because
     * the set is backed by a ConcurrentHashMap, concurrent add calls need no outer lock; only the
     * clear in markItemKey synchronizes.
     */
    private final Set<Integer> itemKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Static flag that initSDK sets before anything else. While it is false, track, flush, login,
     * profileSet and the other guarded calls return silently. Events logged before init are
     * dropped, not queued.
     */
    private static boolean isInit = false;

    /**
     * Snapshot of the super properties built by trackPublic. Every update method mutates this same
     * object and registers it again, so each registration carries all earlier edits as well. Until
     * trackPublic has run, the field is null and the updates do nothing.
     */
    private static JSONObject mPubObject;
    /**
     * Prefix for the debug lines that LogUtils.e prints when LogUtils.isDebuggable is true.
     */
    private static final String TAG = "SensorLog_";
    private static final String PERF_TAG = "LogPerf";

    private static final long TRACK_WARN_MS = 20L;
    /**
     * Collection endpoint passed to SAConfigOptions in initSDK.
     */
    private static final String SA_SERVER_URL_ONLINE = "https://analytics.example/sa?project=GR";

    /**
     * Turns null or empty into the empty string so that the key is still written. With org.json on
     * Android, putting a null value removes the key instead of storing it.
     */
    private static String getEmptyString(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    /**
     * Joins the fifteen placement fields with dashes and hashes the result. Null fields become
     * empty strings first, so null and empty give the same key. For example, origin "home", action
     * "1" and every other field null gives the string "home-1" followed by thirteen dashes.
     * Because action is part of the key, a show and a click of the same placement get different
     * keys.
     */
    private int getExposureKey(String origin,
                               String action,
                               String channelId,
                               String channelName,
                               String channelPos,
                               String columnId,
                               String columnName,
                               String columnPos,
                               String contentId,
                               String contentName,
                               String contentPos,
                               String contentType,
                               String modelId,
                               String logId,
                               String expId) {
        return (getEmptyString(origin) + "-" +
                getEmptyString(action) + "-" +
                getEmptyString(channelId) + "-" +
                getEmptyString(channelName) + "-" +
                getEmptyString(channelPos) + "-" +
                getEmptyString(columnId) + "-" +
                getEmptyString(columnName) + "-" +
                getEmptyString(columnPos) + "-" +
                getEmptyString(contentId) + "-" +
                getEmptyString(contentName) + "-" +
                getEmptyString(contentPos) + "-" +
                getEmptyString(contentType) + "-" +
                getEmptyString(modelId) + "-" +
                getEmptyString(logId) + "-" +
                getEmptyString(expId)).hashCode();
    }

    /**
     * Reads the stored book's readerFrom JSON text and adds a formatted triggerDate whenever
     * trigger_time is present. It returns an empty object for an empty id, a missing book, a null
     * readerFrom or text that fails to parse, so callers always get a non-null object.
     */
    private static JSONObject getGhBookInfo(String bookId, long dailyRecallId) {
        if (TextUtils.isEmpty(bookId)) {
            return new JSONObject();
        }
        Book book = DBUtils.getBookInstance().findBookInfo(bookId);
        JSONObject ghBook = null;
        if (null != book) {
            try {
                if (book.readerFrom == null) {
                    return new JSONObject();
                }
                ghBook = new JSONObject(book.readerFrom);
                if (ghBook.has("trigger_time")) {
                    String triggerTime = ghBook.optString("trigger_time");
                    ghBook.put("triggerDate", TimeUtils.changeToDateFormatStr(triggerTime));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ghBook = new JSONObject();
            }
        } else {
            ghBook = new JSONObject();
        }
        return ghBook;
    }

    /**
     * Double-checked creation. The unsynchronized first test keeps the common path lock-free, and
     * the second test inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static SensorLog getInstance() {
        if (instance == null) {
            synchronized (SensorLog.class) {
                if (instance == null) {
                    instance = new SensorLog();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the attribution base for recharge results. An empty bookId starts from a copy of
     * GHUtils.defaultInfo. Otherwise it parses the stored book's readerFrom and adds triggerDate
     * from trigger_time, in the same way as getGhBookInfo. Unlike that method, it never returns an
     * empty object.
     */
    private static JSONObject getRechargeGHInfo(String bookId) {
        JSONObject ghBook = null;
        if (TextUtils.isEmpty(bookId)) {
            ghBook = copyDefaultInfo();
        } else {
            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
            if (null != book && !TextUtils.isEmpty(book.readerFrom)) {
                try {
                    ghBook = new JSONObject(book.readerFrom);
                    if (ghBook.has("trigger_time")) {
                        String triggerTime = ghBook.optString("trigger_time");
                        ghBook.put("triggerDate", TimeUtils.changeToDateFormatStr(triggerTime));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the default info is null, the book or its readerFrom is missing, or the
        // text failed to parse. In each of these cases ghBook is still null here, so the result
        // always carries at least a triggerDate.
        if (ghBook == null) {
            // 没有归因信息时，默认当前时间作为 triggerDate
            ghBook = new JSONObject();
            try {
                ghBook.put("triggerDate", TimeUtils.getTriggerDate());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ghBook;
    }

    /**
     * Returns an independent copy of GHUtils.defaultInfo, or null when there is none or the copy
     * fails to parse.
     */
    private static JSONObject copyDefaultInfo() {
        JSONObject info = GHUtils.defaultInfo;
        if (info == null) return null;
        try {
            // Serializing and parsing again gives a separate object. Keys that activityPageView or
            // czjg add later do not leak into the shared default info.
            return new JSONObject(info.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Passes the activity list from AdSdkBridge to the SDK's auto-track ignore list. The call runs
     * through GnSchedulers.child rather than inline in initSDK.
     */
    private void ignoreTrackConfig() {
        GnSchedulers.child(() ->
                SensorsDataAPI.sharedInstance().ignoreAutoTrackActivities(AdSdkBridge.getIgnoreAutoTrackActivities())
        );
    }

    /**
     * Returns true when itemKey was not yet recorded, and records it. For example, once 50000 keys
     * are held, the next call clears the set and then adds its key, so it returns true even for a
     * key seen earlier.
     */
    private boolean markItemKey(int itemKey) {
        if (itemKeys.size() >= ITEM_KEY_MAX_SIZE) {
            synchronized (itemKeys) {
                // The second size check under the lock stops a thread that waited for the lock
                // from clearing a set that another thread has just emptied and started to refill.
                if (itemKeys.size() >= ITEM_KEY_MAX_SIZE) {
                    itemKeys.clear();
                }
            }
        }
        // Set.add returns false for a key already present, and callers use that to skip the
        // duplicate event.
        return itemKeys.add(itemKey);
    }

    /**
     * Single exit point for every event. It is skipped before init, prints the payload in debug
     * builds, and swallows any SDK exception so that analytics failures never reach the caller.
     */
    private void track(String eventName, JSONObject properties) {
        if (!isInit) return;
        if (LogUtils.isDebuggable()) {
            LogUtils.e(TAG + "  event=" + eventName + "; json= " + properties.toString());
        }
        try {
            // An empty event name or a null payload is silently not sent.
            if (!TextUtils.isEmpty(eventName) && properties != null) {
                SensorsDataAPI.sharedInstance().track(eventName, properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers the app, install, channel, locale, device, account, membership and payment
     * attributes into one object. It stores that object as mPubObject and registers it as super
     * properties, which the SDK attaches to every later event. initSDK calls it after login, so
     * nothing here is re-read later except through the update methods.
     */
    private void trackPublic(Context context) {
        if (!isInit) return;
        try {
            JSONObject object = new JSONObject();
            object.put("platform", "AndroidApp");
            object.put("APPname", context.getResources().getString(R.string.app_name));
            object.put("APPpackage", context.getPackageName());
            object.put("item_type", "novel");

            object.put("item_id_channel_source", SpData.getTFBIid());
            object.put("media_name", AppUtils.getLastPackage());
            object.put("chid", getEmptyString(AppUtils.getChannelCode()));
            object.put("mchid", SpData.getVariableChannelCode());
            object.put("campaignInfo", SpData.getCampaignInfo());
            object.put("is_install_first_time", SpData.isFirstInstall());

            // kk_city is always written empty here. The IP and country go through getEmptyString,
            // so both keys exist even when nothing is stored yet.
            object.put("kk_ip", getEmptyString(SpData.getIP()));
            object.put("kk_city", "");
            object.put("kk_country", getEmptyString(SpData.getProv()));
            object.put("phone_time", AppUtils.getLocalData());
            object.put("time_zone", AppUtils.getCurrentTimeZone());
            object.put("install_time", SpData.getSpAppInstallData());

            object.put("gn_device", SpData.getGAID());
            object.put("support_gs", AppUtils.getGooglePlayServicesAvailable());
            object.put("role", SpData.getUserRole());
            object.put("kk_language", getEmptyString(AppUtils.getLanguage()));
            object.put("kk_current_language", getEmptyString(LanguageUtils.getCurrentLanguage()));
            object.put("originalChid", AppUtils.getOriginalChannelCode());
            object.put("startOrigin", SpData.getAppOriginTag());
            object.put("notifySwitch", AppUtils.getNotifySwitch());
            object.put("fullScreenNotifyAuthStatus", AppUtils.getFullScreenNotifyAuthStatus());
            object.put("campaign", SpData.getClipCampaign());
            object.put("mCampaign", SpData.getMCampaign());
            object.put("groupName", SpData.getS2sGroupname());
            object.put("groupId", SpData.getS2sGroupId());
            object.put("media", SpData.getClipMedia());
            object.put("adjustId", SpData.getAdjustAdId());
            object.put("afid", SpData.getAFID());
            object.put("aId", AppUtils.getAndroidID());

            object.put("install_hour", SpData.getInstallHour());
            object.put("firstInstallTime", AppUtils.getInstallTime());
            object.put("lastUpdateTime", AppUtils.getLastUpdateTime());
            object.put("romSize", SpData.getRom());
            object.put("ramSize", SpData.getRam());
            object.put("hardWare", SpData.getHD());
            object.put("scDesc", SpData.getSCDes());
            object.put("deviceType", AppUtils.getDeviceType());
            // The session value is read from GnLog once at this point. updateBDSession replaces it
            // later without rebuilding the whole object.
            object.put("bigdata_session", GnLog.getInstance().getBigDataSession());
            object.put("member", SpData.getVipStatus());
            object.put("is_login", SpData.getLoginStatus());
            object.put("login_type", getLastLoginType());
            object.put("totalMemory", SpData.getTotalMemory());
            object.put("startType", AppUtils.getStartType());
            object.put("soc", Sp26.getSocModel());
            object.put("platform_code", Sp26.getPlatformCode());
            object.put("is_pf_ready", Sp26.isDeviceInfoReady());
            object.put("adFreeStatus", Sp26.getUserAdFreeStatus());
            object.put("device_perf_tier", Sp26.getDevicePerfTier());
            object.put("device_perf_score", Sp26.getDevicePerfScore());
            object.put("device_perf_rule", Sp26.getDevicePerfRuleVersion());
            object.put("userMemberStatus", SpData.getTimeMemberStatus());
            // These three counts seed the pay history that updatePayHistory later compares
            // against. Its equality check reads the rechargeCount written here.
            object.put("rechargeCount", Sp26.getRechargeCount());
            object.put("subscriptionCount", Sp26.getSubscriptionCount());
            object.put("topupCount", Sp26.getTopupCount());
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + object.toString());
            }

            if (mPubObject == null) {
                mPubObject = new JSONObject();
            }
            // From here on, the update methods edit this exact object. Calling trackPublic again
            // replaces the snapshot and discards any edits made since.
            mPubObject = object;

            // Registration is done after the snapshot is stored. An update arriving between the
            // two steps edits the object that is about to be registered.
            SensorsDataAPI.sharedInstance().registerSuperProperties(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the three pay counts into properties and reports whether anything changed. It returns
     * false for a null object. The exception is declared so that the caller decides whether the
     * SDK gets a new registration.
     */
    public static boolean updatePayHistoryProperties(JSONObject properties,
                                                     int rechargeCount,
                                                     int subscriptionCount,
                                                     int topupCount,
                                                     boolean force) throws JSONException {
        if (properties == null) {
            return false;
        }
        // Only rechargeCount is compared. For example, with a stored rechargeCount of 3, a call
        // with (3, 1, 2, false) returns false and leaves subscriptionCount and topupCount
        // unchanged; force=true always writes all three.
        if (!force
                && properties.has("rechargeCount")
                && properties.optInt("rechargeCount") == rechargeCount) {
            return false;
        }
        properties.put("rechargeCount", rechargeCount);
        properties.put("subscriptionCount", subscriptionCount);
        properties.put("topupCount", topupCount);
        return true;
    }

    /**
     * 点击活动浮窗按钮动作
     * @param itemId - 活动ID
     * @param itemName - 活动类型
     * @param layerId - 入口标识
     * @param origin - 进入方式
     * @param action - 事件类型
     * @param channelId - 推荐板块ID
     * @param channelName - 推荐板块名称
     * @param channelPos - 推荐板块位置
     * @param columnId - 推荐栏目ID
     * @param columnName - 推荐栏目名称
     * @param columnPos - 推荐栏目位置
     * @param contentId - 推荐内容ID
     * @param contentName - 推荐内容名称
     * @param contentPos - 推荐内容位置
     * @param contentType - 推荐内容类型
     * @param triggerTime - 进入时间
     */
    public void actToastOperation(String itemId,
                                  String itemName,
                                  String layerId,
                                  String origin,
                                  String action,
                                  String channelId,
                                  String channelName,
                                  String channelPos,
                                  String columnId,
                                  String columnName,
                                  String columnPos,
                                  String contentId,
                                  String contentName,
                                  String contentPos,
                                  String contentType,
                                  String triggerTime,
                                  String triggerDate) {
        // Every field is normalized with getEmptyString, so the actToastOperation payload always
        // has all seventeen keys, even when the caller passes nulls.
        JSONObject properties = new JSONObject();
        try {
            properties.put("item_id", getEmptyString(itemId));
            properties.put("item_name", getEmptyString(itemName));
            properties.put("layerId", getEmptyString(layerId));
            properties.put("origin", getEmptyString(origin));
            properties.put("action", getEmptyString(action));
            properties.put("channel_id", getEmptyString(channelId));
            properties.put("channel_name", getEmptyString(channelName));
            properties.put("channel_pos", getEmptyString(channelPos));
            properties.put("column_id", getEmptyString(columnId));
            properties.put("column_name", getEmptyString(columnName));
            properties.put("column_pos", getEmptyString(columnPos));
            properties.put("content_id", getEmptyString(contentId));
            properties.put("content_name", getEmptyString(contentName));
            properties.put("content_pos", getEmptyString(contentPos));
            properties.put("content_type", getEmptyString(contentType));
            properties.put("trigger_time", getEmptyString(triggerTime));
            properties.put("triggerDate", getEmptyString(triggerDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("actToastOperation", properties);
    }

    /**
     * activity page click
     * @param actType 活动类型
     * @param taskType 任务类型
     * @param taskName 活动名称
     * @param bonus 任务金币数
     * @param buttonName 按钮名称
     */
    public void activityPageClick(String actType,
                                  String taskType,
                                  String taskName,
                                  int bonus,
                                  String buttonName) {
        // No normalization is done here, so a null actType, taskType, taskName or buttonName
        // leaves its key out of the activityPageClick payload instead of sending an empty string.
        JSONObject properties = new JSONObject();
        try {
            properties.put("act_type", actType);
            properties.put("task_type", taskType);
            properties.put("task_name", taskName);
            properties.put("bonus", bonus);
            properties.put("button_name", buttonName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("activityPageClick", properties);
    }

    /**
     * 活动页面进入动作
     * * @param itemId - 活动ID
     * * @param itemName - 活动类型
     * * @param actType - 超过30个字符时截断
     */
    public void activityPageView(String itemId, String itemName, String actType) {
        // Starts from a copy of the default attribution info so the page view carries it. A fresh
        // object is used when no default exists.
        JSONObject properties = copyDefaultInfo();
        if (properties == null) {
            properties = new JSONObject();
        }
        try {
            // The length is read directly, so actType has to be non-null. For example, a
            // 45-character value is cut to its first 30 characters; 30 or fewer are kept whole.
            if (actType.length() > 30) {
                actType = actType.substring(0, 30);
            }
            properties.put("item_id", getEmptyString(itemId));
            properties.put("item_name", getEmptyString(itemName));
            properties.put("act_type", actType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("activityPageView", properties);
    }

    /**
     * * 广告流程事件结果上报
     * *
     * * @param type 广告类型
     * * @param properties 实验圈选参数，为null时不上报
     */
    public void adInfo(int type,
                       String mediation,
                       String position,
                       String adStyle,
                       String adId,
                       String adSource,
                       String respondId,
                       boolean useCache,
                       String errorCode,
                       String errorMsg,
                       String bookId,
                       HashMap<String, Object> properties,
                       double adFormatRevenue,
                       String adRevenuePrecision,
                       int req_bg_fg,
                       int ad_retry,
                       String prcType,
                       int isVirtual,
                       int virtual,
                       Double cacheTime) {
        // Reported under the event name adinfosj. limit_type is read from the static
        // AppConst.limitType at call time, not passed in, and error_msg is normalized to an empty
        // string on null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("mediation", mediation);
            jsonObject.put("position", position);
            jsonObject.put("ad_style", adStyle);
            jsonObject.put("ad_id", adId);
            jsonObject.put("ad_source", adSource);
            jsonObject.put("respond_id", respondId);
            jsonObject.put("use_cache", useCache);
            jsonObject.put("error_code", errorCode);
            jsonObject.put("error_msg", errorMsg == null ? "" : errorMsg);
            jsonObject.put("book_id", bookId);
            jsonObject.put("limit_type", AppConst.limitType);
            jsonObject.put("ad_format_revenue", adFormatRevenue);
            jsonObject.put("ad_revenuePrecision", adRevenuePrecision);
            jsonObject.put("req_bg_fg", req_bg_fg);
            jsonObject.put("ad_retry", ad_retry);
            jsonObject.put("prc_type", prcType);
            jsonObject.put("is_virtual", isVirtual);
            jsonObject.put("virtual", virtual);
            // cacheTime is boxed so that callers can leave it out. A null value skips the key
            // entirely.
            if (cacheTime != null) {
                jsonObject.put("cache_time", cacheTime);
            }
            // HashMap.get returns null for keys the caller did not set, and put then leaves those
            // keys out. A partially filled map therefore yields only the keys that are present.
            if (properties != null) {
                jsonObject.put("conf_id", properties.get("conf_id"));
                jsonObject.put("group_name", properties.get("group_name"));
                jsonObject.put("group_id", properties.get("group_id"));
                jsonObject.put("user_set_name", properties.get("user_set_name"));
                jsonObject.put("user_set_id", properties.get("user_set_id"));
                jsonObject.put("resource_id", properties.get("resource_id"));
                jsonObject.put("resource_name", properties.get("resource_name"));
                jsonObject.put("not_match_list", properties.get("not_match_list"));
                jsonObject.put("bonus", properties.get("bonus"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("adinfosj", jsonObject);
    }

    // 广告虚拟化
    public void adVirtSpot(int type, String id) {
        // Records an ad virtualization spot under the event name advirtspot, with the numeric type
        // and the ad id.
        JSONObject properties = new JSONObject();
        try {
            properties.put("type", type);
            properties.put("ad_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("advirtspot", properties);
    }

    /**
     * 应用开启
     * * @param is_first_time - 是否首次打开
     * * @param is_push - 是否push
     * * @param push_title - push标题
     * * @param push_id - 消息ID
     */
    public void appStart(boolean is_first_time, boolean is_resume, boolean is_push, String push_title, String push_id) {
        // The is_resume argument is sent as resume_from_background. A null push title or id drops
        // that key from the appStart payload.
        JSONObject properties = new JSONObject();
        try {
            properties.put("is_first_time", is_first_time);
            properties.put("resume_from_background", is_resume);
            properties.put("is_push", is_push);
            properties.put("push_title", push_title);
            properties.put("push_id", push_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("appStart", properties);
    }

    /**
     * 渠道关联结果及关联数据
     * attribution - 渠道归因数据
     */
    public void attribution(String attribution, String campaign) {
        // adjustId is read from SpData at call time, so the attribution event carries whatever id
        // is stored at that moment.
        JSONObject properties = new JSONObject();
        try {
            String adjustId = SpData.getAdjustAdId();
            properties.put("attribution", attribution);
            properties.put("campaign", campaign);
            properties.put("adjustId", adjustId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("attribution", properties);
    }

    /**
     * 常规按钮点击逻辑
     * * @param origin - 源界面
     * * @param action - 点击动作
     * * @param name - 按钮标记
     */
    public void buttonAction(String origin, int action, String name) {
        // Concatenating with the empty string sends action as text, for example 3 becomes "3",
        // while origin and name are sent as given.
        JSONObject properties = new JSONObject();
        try {
            properties.put("origin", origin);
            properties.put("action", action + "");
            properties.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("buttonAction", properties);
    }


    /**
     * 切换支付方式
     */
    public void changePayWay(String payWay) {
        // Sends the selected payment way under pay_way in the changePayWay event; a null value
        // drops the key.
        JSONObject properties = new JSONObject();
        try {
            properties.put("pay_way", payWay);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("changePayWay", properties);
    }

    /**
     * 自动解锁状态上报
     * * @param bookId - 书籍ID
     * * @param bookName - 书籍名称
     * * @param status - 自动解锁状态
     * * @param type - 上报操作点
     */
    public void chapterAutoUnlock(String bookId, String bookName, Boolean status, String type) {
        // Sent as sjzdjs. The status argument is written under autoPay and type under origin.
        // Since status is a boxed Boolean, null omits the key.
        JSONObject properties = new JSONObject();
        try {
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("autoPay", status);
            properties.put("origin", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("sjzdjs", properties);
    }

    /**
     * * 点击解锁弹窗上的广告按钮
     * * @param actionName 事件名
     * * @param bookId 书id
     * * @param chapterId 章节id
     * * @param status 广告按钮状态
     */
    public void chapterUnLockAdBtn(String actionName, String action, String bookId, String chapterId, String status) {
        // The caller picks the event name through actionName. The separate action argument is only
        // a payload field, and the button status is written under ad_botton_status.
        JSONObject properties = new JSONObject();
        try {
            properties.put("action", action);
            properties.put("book_id", bookId);
            properties.put("chapter_id", chapterId);
            properties.put("ad_botton_status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(actionName, properties);
    }


    /**
     * 点击收藏/取消收藏按钮
     * * @param save - true：收藏，false：取消
     * * @param from - 点收藏/取消位置
     */
    public void collectBook(String bid, String cid, boolean save, String from) {
        // Sent as player_collect, where save is true for adding to the collection and false for
        // removing.
        JSONObject properties = new JSONObject();
        try {
            properties.put("bid", bid);
            properties.put("cid", cid);
            properties.put("save", save);
            properties.put("from", from);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_collect", properties);
    }

    /**
     * 充值弹窗样式和点击样式的区分
     * * @param isClick - 是点击还是展示，true：点击，false：展示
     * * @param rechargeStyle - 充值弹窗样式
     */
    public void cz_style(Boolean isClick, int rechargeStyle) {
        // Builds one payload with the style number and, depending on isClick, sends it as
        // rechargeClick or rechargeStyle. The Boolean is unboxed for the test.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rechargeStyle", rechargeStyle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isClick) {
            track("rechargeClick", jsonObject);
        } else {
            track("rechargeStyle", jsonObject);
        }
    }

    /**
     * 充值结果上报
     * * @param bookId：书ID
     * * @param result：充值结果
     * * @param amount：充值金额
     * * @param orderId：订单号
     * * @param errorDesc：错误文案
     * * @param coins：到账金额
     * * @param bonus：到账赠币
     * * @param real_recharge：真实到账金额
     * * @param desc：描述
     * * @param rechargeStyle：充值弹窗样式标识，小于0时不上报
     */
    public void czjg(String bookId, int result, double amount, String orderId, String errorDesc, int coins, int bonus,
                     double real_recharge, String desc, int rechargeStyle, String czFrom, String from) {

        // Starts from the recharge attribution info, which is never null, so the result fields are
        // added on top of the book's readerFrom data or the default triggerDate.
        JSONObject properties = getRechargeGHInfo(bookId);
        try {
            properties.put("result", result);
            properties.put("amount", amount);
            properties.put("orderid", getEmptyString(orderId));
            properties.put("desc", desc);
            properties.put("coins", coins);
            properties.put("bonus", bonus);
            properties.put("real_recharge", real_recharge);
            properties.put("error_desc", errorDesc);
            properties.put("cz_from", czFrom);
            properties.put("from", from);
            // Negative styles mean no style: -1 is left out, while 0 and above are sent.
            if (rechargeStyle > -1) {
                properties.put("rechargeStyle", rechargeStyle);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("czjg", properties);

    }

    /**
     * 充值列表点击
     * * @param czAction - 为"1"时 action 上报1，否则上报2
     * * @param payListType - 列表类型
     * * @param moneyInfo - 套餐信息
     * * @param selectInfo - 选中的充值产品
     * * @param bean 不为null的时候写入上报测试实验中的圈选参数，conf id， groupName， group id,userSetName, user set id
     * * @param bean != null notMatchList != null 上报未圈信，bean == null || NotMatchList == null 上报空字符串
     * * @param memberFrom - 为3时上报会员卡片相关字段
     */
    public void czlb(String czAction, String payListType, RechargeMoneyInfo moneyInfo, int result,
                     double amount, String orderId, String desc, String recharge_way, int coins, int bonus,
                     double real_recharge, TracksBean bean, HashMap<String, Object> infoHashMap, RechargeMoneyInfo selectInfo
            , int memberFrom, String currency_code, int memberStyle, int dunit, int pageType, int discountType, int memberCardStyle, String memberCardType, int cardClickPosition, int memberPosition) {
        // Builds the recharge list event from the package, the selection, the order result,
        // experiment tracks and the entry context. Optional groups of keys appear only when their
        // source object is present.
        JSONObject properties = new JSONObject();
        try {
            properties.put("member_style", memberStyle);
            // pay_list_dark is 1 only when the stored recharge style type is 6, and 0 for every
            // other style.
            if (SpData.getRechargeStyleType() == 6) {
                properties.put("pay_list_dark", 1);
            } else {
                properties.put("pay_list_dark", 0);
            }
            // The member card fields are added only when memberFrom is 3. The same memberFrom
            // value is always reported as sku_type below.
            if (memberFrom == 3) {
                properties.put("member_position", memberPosition);
                properties.put("discount_type", discountType);
                properties.put("member_card_style", memberCardStyle);
                properties.put("member_card_type", memberCardType);
                properties.put("card_click_position", cardClickPosition);
            }
            properties.put("member_source", MemberUtils.getPointMember(moneyInfo));
            properties.put("dunit", dunit);
            properties.put("page_type", pageType);
            properties.put("sku_type", memberFrom);
            properties.put("cz_action", czAction);
            properties.put("pay_list_type", payListType);
            // Without moneyInfo, product_id, money_id, thirdPayStyle and webPayType are all
            // omitted. With it, webPayType is webPay only when getShowWebPayType equals
            // webPayList, and inAppPay otherwise.
            if (moneyInfo != null) {
                properties.put("product_id", moneyInfo.getProductId());
                properties.put("money_id", moneyInfo.getId());
                properties.put("thirdPayStyle", moneyInfo.getThirdPayStyle());
                if (TextUtils.equals(moneyInfo.getShowWebPayType(), "webPayList")) {
                    properties.put("webPayType", "webPay");
                } else {
                    properties.put("webPayType", "inAppPay");
                }
            }
            if (null != selectInfo) {
                properties.put("select_amount", selectInfo.getProductId());
            } else {
                properties.put("select_amount", "");
            }
            properties.put("result", result);
            properties.put("amount", amount);
            properties.put("orderid", orderId);
            properties.put("desc", desc);
            properties.put("recharge_way", recharge_way);
            properties.put("coins", coins);
            properties.put("bonus", bonus);
            properties.put("real_recharge", real_recharge);
            properties.put("currency_code", currency_code);
            // The experiment fields need a match whose confId is zero or more; a confId of -1
            // leaves all five out.
            if (bean != null && bean.getMatch() != null && bean.getMatch().getConfId() > -1) {
                properties.put("conf_id", bean.getMatch().getConfId());
                properties.put("group_name", bean.getMatch().getGroupName());
                properties.put("group_id", bean.getMatch().getGroupId());
                properties.put("user_set_name", bean.getMatch().getUserSetName());
                properties.put("user_set_id", bean.getMatch().getUserSetId());
            }
            // The unmatched list is serialized to a JSON string by GsonUtils, and is the empty
            // string when the bean or its list is null.
            if (bean != null && bean.getNotMatchList() != null) {
                properties.put("not_match_list", GsonUtils.toJson(bean.getNotMatchList()));
            } else {
                properties.put("not_match_list", "");
            }
            // With an entry map, action mirrors czAction: exactly "1" gives "1", anything else
            // gives "2". czAction is dereferenced in this branch. Values the map lacks are omitted
            // through put with null.
            if (infoHashMap != null) {
                properties.put("origin", infoHashMap.get("origin"));
                if (czAction.equals("1")) {
                    properties.put("action", "1");
                } else {
                    properties.put("action", "2");
                }
                properties.put("channel_id", infoHashMap.get("channel_id"));
                properties.put("channel_name", infoHashMap.get("channel_name"));
                properties.put("channel_pos", infoHashMap.get("channel_pos"));
                properties.put("column_id", infoHashMap.get("column_id"));
                properties.put("column_name", infoHashMap.get("column_name"));
                properties.put("column_pos", infoHashMap.get("column_pos"));
                properties.put("content_id", infoHashMap.get("content_id"));
                properties.put("content_name", infoHashMap.get("content_name"));
                properties.put("content_pos", infoHashMap.get("content_pos"));
                properties.put("content_type", infoHashMap.get("content_type"));
                properties.put("trigger_time", infoHashMap.get("trigger_time"));
                properties.put("triggerDate", infoHashMap.get("triggerDate"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("czlb", properties);
    }


    /**
     * 冷启动数据
     */
    public void dbsnr(String deeplink, String real_referrer, boolean useCache) {
        // The useCache argument is written under isFirst and real_referrer under paramType.
        JSONObject properties = new JSONObject();

        try {
            properties.put("deeplink", deeplink);
            properties.put("paramType", real_referrer);
            properties.put("isFirst", useCache);
            // When paramType is "15", the referrer timestamp from AttributeHelper, held in
            // seconds, is multiplied by 1000 before formatting. For example, 1000 seconds becomes
            // 1000000 ms. The raw seconds are also sent as actual_timestamp.
            if (TextUtils.equals(real_referrer, "15")) {
                String time = TimeUtils.getGMT8Time(AttributeHelper.metaRefTimestamp * 1000L);
                properties.put("is_ct", AttributeHelper.metaRefIsCt);
                properties.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
                properties.put("ad_click_time", time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("dbsnr", properties);
    }


    /**
     * @param action - 输入行为
     */
    public void emailDialog(int action, String source) {
        // The source argument is written under the key email in the emailDialog event.
        JSONObject properties = new JSONObject();
        try {
            properties.put("action", action);
            properties.put("email", source);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("emailDialog", properties);
    }


    /**
     * 数据推送
     */
    public void flush() {
        // Pushes queued events to the server at once instead of waiting for the batch size or
        // interval set in initSDK. It does nothing before init.
        if (!isInit) return;
        try {
            SensorsDataAPI.sharedInstance().flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制删除书本逻辑
     * * @param bookId
     * * @param source - 删除来源
     * * @param type - 删除入口
     */
    public void forceDeleteBook(String bookId, String source, String type) {
        // Sent as qzscsj with the book id, the removal source and the entry type.
        JSONObject properties = new JSONObject();
        try {
            properties.put("bookId", bookId);
            properties.put("source", source);
            properties.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("qzscsj", properties);
    }


    /**
     * Turns the stored last-login code into text: 1, 2 and 3 map to fixed names. Any other value,
     * including 0, gives the empty string.
     */
    public String getLastLoginType() {
        int type = SpData.getLastLogin();
        String loginType = "";
        switch (type) {
            case 1:
                loginType = "facebook";
                break;
            case 2:
                loginType = "google";
                break;
            case 3:
                loginType = "email";
                break;
        }
        return loginType;
    }

    /**
     * Reports deeplink entry data. The chapter id, chapter index and pixel id are read from static
     * AppConst fields, and adjustId and the user agent at call time.
     */
    public void hwdbs(String bid, String path, String paramType, String deeplink) {

        JSONObject properties = new JSONObject();
        try {
            String adjustId = SpData.getAdjustAdId();
            properties.put("bid", bid);
            properties.put("type", path);
            properties.put("paramType", paramType);
            properties.put("adjustId", adjustId);
            properties.put("cid", AppConst.deeplinkChapterId);
            properties.put("index", AppConst.deeplinkChapterIndex);
            properties.put("pixelId", AppConst.pixelId);
            properties.put("deeplink", deeplink);
            properties.put("userAgent", AppUtils.getUa());
            // Same referrer block as in dbsnr: for paramType "15", the seconds timestamp is
            // converted to milliseconds for the formatted click time.
            if (TextUtils.equals(paramType, "15")) {
                String time = TimeUtils.getGMT8Time(AttributeHelper.metaRefTimestamp * 1000L);
                properties.put("is_ct", AttributeHelper.metaRefIsCt);
                properties.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
                properties.put("ad_click_time", time);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("hwdbs", properties);
    }

    /**
     * Shorthand for callers without a deeplink, which is sent as the empty string.
     */
    public void hwdbs(String bid, String path, String paramType) {
        hwdbs(bid, path, paramType, "");
    }


    /**
     * The books array is nested as is, so the payload holds whatever elements the caller built.
     */
    public void inBookLoading(JSONArray books, String sex, boolean isSuccess) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("books", books);
            jsonObject.put("sex", sex);
            jsonObject.put("is_success", isSuccess);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("inBookLoading", jsonObject);
    }

    /**
     * Starts the SDK and primes identity and attributes. The order matters: login, trackPublic and
     * profileSet each check isInit, so the flag is set before they run.
     */
    public void initSDK(Context context) {
        isInit = true;
        SAConfigOptions saConfigOptions = new SAConfigOptions(SA_SERVER_URL_ONLINE);
        // Queued events upload once 50 are held or 30000 ms (30 * 1000) have passed, whichever
        // comes first.
        saConfigOptions.setFlushBulkSize(50);
        saConfigOptions.setFlushInterval(30 * 1000);
        saConfigOptions.setAutoTrackEventType(11).enableLog(false);
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions);
        //开启全埋点 需要开发者自己添加 这里是针对fragment的全埋点页面
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

        // The SDK must be started before the ignore list, login, super properties and profile can
        // be applied through sharedInstance.
        ignoreTrackConfig();
        login(SpData.getUserId());
        // trackPublic needs the context for the app name and package, and it creates mPubObject,
        // which every update method needs.
        trackPublic(context);
        profileSet();
    }

    // type 错误类型
    public void initStatus(int type, String desc) {
        // Records an init status event with the error type and its description.
        JSONObject properties = new JSONObject();

        try {
            properties.put("desc", desc);
            properties.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("initStatus", properties);
    }

    /**
     * 列表项点击动作上报，相同的曝光标识只上报一次
     * * @param origin - 源界面
     * * @param action - 点击动作
     * * @param channel_id - 推荐板块ID
     * * @param channel_name - 推荐板块名称
     * * @param channel_pos - 推荐板块位置
     * * @param column_id - 推荐栏目ID
     * * @param column_name - 推荐栏目名称
     * * @param column_pos - 推荐栏目位置
     * * @param content_id - 推荐内容ID
     * * @param content_name - 推荐内容名称
     * * @param content_pos - 推荐内容位置
     * * @param content_type - 推荐内容类型
     * * @param content_source - 推荐内容来源
     * * @param trigger_time - 进入时间
     * * @param model_id - 动态配置唯一ID
     * * @param rec_id - 记录唯一ID
     * * @param log_id - 入口唯一ID
     * * @param exp_id - 试验ID
     * * @param ext - 后端扩展字段
     */
    public void itemClick(String itemId, String itemName, String itemLayer, boolean itemBook, String origin, String action, String channelId, String channelName, String channelPos,
                          String columnId, String columnName, String columnPos, String contentId, String contentName, String contentPos,
                          String contentType, String contentSource, String trigger_time, String model_id, String rec_id, String log_id, String exp_id,
                          String triggerDate, String promotionType, String ext, String conf_id, String group_id, String group_name, String user_set_id, String user_set_name, String resource_id, String resource_name) {
        // Drops the click when the same placement key was already reported. The key is built from
        // thirteen of the fields plus model, log and experiment ids; item id, name, rec_id and ext
        // are not part of it.
        if (!markItemKey(getExposureKey(origin,
                action,
                channelId,
                channelName,
                channelPos,
                columnId,
                columnName,
                columnPos,
                contentId,
                contentName,
                contentPos,
                contentType,
                model_id, log_id, exp_id))) return;

        // Item id, name, layer and the four ids are normalized to empty strings. Origin, channel,
        // column, content and the experiment fields are sent raw, so nulls among them drop their
        // keys.
        JSONObject properties = new JSONObject();

        try {
            properties.put("item_id", getEmptyString(itemId));
            properties.put("item_name", getEmptyString(itemName));
            properties.put("layerId", getEmptyString(itemLayer));
            properties.put("is_bookshelf", itemBook);
            properties.put("origin", origin);
            properties.put("action", action);
            properties.put("channel_id", channelId);
            properties.put("channel_name", channelName);
            properties.put("channel_pos", channelPos);
            properties.put("column_id", columnId);
            properties.put("column_name", columnName);
            properties.put("column_pos", columnPos);
            properties.put("content_id", contentId);
            properties.put("content_name", contentName);
            properties.put("content_pos", contentPos);
            properties.put("content_type", contentType);
            properties.put("content_source", contentSource);
            properties.put("trigger_time", trigger_time);
            properties.put("model_id", getEmptyString(model_id));
            properties.put("rec_id", getEmptyString(rec_id));
            properties.put("log_id", getEmptyString(log_id));
            properties.put("exp_id", getEmptyString(exp_id));
            properties.put("ext", getEmptyString(ext));
            properties.put("promotion_type", promotionType);
            properties.put("triggerDate", getEmptyString(triggerDate));
            properties.put("conf_id", conf_id);
            properties.put("group_id", group_id);
            properties.put("group_name", group_name);
            properties.put("user_set_id", user_set_id);
            properties.put("user_set_name", user_set_name);
            properties.put("resource_id", resource_id);
            properties.put("resource_name", resource_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        track("itemClick", properties);
    }

    /**
     * action 为 "2" 时按点击上报，否则按曝光上报；channelId 为 dialog 或 ts 时不上报
     */
    public void itemExposure(String itemLayer, String origin, String action, String channelId, String channelName, String channelPos,
                             String columnId, String columnName, String columnPos, String contentId, String contentName, String contentPos,
                             String content_type, String content_source, String trigger_time, String itemId, String item_model_rec, String recId, String logId, String expId, String promotionType,
                             String ext, String conf_id, String group_id, String group_name, String user_set_id, String user_set_name, String resource_id, String resource_name,
                             boolean isInBookShelf) {

        // Dialog and ts channels are not reported at all, whether as a show or a click.
        if (TextUtils.equals(channelId, "dialog") || TextUtils.equals(channelId, "ts")) {
            return;
        }

        // The trigger date is derived from trigger_time once here and passed on to both itemClick
        // and itemShow.
        String triggerDate = TimeUtils.changeToDateFormatStr(trigger_time);

        String itemName = "";
        // item_name is filled only for BOOK or READER content. Other content types send an empty
        // item name even when contentName is set.
        if (TextUtils.equals(content_type, "BOOK") || TextUtils.equals(content_type, "READER")) {
            itemName = contentName;
        }

        // Only action "2" counts as a click. For example, action "1" goes to itemShow and action
        // "2" to itemClick; since action is part of the key, both events report once each for the
        // same placement.
        if (TextUtils.equals(action, "2")) {

            itemClick(itemId, itemName, itemLayer, isInBookShelf, origin, action, channelId, channelName, channelPos, columnId, columnName,
                    columnPos, contentId, contentName, contentPos, content_type, content_source, trigger_time, item_model_rec, recId, logId, expId,
                    triggerDate, promotionType, ext, conf_id, group_id, group_name, user_set_id, user_set_name, resource_id, resource_name);
        } else {

            itemShow(itemId, itemName, itemLayer, isInBookShelf, origin, action, channelId, channelName, channelPos, columnId, columnName,
                    columnPos, contentId, contentName, contentPos, content_type, content_source, trigger_time, item_model_rec, recId, logId, expId,
                    triggerDate, promotionType, ext, conf_id, group_id, group_name, user_set_id, user_set_name, resource_id, resource_name);
        }
    }


    public void itemShow(String itemId, String itemName, String itemLayer, boolean itemBook, String origin, String action,
                         String channelId, String channelName, String channelPos,
                         String columnId, String columnName, String columnPos, String contentId, String contentName, String contentPos,
                         String contentType, String contentSource, String trigger_time, String model_id, String rec_id, String log_id, String exp_id,
                         String triggerDate, String promotionType, String ext, String conf_id, String group_id, String group_name, String user_set_id, String user_set_name, String resource_id, String resource_name) {

        // Shares the key set with itemClick. The same fields produce the same key, so repeated
        // shows of one placement report only once until the set is cleared.
        if (!markItemKey(getExposureKey(origin,
                action,
                channelId,
                channelName,
                channelPos,
                columnId,
                columnName,
                columnPos,
                contentId,
                contentName,
                contentPos,
                contentType,
                model_id, log_id, exp_id))) return;

        JSONObject properties = new JSONObject();

        try {
            properties.put("item_id", getEmptyString(itemId));
            properties.put("item_name", getEmptyString(itemName));
            properties.put("layerId", getEmptyString(itemLayer));
            properties.put("is_bookshelf", itemBook);
            properties.put("origin", origin);
            properties.put("action", action);
            properties.put("channel_id", channelId);
            properties.put("channel_name", channelName);
            properties.put("channel_pos", channelPos);
            properties.put("column_id", columnId);
            properties.put("column_name", columnName);
            properties.put("column_pos", columnPos);
            properties.put("content_id", contentId);
            properties.put("content_name", contentName);
            properties.put("content_pos", contentPos);
            properties.put("content_type", contentType);
            properties.put("content_source", contentSource);
            properties.put("trigger_time", trigger_time);
            properties.put("model_id", getEmptyString(model_id));
            properties.put("rec_id", getEmptyString(rec_id));
            properties.put("log_id", getEmptyString(log_id));
            properties.put("exp_id", getEmptyString(exp_id));
            properties.put("ext", getEmptyString(ext));
            properties.put("promotion_type", promotionType);
            properties.put("triggerDate", getEmptyString(triggerDate));
            properties.put("conf_id", conf_id);
            properties.put("group_id", group_id);
            properties.put("group_name", group_name);
            properties.put("user_set_id", user_set_id);
            properties.put("user_set_name", user_set_name);
            properties.put("resource_id", resource_id);
            properties.put("resource_name", resource_name);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("itemShow", properties);
    }


    /**
     * * @param status - 状态
     * * @param path - 当前路径
     * * @param desc - 错误描述
     */
    public void jkcw(int status, String path, String desc) {
        // Adds the static AppConst.successNum count to every jkcw status report.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status", status);
            jsonObject.put("path", path);
            jsonObject.put("desc", desc);
            jsonObject.put("success_num", AppConst.successNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("jkcw", jsonObject);
    }

    /**
     * 自动解锁开关状态
     * * @param bookId - 书籍ID
     * * @param bookName - 书籍名称
     * * @param type - 书籍进入的入口
     * * @param status - 自动解锁状态
     */
    public void jkzdjszt(String bookId, String bookName, String type, Boolean status) {
        // Sent as jkzdjszt, with the boxed switch state written under autoUnlock.
        JSONObject properties = new JSONObject();
        try {
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("type", type);
            properties.put("autoUnlock", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("jkzdjszt", properties);
    }


    /**
     * Public pass-through for prebuilt payloads. A null payload or empty event name returns before
     * track, just as track itself would skip them.
     */
    public void logEvent(String event, JSONObject properties) {
        if (properties == null || TextUtils.isEmpty(event)) {
            return;
        }
        track(event, properties);
    }

    /**
     * Sent as fbczsb. Unlike most methods here, it catches any Exception while the payload is
     * built.
     */
    public void logFBPurchaseReport(String product_id, double revenue, String currency) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("productId", product_id);
            properties.put("revenue", revenue);
            properties.put("currency", currency);
        } catch (Exception e) {
            e.printStackTrace();
        }
        track("fbczsb", properties);
    }

    /**
     * Reports a failure code and message under hiveFail.
     */
    public void logHiveFail(int code, String msg) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("code", code);
            properties.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("hiveFail", properties);
    }

    /**
     * Copies every map entry into the payload under the same key. Entries with null values end up
     * absent because put with null removes the key.
     */
    public void logHiveToSensor(String hiveEvent, @NotNull HashMap<String, Object> map) {
        JSONObject properties = new JSONObject();
        try {
            Set<Map.Entry<String, Object>> entrySet = map.entrySet();
            for (Map.Entry<String, Object> result : entrySet) {
                properties.put(result.getKey(), result.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(hiveEvent, properties);
    }

    /**
     * Tracks first and then flushes, so the new event is already queued when the upload starts.
     */
    public void logHiveToSensorImmediately(String hiveEvent, @NotNull HashMap<String, Object> map) {
        logHiveToSensor(hiveEvent, map);
        flush();
    }

    /**
     * kp图片下载结果上报
     * * @param activity_type - 活动类型
     * * @param activity_id - 活动id
     * * @param img_cover - 弹窗图下载结果
     * * @param img_bg - 底图下载结果
     * * @param position 从哪个界面请求的
     */
    public void logLoadResult(String activity_id, int activity_type, int img_cover, int img_bg, String position) {
        // Sent as kptpjg with the download results for the cover and background images and the
        // requesting position.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("activity_id", activity_id);
            jsonObject.put("activity_type", activity_type);
            jsonObject.put("img_cover", img_cover);
            jsonObject.put("img_bg", img_bg);
            jsonObject.put("position", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("kptpjg", jsonObject);
    }

    /**
     * Binds later events to the given user id. It is skipped before init or when the id is empty,
     * so logging out is not handled here.
     */
    public void login(String userId) {
        if (!isInit) return;
        if (!TextUtils.isEmpty(userId)) {
            SensorsDataAPI.sharedInstance().login(userId);
        }
    }

    /**
     * * 打开章节失败
     * * @param bookId：书籍ID
     * * @param bookName：书籍名称
     * * @param chapterId：章节ID
     * * @param chapterName：章节名称
     * * @param step：触发上报步骤
     * * @param desc：提示文案
     */
    public void openChapterFail(String bookId, String bookName, String chapterId, String chapterName, String step, String desc) {
        // Sent as chapterfail with the book, the chapter, the step that failed and the message
        // shown.
        JSONObject properties = new JSONObject();
        try {
            properties.put("bookId", bookId);
            properties.put("bookName", bookName);
            properties.put("chapterId", chapterId);
            properties.put("chapterName", chapterName);
            properties.put("step", step);
            properties.put("desc", desc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("chapterfail", properties);
    }

    // 播放缓冲（卡顿）
    public void playBuff(@Nullable String module,
                         @Nullable String bookId,
                         @Nullable String bookName,
                         @Nullable Long chapterId,
                         @Nullable String chapterName,
                         @Nullable Integer chapterIndex,
                         @Nullable Long buffPosition,
                         boolean firstBuff,
                         @Nullable Long timeInterval,
                         @Nullable String qualityInfo,
                         @Nullable String finalCDN,
                         boolean inPipMode) {
        // Boxed arguments let callers leave fields unknown; each null one drops its key from the
        // player_buff payload.
        JSONObject properties = new JSONObject();
        try {
            properties.put("module", module);
            properties.put("book_id", bookId);
            properties.put("book_name", bookName);
            properties.put("chapter_id", chapterId);
            properties.put("chapter_name", chapterName);
            properties.put("chapter_index", chapterIndex);
            properties.put("buff_position", buffPosition);
            properties.put("first_buff", firstBuff);
            properties.put("time_interval", timeInterval);
            properties.put("final_cdn", finalCDN);
            properties.put("inPip", inPipMode);
            properties.put("play_quality", qualityInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_buff", properties);
    }

    // 播放器功能点击
    public void playClick(@Nullable String module,
                          @Nullable String position,
                          @Nullable String bookId,
                          @Nullable String bookName,
                          long chapterId,
                          @Nullable String chapterName,
                          int chapterIndex,
                          boolean clickStatus,
                          boolean inPipMode,
                          boolean isLandMode) {
        // Sent as player_click. The PiP and landscape flags are sent together with the clicked
        // position.
        JSONObject properties = new JSONObject();
        try {
            properties.put("module", module);
            properties.put("position", position);
            properties.put("book_id", bookId);
            properties.put("book_name", bookName);
            properties.put("chapter_id", chapterId);
            properties.put("chapter_name", chapterName);
            properties.put("chapter_index", chapterIndex);
            properties.put("click_status", clickStatus);
            properties.put("inPip", inPipMode);
            properties.put("is_land_mode", isLandMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_click", properties);
    }

    // 播放器的错误上报
    public void playError(String module,
                          String errorCode,
                          String errorDesc,
                          String bookId,
                          String bookName,
                          long chapterId,
                          String chapterName,
                          int chapterIndex,
                          boolean visible,
                          String finalCDN,
                          String qualityInfo,
                          boolean inPipMode) {
        // Sent as player_error, including whether the player was visible, the final CDN and the
        // quality info.
        JSONObject properties = new JSONObject();
        try {
            properties.put("module", module);
            properties.put("error_code", errorCode);
            properties.put("error_desc", errorDesc);
            properties.put("book_id", bookId);
            properties.put("book_name", bookName);
            properties.put("chapter_id", chapterId);
            properties.put("chapter_name", chapterName);
            properties.put("chapter_index", chapterIndex);
            properties.put("visible", visible);
            properties.put("final_cdn", finalCDN);
            properties.put("play_quality", qualityInfo);
            properties.put("inPip", inPipMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_error", properties);
    }

    // 播放器,章节开始pv上报
    public void playPv(@NotNull HashMap<String, Object> map, JSONObject readerFrom) {

        // Copies the map into a new payload and then merges the readerFrom attribution through
        // GHUtils.addReaderFrom.
        JSONObject jsonObject = new JSONObject();
        try {
            Set<Map.Entry<String, Object>> entrySet = map.entrySet();
            for (Map.Entry<String, Object> result : entrySet) {
                jsonObject.put(result.getKey(), result.getValue());
            }
            // The result replaces jsonObject only when the merge does not throw. On a
            // JSONException, player_chapter still goes out with just the map fields.
            jsonObject = GHUtils.addReaderFrom(jsonObject, readerFrom);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_chapter", jsonObject);
    }

    // 视频进度
    public void playWatch(@Nullable String module,
                          @Nullable String position,
                          @Nullable String bookId,
                          @Nullable String bookName,
                          long chapterId,
                          @NotNull String chapterName,
                          int chapterIndex,
                          int chapterCount,
                          String watchTime,
                          Long totalTime,
                          Long currentPosition,
                          String readProgress,
                          String experimentId,
                          int continuePlay,
                          int price,
                          boolean hasRemind,
                          boolean inPipMode) {
        // Sent as player_watch with the position, totals and progress. chapterName is declared
        // @NotNull, unlike the other text fields.
        JSONObject properties = new JSONObject();
        try {
            properties.put("module", module);
            properties.put("position", position);
            properties.put("book_id", bookId);
            properties.put("book_name", bookName);
            properties.put("chapter_id", chapterId);
            properties.put("chapter_name", chapterName);
            properties.put("chapter_index", chapterIndex);
            properties.put("chapter_count", chapterCount);
            properties.put("watch_time", watchTime);
            properties.put("total_time", totalTime);
            properties.put("current_time", currentPosition);
            properties.put("read_progress", readProgress);
            properties.put("experiment_id", experimentId);
            properties.put("continue_play", continuePlay);
            properties.put("price", price);
            properties.put("has_remind", hasRemind);
            properties.put("inPip", inPipMode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_watch", properties);
    }

    /**
     * 设置用户的属性
     */
    public void profileSet() {
        // Writes user profile attributes, which the SDK keeps per user rather than attaching to
        // each event. uid is written only when a user id is stored, and province and city are
        // always empty.
        if (!isInit) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("gender", SpData.getGenderToSensor());
            if (!TextUtils.isEmpty(SpData.getUserId())) {
                jsonObject.put("uid", SpData.getUserId());
            }
            jsonObject.put("nickname", SpData.getUserName());
            jsonObject.put("country", SpData.getProv());
            jsonObject.put("limited_coins", SpData.getUserCoins());
            jsonObject.put("paid_coins", SpData.getUserBonus());
            jsonObject.put("province", "");
            jsonObject.put("city", "");
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates only the user_language profile attribute and leaves the others set by profileSet
     * unchanged.
     */
    public void profileSetLanguage(String language) {
        if (!isInit) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_language", language);
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the current FCM client id from SpData as the push_id profile attribute.
     */
    public void profileSetWithFCM() {
        if (!isInit) return;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("push_id", SpData.getFCMClientId());
            SensorsDataAPI.sharedInstance().profileSet(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent as pushClick with the push resource, content, type, link and target type as given.
     */
    public void pushClick(String push_title, String push_resource_zone_id, String push_resource_id, String push_content, String push_type, String link_url, String push_target_type) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("push_title", push_title);
            properties.put("push_resource_zone_id", push_resource_zone_id);
            properties.put("push_resource_id", push_resource_id);
            properties.put("push_content", push_content);
            properties.put("push_type", push_type);
            properties.put("link_url", link_url);
            properties.put("push_target_type", push_target_type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("pushClick", properties);
    }

    // 阅读页广告横幅关闭按钮点击逻辑
    public void readerAdBannerCloseBtn(String eventName, String action, String bookId) {
        // The caller picks the event name; the payload holds only the action and the book id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("book_id", bookId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, jsonObject);
    }

    // 阅读页面底栏，横幅的点击动作上报
    public void readerAdBannerRechargeDw(String eventName, String action, String bookId, String chapterId, String productId, String moneyId, String amount) {
        // The caller picks the event name. amount is passed and sent as a string, not a number.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", action);
            jsonObject.put("book_id", bookId);
            jsonObject.put("chapter_id", chapterId);
            jsonObject.put("product_id", productId);
            jsonObject.put("money_id", moneyId);
            jsonObject.put("amount", amount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, jsonObject);
    }

    // 阅读页面广告相关充值按钮展示
    public void readerAdRechargeShow(String eventName, String location, String action, String bookId, String rechargeFrom) {
        // The caller picks the event name, together with the location, action and recharge source.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("book_id", bookId);
            jsonObject.put("location", location);
            jsonObject.put("action", action);
            jsonObject.put("recharge_from", rechargeFrom);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(eventName, jsonObject);
    }

    /**
     * Forces all three counts to zero. Without force, the equality check would skip the write
     * whenever the stored rechargeCount is already 0.
     */
    public void resetPayHistory() {
        updatePayHistory(0, 0, 0, true);
    }

    /**
     * Calls sharedInstance without the isInit guard, so it relies on the SDK having been started.
     */
    public void setDebug(boolean isDebuggable) {
        SensorsDataAPI.sharedInstance().enableLog(isDebuggable);
    }

    /**
     * Sent as player_share, with position written under from.
     */
    public void shareGoodReels(String bid, String cid, String position) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("bid", bid);
            properties.put("cid", cid);
            properties.put("from", position);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_share", properties);
    }

    /**
     * 签到金币领取情况
     * * @param act_type - 活动类型
     * * @param task_type - 任务类型
     * * @param task_name - 任务名称
     * * @param bonus - 任务金币数
     * * @param is_success - true说明领取成功，false说明是失败
     */

    public void signInResult(String act_type, String task_type, String task_name, int bonus, boolean is_success) {
        // Sent as signInResult with the task details and whether the coins were claimed.
        JSONObject properties = new JSONObject();
        try {
            properties.put("act_type", act_type);
            properties.put("task_type", task_type);
            properties.put("task_name", task_name);
            properties.put("bonus", bonus);
            properties.put("is_success", is_success);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("signInResult", properties);
    }

    /**
     * 单书实验打点dbslq_back
     * bean != null && notMatchList != null 上报未圈信
     */
    public void singleBookBack(TracksBean bean) {
        // Sends dbslq_back with snake_case keys. When the bean or both of its parts are absent, an
        // empty payload is still sent, because track only rejects null.
        JSONObject properties = new JSONObject();
        try {
            if (bean != null && bean.getNotMatchList() != null) {
                properties.put("not_match_list", GsonUtils.toJson(bean.getNotMatchList()));
            }
            //不为null的时候写入上报测试实验中的圈选参数，conf id， groupName， group id,user set name, user set id
            if (bean != null && bean.getMatch() != null && bean.getMatch().getConfId() > -1) {
                properties.put("conf_id", bean.getMatch().getConfId());
                properties.put("user_set_id", bean.getMatch().getUserSetId());
                properties.put("user_set_name", bean.getMatch().getUserSetName());
                properties.put("group_id", bean.getMatch().getGroupId());
                properties.put("group_name", bean.getMatch().getGroupName());
                properties.put("resource_id", bean.getMatch().getResourceId());
                properties.put("resource_name", bean.getMatch().getResourceName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("dbslq_back", properties);
    }

    /**
     * splash
     */
    public void splash() {
        // An empty but non-null payload still passes track's check, so the splash event is sent
        // with the super properties only.
        JSONObject properties = new JSONObject();
        track("splash", properties);
    }

    /**
     * Sent as splashEnd with how the splash ended, the ad id and the view duration.
     */
    public void splashEnd(String end_way, String ads_id, long view_duration) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("end_way", end_way);
            properties.put("ads_id", ads_id);
            properties.put("view_duration", view_duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("splashEnd", properties);
    }

    /**
     * 实验命中上报
     *  不为null的时候写入上报测试实验中的圈选参数，conf id， group name， group id,user set name, user set id。 bean != null && notMatchList != null 上报未圈信
     */
    public void tacticsHit(TracksBean bean) {
        // Same selection logic as singleBookBack, but it writes camelCase keys such as confId and
        // notMatchList under tacticsHit_client.
        JSONObject properties = new JSONObject();
        try {
            if (bean != null && bean.getNotMatchList() != null) {
                properties.put("notMatchList", GsonUtils.toJson(bean.getNotMatchList()));
            }
            if (bean != null && bean.getMatch() != null && bean.getMatch().getConfId() > -1) {
                properties.put("confId", bean.getMatch().getConfId());
                properties.put("userSetId", bean.getMatch().getUserSetId());
                properties.put("userSetName", bean.getMatch().getUserSetName());
                properties.put("groupId", bean.getMatch().getGroupId());
                properties.put("groupName", bean.getMatch().getGroupName());
                properties.put("resourceId", bean.getMatch().getResourceId());
                properties.put("resourceName", bean.getMatch().getResourceName());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("tacticsHit_client", properties);
    }

    /**
     * Like every update method below, it edits the shared snapshot in place and registers the
     * whole object again, so earlier edits are kept. Before trackPublic has run it returns without
     * effect. Here afid is replaced.
     */
    public void updateAFID(String afid) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("afid", afid);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces bigdata_session, which trackPublic first read from GnLog, so later events carry the
     * new session.
     */
    public void updateBDSession(String bdSession) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("bigdata_session", bdSession);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces campaignInfo, first taken from SpData in trackPublic, with the given text as is.
     */
    public void updateCampaignInfo(String info) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("campaignInfo", info);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the campaign attribute; a null value removes the key from the snapshot.
     */
    public void updateClipCampaign(String campaign) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("campaign", campaign);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the media attribute that trackPublic first read from SpData.
     */
    public void updateClipMedia(String media) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("media", media);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the language again instead of taking an argument, and writes it raw. This differs from
     * trackPublic, which normalized it with getEmptyString.
     */
    public void updateCurrentLanguage() {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("kk_current_language", LanguageUtils.getCurrentLanguage());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces adFreeStatus, which was first read from Sp26, with the given int.
     */
    public void updateFreeAdState(int adSuccess) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("adFreeStatus", adSuccess);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the full-screen notification status again and re-registers only when it changed.
     */
    public void updateFullScreenNotifyAuthStatus() {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            int authStatus = AppUtils.getFullScreenNotifyAuthStatus();
            // optInt returns -1 for a missing or non-int value. For example, a stored 1 and a
            // current 1 return early, and a stored 1 and a current 0 write 0 and register.
            if (properties.has("fullScreenNotifyAuthStatus") && properties.optInt("fullScreenNotifyAuthStatus", -1) == authStatus) {
                return;
            }
            properties.put("fullScreenNotifyAuthStatus", authStatus);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The only update method that also checks isInit; otherwise it replaces gn_device with the
     * stored GAID like the others.
     */
    public void updateGnDevice() {
        if (!isInit) return;
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("gn_device", SpData.getGAID());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the groupId attribute that trackPublic first read from SpData.
     */
    public void updateGroupId(String groupId) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("groupId", groupId);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the groupName attribute that trackPublic first read from SpData.
     */
    public void updateGroupName(String groupName) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("groupName", groupName);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds or replaces h265State. trackPublic does not set this key, so it appears only after the
     * first call.
     */
    public void updateH265State(int h265juge) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("h265State", h265juge);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces romSize, ramSize and hardWare together and registers once, so no event sees a mix
     * of old and new values from this update.
     */
    public void updateHDInfo(long romSpace, long ram, String hdDescription) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("romSize", romSpace);
            properties.put("ramSize", ram);
            properties.put("hardWare", hdDescription);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes both is_login and login_type from storage in one registration, mapping the login
     * code through getLastLoginType.
     */
    public void updateLoginInfo() {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("is_login", SpData.getLoginStatus());
            properties.put("login_type", getLastLoginType());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the mCampaign attribute that trackPublic first read from SpData.
     */
    public void updateMCampaign(String mCampaign) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("mCampaign", mCampaign);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Public entry without force: it skips the write when rechargeCount is unchanged.
     */
    public void updatePayHistory(int rechargeCount, int subscriptionCount, int topupCount) {
        updatePayHistory(rechargeCount, subscriptionCount, topupCount, false);
    }

    /**
     * Keeps the stored tier, score and rule version from Sp26 and changes only the SoC, the
     * platform code and the ready flag.
     */
    public void updatePerformance(String soc, String platformCode, boolean isReady) {
        updatePerformance(soc,
                platformCode,
                isReady,
                Sp26.getDevicePerfTier(),
                Sp26.getDevicePerfScore(),
                Sp26.getDevicePerfRuleVersion());
    }

    /**
     * Replaces the role attribute that trackPublic first read from SpData.
     */
    public void updateRole(String role) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("role", role);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces scDesc with the given description text.
     */
    public void updateSCInfo(String descs) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("scDesc", descs);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces startOrigin, first read from SpData's origin tag in trackPublic.
     */
    public void updateStartOrigin(String startOrigin) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("startOrigin", startOrigin);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces startType, which trackPublic first took from AppUtils.
     */
    public void updateStartType(String startType) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("startType", startType);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes kk_ip and kk_country from storage. Unlike trackPublic, it writes them without
     * getEmptyString, so a null stored value removes the key.
     */
    public void updateTrackIp() {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("kk_ip", SpData.getIP());
            properties.put("kk_country", SpData.getProv());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the last package from AppUtils again and stores it as media_name.
     */
    public void updateTrackMediaName() {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("media_name", AppUtils.getLastPackage());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the three channel source attributes. Only chid is normalized to an empty string.
     */
    public void updateTrackSource() {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("item_id_channel_source", SpData.getTFBIid());
            properties.put("chid", getEmptyString(AppUtils.getChannelCode()));
            properties.put("mchid", SpData.getVariableChannelCode());
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces userMemberStatus with the given state number.
     */
    public void updateUserMemberState(int state) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("userMemberStatus", state);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the member flag that trackPublic first read from SpData.
     */
    public void updateVipState(boolean vipStatus) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("member", vipStatus);
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "pub json=" + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the same four values twice: once through this class's track as webError, and once
     * through GnLog.logEvent using a map with identical keys.
     */
    public void webError(String errorMsg, String requestType, String requestUrl, int code) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("desc", errorMsg);
            properties.put("type", requestType);
            properties.put("url", requestUrl);
            properties.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("webError", properties);

        HashMap<String, Object> map = new HashMap<>();
        map.put("desc", errorMsg);
        map.put("type", requestType);
        map.put("url", requestUrl);
        map.put("code", code);
        GnLog.getInstance().logEvent("webError", map);
    }

    /**
     * Shared body of the public pay-history calls. It registers again only when
     * updatePayHistoryProperties reports a write, so unchanged counts cost no SDK call.
     */
    private void updatePayHistory(int rechargeCount, int subscriptionCount, int topupCount, boolean force) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            if (!updatePayHistoryProperties(properties, rechargeCount, subscriptionCount, topupCount, force)) {
                return;
            }
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the map with JsonUtils and then applies the same null and empty checks as the
     * JSONObject overload.
     */
    public void logEvent(String event, HashMap<String, Object> map) {
        logEvent(event, JsonUtils.mapToJsonObject(map));
    }

    /**
     * Replaces all six performance attributes in one registration. Tier and rule version are
     * normalized to empty strings, while soc and platformCode are written raw.
     */
    public void updatePerformance(String soc,
                                  String platformCode,
                                  boolean isReady,
                                  String perfTier,
                                  int perfScore,
                                  String perfRuleVersion) {
        JSONObject properties = mPubObject;
        if (properties == null) return;
        try {
            properties.put("soc", soc);
            properties.put("platform_code", platformCode);
            properties.put("is_pf_ready", isReady);
            properties.put("device_perf_tier", getEmptyString(perfTier));
            properties.put("device_perf_score", perfScore);
            properties.put("device_perf_rule", getEmptyString(perfRuleVersion));
            SensorsDataAPI.sharedInstance().registerSuperProperties(mPubObject);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "  pub json= " + mPubObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the other playPv, but the attribution arrives as text for GHUtils.addReaderFrom. The
     * result again replaces jsonObject only when the merge succeeds.
     */
    public void playPv(@NotNull HashMap<String, Object> map, String readerFrom) {
        JSONObject jsonObject = new JSONObject();
        try {
            Set<Map.Entry<String, Object>> entrySet = map.entrySet();
            for (Map.Entry<String, Object> result : entrySet) {
                jsonObject.put(result.getKey(), result.getValue());
            }
            jsonObject = GHUtils.addReaderFrom(jsonObject, readerFrom);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        track("player_chapter", jsonObject);
    }

}
