/*
 * Decides when to ask the server for a watch-duration benefit. Watch start and stop timestamps go
 * to a WatchDurationBenefitTracker unless video PiP is active. triggerBenefit takes a tracker
 * snapshot, checks the stored auth token and calls triggerWatchBenefit with the watch count. Each
 * exit after a triggered snapshot clears the tracker's in-flight marker, and outcomes are logged
 * through GnLog. The static ForTest methods expose the pure decision rules.
 */
package com.cynonor.goodreels.helper;

import android.app.Activity;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.WatchDurationBenefitTriggerModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.SpData;

import java.lang.ref.Reference;
import java.util.HashMap;

public class WatchDurationBenefitHelper {

    private final WatchDurationBenefitTracker tracker;

    private static WatchDurationBenefitHelper instance;

    private WatchDurationBenefitHelper() {
        tracker = new WatchDurationBenefitTracker();
    }

    public static WatchDurationBenefitHelper getHelper() {
        if (instance == null) {
            synchronized (WatchDurationBenefitHelper.class) {
                if (instance == null) {
                    instance = new WatchDurationBenefitHelper();
                }
            }
        }
        return instance;
    }

    public void onWatchStart(String trigger, long startTimestamp) {
        if (isVideoPipActive()) {
            return;
        }
        tracker.recordForuEvent(trigger, startTimestamp);
    }

    public void onWatchStop(String trigger, long stopTimestamp) {
        if (isVideoPipActive()) {
            return;
        }
        tracker.recordPlayerEvent(trigger, stopTimestamp);
    }

    /**
     * A snapshot that is not triggered is logged only if it counted watches or was blocked by a
     * trigger still in flight, so idle calls leave no log.
     */
    public void triggerBenefit(String trigger) {
        boolean videoPipActive = isVideoPipActive();
        boolean detachedHostActive = shouldSkipTrigger(trigger, videoPipActive);
        String startType = sanitizeStartType(AppUtils.getStartType());
        final WatchDurationBenefitTracker.TriggerSnapshot snapshot = tracker.evaluateTrigger(detachedHostActive, videoPipActive);
        if (!snapshot.isTriggered()) {
            if (snapshot.getWatchCount() > 0 || "trigger_in_flight".equals(snapshot.getSkipReason())) {
                logTriggerEvent("watchDurationBenefitTriggerSkip", trigger, snapshot.getWatchCount(), snapshot.getSkipReason(), startType);
            }
            return;
        }
        // The token is checked after the snapshot, so the in-flight marker set by evaluateTrigger
        // must be cleared here.
        if (!hasUsableAuthToken(SpData.getUserToken())) {
            tracker.clearTriggerInFlight();
            logTriggerEvent("watchDurationBenefitTriggerSkip", trigger, snapshot.getWatchCount(), "login_invalid", startType);
            return;
        }
        RequestApiLib.getInstance().triggerWatchBenefit(snapshot.getWatchCount(), new BaseObserver<WatchDurationBenefitTriggerModel>() {
            @Override
            public void onNetError(int code, String msg) {
                tracker.clearTriggerInFlight();
                logTriggerEvent("watchDurationBenefitTriggerFail", trigger, snapshot.getWatchCount(), String.valueOf(code), startType);
            }

            @Override
            public void onNetSuccess(WatchDurationBenefitTriggerModel response) {
                tracker.clearTriggerInFlight();
                logTriggerEvent("watchDurationBenefitTriggerSuccess", trigger, snapshot.getWatchCount(), "", startType);
            }
        });
    }

    /**
     * Normally any VideoPlayerActivity in the stack counts as active. For "foryou_pause" the
     * player must be the current, live activity.
     */
    private boolean shouldSkipTrigger(String trigger, boolean videoPipActive) {
        boolean videoPlayerActive = BaseActivity.hasActivityInStack("VideoPlayerActivity");
        if ("foryou_pause".equals(trigger)) {
            videoPlayerActive = isVideoPlayerActive();
        }
        return shouldSkipTriggerByActiveHostForTest(trigger, videoPlayerActive, videoPipActive);
    }

