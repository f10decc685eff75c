/*
 * Loads, caches and shows AppLovin MAX rewarded ads, keyed by ad unit ID, and forwards each SDK
 * callback to the MainAdsListener registered for that unit. playAdVideo and loadAdCache store the
 * activity, scene values and listener first. If MaxApi is not initialized yet, loading waits for
 * its init callback and then goes through loadAd. Otherwise createAd builds an ad with revenue and
 * event listeners, loadAd starts the request, and startLoading marks the unit as loading.
 * onAdLoaded either shows the ad at once or stores it in rewardedAds, and onAdHidden clears the
 * shown flag and may load the next ad. The fields cached, rewarded, placement, customData and
 * autoReload hold one value each for the whole class, so the latest request overwrites them for
 * every unit.
 */
package com.lib.ads.core;

import android.app.Activity;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.lib.ads.mob.AdMobInterstitialBuffer;
import com.lib.ads.mob.AdMobRewardedBuffer;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.AdMobAdSourceFormatter;
import com.lib.ads.utils.MainAdsListener;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 激励视频广告加载统一入口。
 * <p>
 * 该类负责激励广告创建、缓存和播放流程。外部通过 `RewardedMob.getInstance()` 访问。
 */
public class RewardedMob {
    /**
     * Created lazily by getInstance; every caller shares this object and its per-unit maps.
     */
    public static RewardedMob instance;

    /** 激励广告对象缓存。 <p> adUnitId -> MaxRewardedAd */
    public static Map<String, MaxRewardedAd> rewardedAds = new ConcurrentHashMap<>();

    /** 激励广告收益金额缓存。 <p> adUnitId -> Ad revenue */
    public static final Map<String, Double> revenues = new ConcurrentHashMap<>();

    /** 广告监听器集合。 <p> adUnitId -> MainAdsListener */
    public final Map<String, MainAdsListener> listeners = new ConcurrentHashMap<>();

    /** 广告展示状态记录。 <p> adUnitId -> IsAdShown */
    public final Map<String, Boolean> shownStates = new ConcurrentHashMap<>();

    /** 弱引用，避免上下文泄漏。 */
    public WeakReference<Activity> activityRef;
    /** 广告是否展示结束后自动加载下一个广告。 */
    public boolean autoReload;
    /** 当前加载状态记录。 */
    public final Map<String, Boolean> loading = new ConcurrentHashMap<>();
    /** 标记 SDK 的初始化状态和用户是否完成了奖励。 */
    public boolean initialized, rewarded;
    /** 区分是否是缓存或者直接播放。 */
    public boolean cached;
    /** 激励广告播放相关参数。 */
    public String placement, customData;

    /** 加载完成后是否允许自动播放。 */
    public boolean canAutoShow = true;
    /** The unit of the latest load or play request; "" before any. */
    public String adUnitId = "";

    public String getAdUnitId() {
        return adUnitId;
    }

    public static RewardedMob getInstance() {
        if (null == instance) {
            synchronized (RewardedMob.class) {
                if (null == instance) {
                    instance = new RewardedMob();
                }
            }
        }
        return instance;
    }

    public String logTag = "RewardedMob muccc  ";

    /**
     * A ready ad already stored for the unit is kept, and the new one is not stored or destroyed
     * here. The map is created again when the public static field has been set to null.
     */
    public final void cacheAd(MaxRewardedAd maxRewardedAd, String adUnitId) {
        if (rewardedAds == null) {
            rewardedAds = new ConcurrentHashMap<>();
        }
        // 已缓存的广告不可用时才替换
        if (!isReady(rewardedAds.get(adUnitId))) {
            rewardedAds.put(adUnitId, maxRewardedAd);
        }
    }

