/*
 * Gathers and caches device, app, locale, network and time details for request headers and logs,
 * and applies account changes after login or logout. Most getters follow one pattern: return a
 * static field or SpData value when it is already filled, otherwise query the platform, store the
 * result and return it, so later calls skip the query. Sentinels such as -1, -2, 0 or an empty
 * string mark a value as not yet read. storeUserInfo is the account entry point: it saves the
 * account in SpData and the HTTP Authorization header, clears local data on a background thread,
 * resets per-user preferences when the user id changes, and posts RxBus events as it goes. The
 * DNS, hardware and full-screen notification helpers query system services, and the hardware
 * details are measured off the calling thread and pushed into Global and SensorLog.
 */
package com.cynonor.goodreels.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.LocaleManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lib.http.HttpGlobal;
import com.lib.http.common.NRKeyManager;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.manager.CacheManager;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.helper.VipPointsGuideController;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.wallet.AutoPayHelper;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class AppUtils {
    /**
     * getAppVersionCode and getAppVersionName fill these two caches together; an empty name or a
     * zero code means the value has not been read yet.
     */
    public static String versionName = "";
    public static int versionCode;
    /**
     * 0 means no usable network or not read yet, 1 means mobile and 2 means Wi-Fi; getNetworkType
     * keeps any non-zero value for the life of the process.
     */
    public static int networkType;
    /**
     * getLanguage fills this once; it stays empty, and is read again, when the system gives no
     * language.
     */
    public static String language = "";
    /**
     * getPkna rewrites this on every call.
     */
    public static String packageName = "";
    /**
     * Holds the last date string returned by getSensorTime.
     */
    public static String sensorTime = "";

    /**
     * 全屏通知权限状态
     */
    public static int fullScreenNotifyAuthStatus;

    /**
     * fullScreenNotifyAuthStatus 是否已经缓存
     *
     */
    public static boolean fullScreenNotifyAuthStatusCached;

    /**
     * 键盘显示状态
     *
     */
    public static int showKeyboardStatus;

    public static void setShowKeyboardStatus(int status) {
        showKeyboardStatus = status;
    }

    public static int getShowKeyboardStatus() {
        return showKeyboardStatus;
    }

    /**
     * 当前时区
     */
    public static String currentTimeZone = "";
    /**
     * 当前时间
     */
    public static String localTime = "";
    /**
     * 当前终端ua
     */
    public static String userAgent = "";

    /**
     * 打开app应用时的数据来源包名
     */
    public static String lastPackage = "";
    /**
     * app 安装时间
     */
    public static String installTime;

    /**
     * app 最近更新时间
     */
    public static String lastUpdateTime;

    /**
     * 1:开启推送，2:关闭推送
     */
    public static int notifySwitch;

    /**
     * app 版本名称
     */
    public static String appVersion = "";

    /**
     * 设备类别
     */
    public static String deviceType;

    /**
     * Changed only through setStartType, which also forwards the value to Global and SensorLog; it
     * is null until first set.
     */
    public static String startType;

    /**
     * 是否支持h265
     */
    public static int h265State = -1;

    /**
     * Overwrites the cached value, so getH265State stops reading SpData; passing -1 makes the next
     * get reload from SpData.
     */
    public static void updateH265State(int state) {
        h265State = state;
    }

    public static String getSensorTime() {
        // The date is recomputed on every call, so the field always ends up equal to today's
        // yyyy-MM-dd string; the equality check only skips a redundant assignment.
        String month = getLocalData();
        if (!TextUtils.equals(sensorTime, month)) {
            sensorTime = month;
        }
        return sensorTime;
    }

    public static int getH265State() {
        // -1 is the not-loaded marker; any value of 0 or above, including one set through
        // updateH265State, is returned without reading SpData.
        if (h265State > -1) {
            return h265State;
        }
        h265State = SpData.supportH265State();
        return h265State;
    }

    /***
     * 更新用户信息
     */
    public static void storeUserInfo(final UserInfo userInfo, final boolean isLogin, boolean isImport) {
        // The old id is read before anything is written, so it is still available for the
        // comparisons below and for the background task; setUserId further down replaces it.
        String lastUserId = SpData.getUserId();
        // Pay history is cleared whenever the id changes, including the first login from an empty
        // id.
        clearPayHistoryIfUserChanged(lastUserId, userInfo.getUid());
        boolean logout = false;
        // SpData still holds the old id at this point, so this test equals a comparison with
        // lastUserId; a logout (isLogin false) clears data even when the id is unchanged.
        if (!TextUtils.equals(userInfo.getUid(), SpData.getUserId()) || !isLogin) {
            // The database and cache wipe runs on a GnSchedulers child thread, so it can finish
            // after this method returns and after the new id and token are saved.
            GnSchedulers.child(new Runnable() {
                private void postLogoutEvent() {
                    RxBus.getDefault().post(new BusEvent(410025));
                }

                @Override
                public void run() {
                    // Rows are deleted first and the in-memory caches are detached afterwards, so
                    // stale cached entries are not served once the tables are empty.
                    DBUtils.getBookInstance().deleteAllBooK();
                    DBUtils.getChapterInstance().deleteAllChapter();
                    DBUtils.getSearchInstance().clearHistory();
                    CacheManager.getInstance().deleteAll();

                    DBUtils.getBookInstance().detachCache();
                    DBUtils.getChapterInstance().detachCache();
                    CacheManager.getInstance().detachCache();
                    SpData.resetDialogIds();
                    // Repeats the outer test with the captured old id; the logout event is posted
                    // 50 ms after the cleanup, so listeners see the emptied tables.
                    if (!TextUtils.equals(userInfo.getUid(), lastUserId) || !isLogin) {
                        GnSchedulers.childDelay(() -> postLogoutEvent(), 50);
                    }
                }
            });
            logout = true;
        }
        // These writes happen at once on the calling thread and do not wait for the background
        // cleanup.
        SpData.setUserId(userInfo.getUid());
        SpData.setUserToken(userInfo.getToken());
        SpData.setLoginStatus(isLogin);
        SpData.setIsBookInit(isLogin);

        // The token is sent as a Bearer credential, and the global header is replaced on every
        // call, logout included.
        String userToken = "Bearer " + userInfo.getToken();
        SpData.setUserName(userInfo.getNickname());
        SpData.setUserPfp(userInfo.getAvatar());
        SpData.setUserEmail(userInfo.getEmail());
        HttpGlobal.getInstance().addHeader("Authorization", userToken);

        com.cynonor.goodreels.config.Global.updateUserId(userInfo.getUid());

        // Posted on every call; 10039 follows only when the data-clearing branch ran.
        RxBus.getDefault().post(new BusEvent(10008));

        if (logout) {
            RxBus.getDefault().post(new BusEvent(10039));
        }

        // The per-user reset runs only when the account id differs, not on a logout that keeps the
        // same id.
        if (!TextUtils.equals(userInfo.getUid(), lastUserId)) {
            // 清空启动页表
            SpData.setSplashJson("");
            // 清空启动页不匹配标识
            SpData.setSplashJsonNotMatch("");
            // 删除启动页logo缓存
            FileUtils.delFolder(FileUtils.getLogoPath());
            // 清空spScreenId
            SpData.setSpScreenId("");
            // 重置弹窗ID
            SpData.resetDialogIds();

            // 清空主页装扮缓存
            SpData.setLastShelfPendantId("");
            SpData.setLastShelfPopId("");
            SpData.setLastStorePendantId("");
            SpData.setLastRecommendPendantId("");
            SpData.setLastStorePopId("");
            // 上报外链
            Sp26.setReportedExtLinkStatus(false);


            ContinuePlayHelper.getHelper().setUserChanged(true);
            RxBus.getDefault().post(new BusEvent(410004));
            AppConst.userChanged = true;
            RxBus.getDefault().post(new BusEvent(50006));

            SpData.setAutoPaySwitchInit(false);
            SpData.setInteractTip(false);
            SpData.setInteractNodeTip(false);
            SpData.setInteractNodePayTip(false);

            // 会员优惠券
            SpData.setMemberCouponTime(0);
            SpData.setMemberCouponDialogTime(0);
            SpData.setMemberCouponDialogShowTime(0);

            SpData.setAdScrollTime(0);
            // 会员积分引导
            SpData.resetVipPointsGuideData();
            // The in-memory pop held by VipPointsGuideController is marked with sign state 2 here,
            // next to the stored guide data reset above; nothing happens when no pop is loaded.
            BootStrpModel.MemberBenefitPop memberBenefitPop = VipPointsGuideController.INSTANCE.getMemberBenefitPop();
            if (memberBenefitPop != null) {
                memberBenefitPop.setSignToday(2);
            }

            AutoPayHelper.getInstance().reset();
            Sp26.clearSignInTaskPopupLimit();
            Sp26.clearTaskPopupLimit();
            Sp26.clearSignIconLimit();

            // 任务弹窗
            SpData.setSpTaskInfiltrateDialogUnLockCount(0);
            // 任务入口气泡显隐
            SpData.setTaskPlayerBallShow(false);

            // 基础设置
            Sp26.setMemberReplaceDialogTime(0);
            Sp26.setClearCloseRechargeDialogCount();
            Sp26.setAdFreeModel(false);
            Sp26.setUserAdFreeStatus(0);
            Sp26.setBubbleClosed(false);
            Sp26.resetBubbleCloseData();
            // 会员中心优惠券时间
            Sp26.setMemberCenterCouponTime(0);
            // 连续追剧
            Sp26.clearRecordSerialBubbleShowCount();
            // Day and total counters are reset for kinds 1, 2 and 3 only; any other kind would
            // need its own pair of calls here.
            Sp26.setLrDayCount(1,0);
            Sp26.setLrDayCount(2,0);
            Sp26.setLrDayCount(3,0);
            Sp26.setLrTotalCount(1,0);
            Sp26.setLrTotalCount(2,0);
            Sp26.setLrTotalCount(3,0);
            // Posted last, after every preference is reset, so listeners read the cleared state.
            RxBus.getDefault().post(new BusEvent(410003));
        }
    }

    /**
     * Returns true only when the two ids differ and the pay history was cleared.
     */
    public static boolean clearPayHistoryIfUserChanged(String lastUserId, String userId) {
        if (TextUtils.equals(lastUserId, userId)) {
            return false;
        }
        Sp26.clearPayHistory();
        return true;
    }

    /**
     * 按段比较版本号，最多比较 maxDepth 段
     */
    public static int compareVersion(String version1, String version2, int maxDepth) {
        // Identical strings return 0 at once, even when they hold parts that parseInt would
        // reject.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        // Only the segments both versions have are compared, capped at maxDepth: "1.2" against
        // "1.2.5" compares two segments and returns 0, and "1.3.0" against "1.2.9" with maxDepth 1
        // also returns 0.
        int count = Math.min(Math.min(parts1.length, parts2.length), maxDepth);
        int diff = 0;
        for (int index = 0; index < count; index++) {
            // The result is the numeric difference of the first unequal segment, not just its
            // sign: "2.10" against "2.3" gives 7. A non-numeric segment throws
            // NumberFormatException.
            diff = Integer.parseInt(parts1[index]) - Integer.parseInt(parts2[index]);
            if (diff != 0) {
                break;
            }
        }
        return diff;
    }

    /**
     * 本地数据
     *
     * @return
     */
    public static String getLocalData() {
        // Builds a new formatter on each call, using the default time zone and the English locale
        // so the digits come out in ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String date = simpleDateFormat.format(new Date());
        if (LogUtils.isDebuggable()) LogUtils.d("SimpleDateFormat:: " + date);
        return date;
    }

    /**
     * 获取年月日Time
     *
     * @return
     */
    public static String getLocalTime() {
        // The pattern puts the offset at index 24: ten date characters, a space, twelve time
        // characters, a space, then Z such as +0800. getCurrentTimeZone relies on this layout, and
        // the result is also kept in localTime.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.ENGLISH);
        localTime = simpleDateFormat.format(new Date());
        if (LogUtils.isDebuggable()) LogUtils.d("SimpleDateFormat:: " + localTime);
        return localTime;
    }

    public static String getUa() {
        // Once set, the agent string or the "-1" fallback is kept for the process, so the system
        // property is read at most once unless it was empty.
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        userAgent =  System.getProperty("http.agent");
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "-1";
        }
        if (LogUtils.isDebuggable()) LogUtils.d("UA" + "-" + userAgent);
        return userAgent;
    }

    /**
     * 获取客户端app版本名称
     */
    public static String getAppVersion(Context context) {
        // This cache is separate from versionName; if the lookup fails the field stays empty and
        // the next call queries again.
        if (!TextUtils.isEmpty(appVersion)) {
            return appVersion;
        }
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager
                    .GET_META_DATA).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            //Ignore
        }
        return appVersion;
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public static int getAppVersionCode() {
        // Shares the package lookup with getAppVersionName and fills both caches; a failed lookup
        // returns 0 and is tried again on the next call.
        if (versionCode > 0) {
            return versionCode;
        }
        try {
            PackageManager manager = Global.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(Global.getApplication().getPackageName(), 0);
            if (info == null) {
                return versionCode;
            }
            if (!TextUtils.isEmpty(info.versionName)) {
                versionName = info.versionName;
            }
            if (info.versionCode > 0) {
                versionCode = info.versionCode;
            }
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * 获取版本名
     *
     * @return
     */
    public static String getAppVersionName() {
        // Uses the same lookup as getAppVersionCode; an empty name is looked up again on every
        // call.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            PackageManager manager = Global.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(Global.getApplication().getPackageName(), 0);
            if (info == null) {
                return versionName;
            }
            if (!TextUtils.isEmpty(info.versionName)) {
                versionName = info.versionName;
            }
            if (info.versionCode > 0) {
                versionCode = info.versionCode;
            }
        } catch (Exception e) {
        }
        return versionName;
    }

    /**
     * Once generated, the id is stored in SpData and reused, so a new random UUID appears only on
     * first use or after SpData is cleared.
     */
    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        String androidId = SpData.getAndroidID();
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String id = "";
        if (Global.getApplication() != null) {
            id = Settings.Secure.getString(Global.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // An empty value, or the one fixed value listed here, gets a random UUID instead of a
        // hashed one.
        if (!TextUtils.isEmpty(id) && !TextUtils.equals("9774d56d682e549c", id)) {
            if (LogUtils.isDebuggable()) LogUtils.d("androidIDxx: " + androidId);
            // Builds a repeatable UUID from the id's hashCode: the sign-extended hash fills the
            // high 64 bits and the hash shifted left by 32 fills the low bits, so the same
            // ANDROID_ID always maps to the same result.
            androidId = new UUID(id.hashCode(), (long) id.hashCode() << 32).toString();
            if (LogUtils.isDebuggable()) LogUtils.d("androidIDxx: " + androidId);
        } else {
            androidId = UUID.randomUUID().toString();
            if (LogUtils.isDebuggable()) LogUtils.d("androidIDxx: " + androidId);
        }
        // With the dashes removed, 32 hex characters remain.
        androidId = androidId.replace("-", "");
        SpData.setAndroidID(androidId);
        return androidId;
    }

    public static String getAndroidOsVersion() {
        return String.valueOf(Build.VERSION.RELEASE);
    }

    public static String getGAID() {
        String gaid = SpData.getGAID();
        // A stored "-1" is returned as an empty string; any other stored value passes through
        // unchanged.
        if (TextUtils.equals(gaid, "-1")) {
            gaid = "";
        }
        return gaid;
    }

    public static String getChannelCode() {
        // A non-empty value in SpData wins; otherwise the original manifest channel is copied in
        // as the current channel.
        String channelCode = SpData.getChannelCode();
        if (!TextUtils.isEmpty(channelCode)) {
            return channelCode;
        }
        channelCode = getOriginalChannelCode();
        SpData.setChannelCode(channelCode);
        return channelCode;
    }

    public static String getOriginalChannelCode() {
        // The manifest meta-data "channelCode" is read once and saved; if the package lookup fails
        // or the key is absent, the default code is saved instead, so later calls never read the
        // manifest again.
        String channelCode = SpData.getOriginalChannelCode();
        if (!TextUtils.isEmpty(channelCode)) {
            return channelCode;
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("MED>>>>start OriginalChannelCode");
        }
        try {
            Context context = AppConst.getApp();
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // The package name comes from getPkna, which falls back to a fixed name when
                    // no context exists.
                    BaseBundle metaData = packageManager.getApplicationInfo(AppUtils.getPkna(), PackageManager.GET_META_DATA).metaData;
                    if (metaData != null) {
                        channelCode = metaData.getString("channelCode");
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(channelCode)) {
            channelCode = "GRA00001";
        }
        SpData.setOriginalChannelCode(channelCode);
        if (LogUtils.isDebuggable()) {
            LogUtils.d("MED>>>>end OriginalChannelCode");
        }
        return channelCode;
    }

    /**
     * 重新从 manifest 读取原始渠道号
     */
    public static void resetOriginalChannelCode() {
        // Unlike getOriginalChannelCode, this ignores the stored value and overwrites it, catches
        // any Exception, and leaves the current channel in SpData untouched.
        if (LogUtils.isDebuggable()) {
            LogUtils.d("MED>>>> resetOriginalChannelCode start");
        }
        String channelCode = "";
        try {
            Context context = AppConst.getApp();
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    BaseBundle metaData = packageManager.getApplicationInfo(AppUtils.getPkna(), PackageManager.GET_META_DATA).metaData;
                    if (metaData != null) {
                        channelCode = metaData.getString("channelCode");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpData.setOriginalChannelCode(TextUtils.isEmpty(channelCode) ? "GRA00001" : channelCode);
        if (LogUtils.isDebuggable()) {
            LogUtils.d("MED>>>> resetOriginalChannelCode end");
        }
    }

    /**
     * 获取操作系统appVersion(整数)
     *
     * @return
     */
    public static int getOsVersionInt() {
        try {
            return Build.VERSION.SDK_INT;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取操作系统appVersion(整数的String)
     *
     * @return
     */
    public static String getOsVersionNum() {
        // Gives the API level as a string, such as "34"; the result is empty only if reading it
        // throws.
        String version = "";
        try {
            version += Build.VERSION.SDK_INT;
        } catch (Exception e) {

        }
        return version;
    }

    /**
     * 获取操作系统版本字符串
     *
     * @return 如：android19
     */
    public static String getOsVersion() {
        try {
            String platform = "android";
            // On API level 34, for example, this yields "android34".
            String version = platform + Build.VERSION.SDK_INT;
            return "" + version;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取操作系统版本字符串
     *
     * @return 如：5.0.1
     */
    public static String getOSInfo() {
        try {
            return Build.VERSION.RELEASE;//Android系统版本号
        } catch (Exception e) {
            return "";
        }
    }

    public static String getPkna() {
        try {
            Context context;
            // The context is chosen in the order AppContext, Global application, AppConst app; the
            // package name is read again on every call, and the fixed name is used only when none
            // of them gives one.
            if (AppContext.getInstance() != null) {
                context = AppContext.getInstance();
            } else if (Global.getApplication() != null) {
                context = Global.getApplication();
            } else {
                context = AppConst.getApp();
            }
            if (context != null) packageName = context.getPackageName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(packageName)) {
            packageName = "com.cynonor.goodreels";
        }
        return packageName;
    }

    public static void registerTimeZoneTopic(String timeZone, final String topic) {
        // An empty zone means no subscription and no change to any flag.
        if (TextUtils.isEmpty(timeZone)) {
            return;
        }
        // The topic name is the base topic, an underscore and the zone: "topic_all" with zone "X"
        // becomes "topic_all_X".
        StringBuilder sb = new StringBuilder(topic)
                .append("_").append(timeZone);
        FirebaseMessaging.getInstance().subscribeToTopic(sb.toString()).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // Only a successful subscription sets a flag, and only for the four known base
                // topics; any other topic is subscribed without anything being recorded.
                if (task.isSuccessful()) {
                    switch (topic) {
                        case "topic_android":
                            SpData.setFCMTopicAndroidTimeZone(true);
                            break;
                        case "topic_android_origin":
                            SpData.setFCMTopicOriginTimeZone(true);
                            break;
                        case "topic_all":
                            SpData.setFCMTopicAllTimeZone(true);
                            break;
                        case "topic_android_promote":
                            SpData.setFCMTopicPromoteTimeZone(true);
                            break;
                    }
                }
            }
        });
    }

    public static boolean hasFullScreenNotifyAuthStatusCacheForTest() {
        return fullScreenNotifyAuthStatusCached;
    }

    /**
     * Clears both the value and the flag, so the next getFullScreenNotifyAuthStatus reads the
     * system again.
     */
    public static void resetFullScreenNotifyAuthStatusCacheForTest() {
        fullScreenNotifyAuthStatus = 0;
        fullScreenNotifyAuthStatusCached = false;
    }

    /**
     * 1 means full-screen intents are allowed and 2 means denied; below API 34 (UPSIDE_DOWN_CAKE)
     * there is no runtime check, so the result is always 1.
     */
    public static int resolveFullScreenNotifyAuthStatus(int sdkInt, boolean canUseFullScreenIntent) {
        if (sdkInt < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return 1;
        }
        return canUseFullScreenIntent ? 1 : 2;
    }

    /**
     * Returns 0 when the app context or the NotificationManager is missing, and callers treat 0 as
     * unknown.
     */
    private static int readFullScreenNotifyAuthStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return resolveFullScreenNotifyAuthStatus(Build.VERSION.SDK_INT, true);
        }

        if (AppConst.getApp() == null) {
            return 0;
        }

        Object notificationService = AppConst.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (!(notificationService instanceof NotificationManager)) {
            return 0;
        }

        return resolveFullScreenNotifyAuthStatus(
                Build.VERSION.SDK_INT,
                ((NotificationManager) notificationService).canUseFullScreenIntent()
        );
    }

    public static int refreshFullScreenNotifyAuthStatus() {
        fullScreenNotifyAuthStatus = readFullScreenNotifyAuthStatus();
        // The result counts as cached unless it is 0 with no app context, so a read made before
        // the app exists is tried again on the next get.
        fullScreenNotifyAuthStatusCached = fullScreenNotifyAuthStatus != 0 || AppConst.getApp() != null;
        return fullScreenNotifyAuthStatus;
    }

    /**
     * Works lazily: the first call queries the system, and later calls return the cached value
     * until a refresh or reset.
     */
    public static int getFullScreenNotifyAuthStatus() {
        if (!fullScreenNotifyAuthStatusCached) {
            return refreshFullScreenNotifyAuthStatus();
        }
        return fullScreenNotifyAuthStatus;
    }

    /**
     * 获取系统时区
     */
    public static String getSystemTimeZone() {
        // The first short name computed is saved and reused, even if the device's zone changes
        // later.
        String timeZone = SpData.getSystemTimezone();
        if (!TextUtils.isEmpty(timeZone)) {
            return timeZone;
        }
        // Uses the short, non-daylight display name of the default zone.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        if (LogUtils.isDebuggable()) LogUtils.d("timeZone: " + timeZone);
        SpData.setSystemTimeZone(timeZone);
        return timeZone;
    }

    /**
     * 获取本地时区
     *
     * @return
     */
    public static String getCurrentTimeZone() {
        // Taken from the formatted local time, where the offset starts at index 24 (for example
        // "+0800"), and cached for the process after the first success.
        if (!TextUtils.isEmpty(currentTimeZone)) {
            return currentTimeZone;
        }
        // localTime is formatted only when empty, so a value left by an earlier getLocalTime call
        // is reused.
        if (TextUtils.isEmpty(localTime)) {
            localTime = getLocalTime();
        }
        // A string shorter than 25 characters leaves the field empty, so the next call tries
        // again.
        if (localTime.length() >= 25) {
            currentTimeZone = localTime.substring(24);
        }
        if (LogUtils.isDebuggable()) LogUtils.d("timeZone: " + currentTimeZone);
        return currentTimeZone;
    }

    /**
     * Depends on getCurrentTimeZone having filled currentTimeZone; otherwise it returns an empty
     * string.
     */
    public static String getTimeZoneConvertStr() {
        if (!TextUtils.isEmpty(currentTimeZone)) {
            // Keeps the sign and the hours, then turns the sign into a digit: "+0800" becomes
            // "+08" and then "108", and "-0500" becomes "-05" and then "005".
            String timeZone = currentTimeZone.substring(0, 3);
            if (timeZone.contains("+")) {
                timeZone = timeZone.replace("+", "1");
            } else if (timeZone.contains("-")) {
                timeZone = timeZone.replace("-", "0");
            }
            return timeZone;
        }
        return "";
    }

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取设备品牌
     *
     * @return
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取打开前一个数据来源包名
     *
     * @return
     */
    public static String getLastPackage() {
        return lastPackage;
    }

    /**
     * 运营商
     *
     * @return
     */
    public static String getTcStatus() {
        // Only a non-empty code is cached; without a SIM operator the field stays empty and the
        // lookup repeats.
        if (!TextUtils.isEmpty(AppUtils.tcStatus)) {
            return AppUtils.tcStatus;
        }
        TelephonyManager tm;
        tm = (TelephonyManager) Global.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String simOnertr = tm.getSimOperator();
        if (!TextUtils.isEmpty(simOnertr) && simOnertr.length() >= 3) {
            // The first three digits of the SIM operator string are the mobile country code.
            AppUtils.tcStatus = simOnertr.substring(0, 3);
        }
        if (LogUtils.isDebuggable()) LogUtils.d("isTCNum: " + AppUtils.tcStatus);
        return AppUtils.tcStatus;
    }

    /***
     * 缓存运营商代码避免重复取值
     */
    public static String tcStatus = "";

    /**
     * 是否为测试环境：1 测试，0 正式
     */
    public static int testEnvironmentType = -1;

    public static int getTestEnvironmentType() {
        // -1 means not yet resolved; once set, the result holds for the process even if the base
        // URL changes later.
        if (testEnvironmentType >= 0) {
            return testEnvironmentType;
        }
        // Any base URL containing the test host name or a 192.168. address counts as test (1);
        // everything else counts as 0.
        if (!Global.getBaseURL().contains("testhost.example") && !Global.getBaseURL().contains("192.168.")) {
            testEnvironmentType = 0;
        } else {
            testEnvironmentType = 1;
        }
        return testEnvironmentType;
    }

    /**
     * 获取通知推送开关状态
     *
     * @return
     */
    public static int getNotifySwitch() {
        // Only 1 or 2 is cached, so a later change in the system setting is not seen; 0 is
        // returned when there is no app context and is checked again next time.
        if (notifySwitch > 0) {
            return notifySwitch;
        }
        if (AppConst.getApp() != null) {
            notifySwitch = NotificationManagerCompat.from(AppConst.getApp()).areNotificationsEnabled() ? 1 : 2;
        }
        return notifySwitch;
    }

    /**
     * 获取系统语言
     *
     * @return
     */
    public static String getLanguage() {
        // The context search here starts with AppConst, unlike getPkna and getDeviceType; an empty
        // result is not cached.
        if (!TextUtils.isEmpty(AppUtils.language)) {
            return AppUtils.language;
        }
        Context context = null;
        if (AppConst.getApp() != null) {
            context = AppConst.getApp();
        } else if (AppContext.getInstance() != null) {
            context = AppContext.getInstance();
        } else if (Global.getApplication() != null) {
            context = Global.getApplication();
        }
        AppUtils.language =  getSysLanguage(context);
        return AppUtils.language;
    }

    /*
    * 获取系统语言
    *
    * */
    private static String getSysLanguage(Context context) {
        try {
            // Without a context, the default locale is used on all API levels.
            if (context == null) {
                return Locale.getDefault().getLanguage();
            }

            // On API 33 and above this reads the system locale list rather than the app's own
            // locale, and falls back to the default locale when the list is empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33+ 使用 LocaleManager
                LocaleManager localeManager = context.getSystemService(LocaleManager.class);
                if (localeManager != null) {
                    LocaleList locales = localeManager.getSystemLocales();
                    if (locales != null && !locales.isEmpty()) {
                        return locales.get(0).getLanguage();
                    }
                }
                return Locale.getDefault().getLanguage();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // API 24-32 使用 Resources.getSystem().getConfiguration().getLocales()
                return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
            } else {
                // API < 24 使用单个 Locale
                return Resources.getSystem().getConfiguration().locale.getLanguage();
            }
        } catch (Throwable e) {
            // Any failure, such as a missing class or service, yields "en".
            return "en";
        }
    }

    /**
     * 获取网络类型
     *
     * @return
     */
    public static int getNetworkType() {
        // Non-zero results are cached, so once a type is found it is not refreshed when the
        // connection switches; a result of 0 is detected again on every call.
        if (AppUtils.networkType != 0) {
            return AppUtils.networkType;
        }
        NetworkInfo ni = getActiveNetworkInfo();
        // Reset before detection, so an unavailable network or any transport other than Wi-Fi or
        // mobile yields 0.
        networkType = 0;
        if (ni != null && ni.isAvailable()) {
            if (ni.getType() == ConnectivityManager.TYPE_WIFI) {
                networkType = 2;
            } else if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                networkType = 1;
            }
        }
        return AppUtils.networkType;
    }

    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager)
                Global.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * 获取设备类型 phone tablet
     *
     * @return
     */
    public static String getDeviceType() {
        if (deviceType != null && !TextUtils.isEmpty(deviceType)) {
            return deviceType;
        }
        Context context;
        if (AppContext.getInstance() != null) {
            context = AppContext.getInstance();
        } else if (Global.getApplication() != null) {
            context = Global.getApplication();
        } else {
            context = AppConst.getApp();
        }

        // With no context the type defaults to "phone", and that default is cached too.
        if (context == null) {
            deviceType = "phone";
            return deviceType;
        }
        int screenWith =
                context.getResources().getConfiguration().screenWidthDp;
        // The width in dp decides: below 800 (for example 411) means phone, 800 or more means
        // tablet. screenWidthDp follows the current orientation, so the cached result depends on
        // the orientation at the first call.
        if (screenWith < 800) {
            deviceType = "phone";
        } else {
            deviceType = "tablet";
        }
        return deviceType;
    }

    /**
     * Google Play services 可用性缓存
     */
    public static int googlePlayServicesAvailable = -2;

    public static int getGooglePlayServicesAvailable() {
        // -2 marks the check as not yet done; the status code from GoogleApiAvailability (0 when
        // available) is cached after the first check, failure codes included.
        if (googlePlayServicesAvailable > -2) {
            return googlePlayServicesAvailable;
        }

        googlePlayServicesAvailable =
                GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(Global.getApplication());
        return googlePlayServicesAvailable;
    }

    /**
     * 记录打开前的来源包名
     */
    public static void initLastPackage(Activity activity) {
        // Reads Activity's private mReferrer field by reflection; any failure, including denied
        // access, stores "No referrer", while a null referrer is stored as null.
        try {
            Class<?> activityClass = Class.forName("android.app.Activity");
            Field filed;
            filed = activityClass.getDeclaredField("mReferrer");
            filed.setAccessible(true);
            lastPackage = (String) filed.get(activity);
        } catch (Exception e) {
            e.printStackTrace();
            lastPackage = "No referrer";
        }
    }

    /**
     * 获取安装时间
     *
     * @return
     */
    public static String getInstallTime() {
        // One lookup fills both installTime and lastUpdateTime, with both times formatted by
        // TimeUtils.getGMT8Time.
        if (!TextUtils.isEmpty(installTime)) {
            return installTime;
        }
        Context context = AppConst.getApp();
        // With no app context nothing is cached and an empty string is returned.
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                installTime = TimeUtils.getGMT8Time(pi.firstInstallTime);
                lastUpdateTime = TimeUtils.getGMT8Time(pi.lastUpdateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only lastUpdateTime gets the "-1" placeholder; installTime stays empty on failure, so it
        // is looked up again.
        if (TextUtils.isEmpty(lastUpdateTime)) {
            lastUpdateTime = "-1";
        }
        if (LogUtils.isDebuggable()) LogUtils.med("firstInstallTimeStr: " + installTime);
        if (LogUtils.isDebuggable()) LogUtils.med("lastUpdateTimeStr: " + lastUpdateTime);
        return installTime;
    }

    /**
     * 获取最后一次更新时间
     *
     * @return
     */
    public static String getLastUpdateTime() {
        // Works on its own, apart from getInstallTime; a "-1" set by either method is non-empty,
        // so it is returned from the cache on later calls.
        if (!TextUtils.isEmpty(lastUpdateTime)) {
            return lastUpdateTime;
        }
        Context context = AppConst.getApp();
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                lastUpdateTime = TimeUtils.getGMT8Time(pi.lastUpdateTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(lastUpdateTime)) {
            lastUpdateTime = "-1";
        }
        return lastUpdateTime;
    }

    /**
     * 获取startType
     *
     * @return
     */
    public static String getStartType() {
        return startType;
    }

    public static void setStartType(String startType) {
        // Equal values, including both null, skip the forwarding, so Global and SensorLog are
        // updated only on a real change.
        if (TextUtils.equals(AppUtils.startType, startType)) return;
        AppUtils.startType = startType;
        Global.updateStartType(startType);
        SensorLog.getInstance().updateStartType(startType);
    }

    /**
     * The arguments swap here: protocal becomes urlStr and domain becomes paramStr in getSign.
     */
    public static String getH5HeaderData(String protocal, String domain) {
        return Global.getCommonHeader(getSign(protocal, domain));
    }

    public static String getSign(String urlStr, String paramStr) {
        // The signing input joins paramStr, urlStr, GAID, Android id and user token in that order
        // with no separator; a missing part adds nothing, and getAndroidID may create and save an
        // id as a side effect.
        String signStr = paramStr + urlStr + getStringWhitDef(getGAID()) + getStringWhitDef(getAndroidID())
                + getStringWhitDef(SpData.getUserToken());
        return NRKeyManager.getKey(Global.getApplication(), signStr);
    }

    /**
     * Turns null into "", so concatenation never inserts the text "null".
     */
    public static String getStringWhitDef(String key) {
        return !TextUtils.isEmpty(key) ? key : "";
    }

    /**
     * Sends the active network's DNS servers to NRTrackLog as a list string like "[a, b]"; it
     * returns quietly when the application, the service or the active network is missing, and logs
     * nothing when the link properties are unavailable.
     */
    public static void checkDnsServers() {
        if (Global.getApplication() == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) Global.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return ;
        }
        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return;
        }
        List<String> dnsList = new ArrayList<>();
        LinkProperties linkProperties = cm.getLinkProperties(activeNetwork);
        if (linkProperties != null) {
            List<InetAddress> dnsServers = linkProperties.getDnsServers();
            for (InetAddress dnsServer : dnsServers) {
                dnsList.add(dnsServer.getHostAddress());
            }
            NRTrackLog.INSTANCE.logDnsList(dnsList.toString());
        }
    }

    public static String getDns(Context context) {
        if (LogUtils.isDebuggable()) LogUtils.d("DNS:: start");
        // The getprop output is tried first; the ConnectivityManager route is used only when that
        // gives no servers.
        String[] dns = getDnsFromCommand();
        if (dns == null || dns.length == 0) {
            dns = getDnsFromConnectionManager(context);
        }
        // Each server is followed by " / ", the last one included: servers A and B give "A / B /
        // ", and no servers give "".
        StringBuffer dnsBuffer = new StringBuffer();
        if (dns != null) {
            for (int i = 0; i < dns.length; i++) {
                dnsBuffer.append(dns[i]);
                dnsBuffer.append(" / ");
            }
        }
        if (LogUtils.isDebuggable())
            LogUtils.d("XXX DNS:: " + dnsBuffer.toString());
        return dnsBuffer.toString();
    }

    private static String[] getDnsFromCommand() {
        // Runs the getprop binary and parses its "[name]: [value]" lines.
        final String GETPROP_EXECUTABLE_PATH = "getprop";
        List<String> dnsList = new LinkedList<>();
        try {
            InputStream inputStream = Runtime.getRuntime().exec(GETPROP_EXECUTABLE_PATH).getInputStream();
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(inputStream));
            String line = null;
            while ((line = lnr.readLine()) != null) {
                // Lines without the "]: [" separator are skipped.
                int split = line.indexOf("]: [");
                if (split == -1) {
                    continue;
                }
                String property = line.substring(1, split);
                String value = line.substring(split + 4, line.length() - 1);
                // Only names ending in .dns or .dns1 to .dns4 count; .dns5 and higher are ignored.
                if (property.endsWith(".dns") || property.endsWith(".dns1") ||
                        property.endsWith(".dns2") || property.endsWith(".dns3") ||
                        property.endsWith(".dns4")) {
                    // Turns the value into an address string; an exception here or while reading
                    // stops the parse but keeps the servers already collected.
                    InetAddress ip = InetAddress.getByName(value);
                    if (ip == null) {
                        continue;
                    }
                    value = ip.getHostAddress();
                    if (value == null || value.length() == 0) {
                        continue;
                    }
                    dnsList.add(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dnsList.isEmpty()) {
            return new String[0];
        } else {
            return dnsList.toArray(new String[dnsList.size()]);
        }
    }

    /**
     * Collects DNS servers from every network whose type matches the active network's type, so two
     * networks of the same type can both contribute, duplicates included.
     */
    private static String[] getDnsFromConnectionManager(Context context) {
        List<String> dnsList = new LinkedList<>();
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                // With no active network the result is an empty array.
                if (activeNetInfo != null) {
                    Network[] networks = connectivityManager.getAllNetworks();
                    for (Network network : networks) {
                        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo == null || networkInfo.getType() != activeNetInfo.getType()) {
                            continue;
                        }
                        LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                        if (linkProperties == null) {
                            continue;
                        }
                        List<InetAddress> inetAddressList = linkProperties.getDnsServers();
                        for (InetAddress address : inetAddressList) {
                            dnsList.add(address.getHostAddress());
                        }
                    }
                }
            }
        }
        if (dnsList.isEmpty()) {
            return new String[0];
        } else {
            return dnsList.toArray(new String[dnsList.size()]);
        }
    }

    public static void checkDeviceHDInfo() {
        // Runs on a GnSchedulers child thread; every exception is swallowed, so some values may
        // already be stored when a later step fails.
        GnSchedulers.child(() -> {
            try {
                Context context = AppConst.getApp();
                if (context == null) {
                    return;
                }
                // -1 marks a value as not measured; if either ROM or RAM is missing, all three
                // hardware values are measured and written again.
                if (SpData.getRom() == -1 || SpData.getRam() == -1) {
                    long rom = ThemisUtils.getInternalStorageSize();
                    SpData.setRom(rom);
                    long ram = ThemisUtils.getTotalMemory(context);
                    SpData.setRam(ram);
                    String hardWare = ThemisUtils.getCpuModelStr();
                    SpData.setHD(hardWare);
                    // Values reach Global and SensorLog here only when freshly measured; values
                    // already stored in SpData are not pushed by this method.
                    Global.updateHD(rom, ram, hardWare);
                    SensorLog.getInstance().updateHDInfo(rom, ram, hardWare);
                    if (LogUtils.isDebuggable()) {
                        // Sizes are logged in decimal gigabytes, with the byte count divided by
                        // 1000 three times.
                        LogUtils.d("CPUCPU--> romSize = " + (rom / 1000 / 1000 / 1000.0f));
                        LogUtils.d("CPUCPU--> ramSize = " + (ram / 1000 / 1000 / 1000.0f));
                        LogUtils.d("CPUCPU--> hardWare = " + hardWare);
                    }
                }

                // Screen metrics are measured once, keyed on the stored width; a null result ends
                // the task without storing anything, so the next call tries again.
                if (SpData.getSCW() == -1) {
                    DisplayMetrics metrics = ThemisUtils.getScreenResolution(context);
                    if (metrics == null) {
                        return;
                    }
                    int height = metrics.heightPixels;
                    int width = metrics.widthPixels;
                    // ThemisUtils.getSCDesc receives height before width, and Global.updateSC
                    // below keeps the same order.
                    String desc = ThemisUtils.getSCDesc(height, width);
                    SpData.setSCW(width);
                    SpData.setSCH(height);
                    SpData.setSCDes(desc);
                    Global.updateSC(height, width, desc);
                    SensorLog.getInstance().updateSCInfo(desc);
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("CPUCPU--> SCR width = " + width + ", height = " + height);
                    }
                }
            } catch (Exception e) {
            }
        });
    }
}
