/*
 * Loads, caches and shows interstitial ads per placement id and forwards SDK events to a
 * MainAdsListener. All state lives in concurrent maps keyed by placement id: a cached ad, the ad
 * on screen, the registered and the active listener, loading and showing flags, an activity
 * waiting for a load, and a request generation number. startLoad stores a new generation for each
 * load and every SDK callback compares it through isCurrentRequest, so callbacks of loads
 * superseded by reset or a newer load are dropped or only destroy their ad. A show either uses a
 * ready cached ad at once or claims a pending activity and starts a load whose onAdLoaded then
 * shows the ad. Callers get a token from each accepted show, which invalidateRequest can later use
 * to tear the placement down.
 */
package com.lib.ads.meta;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class MetaInterstitialAdController {

    /**
     * Volatile so the unsynchronized first check in getInstance sees a fully built instance.
     */
    public static volatile MetaInterstitialAdController instance;

    public static MetaInterstitialAdController getInstance() {
        if (instance == null) {
            synchronized (MetaInterstitialAdController.class) {
                if (instance == null) {
                    instance = new MetaInterstitialAdController();
                }
            }
        }
        return instance;
    }

    /**
     * Holds at most one loaded but unshown ad per placement; it is removed before being passed to
     * showLoadedAd for display.
     */
    public final Map<String, InterstitialAd> loadedAds = new ConcurrentHashMap<>();
    /**
     * Holds the ad currently on screen so reset can destroy it; cleared on dismiss and on failed
     * shows.
     */
    public final Map<String, InterstitialAd> shownAds = new ConcurrentHashMap<>();
    /**
     * Listener for the next load or show; a later non-null registration replaces the earlier one
     * for the same placement.
     */
    public final ConcurrentHashMap<String, MainAdsListener> listeners = new ConcurrentHashMap<>();
    /**
     * Listener captured when a show starts; display, click, impression, dismiss and on-screen
     * error events go here even if listeners is replaced meanwhile.
     */
    public final Map<String, MainAdsListener> activeListeners = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Boolean> loading = new ConcurrentHashMap<>();
    public final Map<String, Boolean> showing = new ConcurrentHashMap<>();
    /**
     * An entry means a show is waiting for a load to finish on that activity.
     */
    public final ConcurrentHashMap<String, Activity> pendingActivities = new ConcurrentHashMap<>();
    /**
     * Value passed to showLoadedAd: true when a ready ad existed at call time, false when the ad
     * was shown after a pending load; it is echoed as the first argument of the display, click,
     * impression and dismiss callbacks.
     */
    public final Map<String, Boolean> dismissFlags = new ConcurrentHashMap<>();
    /**
     * Current load generation per placement; the counter below is shared by all placements, so a
     * value is not reused for another request.
     */
    public final Map<String, Integer> requestIds = new ConcurrentHashMap<>();
    public final AtomicInteger requestCounter = new AtomicInteger();
    /**
     * Only the latest token per placement is kept, and invalidateRequest accepts only that one.
     */
    public final ConcurrentHashMap<String, Integer> adTokens = new ConcurrentHashMap<>();
    public final AtomicInteger tokenCounter = new AtomicInteger();

    /**
     * An empty payload leaves any cached ad in place; if none is ready the load later fails with
     * -4 in loadAd.
     */
    public int showInterstitial(Activity activity, String adId, MainAdsListener listener) {
        return showInterstitialWithPayload(activity, adId, "", listener);
    }

    /**
     * Returns a positive token when a show is started or queued, and 0 after reporting an error to
     * the listener.
     */
    public int showInterstitialWithPayload(
            Activity activity,
            String adId,
            String bidPayload,
            MainAdsListener listener) {
        if (!isActivityValid(activity) || TextUtils.isEmpty(adId)) {
            notifyShowError(listener, adId, "Meta interstitial activity or placement id is invalid");
            return 0;
        }
        // Rejects a second show while one is on screen, before prepareRequest could reset the
        // visible ad.
        if (Boolean.TRUE.equals(showing.get(adId))) {
            notifyShowError(listener, adId, "Meta interstitial ad is already showing");
            return 0;
        }

        // A non-empty payload resets the placement, destroying any cached ad and stopping older
        // loads, so with a new payload the cache check below finds nothing and a fresh load
        // follows.
        prepareRequest(adId, bidPayload);

        InterstitialAd loadedAd = loadedAds.get(adId);
        if (loadedAd != null) {
            if (isReady(loadedAd)) {
                // Registered before showLoadedAd runs because it looks the listener up by
                // placement id.
                registerListener(adId, listener);
                loadedAds.remove(adId);
                int token = nextToken(adId);
                showLoadedAd(activity, adId, loadedAd, true);
                return token;
            }
            // A stale cached ad is destroyed and reported as expired, then the method falls
            // through to a fresh load.
            discardAd(loadedAd, listener, adId);
        }

        // putIfAbsent claims the pending slot atomically; a second caller arriving while the first
        // load is in flight gets an error and token 0.
        if (pendingActivities.putIfAbsent(adId, activity) != null) {
            notifyShowError(listener, adId, "Meta interstitial show is already pending");
            return 0;
        }
        int token = nextToken(adId);
        registerListener(adId, listener);
        // The putIfAbsent inside startLoad is a no-op here because the slot was just claimed.
        startLoad(activity, adId, bidPayload, listener, true);
        return token;
    }

    /**
     * Preloads without showing; a new payload first resets the placement just as a show does.
     */
    public void load(Context activity, String adId, String bidPayload, MainAdsListener listener) {
        prepareRequest(adId, bidPayload);
        startLoad(activity, adId, bidPayload, listener, false);
    }

    public final void startLoad(
            Context context,
            String adId,
            String bidPayload,
            MainAdsListener listener,
            boolean showAfterLoad) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_MetaInterstitial startLoad adId = " + adId);
        }
        if (context == null || TextUtils.isEmpty(adId)) {
            notifyLoadError(listener, showAfterLoad, adId, -1,
                    "Meta interstitial context or placement id is invalid");
            return;
        }
        // Nothing starts while an ad of this placement is on screen, and no callback is made.
        if (Boolean.TRUE.equals(showing.get(adId))) {
            return;
        }
        if (showAfterLoad && context instanceof Activity) {
            pendingActivities.putIfAbsent(adId, (Activity) context);
        }
        // A preload started while a show is pending keeps the pending show's listener instead of
        // replacing it.
        if (showAfterLoad || !pendingActivities.containsKey(adId)) {
            registerListener(adId, listener);
        }

        // hasReadyAd also discards an expired cached ad, so a false result can leave the cache
        // empty.
        if (hasReadyAd(adId)) {
            // A plain preload with a ready cached ad returns without any callback.
            if (showAfterLoad && context instanceof Activity) {
                InterstitialAd cachedAd = loadedAds.remove(adId);
                if (isReady(cachedAd)) {
                    showLoadedAd((Activity) context, adId, cachedAd, true);
                } else if (cachedAd != null) {
                    discardAd(cachedAd, getListener(adId), adId);
                    // After the discard the cache is empty, so this second call skips the ready-ad
                    // branch and starts a real load.
                    startLoad(context, adId, bidPayload, listener, true);
                }
            }
            return;
        }
        // Load requests for a placement that is already loading are merged into the running one.
        if (Boolean.TRUE.equals(loading.get(adId))) {
            return;
        }
        // The flag is set before SDK init, so a second request arriving during init is also
        // merged.
        loading.put(adId, Boolean.TRUE);
        // Callbacks from an older request are ignored once a newer id is stored.
        int requestId = requestCounter.incrementAndGet();
        requestIds.put(adId, requestId);

        // Initialization may finish later; the generation check drops its result if the placement
        // was reset or reloaded meanwhile.
        MetaInitController.getInstance().initialize2(context, new MetaInitController.InitCallback() {
            @Override
            public void onSuccess() {
                if (isCurrentRequest(adId, requestId)) {
                    loadAd(context, adId, bidPayload, showAfterLoad, requestId);
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (isCurrentRequest(adId, requestId)) {
                    // The listener is looked up at failure time, so a listener registered after
                    // this load started receives the error.
                    notifyLoadError(getListener(adId), showAfterLoad, adId, errorCode, message);
                }
            }
        });
    }

    /**
     * Example: a show returns token 5 and a later show returns 7; invalidateRequest(id, 5) returns
     * false and changes nothing, while invalidateRequest(id, 7) removes the token and resets the
     * placement.
     */
    public boolean invalidateRequest(String adId, int token) {
        if (adId == null || adId.isEmpty() || token <= 0) {
            return false;
        }
        // remove(key, value) removes only when the stored token still equals the given one.
        if (adTokens.remove(adId, token)) {
            reset(adId);
            return true;
        }
        return false;
    }

    /**
     * Keys are copied first; a null from remove means onAdLoaded took that activity in the
     * meantime, and it is skipped.
     */
    public void cancelPendingShows() {
        for (String adId : new HashSet<>(pendingActivities.keySet())) {
            Activity removed = pendingActivities.remove(adId);
            if (removed == null) {
                continue;
            }
            // Removing the listener means the still-running load finds no listener, and a loaded
            // ad just stays cached.
            MainAdsListener listener = listeners.remove(adId);
            if (listener != null) {
                listener.pendingShowCancelled(adId);
            }
        }
    }

    public final void loadAd(
            Context context,
            String adId,
            String bidPayload,
            boolean showAfterLoad,
            int requestId) {
        // Guards the case where initialization reported success for this request but the
        // controller is no longer initialized.
        if (!MetaInitController.getInstance().isInitialized()) {
            notifyLoadError(getListener(adId), showAfterLoad, adId, -2, "Meta SDK is not initialized");
            return;
        }
        if (TextUtils.isEmpty(bidPayload)) {
            notifyLoadError(getListener(adId), showAfterLoad, adId, -4,
                    "Meta interstitial bid payload is unavailable");
            return;
        }
        MainAdsListener listener = getListener(adId);
        if (listener != null) {
            // 1 marks a load that will be shown, 0 a preload.
            listener.onLoadStarted(showAfterLoad ? 1 : 0, adId);
        }

        InterstitialAd interstitialAd = new InterstitialAd(context, adId);
        InterstitialAd finalInterstitialAd = interstitialAd;
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withBid(bidPayload)
                        .withAdListener(new InterstitialAdListener() {
                            @Override
                            public void onAdLoaded(Ad ad) {
                                if (AdLog.isDebuggable()) {
                                    AdLog.e("muccc_MetaInterstitial load onAdLoaded adId = " + adId);
                                }
                                // A load from an older generation destroys its ad and reports
                                // nothing.
                                if (!isCurrentRequest(adId, requestId)) {
                                    finalInterstitialAd.destroy();
                                    return;
                                }
                                loading.put(adId, Boolean.FALSE);
                                loadedAds.put(adId, finalInterstitialAd);
                                // Taking the pending activity here decides whether this load is
                                // shown; onLoaded receives true when the ad is only cached.
                                Activity pendingActivity = pendingActivities.remove(adId);
                                boolean pendingShow = pendingActivity != null;
                                MainAdsListener listener = getListener(adId);
                                if (listener != null) {
                                    listener.onLoaded(!pendingShow, "meta", "", adId, 0d);
                                }
                                if (pendingActivity != null) {
                                    // If the waiting activity has finished or been destroyed, the
                                    // error is reported and reset destroys the freshly cached ad.
                                    if (!isActivityValid(pendingActivity)) {
                                        notifyShowError(listener, adId,
                                                "Meta interstitial pending activity is invalid");
                                        reset(adId);
                                        return;
                                    }
                                    // The ad leaves the cache before showing so it cannot be shown
                                    // twice; dismissFlag false marks a show that waited for the
                                    // load.
                                    InterstitialAd cachedAd = loadedAds.remove(adId);
                                    if (cachedAd != null) {
                                        showLoadedAd(pendingActivity, adId, cachedAd, false);
                                    }
                                }
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                if (AdLog.isDebuggable()) {
                                    AdLog.e("muccc_MetaInterstitial load onError adId = " + adId
                                            + "  message = " + adError.getErrorMessage());
                                }
                                if (!isCurrentRequest(adId, requestId)) {
                                    finalInterstitialAd.destroy();
                                    return;
                                }
                                loading.put(adId, Boolean.FALSE);
                                // An error while the ad is on screen is handled like a dismissal
                                // and goes to the active listener as a show error; otherwise it is
                                // a load failure.
                                if (Boolean.TRUE.equals(showing.get(adId))) {
                                    MainAdsListener currentListener = getActiveListener(adId);
                                    showing.put(adId, Boolean.FALSE);
                                    dismissFlags.remove(adId);
                                    shownAds.remove(adId);
                                    activeListeners.remove(adId);
                                    if (currentListener != null) {
                                        // remove(key, value) keeps a newer listener registered
                                        // while the ad was on screen.
                                        listeners.remove(adId, currentListener);
                                    }
                                    notifyError(currentListener, adId,
                                            adError.getErrorCode(), adError.getErrorMessage());
                                    finalInterstitialAd.destroy();
                                } else {
                                    finalInterstitialAd.destroy();
                                    notifyLoadError(getListener(adId), showAfterLoad, adId,
                                            adError.getErrorCode(), adError.getErrorMessage());
                                }
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                if (AdLog.isDebuggable()) {
                                    AdLog.e("muccc_MetaInterstitial show onInterstitialDisplayed adId = "
                                            + adId);
                                }
                                // Display, click and impression events of an older generation are
                                // dropped without destroying the ad.
                                if (!isCurrentRequest(adId, requestId)) {
                                    return;
                                }
                                MainAdsListener currentListener = getActiveListener(adId);
                                if (currentListener != null) {
                                    currentListener.onDisplayed(getDismissFlag(adId), "meta", "", adId);
                                }
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                                if (AdLog.isDebuggable()) {
                                    AdLog.e("muccc_MetaInterstitial show onAdClicked adId = " + adId);
                                }
                                if (!isCurrentRequest(adId, requestId)) {
                                    return;
                                }
                                MainAdsListener currentListener = getActiveListener(adId);
                                if (currentListener != null) {
                                    currentListener.onClicked(getDismissFlag(adId), "meta", "", adId);
                                }
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                                if (AdLog.isDebuggable()) {
                                    AdLog.e("muccc_MetaInterstitial show onLoggingImpression adId = "
                                            + adId);
                                }
                                if (!isCurrentRequest(adId, requestId)) {
                                    return;
                                }
                                MainAdsListener currentListener = getActiveListener(adId);
                                if (currentListener != null) {
                                    currentListener.onImpression(
                                            getDismissFlag(adId),
                                            "meta",
                                            "",
                                            adId,
                                            0d,
                                            "",
                                            0d,
                                            "Meta");
                                }
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                if (AdLog.isDebuggable()) {
                                    AdLog.e("muccc_MetaInterstitial show onInterstitialDismissed adId = "
                                            + adId);
                                }
                                if (!isCurrentRequest(adId, requestId)) {
                                    finalInterstitialAd.destroy();
                                    return;
                                }
                                // Flag and listener are read before the show state below is
                                // cleared.
                                boolean dismissFlag = getDismissFlag(adId);
                                MainAdsListener currentListener = getActiveListener(adId);
                                showing.put(adId, Boolean.FALSE);
                                dismissFlags.remove(adId);
                                shownAds.remove(adId);
                                activeListeners.remove(adId);
                                if (currentListener != null) {
                                    listeners.remove(adId, currentListener);
                                }
                                // The ad is destroyed before onDismissed so the listener can start
                                // a new show without this instance being cached.
                                finalInterstitialAd.destroy();
                                if (currentListener != null) {
                                    currentListener.onDismissed(dismissFlag, true, "meta", "", adId, 0d);
                                }
                            }
                        })
                        .build()
        );
    }

    /**
     * The caller has already taken the ad out of loadedAds; it is reloaded, cached or destroyed
     * here depending on its state.
     */
    public final void showLoadedAd(
            Activity activity,
            String adId,
            InterstitialAd interstitialAd,
            boolean dismissFlag) {
        // An ad that expired in between is discarded, the activity becomes pending again and a
        // load starts with an empty payload.
        if (!isReady(interstitialAd)) {
            discardAd(interstitialAd, getListener(adId), adId);
            pendingActivities.put(adId, activity);
            startLoad(activity, adId, "", getListener(adId), true);
            return;
        }
        if (!isActivityValid(activity)) {
            loadedAds.put(adId, interstitialAd);
            notifyShowError(getListener(adId), adId, "Meta interstitial activity is invalid");
            // The error is reported before reset so the registered listener is still found; reset
            // then clears the placement and destroys its ad.
            reset(adId);
            return;
        }

        // Show state is stored before show() because the SDK display callbacks read
        // activeListeners and dismissFlags.
        showing.put(adId, Boolean.TRUE);
        dismissFlags.put(adId, dismissFlag);
        shownAds.put(adId, interstitialAd);
        MainAdsListener currentListener = getListener(adId);
        if (currentListener != null) {
            activeListeners.put(adId, currentListener);
        }
        try {
            // show() returning false rolls back the show state; an invalidated ad triggers a
            // reload for the same activity, anything else is destroyed and reported.
            if (!interstitialAd.show()) {
                showing.put(adId, Boolean.FALSE);
                dismissFlags.remove(adId);
                shownAds.remove(adId);
                activeListeners.remove(adId);
                if (interstitialAd.isAdInvalidated()) {
                    discardAd(interstitialAd, getListener(adId), adId);
                    pendingActivities.put(adId, activity);
                    startLoad(activity, adId, "", getListener(adId), true);
                } else {
                    interstitialAd.destroy();
                    notifyShowError(getListener(adId), adId, "Meta interstitial ad failed to show");
                }
            }
        } catch (RuntimeException e) {
            showing.put(adId, Boolean.FALSE);
            dismissFlags.remove(adId);
            shownAds.remove(adId);
            activeListeners.remove(adId);
            interstitialAd.destroy();
            notifyShowError(getListener(adId), adId, "Meta interstitial ad failed to show");
        }
    }

    /**
     * The cached ad, pending show and loading flag are dropped even while an ad is on screen; the
     * rest is kept then so the dismiss callbacks still reach the active listener.
     */
    public void release(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return;
        }
        InterstitialAd ad = loadedAds.remove(adId);
        if (ad != null) {
            ad.destroy();
        }
        pendingActivities.remove(adId);
        loading.remove(adId);
        if (Boolean.TRUE.equals(showing.get(adId))) {
            return;
        }
        reset(adId);
    }

    /**
     * Ids present in any of the five maps are collected first, then reset, which also destroys an
     * ad currently on screen.
     */
    public void clearAll() {
        Set<String> ids = new HashSet<>();
        ids.addAll(loadedAds.keySet());
        ids.addAll(shownAds.keySet());
        ids.addAll(listeners.keySet());
        ids.addAll(loading.keySet());
        ids.addAll(pendingActivities.keySet());
        for (String adId : ids) {
            reset(adId);
        }
    }

    /**
     * The cache entry is removed only when it holds this same instance, so a newer cached ad
     * survives; onExpired is reported whenever a listener is given.
     */
    public final void discardAd(InterstitialAd interstitialAd, MainAdsListener listener, String adId) {
        if (interstitialAd != null && interstitialAd == loadedAds.get(adId)) {
            loadedAds.remove(adId);
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (listener != null) {
            listener.onExpired(true, "meta", "", adId);
        }
    }

    /**
     * Destroys both ads, clears every per-placement map and stores a new generation, so callbacks
     * of loads started before the reset fail isCurrentRequest.
     */
    public final void reset(String adId) {
        InterstitialAd loadedAd = loadedAds.remove(adId);
        if (loadedAd != null) {
            loadedAd.destroy();
        }
        InterstitialAd shownAd = shownAds.remove(adId);
        if (shownAd != null) {
            shownAd.destroy();
        }
        listeners.remove(adId);
        activeListeners.remove(adId);
        showing.remove(adId);
        dismissFlags.remove(adId);
        pendingActivities.remove(adId);
        loading.remove(adId);
        adTokens.remove(adId);
        requestIds.put(adId, requestCounter.incrementAndGet());
    }

    /**
     * Besides answering, discards and reports as expired a cached ad that is no longer ready.
     */
    public boolean hasReadyAd(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        InterstitialAd ad = loadedAds.get(adId);
        if (ad == null) {
            return false;
        }
        if (isReady(ad)) {
            return true;
        }
        discardAd(ad, getListener(adId), adId);
        return false;
    }

    /**
     * Ready means loaded and not invalidated by the SDK; null is never ready.
     */
    public final boolean isReady(InterstitialAd interstitialAd) {
        return interstitialAd != null
                && interstitialAd.isAdLoaded()
                && !interstitialAd.isAdInvalidated();
    }

    /**
     * Integer.valueOf(...).equals avoids unboxing a missing entry, so a placement with no stored
     * generation is never current.
     */
    public final boolean isCurrentRequest(String adId, int requestId) {
        return Integer.valueOf(requestId).equals(requestIds.get(adId));
    }

    public boolean hasLoadedAd(String adId) {
        return !TextUtils.isEmpty(adId) && loadedAds.containsKey(adId);
    }

    public boolean isLoading(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(loading.get(adId));
    }

    public boolean isShowingAd(String adId) {
        return !TextUtils.isEmpty(adId) && Boolean.TRUE.equals(showing.get(adId));
    }

    public boolean isAnyShowing() {
        return showing.containsValue(Boolean.TRUE);
    }

    /**
     * The counter is shared by all placements and starts at 1, leaving 0 free as the rejection
     * value of showInterstitialWithPayload.
     */
    public final int nextToken(String adId) {
        int token = tokenCounter.incrementAndGet();
        adTokens.put(adId, token);
        return token;
    }

    public final boolean isActivityValid(Activity activity) {
        // An activity that is finishing or destroyed cannot host the interstitial.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * A null listener is ignored and the earlier registration stays.
     */
    public final void registerListener(String adId, MainAdsListener listener) {
        if (!TextUtils.isEmpty(adId) && listener != null) {
            listeners.put(adId, listener);
        }
    }

    /**
     * Resets only for a non-empty payload and when nothing is on screen; an empty payload keeps
     * the cached ad and current listener.
     */
    public final void prepareRequest(String adId, String bidPayload) {
        if (!TextUtils.isEmpty(adId)
                && !TextUtils.isEmpty(bidPayload)
                && !Boolean.TRUE.equals(showing.get(adId))) {
            reset(adId);
        }
    }

    public final MainAdsListener getListener(String adId) {
        return TextUtils.isEmpty(adId) ? null : listeners.get(adId);
    }

    public final MainAdsListener getActiveListener(String adId) {
        return TextUtils.isEmpty(adId) ? null : activeListeners.get(adId);
    }

    public final boolean getDismissFlag(String adId) {
        return Boolean.TRUE.equals(dismissFlags.get(adId));
    }

    /**
     * Clears the loading flag and any pending show even when there is no listener to notify.
     */
    public final void notifyLoadError(
            MainAdsListener listener,
            boolean showAfterLoad,
            String adId,
            int errorCode,
            String message) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_MetaInterstitial show notifyLoadError adId = " + adId
                    + "  message = " + message);
        }
        if (!TextUtils.isEmpty(adId)) {
            loading.put(adId, Boolean.FALSE);
        }
        boolean hasPendingActivity = !TextUtils.isEmpty(adId)
                && pendingActivities.remove(adId) != null;
        if (listener == null) {
            return;
        }
        // The first argument is true for a preload, false for a load meant to be shown.
        listener.onLoadFailed(!showAfterLoad, errorCode, adId, message);
        // A show error is also sent when a preload failed while a show was waiting on the same
        // placement.
        if (showAfterLoad || hasPendingActivity) {
            listener.onShowFailed(false, errorCode, "meta", "", adId, message);
        }
    }

    /**
     * Reports a show error with code -1 and changes no state.
     */
    public final void notifyShowError(MainAdsListener listener, String adId, String message) {
        notifyError(listener, adId, -1, message);
    }

    public final void notifyError(
            MainAdsListener listener,
            String adId,
            int errorCode,
            String message) {
        if (listener != null) {
            listener.onShowFailed(false, errorCode, "meta", "", adId, message);
        }
    }
}
