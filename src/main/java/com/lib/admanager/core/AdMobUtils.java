/*
 * Connects an ad manager to the AdMob app-open, interstitial and rewarded buffers. The cache
 * methods ask a buffer to fill its cache ahead of time. The play methods ask a buffer to show an
 * ad, and the buffer may load one first. Each path turns the AdmobKV priority list into a
 * key-to-values filter map, computes an event load type from the matching preload helper, then
 * passes the buffer call to AdSchedulers.runOnMain. The buffer answers through an anonymous
 * AdMobListener whose callbacks send numbered events to AdManager's tracker, update the preload
 * helpers, stored revenue and AdHelper flags, and forward results to a PreloadAdsListener or
 * MaxAdUtilListener. The load type and filters are fixed before the call is posted, and every
 * callback of that request reuses them.
 */
package com.lib.admanager.core;

import android.app.Activity;

import com.lib.admanager.AdManager;
import com.lib.admanager.model.AdmobKV;
import com.lib.admanager.utils.ListUtils;
import com.lib.admanager.utils.AdSchedulers;
import com.lib.admanager.utils.SpAdmobUtils;
import com.lib.ads.mob.AdMobAppOpenBuffer;
import com.lib.ads.mob.AdMobInterstitialBuffer;
import com.lib.ads.mob.AdMobRewardedBuffer;
import com.lib.ads.utils.AdMobListener;
import com.lib.ads.utils.PreloadAdsListener;

import java.util.HashMap;
import java.util.List;

/**
 * Holds only static methods and no fields. Each call builds its own filter map and listener, and
 * shares state only through the singletons it calls: the buffers, preload helpers, AdHelper,
 * SpAdmobUtils and the tracker.
 */
public class AdMobUtils {

    /**
     * Short form for callers that have no listener. It forwards modeFilter and timeSuggest as 0
     * and a null listener, so every callback of the request takes the logAd branch and the caller
     * is never told about success or failure.
     */
    public static void loadAppOpenCache(final Activity activity, final String tag, final List<AdmobKV> listPriority, final String placement, final int loadType, final HashMap<String, Object> extra) {
        loadAppOpenCache(activity, tag, listPriority, placement, extra, 0, 0, loadType, null);
    }

