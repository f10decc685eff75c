/*
 * A single process-wide instance, reached through getHelper, whose public flags the screens read
 * and write directly and whose config arrives through setEntranceConfig. canShow builds on
 * isEnable. The login-reward check reads and records its per-scene history in one call, so callers
 * should ask only when they will actually show it.
 */
package com.cynonor.goodreels.widget.newprocess;

import com.cynonor.goodreels.model.LoginRewardModel;
import com.cynonor.goodreels.model.ReaderRecommendModel;
import com.cynonor.goodreels.model.TaskCenterEntranceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide state of the task-center prompts: the entrance config from boot, the flags the screens
 * set to skip or defer the home prompt once, and the login-reward show limits.
 * The home prompt is enabled when the config asks for it (showHomePopup 1) with a popup limit above
 * 0 and no screen forbids it; canShow also needs the user not to have paid in this run.
 */
public final class TaskInfiltrateHelper {

    /**
     * One day in milliseconds, used both for the start of today and for the recent window.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /**
     * Created eagerly when the class loads, so getHelper never returns null.
     */
    private static final TaskInfiltrateHelper HELPER = new TaskInfiltrateHelper();

    public static TaskInfiltrateHelper getHelper() {
        return HELPER;
    }

    /** Set once the app start has been handled. */
    public boolean startState;
    public boolean rewardPageOpened;
    /** Skips the prompt on the next resume of the my-list container only. */
    public boolean skipOnce;
    /** Skips the task guide on the next resume of the store only. */
    public boolean skipOnResume;
    /** A prompt waits to be shown once the current dialog is gone. */
    public boolean pendingShow;
    public boolean forbidsShowing;
    public boolean rechargeSuccess;
    public boolean isPaid;
    /** Unlocks still available through tasks, shown by the earn view. */
    public int availableTimes;
    public int taskType;
    public List<LoginRewardModel> loginRewardList = new ArrayList<>();

    private TaskCenterEntranceInfo entranceConfig;
    private ReaderRecommendModel recommendInfo;
    /** Show times of the login reward, by scene, in this run. */
    private final Map<Integer, List<Long>> loginRewardShows = new HashMap<>();

    private TaskInfiltrateHelper() {
    }

    public void setEntranceConfig(TaskCenterEntranceInfo config) {
        this.entranceConfig = config;
    }

    public void setRecommendInfo(ReaderRecommendModel info) {
        this.recommendInfo = info;
    }

    public ReaderRecommendModel getRecommendInfo() {
        return recommendInfo;
    }

    public boolean isEnable() {
        // A null config, as before setEntranceConfig is called, disables the prompt.
        return entranceConfig != null && entranceConfig.showHomePopup == 1
                && entranceConfig.popupLimitCount > 0 && !forbidsShowing;
    }

    public boolean canShow() {
        return isEnable() && !isPaid && !rechargeSuccess;
    }

    public boolean isLoginRewardEnabled() {
        // Null entries are skipped, and an empty list gives false.
        for (LoginRewardModel model : loginRewardList) {
            if (model != null && model.enabled == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True, and the showing is counted, when the scene's reward has been shown fewer than
     * dailyLimit times today and fewer than recentLimit times in the last recentDays days.
     */
    public boolean canShowLoginReward(int scene, int dailyLimit, int recentLimit, int recentDays) {
        long now = System.currentTimeMillis();
        // Rounds down to a whole number of days since the epoch, so "today" starts at UTC
        // midnight, not at local midnight.
        long dayStart = now - now % DAY_MS;
        // A scene seen for the first time gets an empty list, so its first check passes unless a
        // limit is 0 or below.
        List<Long> shows = loginRewardShows.get(scene);
        if (shows == null) {
            shows = new ArrayList<>();
            loginRewardShows.put(scene, shows);
        }
        int today = 0;
        int recent = 0;
        for (long t : shows) {
            if (t >= dayStart) {
                today++;
            }
            // recentDays times the long DAY_MS is computed as a long; with dailyLimit 1,
            // recentLimit 3, recentDays 7 and one show this morning, today is 1 and the call
            // returns false.
            if (t >= now - recentDays * DAY_MS) {
                recent++;
            }
        }
        if (today >= dailyLimit || recent >= recentLimit) {
            return false;
        }
        // Only a passing check records a show, and the list keeps every recorded time for the life
        // of the process.
        shows.add(now);
        return true;
    }
}