    /**
     * Compares the simple class name. It returns false when the reference is missing or collected,
     * or when the activity is finishing or destroyed.
     */
    private boolean isVideoPlayerActive() {
        Reference<Activity> currentActivityRef = AppContext.currentActivity;
        if (currentActivityRef == null) {
            return false;
        }

        Activity activity = currentActivityRef.get();
        if (activity == null) {
            return false;
        }
        if (!"VideoPlayerActivity".equals(activity.getClass().getSimpleName())) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return !activity.isDestroyed();
    }

    private boolean isVideoPipActive() {
        return VideoPipHelper.getHelper().isInPip();
    }

    private void logTriggerEvent(String event, String trigger, int watchCount, String thirdPart, String startType) {
        HashMap<String, Object> params = buildLogParams(trigger, watchCount, thirdPart, startType);
        GnLog.getInstance().logEvent(event, params);
    }

    /**
     * PiP always skips. Otherwise "app_background" and "player_destroy" never skip, and any other
     * trigger skips while the player is active; for example ("foryou_pause", true, false) returns
     * true.
     */
    public static boolean shouldSkipTriggerByActiveHostForTest(String trigger, boolean videoPlayerActive, boolean videoPipActive) {
        if (videoPipActive) {
            return true;
        }
        if ("app_background".equals(trigger)
                || "player_destroy".equals(trigger)) {
            return false;
        }
        return videoPlayerActive;
    }

    /**
     * Example: 5 against a last value of 5 skips, and 6 against 5 does not.
     */
    public static boolean shouldSkipTriggerByWatchCountForTest(int watchCount, int lastTriggeredWatchCount) {
        return watchCount <= lastTriggeredWatchCount;
    }

    /**
     * Null or empty strings become "", and a negative count is clamped: -1 is logged as 0.
     */
    private static HashMap<String, Object> buildLogParams(String trigger, int watchCount, String thirdPart, String startType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", isEmpty(trigger) ? "" : trigger);
        params.put("playedChapters", Math.max(watchCount, 0));
        params.put("reason", isEmpty(thirdPart) ? "" : thirdPart);
        params.put("startType", isEmpty(startType) ? "" : startType);
        return params;
    }

    public static HashMap<String, Object> buildLogParamsForTest(String trigger, int watchCount, String thirdPart, String startType) {
        return buildLogParams(trigger, watchCount, thirdPart, startType);
    }

    /**
     * Only "push" and "widget" map to a scene; anything else, including null, gives "".
     */
    public static String resolveStartSceneByStartType(String startType) {
        if ("push".equals(startType)) {
            return "push";
        }
        if ("widget".equals(startType)) {
            return "widget";
        }
        return "";
    }

    /**
     * Values outside these six, including null, are logged as "".
     */
    public static String sanitizeStartType(String startType) {
        if ("push".equals(startType)
                || "remoteLive".equals(startType)
                || "localLive".equals(startType)
                || "widget".equals(startType)
                || "launcher".equals(startType)
                || "hotStart".equals(startType)) {
            return startType;
        }
        return "";
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean hasUsableAuthToken(String token) {
        return hasValidBearerToken(token);
    }

    /**
     * Examples: "Bearer  " trims to "Bearer" and fails; "Bearer abc" passes; a non-empty token
     * without the prefix also passes.
     */
    private static boolean hasValidBearerToken(String token) {
        if (isEmpty(token)) {
            return false;
        }
        String trimmedToken = token.trim();
        if (trimmedToken.isEmpty()) {
            return false;
        }
        if ("Bearer".equals(trimmedToken) || "Bearer ".equals(trimmedToken)) {
            return false;
        }
        if (trimmedToken.startsWith("Bearer ")) {
            return !trimmedToken.substring(7).trim().isEmpty();
        }
        return true;
    }
}
