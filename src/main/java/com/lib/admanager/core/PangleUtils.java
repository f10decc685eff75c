/*
 * Connects the app's ad layer to the Pangle controllers for three formats chosen by an integer
 * action type: 1 for app open, 2 for interstitial and 3 for rewarded. Callers first build a
 * PangleTrackContext with createTrackContext, then call a load or show method with it. Each of
 * those wraps the caller's listener in a tracking listener that logs the callback to AdManager's
 * tracker with the context's placement, type, source and extras, records valid revenue in the
 * preload helpers, and then forwards the callback. Show methods can also reload the same unit
 * after the ad closes. createShowListener adapts the callbacks for a MaxAdUtilListener.
 */
package com.lib.admanager.core;

import android.app.Activity;

import com.lib.admanager.AdManager;
import com.lib.ads.pangle.PangleAppOpenAdController;
import com.lib.ads.pangle.PangleInterstitialAdController;
import com.lib.ads.pangle.PangleRewardedAdController;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.MainAdsListener;

import java.util.HashMap;

/**
 * Holds no fields: cache, loading and showing state live in the controllers reached through
 * getInstance, so every query here reads their current state.
 */
public final class PangleUtils {
    /**
     * Overload without a close action, used by the load methods and by refillAfterDismiss, so none
     * of them starts a reload after close.
     */
    private static MainAdsListener createTrackedListener(final PangleTrackContext ctx, final MainAdsListener listener) {
        return createTrackedListener(ctx, listener, null);
    }

    /**
     * Turns the action type into the ad type string and the virtual flag, and stores loadCount as
     * requestSequence and retryPlformCount as retryCount. Example: actionType 2 with flagADvirt
     * false, for an adId in the interstitial view sort, gives adType "INTER" and virtualFlag 2.
     */
    public static PangleTrackContext createTrackContext(int actionType, String adId, String placement, String source, HashMap<String, Object> extras, int loadCount, int retryPlformCount, int priority, boolean flagADvirt) {
        return new PangleTrackContext(placement, getAdStyle(actionType), source, extras, loadCount, retryPlformCount, priority, getVirtual(actionType, adId, flagADvirt));
    }

    /**
     * Adapts the callbacks to a MaxAdUtilListener and logs nothing itself. Every forwarded call
     * checks maxListener for null, so a null listener turns all callbacks into no-ops. The
     * captured placement is handed back on reward, load failure, show failure, close and cancel.
     */
    public static MainAdsListener createShowListener(final MaxAdUtilListener maxListener, final String placement) {
        return new MainAdsListener() {
            @Override
            public void onAdDisplayed(boolean isBidding, String xId, String adUnitId, String load_from) {
                if (maxListener != null) {
                    maxListener.onAdOpened();
                }
            }

            @Override
            public void onAdHidden(boolean isBidding, boolean result, String message, String xId, String adUnitId) {
                // onAdHidden, onAdRequested, onAdClicked and onAdStatus are not forwarded to maxListener. They only run the interface
                // defaults.
                MainAdsListener.super.onAdHidden(isBidding, result, message, xId, adUnitId);
            }

            @Override
            public void onUserRewarded(boolean isBidding, String xId, String adUnitId, String load_from, double payout, double minPayout) {
                if (maxListener != null) {
                    // Payout and minPayout are dropped; the listener gets only the placement and
                    // the fixed value 3.
                    maxListener.earnedReward(placement, 3);
                }
            }

            @Override
            public void onAdLoadFailed(boolean isBidding, int error_code, String load_from, String mess) {
                if (maxListener != null) {
                    maxListener.loadErrorWithCode(error_code, placement);
                }
            }

            @Override
            public void onAdRequested(int error_code, String mess) {
                MainAdsListener.super.onAdRequested(error_code, mess);
            }

            @Override
            public void onAdDisplayFailed(boolean isBidding, int error_code, String xId, String adUnitId, String load_from, String mess) {
                if (maxListener != null) {
                    maxListener.failToShow(placement);
                }
            }

            @Override
            public void onAdClicked(boolean isBidding, String xId, String adUnitId, String load_from) {
                MainAdsListener.super.onAdClicked(isBidding, xId, adUnitId, load_from);
            }

            @Override
            public void onAdStatus(boolean isBidding, String xId, String adUnitId, String load_from) {
                MainAdsListener.super.onAdStatus(isBidding, xId, adUnitId, load_from);
            }

            @Override
            public void onAdRevenue(boolean isBidding, String xAdunitID, String adUnitId, String load_from, double rv, String adsource, double rvPlast, String formatAds) {
                if (maxListener != null) {
                    maxListener.onAdRevenuePaid();
                }
            }

            @Override
            public void onAdLoaded(boolean isBidding, String adUnitId, String adFormat, String load_from, double rv) {
                if (maxListener != null) {
                    maxListener.loadSuccess();
                }
            }

            @Override
            public void onAdShowCompleted(boolean isBidding, boolean isReward, String adUnitId, String adFormat, String load_from, double rv) {
                if (maxListener != null) {
                    // isReward is passed through, so the listener can tell a close after a reward
                    // from a plain close.
                    maxListener.onAdClose(isReward, placement);
                }
            }

            @Override
            public void pendingShowCancelled(String adType) {
                if (maxListener != null) {
                    maxListener.pendingShowCancelled(placement);
                }
            }
        };
    }

