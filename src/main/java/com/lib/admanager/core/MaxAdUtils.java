/*
 * Connects the ad library's singletons (AppOpenMob, InterstitialMob, NativeManualMob, RewardedMob)
 * to the app's tracker and to caller listeners. The load and play methods each post a single
 * library call through AdSchedulers with an anonymous MainAdsListener. That listener turns every
 * callback into an AdManager.getTracker() event and, in the play methods, into MaxAdUtilListener
 * calls. Shared state lives outside this class: the Mob singletons, the Preload*Helper revenue
 * records and view-sort checks, and AdHelper's revenue-paid flags. The start* entry points parse a
 * JSON string into a key, placement, custom data and tracking map, then hand off to AdHelper or to
 * loadCacheRewardedAd. Exceptions thrown during a call are swallowed, so callers get no error
 * signal from this class.
 */
package com.lib.admanager.core;

import android.app.Activity;
import android.text.TextUtils;

import com.lib.admanager.AdManager;
import com.lib.admanager.model.AdIdNewConfVo;
import com.lib.admanager.model.AgentAdUnit;
import com.lib.admanager.model.TracksBean;
import com.lib.admanager.utils.AdCheckDoubleClick;
import com.lib.admanager.utils.AdCheckUtils;
import com.lib.admanager.utils.AdGsonUtils;
import com.lib.admanager.utils.ListUtils;
import com.lib.admanager.utils.AdSchedulers;
import com.lib.ads.core.AppOpenMob;
import com.lib.ads.core.InterstitialMob;
import com.lib.ads.core.NativeManualMob;
import com.lib.ads.core.RewardedMob;
import com.lib.ads.utils.MainAdsListener;
import com.lib.ads.utils.PreloadAdsListener;
import com.lib.ads.view.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and no fields; all state touched here belongs to the singletons and
 * helpers it calls. Interstitial loading and playing each have two overloads: one that logs
 * through plain logAd with zero indices, and one that also carries index, source and
 * preload-listener data.
 */
public class MaxAdUtils {

