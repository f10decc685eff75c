/*
 * Keeps at most one Meta Audience Network rewarded video per placement id and carries it from load
 * through show to close, reporting each stage to a MainAdsListener. A load runs startLoad, then
 * MetaInitController initialisation, then loadWithBid. The RewardedVideoAdListener created there
 * either parks the ad in loadedAds or, when a show was requested during loading, hands it to
 * showLoadedAd. All state lives in concurrent maps keyed by placement id, and requestIds stamps
 * each load so that SDK callbacks from a replaced request are dropped. load and the show methods
 * lock the controller, while SDK callbacks, release and the cancel methods touch the maps without
 * that lock.
 */
package com.lib.ads.meta;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each map below is keyed by placement id, so a placement holds at most one stored ad in loadedAds
 * and one displayed ad in playingAds at a time.
 */
public final class MetaRewardedAdController {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed controller.
     */
    public static volatile MetaRewardedAdController instance;

    /**
     * Ready ads not yet shown; a show removes the ad from here before displaying it, so two shows
     * cannot take the same ad.
     */
    public final Map<String, RewardedVideoAd> loadedAds = new ConcurrentHashMap<>();
    /**
     * The ad currently on screen; it is removed on close, failed show or error, and clearState
     * destroys it.
     */
    public final Map<String, RewardedVideoAd> playingAds = new ConcurrentHashMap<>();
    /**
     * The listener for load events; a show call replaces it with the caller's listener.
     */
    public final ConcurrentHashMap<String, MainAdsListener> listeners = new ConcurrentHashMap<>();
    /**
     * Snapshot of the listener taken as display starts, so click, impression, reward and close go
     * to that listener even if a later load installs another one.
     */
    public final Map<String, MainAdsListener> showListeners = new ConcurrentHashMap<>();
    /**
     * TRUE between the start of a request and its SDK result; startLoad checks it so a placement
     * never has two requests at once.
     */
    public final ConcurrentHashMap<String, Boolean> loading = new ConcurrentHashMap<>();
    /**
     * Bid payload of the ad being loaded or held; beginRequest compares new payloads with it, and
     * showLoadedAd reloads a stale ad with it.
     */
    public final ConcurrentHashMap<String, String> bidPayloads = new ConcurrentHashMap<>();
    /**
     * TRUE from showLoadedAd until close or error; most entry points refuse to act while it is
     * set.
     */
    public final Map<String, Boolean> showingFlags = new ConcurrentHashMap<>();
    /**
     * Activity waiting to show an ad that was requested before it finished loading; onAdLoaded
     * takes it out and shows there.
     */
    public final ConcurrentHashMap<String, Activity> pendingActivities = new ConcurrentHashMap<>();
    /**
     * TRUE when the ad was already loaded at show time, FALSE when it is shown right after
     * loading; passed as the first argument of every show callback.
     */
    public final Map<String, Boolean> directShow = new ConcurrentHashMap<>();
    // Latest request id per placement; callbacks from older requests are ignored.
    public final Map<String, Integer> requestIds = new ConcurrentHashMap<>();
    /**
     * incrementAndGet gives ids that are unique across all placements, so a cleared placement
     * never reuses an old id.
     */
    public final AtomicInteger requestCounter = new AtomicInteger();
    // Token handed out by a show call so that it can later be cancelled.
    public final ConcurrentHashMap<String, Integer> showTokens = new ConcurrentHashMap<>();
    /**
     * Tokens start at 1, so the 0 returned by a refused show can never be a valid token, and
     * cancelShow rejects values of 0 or less.
     */
    public final AtomicInteger tokenCounter = new AtomicInteger();
    /**
     * TRUE while a caller wants the ad shown as soon as the current load completes.
     */
    public final ConcurrentHashMap<String, Boolean> showRequested = new ConcurrentHashMap<>();

    public static MetaRewardedAdController getInstance() {
        if (instance == null) {
            synchronized (MetaRewardedAdController.class) {
                if (instance == null) {
                    instance = new MetaRewardedAdController();
                }
            }
        }
        return instance;
    }