    /**
     * Only wraps the listener for tracking and hands off to the rewarded controller. The outcome
     * arrives through the listener's callbacks.
     */
    public static void loadRewarded(Activity activity,
                                    String adUnitId,
                                    PangleTrackContext ctx,
                                    MainAdsListener listener) {
        MainAdsListener tracked = createTrackedListener(ctx, listener);
        PangleRewardedAdController.getInstance().loadAd(activity, adUnitId, tracked);
    }

    public static void cancelPendingRewardedShows() {
        PangleRewardedAdController.getInstance().cancelPendingShows();
    }

    /**
     * With reloadAfterClose, the close callback calls refillAfterDismiss with action type 3 and
     * the same context, after the caller's own onAdShowCompleted has run.
     */
    public static void showRewarded(Activity activity,
                                    String adUnitId,
                                    boolean reloadAfterClose,
                                    PangleTrackContext ctx,
                                    MainAdsListener listener) {
        MainAdsListener tracked = createTrackedListener(
                ctx,
                listener,
                reloadAfterClose
                        ? () -> refillAfterDismiss(activity, adUnitId, 3, ctx)
                        : null
        );
        PangleRewardedAdController.getInstance().showAd(activity, adUnitId, tracked);
    }

    /**
     * Any action type other than 1, 2 or 3 returns false without touching a controller.
     */
    public static boolean hasCache(int actionType, String adId) {
        if (actionType == 1) {
            return PangleAppOpenAdController.getInstance().hasAd(adId);
        } else if (actionType == 2) {
            return PangleInterstitialAdController.getInstance().hasAd(adId);
        } else if (actionType == 3) {
            return PangleRewardedAdController.getInstance().hasAd(adId);
        }
        return false;
    }

    /**
     * App open asks isAdReady, while interstitial and rewarded ask checkAdReady. Unknown action
     * types return false.
     */
    public static boolean isReady(int actionType, String adId) {
        if (actionType == 1) {
            return PangleAppOpenAdController.getInstance().isAdReady(adId);
        } else if (actionType == 2) {
            return PangleInterstitialAdController.getInstance().checkAdReady(adId);
        } else if (actionType == 3) {
            return PangleRewardedAdController.getInstance().checkAdReady(adId);
        }
        return false;
    }

    public static double getInterRevenue(String idInter) {
        return PangleInterstitialAdController.getInstance().getRevenue(idInter);
    }

    public static double getOpenRevenue(String idOpen) {
        // Unlike the interstitial and rewarded getters, this one reads the app open controller's
        // getEcpm value.
        return PangleAppOpenAdController.getInstance().getEcpm(idOpen);
    }

    public static double getRewardedRevenue(String idReward) {
        return PangleRewardedAdController.getInstance().getRevenue(idReward);
    }

    /**
     * Returns false for action types outside 1 to 3.
     */
    public static boolean isLoading(int actionType, String adId) {
        if (actionType == 1) {
            return PangleAppOpenAdController.getInstance().isLoading(adId);
        } else if (actionType == 2) {
            return PangleInterstitialAdController.getInstance().isLoading(adId);
        } else if (actionType == 3) {
            return PangleRewardedAdController.getInstance().isLoading(adId);
        }
        return false;
    }

    /**
     * App open is released with clearAd and the other two with removeAd. An unknown action type
     * does nothing.
     */
    public static void destroy(int actionType, String adId) {
        if (actionType == 1) {
            PangleAppOpenAdController.getInstance().clearAd(adId);
        } else if (actionType == 2) {
            PangleInterstitialAdController.getInstance().removeAd(adId);
        } else if (actionType == 3) {
            PangleRewardedAdController.getInstance().removeAd(adId);
        }
    }