    /**
     * Builds a small JSON string from the two arguments; for example type 2 and adMark "x" give
     * {"type":2,"adMark":"x"}. With org.json, putting a null adMark removes that key, so the
     * result then holds only "type".
     */
    public static String getCallBackInfo(int type, String adMark) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("type", type);
            obj.put("adMark", adMark);
        } catch (JSONException e) {
            // On JSONException the trace is printed and the object is still returned, holding
            // whichever keys were put before the failure.
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * Preloads a manual native ad into NativeManualMob through the scheduler's tryExecuteIo. It
     * has no caller listener, so the outcome is visible only through tracker events. The display,
     * click, reward and revenue callbacks have empty bodies because nothing is shown in this
     * method.
     */
    public static void loadNativeManualCache(Activity act, String maxKey, String placement,
                                             String sourceName, String adUnit,
                                             HashMap<String, Object> extraMap) {
        // A non-null extraMap is used as is, so the caller's own map instance reaches every
        // tracker call below. A null extraMap gets a fresh empty map, so the tracker never
        // receives null for this argument.
        final HashMap<String, Object> track = (extraMap == null) ? new HashMap<>() : extraMap;

        try {
            // tryExecuteIo returns whether it accepted the task. On false, loadAd has not run, and
            // the branch below schedules a retry.
            boolean started = AdSchedulers.INSTANCE.tryExecuteIo(() ->
                    NativeManualMob.getInstance().loadAd(act, maxKey, sourceName, adUnit,
                            new MainAdsListener() {
                                // Left empty: this listener only reports load-side events.
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {

                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    // A load failure turns the numeric code into a string ("" +
                                    // errorCode, so 204 becomes "204") and passes the message.
                                    // Label and type are blank and fromCache is false because no
                                    // ad is available to describe.
                                    AdManager.getTracker().logAd(10, "max", placement, "NATIVE", adUnitId, "", "", false, "" + errorCode, errorMsg, "", track, 0, 0);
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    // A request event is logged with the unit id reported by the
                                    // library, which may differ from maxKey.
                                    AdManager.getTracker().logAd(0, "max", placement, "NATIVE", adUnitId, "", "", false, "", "", track, 0, 0);
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    // Delegates to the interface's default method; this listener
                                    // adds nothing to it.
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    // Same as above: the default pendingShowCancelled behaviour is
                                    // kept unchanged.
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {

                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    // A successful load is logged with the label, type and
                                    // fromCache flag that the library reports. The last two
                                    // tracker arguments are 0, as in every other call in this
                                    // method.
                                    AdManager.getTracker().logAd(8, "max", placement, "NATIVE", adUnitId, adLabel, adType, fromCache, "", "", track, 0, 0);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    // The status event is logged under maxKey, the key this method
                                    // was asked to load, not under the callback's adUnitId.
                                    AdManager.getTracker().logAd(13, "max", placement, "NATIVE", maxKey, adLabel, adType, fromCache, "", "", track, 0, 0);
                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {

                                }
                            })
            );
            // Retry later when the load could not be started right away
            if (!started) {
                // The retry passes track, which is now non-null, so every attempt in the chain
                // shares one map instance. The chain repeats every 10 s for as long as
                // tryExecuteIo keeps returning false.
                AdSchedulers.INSTANCE.runOnMainDelayed(10_000, () -> {
                    // Once the activity reports destroyed, no retry is issued and the chain ends
                    // silently.
                    if (!AdCheckUtils.activityIsDestroy(act)) {
                        // This recursive call goes back through the full method, including a new
                        // tryExecuteIo attempt and, if needed, another delayed retry.
                        loadNativeManualCache(act, maxKey, placement, sourceName, adUnit, track);
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Convenience overload that passes zero for defaultIndex and index and no PreloadAdsListener,
     * so every callback takes the plain logAd branch.
     */
    public static void loadAppOpenCache(Activity act, String maxKey, String placement,
                                        HashMap<String, Object> extraMap) {
        loadAppOpenCache(act, maxKey, placement, extraMap, 0, 0, null);
    }

    /**
     * Preloads an app-open ad. When a PreloadAdsListener is given, it receives start, fail and
     * success notices, and the tracker gets logAdVirt with defaultIndex and index. Without one,
     * the same events go through logAd.
     */
    public static void loadAppOpenCache(Activity act, String maxKey, String placement,
                                        HashMap<String, Object> extraMap,
                                        int defaultIndex, int index, PreloadAdsListener callback) {
        // Computed once per call. It is 2 when PreloadAppOpenHelper reports maxKey in its view
        // sort and 1 otherwise, and the listener below captures this value for its request,
        // failure, load and revenue logs.
        int priorityLevel = PreloadAppOpenHelper.Companion.getInstance().isInViewSort(maxKey) ? 2 : 1;
        // A null extraMap becomes an empty map; a non-null one is shared by reference with the
        // tracker.
        final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();

        try {
            // The load is posted through runOnMain. The surrounding try covers only what runs
            // during this call, such as the post itself.
            AdSchedulers.INSTANCE.runOnMain(() ->
                    AppOpenMob.getInstance().loadAd(act, maxKey,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {

                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    // The presence of a preload callback decides both whether it
                                    // is notified and which tracker method is used. logAdVirt
                                    // takes defaultIndex and index where logAd takes neither.
                                    if (callback != null) {
                                        // The preload listener is told before the tracker logs the
                                        // failure, and it receives only the unit id, not the error
                                        // code.
                                        callback.onPreloadFail(adUnitId);
                                        AdManager.getTracker().logAdVirt(10, "max", placement, "APPOPEN", adUnitId, "", "", false, "" + errorCode, errorMsg, "", track, defaultIndex, index, 0, priorityLevel);
                                    } else {
                                        AdManager.getTracker().logAd(10, "max", placement, "APPOPEN", adUnitId, "", "", false, "" + errorCode, errorMsg, "", track, 0, priorityLevel);
                                    }
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    if (callback != null) {
                                        // The start notice precedes the request log, so the
                                        // preload listener always learns of a request before the
                                        // failure or success notice for it.
                                        callback.onPreloadStart(adUnitId);
                                        AdManager.getTracker().logAdVirt(0, "max", placement, "APPOPEN", adUnitId, "", "", false, "", "", track, defaultIndex, index, 0, priorityLevel);
                                    } else {
                                        AdManager.getTracker().logAd(0, "max", placement, "APPOPEN", adUnitId, "", "", false, "", "", track, 0, priorityLevel);
                                    }
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // The second-to-last level argument is recomputed from the
                                    // callback's adUnitId at revenue time, while priorityLevel
                                    // came from maxKey at call time. For example, maxKey in the
                                    // view sort with a served adUnitId outside it logs 1 here and
                                    // 2 in the last argument.
                                    AdManager.getTracker().logAdRev(9, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, revenue, precision,
                                            PreloadAppOpenHelper.Companion.getInstance().isInViewSort(adUnitId) ? 2 : 1, 0, priorityLevel);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    if (callback != null) {
                                        // Success is reported to the preload listener first; the
                                        // tracker log and revenue record below run whether or not
                                        // a callback exists.
                                        callback.onPreloadSuccess(adUnitId);
                                    }
                                    AdManager.getTracker().logAd(8, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                    // Stores the load-time revenue estimate in
                                    // PreloadAppOpenHelper with a count of 1, once per loaded ad.
                                    PreloadAppOpenHelper.Companion.getInstance().recordPreRevenue(revenue, 1);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    // Status is logged under maxKey, and both trailing arguments
                                    // are 0, not priorityLevel.
                                    AdManager.getTracker().logAd(13, "max", placement, "APPOPEN", maxKey, adLabel, adType, fromCache, "", "", track, 0, 0);
                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {

                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Schedules a rewarded preload with zero indices, no preload callback and the given
     * revenueFlag. The unit-id emptiness check runs once, at call time, not when the delayed task
     * fires.
     */
    public static void loadCacheAd(Activity act, String maxKey, String placement,
                                   String sourceName, String adUnit,
                                   HashMap<String, Object> extraMap,
                                   String revenueFlag) {
        // Wait longer while the rewarded ad has no unit id yet.
        long delayMs = TextUtils.isEmpty(RewardedMob.getInstance().getAdUnitId()) ? 1_000 : 10;

        // The delayed task calls loadCacheRewardedAd, which posts again through runOnMain, so the
        // real load happens one scheduling step after the delay.
        AdSchedulers.INSTANCE.runOnMainDelayed(delayMs, () ->
                loadCacheRewardedAd(act, maxKey, placement, sourceName, adUnit, extraMap, revenueFlag, 0, 0, 0, null)
        );
    }

    /**
     * Preloads an interstitial with plain logAd events and zero indices. A load success records
     * pre-revenue in PreloadMaxInterAdHelper, and a display failure is logged with event code 11.
     */
    public static void loadCacheInterstitialAd(Activity act, String maxKey, String placement,
                                               String sourceName, String adUnit,
                                               HashMap<String, Object> extraMap) {
        // While the config blocks interstitials, the method returns before any tracker event or
        // scheduling, so nothing records that a load was skipped.
        if (AdManager.getConfig().isBlockInters()) return;

        // Null becomes an empty map; otherwise the caller's map instance is shared with the
        // tracker.
        final HashMap<String, Object> track = (extraMap == null) ? new HashMap<>() : extraMap;

        try {
            AdSchedulers.INSTANCE.runOnMain(() ->
                    InterstitialMob.getInstance().loadAd(act, maxKey, sourceName, adUnit,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {

                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    // Failure log with the error code as a string and an empty
                                    // revenue-flag argument.
                                    AdManager.getTracker().logAd(10, "max", placement, "INTER", adUnitId, "", "", false, "" + errorCode, errorMsg, "", track, 0, 0);
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    AdManager.getTracker().logAd(0, "max", placement, "INTER", adUnitId, "", "", false, "", "", track, 0, 0);
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // Revenue is logged with the amount and precision, and zeros
                                    // fill the three trailing numeric slots, because this overload
                                    // carries no index or source data.
                                    AdManager.getTracker().logAdRev(9, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", "", track, revenue, precision, 0, 0, 0);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    AdManager.getTracker().logAd(8, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", "", track, 0, 0);
                                    // Load-time revenue goes to PreloadMaxInterAdHelper with a
                                    // count of 1, so interstitial preloads feed the same record as
                                    // the interstitial play methods.
                                    PreloadMaxInterAdHelper.Companion.getInstance().recordPreRevenue(revenue, 1);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {

                                }

                                // No status event is logged for interstitials, unlike the native
                                // and app-open loaders.
                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
                                    // The display failure is logged with fromCache fixed at false,
                                    // whatever the callback reports.
                                    AdManager.getTracker().logAd(11, "max", placement, "INTER", adUnitId, adLabel, adType, false, "" + errorCode, errorMsg, "", track, 0, 0);
                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Preloads a rewarded ad through RewardedMob.loadAdCache. The callback parameter selects
     * logAdVirt plus preload-listener notices; otherwise logAd is used. someIndex and source reach
     * every tracker call in both branches.
     */
    public static void loadCacheRewardedAd(Activity act, String maxKey, String placement,
                                           String sourceName, String adUnit,
                                           HashMap<String, Object> extraMap,
                                           String revenueFlag,
                                           int defaultIndex, int index, int someIndex,
                                           PreloadAdsListener callback) {
        try {
            // Inside the try, so an exception from PreloadMaxRewardAdHelper here is swallowed as
            // well. The value is 2 when maxKey is in the reward view sort and 1 otherwise.
            int source = PreloadMaxRewardAdHelper.Companion.getInstance().isInViewSort(maxKey) ? 2 : 1;
            // A null extraMap becomes an empty map; otherwise the caller's instance is shared.
            final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();

            AdSchedulers.INSTANCE.runOnMain(() ->
                    RewardedMob.getInstance().loadAdCache(act, maxKey, sourceName, adUnit,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {

                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    if (callback != null) {
                                        callback.onPreloadFail(adUnitId);
                                        // The preload branch passes defaultIndex and index ahead
                                        // of someIndex and source; the else branch passes only
                                        // someIndex and source.
                                        AdManager.getTracker().logAdVirt(10, "max", placement, "REWARD", adUnitId, "", "", false, "" + errorCode, errorMsg, revenueFlag, track, defaultIndex, index, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(10, "max", placement, "REWARD", adUnitId, "", "", false, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                    }
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    if (callback != null) {
                                        callback.onPreloadStart(adUnitId);
                                        // The request is logged with an empty error code and the
                                        // caller's revenueFlag, matching the failure log's
                                        // argument order.
                                        AdManager.getTracker().logAdVirt(0, "max", placement, "REWARD", adUnitId, "", "", false, "", revenueFlag, track, defaultIndex, index, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(0, "max", placement, "REWARD", adUnitId, "", "", false, "", revenueFlag, track, someIndex, source);
                                    }
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // The level is re-derived from the callback's adUnitId, while
                                    // source still reflects maxKey at call time; the two can
                                    // differ when the served unit is not maxKey.
                                    AdManager.getTracker().logAdRev(9, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, revenue, precision,
                                            PreloadMaxRewardAdHelper.Companion.getInstance().isInViewSort(adUnitId) ? 2 : 1, someIndex, source);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    if (callback != null) {
                                        // The preload listener hears of success before the tracker
                                        // does; logging and revenue recording follow in both
                                        // branches.
                                        callback.onPreloadSuccess(adUnitId);
                                    }
                                    AdManager.getTracker().logAd(8, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    // Records the load-time revenue estimate with a count of 1 in
                                    // PreloadMaxRewardAdHelper.
                                    PreloadMaxRewardAdHelper.Companion.getInstance().recordPreRevenue(revenue, 1);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
                                    // Logged with fromCache forced to false. No listener exists
                                    // here, so this log is the only trace of a failed display.
                                    AdManager.getTracker().logAd(11, "max", placement, "REWARD", adUnitId, adLabel, adType, false, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows an app-open ad through AppOpenMob.showAd and forwards lifecycle callbacks to the
     * caller's MaxAdUtilListener after logging each one. The flag string is handed back unchanged
     * in the close and load-error callbacks.
     */
    public static void playAppOpenAd(Activity act, String maxKey, String placement,
                                     boolean playImmediately, String sourceName, String adUnit,
                                     HashMap<String, Object> extraMap,
                                     String flag, boolean highPriority,
                                     MaxAdUtilListener listener) {
        // Without a listener, nothing is scheduled or logged, so no ad is shown.
        if (listener == null) return;

        // A null extraMap becomes an empty map; a non-null one is shared with the tracker by
        // reference.
        final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();
        // highPriority wins outright: true gives 3 whatever the view sort says. Otherwise the
        // value is 2 when maxKey is in the app-open view sort and 1 when not; for example
        // highPriority false with maxKey sorted gives 2.
        int priorityLevel = highPriority ? 3
                : PreloadAppOpenHelper.Companion.getInstance().isInViewSort(maxKey) ? 2 : 1;

        try {
            AdSchedulers.INSTANCE.runOnMain(() ->
                    AppOpenMob.getInstance().showAd(act, maxKey, playImmediately, sourceName, adUnit,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {
                                    // Logs event code 7 with priorityLevel, but does not forward
                                    // the reward to the listener in this method.
                                    AdManager.getTracker().logAd(7, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    // At level 1 the caller's placement is used; at 2 or 3 the
                                    // event is filed under "AD_PREMIUM_APP_OPEN". Only the
                                    // request, load-failure and load events are relabelled;
                                    // display, hide, click and revenue keep the caller's
                                    // placement.
                                    if (priorityLevel == 1) {
                                        AdManager.getTracker().logAd(10, "max", placement, "APPOPEN", adUnitId, "", "", fromCache, "" + errorCode, errorMsg, "", track, 0, priorityLevel);
                                    } else {
                                        AdManager.getTracker().logAd(10, "max", "AD_PREMIUM_APP_OPEN", "APPOPEN", adUnitId, "", "", fromCache, "" + errorCode, errorMsg, "", track, 0, priorityLevel);
                                    }
                                    // The listener hears of the failure after the tracker log,
                                    // with the raw numeric code and the caller's flag.
                                    listener.loadErrorWithCode(errorCode, flag);
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    if (priorityLevel == 1) {
                                        // The request is logged with fromCache fixed at false and
                                        // no error text, for either placement label.
                                        AdManager.getTracker().logAd(0, "max", placement, "APPOPEN", adUnitId, "", "", false, "", "", track, 0, priorityLevel);
                                    } else {
                                        AdManager.getTracker().logAd(0, "max", "AD_PREMIUM_APP_OPEN", "APPOPEN", adUnitId, "", "", false, "", "", track, 0, priorityLevel);
                                    }
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // As in the preload path, the level argument is recomputed
                                    // from the served adUnitId, while priorityLevel stays as fixed
                                    // at call time.
                                    AdManager.getTracker().logAdRev(9, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, revenue, precision,
                                            PreloadAppOpenHelper.Companion.getInstance().isInViewSort(adUnitId) ? 2 : 1, 0, priorityLevel);
                                    // Stores both the reported and raw revenue in
                                    // PreloadAppOpenHelper with a count of 1.
                                    PreloadAppOpenHelper.Companion.getInstance().saveAppOpenRev(revenue, 1, rawRevenue);
                                    // The AdHelper flag is set before listener.onAdRevenuePaid
                                    // runs, so code reacting to that callback already sees the
                                    // flag as true.
                                    AdHelper.Companion.getInstance().setAppOpenRevenuePaid(true);
                                    listener.onAdRevenuePaid();
                                    // The final revenue log passes the raw revenue and the
                                    // library's extra string, separate from the logAdRev event
                                    // above.
                                    AdManager.getTracker().logMaxAds(adLabel, adUnitId, rawRevenue, extra);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    // The display is logged before the listener's onAdOpened runs.
                                    AdManager.getTracker().logAd(2, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                    listener.onAdOpened();
                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    if (priorityLevel == 1) {
                                        AdManager.getTracker().logAd(8, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                    } else {
                                        AdManager.getTracker().logAd(8, "max", "AD_PREMIUM_APP_OPEN", "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                    }
                                    // loadSuccess fires after the load log, for either placement
                                    // label.
                                    listener.loadSuccess();
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(5, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                    // The library's completed flag and the caller's flag are
                                    // passed through unchanged.
                                    listener.onAdClose(completed, flag);
                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    // The status event uses maxKey rather than the served
                                    // adUnitId, and passes priorityLevel.
                                    AdManager.getTracker().logAd(13, "max", placement, "APPOPEN", maxKey, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(3, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "", "", track, 0, priorityLevel);
                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
                                    // Only logged: this method makes no listener call on a display
                                    // failure, so its caller learns of it only through the
                                    // tracker.
                                    AdManager.getTracker().logAd(11, "max", placement, "APPOPEN", adUnitId, adLabel, adType, fromCache, "" + errorCode, errorMsg, "", track, 0, priorityLevel);
                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows an interstitial through InterstitialMob.showAd with plain logAd events and zero
     * indices. Load, display, close, click, revenue and reward callbacks are each logged and then
     * forwarded to the listener; display failures go to failToShow.
     */
    public static void playInterstitialAd(Activity act, String maxKey, String placement,
                                          boolean playImmediately, String sourceName, String adUnit,
                                          HashMap<String, Object> extraMap,
                                          String flag, String revenueFlag,
                                          MaxAdUtilListener listener) {

        // A blocked config returns before the null check and without any listener call, so a
        // caller waiting for onAdClose or loadErrorWithCode gets nothing.
        if (AdManager.getConfig().isBlockInters()) return;
        if (listener == null) return;

        // A null extraMap becomes an empty map; a non-null one is shared with the tracker.
        final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();
        try {
            AdSchedulers.INSTANCE.runOnMain(() ->
                    InterstitialMob.getInstance().showAd(act, maxKey, playImmediately, sourceName, adUnit,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {
                                    // On a reward callback, the method logs it, calls earnedReward
                                    // with the flag and an amount of 1, and saves both revenue
                                    // figures in PreloadMaxInterAdHelper.
                                    AdManager.getTracker().logAd(7, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, 0, 0);
                                    listener.earnedReward(flag, 1);
                                    PreloadMaxInterAdHelper.Companion.getInstance().saveInterRev(revenue, 1, rawRevenue);
                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    // Unlike the preload path, fromCache is taken from the
                                    // callback here.
                                    AdManager.getTracker().logAd(10, "max", placement, "INTER", adUnitId, "", "", fromCache, "" + errorCode, errorMsg, revenueFlag, track, 0, 0);
                                    listener.loadErrorWithCode(errorCode, flag);
                                }

                                @Override
                                public void onAdRequested(int errorCode, String adUnitId) {
                                    // The request code picks the event code: 0 stays 0, and any
                                    // other value becomes 1. For example, code 3 logs event 1.
                                    int stateValue = (errorCode == 0) ? 0 : 1;
                                    AdManager.getTracker().logAd(stateValue, "max", placement, "INTER", adUnitId, "", "", false, "", revenueFlag, track, 0, 0);
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // Ordering: the revenue log runs first, then the listener
                                    // callback, the raw-revenue log and the AdHelper flag. A
                                    // listener here therefore runs before setInterRevenuePaid, the
                                    // reverse of the app-open order.
                                    AdManager.getTracker().logAdRev(9, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, revenue, precision, 0, 0, 0);
                                    listener.onAdRevenuePaid();
                                    AdManager.getTracker().logMaxAds(adLabel, adUnitId, rawRevenue, extra);
                                    AdHelper.Companion.getInstance().setInterRevenuePaid(true);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(2, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, 0, 0);
                                    // onAdOpened follows the display log.
                                    listener.onAdOpened();
                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    AdManager.getTracker().logAd(8, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, 0, 0);
                                    // loadSuccess fires before the pre-revenue record, so a
                                    // listener runs before PreloadMaxInterAdHelper sees this
                                    // load's revenue.
                                    listener.loadSuccess();
                                    PreloadMaxInterAdHelper.Companion.getInstance().recordPreRevenue(revenue, 1);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(5, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, 0, 0);
                                    // Every hide logs event code 5 and then forwards the completed
                                    // flag and the caller's flag.
                                    listener.onAdClose(completed, flag);
                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(3, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, 0, 0);
                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
                                    AdManager.getTracker().logAd(11, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "" + errorCode, errorMsg, revenueFlag, track, 0, 0);
                                    // A display failure is logged, then failToShow receives only
                                    // the flag, not the error code.
                                    listener.failToShow(flag);
                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows a manual native ad into the given NativeAdView through NativeManualMob.showAd. Tracker
     * events carry zero indices and empty revenue flags.
     */
    public static void playNativeManualAd(Activity act, String maxKey, String placement,
                                          boolean playImmediately, String sourceName, String adUnit,
                                          HashMap<String, Object> extraMap,
                                          String flag, NativeAdView nativeAdView,
                                          MaxAdUtilListener listener) {
        // A null listener stops the call before scheduling, so the view is not filled.
        if (listener == null) return;

        // A null extraMap becomes an empty map; a non-null one is shared by reference.
        final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();
        try {
            AdSchedulers.INSTANCE.runOnMain(() ->
                    NativeManualMob.getInstance().showAd(act, maxKey, playImmediately, sourceName, adUnit, nativeAdView,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {
                                    AdManager.getTracker().logAd(7, "max", placement, "NATIVE", adUnitId, adLabel, adType, fromCache, "", "", track, 0, 0);
                                    // Rewards are forwarded with an amount of 1 and the caller's
                                    // flag, with no revenue saved, unlike the interstitial and
                                    // rewarded play paths.
                                    listener.earnedReward(flag, 1);
                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    AdManager.getTracker().logAd(10, "max", placement, "NATIVE", adUnitId, "", "", fromCache, "" + errorCode, errorMsg, "", track, 0, 0);
                                    // The load failure goes to the tracker first, then to the
                                    // listener with the numeric code.
                                    listener.loadErrorWithCode(errorCode, flag);
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    // Same mapping as the interstitial path: code 0 logs event 0,
                                    // and any other code logs event 1.
                                    int s = (code == 0) ? 0 : 1;
                                    AdManager.getTracker().logAd(s, "max", placement, "NATIVE", adUnitId, "", "", false, "", "", track, 0, 0);
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    AdManager.getTracker().logAdRev(9, "max", placement, "NATIVE", adUnitId, adLabel, adType, fromCache, "", "", track, revenue, precision, 0, 0, 0);
                                    // The listener callback falls between the two revenue logs. No
                                    // AdHelper flag is set for native ads.
                                    listener.onAdRevenuePaid();
                                    AdManager.getTracker().logMaxAds(adLabel, adUnitId, rawRevenue, extra);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(2, "max", placement, "NATIVE", adUnitId, adLabel, adType, fromCache, "", "", track, 0, 0);
                                    listener.onAdOpened();
                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    // The status event is logged under maxKey.
                                    AdManager.getTracker().logAd(13, "max", placement, "NATIVE", maxKey, adLabel, adType, fromCache, "", "", track, 0, 0);
                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    AdManager.getTracker().logAd(8, "max", placement, "NATIVE", adUnitId, adLabel, adType, fromCache, "", "", track, 0, 0);
                                    // loadSuccess follows the load log.
                                    listener.loadSuccess();
                                }

                                // Left empty, so this method never calls onAdClose.
                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(3, "max", placement, "NATIVE", adUnitId, adLabel, adType, fromCache, "", "", track, 0, 0);
                                }

                                // Left empty, so this method never calls failToShow and no
                                // display-failure event is logged.
                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {

                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Plays a rewarded video through RewardedMob.playAdVideo. Load and request events go to a
     * premium label when highPriority is set or the served unit is in the reward view sort; every
     * event carries someIndex and source.
     */
    public static void playRewardedAd(Activity act, String maxKey, String placement,
                                      boolean playImmediately, String sourceName, String adUnit,
                                      HashMap<String, Object> extraMap,
                                      String revenueFlag, String flag, boolean highPriority,
                                      int someIndex, MaxAdUtilListener listener) {
        // With no listener the method returns before scheduling, so no video plays.
        if (listener == null) return;

        try {
            // Same rule as app-open: highPriority gives 3; otherwise the value is 2 if maxKey is
            // in the reward view sort and 1 if not. It is computed inside the try, so a failing
            // helper call aborts silently.
            int source = highPriority ? 3
                    : PreloadMaxRewardAdHelper.Companion.getInstance().isInViewSort(maxKey) ? 2 : 1;
            // A null extraMap becomes an empty map; otherwise the caller's map is shared.
            final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();

            AdSchedulers.INSTANCE.runOnMain(() ->
                    RewardedMob.getInstance().playAdVideo(act, maxKey, playImmediately, sourceName, adUnit,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {
                                    AdManager.getTracker().logAd(7, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    listener.earnedReward(flag, 1);
                                    // The reward is saved in PreloadMaxRewardAdHelper after the
                                    // listener's earnedReward, with both revenue figures and a
                                    // count of 1.
                                    PreloadMaxRewardAdHelper.Companion.getInstance().saveRewardRev(revenue, 1, rawRevenue);
                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    // The premium test runs per callback on the served adUnitId,
                                    // not on maxKey. The premium branch files under
                                    // "AD_PREMIUM_REWARD" with fixed 1 and 2 in the index slots
                                    // and fromCache false; the other branch uses the caller's
                                    // placement and the callback's fromCache.
                                    if (highPriority || PreloadMaxRewardAdHelper.Companion.getInstance().isInViewSort(adUnitId)) {
                                        AdManager.getTracker().logAdVirt(10, "max", "AD_PREMIUM_REWARD", "REWARD", adUnitId, "", "", false, "" + errorCode, errorMsg, revenueFlag, track, 1, 2, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(10, "max", placement, "REWARD", adUnitId, "", "", fromCache, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                    }
                                    // The listener's error callback runs after either log branch.
                                    listener.loadErrorWithCode(errorCode, flag);
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    // Code 0 maps to event 0 and anything else to 1, before the
                                    // same premium test as the failure path picks the tracker
                                    // method.
                                    int stateVal = (code == 0) ? 0 : 1;
                                    if (highPriority || PreloadMaxRewardAdHelper.Companion.getInstance().isInViewSort(adUnitId)) {
                                        AdManager.getTracker().logAdVirt(stateVal, "max", "AD_PREMIUM_REWARD", "REWARD", adUnitId, "", "", false, "", revenueFlag, track, 1, 2, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(stateVal, "max", placement, "REWARD", adUnitId, "", "", false, "", revenueFlag, track, someIndex, source);
                                    }
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // The level is 2 under highPriority or a sorted adUnitId, else
                                    // 1, so a high-priority play logs 2 here while source is 3.
                                    int k = highPriority || PreloadMaxRewardAdHelper.Companion.getInstance().isInViewSort(adUnitId) ? 2 : 1;
                                    AdManager.getTracker().logAdRev(9, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, revenue, precision, k, someIndex, source);
                                    listener.onAdRevenuePaid();
                                    AdManager.getTracker().logMaxAds(adLabel, adUnitId, rawRevenue, extra);
                                    // The AdHelper reward flag is set last, after the listener and
                                    // raw-revenue log.
                                    AdHelper.Companion.getInstance().setRewardRevenuePaid(true);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(2, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    // The display is logged, then onAdOpened runs.
                                    listener.onAdOpened();
                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    AdManager.getTracker().logAd(8, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    listener.loadSuccess();
                                    // Records load-time revenue with a count of 1 after the
                                    // listener's loadSuccess.
                                    PreloadMaxRewardAdHelper.Companion.getInstance().recordPreRevenue(revenue, 1);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {
                                    // The close event code depends on completion: not completed
                                    // logs 4, completed logs 5. Either way, onAdClose then
                                    // receives the flag.
                                    if (!completed) {
                                        AdManager.getTracker().logAd(4, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(5, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    }
                                    listener.onAdClose(completed, flag);
                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(3, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
                                    AdManager.getTracker().logAd(11, "max", placement, "REWARD", adUnitId, adLabel, adType, fromCache, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                    // The display failure is logged with its code, then the
                                    // listener gets failToShow with the flag only.
                                    listener.failToShow(flag);
                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Parses a JSON request with the keys "adid", "location", "bonus" and "tracks", then preloads
     * either an interstitial (for the daily-inter position) or a rewarded ad. A malformed string
     * throws JSONException inside the try, so the call does nothing.
     */
    public static void startLoadRewardedAdCache(String adUnit, Activity activity) {
        try {
            JSONObject obj = new JSONObject(adUnit);
            // optString returns "" for an absent key, so a missing "adid" leads to the empty-key
            // branch below.
            String maxKey = obj.optString("adid");
            String placement = obj.optString("location");
            // Both derived strings come from the same location value: sourceName feeds the ad
            // library, and adLabel becomes the tracker placement.
            String sourceName = AdPositionUtil.getMaxPlacementInfo(placement);
            String adLabel = AdPositionUtil.getPositionInfo(placement); // may be "AD_DAILY_INTER"
            String bonusJson = obj.optString("bonus");
            String tracksJson = obj.optString("tracks");

            // The "tracks" value is parsed again with Gson into a TracksBean. The custom data
            // string and tracking map below are both derived from it together with the bonus JSON.
            TracksBean tracksBean = AdGsonUtils.INSTANCE.fromJson(tracksJson, TracksBean.class);
            String customData = AdPositionUtil.getMaxCustomData(bonusJson, tracksBean, "");
            final HashMap<String, Object> track = AdPositionUtil.getTracksData(bonusJson, tracksBean);

            // An empty key reports adIdStatus for the label with 0 and 1, then stops; the play
            // entry point passes 0 as the last argument instead.
            if (TextUtils.isEmpty(maxKey)) {
                AdManager.getTracker().adIdStatus(adLabel, 0, 1);
                return;
            }

            // A string comparison on the derived label picks the branch, so only the exact label
            // "AD_DAILY_INTER" is routed to interstitials.
            boolean isDailyInter = TextUtils.equals("AD_DAILY_INTER", adLabel);
            if (isDailyInter) {
                // The interstitial singleton's unit id is updated on the main thread to the
                // requested key.
                AdSchedulers.INSTANCE.runOnMain(() ->
                        InterstitialMob.getInstance().setAdUnitId(maxKey)
                );
                // Wraps the single key in a one-entry AdIdNewConfVo, so AdHelper sees the same
                // config shape as the list-based entry points.
                AgentAdUnit single = new AgentAdUnit(1, maxKey, 0, 0, 0, null, 100);
                List<AgentAdUnit> list = new ArrayList<>();
                list.add(single);
                AdIdNewConfVo vo = new AdIdNewConfVo(0, list);

                // Preloads through AdHelper, passing the label as position, customData, the
                // tracking map and an empty trailing string.
                AdHelper.Companion.getInstance().pagePreloadInterAd(activity, vo, adLabel, sourceName, customData, track, "");
            } else {
                // The delay follows the same rule as loadCacheAd: 1000 ms while RewardedMob has no
                // unit id, else 10 ms.
                long delay = TextUtils.isEmpty(RewardedMob.getInstance().getAdUnitId()) ? 1_000 : 10;
                // adLabel goes in as the placement and customData fills the adUnit slot;
                // revenueFlag is empty, all indices are 0, and there is no preload callback.
                AdSchedulers.INSTANCE.runOnMainDelayed(delay, () ->
                        loadCacheRewardedAd(activity, maxKey, adLabel, sourceName, customData, track, "", 0, 0, 0, null)
                );
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Parses the same kind of request, but reads the unit list from the whole string deserialized
     * by Gson into AdIdNewConfVo instead of from a single "adid" key. It then preloads through
     * AdHelper.pagePreloadAd.
     */
    public static void startLoadRewardedAdCacheMaxAdmob(String adUnit, Activity activity) {
        try {
            // The string is parsed twice: here for the bonus, location and tracks fields, and
            // below by Gson for the config.
            JSONObject obj = new JSONObject(adUnit);
            String bonusJson = obj.optString("bonus");
            String placement = obj.optString("location");
            String extraJson = obj.optString("tracks");

            TracksBean tracksBean = AdGsonUtils.INSTANCE.fromJson(extraJson, TracksBean.class);
            AdIdNewConfVo config = AdGsonUtils.INSTANCE.fromJson(adUnit, AdIdNewConfVo.class);

            // A null config or an empty unit list returns silently, with no adIdStatus event,
            // unlike the single-key entry point.
            if (config == null || ListUtils.isEmpty(config.getAgentAdUnitIdList())) {
                return;
            }

            String customData = AdPositionUtil.getMaxCustomData(bonusJson, tracksBean, "");
            final HashMap<String, Object> track = AdPositionUtil.getTracksData(bonusJson, tracksBean);

            String adLabel = AdPositionUtil.getPositionInfo(placement);
            String sourceName = AdPositionUtil.getMaxPlacementInfo(placement);

            // The preload gets the derived label, source name, custom data and tracking map, with
            // an empty trailing string.
            AdHelper.Companion.getInstance().pagePreloadAd(activity, config, adLabel, sourceName, customData, track, "");
        } catch (Exception ignored) {
        }
    }

    /**
     * Plays an ad from a JSON request. The request can also carry "needCacheNext", "adMark" and
     * "callback". The daily-inter label is routed to AdHelper.showInterAd, and every other label
     * to AdHelper.showRewardedAd, each with a single-key config.
     */
    public static void startPlayRewardedAd(String adUnit, Activity activity, MaxAdUtilListener listener) {
        // A fast repeat tap returns before parsing, so the listener gets no callback for the
        // ignored tap.
        if (AdCheckDoubleClick.isFastDoubleClick()) return;

        try {
            JSONObject obj = new JSONObject(adUnit);
            String maxKey = obj.optString("adid");
            // optBoolean gives false when "needCacheNext" is absent, so by default no follow-up
            // cache is requested.
            boolean shouldCacheNext = obj.optBoolean("needCacheNext");
            String placement = obj.optString("location");
            String sourceName = AdPositionUtil.getMaxPlacementInfo(placement);
            String adLabel = AdPositionUtil.getPositionInfo(placement);
            String bonusJson = obj.optString("bonus");
            String adMark = obj.optString("adMark");
            String extraJson = obj.optString("tracks");

            TracksBean tracksBean = AdGsonUtils.INSTANCE.fromJson(extraJson, TracksBean.class);
            String customData = AdPositionUtil.getMaxCustomData(bonusJson, tracksBean, "");
            final HashMap<String, Object> track = AdPositionUtil.getTracksData(bonusJson, tracksBean);
            // The "callback" value is stored on the listener before the key check, so it is set
            // even when the request stops for an empty key.
            String callback = obj.optString("callback");

            // The null check here guards only setWebCallback; a null listener is still passed on
            // to AdHelper below.
            if (!TextUtils.isEmpty(callback) && listener != null) {
                listener.setWebCallback(callback);
            }

            // An empty key reports adIdStatus with 0 and 0 and returns, with no listener call.
            if (TextUtils.isEmpty(maxKey)) {
                AdManager.getTracker().adIdStatus(adLabel, 0, 0);
                return;
            }

            boolean isDailyInter = TextUtils.equals("AD_DAILY_INTER", adLabel);
            if (isDailyInter) {
                // Unit id and pending-show flag are set together in one main-thread task, which is
                // posted before the showInterAd task.
                AdSchedulers.INSTANCE.runOnMain(() -> {
                    InterstitialMob.getInstance().setAdUnitId(maxKey);
                    InterstitialMob.getInstance().setPendingShow(true);
                });
                // Same single-entry config as the preload path, built from the requested key.
                AgentAdUnit single = new AgentAdUnit(1, maxKey, 0, 0, 0, null, 100);
                List<AgentAdUnit> list = new ArrayList<>();
                list.add(single);
                AdIdNewConfVo vo = new AdIdNewConfVo(0, list);

                // The interstitial show receives shouldCacheNext, adMark and false in the flag
                // position where the rewarded branch passes true.
                AdSchedulers.INSTANCE.runOnMain(() ->
                        AdHelper.Companion.getInstance().showInterAd(
                                activity, vo, adLabel, shouldCacheNext,
                                sourceName, customData, track, "", adMark, false, 0, listener
                        )
                );
            } else {
                // The rewarded branch builds its own identical one-entry config.
                AgentAdUnit single = new AgentAdUnit(1, maxKey, 0, 0, 0, null, 100);
                List<AgentAdUnit> list = new ArrayList<>();
                list.add(single);
                AdIdNewConfVo vo = new AdIdNewConfVo(0, list);

                // The placement info is computed again here; it matches sourceName, since both
                // come from the same location value.
                AdSchedulers.INSTANCE.runOnMain(() ->
                        AdHelper.Companion.getInstance().showRewardedAd(
                                activity, vo, adLabel, shouldCacheNext,
                                AdPositionUtil.getMaxPlacementInfo(placement), customData, track, "", adMark, true, 0, listener
                        )
                );
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Plays a rewarded ad from a request whose full string Gson maps to an AdIdNewConfVo unit
     * list. It always asks for the next ad to be cached and sends an empty adMark.
     */
    public static void startPlayRewardedAdMaxAdmob(String adUnit, Activity activity, MaxAdUtilListener listener) {
        // The same double-tap guard as the single-key entry point: a repeat tap returns with no
        // callback.
        if (AdCheckDoubleClick.isFastDoubleClick()) return;

        try {
            JSONObject obj = new JSONObject(adUnit);
            String bonusJson = obj.optString("bonus");
            String placement = obj.optString("location");
            String extraJson = obj.optString("tracks");
            // The web callback is read and set before the config is checked, so it is stored even
            // when the request later stops.
            String callback = obj.optString("callback");

            if (!TextUtils.isEmpty(callback) && listener != null) {
                listener.setWebCallback(callback);
            }

            TracksBean tracksBean = AdGsonUtils.INSTANCE.fromJson(extraJson, TracksBean.class);
            AdIdNewConfVo config = AdGsonUtils.INSTANCE.fromJson(adUnit, AdIdNewConfVo.class);

            // A missing config or an empty unit list returns without any listener call or tracker
            // event.
            if (config == null || ListUtils.isEmpty(config.getAgentAdUnitIdList())) {
                return;
            }

            String customData = AdPositionUtil.getMaxCustomData(bonusJson, tracksBean, "");
            final HashMap<String, Object> track = AdPositionUtil.getTracksData(bonusJson, tracksBean);
            String adLabel = AdPositionUtil.getPositionInfo(placement);

            // shouldCacheNext is fixed at true here, unlike the single-key entry point, which
            // reads it from the request.
            AdSchedulers.INSTANCE.runOnMain(() ->
                    AdHelper.Companion.getInstance().showRewardedAd(
                            activity, config, adLabel, true,
                            AdPositionUtil.getMaxPlacementInfo(placement), customData, track, "", "", true, 0, listener
                    )
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Interstitial preload overload that mirrors loadCacheRewardedAd. A preload callback selects
     * logAdVirt plus start, fail and success notices, and someIndex and source reach every tracker
     * call.
     */
    public static void loadCacheInterstitialAd(Activity act, String maxKey, String placement,
                                               String sourceName, String adUnit,
                                               HashMap<String, Object> extraMap,
                                               String revenueFlag,
                                               int defaultIndex, int index, int someIndex,
                                               PreloadAdsListener callback) {
        // A blocked config returns before the preload callback is told anything, so a waiting
        // PreloadAdsListener sees neither start nor fail.
        if (AdManager.getConfig().isBlockInters()) return;

        try {
            // 2 when PreloadMaxInterAdHelper reports maxKey in its view sort, else 1; computed
            // inside the try.
            int source = PreloadMaxInterAdHelper.Companion.getInstance().isInViewSort(maxKey) ? 2 : 1;
            // A null extraMap becomes an empty map; otherwise it is shared by reference.
            final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();

            AdSchedulers.INSTANCE.runOnMain(() ->
                    InterstitialMob.getInstance().loadAd(act, maxKey, sourceName, adUnit,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {

                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    if (callback != null) {
                                        callback.onPreloadFail(adUnitId);
                                        // In preload mode the listener is told first, then the
                                        // failure is logged with defaultIndex, index, someIndex
                                        // and source.
                                        AdManager.getTracker().logAdVirt(10, "max", placement, "INTER", adUnitId, "", "", false, "" + errorCode, errorMsg, revenueFlag, track, defaultIndex, index, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(10, "max", placement, "INTER", adUnitId, "", "", false, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                    }
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    if (callback != null) {
                                        callback.onPreloadStart(adUnitId);
                                        // The start notice precedes the request log, as in the
                                        // other preload paths.
                                        AdManager.getTracker().logAdVirt(0, "max", placement, "INTER", adUnitId, "", "", false, "", revenueFlag, track, defaultIndex, index, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(0, "max", placement, "INTER", adUnitId, "", "", false, "", revenueFlag, track, someIndex, source);
                                    }
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // The level is recomputed from the served adUnitId at revenue
                                    // time, independent of source.
                                    AdManager.getTracker().logAdRev(9, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, revenue, precision,
                                            PreloadMaxInterAdHelper.Companion.getInstance().isInViewSort(adUnitId) ? 2 : 1, someIndex, source);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    if (callback != null) {
                                        // Success reaches the preload listener before logging; the
                                        // log and revenue record run in both modes.
                                        callback.onPreloadSuccess(adUnitId);
                                    }
                                    AdManager.getTracker().logAd(8, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    // Records the load-time revenue estimate with a count of 1.
                                    PreloadMaxInterAdHelper.Companion.getInstance().recordPreRevenue(revenue, 1);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
                                    // Logged with fromCache false; no preload-listener call exists
                                    // for display failures.
                                    AdManager.getTracker().logAd(11, "max", placement, "INTER", adUnitId, adLabel, adType, false, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }

    /**
     * Interstitial play overload with premium labelling and index data, mirroring playRewardedAd.
     * Request and load-failure events go to "AD_PREMIUM_INTER" when highPriority is set or the
     * served unit is in the interstitial view sort.
     */
    public static void playInterstitialAd(Activity act, String maxKey, String placement,
                                          boolean playImmediately, String sourceName, String adUnit,
                                          HashMap<String, Object> extraMap,
                                          String flag, String revenueFlag, boolean highPriority,
                                          int someIndex, MaxAdUtilListener listener) {
        // As in the simpler overload, a blocked config returns before the listener check, with no
        // callback at all.
        if (AdManager.getConfig().isBlockInters()) return;
        if (listener == null) return;

        try {
            // highPriority gives 3; otherwise 2 for a maxKey in the interstitial view sort and 1
            // if not. For example, false with an unsorted key gives 1.
            int source = highPriority ? 3
                    : PreloadMaxInterAdHelper.Companion.getInstance().isInViewSort(maxKey) ? 2 : 1;
            // A null extraMap becomes an empty map; otherwise it is shared with the tracker.
            final HashMap<String, Object> track = (extraMap != null) ? extraMap : new HashMap<>();

            AdSchedulers.INSTANCE.runOnMain(() ->
                    InterstitialMob.getInstance().showAd(act, maxKey, playImmediately, sourceName, adUnit,
                            new MainAdsListener() {
                                @Override
                                public void onUserRewarded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, double rawRevenue) {
                                    AdManager.getTracker().logAd(7, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    listener.earnedReward(flag, 1);
                                    // Reward revenue is saved in PreloadMaxInterAdHelper after the
                                    // listener's earnedReward call.
                                    PreloadMaxInterAdHelper.Companion.getInstance().saveInterRev(revenue, 1, rawRevenue);
                                }

                                @Override
                                public void onAdLoadFailed(boolean fromCache, int errorCode, String adUnitId, String errorMsg) {
                                    // The premium branch uses fixed 1 and 2 in the index slots and
                                    // fromCache false; the normal branch keeps placement and the
                                    // callback's fromCache.
                                    if (highPriority || PreloadMaxInterAdHelper.Companion.getInstance().isInViewSort(adUnitId)) {
                                        AdManager.getTracker().logAdVirt(10, "max", "AD_PREMIUM_INTER", "INTER", adUnitId, "", "", false, "" + errorCode, errorMsg, revenueFlag, track, 1, 2, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(10, "max", placement, "INTER", adUnitId, "", "", fromCache, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                    }
                                    listener.loadErrorWithCode(errorCode, flag);
                                }

                                @Override
                                public void onAdRequested(int code, String adUnitId) {
                                    // Code 0 logs event 0 and any other code logs event 1, under
                                    // the same premium test as the failure path.
                                    int stateVal = (code == 0) ? 0 : 1;
                                    if (highPriority || PreloadMaxInterAdHelper.Companion.getInstance().isInViewSort(adUnitId)) {
                                        AdManager.getTracker().logAdVirt(stateVal, "max", "AD_PREMIUM_INTER", "INTER", adUnitId, "", "", false, "", revenueFlag, track, 1, 2, someIndex, source);
                                    } else {
                                        AdManager.getTracker().logAd(stateVal, "max", placement, "INTER", adUnitId, "", "", false, "", revenueFlag, track, someIndex, source);
                                    }
                                }

                                @Override
                                public void onAdShowCompleted(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId, double revenue) {
                                    MainAdsListener.super.onAdShowCompleted(fromCache, completed, adLabel, adType, adUnitId, revenue);
                                }

                                @Override
                                public void pendingShowCancelled(String adUnitId) {
                                    MainAdsListener.super.pendingShowCancelled(adUnitId);
                                }

                                @Override
                                public void onAdRevenue(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue, String precision, double rawRevenue, String extra) {
                                    // The level is 2 when highPriority is set or the served unit
                                    // is sorted, else 1; it is logged alongside someIndex and
                                    // source.
                                    int k = highPriority || PreloadMaxInterAdHelper.Companion.getInstance().isInViewSort(adUnitId) ? 2 : 1;
                                    AdManager.getTracker().logAdRev(9, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, revenue, precision, k, someIndex, source);
                                    listener.onAdRevenuePaid();
                                    AdManager.getTracker().logMaxAds(adLabel, adUnitId, rawRevenue, extra);
                                    // The interstitial revenue flag is set last, after the
                                    // listener and raw-revenue log.
                                    AdHelper.Companion.getInstance().setInterRevenuePaid(true);
                                }

                                @Override
                                public void onAdDisplayed(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(2, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    listener.onAdOpened();
                                }

                                @Override
                                public void onAdStatus(boolean fromCache, String adLabel, String adType, String adUnitId) {

                                }

                                @Override
                                public void onAdLoaded(boolean fromCache, String adLabel, String adType, String adUnitId, double revenue) {
                                    AdManager.getTracker().logAd(8, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    listener.loadSuccess();
                                    // Load-time revenue is recorded after loadSuccess with a count
                                    // of 1.
                                    PreloadMaxInterAdHelper.Companion.getInstance().recordPreRevenue(revenue, 1);
                                }

                                @Override
                                public void onAdHidden(boolean fromCache, boolean completed, String adLabel, String adType, String adUnitId) {
                                    // Unlike the rewarded path, every hide here logs event code 5
                                    // whether or not completed is true. The flag then goes to
                                    // onAdClose.
                                    AdManager.getTracker().logAd(5, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                    listener.onAdClose(completed, flag);
                                }

                                @Override
                                public void onAdClicked(boolean fromCache, String adLabel, String adType, String adUnitId) {
                                    AdManager.getTracker().logAd(3, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "", revenueFlag, track, someIndex, source);
                                }

                                @Override
                                public void onAdDisplayFailed(boolean fromCache, int errorCode, String adLabel, String adType, String adUnitId, String errorMsg) {
                                    AdManager.getTracker().logAd(11, "max", placement, "INTER", adUnitId, adLabel, adType, fromCache, "" + errorCode, errorMsg, revenueFlag, track, someIndex, source);
                                    // After the failure log, the listener receives only the flag
                                    // through failToShow.
                                    listener.failToShow(flag);
                                }
                            })
            );
        } catch (Exception ignored) {
        }
    }
}