    /**
     * Checks presence only, not isAdReady, so a stored ad reported here may already be expired.
     */
    public boolean hasLoadedAd(String placementId) {
        return TextUtils.isEmpty(placementId) == false && loadedAds.containsKey(placementId);
    }

    /**
     * beginRequest returns false when the same bid is already loading or loaded, so repeating a
     * call with one payload is a no-op; a new payload resets the placement first.
     */
    public synchronized void load(Context context, String placementId, String bidPayload, MainAdsListener listener) {
        if (beginRequest(placementId, bidPayload) == false) {
            return;
        }
        startLoad(context, placementId, bidPayload, listener);
    }

    /**
     * An empty payload makes beginRequest return without clearing anything, so this show uses
     * whatever ad or bid is already stored.
     */
    public int show(Activity activity, String placementId, MainAdsListener listener) {
        synchronized (this) {
            return showWithPayload(activity, placementId, "", listener);
        }
    }

    /**
     * Returns 0 when refused, otherwise a positive token the caller can pass to cancelShow while
     * the ad is still loading.
     */
    public int showWithPayload(Activity activity, String placementId, String bidPayload, MainAdsListener listener) {
        synchronized (this) {
            if (isActivityValid(activity) == false || TextUtils.isEmpty(placementId)) {
                logFailToPlay(placementId, "Meta rewarded activity or placement id is invalid");
                return 0;
            }

            if (Boolean.TRUE.equals(showingFlags.get(placementId))) {
                logFailToPlay(placementId, "Meta rewarded ad is already showing");
                return 0;
            }

            // The result is not needed here. A different non-empty payload clears the placement
            // and destroys any held ad, so the lookup below finds nothing and a fresh load starts;
            // a matching or empty payload keeps the held ad.
            beginRequest(placementId, bidPayload);
            RewardedVideoAd ad = loadedAds.get(placementId);
            if (ad != null) {
                if (isAdReady(ad)) {
                    // Ready path: the caller's listener is stored, the ad is taken out of
                    // loadedAds, and it is shown at once with directRequest true.
                    putListener(placementId, listener);
                    loadedAds.remove(placementId);
                    setShowRequested(placementId, false);
                    int showToken = nextShowToken(placementId);
                    showLoadedAd(activity, placementId, ad, true);
                    return showToken;
                }
                // An expired ad is destroyed and reported through onAdExpired, then control falls
                // through to load a replacement.
                discardAd(ad, listener, placementId);
            }

            // putIfAbsent claims the single pending-show slot, so a second show during a load gets
            // 0 and its activity is never stored.
            if (pendingActivities.putIfAbsent(placementId, activity) != null) {
                logFailToPlay(placementId, "Meta rewarded show is already pending");
                return 0;
            }
            // The token is issued before loading so the caller can cancel during the load.
            int showToken = nextShowToken(placementId);
            putListener(placementId, listener);
            // The flag is set before startLoad because startLoad and loadWithBid read it to decide
            // whether to show after loading.
            setShowRequested(placementId, true);
            startLoad(activity, placementId, bidPayload, listener);
            return showToken;
        }
    }