    public static void destroyAllRewarded() {
        PangleRewardedAdController.getInstance().clearAll();
    }

    public static void loadAppOpen(Activity activity,
                                   String adUnitId,
                                   PangleTrackContext ctx,
                                   MainAdsListener listener) {
        MainAdsListener tracked = createTrackedListener(ctx, listener);
        PangleAppOpenAdController.getInstance().loadAd(activity, adUnitId, tracked);
    }

    /**
     * Same flow as showRewarded, but the reload after close uses action type 1.
     */
    public static void showAppOpen(Activity activity,
                                   String adUnitId,
                                   boolean reloadAfterClose,
                                   PangleTrackContext ctx,
                                   MainAdsListener listener) {
        MainAdsListener tracked = createTrackedListener(
                ctx,
                listener,
                reloadAfterClose
                        ? () -> refillAfterDismiss(activity, adUnitId, 1, ctx)
                        : null
        );
        PangleAppOpenAdController.getInstance().show(activity, adUnitId, tracked);
    }

    public static void loadInterstitial(Activity activity,
                                        String adUnitId,
                                        PangleTrackContext ctx,
                                        MainAdsListener listener) {
        MainAdsListener tracked = createTrackedListener(ctx, listener);
        PangleInterstitialAdController.getInstance().loadAd(activity, adUnitId, tracked);
    }

    public static void cancelPendingInterstitialShows() {
        PangleInterstitialAdController.getInstance().cancelPendingShows();
    }

    /**
     * Same flow as showRewarded, but the reload after close uses action type 2.
     */
    public static void showInterstitial(Activity activity,
                                        String adUnitId,
                                        boolean reloadAfterClose,
                                        PangleTrackContext ctx,
                                        MainAdsListener listener) {
        MainAdsListener tracked = createTrackedListener(
                ctx,
                listener,
                reloadAfterClose
                        ? () -> refillAfterDismiss(activity, adUnitId, 2, ctx)
                        : null
        );
        PangleInterstitialAdController.getInstance().showInterstitial(activity, adUnitId, tracked);
    }

    /**
     * Every logged callback first writes to the tracker, then forwards to delegate if it is
     * non-null. ctx has to be non-null, because the logging helpers read its fields on each logged
     * callback. onClose may be null when no reload is wanted.
     */
    private static MainAdsListener createTrackedListener(final PangleTrackContext ctx,
                                                         final MainAdsListener delegate,
                                                         final Runnable onClose) {
        return new MainAdsListener() {
            @Override
            public void onAdDisplayed(boolean isBidding, String xId, String adUnitId, String load_from) {
                // The debug line is built only when AdLog reports a debuggable build.
                if (AdLog.isDebuggable()) {
                    AdLog.e("mucccReward PangleUtils rewardedAdOpened adId = " + load_from + " listener = " + delegate);
                }
                // A display is logged with event code 2 and empty error fields.
                logAd(2, ctx, load_from, xId, adUnitId, isBidding, "", "");
                if (delegate != null) delegate.onAdDisplayed(isBidding, xId, adUnitId, load_from);
            }

            @Override
            public void onAdHidden(boolean isBidding, boolean result, String message, String xId, String adUnitId) {
                // Not logged and not forwarded to delegate. Only the interface default runs.
                MainAdsListener.super.onAdHidden(isBidding, result, message, xId, adUnitId);
            }

            @Override
            public void onUserRewarded(boolean isBidding, String xId, String adUnitId, String load_from, double payout, double minPayout) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("mucccReward PangleUtils earnedReward adId = " + load_from + " listener = " + delegate);
                }
                // A reward is logged with event code 7 before the delegate is told.
                logAd(7, ctx, load_from, xId, adUnitId, isBidding, "", "");
                if (delegate != null)
                    delegate.onUserRewarded(isBidding, xId, adUnitId, load_from, payout, minPayout);
            }

            @Override
            public void onAdLoadFailed(boolean isBidding, int error_code, String load_from, String mess) {
                // Which tracker call is used depends on the context's virtual flag; see
                // logLoadFailure.
                logLoadFailure(ctx, load_from, isBidding, error_code, mess);
                if (delegate != null) delegate.onAdLoadFailed(isBidding, error_code, load_from, mess);
            }