    /**
     * Null-safe wrapper, so callers can pass a map lookup for a unit that was never cached.
     */
    public final boolean isReady(MaxRewardedAd maxRewardedAd) {
        if (maxRewardedAd != null && maxRewardedAd.isReady()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Covers only units managed by this class; onAdLoaded checks the other ad managers separately.
     */
    public boolean isAnyAdShown() {
        for (Map.Entry<String, Boolean> entry : shownStates.entrySet()) {
            Boolean shown = entry.getValue();
            if (Boolean.TRUE.equals(shown)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建 MaxRewardedAd 并设置收益和广告回调。
     *
     * @param adUnitId  广告位 ID
     * @param autoShown true代表请求广告后自动播放否则只去缓存
     */
    public final MaxRewardedAd createAd(String adUnitId, boolean autoShown) {
        MaxRewardedAd maxRewardedAd = MaxRewardedAd.getInstance(adUnitId);
        maxRewardedAd.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                String networkName = null;
                String adId = null;
                String adPrecision = "";
                double d = 0;
                String adTypeInfo = "";
                double revenue_K = 0;
                if (ad != null) {
                    networkName = AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
                    adId = ad.getAdUnitId();
                    adPrecision = ad.getRevenuePrecision();
                    // Revenue is scaled to a per-thousand value with two decimals, for example
                    // 0.0123456 × 100000 = 1234.56, rounded to 1235, then divided by 100.0 to give
                    // 12.35.
                    revenue_K = Math.round(ad.getRevenue() * 100000) / 100.0;
                    adTypeInfo = ad.getFormat() != null ? ad.getFormat().getDisplayName() : "";
                    d = ad.getRevenue();
                }
                // TextUtils.isEmpty also covers a null precision from the SDK and turns it into an
                // empty string.
                if (TextUtils.isEmpty(adPrecision)) adPrecision = "";

                MainAdsListener listener = listeners.get(adUnitId);
                // This callback passes !autoShown, which is true for cache-only loads, where the
                // other callbacks pass the shared cached flag.
                if (null != listener) listener.onAdRevenuePaid(!autoShown, networkName, adId, adUnitId,
                        revenue_K, adPrecision, d, adTypeInfo);
                // After payout getRevenue returns 0 for the unit until the next load stores a new
                // value.
                revenues.remove(adUnitId);
                if (AdLog.isDebuggable()) {
                    AdLog.e(logTag + "onAdRevenuePaid  adId =" + adUnitId + "  revenue_k = " + revenue_K);
                }
            }
        });
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(logTag + "onRewardedVideoCompleted adId = " + adUnitId);
                }
                // Stays true until the next load resets it, so onAdHidden can report whether the
                // user earned the reward.
                rewarded = true;
                String networkName = null;
                String adId = null;
                double d = 0;
                double revenue_K = 0;
                if (ad != null) {
                    d = ad.getRevenue();
                    networkName = AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
                    adId = ad.getAdUnitId();
                    revenue_K = Math.round(d * 100000) / 100.0;
                }

                MainAdsListener listener = listeners.get(adUnitId);
                if (null != listener) {
                    listener.onUserRewarded(cached, networkName, adId, adUnitId, revenue_K, d);
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(logTag + "onAdDisplayed adId = " + adUnitId);
                }
                // Marks the unit as on screen, which blocks auto-show for loads that finish while
                // this ad is showing.
                setShown(adUnitId, true);

                String networkName = null;
                String adId = null;
                if (ad != null) {
                    networkName = AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
                    adId = ad.getAdUnitId();
                }
                MainAdsListener listener = listeners.get(adUnitId);
                // Unlike the other callbacks, display is reported only when the SDK passes a
                // non-null ad.
                if (null != listener && ad != null) {
                    listener.onAdDisplayed(cached, networkName, adId, adUnitId);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(logTag + "onAdDisplayFailed adId = " + adUnitId);
                }
                // 展示end事件
                setShown(adUnitId, false);

                String networkName = null;
                String adId = null;
                if (ad != null) {
                    networkName = AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
                    adId = ad.getAdUnitId();
                }
                int errorCode = 0;
                String message = "";
                if (null != error) {
                    errorCode = error.getCode();
                    message = error.getMessage();
                }

                MainAdsListener listener = listeners.get(adUnitId);
                if (null != listener) {
                    listener.onAdDisplayFailed(cached, errorCode, networkName, adId, adUnitId, message);
                }
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(logTag + "onAdClicked adId = " + adUnitId);
                }

                String networkName = null;
                String adId = null;
                if (ad != null) {
                    networkName = AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
                    adId = ad.getAdUnitId();
                }

                MainAdsListener listener = listeners.get(adUnitId);
                if (null != listener) {
                    listener.onAdClicked(cached, networkName, adId, adUnitId);
                }
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(logTag + "onAdHidden adId = " + adUnitId);
                }
                // 展示end事件
                setShown(adUnitId, false);