    /**
     * Asks the app-open buffer to preload an ad for tag, tracking request, failure and success
     * under the given placement with the APPOPEN type.
     */
    public static void loadAppOpenCache(final Activity activity, final String tag, final List<AdmobKV> listPriority, final String placement, final HashMap<String, Object> extra, final int modeFilter, final int timeSuggest, final int loadType, final PreloadAdsListener listener) {
        // Any exception that reaches this try's catch is dropped, with no log and no listener
        // call.
        try {
            // Computed once, before the buffer call: 2 when the app-open preload helper treats tag
            // as a preload ad, otherwise 1. Every tracker event of this request carries this
            // value, even if the helper's answer changes before the callbacks run.
            int eventLoadType = PreloadAppOpenHelper.Companion.getInstance().isPreloadAd(tag) ? 2 : 1;
            // Maps each priority key to its list of values. This map is the filter argument the
            // buffer receives.
            HashMap<String, List<String>> filters = new HashMap<>();

            // An empty list, as ListUtils judges it, leaves the map empty and the buffer gets no
            // filters.
            if (!ListUtils.isEmpty(listPriority)) {
                for (int i = 0; i < listPriority.size(); i++) {
                    // Later entries with the same key overwrite earlier ones. For example
                    // [("a",[x]), ("a",[y])] leaves {"a": [y]}.
                    filters.put(listPriority.get(i).getKey(), listPriority.get(i).getValues());
                }
            }
            // The filter map and load type are built on the calling thread, and only the buffer
            // call goes through runOnMain. The lambda captures filters by reference, so the map
            // must not be changed after this point.
            AdSchedulers.INSTANCE.runOnMain(()-> {
                //Load cache for next, contain Preload
                AdMobAppOpenBuffer.getInstance().preload(activity, tag,
                        filters,
                        loadType, new AdMobListener() {
                            // With a listener, the caller is told first, then events 10 and 17 go
                            // through logAdVirt, which also takes modeFilter and timeSuggest.
                            // Without a listener, logAd receives the same events without those two
                            // values.
                            @Override
                            public void onAdLoadFailed(boolean isPreload, int errorCode, String adUnitID, String unitId) {
                                if (listener != null) {
                                    listener.onPreloadFail(adUnitID);
                                    // On this branch a null extra is replaced by a fresh empty
                                    // map. The first event carries the buffer's isPreload and the
                                    // second always carries false.
                                    AdManager.getTracker().logAdVirt(10, "admob", placement, "APPOPEN", adUnitID, "", "", isPreload, errorCode + "", unitId, "", extra == null ? new HashMap<>() : extra, modeFilter, timeSuggest, 0, eventLoadType);
                                    AdManager.getTracker().logAdVirt(17, "admob", placement, "APPOPEN", adUnitID, "", "", false, errorCode + "", unitId, "", extra == null ? new HashMap<>() : extra, modeFilter, timeSuggest, 0, eventLoadType);
                                } else {
                                    // The logAd branch passes extra exactly as received, null
                                    // included.
                                    AdManager.getTracker().logAd(10, "admob", placement, "APPOPEN", adUnitID, "", "", isPreload, errorCode + "", unitId, "", extra, 0, eventLoadType);
                                    AdManager.getTracker().logAd(17, "admob", placement, "APPOPEN", adUnitID, "", "", false, errorCode + "", unitId, "", extra, 0, eventLoadType);
                                }
                            }

                            // The buffer reports a request, here used as the start of a preload.
                            @Override
                            public void onAdRequest(int errorCode, String charSequence) {
                                // errorCode only selects the event code: 0 stays 0 and any other
                                // value becomes 1, so a request reported with code 3 is logged as
                                // event 1.
                                int source = errorCode == 0 ? 0 : 1;
                                if (listener != null) {
                                    // The caller learns of the start before the event is logged,
                                    // and charSequence is the identifier passed to both.
                                    listener.onPreloadStart(charSequence);
                                    AdManager.getTracker().logAdVirt(source, "admob", placement, "APPOPEN", charSequence, "", "", false, "", "", extra == null ? new HashMap<>() : extra, modeFilter, timeSuggest, 0, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(source, "admob", placement, "APPOPEN", charSequence, "", "", false, "", "", extra, 0, eventLoadType);
                                }
                            }

                            // Hiding needs no handling while only caching.
                            @Override
                            public void onAdHidden(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            // Tracking here always uses logAd, whether or not a listener exists.
                            @Override
                            public void onAdLoaded(boolean isPreload, String tag, String network, String adUnitID, long idRequest) {
                                // Event 8 carries the loaded tag, network and unit, while the
                                // following event 17 carries blanks for network and unit and false
                                // for isPreload.
                                AdManager.getTracker().logAd(8, "admob", placement, "APPOPEN", tag, network, adUnitID, isPreload, "", "", extra, 0, eventLoadType);
                                AdManager.getTracker().logAd(17, "admob", placement, "APPOPEN", tag, "", "", false, "", "", extra, 0, eventLoadType);
                                // The preload helper learns idRequest before the listener is told,
                                // so the helper is updated even when the caller passed no
                                // listener.
                                PreloadAppOpenHelper.Companion.getInstance().onAdLoaded(idRequest);
                                if (listener != null) {
                                    listener.onPreloadSuccess(tag);
                                }
                            }
                        });
            });
        } catch (Exception e) {
        }
    }

    /**
     * Asks the interstitial buffer to load an ad for tag ahead of showing. iapKey and id are
     * passed through to every tracker event of the request.
     */
    public static void loadCacheInterstitialAd(final Activity activity, final String tag, final List<AdmobKV> listPriority, final String placement, final int loadType, String alertFloor, String adjCreativeId, final HashMap<String, Object> extras, final String iapKey, final int modeFilter, final int timeSuggest, final int id, final PreloadAdsListener listener) {
        // Any exception that reaches this try's catch is dropped, with no log and no listener
        // call.
        try {
            // Same 2-or-1 choice as the app-open cache, but made by the interstitial preload
            // helper.
            int eventLoadType = PreloadMaxInterAdHelper.Companion.getInstance().isPreloadAd(tag) ? 2 : 1;
            HashMap<String, List<String>> filters = new HashMap<>();
            // Same flattening as in loadAppOpenCache: an empty list gives an empty map, and a
            // repeated key keeps its last values.
            if (!ListUtils.isEmpty(listPriority)) {
                for (int i = 0; i < listPriority.size(); i++) {
                    filters.put(listPriority.get(i).getKey(), listPriority.get(i).getValues());
                }
            }
            // Only the buffer's loadAd call runs through runOnMain; the lambda captures filters
            // and eventLoadType.
            AdSchedulers.INSTANCE.runOnMain(() -> {
                AdMobInterstitialBuffer.getInstance().loadAd(activity, tag, loadType, filters,
                        new AdMobListener() {
                            // Click, close, impression, show and hide are left empty while
                            // caching. Those events are tracked by playInterstitialAd's own
                            // listener when the ad is shown.
                            @Override
                            public void onAdClicked(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            @Override
                            public void onAdClosed(boolean isPreload, boolean isRewarded, String network, String adUnitID, String unitId) {
                            }

                            @Override
                            public void onAdImpression(boolean isPreload, String network, String adUnitID, String unitId, double revenue, double currency) {
                            }

                            // A show failure can still arrive during a load. It is logged as event
                            // 11 with isPreload forced to false, and the listener is not called.
                            @Override
                            public void onAdShowFailed(boolean isPreload, int errorCode, String tag, String network, String adUnitID, String unitId) {
                                AdManager.getTracker().logAd(11, "admob", placement, "INTER", tag, network, adUnitID, false, errorCode + "", unitId, iapKey, extras, id, eventLoadType);
                            }

                            // Same split as the app-open cache path, except both events pass
                            // isPreload as false. extras reaches logAdVirt unchanged, null
                            // included.
                            @Override
                            public void onAdLoadFailed(boolean isPreload, int errorCode, String adUnitID, String unitId) {
                                if (listener != null) {
                                    listener.onPreloadFail(adUnitID);
                                    AdManager.getTracker().logAdVirt(10, "admob", placement, "INTER", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, modeFilter, timeSuggest, id, eventLoadType);
                                    AdManager.getTracker().logAdVirt(17, "admob", placement, "INTER", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, modeFilter, timeSuggest, id, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(10, "admob", placement, "INTER", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, id, eventLoadType);
                                    AdManager.getTracker().logAd(17, "admob", placement, "INTER", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, id, eventLoadType);
                                }
                            }

                            // Unlike the app-open cache path, the event code here is always 0,
                            // whatever errorCode holds.
                            @Override
                            public void onAdRequest(int errorCode, String charSequence) {
                                if (listener != null) {
                                    listener.onPreloadStart(charSequence);
                                    AdManager.getTracker().logAdVirt(0, "admob", placement, "INTER", charSequence, "", "", false, "", iapKey, extras, modeFilter, timeSuggest, id, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(0, "admob", placement, "INTER", charSequence, "", "", false, "", iapKey, extras, id, eventLoadType);
                                }
                            }

                            @Override
                            public void onAdShowed(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            // The logged value is idRequest divided by 1000, so 2500 gives 2.5.
                            // The 2-or-1 flag is checked against network, not tag, so it can
                            // differ from eventLoadType.
                            @Override
                            public void onAdPaid(boolean isPreload, String network, long idRequest, String versionSDK, String versionName, int errorCode) {
                                AdManager.getTracker().logAdRev(9, "admob", placement, "INTER", network, versionSDK, versionName, isPreload, "", iapKey, extras, (double) idRequest / 1000d, "", PreloadMaxInterAdHelper.Companion.getInstance().isPreloadAd(network) ? 2 : 1, id, eventLoadType);
                            }

                            @Override
                            public void onAdHidden(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            // The listener is told of success before anything is tracked. Event 17
                            // here repeats tag, network and unit instead of blanks.
                            @Override
                            public void onAdLoaded(boolean isPreload, String tag, String network, String adUnitID, long idRequest) {
                                if (listener != null) {
                                    listener.onPreloadSuccess(tag);
                                }
                                AdManager.getTracker().logAd(8, "admob", placement, "INTER", tag, network, adUnitID, isPreload, "", iapKey, extras, id, eventLoadType);
                                // The interstitial preload helper receives idRequest between
                                // events 8 and 17.
                                PreloadMaxInterAdHelper.Companion.getInstance().onAdLoaded(idRequest);
                                AdManager.getTracker().logAd(17, "admob", placement, "INTER", tag, network, adUnitID, isPreload, "", iapKey, extras, id, eventLoadType);
                            }

                        });
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Rewarded version of loadCacheInterstitialAd. It uses the rewarded buffer, the REWARD type,
     * and the rewarded preload helper to choose eventLoadType.
     */
    public static void loadCacheRewardedAd(final Activity activity, final String tag, final List<AdmobKV> listPriority, final String placement, final int loadType, String alertFloor, String adjCreativeId, final HashMap<String, Object> extras, final String iapKey, final int modeFilter, final int timeSuggest, final int id, final PreloadAdsListener listener) {
        // Any exception that reaches this try's catch is dropped, with no log and no listener
        // call.
        try {
            int eventLoadType = PreloadMaxRewardAdHelper.Companion.getInstance().isPreloadAd(tag) ? 2 : 1;
            HashMap<String, List<String>> filters = new HashMap<>();
            // An empty list gives an empty map, and a repeated key keeps the values of its last
            // entry.
            if (!ListUtils.isEmpty(listPriority)) {
                for (int i = 0; i < listPriority.size(); i++) {
                    filters.put(listPriority.get(i).getKey(), listPriority.get(i).getValues());
                }
            }
            AdSchedulers.INSTANCE.runOnMain(() -> {
                AdMobRewardedBuffer.getInstance().loadAd(activity, tag, loadType, filters,
                        new AdMobListener() {
                            // Display callbacks are left empty while caching; playRewardedAd's
                            // listener tracks them when the ad is shown.
                            @Override
                            public void onAdClicked(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            @Override
                            public void onAdClosed(boolean isPreload, boolean isRewarded, String network, String adUnitID, String unitId) {
                            }

                            @Override
                            public void onAdImpression(boolean isPreload, String network, String adUnitID, String unitId, double revenue, double currency) {
                            }

                            // A show failure here is logged as event 11 with isPreload false, and
                            // the listener is not called.
                            @Override
                            public void onAdShowFailed(boolean isPreload, int errorCode, String tag, String network, String adUnitID, String unitId) {
                                AdManager.getTracker().logAd(11, "admob", placement, "REWARD", tag, network, adUnitID, false, errorCode + "", unitId, iapKey, extras, id, eventLoadType);
                            }

                            // With a listener, the caller is told first and the events carry
                            // modeFilter and timeSuggest through logAdVirt. Without one, logAd is
                            // used. Both branches pass isPreload as false.
                            @Override
                            public void onAdLoadFailed(boolean isPreload, int errorCode, String adUnitID, String unitId) {
                                if (listener != null) {
                                    listener.onPreloadFail(adUnitID);
                                    AdManager.getTracker().logAdVirt(10, "admob", placement, "REWARD", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, modeFilter, timeSuggest, id, eventLoadType);
                                    AdManager.getTracker().logAdVirt(17, "admob", placement, "REWARD", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, modeFilter, timeSuggest, id, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(10, "admob", placement, "REWARD", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, id, eventLoadType);
                                    AdManager.getTracker().logAd(17, "admob", placement, "REWARD", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, id, eventLoadType);
                                }
                            }

                            // The event code is always 0 for rewarded cache requests, whatever
                            // errorCode holds.
                            @Override
                            public void onAdRequest(int errorCode, String charSequence) {
                                if (listener != null) {
                                    listener.onPreloadStart(charSequence);
                                    AdManager.getTracker().logAdVirt(0, "admob", placement, "REWARD", charSequence, "", "", false, "", iapKey, extras, modeFilter, timeSuggest, id, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(0, "admob", placement, "REWARD", charSequence, "", "", false, "", iapKey, extras, id, eventLoadType);
                                }
                            }

                            @Override
                            public void onAdShowed(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            // Revenue is logged as idRequest / 1000, for example 750 gives 0.75.
                            // The 2-or-1 flag asks the rewarded helper about network, not tag.
                            @Override
                            public void onAdPaid(boolean isPreload, String network, long idRequest, String versionSDK, String versionName, int errorCode) {
                                AdManager.getTracker().logAdRev(9, "admob", placement, "REWARD", network, versionSDK, versionName, isPreload, "", iapKey, extras, (double) idRequest / 1000d, "", PreloadMaxRewardAdHelper.Companion.getInstance().isPreloadAd(network) ? 2 : 1, id, eventLoadType);
                            }

                            @Override
                            public void onAdHidden(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            // The listener is told first, then event 8 is logged. After that the
                            // rewarded preload helper receives idRequest through reportRevenue,
                            // and event 17 is logged last.
                            @Override
                            public void onAdLoaded(boolean isPreload, String tag, String network, String adUnitID, long idRequest) {
                                if (listener != null) {
                                    listener.onPreloadSuccess(tag);
                                }
                                AdManager.getTracker().logAd(8, "admob", placement, "REWARD", tag, network, adUnitID, isPreload, "", iapKey, extras, id, eventLoadType);
                                PreloadMaxRewardAdHelper.Companion.getInstance().reportRevenue(idRequest);
                                AdManager.getTracker().logAd(17, "admob", placement, "REWARD", tag, network, adUnitID, isPreload, "", iapKey, extras, id, eventLoadType);
                            }

                        });
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Shows an app-open ad for tag through the buffer, which may load one if none is cached. With
     * a null listener the method returns at once without loading or showing anything, so every
     * callback below can use listener without a null check.
     */
    public static void playAppOpenAd(final Activity activity, final String tag, final List<AdmobKV> listPriority, final int loadType, final String placement, String alertFloor, String adjCreativeId, final HashMap<String, Object> extras, final String iapKey, final boolean forceShow, final MaxAdUtilListener listener) {
        if (listener == null) {
            return;
        }

        // Any exception that reaches this try's catch is dropped, and the listener receives no
        // callback.
        try {
            // forceShow takes precedence over the helper. True gives 3; otherwise a preload tag
            // gives 2 and any other tag gives 1. The load callbacks below compare against 1, so
            // both 2 and 3 send load and request events under the AD_PREMIUM_APP_OPEN placement.
            int eventLoadType = forceShow ? 3 : (PreloadAppOpenHelper.Companion.getInstance().isPreloadAd(tag) ? 2 : 1);
            HashMap<String, List<String>> filters = new HashMap<>();

            // Filters are built only when the buffer has no ad available for tag. With an ad
            // ready, an empty map goes to showAd. A null list is skipped, and an empty list simply
            // adds nothing.
            if (listPriority != null && !AdMobAppOpenBuffer.getInstance().isAdAvailable(tag)) {
                for (int i = 0; i < listPriority.size(); i++) {
                    filters.put(listPriority.get(i).getKey(), listPriority.get(i).getValues());
                }
            }
            AdSchedulers.INSTANCE.runOnMain(()-> {
                // The listener is created inside the lambda, so it captures eventLoadType,
                // placement, extras and iapKey as they were when the method was called.
                AdMobAppOpenBuffer.getInstance().showAd(activity, tag, filters, loadType, new AdMobListener() {
                    // A click is logged as event 2 and reported to the caller as onAdOpened.
                    @Override
                    public void onAdClicked(boolean isPreload, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(2, "admob", placement, "APPOPEN", network, adUnitID, unitId, isPreload, "", "", extras, 0, eventLoadType);
                        listener.onAdOpened();
                    }

                    // Impressions are only tracked; the caller is not notified.
                    @Override
                    public void onAdImpression(boolean isPreload, String network, String adUnitID, String unitId, double revenue, double currency) {
                        AdManager.getTracker().logAd(7, "admob", placement, "APPOPEN", network, adUnitID, unitId, isPreload, "", "", extras, 0, eventLoadType);
                    }


                    // Showing is tracked as event 3 with no listener call, so the caller's first
                    // callback during display is a click, close or failure.
                    @Override
                    public void onAdShowed(boolean isPreload, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(3, "admob", placement, "APPOPEN", network, adUnitID, unitId, isPreload, "", "", extras, 0, eventLoadType);
                    }

                    // On a show failure, and in the close and load-failure callbacks, iapKey is
                    // the string handed back to the listener.
                    @Override
                    public void onAdShowFailed(boolean isPreload, int errorCode, String tag, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(11, "admob", placement, "APPOPEN", tag, network, adUnitID, isPreload, errorCode + "", unitId, "", extras, 0, eventLoadType);
                        listener.failToShow(iapKey);
                    }

                    // The buffer's isRewarded is passed on, but this path logs event 5 for either
                    // value.
                    @Override
                    public void onAdClosed(boolean isPreload, boolean isRewarded, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(5, "admob", placement, "APPOPEN", network, adUnitID, unitId, isPreload, "", "", extras, 0, eventLoadType);
                        listener.onAdClose(isRewarded, iapKey);
                    }

                    // A load failure logs events 10 and 17, then always calls loadErrorWithCode
                    // with the buffer's errorCode.
                    @Override
                    public void onAdLoadFailed(boolean isPreload, int errorCode, String adUnitID, String unitId) {
                        // The caller's placement is used only when eventLoadType is 1. Forced or
                        // preload requests are filed under AD_PREMIUM_APP_OPEN.
                        if (eventLoadType == 1) {
                            AdManager.getTracker().logAd(10, "admob", placement, "APPOPEN", adUnitID, "", "", isPreload, errorCode + "", unitId, "", extras, 0, eventLoadType);
                            AdManager.getTracker().logAd(17, "admob", placement, "APPOPEN", adUnitID, "", "", false, errorCode + "", unitId, "", extras, 0, eventLoadType);
                        } else {
                            AdManager.getTracker().logAd(10, "admob", "AD_PREMIUM_APP_OPEN", "APPOPEN", adUnitID, "", "", isPreload, errorCode + "", unitId, "", extras, 0, eventLoadType);
                            AdManager.getTracker().logAd(17, "admob", "AD_PREMIUM_APP_OPEN", "APPOPEN", adUnitID, "", "", false, errorCode + "", unitId, "", extras, 0, eventLoadType);
                        }
                        listener.loadErrorWithCode(errorCode, iapKey);
                    }

                    @Override
                    public void onAdRequest(int errorCode, String charSequence) {
                        // Any non-zero errorCode is logged as event 1 and 0 as event 0. The
                        // placement is chosen by the same eventLoadType test as the load
                        // callbacks.
                        int source = errorCode == 0 ? 0 : 1;
                        if (eventLoadType == 1) {
                            AdManager.getTracker().logAd(source, "admob", placement, "APPOPEN", charSequence, "", "", false, "", "", extras, 0, eventLoadType);
                        } else {
                            AdManager.getTracker().logAd(source, "admob", "AD_PREMIUM_APP_OPEN", "APPOPEN", charSequence, "", "", false, "", "", extras, 0, eventLoadType);
                        }
                    }

                    // Order of effects: the raw value is stored through SpAdmobUtils, then logged
                    // divided by 1000 (1500 gives 1.5), then recorded with the preload helper.
                    // After that, AdHelper's app-open revenue flag is set, the caller is told, and
                    // the value is finally reported through logAdmobAds.
                    @Override
                    public void onAdPaid(boolean isPreload, String network, long idRequest, String versionSDK, String versionName, int errorCode) {
                        SpAdmobUtils.getInstance().saveAppOpenRevenue(network, idRequest);
                        // This revenue event keeps the caller's placement whatever eventLoadType
                        // is. Its 2-or-1 flag asks the helper about network rather than tag.
                        AdManager.getTracker().logAdRev(9, "admob", placement, "APPOPEN", network, versionSDK, versionName, isPreload, "", "", extras, (double) idRequest / 1000d, "",
                                PreloadAppOpenHelper.Companion.getInstance().isPreloadAd(network) ? 2 : 1, 0, eventLoadType);
                        PreloadAppOpenHelper.Companion.getInstance().saveAppOpenRev((double) idRequest / 1000d, 2, idRequest);
                        AdHelper.Companion.getInstance().setAppOpenRevenuePaid(true);
                        listener.onAdRevenuePaid();
                        AdManager.getTracker().logAdmobAds("appopen", errorCode, versionSDK, network, idRequest);
                    }

                    // The loaded tag is logged with network and unit as event 8. Event 17 follows
                    // with blanks and false, under the placement chosen from eventLoadType.
                    @Override
                    public void onAdLoaded(boolean isPreload, String tag, String network, String adUnitID, long idRequest) {
                        if (eventLoadType == 1) {
                            AdManager.getTracker().logAd(8, "admob", placement, "APPOPEN", tag, network, adUnitID, isPreload, "", "", extras, 0, eventLoadType);
                            AdManager.getTracker().logAd(17, "admob", placement, "APPOPEN", tag, "", "", false, "", "", extras, 0, eventLoadType);
                        } else {
                            AdManager.getTracker().logAd(8, "admob", "AD_PREMIUM_APP_OPEN", "APPOPEN", tag, network, adUnitID, isPreload, "", "", extras, 0, eventLoadType);
                            AdManager.getTracker().logAd(17, "admob", "AD_PREMIUM_APP_OPEN", "APPOPEN", tag, "", "", false, "", "", extras, 0, eventLoadType);
                        }
                        // The preload helper learns idRequest before loadSuccess reaches the
                        // caller, so code reacting to loadSuccess sees the helper already updated.
                        PreloadAppOpenHelper.Companion.getInstance().onAdLoaded(idRequest);
                        listener.loadSuccess();
                    }
                });
            });
        } catch (Exception e) {
        }
    }

    /**
     * Shows an interstitial for tag. lvl is the string given back to the listener, while iapKey
     * and modeFilter only go to the tracker. A null listener ends the call with nothing loaded or
     * shown.
     */
    public static void playInterstitialAd(final Activity activity, final String tag, final List<AdmobKV> listPriority, final String placement, final int loadType, String alertFloor, String adjCreativeId, final HashMap<String, Object> extras, final String iapKey, final String lvl, final boolean forceShow, final int modeFilter, final MaxAdUtilListener listener) {
        if (listener == null) {
            return;
        }

        // Any exception that reaches this try's catch is dropped, and the listener receives no
        // callback.
        try {
            // Same rule as the ternary in playAppOpenAd: forceShow gives 3, a preload tag gives 2,
            // and anything else gives 1.
            int eventLoadType;
            if (forceShow) {
                eventLoadType = 3;
            } else if (PreloadMaxInterAdHelper.Companion.getInstance().isPreloadAd(tag)) {
                eventLoadType = 2;
            } else {
                eventLoadType = 1;
            }
            HashMap<String, List<String>> filters = new HashMap<>();
            // Filters are passed only when the interstitial buffer reports no ready ad for tag. A
            // ready ad is shown with an empty map.
            if (listPriority != null && !AdMobInterstitialBuffer.getInstance().isAdReady(tag)) {
                for (int i = 0; i < listPriority.size(); i++) {
                    filters.put(listPriority.get(i).getKey(), listPriority.get(i).getValues());
                }
            }

            // Only showAd runs through runOnMain; the caller receives its results through the
            // listener.
            AdSchedulers.INSTANCE.runOnMain(() -> {
                AdMobInterstitialBuffer.getInstance().showAd(activity, tag, loadType, filters, new AdMobListener() {
                    // A click is logged as event 2 and passed to the caller as onAdOpened.
                    @Override
                    public void onAdClicked(boolean isPreload, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(2, "admob", placement, "INTER", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                        listener.onAdOpened();
                    }

                    @Override
                    public void onAdImpression(boolean isPreload, String network, String adUnitID, String unitId, double revenue, double currency) {
                        AdManager.getTracker().logAd(7, "admob", placement, "INTER", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                        PreloadMaxInterAdHelper.Companion.getInstance().saveInterRev(revenue, 2, currency);
                        listener.earnedReward(lvl, 2);
                    }

                    // Showing is tracked as event 3 only.
                    @Override
                    public void onAdShowed(boolean isPreload, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(3, "admob", placement, "INTER", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                    }

                    // A show failure is logged as event 11 and reported to the caller as
                    // failToShow(lvl).
                    @Override
                    public void onAdShowFailed(boolean isPreload, int errorCode, String tag, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(11, "admob", placement, "INTER", tag, network, adUnitID, isPreload, errorCode + "", unitId, iapKey, extras, modeFilter, eventLoadType);
                        listener.failToShow(lvl);
                    }

                    // Interstitial closes always log event 5. The buffer's isRewarded still goes
                    // to the caller.
                    @Override
                    public void onAdClosed(boolean isPreload, boolean isRewarded, String network, String adUnitID, String unitId) {
                        AdManager.getTracker().logAd(5, "admob", placement, "INTER", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                        listener.onAdClose(isRewarded, lvl);
                    }

                    // The premium branch is chosen per callback: forceShow, or the helper treating
                    // adUnitID (not tag) as a preload ad. That branch logs to AD_PREMIUM_INTER
                    // through logAdVirt with the fixed values 1 and 2 and isPreload false.
                    // Otherwise logAd uses the caller's placement and the buffer's isPreload.
                    // loadErrorWithCode follows in both cases.
                    @Override
                    public void onAdLoadFailed(boolean isPreload, int errorCode, String adUnitID, String unitId) {
                        if (forceShow || PreloadMaxInterAdHelper.Companion.getInstance().isPreloadAd(adUnitID)) {
                            AdManager.getTracker().logAdVirt(10, "admob", "AD_PREMIUM_INTER", "INTER", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, 1, 2, modeFilter, eventLoadType);
                            AdManager.getTracker().logAdVirt(17, "admob", "AD_PREMIUM_INTER", "INTER", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, 1, 2, modeFilter, eventLoadType);
                        } else {
                            AdManager.getTracker().logAd(10, "admob", placement, "INTER", adUnitID, "", "", isPreload, errorCode + "", unitId, iapKey, extras, modeFilter, eventLoadType);
                            AdManager.getTracker().logAd(17, "admob", placement, "INTER", adUnitID, "", "", isPreload, errorCode + "", unitId, iapKey, extras, modeFilter, eventLoadType);
                        }
                        listener.loadErrorWithCode(errorCode, lvl);
                    }

                    // Uses the same premium test as a load failure, keyed by charSequence. An
                    // errorCode of 0 gives event 0 and any other value gives event 1.
                    @Override
                    public void onAdRequest(int errorCode, String charSequence) {
                        int source = errorCode == 0 ? 0 : 1;
                        if (forceShow || PreloadMaxInterAdHelper.Companion.getInstance().isPreloadAd(charSequence)) {
                            AdManager.getTracker().logAdVirt(source, "admob", "AD_PREMIUM_INTER", "INTER", charSequence, "", "", false, "", iapKey, extras, 1, 2, modeFilter, eventLoadType);
                        } else {
                            AdManager.getTracker().logAd(source, "admob", placement, "INTER", charSequence, "", "", false, "", iapKey, extras, modeFilter, eventLoadType);
                        }
                    }

                    // The raw value is stored first through SpAdmobUtils, and every other effect
                    // follows.
                    @Override
                    public void onAdPaid(boolean isPreload, String network, long idRequest, String versionSDK, String versionName, int errorCode) {
                        SpAdmobUtils.getInstance().saveInterRevenue(network, idRequest);
                        // Keyed by network. For example, with forceShow false and a network the
                        // helper does not treat as preload, the flag is 1.
                        boolean isPremium = forceShow || PreloadMaxInterAdHelper.Companion.getInstance().isPreloadAd(network);
                        AdManager.getTracker().logAdRev(9, "admob", placement, "INTER", network, versionSDK, versionName, isPreload, "", iapKey, extras, (double) idRequest / 1000d, "", isPremium ? 2 : 1, modeFilter, eventLoadType);
                        // Here the caller is told before logAdmobAds, and the AdHelper
                        // interstitial flag is set last, after the listener call.
                        listener.onAdRevenuePaid();
                        AdManager.getTracker().logAdmobAds("inter", errorCode, versionSDK, network, idRequest);
                        AdHelper.Companion.getInstance().setInterRevenuePaid(true);
                    }

                    @Override
                    public void onAdHidden(boolean isPreload, String network, String adUnitID, String unitId) {
                    }

                    // Event 8 is logged, the helper receives idRequest, loadSuccess reaches the
                    // caller, and event 17 is logged only after the caller's callback returns.
                    @Override
                    public void onAdLoaded(boolean isPreload, String tag, String network, String adUnitID, long idRequest) {
                        AdManager.getTracker().logAd(8, "admob", placement, "INTER", tag, network, adUnitID, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                        PreloadMaxInterAdHelper.Companion.getInstance().onAdLoaded(idRequest);
                        listener.loadSuccess();
                        AdManager.getTracker().logAd(17, "admob", placement, "INTER", tag, network, adUnitID, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                    }
                });
            });
        } catch (Exception unused) {
        }
    }

    /**
     * Rewarded version of playInterstitialAd. It uses the rewarded buffer, the REWARD type, the
     * rewarded preload helper and the AD_PREMIUM_REWARD placement. A null listener ends the call
     * at once.
     */
    public static void playRewardedAd(final Activity activity, final String tag, final List<AdmobKV> listPriority, final String placement, final int loadType, String alertFloor, String adjCreativeId, final HashMap<String, Object> extras, final String iapKey, final String lvl, final boolean forceShow, final int modeFilter, final MaxAdUtilListener listener) {
        if (listener == null) {
            return;
        }

        // Any exception that reaches this try's catch is dropped, and the listener receives no
        // callback.
        try {
            // forceShow gives 3, a tag the rewarded helper treats as preload gives 2, and any
            // other tag gives 1.
            int eventLoadType = forceShow ? 3 : (PreloadMaxRewardAdHelper.Companion.getInstance().isPreloadAd(tag) ? 2 : 1);
            HashMap<String, List<String>> filters = new HashMap<>();

            // Filters are built only when the rewarded buffer has no ready ad for tag. A null list
            // is skipped.
            if (listPriority != null && !AdMobRewardedBuffer.getInstance().isAdReady(tag)) {
                for (int i = 0; i < listPriority.size(); i++) {
                    filters.put(listPriority.get(i).getKey(), listPriority.get(i).getValues());
                }
            }

            AdSchedulers.INSTANCE.runOnMain(()-> {
                AdMobRewardedBuffer.getInstance().showAd(activity, tag, loadType, filters,
                        new AdMobListener() {
                            // A click logs event 2 and tells the caller onAdOpened.
                            @Override
                            public void onAdClicked(boolean isPreload, String network, String adUnitID, String unitId) {
                                AdManager.getTracker().logAd(2, "admob", placement, "REWARD", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                                listener.onAdOpened();
                            }

                            @Override
                            public void onAdClosed(boolean isPreload, boolean isRewarded, String network, String adUnitID, String unitId) {
                                // The event code depends on isRewarded: false logs event 4 and
                                // true logs event 5. Either way the caller gets isRewarded
                                // together with lvl.
                                if (!isRewarded) {
                                    AdManager.getTracker().logAd(4, "admob", placement, "REWARD", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(5, "admob", placement, "REWARD", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                                }
                                listener.onAdClose(isRewarded, lvl);
                            }

                            // The reward callback is tied to each impression, not to isRewarded
                            // from onAdClosed. Revenue and currency are saved with the rewarded
                            // helper before earnedReward(lvl, 2).
                            @Override
                            public void onAdImpression(boolean isPreload, String network, String adUnitID, String unitId, double revenue, double currency) {
                                AdManager.getTracker().logAd(7, "admob", placement, "REWARD", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                                PreloadMaxRewardAdHelper.Companion.getInstance().saveRewardRev(revenue, 2, currency);
                                listener.earnedReward(lvl, 2);
                            }

                            @Override
                            public void onAdShowed(boolean isPreload, String network, String adUnitID, String unitId) {
                                AdManager.getTracker().logAd(3, "admob", placement, "REWARD", network, adUnitID, unitId, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                            }

                            // Logged as event 11, then reported as failToShow(lvl).
                            @Override
                            public void onAdShowFailed(boolean isPreload, int errorCode, String tag, String network, String adUnitID, String unitId) {
                                AdManager.getTracker().logAd(11, "admob", placement, "REWARD", tag, network, adUnitID, isPreload, errorCode + "", unitId, iapKey, extras, modeFilter, eventLoadType);
                                listener.failToShow(lvl);
                            }

                            // The premium test uses forceShow or adUnitID. Premium failures go to
                            // AD_PREMIUM_REWARD through logAdVirt with fixed values 1 and 2. The
                            // caller then always receives loadErrorWithCode.
                            @Override
                            public void onAdLoadFailed(boolean isPreload, int errorCode, String adUnitID, String unitId) {
                                if (forceShow || PreloadMaxRewardAdHelper.Companion.getInstance().isPreloadAd(adUnitID)) {
                                    AdManager.getTracker().logAdVirt(10, "admob", "AD_PREMIUM_REWARD", "REWARD", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, 1, 2, modeFilter, eventLoadType);
                                    AdManager.getTracker().logAdVirt(17, "admob", "AD_PREMIUM_REWARD", "REWARD", adUnitID, "", "", false, errorCode + "", unitId, iapKey, extras, 1, 2, modeFilter, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(10, "admob", placement, "REWARD", adUnitID, "", "", isPreload, errorCode + "", unitId, iapKey, extras, modeFilter, eventLoadType);
                                    AdManager.getTracker().logAd(17, "admob", placement, "REWARD", adUnitID, "", "", isPreload, errorCode + "", unitId, iapKey, extras, modeFilter, eventLoadType);
                                }
                                listener.loadErrorWithCode(errorCode, lvl);
                            }

                            // Any non-zero errorCode becomes event 1. Premium status is judged
                            // from charSequence here, so it can differ from eventLoadType.
                            @Override
                            public void onAdRequest(int errorCode, String charSequence) {
                                int source = errorCode == 0 ? 0 : 1;
                                if (forceShow || PreloadMaxRewardAdHelper.Companion.getInstance().isPreloadAd(charSequence)) {
                                    AdManager.getTracker().logAdVirt(source, "admob", "AD_PREMIUM_REWARD", "REWARD", charSequence, "", "", false, "", iapKey, extras, 1, 2, modeFilter, eventLoadType);
                                } else {
                                    AdManager.getTracker().logAd(source, "admob", placement, "REWARD", charSequence, "", "", false, "", iapKey, extras, modeFilter, eventLoadType);
                                }
                            }

                            // Store, log, notify, report, then flag: the raw value is stored
                            // through SpAdmobUtils, logged divided by 1000 (3000 gives 3.0),
                            // passed to the caller, reported through logAdmobAds, and last
                            // AdHelper's rewarded flag is set.
                            @Override
                            public void onAdPaid(boolean isPreload, String network, long idRequest, String versionSDK, String versionName, int errorCode) {
                                SpAdmobUtils.getInstance().saveRewardRevenue(network, idRequest);
                                boolean isPremium = forceShow || PreloadMaxRewardAdHelper.Companion.getInstance().isPreloadAd(network);
                                AdManager.getTracker().logAdRev(9, "admob", placement, "REWARD", network, versionSDK, versionName, isPreload, "", iapKey, extras, (double) idRequest / 1000d, "", isPremium ? 2 : 1, modeFilter, eventLoadType);
                                listener.onAdRevenuePaid();
                                AdManager.getTracker().logAdmobAds("rewarded", errorCode, versionSDK, network, idRequest);
                                AdHelper.Companion.getInstance().setRewardRevenuePaid(true);
                            }

                            @Override
                            public void onAdHidden(boolean isPreload, String network, String adUnitID, String unitId) {
                            }

                            // After event 8 the rewarded helper receives idRequest through
                            // reportRevenue. The caller then gets loadSuccess, and event 17 is
                            // logged last.
                            @Override
                            public void onAdLoaded(boolean isPreload, String tag, String network, String adUnitID, long idRequest) {
                                AdManager.getTracker().logAd(8, "admob", placement, "REWARD", tag, network, adUnitID, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                                PreloadMaxRewardAdHelper.Companion.getInstance().reportRevenue(idRequest);
                                listener.loadSuccess();
                                AdManager.getTracker().logAd(17, "admob", placement, "REWARD", tag, network, adUnitID, isPreload, "", iapKey, extras, modeFilter, eventLoadType);
                            }
                        });
            });
        } catch (Exception unused) {
        }
    }
}