            @Override
            public void onAdRequested(int error_code, String mess) {
                // The message string goes into logRequest's loadFrom slot.
                logRequest(ctx, mess, error_code);
                if (delegate != null) delegate.onAdRequested(error_code, mess);
            }

            @Override
            public void onAdDisplayFailed(boolean isBidding, int error_code, String xId, String adUnitId, String load_from, String mess) {
                // Logged with event code 11, with the numeric error code turned into a string for
                // the error field.
                logAd(11, ctx, load_from, xId, adUnitId, isBidding, String.valueOf(error_code), mess);
                if (delegate != null)
                    delegate.onAdDisplayFailed(isBidding, error_code, xId, adUnitId, load_from, mess);
            }

            @Override
            public void onAdClicked(boolean isBidding, String xId, String adUnitId, String load_from) {
                logAd(3, ctx, load_from, xId, adUnitId, isBidding, "", "");
                if (delegate != null) delegate.onAdClicked(isBidding, xId, adUnitId, load_from);
            }

            @Override
            public void onAdStatus(boolean isBidding, String xId, String adUnitId, String load_from) {
                logAd(13, ctx, load_from, xId, adUnitId, isBidding, "", "");
                if (delegate != null) delegate.onAdStatus(isBidding, xId, adUnitId, load_from);
            }

            @Override
            public void onAdRevenue(boolean isBidding, String xAdunitID, String adUnitId, String load_from, double rv, String adsource, double rvPlast, String formatAds) {
                // Logging and the shown-revenue update each check the revenue themselves. The
                // delegate is forwarded even when both are skipped for a zero or invalid value.
                logRevenue(ctx, load_from, xAdunitID, adUnitId, isBidding, rv, adsource);
                updateShownRevenue(ctx, rv, rvPlast);
                if (delegate != null)
                    delegate.onAdRevenue(isBidding, xAdunitID, adUnitId, load_from, rv, adsource, rvPlast, formatAds);
            }

            @Override
            public void onAdLoaded(boolean isBidding, String adUnitId, String adFormat, String load_from, double rv) {
                // Logged with event code 8. A valid revenue is then recorded as preload revenue
                // for the context's ad type.
                logAd(8, ctx, load_from, adUnitId, adFormat, isBidding, "", "");
                updatePreloadRevenue(ctx, rv);
                if (delegate != null) {
                    delegate.onAdLoaded(isBidding, adUnitId, adFormat, load_from, rv);
                }
            }