                String networkName = null;
                String adId = null;
                double revenue_K = 0D;
                if (ad != null) {
                    networkName = AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
                    adId = ad.getAdUnitId();
                    revenue_K = ad.getRevenue();
                }

                MainAdsListener listener = listeners.get(adUnitId);
                if (null != listener)
                    listener.onAdHidden(cached, rewarded, networkName, adId, adUnitId);
                // The cache entry is removed only if this exact ad object is one of the cached
                // values. A hidden ad that was never stored leaves the map untouched.
                if (rewardedAds != null) {
                    if (rewardedAds.containsValue(maxRewardedAd)) {
                        rewardedAds.remove(adUnitId);
                    }
                }
                // 开启自动重新加载时，播放结束后加载下一个广告
                if (autoReload && getActivity() != null) {
                    // The reload is cache-only (autoShown false). Its listener is kept here so
                    // that the reload's onAdLoaded can report to it and then remove it.
                    MaxRewardedAd newMaxRewardedAd = createAd(adUnitId, false);
                    newMaxRewardedAd.loadAd();
                    startLoading(0, adUnitId);
                } else {
                    // With no reload the listener is dropped, so a later request has to register a
                    // listener again.
                    listeners.remove(adUnitId);
                }
            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(logTag + "onAdLoaded adId = " + adUnitId + " revenue = " + ad.getRevenue());
                }

                // Resets the reward flag for a newly loaded ad unless a rewarded ad is on screen,
                // so the value reported on hide covers the ad being shown.
                if (!isAnyAdShown()) rewarded = false;
                loading.put(adUnitId, false);
                if (autoShown && canAutoShow && !isAnyAdShown() && !AdMobRewardedBuffer.getInstance().isAnyAdShown() &&
                        !InterstitialMob.getInstance().isAnyAdShown() && !AdMobInterstitialBuffer.getInstance().isAnyAdShowing()) {
                    // The extra isReady check means a ready state lost after the callback skips
                    // the show silently, and the ad is not cached either.
                    if (maxRewardedAd.isReady()) {
                        maxRewardedAd.showAd(placement, customData);
                    }
                } else {
                    // Cache ad
                    cacheAd(maxRewardedAd, adUnitId);
                }
                double revenue_k = 0;
                String networkName = null;
                String adId = null;
                if (ad != null) {
                    // The raw revenue is stored here, and getRevenue returns it until
                    // onAdRevenuePaid removes it.
                    revenues.put(adUnitId, ad.getRevenue());
                    networkName = AdMobAdSourceFormatter.formatBigoName(ad.getNetworkName());
                    adId = ad.getAdUnitId();
                    revenue_k = Math.round(ad.getRevenue() * 100000) / 100.0;
                }

                MainAdsListener listener = listeners.get(adUnitId);
                if (null != listener) {
                    listener.onAdLoaded(!autoShown, networkName, adId, adUnitId, revenue_k);
                    // Cache-only requests end here, so their listener is released once the load is
                    // reported.
                    if (!autoShown) {
                        listeners.remove(adUnitId);
                    }
                }
            }

            @Override
            public void onAdLoadFailed(String networkStr, MaxError maxError) {
                if (AdLog.isDebuggable()) {
                    AdLog.d(logTag + "onAdLoadFailed adId = " + adUnitId +
                            " maxError = " + maxError.getCode());
                }

                int errorCode = 0;
                String message = "";
                if (null != maxError) {
                    errorCode = maxError.getCode();
                    message = maxError.getMessage();
                }

                MainAdsListener listener = listeners.get(adUnitId);
                if (null != listener) {
                    // The listener is removed after a failure, so a retry must supply it again
                    // through loadAdCache or playAdVideo.
                    listener.onAdLoadFailed(cached, errorCode, adUnitId, message);
                    listeners.remove(adUnitId);
                }
                // The flag is cleared even when no listener exists, so isLoading lets a new
                // request go ahead.
                loading.put(adUnitId, false);
            }
        });

        return maxRewardedAd;
    }

    public void destroyAd(String adUnitId) {
        // Acts on the SDK instance for the unit only and leaves rewardedAds, loading and
        // shownStates as they are.
        MaxRewardedAd.getInstance(adUnitId).destroy();
    }

    /**
     * Returns null when the reference was never set, the activity was collected, or the activity
     * is destroyed; loadAd and auto reload then do nothing.
     */
    public final Activity getActivity() {
        if (activityRef == null) return null;
        Activity activity = activityRef.get();
        if (activity == null || activity.isDestroyed()) return null;
        return activity;
    }

    /**
     * 判断指定广告单元是否已经拿到可播放的缓存。
     */
    public boolean hasReadyAd(String adUnitId) {
        // Unlike hasAd, this also requires the stored ad to be ready to show.
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        if (rewardedAds == null) {
            return false;
        }
        MaxRewardedAd rewardedAd = rewardedAds.get(adUnitId);
        return rewardedAd != null && rewardedAd.isReady();
    }

    /**
     * 判断指定广告单元是否仍处于加载中。
     */
    public boolean isLoading(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        // Boolean.TRUE.equals treats an absent entry as not loading.
        return Boolean.TRUE.equals(loading.get(adUnitId));
    }

    /**
     * 判断指定广告当前是否已经进入展示阶段。
     */
    public boolean isShown(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        Boolean shown = shownStates.get(adUnitId);
        return shown != null && shown;
    }

    /**
     * 返回当前缓存中的激励广告对象。
     */
    public final MaxRewardedAd getCachedAd(String adUnitId) {
        if (rewardedAds == null) {
            return null;
        }
        return rewardedAds.get(adUnitId);
    }

    /**
     * 返回指定广告当前记录下来的收益值。
     */
    public double getRevenue(String adUnitId) {
        // Returns 0 for an empty ID, for a unit never loaded, and after the revenue has been paid.
        if (TextUtils.isEmpty(adUnitId)) {
            return 0;
        }
        Double value = revenues.get(adUnitId);
        if (value == null) {
            return 0;
        }
        return value;
    }

    /**
     * 判断缓存中是否存在某个广告位的激励实例。
     */
    public boolean hasAd(String adUnitId) {
        // Checks only that an entry exists; the stored ad may no longer be ready.
        return !TextUtils.isEmpty(adUnitId) && rewardedAds != null && rewardedAds.containsKey(adUnitId);

    }

    /**
     * 取出一个正在加载的广告位，并将其标记为未加载。
     */
    public String takeLoadingId() {
        // Takes the first TRUE entry in iteration order, which ConcurrentHashMap does not define.
        // The == check works because autoboxed true is Boolean.TRUE. Returns "" when no unit is
        // loading.
        String adId = "";
        for (Map.Entry<String, Boolean> entry : loading.entrySet()) {
            if (entry.getValue() == Boolean.TRUE) {
                adId = entry.getKey();
                break;
            }
        }
        if (!TextUtils.isEmpty(adId)) {
            loading.put(adId, false);
        }
        return adId;
    }

    public final void loadWhenInitialized(final Activity activity, final String adId, boolean autoShown) {
        // Loading waits for MaxApi to report initialization, and the same autoShown value is
        // carried through to loadAd.
        MaxApi.getInstance().init(activity, () -> loadAd(adId, autoShown));
    }

    public final void loadAd(String adId, boolean autoShown) {
        // Without a live activity the request is dropped without a callback and without setting
        // the loading flag.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        MaxRewardedAd maxRewardedAd = createAd(adId, autoShown);
        maxRewardedAd.loadAd();
        // startLoading takes the mode as an int, 1 for load-and-show and 0 for cache-only.
        startLoading(autoShown ? 1 : 0, adId);
    }

    public void loadAdCache(Activity activity, String adUnitId, String sceneName, String sceneId,
                            MainAdsListener listener) {
        if (TextUtils.isEmpty(adUnitId)) {
            if (AdLog.isDebuggable()) {
                AdLog.e(logTag + "loadAdCache adId is null");
            }
            return;
        }
        // The activity reference must be set here before any loadAd path, because loadAd checks
        // getActivity.
        activityRef = new WeakReference<>(activity);
        this.customData = sceneId;
        this.adUnitId = adUnitId;
        // The listener is registered even when the method returns early below, so a load already
        // in flight reports to this newest listener.
        listeners.put(adUnitId, listener);
        MaxRewardedAd rewardedAd = getCachedAd(adUnitId);

        // 已有缓存或正在加载
        if (isReady(rewardedAd) || isLoading(adUnitId)) {
            if (AdLog.isDebuggable()) {
                AdLog.e(logTag + "loadAdCache::: has cache or is loading adId = " + adUnitId);
            }
            return;
        }
        if (AdLog.isDebuggable()) AdLog.e(logTag + "loadAdCache start adId = " + adUnitId);
        // Initialization is checked again on each call, so the deferred path is used only while
        // MaxApi is not ready.
        initialized = MaxApi.getInstance().isInitialized();
        if (!initialized) {
            cached = false;
            loadWhenInitialized(activity, adUnitId, false);
            return;
        }
        cached = false;
        MaxRewardedAd maxRewardedAd = createAd(adUnitId, false);
        maxRewardedAd.loadAd();
        startLoading(0, adUnitId);
    }

    public final void startLoading(int autoShown, String adUnitId) {
        // The flag is set before the listener call, so isLoading is already true inside
        // onAdLoadStarted.
        MainAdsListener mainAdsListener = this.listeners.get(adUnitId);
        this.loading.put(adUnitId, true);
        if (mainAdsListener != null) {
            mainAdsListener.onAdLoadStarted(autoShown, adUnitId);
        }
    }


    public void playAdVideo(Activity activity, String adUnitId, boolean autoReload,
                            String location, String scene, MainAdsListener mainAdsListener) {
        if (TextUtils.isEmpty(adUnitId)) {
            if (AdLog.isDebuggable()) {
                AdLog.e(logTag + "loadAdCache adId空");
            }
            return;
        }
        // Clears any earlier setCanAutoShow(false), so this request can show its ad as soon as it
        // loads.
        setCanAutoShow(true);
        activityRef = new WeakReference<Activity>(activity);
        this.autoReload = autoReload;
        this.placement = location;
        this.customData = scene;
        this.adUnitId = adUnitId;
        listeners.put(adUnitId, mainAdsListener);
        MaxRewardedAd rewardedAd = getCachedAd(adUnitId);

        initialized = MaxApi.getInstance().isInitialized();
        if (!initialized) {
            if (AdLog.isDebuggable()) AdLog.d(logTag + "playAdVideo-尚未初始化，执行初始化并加载视频" + adUnitId);
            cached = false;
            loadWhenInitialized(activity, adUnitId, true);
        } else if (isReady(rewardedAd)) {
            if (AdLog.isDebuggable()) AdLog.d(logTag + "playAdVideo-已缓存视频，直接打开" + adUnitId);
            // Marking the unit shown before showAd makes loads that finish in the meantime cache
            // their ad instead of showing it.
            setShown(adUnitId, true);
            cached = true;
            rewardedAd.showAd(location, scene);
        } else {
            if (AdLog.isDebuggable())
                AdLog.d(logTag + "playAdVideo-尚未缓存完毕，直接加载视频并打开" + adUnitId);
            cached = false;
            // No ready cached ad, so the ad is loaded with autoShown true and shown by onAdLoaded
            // if the screen is free.
            MaxRewardedAd newMaxRewardedAd = createAd(adUnitId, true);
            newMaxRewardedAd.loadAd();
            startLoading(1, adUnitId);
        }
    }

    /**
     * Only the local flag changes; the SDK request keeps running, and its callbacks still fire
     * later.
     */
    public void stopLoading(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        loading.put(adUnitId, false);
    }

    public void setShown(String adUnitId, boolean shown) {
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        shownStates.put(adUnitId, shown);
    }

    /**
     * Read only by onAdLoaded for auto-show requests; cache-only loads ignore it.
     */
    public void setCanAutoShow(boolean v) {
        canAutoShow = v;
    }

}