    /**
     * Locks the controller; the recursive call below re-enters without blocking because Java
     * monitors are reentrant.
     */
    public final synchronized void startLoad(Context context, String placementId, String bidPayload, MainAdsListener listener) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_MetaReward startLoad adId = " + placementId);
        }
        if (context == null || TextUtils.isEmpty(placementId)) {
            notifyLoadError(placementId, "Meta rewarded context or placement id is invalid");
            return;
        }
        // No new request starts while the placement's ad is on screen.
        if (Boolean.TRUE.equals(showingFlags.get(placementId))) {
            return;
        }
        // putIfAbsent keeps an activity that a show path has already stored.
        if (isShowRequested(placementId) && context instanceof Activity) {
            pendingActivities.putIfAbsent(placementId, (Activity) context);
        }
        // A plain load stores its listener only when no show is pending, so it cannot take over
        // the listener of a waiting show.
        if (pendingActivities.containsKey(placementId) == false) {
            putListener(placementId, listener);
        }
        // With a ready ad no request is made; it is shown here only if a show is wanted. A stale
        // stored ad is discarded by isReadyOrDiscard, which then returns false, so a new request
        // follows.
        if (isReadyOrDiscard(placementId)) {
            if (isShowRequested(placementId) && context instanceof Activity) {
                RewardedVideoAd ad = loadedAds.remove(placementId);
                if (isAdReady(ad)) {
                    setShowRequested(placementId, false);
                    showLoadedAd((Activity) context, placementId, ad, true);
                } else if (ad != null) {
                    discardAd(ad, getListener(placementId), placementId);
                    startLoad(context, placementId, bidPayload, listener);
                }
            }
            return;
        }
        if (Boolean.TRUE.equals(loading.get(placementId))) {
            return;
        }
        // Marking loading and stamping a new request id before initialisation makes callbacks from
        // any earlier request fail isCurrentRequest.
        loading.put(placementId, Boolean.TRUE);
        int requestId = requestCounter.incrementAndGet();
        requestIds.put(placementId, requestId);
        MetaInitController.getInstance().initialize2(context, new MetaInitController.InitCallback() {
            @Override
            public void onSuccess() {
                // Initialisation may finish after clearState or a newer request has replaced this
                // one; such results are ignored.
                if (isCurrentRequest(placementId, requestId) == false) {
                    return;
                }
                loadWithBid(context, placementId, bidPayload, requestId);
            }

            @Override
            public void onFailure(int code, String message) {
                if (isCurrentRequest(placementId, requestId) == false) {
                    return;
                }
                // notifyLoadError only resets state; no listener is told about this failure.
                notifyLoadError(placementId, message);
            }
        });
    }

    /**
     * Needs an initialised SDK and a non-empty bid, otherwise it resets through notifyLoadError.
     * Each call builds a new RewardedVideoAd whose listener captures requestId, so every callback
     * can test whether its request is still current.
     */
    public final void loadWithBid(Context context, final String placementId, String bidPayload, final int requestId) {
        if (MetaInitController.getInstance().isInitialized() == false) {
            notifyLoadError(placementId, "Meta SDK is not initialized");
            return;
        }
        if (TextUtils.isEmpty(bidPayload)) {
            notifyLoadError(placementId, "Meta rewarded bid payload is unavailable");
            return;
        }

        final MainAdsListener listener = getListener(placementId);
        // Read once at load start, so onAdLoadStarted and onAdLoadFailed report the show intent as
        // it was when this load began.
        final boolean startAppLovinRequest = isShowRequested(placementId);
        if (listener != null) {
            listener.onAdLoadStarted(startAppLovinRequest, placementId);
        }

        final RewardedVideoAd rewardedAd = new RewardedVideoAd(context, placementId);
        rewardedAd.loadAd(rewardedAd.buildLoadAdConfig()
                .withBid(bidPayload)
                .withAdListener(new RewardedVideoAdListener() {
                    // Set by onRewardedVideoCompleted and reported in onAdClosed; each load has
                    // its own listener, so the value never carries over between ads.
                    public boolean completed;

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        if (AdLog.isDebuggable()) {
                            AdLog.e("muccc_MetaReward load onError adId = " + placementId + "  message = " + adError.getErrorMessage());
                        }
                        // A replaced request's ad is destroyed without touching the state of the
                        // newer request.
                        if (isCurrentRequest(placementId, requestId) == false) {
                            if (AdLog.isDebuggable()) {
                                AdLog.e("muccc_MetaReward load onError not request adId = " + placementId + "  message = " + adError.getErrorMessage());
                            }
                            rewardedAd.destroy();
                            return;
                        }
                        loading.put(placementId, Boolean.FALSE);
                        // onAdLoadFailed gets the inverse of the captured show flag as its first
                        // argument.
                        notifyLoadFailed(getListener(placementId), startAppLovinRequest, placementId, adError.getErrorCode(), adError.getErrorMessage());
                        // When nothing is showing this is a load failure: the bid, pending show
                        // and show request are dropped so the next show starts from scratch.
                        if (Boolean.TRUE.equals(showingFlags.get(placementId)) == false) {
                            bidPayloads.remove(placementId);
                            rewardedAd.destroy();
                            setShowRequested(placementId,false);
                            pendingActivities.remove(placementId);
                            return;
                        }
                        // The SDK can report an error after display has begun; that is handled as
                        // a show failure, with show state reset and onAdDisplayFailed sent to the
                        // snapshot listener.
                        MainAdsListener failedPlayListener = getShowListener(placementId);
                        showingFlags.put(placementId, Boolean.FALSE);
                        directShow.remove(placementId);
                        playingAds.remove(placementId);
                        showListeners.remove(placementId);
                        if (failedPlayListener != null) {
                            // The two-argument remove drops the listener only if no newer listener
                            // replaced it in the meantime.
                            listeners.remove(placementId, failedPlayListener);
                        }
                        notifyShowFailed(failedPlayListener, placementId, adError.getErrorCode(), adError.getErrorMessage());
                        rewardedAd.destroy();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        if (AdLog.isDebuggable()) {
                            AdLog.e("muccc_MetaReward load onAdLoaded adId = " + placementId);
                        }
                        if (isCurrentRequest(placementId, requestId) == false) {
                            rewardedAd.destroy();
                            return;
                        }

                        loading.put(placementId, Boolean.FALSE);
                        loadedAds.put(placementId, rewardedAd);
                        // Showing after load needs both the pending activity and the flag;
                        // cancelShow and cancelPendingShows clear these, so a cancelled show stays
                        // as a stored ad.
                        Activity activity = pendingActivities.remove(placementId);
                        boolean showAfterLoad = activity != null && isShowRequested(placementId);
                        setShowRequested(placementId, false);

                        MainAdsListener listener = getListener(placementId);
                        if (listener != null) {
                            // The first argument is true for a plain load and false when the ad is
                            // about to be shown.
                            listener.onAdLoaded(showAfterLoad == false, "meta", "", placementId, 0.0);
                        }
                        if (showAfterLoad) {
                            // The activity closed during loading; clearState destroys the ad just
                            // stored and drops its listeners, and nothing is shown.
                            if (isActivityValid(activity) == false) {
                                logFailToPlay(placementId, "Meta rewarded pending activity is invalid");
                                clearState(placementId);
                                return;
                            }
                            // Taken out of loadedAds before display and shown with directRequest
                            // false.
                            RewardedVideoAd pendingAd = loadedAds.remove(placementId);
                            if (pendingAd != null) {
                                showLoadedAd(activity, placementId, pendingAd, false);
                            }
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        if (AdLog.isDebuggable()) {
                            AdLog.e("muccc_MetaReward show onAdClicked adId = " + placementId);
                        }
                        // After clearState bumps the request id, display callbacks of this ad are
                        // dropped.
                        if (isCurrentRequest(placementId, requestId) == false) {
                            return;
                        }
                        MainAdsListener showListener = getShowListener(placementId);
                        if (showListener != null) {
                            showListener.onAdClicked(isDirectShow(placementId), "meta", "", placementId);
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        if (AdLog.isDebuggable()) {
                            AdLog.e("muccc_MetaReward show onLoggingImpression adId = " + placementId);
                        }
                        if (isCurrentRequest(placementId, requestId) == false) {
                            return;
                        }
                        MainAdsListener showListener = getShowListener(placementId);
                        if (showListener != null) {
                            showListener.onAdDisplayed(isDirectShow(placementId), "meta", "", placementId);
                            // The impression is reported both as displayed and as revenue, with
                            // zero amounts.
                            showListener.onAdRevenuePaid(isDirectShow(placementId), "meta", "", placementId, 0.0, "", 0.0, "Meta");
                        }
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        if (AdLog.isDebuggable()) {
                            AdLog.e("muccc_MetaReward show onRewardedVideoCompleted adId = " + placementId);
                        }
                        if (isCurrentRequest(placementId, requestId) == false) {
                            return;
                        }
                        completed = true;
                        MainAdsListener showListener = getShowListener(placementId);
                        if (showListener != null) {
                            showListener.onUserRewarded(isDirectShow(placementId), "meta", "", placementId, 0.0, 0.0);
                        }
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        if (AdLog.isDebuggable()) {
                            AdLog.e("muccc_MetaReward show onRewardedVideoClosed adId = " + placementId);
                        }
                        if (isCurrentRequest(placementId, requestId) == false) {
                            rewardedAd.destroy();
                            return;
                        }
                        // Read before the maps below are cleared, because clearing removes these
                        // entries.
                        boolean direct = isDirectShow(placementId);
                        MainAdsListener callbackListener = getShowListener(placementId);
                        showingFlags.put(placementId, Boolean.FALSE);
                        directShow.remove(placementId);
                        playingAds.remove(placementId);
                        showListeners.remove(placementId);
                        if (callbackListener != null) {
                            listeners.remove(placementId, callbackListener);
                        }
                        bidPayloads.remove(placementId);
                        rewardedAd.destroy();
                        if (callbackListener != null) {
                            // The listener is called last, once showingFlags is FALSE, so a show
                            // started from this callback is not refused as already showing.
                            callbackListener.onAdClosed(direct, completed, "meta", "", placementId, 0.0);
                        }
                    }
                })
                .build());
    }

    public boolean isShowing(String placementId) {
        return TextUtils.isEmpty(placementId) == false && Boolean.TRUE.equals(showingFlags.get(placementId));
    }

    public boolean isLoading(String placementId) {
        return TextUtils.isEmpty(placementId) == false && Boolean.TRUE.equals(loading.get(placementId));
    }

    /**
     * Scans every placement, so it is true while any placement is on screen.
     */
    public boolean isAnyShowing() {
        return showingFlags.containsValue(Boolean.TRUE);
    }

    /**
     * An empty id is ignored, and false removes the entry instead of storing FALSE.
     */
    public void setShowRequested(String placementId, boolean requested) {
        if (placementId == null || placementId.isEmpty()) {
            return;
        }
        if (requested) {
            showRequested.put(placementId, Boolean.TRUE);
        } else {
            showRequested.remove(placementId);
        }
    }

    public final boolean isShowRequested(String placementId) {
        return Boolean.TRUE.equals(showRequested.get(placementId));
    }

    /**
     * Refused while the ad is on screen. The token must match the latest one for the placement, so
     * after a newer show call an older token cancels nothing. The load keeps running; its ad is
     * stored but not shown.
     */
    public boolean cancelShow(String placementId, int showToken) {
        if (placementId == null || placementId.isEmpty() || showToken <= 0 || Boolean.TRUE.equals(showingFlags.get(placementId))) {
            return false;
        }
        if (showTokens.remove(placementId, showToken) == false) {
            return false;
        }
        pendingActivities.remove(placementId);
        setShowRequested(placementId, false);
        return true;
    }

    public void cancelPendingShows() {
        // Keys are copied first; a null from remove means onAdLoaded or another caller already
        // took that show, so no cancel is reported for it.
        Set<String> placementIds = new HashSet<>(pendingActivities.keySet());
        for (String placementId : placementIds) {
            if (pendingActivities.remove(placementId) == null) {
                continue;
            }
            // The listener is removed before pendingShowCancelled is called, so later load events
            // for that placement are not delivered to it.
            MainAdsListener listener = listeners.remove(placementId);
            setShowRequested(placementId, false);
            if (listener != null) {
                listener.pendingShowCancelled(placementId);
            }
        }
    }

    /**
     * Has a side effect: a stored ad that has expired is destroyed, removed and reported through
     * onAdExpired before false is returned.
     */
    public boolean isReadyOrDiscard(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }
        RewardedVideoAd ad = loadedAds.get(placementId);
        if (ad == null) {
            return false;
        }
        if (isAdReady(ad)) {
            return true;
        }
        discardAd(ad, getListener(placementId), placementId);
        return false;
    }

    public final boolean isAdReady(RewardedVideoAd ad) {
        // The ad must be loaded and not invalidated; a null ad counts as not ready.
        return ad != null && ad.isAdLoaded() && ad.isAdInvalidated() == false;
    }

    /**
     * A stale ad is replaced by a fresh load with the placement's stored bid payload, marked so
     * that it shows once loaded.
     */
    public final void showLoadedAd(Activity activity, String placementId, RewardedVideoAd ad, boolean directRequest) {
        if (isAdReady(ad) == false) {
            discardAd(ad, getListener(placementId), placementId);
            // Callers have already removed the ad from loadedAds, so discardAd leaves bidPayloads
            // alone and the reload below still has a bid. Storing the activity first keeps
            // startLoad from replacing the listener.
            pendingActivities.put(placementId, activity);
            setShowRequested(placementId, true);
            startLoad(activity, placementId, bidPayloads.get(placementId), getListener(placementId));
            return;
        }

        if (isActivityValid(activity) == false) {
            // The ad goes back into loadedAds, so clearState destroys it with the rest of the
            // placement's state.
            loadedAds.put(placementId, ad);
            logFailToPlay(placementId, "Meta rewarded activity is invalid");
            clearState(placementId);
            return;
        }

        // Show state and the listener snapshot are set before ad.show(), since SDK callbacks read
        // them as soon as display begins.
        showingFlags.put(placementId, Boolean.TRUE);
        directShow.put(placementId, directRequest);
        playingAds.put(placementId, ad);
        MainAdsListener listener = getListener(placementId);
        if (listener != null) {
            showListeners.put(placementId, listener);
        }

        try {
            // On a refused show the state set above is rolled back. An invalidated ad is reloaded
            // as in the stale path; otherwise the ad is destroyed and only logged, with no
            // listener call.
            if (ad.show() == false) {
                showingFlags.put(placementId, Boolean.FALSE);
                directShow.remove(placementId);
                playingAds.remove(placementId);
                showListeners.remove(placementId);
                if (ad.isAdInvalidated()) {
                    discardAd(ad, getListener(placementId), placementId);
                    pendingActivities.put(placementId, activity);
                    setShowRequested(placementId, true);
                    startLoad(activity, placementId, bidPayloads.get(placementId), getListener(placementId));
                    return;
                }
                ad.destroy();
                logFailToPlay(placementId, "Meta rewarded ad failed to show");
            }
        } catch (RuntimeException e) {
            showingFlags.put(placementId, Boolean.FALSE);
            directShow.remove(placementId);
            playingAds.remove(placementId);
            showListeners.remove(placementId);
            ad.destroy();
            logFailToPlay(placementId, "Meta rewarded ad failed to show");
        }
    }

    /**
     * True tells the caller to continue. An empty id, an empty bid or a showing placement returns
     * true with state unchanged. For example, load(p, "A") twice makes the second call return
     * false, while load(p, "B") then clears p, destroying the old ad and invalidating its request,
     * and stores "B".
     */
    public final synchronized boolean beginRequest(String placementId, String bidPayload){
        if (placementId == null || placementId.isEmpty()
                || bidPayload == null || bidPayload.isEmpty()
                || Boolean.TRUE.equals(showingFlags.get(placementId))) {
            return true;
        }
        if ((Boolean.TRUE.equals(loading.get(placementId)) || loadedAds.containsKey(placementId))
                && bidPayload.equals(bidPayloads.get(placementId))) {
            return false;
        }
        clearState(placementId);
        bidPayloads.put(placementId, bidPayload);
        return true;
    }

    public final boolean isCurrentRequest(String placementId, int requestId) {
        // Compares boxed values with equals, not identity; a placement with no stamp gives null
        // and counts as not current.
        return Integer.valueOf(requestId).equals(requestIds.get(placementId));
    }

    public final void putListener(String placementId, MainAdsListener listener) {
        // A null listener leaves the stored one in place.
        if (TextUtils.isEmpty(placementId) || listener == null) {
            return;
        }
        listeners.put(placementId, listener);
    }

    public final void discardAd(RewardedVideoAd ad, MainAdsListener listener, String placementId) {
        // The maps are cleared only when this exact ad is the stored one; onAdExpired is sent
        // whenever a listener is given, even for a null ad.
        if (ad != null && ad == loadedAds.get(placementId)) {
            loadedAds.remove(placementId);
            bidPayloads.remove(placementId);
        }
        if (ad != null) {
            ad.destroy();
        }
        if (listener != null) {
            listener.onAdExpired(true, "meta", "", placementId);
        }
    }

    /**
     * Resets loading, bid and show request without calling any listener; returns true only when a
     * pending show was dropped.
     */
    public final boolean notifyLoadError(String placementId, String errorMessage) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_MetaReward show notifyLoadError adId = " + placementId + "  message = " + errorMessage);
        }
        if (placementId == null || placementId.isEmpty()) {
            return false;
        }
        loading.put(placementId, Boolean.FALSE);
        bidPayloads.remove(placementId);
        setShowRequested(placementId, false);
        boolean hadPendingShow = pendingActivities.remove(placementId) != null;
        return hadPendingShow;
    }

    public final void notifyLoadFailed(MainAdsListener listener, boolean startAppLovinRequest, String placementId, int errorCode, String errorMessage) {
        if (listener == null) {
            return;
        }
        // Inverts the show flag captured at load start for the first argument.
        listener.onAdLoadFailed(startAppLovinRequest == false, errorCode,placementId, errorMessage);
    }

    public final void notifyShowFailed(MainAdsListener listener, String placementId, int errorCode, String errorMessage) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_MetaReward failToShow adId = " + placementId + "  message = " + errorMessage);
        }
        if (listener != null) {
            // The first argument is always false here.
            listener.onAdDisplayFailed(false, errorCode, "meta", "", placementId, errorMessage);
        }
    }

    /**
     * Only writes to the debug log; no listener is told.
     */
    public final void logFailToPlay(String placementId, String errorMessage) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_MetaReward failToPlay adId = " + placementId + "  message = " + errorMessage);
        }
    }

    public final int nextShowToken(String placementId) {
        // A new token replaces the placement's previous one, which makes that older token useless
        // to cancelShow.
        int showToken = tokenCounter.incrementAndGet();
        showTokens.put(placementId, showToken);
        return showToken;
    }

    public final boolean isDirectShow(String placementId) {
        return Boolean.TRUE.equals(directShow.get(placementId));
    }

    public final MainAdsListener getShowListener(String placementId) {
        return TextUtils.isEmpty(placementId) ? null : showListeners.get(placementId);
    }

    public final MainAdsListener getListener(String placementId) {
        return TextUtils.isEmpty(placementId) ? null : listeners.get(placementId);
    }

    public final boolean isActivityValid(Activity activity) {
        // Also rejects destroyed activities, not only finishing ones.
        return activity != null && activity.isFinishing() == false && activity.isDestroyed() == false;
    }

    /**
     * The stored ad and pending show are dropped. While the ad is on screen clearState is skipped,
     * so the displayed ad and its show listener last until close.
     */
    public void release(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return;
        }
        RewardedVideoAd ad = loadedAds.remove(placementId);
        if (ad != null) {
            ad.destroy();
        }
        pendingActivities.remove(placementId);
        loading.remove(placementId);
        if (Boolean.TRUE.equals(showingFlags.get(placementId))) {
            return;
        }
        clearState(placementId);
    }

    public void clearAll() {
        // The union of keys from these maps covers every placement holding state; playingAds
        // covers placements on screen.
        Set<String> placementIds = new HashSet<>();
        placementIds.addAll(loadedAds.keySet());
        placementIds.addAll(playingAds.keySet());
        placementIds.addAll(listeners.keySet());
        placementIds.addAll(loading.keySet());
        placementIds.addAll(bidPayloads.keySet());
        placementIds.addAll(pendingActivities.keySet());
        for (String placementId : placementIds) {
            clearState(placementId);
        }
        // Also drops show requests for placements that had no entry in the maps above.
        showRequested.clear();
    }

    public final void clearState(String placementId) {
        // Destroys the stored ad and the displayed ad, then removes every map entry for the
        // placement, including its listeners and show token.
        RewardedVideoAd ad = loadedAds.remove(placementId);
        if (ad != null) {
            ad.destroy();
        }
        RewardedVideoAd playingAd = playingAds.remove(placementId);
        if (playingAd != null) {
            playingAd.destroy();
        }
        listeners.remove(placementId);
        showListeners.remove(placementId);
        showingFlags.remove(placementId);
        directShow.remove(placementId);
        pendingActivities.remove(placementId);
        loading.remove(placementId);
        bidPayloads.remove(placementId);
        showTokens.remove(placementId);
        showRequested.remove(placementId);
        // Invalidate callbacks of any request still in flight.
        requestIds.put(placementId, requestCounter.incrementAndGet());
    }
}
