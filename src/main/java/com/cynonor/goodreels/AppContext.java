/*
 * Sets up the app process: onCreate starts the app's services in a fixed order, and the AppsFlyer
 * callbacks turn deep links and install-conversion data into attribution calls on AttributeHelper.
 * The nested ActivityLifecycleTracker keeps a static count of started activities, leaving out
 * FullScreenNotificationActivity. When the count falls to zero the app is treated as going to the
 * background: timestamps are saved, an upload is queued and a delayed full-screen notification may
 * be scheduled. When a start happens while the count is zero, the app is returning to the
 * foreground: that timer and upload are cancelled, start events are reported, and a long absence
 * can send the user back through SplashActivity. Static fields such as appInstance, activityCount,
 * pendingPush, notificationId and lastActivityState hold state shared between these paths and
 * other classes.
 */
package com.cynonor.goodreels;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.admanager.AdManager;
import com.lib.admanager.core.AdHelper;
import com.lib.admanager.core.AppOpenAdHelper;
import com.lib.admanager.core.OfferwallHelper;
import com.lib.admanager.utils.SpAdmobUtils;
import com.lib.http.HttpGlobal;
import com.lib.http.utils.HttpLog;
import com.cynonor.goodreels.cache.FontManager;
import com.cynonor.goodreels.cache.VideoResourceManager;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.db.manager.DaoManager;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.helper.GNPushHelper;
import com.cynonor.goodreels.helper.OutSideUserHelper;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.helper.ReCapHelper;
import com.cynonor.goodreels.helper.WatchDurationBenefitHelper;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.log.grouplog.NRUploadWorker;
import com.cynonor.goodreels.log.grouplog.TimeValidatorUtils;
import com.cynonor.goodreels.max.AdApiServiceImpl;
import com.cynonor.goodreels.max.AdConfigImpl;
import com.cynonor.goodreels.max.AdTrackerImpl;
import com.cynonor.goodreels.model.CommentPopModel;
import com.cynonor.goodreels.model.EventPush;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnIntercept;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.HostManager;
import com.cynonor.goodreels.net.NetworkListener;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.push.FullScreenNotificationActivity;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.home.player.pip.PipActivityInfo;
import com.cynonor.goodreels.ui.home.player.pip.PipUtils;
import com.cynonor.goodreels.ui.splash.GuideActivity;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CrashlyticsCustomKeys;
import com.cynonor.goodreels.utils.CursorWindowExceptionGuard;
import com.cynonor.goodreels.utils.DevModeUtils;
import com.cynonor.goodreels.utils.GnIoPoolMonitor;
import com.cynonor.goodreels.utils.GoogleAdsCsiCrashGuard;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.RechargeUtils;
import com.cynonor.goodreels.utils.RxJavaScheduleMonitor;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StartupPerfTrace;
import com.cynonor.goodreels.utils.ThreadMonitor;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.utils.WebResourceResponseCrashGuard;
import com.cynonor.goodreels.utils.device.HardwareParamManager;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.apiUtils.SobotBaseUrl;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as the process-wide Application and as an app-scoped ViewModelStoreOwner, so view models
 * taken from it outlive any single activity.
 */
public class AppContext extends Application implements ViewModelStoreOwner {

    /**
     * Never assigned in this class; it is only returned by getCommentPops, so it stays null unless
     * other code sets it.
     */
    public List<CommentPopModel> commentPops;
    /**
     * Id of a notification to remove: on the next counted resume, a positive value is cancelled
     * through NotificationManagerCompat and reset to 0, while 0 means nothing is pending.
     */
    public static int notificationId = 0;
    /**
     * Set to true in onCreate. The first return to the foreground reports a start event and clears
     * it, so that branch reports only once per process.
     */
    public static boolean appCreated = false;
    // 首个 Activity 创建时的处理标记
    public boolean startupHandled = false;
    /**
     * Takes one of "created", "started", "resumed", "paused", "stopped" or "destroyed".
     * maybeShowFullScreenNotice refuses to show while it is "stopped", "paused" or "resumed"; the
     * empty start value, "created", "started" and "destroyed" all allow showing.
     */
    public static String lastActivityState = ""; // FullScreenNotificationActivity 的生命周期状态
    /**
     * Created in onCreate and returned by getViewModelStore, so it is null if asked for before
     * onCreate runs.
     */
    public ViewModelStore viewModelStore;
    /**
     * Assigned at the start of onCreate, so getInstance returns null for any caller that runs
     * before that point.
     */
    public static AppContext appInstance;
    public static long lastTime;
    /**
     * Replaced on every resume, FullScreenNotificationActivity included. The weak reference keeps
     * a finished activity from being held in memory by this static field.
     */
    @Nullable
    public static WeakReference<Activity> currentActivity;

    /**
     * Only set through attachContext. It is separate from the base context passed to
     * attachBaseContext, and stays null until attachContext is called.
     */
    public Context baseContext;
    /**
     * Number of started activities, not counting FullScreenNotificationActivity. onActivityStarted
     * reads it before incrementing and onActivityStopped decrements before reading, so 0 marks
     * each crossing between foreground and background.
     */
    public static int activityCount;
    /**
     * Set by registerLifecycleTracker during onCreate; notifyEnteredPip checks it for null before
     * use.
     */
    public static ActivityLifecycleTracker lifecycleTracker;
    /**
     * Not assigned in this class. When it is non-null and notification permission is granted, the
     * next move to the background schedules a full-screen notice built from it.
     */
    public static EventPush pendingPush;

    /**
     * Returns the same field as getActivityCount; the lifecycle tracker uses this accessor.
     */
    public static int getActivityCounter() {
        return activityCount;
    }

    public static boolean isAppCreated() {
        return appCreated;
    }

    public static void setActivityCount(int count) {
        AppContext.activityCount = count;
    }

    public static int getActivityCount() {
        return AppContext.activityCount;
    }

    /**
     * Returns the instance stored in onCreate. The lock covers only this read.
     */
    public static synchronized AppContext getInstance() {
        return appInstance;
    }

    public static void setAppCreated(boolean appCreated) {
        AppContext.appCreated = appCreated;
    }