            @Override
            public void onAdShowCompleted(boolean isBidding, boolean isReward, String adUnitId, String adFormat, String load_from, double rv) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("mucccReward PangleUtils rewardedAdClosed adId = " + load_from + " listener = " + delegate);
                }
                // Event code 5 marks a close where isReward is true, and 4 marks any other close.
                logAd(isReward ? 5 : 4, ctx, load_from, adUnitId, adFormat, isBidding, "", "");
                if (delegate != null) delegate.onAdShowCompleted(isBidding, isReward, adUnitId, adFormat, load_from, rv);
                // Runs after the delegate, so the caller sees the close before any reload is
                // requested.
                if (onClose != null) {
                    onClose.run();
                }
            }

            @Override
            public void pendingShowCancelled(String adType) {
                if (delegate != null) {
                    delegate.pendingShowCancelled(adType);
                }
            }
        };
    }


    // Reloads the ad unit after it was closed, unless it is already loading, cached or showing.
    private static void refillAfterDismiss(Activity activity, String adUnitId, int actionType, PangleTrackContext ctx) {
        // The application context is taken from the activity, so a null activity means no reload.
        if (activity == null) {
            return;
        }

        // The reload has no delegate, so its results reach only the tracker and the revenue
        // helpers, under the original context.
        MainAdsListener tracked = createTrackedListener(ctx, null);

        if (actionType == 1) {
            PangleAppOpenAdController controller = PangleAppOpenAdController.getInstance();
            // The app open controller exposes isShowingAd, while the other two use isShowing; the
            // three checks have the same meaning here.
            if (controller.isLoading(adUnitId) || controller.hasAd(adUnitId) || controller.isShowingAd(adUnitId)) {
                return;
            }
            // Loads with the application context, not with the activity that showed the ad.
            controller.loadAd(activity.getApplicationContext(), adUnitId, tracked);
        } else if (actionType == 2) {
            PangleInterstitialAdController controller = PangleInterstitialAdController.getInstance();
            if (controller.isLoading(adUnitId) || controller.hasAd(adUnitId) || controller.isShowing(adUnitId)) {
                return;
            }
            controller.loadAd(activity.getApplicationContext(), adUnitId, tracked);
        } else if (actionType == 3) {
            PangleRewardedAdController controller = PangleRewardedAdController.getInstance();
            if (controller.isLoading(adUnitId) || controller.hasAd(adUnitId) || controller.isShowing(adUnitId)) {
                return;
            }
            controller.loadAd(activity.getApplicationContext(), adUnitId, tracked);
        }
    }

    /**
     * Every event logged here is tagged with the network name "pangle". The context supplies
     * placement, type, source, extras, priority and virtual flag. requestSequence and retryCount
     * are left out; only the logAdVirt paths send them.
     */
    private static void logAd(int event,
                              PangleTrackContext ctx,
                              String loadFrom,
                              String xAdId,
                              String adUnitId,
                              boolean isBidding,
                              String errCode,
                              String errMess) {
        AdManager.getTracker().logAd(
                event,
                "pangle",
                ctx.placement,
                ctx.adType,
                loadFrom,
                xAdId,
                adUnitId,
                isBidding,
                errCode,
                errMess,
                ctx.source,
                ctx.extras,
                ctx.loadPriority,
                ctx.virtualFlag
        );
    }

    private static void logRequest(PangleTrackContext ctx, String loadFrom, int errorCode) {
        // An error code of 0 becomes event 0, and any other value, negatives included, becomes
        // event 1.
        int event = errorCode == 0 ? 0 : 1;
        // Contexts with virtualFlag 1 go through logAd. Flags 2 and 3 go through logAdVirt, which
        // also carries requestSequence and retryCount.
        if (ctx.virtualFlag == 1) {
            logAd(event, ctx, loadFrom, "", "", false, "", "");
        } else {
            AdManager.getTracker().logAdVirt(
                    event,
                    "pangle",
                    ctx.placement,
                    ctx.adType,
                    loadFrom,
                    "",
                    "",
                    false,
                    "",
                    "",
                    ctx.source,
                    ctx.extras,
                    ctx.requestSequence,
                    ctx.retryCount,
                    ctx.loadPriority,
                    ctx.virtualFlag
            );
        }
    }

    private static void logLoadFailure(PangleTrackContext ctx, String loadFrom, boolean isBidding, int errorCode, String errMess) {
        // Same split as logRequest, always with event code 10 and the error code as a string.
        if (ctx.virtualFlag == 1) {
            logAd(10, ctx, loadFrom, "", "", isBidding, String.valueOf(errorCode), errMess);
        } else {
            AdManager.getTracker().logAdVirt(
                    10,
                    "pangle",
                    ctx.placement,
                    ctx.adType,
                    loadFrom,
                    "",
                    "",
                    isBidding,
                    String.valueOf(errorCode),
                    errMess,
                    ctx.source,
                    ctx.extras,
                    ctx.requestSequence,
                    ctx.retryCount,
                    ctx.loadPriority,
                    ctx.virtualFlag
            );
        }
    }

    private static void logRevenue(PangleTrackContext ctx,
                                   String loadFrom,
                                   String xAdId,
                                   String adUnitId,
                                   boolean isBidding,
                                   double revenue,
                                   String adsource) {
        // Revenue that is zero, negative, NaN or infinite is never sent to the tracker.
        if (!isValidRevenue(revenue)) {
            return;
        }
        // virtualFlag 1 maps to 1; any other flag, such as 2 or 3, maps to 2.
        int isHP = ctx.virtualFlag == 1 ? 1 : 2;
        AdManager.getTracker().logAdRev(
                9,
                "pangle",
                ctx.placement,
                ctx.adType,
                loadFrom,
                xAdId,
                adUnitId,
                isBidding,
                "",
                "",
                ctx.source,
                ctx.extras,
                revenue,
                adsource == null ? "" : adsource,
                isHP,
                ctx.loadPriority,
                ctx.virtualFlag
        );
    }

    /**
     * The context's adType string picks the helper, and each helper is passed the fixed value 3. A
     * null or unrecognised adType, possible because the constructor is public, records nothing.
     */
    private static void updatePreloadRevenue(PangleTrackContext ctx, double revenue) {
        if (!isValidRevenue(revenue)) {
            return;
        }
        if ("APPOPEN".equals(ctx.adType)) {
            PreloadAppOpenHelper.Companion.getInstance().recordPreRevenue(revenue, 3);
        } else if ("INTER".equals(ctx.adType)) {
            PreloadMaxInterAdHelper.Companion.getInstance().recordPreRevenue(revenue, 3);
        } else if ("REWARD".equals(ctx.adType)) {
            PreloadMaxRewardAdHelper.Companion.getInstance().recordPreRevenue(revenue, 3);
        }
    }

    private static void updateShownRevenue(PangleTrackContext ctx, double revenue, double revenuePro) {
        // Both values must pass isValidRevenue. For example, rv 0.002 with rvPlast 0 saves nothing
        // and sets no paid flag.
        if (!isValidRevenue(revenue) || !isValidRevenue(revenuePro)) {
            return;
        }
        if ("APPOPEN".equals(ctx.adType)) {
            PreloadAppOpenHelper.Companion.getInstance().saveAppOpenRev(revenue, 3, revenuePro);
            AdHelper.Companion.getInstance().setAppOpenRevenuePaid(true);
        } else if ("INTER".equals(ctx.adType)) {
            AdHelper.Companion.getInstance().setInterRevenuePaid(true);
            PreloadMaxInterAdHelper.Companion.getInstance().saveInterRev(revenue, 3, revenuePro);
        } else if ("REWARD".equals(ctx.adType)) {
            AdHelper.Companion.getInstance().setRewardRevenuePaid(true);
            PreloadMaxRewardAdHelper.Companion.getInstance().saveRewardRev(revenue, 3, revenuePro);
        }
    }

    /**
     * Rejects NaN, infinities, zero and negatives. For example, 0.0 and -1.5 give false, and
     * 0.0012 gives true.
     */
    private static boolean isValidRevenue(double revenue) {
        return !Double.isNaN(revenue) && !Double.isInfinite(revenue) && revenue > 0.0d;
    }

    /**
     * Checks run in order: flagADvirt wins with 3. Otherwise an adId found in the matching
     * helper's view sort gives 2. Anything else, including unknown action types, gives 1.
     */
    private static int getVirtual(int actionType, String adId, boolean flagADvirt) {
        if (flagADvirt) {
            return 3;
        }
        if (actionType == 1 && PreloadAppOpenHelper.Companion.getInstance().isInViewSort(adId)) {
            return 2;
        }
        if (actionType == 2 && PreloadMaxInterAdHelper.Companion.getInstance().isInViewSort(adId)) {
            return 2;
        }
        if (actionType == 3 && PreloadMaxRewardAdHelper.Companion.getInstance().isInViewSort(adId)) {
            return 2;
        }
        return 1;
    }

    /**
     * Any action type other than 1 or 2, such as 0 or 4, maps to "REWARD".
     */
    private static String getAdStyle(int actionType) {
        if (actionType == 1) {
            return "APPOPEN";
        }
        if (actionType == 2) {
            return "INTER";
        }
        return "REWARD";
    }

    /**
     * True as soon as any of the three controllers reports an ad showing. The checks stop at the
     * first true.
     */
    public static boolean hasPlayingAd() {
        return PangleAppOpenAdController.getInstance().isAnyShowing()
                || PangleInterstitialAdController.getInstance().isAnyShowing()
                || PangleRewardedAdController.getInstance().isAnyShowing();
    }

    /**
     * Immutable snapshot of tracking data. The one instance is shared by the load or show listener
     * and by any reload it triggers.
     */
    public static final class PangleTrackContext {
        public final String placement;
        public final String adType;
        public final String source;
        public final HashMap<String, Object> extras;
        public final int requestSequence;
        public final int retryCount;
        public final int loadPriority;
        public final int virtualFlag;

        /**
         * A null placement or null source becomes an empty string. adType is kept as given, so
         * null stays null.
         */
        public PangleTrackContext(String placement, String adType, String source, HashMap<String, Object> extras, int loadCount, int retryPlformCount, int priority, int virtualFlag) {
            this.placement = placement != null ? placement : "";
            this.adType = adType;
            this.source = source != null ? source : "";
            // The extras are copied, so later changes to the caller's map do not reach events
            // already tied to this context.
            this.extras = extras != null ? new HashMap<>(extras) : new HashMap<>();
            this.requestSequence = loadCount;
            this.retryCount = retryPlformCount;
            this.loadPriority = priority;
            this.virtualFlag = virtualFlag;
        }
    }
}
