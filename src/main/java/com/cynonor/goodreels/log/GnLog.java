/*
 * Builds analytics records (app start, page view, click, custom event, item exposure) and posts
 * them as form-encoded JSON to log endpoints. Each public log method adds its own fields to a
 * fresh map of device, user and attribution values, usually on the "GRLog" XoThread. enqueueLog
 * then serializes the map into a LogEntry on a priority queue drained by three LogWorker threads.
 * A worker posts to the primary URL, re-queues once for the backup URL, and after a second failure
 * hands the record to NRGroupLog. Exposures are first deduplicated in memory and tagged with the
 * book's shelf state from shelfBookIds; page tracking shares currentPage, and sessions rotate
 * through sessionId and bigDataSession.
 */
package com.cynonor.goodreels.log;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.log.grouplog.NRGroupLog;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.XoThread;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.ThreadFactoryUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.utils.sp.Sp26;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GnLog {
    /**
     * Process-wide singleton created lazily by getInstance; volatile so the double-checked lock
     * there publishes a fully built object.
     */
    public volatile static GnLog instance = null;

    /**
     * Shared across all threads and mirrored into Global and SensorLog whenever it is regenerated;
     * starts empty until the first instance is built.
     */
    public static String bigDataSession = "";

    /**
     * Holds String.hashCode values of exposure keys, not the strings, so two different keys with
     * the same hash are treated as one exposure.
     */
    public final Set<Integer> dedupeKeys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Counts successful inserts into dedupeKeys so the 50000 reset in markNewDedupeKey can be
     * checked without calling size().
     */
    public final AtomicInteger dedupeCount = new AtomicInteger(0);

    /**
     * Last page type seen; written by logPageViewEvent on ioThread and by the resume callbacks on
     * the caller's thread, and read as the "prev" value of the next page view.
     */
    public String currentPage;
    /**
     * JSON from the last channel-type click built in setExt; buildExt attaches it to later BOOK
     * and READER exposures until it is overwritten.
     */
    public String lastViewJson;
    /**
     * Copied into every record as "sessionid"; replaced inside each logStartup task, so records
     * built before the first startup carry an empty value.
     */
    public static String sessionId;
    /**
     * Set on pause and cleared on resume; together with lastActiveTime it decides whether a resume
     * counts as a new startup.
     */
    public boolean inBackground;
    public long lastActiveTime;

    /**
     * Time of the last recordBackgroundTime call in milliseconds; 0 means no background period is
     * pending, and refreshBigDataSessionIfStale resets it to 0 after a refresh.
     */
    public static long backgroundTime = 0;

    public HashMap<String, Object> extraParams = new HashMap<>();
    /**
     * Copy-on-write because exposures read it from logExposureDetailed while loadShelfBookIds and
     * updateShelfBook change it from other threads.
     */
    public Set<String> shelfBookIds = new CopyOnWriteArraySet<>();

    // fail 埋点上报次数限制
    public final AtomicInteger hiveFailCount = new AtomicInteger(0);

    /**
     * Base URL for first delivery attempts; the endpoint path from getLogPathForTag is appended
     * directly, so the value must end where the path can follow.
     */
    public static String primaryLogUrl = Global.defaultHost;

    /**
     * Base URL used once an entry has failed at least once (retryCount above 0).
     */
    public static String backupLogUrl = Global.defaultHost;

    /**
     * Shared by all three workers; connect and read wait up to 30 seconds and write up to 15, so
     * one slow request holds a worker for that long.
     */
    public OkHttpClient httpClient;
    public LogQueue logQueue;
    public XoThread ioThread;

    /**
     * Construction builds the client and the queue but starts no worker threads; those start on
     * the first enqueueLog through startIdleWorkers.
     */
    public GnLog() {
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        logQueue = new LogQueue();
        ioThread = XoThread.getByTag("GRLog");

        // Gives the instance a fresh big-data session and pushes it to Global before any record
        // can be built.
        generateBigDataSession();
    }

    /**
     * 获取日志埋点健康状态诊断信息
     * 便于线上问题排查：队列堆积、worker状态
     */
    public static String dumpWorkerStats() {
        // Reads the existing singleton only, so asking for stats never creates the logger; the
        // result looks like "pending=12,started=3/3".
        if (instance != null && instance.logQueue != null) {
            return instance.logQueue.describeStats();
        }
        return "not_initialized";
    }

    private static String generateSession() {
        return UUID.randomUUID().toString();
    }

    /**
     * Updates the static field and Global only; SensorLog is told separately by
     * updateBigDataSession and refreshBigDataSessionIfStale.
     */
    public static String generateBigDataSession() {
        bigDataSession = UUID.randomUUID().toString();
        Global.updateBigDataSession(bigDataSession);
        return bigDataSession;
    }

    /**
     * Rebuilt on every call, so each record holds the values current when its task runs rather
     * than when the log method was called. Most string values pass through getEmptyString, which
     * turns null or empty into "".
     */
    public static HashMap<String, Object> getCommonParams() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("app", "ANDROID");
        map.put("uid", getEmptyString(SpData.getUserId()));
        map.put("chid", getEmptyString(AppUtils.getChannelCode()));
        map.put("pkna", getEmptyString(AppUtils.getPkna()));
        map.put("vn", getEmptyString(AppUtils.getAppVersionName()));
        map.put("deviceid", getEmptyString(AppUtils.getGAID()));
        map.put("adjustAdid", getEmptyString(SpData.getAdjustAdId()));
        map.put("androidid", getEmptyString(AppUtils.getAndroidID()));
        map.put("brand", getEmptyString(AppUtils.getBrand()));
        map.put("model", getEmptyString(AppUtils.getModel()));
        map.put("os", getEmptyString(AppUtils.getOsVersion()));
        map.put("ih", String.valueOf(SpData.getInstallHour()));
        map.put("iday", SpData.getSpAppDataIday());
        map.put("idt", SpData.getSpAppDataIdt());

        map.put("prov", getEmptyString(SpData.getProv()));
        map.put("ip", getEmptyString(SpData.getIP()));
        map.put("ph", String.valueOf(SpData.getUserPhSetting()));

        // 会话ID
        map.put("sessionid", getEmptyString(sessionId));

        // The nested pubmap is serialized as a JSON object inside the record, not flattened into
        // the top level.
        map.put("pubmap", getPubMap());
        return map;
    }

    /**
     * Returns "" for both null and empty input, so callers never put a null string under these
     * keys.
     */
    private static String getEmptyString(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Double-checked locking: the unsynchronized check avoids taking the class lock once the
     * instance exists, and the second check stops two threads that both saw null from building two
     * loggers.
     */
    public static GnLog getInstance() {
        if (instance == null) {
            synchronized (GnLog.class) {
                if (instance == null) {
                    instance = new GnLog();
                }
            }
        }
        return instance;
    }

    /**
     * Gathers attribution, language, login and hardware values; unlike getCommonParams most values
     * are stored as returned, without converting null to "".
     */
    public static HashMap<String, Object> getPubMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mbid", SpData.getTFBIid());
        map.put("mchid", SpData.getVariableChannelCode());

        map.put("campaign", SpData.getClipCampaign());
        map.put("mCampaign", SpData.getMCampaign());
        map.put("groupName", SpData.getS2sGroupname());
        map.put("groupId", SpData.getS2sGroupId());

        map.put("media", SpData.getClipMedia());

        map.put("lastPkg", AppUtils.getLastPackage());
        map.put("notifySwitch", AppUtils.getNotifySwitch());
        map.put("fullScreenNotifyAuthStatus", AppUtils.getFullScreenNotifyAuthStatus());
        map.put("adjustAdid", getEmptyString(SpData.getAdjustAdId()));

        map.put("language",getEmptyString(AppUtils.getLanguage()));
        // App当前使用的语言
        map.put("currentLanguage",getEmptyString(LanguageUtils.getCurrentLanguage()));
        map.put("isLogin", SpData.getLoginStatus());
        map.put("role", SpData.getUserRole());
        map.put("userLanguage", SpData.getUserLanguage());

        map.put("campaignInfo",SpData.getCampaignInfo());
        map.put("phoneUA",AppUtils.getUa());
        map.put("gclid",SpData.getGclid());
        map.put("originalChid",SpData.getOriginalChannelCode());
        map.put("supportRef",SpData.isSupportRef());
        map.put("member",SpData.isUserMember());
        map.put("isFirst",SpData.isFirstInstall());
        map.put("attribution",SpData.getFAttribution());
        map.put("mAttribution",SpData.getMAttribution());
        map.put("startOrigin",SpData.getAppOriginTag());
        map.put("afid",SpData.getAFID());
        map.put("test_environment_host", AppUtils.getTestEnvironmentType());

        //硬件参数
        map.put("romSize",SpData.getRom());
        map.put("ramSize",SpData.getRam());
        map.put("hardWare",SpData.getHD());
        map.put("scWidth",SpData.getSCW());
        map.put("scHeight",SpData.getSCH());
        map.put("scDesc",SpData.getSCDes());

        // 设备类型
        map.put("deviceType", AppUtils.getDeviceType());

        // Reads the static session at build time, so a refresh between the call and the task run
        // changes which session the record carries.
        map.put("bigdata_session", bigDataSession);

        map.put("is_login", SpData.getLoginStatus());
        map.put("login_type", SensorLog.getInstance().getLastLoginType());

        // 启动类型
        map.put("startType", AppUtils.getStartType());

        // 设备数据字段补录
        map.put("soc", Sp26.getSocModel());
        map.put("platform_code", Sp26.getPlatformCode());
        map.put("adFreeStatus", Sp26.getUserAdFreeStatus());
        // 上报全局字段
        map.put("device_perf_tier", Sp26.getDevicePerfTier());
        map.put("device_perf_score", Sp26.getDevicePerfScore());
        map.put("device_perf_rule", Sp26.getDevicePerfRuleVersion());
        map.put("userMemberStatus", SpData.getTimeMemberStatus());


        map.put("rechargeCount", Sp26.getRechargeCount());
        map.put("subscriptionCount", Sp26.getSubscriptionCount());
        map.put("topupCount", Sp26.getTopupCount());
        return map;
    }

    /**
     * Read by the worker for every attempt, so changing primaryLogUrl affects entries already
     * queued.
     */
    public static String getPrimaryLogUrl() {
        return primaryLogUrl;
    }

    public static String getBackupLogUrl() {
        return backupLogUrl;
    }

    public static void setSessionId(String sid) {
        sessionId = sid;
    }

    /**
     * Each call returns a new random UUID string; it does not update sessionId by itself.
     */
    public static String newSessionId() {
        return generateSession();
    }

    public static String orEmpty(String s) {
        return getEmptyString(s);
    }

    /**
     * Unlike generateBigDataSession, this also hands the new session to SensorLog so both
     * pipelines carry the same value.
     */
    public static void updateBigDataSession() {
        generateBigDataSession();
        SensorLog.getInstance().updateBDSession(bigDataSession);
    }

    /**
     * Runs on ioThread from logExposureDetailed after deduplication. The record goes to SensorLog
     * and then to this logger under tag 104, which routes it to the clientlog_bgdj.php path.
     */
    public final void logItemExposure(
            String trackId,
            String module,
            String behaviorType,
            String channelId,
            String channelTitle,
            String channelZone,
            String columnId,
            String columnTitle,
            String columnZone,
            String contentId,
            String contentTitle,
            String contentZone,
            String contentType,
            String exposureType,
            String timeSinceEnter,
            String relatedBookId,
            String modelId,
            String recId,
            String logId,
            String expId,
            String promotionType,
            String originalExt,
            String confId,
            String groupId,
            String groupName,
            String userSetId,
            String userSetName,
            String resourceId,
            String resourceName,
            boolean isShelf,
            String s,
            String is_book_shelf) {
        // trackId, relatedBookId, originalExt and isShelf go only to SensorLog; this logger's own
        // record takes the combined ext in s and the string shelf flag instead.
        SensorLog.getInstance().itemExposure(trackId, module, behaviorType, channelId, channelTitle, channelZone, columnId, columnTitle, columnZone, contentId, contentTitle, contentZone, contentType, exposureType, timeSinceEnter, relatedBookId, modelId, recId, logId, expId, promotionType, originalExt, confId, groupId, groupName, userSetId, userSetName, resourceId, resourceName, isShelf);
        if (LogUtils.isDebuggable()) {
            LogUtils.e("GRLog s-logExpo module:" + module + " action:" + behaviorType + " channel_id:" + channelId + " channel_name:" + channelTitle + " channel_pos:" + channelZone + " column_id:" + columnId + " column_name:" + columnTitle + " column_pos: " + columnZone + " content_id:" + contentId + " content_name:" + contentTitle + " content_pos:" + contentZone + " content_type:" + contentType + " content_source:" + exposureType + " trigger_time:" + timeSinceEnter + " promotion_type:" + promotionType
                    + " conf_id:" + confId + " group_id:" + groupId + " group_name:" + groupName + " user_set_id:" + userSetId + " user_set_name:" + userSetName + " resource_id:" + resourceId + " resource_name:" + resourceName
                    + " ext" + s);
        }
        // Parameter names differ from the record keys: module becomes "origin", behaviorType
        // "action" and exposureType "content_source".
        HashMap<String, Object> common = getCommonParams();
        common.put("tag", 104);
        common.put("origin", getEmptyString(module));
        common.put("action", getEmptyString(behaviorType));
        common.put("channel_id", getEmptyString(channelId));
        common.put("channel_name", getEmptyString(channelTitle));
        common.put("channel_pos", getEmptyString(channelZone));
        common.put("column_id", getEmptyString(columnId));
        common.put("column_name", getEmptyString(columnTitle));
        common.put("column_pos", getEmptyString(columnZone));
        common.put("content_id", getEmptyString(contentId));
        common.put("content_name", getEmptyString(contentTitle));
        common.put("content_pos", getEmptyString(contentZone));
        common.put("content_type", getEmptyString(contentType));
        common.put("content_source", getEmptyString(exposureType));
        common.put("trigger_time", getEmptyString(timeSinceEnter));
        common.put("model_id", getEmptyString(modelId));
        common.put("rec_id", getEmptyString(recId));
        common.put("log_id", getEmptyString(logId));
        common.put("exp_id", getEmptyString(expId));
        // Stored without getEmptyString; callers here pass a value already converted to "" when
        // empty.
        common.put("ext", s);
        common.put("is_book_shelf", getEmptyString(is_book_shelf));
        // The fields from promotion_type down are stored as given; logExposureDetailed supplies
        // "0" for an empty promotion type and "" for any ext field it could not parse.
        common.put("promotion_type", promotionType);
        common.put("conf_id", confId);
        common.put("group_id", groupId);
        common.put("group_name", groupName);
        common.put("user_set_id", userSetId);
        common.put("user_set_name", userSetName);
        common.put("resource_id", resourceId);
        common.put("resource_name", resourceName);
        // Tag 104 has the highest number of all tags used here, so exposures sort last in the
        // priority queue behind startups, page views, clicks and events.
        enqueueLog(common, 104);
    }

    /**
     * The map is kept by reference and serialized later on ioThread, so changes the caller makes
     * after this call can still show up in the record.
     */
    public void logClick(String module, String zone, String adid, HashMap<String, Object> map) {
        ioThread.execute(new Runnable() {
            @Override
            public void run() {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("GRLog s-logClick module:" + module + " zone:" + zone + " adid:" + adid + " map:" + map);
                }
                HashMap<String, Object> common = getCommonParams();
                common.put("tag", 102);
                // The time is taken when the task runs and is truncated to whole seconds, e.g.
                // 12345678 ms becomes 12345.
                common.put("ltime", System.currentTimeMillis() / 1000L);
                common.put("module", module);
                common.put("zone", zone);
                common.put("adid", getEmptyString(adid));
                common.put("map", map);
                enqueueLog(common, 102);
            }
        });
    }

    /**
     * Sends the deeplink both as a "dbsnr" event through logEvent and through SensorLog.dbsnr.
     */
    public void logDeeplink(String deeplink, String paramType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("deeplink", deeplink);
        map.put("paramType", paramType);
        map.put("isFirst", SpData.isFirstInstall());
        // Only paramType "15" adds the attribution click data held in AttributeHelper.
        if (TextUtils.equals(paramType, "15")) {
            // metaRefTimestamp is in seconds and is scaled to milliseconds for getGMT8Time, e.g.
            // 1000 becomes 1000000 ms; the raw seconds value is also sent as actual_timestamp.
            long refOpenTime = AttributeHelper.metaRefTimestamp * 1000L;
            String refGmt8Time = TimeUtils.getGMT8Time(refOpenTime);
            map.put("is_ct", AttributeHelper.metaRefIsCt);
            map.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
            map.put("ad_click_time", refGmt8Time);
        }
        logEvent("dbsnr", map);

        SensorLog.getInstance().dbsnr(deeplink, paramType, SpData.isFirstInstall());
    }

    /**
     * Generic event under tag 103; the event name and the caller's map sit beside the common
     * fields, and the map is read when the task runs.
     */
    public void logEvent(String event, HashMap<String, Object> map) {
        ioThread.execute(new Runnable() {
            @Override
            public void run() {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("GRLog s-logEvent event:" + event + " map:" + map);
                }
                HashMap<String, Object> common = getCommonParams();
                common.put("tag", 103);
                common.put("ltime", System.currentTimeMillis() / 1000L);
                common.put("event", event);
                common.put("map", map);
                enqueueLog(common, 103);
            }
        });
    }

    /**
     * Convenience form that passes "" for exposureType, modelId, recId, logId, expId and
     * promotionType; promotionType then becomes "0" inside logExposureDetailed.
     */
    public void logExposureShort(String module,
                                 String action,
                                 String channelId,
                                 String channelTitle,
                                 String channelZone,
                                 String columnId,
                                 String columnTitle,
                                 String columnZone,
                                 String contentId,
                                 String contentTitle,
                                 String contentZone,
                                 String contentType,
                                 String timeSinceEnter,
                                 String trackId,
                                 String bookId,
                                 String originalExt) {
        // The argument order must match logExposureDetailed exactly, since all parameters are
        // Strings and a shift would not fail to compile.
        logExposureDetailed(module, action, channelId, channelTitle, channelZone, columnId, columnTitle,
                columnZone, contentId, contentTitle, contentZone, contentType, "", timeSinceEnter, trackId,
                bookId, "", "", "", "", "", originalExt);
    }

    /**
     * Runs its first steps on the caller's thread: parse ext fields, send the click path for
     * action "2", deduplicate, work out shelf state, then hand the record to ioThread. The click
     * for action "2" is sent before deduplication, so repeated clicks are not suppressed here.
     */
    public void logExposureDetailed(String module,
                                    String action,
                                    String channelId,
                                    String channelTitle,
                                    String channelZone,
                                    String columnId,
                                    String columnTitle,
                                    String columnZone,
                                    String contentId,
                                    String contentTitle,
                                    String contentZone,
                                    String contentType,
                                    String exposureType,
                                    String timeSinceEnter,
                                    String trackId,
                                    String bookId,
                                    String modelId,
                                    String recId,
                                    String logId,
                                    String expId,
                                    String promotionType,
                                    String originalExt) {
        // These seven fields default to "" and keep that value when originalExt is empty or does
        // not parse as a JSON object.
        String confId = "";
        String groupId = "";
        String groupName = "";
        String userSetId = "";
        String userSetName = "";
        String resourceId = "";
        String resourceName = "";
        if (!TextUtils.isEmpty(originalExt)) {
            try {
                Gson gson = new GsonBuilder()
                        .serializeSpecialFloatingPointValues()
                        .create();

                // Parsed with a raw HashMap; any parse or lookup exception is caught below, so a
                // malformed ext never stops the exposure.
                HashMap map = gson.fromJson(originalExt, HashMap.class);
                confId = GHUtils.getMapValue(map, "conf_id");
                groupId = GHUtils.getMapValue(map, "group_id");
                groupName = GHUtils.getMapValue(map, "group_name");
                userSetId = GHUtils.getMapValue(map, "user_set_id");
                userSetName = GHUtils.getMapValue(map, "user_set_name");
                resourceId = GHUtils.getMapValue(map, "resource_id");
                resourceName = GHUtils.getMapValue(map, "resource_name");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Done before building the dedupe key, so an empty promotion type and "0" count as the
        // same exposure.
        if (TextUtils.isEmpty(promotionType)) promotionType = "0";
        // Action "2" is treated as a click: the channel context is stored first so later book
        // exposures can carry it through buildExt.
        if ("2".equals(action)) {
            // Must run before the buildExt call on the next line; for CHANNEL and TagModule items
            // it replaces lastViewJson with this click's data.
            setExt(contentType, originalExt, action, module, channelId, columnId, contentId);
            GHUtils.logClick(module, channelId, channelTitle, channelZone, columnId, columnTitle, columnZone, contentId, contentTitle, contentZone, contentType, exposureType, timeSinceEnter, modelId, recId, logId, expId, promotionType,  getEmptyString(buildExt(contentType, originalExt, action, module)) ,confId,groupId,groupName,userSetId,userSetName,resourceId,resourceName);
        }

        // 内存去重：禁止重复曝光，所有类型统一去重
        int dedupeKey = buildDedupeKey(
                module, action, channelId, channelTitle, channelZone,
                columnId, columnTitle, columnZone,
                contentId, contentTitle, contentZone,
                contentType, modelId, logId, expId, promotionType);
        // Returns here when the same key was already seen since the last reset, so the exposure is
        // not sent a second time.
        if (!markNewDedupeKey(dedupeKey)) {
            return;
        }

        // Built after setExt, so for action "2" on a BOOK or READER item the ext includes whatever
        // lastViewJson held at that moment.
        final String finalExt = getEmptyString(buildExt(contentType, originalExt, action, module));

        String s_book_shelf = "";
        // Only BOOK and READER items get a shelf flag: "1" if bookId is in shelfBookIds and "2" if
        // not; other types send "".
        if (TextUtils.equals(contentType, "BOOK")
                || TextUtils.equals(contentType, "READER")) {
            boolean isShelf = shelfBookIds.contains(bookId);
            s_book_shelf = isShelf ? "1" : "2";
        }
        // Computed here because the lambda below needs effectively final values.
        boolean finalIsShelfBook = TextUtils.equals(s_book_shelf, "1");
        String finalBookShelfStatus = s_book_shelf;

        recordExposure(module, action, contentType, 0L);

        final String finalConfId = confId;
        final String finalGroupId = groupId;
        final String finalGroupName = groupName;
        final String finalUserSetId = userSetId;
        final String finalUserSetName = userSetName;
        final String finalResourceId = resourceId;
        final String finalResourceName = resourceName;
        final String finalPromotionType = promotionType;
        // The record itself is built on ioThread, so getCommonParams reads values as they are when
        // the task runs.
        ioThread.execute(() -> logItemExposure(trackId, module, action, channelId, channelTitle, channelZone,
                columnId, columnTitle, columnZone,
                contentId, contentTitle, contentZone,
                contentType, exposureType, timeSinceEnter,
                bookId, modelId, recId, logId, expId, finalPromotionType, originalExt,
                finalConfId,finalGroupId,finalGroupName,finalUserSetId,finalUserSetName,finalResourceId,finalResourceName,
                finalIsShelfBook, finalExt, finalBookShelfStatus));
    }

    public final void recordExposure(String module, String action, String contentType, long time) {
    }

    /**
     * Tag 100 sorts first in the priority queue; startMode 2 is the value onActivityResume passes
     * after a long absence.
     */
    public void logStartup(int startMode) {
        // 启动时生成新的 sessionId
        ioThread.execute(new Runnable() {
            @Override
            public void run() {
                // The new session ID is set inside the task before getCommonParams, so this
                // startup record already carries it, and so do records from tasks that run after
                // it.
                sessionId = newSessionId();
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("GRLog s-logStartup sm:" + startMode);
                }
                HashMap<String, Object> common = getCommonParams();
                common.put("tag", 100);
                common.put("ltime", System.currentTimeMillis() / 1000L);
                common.put("sm", startMode);
                enqueueLog(common, 100);
            }
        });
    }

    /**
     * Uses the activity's page name as the page type and sends no track ID.
     */
    public void logActivityPageView(BaseActivity activity, HashMap<String, Object> ext) {
        logPageViewEvent(activity.getPageName(), ext, null);
    }

    public final void logPageView(String pageType) {
        logPageViewEvent(pageType, null, null);
    }

    /**
     * Runs on ioThread, so "prev" is the page that was current when this task ran, which is the
     * previous queued page view if several are pending.
     */
    public void logPageViewEvent(String pageType, HashMap<String, Object> map, String trackid) {
        ioThread.execute(new Runnable() {
            @Override
            public void run() {

                // Read and replaced in one step so the record links each page to the one before
                // it.
                String prev = currentPage;
                currentPage = pageType;
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("GRLog  s-logPv ptype:" + pageType + " map:" + map);
                }
                HashMap<String, Object> common = getCommonParams();
                common.put("tag", 101);
                common.put("ltime", System.currentTimeMillis() / 1000L);
                common.put("prev", orEmpty(prev));
                common.put("ptype", pageType);
                common.put("map", map);
                common.put("trackid", orEmpty(trackid));
                enqueueLog(common, 101);
            }
        });
    }

    public final boolean markNewDedupeKey(int key) {
        // Locked on the set so the reset check, the add and the count update happen together;
        // without it two threads could both clear, or count an insert twice.
        synchronized (dedupeKeys) {
            // 防止无限增长导致 OOM，超过 5 万条清空重置
            if (dedupeCount.get() >= 50000) {
                // When 50000 distinct keys have been stored, everything is cleared before the next
                // insert, so exposures seen before the reset can be reported again.
                dedupeKeys.clear();
                dedupeCount.set(0);
            }

            // add returns false for a key already present; only a new key raises the count.
            boolean added = dedupeKeys.add(key);
            if (added) dedupeCount.incrementAndGet();
            return added;
        }
    }

    /**
     * Records only the pause time and background flag; the page-view flag is not used here.
     */
    public void onActivityPause(Activity activity, boolean skipPageView) {
        inBackground = true;
        lastActiveTime = System.currentTimeMillis();
    }

    public void onActivityResume(BaseActivity activity, boolean skipPageView) {
        // 离开超过 6 分钟后回来记一次启动
        if (inBackground && System.currentTimeMillis() > lastActiveTime + 360000L) {
            // Fires when the app comes back more than 360000 ms (6 minutes) after the last pause,
            // e.g. paused at 0 and resumed at 400000 logs a startup with mode 2.
            logStartup(2);
        }
        inBackground = false;
        // When page views are skipped, only currentPage is kept in sync so the next real page view
        // reports the right "prev".
        if (!skipPageView) {
            logPageView(activity.getPageName());
        } else {
            // ReaderActivity is left out of currentPage when its page view is skipped, so the page
            // before the reader stays as "prev".
            if (TextUtils.equals(activity.getPageName(), "ReaderActivity")) {
                return;
            }
            if (!TextUtils.equals(currentPage, activity.getPageName())) {
                currentPage = activity.getPageName();
            }
        }
    }

    /**
     * Same page handling as onActivityResume, without the background check and without the
     * ReaderActivity case.
     */
    public void onFragmentResume(BaseFragment fragment, boolean skipPageView) {
        if (!skipPageView) {
            logPageView(fragment.getPageName());
        } else if (!TextUtils.equals(currentPage, fragment.getPageName())) {
            currentPage = fragment.getPageName();
        }
    }

    /**
     * One serialized record waiting for delivery; tag decides queue order and endpointTag decides
     * the URL path, and enqueueLog sets both to the same value.
     */
    public class LogEntry implements Comparable<LogEntry> {

        public int tag;
        public int endpointTag;
        public String json;
        /**
         * Number of failed attempts so far; the worker uses it to pick the backup URL and to stop
         * re-queuing after the second failure.
         */
        public int retryCount = 0;

        public LogEntry(int tag, String json, int endpointTag) {
            this.tag = tag;
            this.json = json;
            this.endpointTag = endpointTag;
        }

        /**
         * Smaller tags come first, e.g. a startup (100) is taken before an exposure (104); entries
         * with the same tag have no defined order in a PriorityBlockingQueue.
         */
        @Override
        public int compareTo(@NonNull LogEntry o) {
            return this.tag - o.tag;
        }
    }

    /**
     * Couples one unbounded priority queue with three long-running workers on a fixed pool of
     * three threads, so each worker keeps one thread while it runs.
     */
    public class LogQueue {
        public PriorityBlockingQueue<LogEntry> queue;
        public LogWorker[] workers;
        public final ExecutorService ioPool;

        public LogQueue() {
            queue = new PriorityBlockingQueue<>();
            // The worker count 3 is repeated in the pool size, both loops and describeStats; all
            // must change together.
            workers = new LogWorker[3];
            // 有界线程池
            ioPool = Executors.newFixedThreadPool(
                    3,
                    ThreadFactoryUtils.namedSmallStack("LogIO-"));
            for (int i = 0; i < 3; i++) {
                workers[i] = new LogWorker("work:" + i);
            }
        }

        /**
         * Counts workers whose running flag is set; a worker counts as started once submitted,
         * even if it is blocked waiting for an entry.
         */
        public String describeStats() {
            int started = 0;
            for (LogWorker w : workers) {
                if (w.running) started++;
            }
            return "pending=" + queue.size() + ",started=" + started + "/3";
        }

        /**
         * put never blocks because the queue has no size limit.
         */
        public void enqueue(LogEntry entry) {
            queue.put(entry);
        }

        /**
         * The unlocked check skips the lock once every worker is running; the second check under
         * the lock stops two callers from submitting the same worker twice.
         */
        public void startIdleWorkers() {
            for (int i = 0; i < 3; i++) {
                LogWorker task = workers[i];
                if (!task.running) {
                    synchronized (this) {
                        if (!task.running) {
                            // Submitted before the flag is set, but both happen under the lock, so
                            // no other caller can see the flag still false and submit again.
                            ioPool.execute(workers[i]);
                            task.running = true;
                        }
                    }
                }
            }
        }

        /**
         * Runs for as long as its thread lives, taking entries one at a time; only an
         * InterruptedException ends the loop and clears running so startIdleWorkers can restart
         * it.
         */
        public class LogWorker implements Runnable {
            public volatile boolean running;
            public String workerName;

            public LogWorker(String workerName) {
                this.workerName = workerName;
            }

            @Override
            public void run() {
                try {
                    while (true) {
                        // Blocks until an entry is available, so idle workers use no CPU.
                        LogEntry entry = queue.take();

                        if (entry == null) {
                            break;
                        } else {
                            // First attempts go to the primary URL and retries to the backup; this
                            // is the same choice buildLogUrl makes.
                            String logBaseUrl = getPrimaryLogUrl();
                            if (entry.retryCount > 0) {
                                // 重试时使用备用url
                                logBaseUrl = getBackupLogUrl();
                            }
                            // 根据 endpointTag 自动选择路径
                            String logUrl = logBaseUrl + getLogPathForTag(entry.endpointTag);
                            // The whole record is sent as one form field named "json".
                            try {
                                FormBody body = new FormBody.Builder()
                                        .add("json", entry.json)
                                        .build();

                                Request request = new Request.Builder()
                                        .url(logUrl)
                                        .post(body)
                                        .build();
                                // Runs the OkHttp call synchronously through Firebase Performance
                                // Monitoring's wrapper, so this worker waits for the response.
                                Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request));
                                try {
                                    // Only a 2xx response counts as delivered; any other status
                                    // falls through to the same retry path as an IOException.
                                    if (response.isSuccessful()) {
                                        // 成功
                                        if (LogUtils.isDebuggable()) {
                                            LogUtils.e("GRLog post log success:(" + workerName + ")  LogUrl：" + logUrl + "  +LogContent：： " + entry.json);
                                        }
                                        continue;
                                    }
                                } finally {
                                    // Closed in finally so both the success path and a non-2xx
                                    // response release the connection.
                                    if (response != null) response.close();
                                }
                            } catch (IOException e) {
                                if (LogUtils.isDebuggable()) {
                                    LogUtils.e("GRLog post log failure: IOException --> " + e.getMessage());
                                }
                                // fail 埋点上报 HIVE，最多上报 4 次
                                int currentCount = hiveFailCount.incrementAndGet();
                                // The counter is shared by all workers for the whole process, so
                                // only the first four IOExceptions are sent to SensorLog; counts
                                // from 5 on are skipped.
                                if (currentCount < 5) {
                                    String errorMsg = e.getMessage();
                                    SensorLog.getInstance().logHiveFail(-1, errorMsg);
                                }
                            }
                            if (LogUtils.isDebuggable()) {
                                LogUtils.e("GRLog post log failure:(" + workerName + ")[" + entry.retryCount + "]  LogUrl：" + logUrl + "  +LogContent：： " + entry.json);
                            }

                            // Example: the first failure makes the count 1 and re-queues the entry
                            // for the backup URL; the second makes it 2 and sends it to
                            // NRGroupLog; the entry is not queued again after that.
                            ++entry.retryCount;
                            // 第一次失败后重试一次，第二次失败后转交 NRGroupLog
                            if (entry.retryCount < 2) {
                                //重试
                                enqueue(entry);
                            } else if (entry.retryCount == 2) {
                                // The JSON is parsed back into a map because NRGroupLog.postEvent
                                // takes a map plus the endpoint tag.
                                HashMap<String, Object> map = GsonUtils.fromJson(entry.json, new TypeToken<HashMap<String, Object>>() {
                                }.getType());
                                // jkcw、csbyym 事件不转交
                                if (map != null && !Objects.equals(map.get("event"), "jkcw") && !Objects.equals(map.get("event"), "csbyym")) {
                                    // Events named jkcw and csbyym are dropped after the second
                                    // failure instead of being handed over.
                                    NRGroupLog.getInstance().postEvent(map, entry.endpointTag);
                                }
                            }
                        }

                    }

                    // 结束线程
                } catch (InterruptedException e) {
                    // Reached when the pool thread is interrupted; the worker then ends, and the
                    // next enqueueLog can resubmit it.
                    synchronized (this) {
                        running = false;
                    }
                }
            }
        }
    }

    /**
     * Pairs with refreshBigDataSessionIfStale, which compares the current time to this value.
     */
    public void recordBackgroundTime() {
        // 记录退后台时间，用于判断 bigdata_session 是否过期
        backgroundTime = System.currentTimeMillis();
    }

    public void setLastViewJson(String lastViewJson) {
        this.lastViewJson = lastViewJson;
    }

    /**
     * Only module, action "2" and a CHANNEL or TagModule type lead to a store; any other call
     * leaves lastViewJson unchanged.
     */
    public void setExt(String contentType, String originalExt, String action, String module,
                       String channelId, String columnId, String contentId) {
        if (StringUtil.isEmpty(module)) {
            return;
        }
        // Example: a click on a CHANNEL item with module "home" stores origin "home" plus its
        // channel, column and content IDs, with ext added only when present.
        if ("2".equals(action) && ("CHANNEL".equals(contentType)
                || "TagModule".equals(contentType))) {
            try {
                JSONObject jo = new JSONObject();
                //key：上报 log值
                jo.put("origin", getEmptyString(module));
                jo.put("channel_id", getEmptyString(channelId));
                jo.put("column_id",getEmptyString(columnId));
                jo.put("content_id",getEmptyString(contentId));
                //key：上报 ext 值
                if (!StringUtil.isEmpty(originalExt)) {
                    jo.put("ext", originalExt);
                }
                // A JSON error while building leaves the earlier lastViewJson in place.
                lastViewJson = getEmptyString(jo.toString());
                if (LogUtils.isDebuggable()) {
                    LogUtils.e(">>>>>>>>>>>>>>>>>>>>>>setExt>" + lastViewJson);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * timeDif is the milliseconds since AppConst's start value, written as a decimal string, e.g.
     * a start 1500 ms ago gives "1500"; mCode, actName and deeplink are sent as "".
     */
    public void logHwdbsWithStartTime(String bid, String type,String shelfDif) {
        String timeDif=""+(System.currentTimeMillis() - AppConst.getStartTemp());
        logHwdbs(bid, type, AppConst.paramType, timeDif ,shelfDif, "", "", "");
    }


    /**
     * Builds a "hwdbs" event from the ad callback data plus AppConst's channel fields and sends it
     * through logEvent, so it goes out under tag 103.
     */
    public void logHwdbs(String bid, String type, String pageRouter, String timeDif,String shelfDif, String mCode, String actName, String deeplink) {
        // Read per bid on the calling thread, before the event is queued.
        boolean isOpened = SpData.getAdOpened(bid);

        HashMap<String, Object> map = new HashMap<>();
        //广告位 ID
        map.put("bid",bid);
        //广告回调类型
        map.put("type",type);
        //广告回调来源
        map.put("paramType",pageRouter);
        //开机首次进入 app 至触发广告回调时间差，单位毫秒 ms
        map.put("timeDif",timeDif);
        //从进入首页到触发广告的时长
        map.put("shelfDif",shelfDif);
        //是否触发过广告回调标记
        map.put("isOpened",isOpened);
        // 频道 ID
        map.put("cid",AppConst.channelId);
        // 频道位置
        map.put("index",AppConst.channelIndex);

        map.put("pixelId",AppConst.pixelId);
        // 营销码
        map.put("mCode",mCode);
        // 活动码
        map.put("actCode",actName);
        // 广告 url
        map.put("deeplink",deeplink);
        // userAgent
        map.put("userAgent",AppUtils.getUa());

        // Same attribution fields as logDeeplink, added only when the callback source is "15".
        if (TextUtils.equals(pageRouter, "15")) {
            long refOpenTime = AttributeHelper.metaRefTimestamp * 1000L;
            String refGmt8Time = TimeUtils.getGMT8Time(refOpenTime);
            map.put("is_ct", AttributeHelper.metaRefIsCt);
            map.put("actual_timestamp", AttributeHelper.metaRefTimestamp);
            map.put("ad_click_time", refGmt8Time);
        }
        getInstance().logEvent("hwdbs", map);
    }

    /**
     * Creates a new big-data session when none exists or the app stayed in the background for more
     * than 300000 ms (5 minutes). Example: background at 0 and this call at 400000 refreshes,
     * while a call at 200000 does not.
     */
    public void refreshBigDataSessionIfStale() {
        if (TextUtils.isEmpty(GnLog.bigDataSession)
                || (GnLog.backgroundTime > 0 && System.currentTimeMillis() - GnLog.backgroundTime > 5 * 60 * 1000)) {
            // Reset to 0 so one background period triggers at most one refresh; the next refresh
            // needs another recordBackgroundTime call.
            GnLog.backgroundTime = 0;
            GnLog.generateBigDataSession();
            // A refresh also marks the next records' startType as "hotStart" through AppUtils.
            AppUtils.setStartType("hotStart");
            if (LogUtils.isDebuggable()) {
                LogUtils.d("[PUSH]: setStartType - hotStart");
            }
            // SensorLog gets the same value so both logging paths share the session.
            SensorLog.getInstance().updateBDSession(GnLog.bigDataSession);
        }
    }

    /**
     * After clearing, the next loadShelfBookIds call reloads from the database because it only
     * loads into an empty set.
     */
    public void clearShelfBookIds() {
        shelfBookIds.clear();
    }

    /**
     * Keeps the in-memory shelf in step with shelf changes so the next exposure's is_book_shelf
     * flag is correct.
     */
    public void updateShelfBook(String bookId, boolean isAdd) {
        if (isAdd) shelfBookIds.add(bookId);
        else shelfBookIds.remove(bookId);
    }

    /**
     * The caller's map is serialized right away, so later changes to it do not reach the queued
     * record; any serialization exception is caught and the record is dropped.
     */
    public void enqueueLog(HashMap<String, Object> map, int tag) {
        try {
            // serializeSpecialFloatingPointValues lets NaN and Infinity values be written instead
            // of making Gson throw.
            Gson gson = new GsonBuilder()
                    .serializeSpecialFloatingPointValues()
                    .create();
            String json = gson.toJson(map);

            // Workers are started before the entry is added; a new worker simply blocks on take
            // until the entry arrives.
            logQueue.startIdleWorkers();
            // The same tag is used as both queue priority and endpoint selector.
            logQueue.enqueue(new LogEntry(tag, json, tag));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getBigDataSession() {
        return bigDataSession;
    }

    /**
     * Joins the fields with "-" and returns String.hashCode of the result. recId, exposureType,
     * timeSinceEnter, trackId, bookId and ext are left out, so exposures that differ only in those
     * count as duplicates.
     */
    public final int buildDedupeKey(String module, String action,
                               String channelId, String channelTitle, String channelZone,
                               String columnId, String columnTitle, String columnZone,
                               String contentId, String contentTitle, String contentZone,
                               String contentType, String modelId, String logId, String expId,
                               String promotionType) {
        // Null and empty fields both become "", e.g. module "home", action "1", promotion "0" and
        // the rest empty give "home-1" followed by dashes and then "0".
        String key = getEmptyString(module) + "-" + getEmptyString(action) + "-" +
                getEmptyString(channelId) + "-" + getEmptyString(channelTitle) + "-" +
                getEmptyString(channelZone) + "-" + getEmptyString(columnId) + "-" +
                getEmptyString(columnTitle) + "-" + getEmptyString(columnZone) + "-" +
                getEmptyString(contentId) + "-" + getEmptyString(contentTitle) + "-" +
                getEmptyString(contentZone) + "-" + getEmptyString(contentType) + "-" +
                getEmptyString(modelId) + "-" + getEmptyString(logId) + "-" +
                getEmptyString(expId) + "-" + promotionType;
        return key.hashCode();
    }

    /**
     * Same URL choice the worker makes inline: primary base on the first attempt, backup base once
     * retryCount is above 0.
     */
    public String buildLogUrl(int retryCount, int tag) {
        String logBaseUrl = getPrimaryLogUrl();
        if (retryCount > 0) logBaseUrl = getBackupLogUrl();
        return logBaseUrl + getLogPathForTag(tag);
    }


    /**
     * Only tag 104 (exposure) goes to clientlog_bgdj.php; every other tag goes to clientlogpd.php.
     */
    public final String getLogPathForTag(int tag) {
        return (tag == 104)
                ? "clientlog_bgdj.php"
                : "clientlogpd.php";
    }

    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * Wraps the item's ext together with lastViewJson for BOOK and READER items; otherwise, or
     * when either lastViewJson or module is empty, returns originalExt with null turned into "".
     */
    public final String buildExt(String contentType, String originalExt, String action, String module) {
        if (StringUtil.isEmpty(lastViewJson) || StringUtil.isEmpty(module)) {
            return getEmptyString(originalExt);
        }
        // Example: a BOOK exposure with ext {"a":1} after a channel click returns an object with
        // "ext" holding that text as a string and "lastViewJson" holding the stored click JSON.
        if ("BOOK".equals(contentType) || "READER".equals(contentType)) {
            try {
                JSONObject jo = new JSONObject();
                //key：上报 ext 值
                if (!StringUtil.isEmpty(originalExt)) {
                    jo.put("ext", originalExt);
                }
                //key：上报 lastViewJson 值
                jo.put("lastViewJson", lastViewJson);
                if (LogUtils.isDebuggable()) {
                    LogUtils.e(">>>>>>>>>>>>>>>>>>>>>>getExt>" + getEmptyString(jo.toString()));
                }
                return getEmptyString(jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Also reached when building the wrapper throws a JSONException, so the plain ext is sent
        // instead.
        return getEmptyString(originalExt);
    }

    /**
     * Runs the database read on a GnSchedulers child task so the caller's thread does not wait on
     * the query.
     */
    public void loadShelfBookIdsAsync() {
        GnSchedulers.child(() -> {
            loadShelfBookIds();
        });
    }

    public final void loadShelfBookIds() {
        // Loads only into an empty set, so a repeated call does not re-read the database or add
        // entries twice; exposures before the load finishes are marked "2".
        if (shelfBookIds.isEmpty()) {
            shelfBookIds.addAll(DBUtils.getBookInstance().findShelfBookIds100());
        }
    }

}