    /**
     * Public entry to restoreGlideMemoryCategory, called on each return to the foreground to undo
     * the LOW category set in onTrimMemory.
     */
    public static void resetGlideMemory() {
        restoreGlideMemoryCategory();
    }

    /**
     * Handles AppsFlyer deep-link results. Only a FOUND status with a non-null DeepLink goes past
     * the checks; a missing DeepLink is tracked with code "2" and a found one with code "1". The
     * link value comes from deep_link_value, falling back to af_dp. It is then routed three ways:
     * campaign-prefixed values go to handleDpCam with ad ids appended, app deep links are launched
     * only when deferred, and everything else, including an empty value, goes to
     * handleAdjustCampaign. The outer catch swallows any exception.
     */
    private static void onDeepLinking(DeepLinkResult result) {
        try {
            DeepLinkResult.Status dlStatus = result.getStatus();
            if (dlStatus == DeepLinkResult.Status.FOUND) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  Deep link found");
                }
            } else if (dlStatus == DeepLinkResult.Status.NOT_FOUND) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  Deep link not found");
                }
                return;
            } else {
                DeepLinkResult.Error dlError = result.getError();
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  There was an error getting Deep Link data: " + dlError);
                }
                return;
            }
            DeepLink deepLinkObj = result.getDeepLink();
            if (deepLinkObj == null) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  DeepLink is null");
                }
                NRTrackLog.INSTANCE.logAfCallback("2", "Deeplink", "", "DeepLink is null");
                return;
            }
            if (LogUtils.isDebuggable()) {
                LogUtils.d("AppsFlyerOneLinkSimApp  The DeepLink data is: " + deepLinkObj.toString());
            }
            NRTrackLog.INSTANCE.logAfCallback("1", "Deeplink", deepLinkObj.toString(), "");

            // Both start empty, so an exception in the inner try leaves whatever had been read
            // before it. If nothing was read, dpValue stays empty and the campaign branch at the
            // end is taken.
            String dpValue = "";
            String campaign = "";
            try {
                campaign = deepLinkObj.getCampaign();
                String deepLinkValue = deepLinkObj.getDeepLinkValue();
                dpValue = deepLinkValue;
                if (TextUtils.isEmpty(deepLinkValue)) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("AppsFlyerOneLinkSimApp  Deeplink value returned null");
                    }
                    // Fallback when deep_link_value is empty: the af_dp parameter of the same link
                    // is used instead.
                    dpValue = deepLinkObj.getStringValue("af_dp");
                }
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  The DeepLink's dpValue = " + dpValue);
                    LogUtils.d("AppsFlyerOneLinkSimApp  The DeepLink's campaign = " + campaign);
                }
            } catch (Exception e) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  Custom param fruit_name was not found in DeepLink data");
                }
            }

            // Checks against the prefix set in onCreate ("gr_"), so only values carrying that
            // prefix take this branch.
            if (!TextUtils.isEmpty(dpValue) && AttributeHelper.getHelper().isCampaignPrefixed(dpValue)) {
                // dpValue 是广告链接，拼接系列、广告、广告组 id
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  The DeepLink is campaign\uff0ccheckDpCam");
                }
                try {
                    String campaignId = deepLinkObj.getStringValue("af_c_id");  // 系列 id
                    String adId = deepLinkObj.getStringValue("af_ad_id");       // 广告 id
                    String adPlsetId = deepLinkObj.getStringValue("af_adset_id");  // 广告组 id
                    // Ids are appended only when both campaign and ad ids are present. Example:
                    // dpValue "gr_x", ad "11", adset "22", campaign "33" gives "gr_x_11_22_33";
                    // with no adset it gives "gr_x_11_33".
                    if (!TextUtils.isEmpty(campaignId) && !TextUtils.isEmpty(adId)) {
                        String campaignprefix;
                        if (!TextUtils.isEmpty(adPlsetId)) {
                            campaignprefix = "_" + adId + "_" + adPlsetId + "_" + campaignId;
                        } else {
                            campaignprefix = "_" + adId + "_" + campaignId;
                        }
                        // Skips appending when the ad id already appears anywhere in the value, so
                        // a link that already carries its ids is not extended twice.
                        if (!dpValue.contains(adId)) {
                            dpValue = dpValue + campaignprefix;
                        }
                    }
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("AppsFlyerOneLinkSimApp  Deeplink value final dpValue: " + dpValue);
                    }
                } catch (Exception e) {
                }
                // Runs even if reading the ids threw, using dpValue as it stood before the
                // failure.
                AttributeHelper.getHelper().handleDpCam(dpValue);
            } else if (!TextUtils.isEmpty(dpValue) && AttributeHelper.getHelper().isAppDeepLink(dpValue)) {
                // isDeferred returns a Boolean that may be null; comparing with Boolean.TRUE
                // treats null as not deferred. Direct links are only logged here and start no
                // navigation from this method.
                if (Boolean.TRUE.equals(deepLinkObj.isDeferred())) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("AppsFlyerOneLinkSimApp  This is a deferred deep link, dpValue = " + dpValue);
                    }
                    Uri uri = Uri.parse(dpValue);
                    AttributeHelper.getHelper().launchReceivedDeeplink(uri, campaign);
                } else {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.d("AppsFlyerOneLinkSimApp  This is a direct deep link, dpValue = " + dpValue);
                    }
                }
            } else {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("AppsFlyerOneLinkSimApp  This is a direct deep link, campaign = " + campaign);
                }
                // Also reached when dpValue is empty, so a link without a value is still
                // attributed by campaign together with its ttclid parameter.
                String ttclid = deepLinkObj.getStringValue("ttclid");
                AttributeHelper.getHelper().handleAdjustCampaign(campaign, deepLinkObj.toString(), ttclid);
            }
        } catch (Exception e) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e("Exception: onDeepLinking");
            }
        }
    }

    private static void restartThreadMonitor() {
        ThreadMonitor.getInstance().stop();
        ThreadMonitor.getInstance().start();
    }


    /**
     * Acts only on Android 12 and above, matching the API check in onActivityPaused. It records
     * which activity went into picture-in-picture so onActivityResumed can compare against it.
     */
    public static void notifyEnteredPip(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (lifecycleTracker != null) {
                lifecycleTracker.markEnteredPip(activity);
            }
        }
    }

    /**
     * Any Throwable is swallowed, so a failure to reach Glide never breaks the lifecycle callback
     * that calls this.
     */
    private static void restoreGlideMemoryCategory() {
        try {
            Glide.get(getInstance()).setMemoryCategory(MemoryCategory.NORMAL);

        } catch (Throwable ignored) {
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        // Resets the startup trace before super runs, so later marks measure from the earliest
        // hook the Application gets.
        StartupPerfTrace.reset(base, "App.attachBaseContext start");
        super.attachBaseContext(base);
        StartupPerfTrace.mark("App.attachBaseContext end");
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public List<CommentPopModel> getCommentPops() {
        return commentPops;
    }

    /**
     * Returns the context given to attachContext, not the base context from attachBaseContext; it
     * is null until attachContext is called.
     */
    public Context getAttachedContext() {
        return baseContext;
    }

    /**
     * Records the start timestamp and registers the tracker. It must run before the first activity
     * is created for the counter and start-type detection to see it, which is why onCreate calls
     * it early.
     */
    public final void registerLifecycleTracker() {
        AppConst.setStartTemp(System.currentTimeMillis());
        lifecycleTracker = new ActivityLifecycleTracker();
        registerActivityLifecycleCallbacks(lifecycleTracker);
    }

    /**
     * The isInitialized guard makes repeated calls harmless; only the first call builds the
     * tracker, config and API implementations.
     */
    public final void initAdManager() {
        if (AdManager.isInitialized()) {
            return;
        }
        AdManager.init(new AdTrackerImpl(), new AdConfigImpl(), new AdApiServiceImpl());
    }

    /**
     * Subscribes to deep links before init and start, so the callback is in place when the SDK
     * begins delivering results. setMinTimeBetweenSessions(0) sets no minimum gap between counted
     * sessions. After start, the AppsFlyer UID is compared with the stored one and is pushed to
     * SpData, SensorLog and Global only when it changed.
     */
    public final void initAppsFlyer() {
        StartupPerfTrace.mark("App.AppsFlyer.start");
        AppsFlyerLib appsflyer = AppsFlyerLib.getInstance();
        StartupPerfTrace.mark("App.AppsFlyer.getInstance.end");
        appsflyer.setMinTimeBetweenSessions(0);
        appsflyer.setDebugLog(false);
        appsflyer.subscribeForDeepLink(AppContext::onDeepLinking);
        appsflyer.init(
                "YOUR_APPSFLYER_DEV_KEY", new AppsFlyerConversionListener() {
                    @Override
                    public void onConversionDataSuccess(Map<String, Object> convData) {
                        // Null data is ignored; everything below sits in a try, so malformed
                        // values are logged and dropped.
                        if (convData == null) return;
                        try {
                            String conversionAttribute = GsonUtils.toJson(convData);
                            if (LogUtils.isDebuggable()) {
                                LogUtils.d("AppsFlyerOneLinkSimApp  Conversion attribute: " + conversionAttribute);
                            }
                            Object status = convData.get("af_status");
                            if (status == null) {
                                if (LogUtils.isDebuggable()) {
                                    LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: af_status is null");
                                }
                                return;
                            }
                            // Any status other than the exact string "Non-organic" falls through
                            // to the organic branch, which only logs.
                            String stattusStr = status.toString();
                            if (LogUtils.isDebuggable()) {
                                LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: status is " + stattusStr);
                            }
                            if (stattusStr.equals("Non-organic")) {
                                Object isFirstLaunch = convData.get("is_first_launch");
                                if (isFirstLaunch == null) {
                                    if (LogUtils.isDebuggable()) {
                                        LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: is_first_launch is null");
                                    }
                                    return;
                                }
                                // Compared as text, so either a Boolean true or the string "true"
                                // counts as a first launch.
                                boolean is_first_launch = isFirstLaunch.toString().equals("true");
                                if (is_first_launch) {

                                    Object campaignObj = convData.get("campaign");
                                    Object mediaSource = convData.get("media_source");
                                    // For these two media sources the campaign name is read from
                                    // af_ad instead of campaign.
                                    if (mediaSource != null && (TextUtils.equals(mediaSource.toString(), "applovin_int") || TextUtils.equals(mediaSource.toString(), "vibe_int"))) {
                                        // applovin 没写 campaign，写的 af_ad 字段
                                        campaignObj = convData.get("af_ad");
                                    }
                                    String campaignStr = campaignObj != null ? campaignObj.toString() : "";
                                    if (LogUtils.isDebuggable()) {
                                        LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: First Launch");
                                    }
                                    //这块先上报一波
                                    NRTrackLog.INSTANCE.logAfCallback("1", "Conversion", conversionAttribute, "");
                                    Object dplinkObj = convData.get("af_dp");
                                    Object deepLinkValueObj = convData.get("deep_link_value");
                                    String dpValue = "";
                                    String ttclid = "";
                                    Object ttclidObj = convData.get("ttclid");
                                    if (ttclidObj != null) {
                                        ttclid = ttclidObj.toString();
                                    }
                                    // af_dp is preferred over deep_link_value, and each is used
                                    // only if AttributeHelper accepts it as an app deep link; if
                                    // neither is accepted, dpValue stays empty.
                                    if (dplinkObj != null && AttributeHelper.getHelper().isAppDeepLink(dplinkObj.toString())) {
                                        dpValue = dplinkObj.toString();

                                    } else if (deepLinkValueObj != null && AttributeHelper.getHelper().isAppDeepLink(deepLinkValueObj.toString())) {
                                        dpValue = deepLinkValueObj.toString();
                                    }
                                    // A usable deep link opens content with the campaign attached;
                                    // otherwise the data is treated as plain ad-campaign
                                    // attribution, passing the whole conversion JSON and ttclid.
                                    if (!TextUtils.isEmpty(dpValue)) {
                                        Uri uri = Uri.parse(dpValue);
                                        AttributeHelper.getHelper().launchReceivedDeeplink(uri, campaignStr);

                                    } else {
                                        // 广告渠道
                                        AttributeHelper.getHelper().handleAdjustCampaign(campaignStr, conversionAttribute, ttclid);
                                    }

                                    // is_first_launch is removed before hashing so the same
                                    // conversion hashes the same on later launches, where the flag
                                    // is false. The hash saved here is the baseline for the
                                    // not-first-launch branch.
                                    convData.remove("is_first_launch");
                                    int conversionHash = convData.hashCode();
                                    if (LogUtils.isDebuggable()) {
                                        LogUtils.d("AppsFlyerOneLinkSimApp  Conversion hashCode: " + conversionHash);
                                    }
                                    SpData.setAFConversionHash(conversionHash);
                                } else {
                                    if (LogUtils.isDebuggable()) {
                                        LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: Not First Launch");
                                    }
                                    convData.remove("is_first_launch");
                                    int conversionHash = convData.hashCode();
                                    if (LogUtils.isDebuggable()) {
                                        LogUtils.d("AppsFlyerOneLinkSimApp  Conversion hashCode: " + conversionHash);
                                    }
                                    // A later launch whose conversion data hashes differently from
                                    // the saved first-launch hash is tracked with code "10"; an
                                    // equal hash reports nothing.
                                    if (SpData.getAFConversionHash() != conversionHash) {
                                        NRTrackLog.INSTANCE.logAfCallback("10", "Conversion", conversionAttribute, "");
                                    }
                                }
                            } else {
                                if (LogUtils.isDebuggable()) {
                                    LogUtils.d("AppsFlyerOneLinkSimApp  Conversion: This is an organic install.");
                                }
                            }
                        } catch (Exception e) {
                            LogUtils.e("Exception: onConversionDataSuccess");
                        }
                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> attributionData) {
                        // Only logs and tracks the attribution map as JSON under code "1"; it does
                        // not route or launch anything.
                        if (attributionData == null) return;
                        try {
                            if (LogUtils.isDebuggable()) {
                                //Print AttributionData
                                LogUtils.d("AppsFlyerOneLinkSimApp   onAppOpenAttribution data: " + GsonUtils.toJson(attributionData));
                            }
                            NRTrackLog.INSTANCE.logAfCallback("1", "OpenAttribution", GsonUtils.toJson(attributionData), "");
                        } catch (Exception e) {
                            if (LogUtils.isDebuggable()) {
                                LogUtils.e("Exception: onAppOpenAttribution");
                            }
                        }

                    }

                    @Override
                    public void onConversionDataFail(String errorMessage) {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.d("AppsFlyerOneLinkSimApp  error getting conversion data: " + errorMessage);
                        }
                        // Conversion failures are tracked with code "2" and an empty payload, like
                        // a missing deep link in onDeepLinking.
                        NRTrackLog.INSTANCE.logAfCallback("2", "Conversion", "", errorMessage);

                    }

                    // Attribution failures are only logged in debuggable builds and are not
                    // tracked.
                    @Override
                    public void onAttributionFailure(String errorMessage) {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.d("AppsFlyerOneLinkSimApp  error onAttributionFailure : " + errorMessage);
                        }
                    }
                },
                this);

        StartupPerfTrace.mark("App.AppsFlyer.init.end");
        // start must follow init, which registered the dev key, conversion listener and deep-link
        // subscription above.
        appsflyer.start(this);
        StartupPerfTrace.mark("App.AppsFlyer.startSdk.end");
        String appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(this);
        StartupPerfTrace.mark("App.AppsFlyer.getUid.end");
        LogUtils.d("AppsFlyerOneLinkSimApp  " + appsFlyerUID);

        // Writes only on change, so the stored value, the SensorLog property and the Global copy
        // are updated once per new UID.
        if (!TextUtils.equals(SpData.getAFID(), appsFlyerUID)) {
            SpData.setAFID(appsFlyerUID);
            SensorLog.getInstance().updateAFID(appsFlyerUID);
            Global.updateAFID(appsFlyerUID);
        }
        setCrashlyticsKeys();
        StartupPerfTrace.mark("App.AppsFlyer.end");
    }

    /**
     * Sets up dev mode, GAID, install hour, the DAO layer and crash guards inline, then hands
     * initDeferred to GnSchedulers.child instead of calling it directly.
     */
    public final void initConfig() {
        StartupPerfTrace.mark("App.initConfig.start");
        DevModeUtils.INSTANCE.init();
        Global.initGAID();
        SpData.initInstallHour();
        DaoManager.getInstance().initDao(getApplicationContext());
        installCrashGuards();

        TimeValidatorUtils.checkNetTme();
        GnSchedulers.child(this::initDeferred);
        StartupPerfTrace.mark("App.initConfig.end");
    }

    @Override
    public void onCreate() {
        StartupPerfTrace.mark("App.onCreate start");
        super.onCreate();
        setAppCreated(true);
        appInstance = this;

        viewModelStore = new ViewModelStore();
        Global.setApplication(this);
        initAdManager();
        AppConst.setApp(getApplicationContext());
        SpData.markOpenApp();
        // This prefix is what isCampaignPrefixed checks in onDeepLinking to pick the campaign-link
        // branch.
        AttributeHelper.getHelper().setCampaignPrefix("gr_");
        registerLifecycleTracker();
        StartupPerfTrace.mark("App.LanguageUtils.start");
        LanguageUtils.initSystemLanguage(this);
        StartupPerfTrace.mark("App.LanguageUtils.end");
        initConfig();
        initHttp();
        StartupPerfTrace.mark("App.SensorLog.start");
        SensorLog.getInstance().initSDK(this);
        StartupPerfTrace.mark("App.SensorLog.end");
        initAppsFlyer();
        StartupPerfTrace.mark("App.ReCap.warmUp.start");
        ReCapHelper.INSTANCE.warmUp();
        StartupPerfTrace.mark("App.ReCap.warmUp.end");
        startIoMonitor();
        StartupPerfTrace.mark("App.onCreate end");

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Frees Glide's memory caches; any Throwable is swallowed so low-memory handling
            // cannot crash the app.
            Glide.get(this).clearMemory();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {
            Glide glide = Glide.get(this);
            // LOW is reversed on the next return to the foreground, where onActivityStarted calls
            // resetGlideMemory to set NORMAL again. Every level, this one included, is then passed
            // on to Glide.trimMemory.
            if (level == TRIM_MEMORY_UI_HIDDEN) {
                // UI hidden: switch Glide to low memory mode
                glide.setMemoryCategory(MemoryCategory.LOW);
            }
            glide.trimMemory(level);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Initializes HttpGlobal, builds the global headers, then configures the client with base URL,
     * Gson and RxJava2 adapters, the interceptor, logging flags, backup hosts and a retry listener
     * that forwards each host switch to HostManager.
     */
    public final void initHttp() {
        StartupPerfTrace.mark("App.HttpGlobal.start");
        HttpGlobal.init(this);  //初始化网络请求框架
        StartupPerfTrace.mark("App.HttpGlobal.init.end");
        Global.initHeaders();
        StartupPerfTrace.mark("App.HttpGlobal.headers.end");

        // Stays empty unless host switching is enabled in SpData, so an empty list is what
        // setBackupHosts receives when it is off.
        List<String> hosts = new ArrayList<>();
        try {
            if (SpData.isHostOpen()) {
                String backupHost = SpData.getBackUpHost();
                if (!TextUtils.isEmpty(backupHost)) {
                    // The stored value is a JSON array of host strings, parsed into a
                    // List<String>.
                    hosts = new Gson().fromJson(backupHost, new TypeToken<List<String>>() {

                    }.getType());
                }
                // With no usable stored list the defaults are added in order: secondary, primary,
                // then tertiary host.
                if (ListUtils.isEmpty(hosts)) {
                    hosts.add(HostManager.secondaryHost);
                    hosts.add(HostManager.primaryHost);
                    hosts.add(HostManager.tertiaryHost);
                }
            }
        } catch (Exception ignored) {
        }
        // Holds one entry, Global.DOMAIN, registered below as a dynamic domain.
        List<String> domains = new ArrayList<>();
        domains.add(Global.DOMAIN);
        //配置请求主域名
        HttpGlobal.getInstance()
                .setRetryCount(3)
                .setTimeOut(800)  //全局超时时间
                .setBaseUrl(Global.getBaseURL())   //设置主要域名
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // Rx适配器类型
                .setHeaders(Global.getHttpHeaders())  //全局公共头
                .addInterceptor(new GnIntercept()) //设置公共拦截
                .setLogEnabled(SpData.getDevLogStatus()) // 开关
                .setDevLogOff(isDevLogOff())
                .setNetworkListener(NetworkListener.get()) // 全局网络监听
                .setBackupHosts(hosts)
                .setRetryStepListener((action, oldHost, newHost, errorMsg, domain) ->
                {
                    if (LogUtils.isDebuggable()) {
                        HttpLog.d("ARNOLD---retryStep: action = " + action + ", domain" + domain);
                    }
                    HostManager.retryStep(action, oldHost, newHost, errorMsg, domain);
                })
                .addDynamicDomains(domains);  //添加动态域名

        StartupPerfTrace.mark("App.HttpGlobal.end");
    }

    public final void startIoMonitor(){
        GnIoPoolMonitor.start();
    }

    /**
     * Sets the API host before initializing the SDK and uses the user id stored in SpData when it
     * runs, which is during initDeferred.
     */
    public final void initSobot() {
        SobotBaseUrl.setApi_Host("https://www.soboten.com");
        ZCSobotApi.initSobotSDK(getApplicationContext(), LanguageUtils.getSobotKey(), SpData.getUserId());
    }

    public final boolean isDevLogOff() {
        return SpData.getDevLogStatus() == false;
    }

    /**
     * Runs through GnSchedulers.child from initConfig. getExternalCacheDir can return null when
     * shared storage is not available, so localDir may be null. onNewDayCheck runs here, so the
     * daily counters are reset as part of deferred startup.
     */
    public final void initDeferred() {
        HardwareParamManager.initAsync(this);
        FontManager.init(this);
        VideoResourceManager.localDir = getExternalCacheDir();
        onNewDayCheck();
        initSobot();
        SpData.setRecommendPendantShow(true);
        ImageLoaderUtils.init();
        NRDownloadHelper.INSTANCE.initDownloadManager(this);
    }

    public final void setCrashlyticsKeys() {
        CrashlyticsCustomKeys.setAppKeys();
    }

    /**
     * Uses two separate day checks. A new natural day resets daily counters and dialog limits in
     * SpData, Sp26 and SpAdmobUtils; a new CST day only clears the origin tag. Both results are
     * published on AppConst, and the push-guide expiry check runs on every call.
     */
    public final void onNewDayCheck() {
        boolean isNewDay = TimeUtils.isNewNaturalDay();
        AppConst.setIsNewDay(isNewDay);
        if (isNewDay) {
            SpData.setTodayShowFollowDialogTimes(0);
            SpData.setSignInDialogShowCountPerDay(0);
            SpData.resetTodayNotifyData();
            SpData.resetDialogIds();
            SpData.setSpRateDialogStatus(false);
            SpData.setLeastScreenTime(-1);
            SpData.setLeastDialogTime(-1);
            SpData.setLeastStoreTime(-1);
            SpData.setShowedLink(false);
            SpData.setSpTaskInfiltrateDialogUnLockCount(0);
            SpData.setTaskPlayerBallShow(false);
            SpData.setDownloadVipExpiredShow(false);
            Sp26.setBubbleClosed(false);
            Sp26.clearRecordSerialBubbleShowCount();
            // 每天刷新关闭充值弹窗次数
            Sp26.setClearCloseRechargeDialogCount();
            // Clears the per-day counters for keys 1, 2 and 3 to 0.
            Sp26.setLrDayCount(1, 0);
            Sp26.setLrDayCount(2, 0);
            Sp26.setLrDayCount(3, 0);
            SpAdmobUtils.getInstance().resetDailyCount();
        }
        boolean isNewCstDay = TimeUtils.isNewCSTDay();
        AppConst.isNewCstDay = isNewCstDay;
        if (isNewCstDay) {
            SpData.setAppOriginTag("");
        }
        PushGuideHelper.INSTANCE.resetNotifyTimesIfExpired();
    }

    public void attachContext(Context context) {
        baseContext = context;
    }

    /**
     * Installs the crash guards and the RxJava schedule monitor, then sets the global RxJava error
     * handler.
     */
    public final void installCrashGuards() {
        CursorWindowExceptionGuard.install();
        GoogleAdsCsiCrashGuard.install(this);
        WebResourceResponseCrashGuard.install();
        RxJavaScheduleMonitor.install();
        // 未投递的 RxJava 异常只记录日志
        RxJavaPlugins.setErrorHandler(e -> {
            if (LogUtils.isDebuggable()) {
                LogUtils.d("RxJavaErrorHandler::: " + Log.getStackTraceString(e));
            }
        });
    }

    /**
     * Tracks foreground and background transitions through the static activity counter. It holds
     * push data captured at launch until the start event is reported, plus picture-in-picture
     * state and the last reported start scene.
     */
    public static class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Set on every counted stop and cleared on every counted resume; reportStartEvent passes
         * it to the start log.
         */
        public boolean inBackground = false;
        /**
         * Pending push fields are filled in onActivityCreated from the launch notification and
         * cleared by reportStartEvent, so a push origin is reported with one start event only.
         */
        public String pendingParentId = "";
        public String pendingTitle = "";
        public boolean pushPending = false;
        public String pendingLabel = "";
        /**
         * Handle for the delayed full-screen notice; volatile so a read from another thread sees
         * the latest assignment or the null set by cancelPendingTimer.
         */
        public volatile Disposable pendingTimer;
        // PIP
        public boolean pipEntered = false;
        public PipActivityInfo pipInfo = null;
        // 同一会话内避免重复上报启动场景
        public String lastStartScene = "";

        /**
         * Saves the activity's identity hash and class, so onActivityResumed can tell whether a
         * different activity came to the front.
         */
        public void markEnteredPip(Activity activity) {
            this.pipEntered = true;

            PipActivityInfo pipActivityInfo = new PipActivityInfo();
            pipActivityInfo.setActivityHashCode(activity.hashCode());
            pipActivityInfo.setActivityClass(activity.getClass());
            this.pipInfo = pipActivityInfo;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // FullScreenNotificationActivity is matched by simple class name, records its state
            // and is left out of the count and background handling.
            if (activity.getClass().getSimpleName().equals(FullScreenNotificationActivity.class.getSimpleName())) {
                lastActivityState = "stopped"; // 记录 Activity 状态
                return;
            }

            // Decremented before the zero check, so reaching 0 here means the last counted
            // activity has just stopped.
            setActivityCount(getActivityCounter() - 1);
            inBackground = true;

            if (LogUtils.isDebuggable()) {
                LogUtils.d("onActivityStopped_" + activity.getLocalClassName() + "_" + getActivityCounter());
            }

            if (getActivityCounter() == 0) {
                // Cancels any earlier timer first, so at most one delayed notice is pending.
                cancelPendingTimer(); // 先取消旧定时器
                WatchDurationBenefitHelper.getHelper().triggerBenefit("app_background");
                // 延时触发全屏通知
                if (pendingPush != null && PushGuideHelper.INSTANCE.hasNotifyPermission()) {
                    // No notice is scheduled when the last stopped activity is
                    // VideoPlayerActivity. Example: an interval of 30 s gives a 30,000 ms delay,
                    // and a frequency of 60 min gives a 3,600,000 ms window.
                    if (!activity.getClass().getSimpleName().equals(VideoPlayerActivity.class.getSimpleName())) {
                        long delayTime = pendingPush.getIntervalSecond() * 1000L;
                        long frequencyControlTime = pendingPush.getFrequencyControlIntervalMinute() * 60 * 1000L;
                        pendingTimer = GnSchedulers.childDelay(
                                () -> maybeShowFullScreenNotice(frequencyControlTime, activity),
                                delayTime);
                    }
                }
                // 记录最后活跃时间
                SpData.setLeastActiveTime(System.currentTimeMillis());
                SpData.setLeastStoreTime(System.currentTimeMillis());

                if (activity instanceof VideoPlayerActivity) {
                    RxBus.getDefault().post(new BusEvent(10103));
                }

                if (activity instanceof MainActivity) {
                    TaskInfiltrateHelper.getHelper().startState = true;
                }

                // The second event is posted only when the player is not in picture-in-picture, so
                // an activity still visible in PiP is not treated as fully left.
                if (activity instanceof VideoPlayerActivity && !PipUtils.INSTANCE.isInPipMode(activity)) {
                    RxBus.getDefault().post(new BusEvent(50025));
                }
                AppWidgetUtils.refreshSjWidgets(activity);

                GnLog.getInstance().recordBackgroundTime();
                AdHelper.Companion.getInstance().onAppBackground();
                AppOpenAdHelper.Companion.getInstance().setBackgroundTime(System.currentTimeMillis());
                // 进入后台时执行一次上报
                NRUploadWorker.enqueueWork(AppContext.getInstance(), false);
                OfferwallHelper.Companion.getInstance().reportPrivonorCardClick();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (activity.getClass().getSimpleName().equals(FullScreenNotificationActivity.class.getSimpleName())) {
                lastActivityState = "created"; // 记录 Activity 状态
                return;
            }
            // Only the first non-notification activity of the process gets past this check; later
            // creations return here.
            if (getInstance().startupHandled) return;
            getInstance().startupHandled = true;

            // The no-argument Handler uses this thread's Looper, so appVisible becomes true after
            // the current callback finishes instead of inside it.
            new Handler().post(ActivityLifecycleTracker::markAppVisible);

            // Only SplashActivity reads the FCM extras; when the intent is null, no start type is
            // set here.
            if (activity instanceof SplashActivity) {
                Intent intent = activity.getIntent();
                if (intent != null) {
                    Bundle bundle = intent.getBundleExtra("FCM");
                    if (bundle != null && bundle.getSerializable("notification") != null) {
                        NoticationBean beanNotice = (NoticationBean) bundle.getSerializable("notification");
                        if (beanNotice != null) {
                            pushPending = true;
                            pendingParentId = beanNotice.getParentId();
                            // A parent id of "0" means there is no parent, so the message id is
                            // used in its place.
                            if (TextUtils.equals(pendingParentId, "0")) {
                                pendingParentId = beanNotice.getMessageId();
                            }
                            pendingTitle = beanNotice.getNotiTitle();
                            pendingLabel = beanNotice.getAnalyticsLabel();
                            AppUtils.setStartType("push");
                            if (LogUtils.isDebuggable()) {
                                LogUtils.d("[PUSH]: setStartType - push");
                            }
                            AttributeHelper.getHelper().setOrigin("Push");
                        } else {
                            AppUtils.setStartType("launcher");
                            if (LogUtils.isDebuggable()) {
                                LogUtils.d("[PUSH]: setStartType - launcher");
                            }
                        }
                    } else {
                        AppUtils.setStartType("launcher");
                        if (LogUtils.isDebuggable()) {
                            LogUtils.d("[PUSH]: setStartType - launcher");
                        }
                    }
                }
            }
        }

        public static void markAppVisible() {
            AppConst.appVisible = true;
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (activity.getClass().getSimpleName().equals(FullScreenNotificationActivity.class.getSimpleName())) {
                lastActivityState = "started"; // 记录 Activity 状态
                return;
            }
            if (LogUtils.isDebuggable()) {
                LogUtils.d("onActivityStarted_" + activity.getLocalClassName() + "_" + getActivityCounter());
            }
            // Restores the global application references from the activity if either was cleared.
            if (Global.getApplication() == null || AppConst.getApp() == null) {
                Global.setApplication(activity.getApplication());
                AppConst.setApp(activity.getApplicationContext());
            }

            // The counter is read before the increment at the end, so 0 here means the app is
            // returning from the background or starting fresh.
            if (getActivityCounter() == 0) {
                cancelPendingTimer();
                AppContext.resetGlideMemory();

                // A screen timestamp more than 2 hours old (7,200,000 ms) relaunches
                // SplashActivity with isScreen and no animation, then resets the stamp to -1 so
                // this happens only once. Example: a stamp 2.5 hours old triggers it; one 1.5
                // hours old falls to the next branch.
                if (SpData.getLeastScreenTime() > 0 && System.currentTimeMillis() - SpData.getLeastScreenTime() >= 7200_000) {
                    SpData.setLeastScreenTime(-1);
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.putExtra("isScreen", true);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    reportStartEvent();
                } else if (isAppCreated()) {
                    reportStartEvent();
                    setAppCreated(false);
                }

                // 43,200,000 ms is 12 hours since the last background; the stamp is reset to -1 so
                // the event is posted once per long absence.
                if (SpData.getLeastActiveTime() > 0 && System.currentTimeMillis() - SpData.getLeastActiveTime() >= 43200_000) {
                    SpData.setLeastActiveTime(-1);
                    RxBus.getDefault().post(new BusEvent(10076));
                }
                RxBus.getDefault().post(new BusEvent(10064));

                if (activity instanceof MainActivity) {
                    if (!RechargeUtils.isGoogleAlive()) {
                        RxBus.getDefault().post(new BusEvent(410029));
                    }
                }

                // Splash and guide screens are skipped, so the delayed-book flags and the
                // clipboard attribution read apply only to other screens.
                if (!(activity instanceof SplashActivity || activity instanceof GuideActivity)) {
                    AppConst.taskDelayOpenBook = false;
                    OutSideUserHelper.getHelper().resetNeedDelayOpenBook();
                    scheduleAttributionRefresh(activity);
                }

                //  从后台回到前台刷新大数据 session_id
                GnLog.getInstance().refreshBigDataSessionIfStale();
                reportStartScene();
                // Cancels the upload queued when the app went to the background.
                NRUploadWorker.cancelWork(activity);
                AppOpenAdHelper.Companion.getInstance().onAppForeground(activity);

                //  刷新全屏通知权限状态
                AppUtils.refreshFullScreenNotifyAuthStatus();
                SensorLog.getInstance().updateFullScreenNotifyAuthStatus();
            }
            // Incremented after the zero check so the foreground block above runs only once per
            // transition.
            setActivityCount(getActivityCounter() + 1);
        }

        /**
         * Runs after the delay and shows only if the last notice is older than the window,
         * FullScreenNotificationActivity is not stopped, paused or resumed, and the app is still
         * in the background. Example: a 60 min window with a notice 30 min ago gives 1,800,000 ≤
         * 3,600,000, so nothing shows. Rule 1 uses the first book from the local read list; rule 2
         * uses the push's own book; other rules show nothing.
         */
        public static void maybeShowFullScreenNotice(long frequencyControlTimer, Activity activity) {
            boolean shouldShow = SpData.getFullScreenNotificationTime() == 0
                    || System.currentTimeMillis() - SpData.getFullScreenNotificationTime() > frequencyControlTimer;
            shouldShow = !TextUtils.equals(AppContext.lastActivityState, "stopped")
                    && !TextUtils.equals(AppContext.lastActivityState, "paused")
                    && !TextUtils.equals(AppContext.lastActivityState, "resumed")
                    && shouldShow;
            if (shouldShow && getActivityCounter() == 0) {
                if (pendingPush.getContentRule() == 1) {
                    List<Book> readRecordEntities = BookManager.getInstance().findLocalReadBooks();
                    Book readRecordEntity = null;
                    if (ListUtils.isNotEmpty(readRecordEntities)) {
                        readRecordEntity = readRecordEntities.get(0);
                    }
                    if (readRecordEntity != null) {
                        NoticationBean noticationBean = new NoticationBean("READER",
                                readRecordEntity.getBookId(),
                                activity.getResources().getString(R.string.str_more_exciting_content_awaits),
                                readRecordEntity.bookName,
                                "full_screen_" + readRecordEntity.bookId,
                                TimeUtils.getNofityTime(System.currentTimeMillis()),
                                "full_screen",
                                readRecordEntity.bookDetailCover,
                                pendingPush.getPushAnalyticsLabel(),
                                readRecordEntity.moduleId,
                                readRecordEntity.getRecommendSource(),
                                "",
                                readRecordEntity.experimentId,
                                readRecordEntity.ext,
                                pendingPush.guidePic,
                                pendingPush.strategyShowStyle,
                                pendingPush.tagType,
                                pendingPush.buttonType,
                                true,
                                pendingPush.isAndroidForegroundResend(),
                                5,
                                pendingPush.isUseNewStyleFlag());
                        // The notice is saved, timestamped, tracked as received and then shown, so
                        // the frequency window starts from this moment.
                        GNPushHelper.INSTANCE.saveNotification(noticationBean);
                        SpData.setFullScreenNotificationTime(System.currentTimeMillis());
                        NRTrackLog.INSTANCE.logPushReceive(noticationBean);
                        GNPushHelper.INSTANCE.showFullScreenNotification(noticationBean);
                    }
                } else if (pendingPush.getContentRule() == 2) {
                    EventPush.Book book = pendingPush.getBook();
                    if (book != null) {
                        NoticationBean noticationBean = new NoticationBean("READER",
                                book.getBookId() + "",
                                pendingPush.content,
                                pendingPush.notiTitle,
                                "full_screen_" + book.bookId,
                                TimeUtils.getNofityTime(System.currentTimeMillis()),
                                "full_screen",
                                book.cover,
                                pendingPush.getPushAnalyticsLabel(),
                                book.moduleId,
                                book.getRecommendSource(),
                                book.getSessionId(),
                                book.experimentId,
                                book.ext,
                                pendingPush.guidePic,
                                pendingPush.strategyShowStyle,
                                pendingPush.tagType,
                                pendingPush.buttonType,
                                true,
                                pendingPush.isAndroidForegroundResend(),
                                5,
                                pendingPush.isUseNewStyleFlag());
                        // Same sequence as rule 1, but the title, content, cover and session id
                        // come from the push payload instead of the local read record.
                        GNPushHelper.INSTANCE.saveNotification(noticationBean);
                        SpData.setFullScreenNotificationTime(System.currentTimeMillis());
                        NRTrackLog.INSTANCE.logPushReceive(noticationBean);
                        GNPushHelper.INSTANCE.showFullScreenNotification(noticationBean);
                    }
                }
            }
        }

        /**
         * Copies the field to a local and nulls it before disposing, so a second caller sees null
         * and a timer is disposed at most once.
         */
        public final void cancelPendingTimer() {
            Disposable t = pendingTimer;
            pendingTimer = null;
            if (t != null && !t.isDisposed()) {
                t.dispose();
            }
        }

        // API 29+ 等 DecorView 布局后再读取归因信息
        public final void scheduleAttributionRefresh(Activity activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.getWindow().getDecorView().post(this::refreshAttribution);
            } else {
                refreshAttribution();
            }
        }

        public final void refreshAttribution() {
            AttributeHelper.getHelper().readClipboard(true);
        }

        public final void reportStartEvent() {
            // Clears the push fields after logging, so a later start is reported as a non-push
            // start.
            NRTrackLog.INSTANCE.logAppStart(SpData.isFirstOpen(), inBackground, pushPending, pendingTitle, pendingParentId, pendingLabel);
            pushPending = false;
            pendingParentId = "";
            pendingTitle = "";
            pendingLabel = "";
        }

        /**
         * Resolves the scene from the start type, skips an empty scene or one equal to the last
         * reported scene, and fires the request while ignoring its result. lastStartScene is set
         * before the request, so a failed report is not retried for the same scene.
         */
        public final void reportStartScene() {
            String startType = AppUtils.getStartType();
            String scene = WatchDurationBenefitHelper.resolveStartSceneByStartType(startType);
            if (TextUtils.isEmpty(scene)) return;
            if (TextUtils.equals(lastStartScene, scene)) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d("[START_SCENE]: skip duplicate scene report in session, scene=" + scene);
                }
                return;
            }
            lastStartScene = scene;

            RequestApiLib.getInstance().reportStartScene(startType, new BaseObserver<Object>() {
                @Override
                public void onNetError(int code, String msg) {
                }

                @Override
                public void onNetSuccess(Object result) {
                }
            });
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            // Assigned before the notification-activity check, so currentActivity can point to
            // FullScreenNotificationActivity.
            currentActivity = new WeakReference<>(activity);
            if (activity.getClass().getSimpleName().equals(FullScreenNotificationActivity.class.getSimpleName())) {
                lastActivityState = "resumed"; // 记录 Activity 状态
                return;
            }
            inBackground = false;
            if (LogUtils.isDebuggable()) {
                LogUtils.d("onActivityPaused_" + activity.getLocalClassName() + "_" + getActivityCounter());
            }
            Global.updateLocalTime();
            // Posts the event when the resumed activity is neither the same instance nor the same
            // class as the one that entered picture-in-picture. Example: PiP from
            // VideoPlayerActivity and then MainActivity resumes: hash and class both differ, so it
            // posts.
            if (pipEntered) {
                try {
                    if (pipInfo != null) {
                        int activityHashCode = activity.hashCode();
                        Class<?> clazz = pipInfo.getActivityClass();
                        if (!(pipInfo.getActivityHashCode() == activityHashCode || clazz == activity.getClass())) {
                            RxBus.getDefault().post(new BusEvent(52001));
                        }
                    }
                } catch (Exception e) {
                    ALog.printStackTrace(e);
                }
            }
            // Cleared on every counted resume, so each PiP entry is checked against only one
            // resume.
            pipEntered = false;
            pipInfo = null;
            // Removes the notification recorded in notificationId once the user is back in a
            // counted activity, then resets the id so it is cancelled once.
            if (notificationId > 0) {
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(activity);
                notificationManager.cancel(notificationId);
                notificationId = 0;
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            if (activity.getClass().getSimpleName().equals(FullScreenNotificationActivity.class.getSimpleName())) {
                lastActivityState = "paused"; // 记录 Activity 状态
                return;
            }
            if (LogUtils.isDebuggable()) {
                LogUtils.d("onActivityPaused_" + activity.getLocalClassName() + "_" + getActivityCounter());
            }
            // On Android 12 and above, every pause overwrites pipEntered, to false when not in
            // PiP, and saves the activity's identity only when in PiP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pipEntered = activity.isInPictureInPictureMode();
                if (pipEntered) {
                    PipActivityInfo pipActivityInfo = new PipActivityInfo();
                    pipActivityInfo.setActivityHashCode(activity.hashCode());
                    pipActivityInfo.setActivityClass(activity.getClass());
                    pipInfo = pipActivityInfo;
                }
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the notification activity is handled here; the counter is unaffected because it
            // changes only on start and stop.
            if (activity.getClass().getSimpleName().equals(FullScreenNotificationActivity.class.getSimpleName())) {
                lastActivityState = "destroyed"; // 记录 Activity 状态
            }
        }
    }

}
