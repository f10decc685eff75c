/*
 * Stores the app's flags, counters, cached configs and device facts in one key-value store. Every
 * access goes through the Sp26Utils singleton. Most accessors pair one fixed key with a default,
 * and many setters read the current value first so that an unchanged value causes no write. Three
 * popup limiters run canShowPopup and then recordPopupShown under the class lock. They keep a
 * per-type daily count, the date of that count, and a comma-joined list of show dates. Device info
 * is merged from stored and new values by buildDeviceInfoSnapshot, then written in one editor
 * batch by saveDeviceInfo.
 */
package com.cynonor.goodreels.utils.sp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.PayHistoryModel;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 数据存取
 */
public class Sp26 {

    /**
     * Reads the stored flag first and writes only when it differs. The getter defaults to true, so
     * enabling on a fresh install writes nothing and the default stays in effect.
     */
    public static void setGnIoPoolMonitorSwitch(boolean enabled) {
        if (isGnIoPoolMonitorEnabled() != enabled) {
            putBoolean("gnio_pool_monitor_switch", enabled, false);
        }
    }

    public static boolean isGnIoPoolMonitorEnabled() {
        // The default is true, unlike most flags here; an absent key reads as enabled.
        return getBoolean("gnio_pool_monitor_switch", true);
    }

    /**
     * Writes only when the value changes; an absent key reads as false, so passing false on a
     * fresh install writes nothing.
     */
    public static void setGoogleLoginV2Enabled(boolean enabled) {
        if (isGoogleLoginV2Enabled() != enabled) {
            putBoolean("google_login_v2", enabled, false);
        }
    }

    public static boolean isGoogleLoginV2Enabled() {
        return getBoolean("google_login_v2", false);
    }

    public static void setShowLikeList(boolean isShow) {
        // Writes on every call through the two-argument put, without comparing against the stored
        // value first.
        putBoolean("show_like_list", isShow);
    }

    public static boolean isShowLikeList() {
        return getBoolean("show_like_list", false);
    }

    public static void setSpeedBubbleTimes(int time) {
        putInt("speed_bubble_times", time, false);
    }

    public static int getSpeedBubbleTimes() {
        // Returns 0 when the key has never been written.
        return getInt("speed_bubble_times", 0);
    }

    public static void setShowSpeedBubble(boolean isShow) {
        putBoolean("show_speed_bubble", isShow, false);
    }

    public static boolean isShowSpeedBubble() {
        return getBoolean("show_speed_bubble", false);
    }

    public static boolean getIsForUSwipeHintShown() {
        // Paired with setIsForUSwipeHintShown further down; an absent key reads as not shown.
        return getBoolean("sp_is_foru_swipe_hint_shown", false);
    }

    public static boolean getTapjoyClickError() {
        return getBoolean("tapjoy_click_err", false);
    }

    public static void setTapjoyClickError(boolean isClickError) {
        putBoolean("tapjoy_click_err", isClickError);
    }

    public static boolean getAdFreeModel() {
        return getBoolean("sp_ad_free_model", false);
    }

    public static void setAdFreeModel(boolean isAdFreeModel) {
        // Skips the write when the stored flag already equals the new value.
        if (getAdFreeModel() != isAdFreeModel) {
            putBoolean("sp_ad_free_model", isAdFreeModel, false);
        }
    }

    public static void setWebResponseGuardDisable(boolean isDisable) {
        if (getWebResponseGuardDisable() != isDisable) {
            // Uses the two-argument putBoolean, unlike most change-checked setters here, which
            // pass false as the commit flag.
            putBoolean("sp_guard_disable", isDisable);
        }
    }

    public static boolean getWebResponseGuardDisable() {
        return getBoolean("sp_guard_disable", false);
    }

    public static void setShowForYouTab(boolean isShowForYouTab) {
        putBoolean("show_for_you_tab", isShowForYouTab);
    }

    public static boolean isShowForYouTab() {
        return getBoolean("show_for_you_tab", false);
    }

    public static void setPrivonorInitConfig(String privonorCfg) {
        // Null or empty input is ignored, so an earlier stored config is never overwritten by
        // blank data; the getter returns "" until something non-empty is saved.
        if (!TextUtils.isEmpty(privonorCfg)) {
            putString("privonor_init_cfg", privonorCfg);
        }
    }

    public static String getPrivonorInitConfig() {
        return getString("privonor_init_cfg", "");
    }

    public static void setTapjoyInitConfig(String tapjoyCfg) {
        // Same rule: only non-empty strings are stored, and blank input leaves the previous value
        // in place.
        if (!TextUtils.isEmpty(tapjoyCfg)) {
            putString("tapjoy_init_cfg", tapjoyCfg);
        }
    }

    public static String getTapjoyInitConfig() {
        return getString("tapjoy_init_cfg", "");
    }

    public static void setUserAdFreeStatus(int freeAdCondition) {
        int preFree = getUserAdFreeStatus();
        // The state is reported to SensorLog on every call, even when the value is unchanged; only
        // the storage write is skipped for an unchanged value.
        SensorLog.getInstance().updateFreeAdState(freeAdCondition);
        if (preFree != freeAdCondition) {
            putInt("sp_user_ad_free_status", freeAdCondition, false);
        }
    }

    public static int getUserAdFreeStatus() {
        return getInt("sp_user_ad_free_status", 0);
    }

    public static void setPrivonorInitFailed(boolean isInitFailed) {
        putBoolean("privonor_init_fail", isInitFailed);
    }

    public static boolean getPrivonorInitFailed() {
        return getBoolean("privonor_init_fail", false);
    }

    public static void setIsForUSwipeHintShown(boolean shown) {
        putBoolean("sp_is_foru_swipe_hint_shown", shown);
    }

    public static int getCloseRechargeDialogCount() {
        return getInt("close_recharge_dialog_count", 0);
    }

    public static void setCloseRechargeDialogCount() {
        // Adds one to the stored count, which starts from 0 when absent; for example, a stored 2
        // becomes 3.
        putInt("close_recharge_dialog_count", getCloseRechargeDialogCount() + 1, false);
    }

    public static void setClearCloseRechargeDialogCount() {
        int closeCount = getCloseRechargeDialogCount();
        // Returns early when the count is already zero to avoid a needless write.
        if (closeCount == 0) return;
        putInt("close_recharge_dialog_count", 0, false);
    }

    public static void setHasShowPrivonorUserAgreement() {
        // Only ever sets the flag to true; nothing in this class clears it.
        putBoolean("sp.privonor.agree", true);
    }

    public static boolean getHasShowPrivonorUserAgreement() {
        return getBoolean("sp.privonor.agree", false);
    }

    public static void setControlPlayerUiShowTime(int time) {
        putInt("control_player_ui_show_time", time, false);
    }

    public static int getControlPlayerUiShowTime() {
        return getInt("control_player_ui_show_time", 0);
    }

    public static void setThreeSpeedSwitch(boolean switchO) {
        putBoolean("three_speed_switch", switchO, false);
    }

    public static boolean isThreeSpeedSwitch() {
        return getBoolean("three_speed_switch", false);
    }

    public static void setThreeSpeedTipsTime(int time) {
        putInt("three_speed_tips_time", time, false);
    }

    public static int getThreeSpeedTipsTime() {
        return getInt("three_speed_tips_time", 0);
    }

    public static int getThreeSpeedBubbleShownCount() {
        return getInt("three_speed_bubble_shown_count", 0);
    }

    public static void incrementThreeSpeedBubbleShownCount() {
        // Reads the count, adds one and writes it back; a missing key counts as 0, so the first
        // call stores 1.
        putInt("three_speed_bubble_shown_count", getThreeSpeedBubbleShownCount() + 1, false);
    }

    public static void setSupportExternalLink(boolean supported) {
        if (getSupportExternalLink() != supported) {
            putBoolean("support_external_link", supported);
        }
    }

    public static boolean getSupportExternalLink() {
        return getBoolean("support_external_link", false);
    }

    public static void setAppSmallWindowPosition(int position) {
        // Passes true as the commit flag, unlike most int setters here. The getter's default of -1
        // lets callers tell that no position was ever saved.
        putInt("app_small_window_position", position, true);
    }

    public static int getAppSmallWindowPosition() {
        return getInt("app_small_window_position", -1);
    }

    public static void clearPayHistory() {
        // The three counters are zeroed in one batch write, and only when at least one is
        // non-zero. SensorLog.resetPayHistory runs on every call, whether or not a write happened.
        if (getRechargeCount() != 0 || getSubscriptionCount() != 0 || getTopupCount() != 0) {
            Map<String, Object> values = new HashMap<>();
            values.put("pay_recharge", 0);
            values.put("pay_subscribe", 0);
            values.put("pay_topup", 0);
            putValues(values, false);
        }
        SensorLog.getInstance().resetPayHistory();
    }

    public static boolean updatePayHistory(PayHistoryModel payHistory) {
        // Returns true only when the recharge count changed. Subscription and top-up changes are
        // still saved, but they return false and do not notify SensorLog. For example, stored
        // (2,1,0) with incoming (2,1,1) writes and returns false, while incoming (3,1,1) writes,
        // logs and returns true. A null model returns false with no write.
        if (payHistory == null) return false;
        int curRecharge = getRechargeCount();
        int curSubscription = getSubscriptionCount();
        int curTopup = getTopupCount();
        int nextRecharge = payHistory.getRechargeCount();
        int nextSubscription = payHistory.getSubscriptionCount();
        int nextTopup = payHistory.getTopupCount();

        boolean isModifyRecharge = curRecharge != nextRecharge;
        // If all three counts match the stored ones, nothing is written and false is returned.
        if (!isModifyRecharge && curSubscription == nextSubscription && curTopup == nextTopup) return false;

        // All three counters are written together, so a reader never sees a mix of old and new
        // counts from this update.
        Map<String, Object> values = new HashMap<>();
        values.put("pay_recharge", nextRecharge);
        values.put("pay_subscribe", nextSubscription);
        values.put("pay_topup", nextTopup);
        putValues(values, false);

        if (isModifyRecharge) {
            // SensorLog receives all three new counts, but only when the recharge count moved.
            SensorLog.getInstance().updatePayHistory(nextRecharge, nextSubscription, nextTopup);
        }

        return isModifyRecharge;
    }

    public static BootStrpModel.InterestGuideConf getFirstInterestGuideConf() {
        // Returns null when nothing is cached or when Gson parsing throws, so a corrupt cache
        // reads the same as an empty one.
        String cachedJson = getString("interest_guide_first_conf", "");
        if (TextUtils.isEmpty(cachedJson)) return null;
        try {
            return GsonUtils.fromJson(cachedJson, BootStrpModel.InterestGuideConf.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static void cacheFirstInterestGuideConf(BootStrpModel.InterestGuideConf conf) {
        if (conf == null) return;
        // The incoming conf is compared with whatever is currently cached. A null cache (nothing
        // stored, or unparseable JSON) is always replaced. Otherwise the rules in
        // shouldReplaceFirstInterestGuideConf decide, so a first conf is not overwritten by one
        // the rules rank lower.
        if (!shouldReplaceFirstInterestGuideConf(getFirstInterestGuideConf(), conf)) return;
        String json = GsonUtils.toJson(conf);
        // An empty serialization is not stored, which keeps a previous valid cache intact.
        if (TextUtils.isEmpty(json)) return;
        // Passes true as the commit flag for this cache write.
        putString("interest_guide_first_conf", json, true);
    }

    public static void clearFirstInterestGuideConf() {
        // Uses the same key list that getInterestGuideCacheKeys returns, so clearing and caching
        // cannot drift apart.
        clearKeys(getInterestGuideCacheKeys(), false);
    }

    public static boolean shouldReplaceFirstInterestGuideConf(BootStrpModel.InterestGuideConf cached,
                                                              BootStrpModel.InterestGuideConf incoming) {
        // Decision order: a null incoming conf never replaces, and a null cache is always
        // replaced. An incoming guideVersion of 1 replaces a cached conf whose version is not 1.
        // When both are version 1, the conf with more category icons wins. Every other version
        // pairing keeps the cache. For example, cached v1 with 3 icons and incoming v1 with 4
        // replaces; cached v1 with incoming v2 keeps; cached v2 with incoming v3 keeps.
        if (incoming == null) return false;
        if (cached == null) return true;

        if (cached.getGuideVersion() != 1 && incoming.getGuideVersion() == 1) {
            return true;
        }

        // Reached only when the previous check failed, so any pair where at least one side is not
        // version 1 keeps the cached conf.
        if (cached.getGuideVersion() != 1 || incoming.getGuideVersion() != 1) {
            return false;
        }

        // A strict comparison, so equal icon counts keep the cached conf.
        return countInterestGuideCategoryIcons(incoming) > countInterestGuideCategoryIcons(cached);
    }

    public static List<String> getInterestGuideCacheKeys() {
        // Returns an immutable single-element list holding the cache key.
        return Collections.singletonList("interest_guide_first_conf");
    }

    public static void markInterestGuidePending() {
        // Passes true as the commit flag; cleared by clearPendingInterestGuide through clearKeys.
        putBoolean("interest_guide_pending", true, true);
    }

    public static boolean hasPendingInterestGuide() {
        return getBoolean("interest_guide_pending", false);
    }

    public static void clearPendingInterestGuide() {
        clearKeys(Collections.singletonList("interest_guide_pending"), false);
    }

    public static void setSerialHistoryGuideShown(String bookId) {
        // Each book gets its own key, "ser_hist_gd_" plus the book id; an empty id writes nothing.
        if (TextUtils.isEmpty(bookId)) return;
        putBoolean("ser_hist_gd_" + bookId, true, false);
    }

    public static boolean hasSerialHistoryGuideShown(String bookId) {
        // An empty id reports the guide as already shown, so callers do not show it for a book
        // without an id.
        if (TextUtils.isEmpty(bookId)) return true;
        return getBoolean("ser_hist_gd_" + bookId, false);
    }

    public static boolean isNotifyBarPlayControlEnabled() {
        return getBoolean("notify_bar_play_control", false);
    }

    public static void setNotifyBarPlayControlEnabled(boolean enabled) {
        if (isNotifyBarPlayControlEnabled() != enabled) {
            // Writes only on change and passes true as the commit flag.
            putBoolean("notify_bar_play_control", enabled, true);
        }
    }

    public static void setMemberCenterCouponTime(long time) {
        putLong("member_center_coupon_time", time, false);
    }

    public static long getMemberCenterCouponTime() {
        return getLong("member_center_coupon_time", 0);
    }

    public static void setMemberCouponNewStyleTime(long time) {
        putLong("member_coupon_new_style_time", time, false);
    }

    public static long getMemberCouponNewStyleTime() {
        return getLong("member_coupon_new_style_time", 0);
    }

    public static void setMemberReplaceDialogTime(long time) {
        // Skips the write when the stored timestamp already equals the new one; an absent key
        // reads as 0.
        if (getMemberReplaceDialogTime() != time) {
            putLong("sp_member_replace_dialog", time, false);
        }
    }

    public static long getMemberReplaceDialogTime() {
        return getLong("sp_member_replace_dialog", 0);
    }

    public static void setIAAVipDialogTime(long time) {
        // Same change check as the member replace dialog time; 0 means never recorded.
        if (getIAAVipDialogTime() != time) {
            putLong("sp_iaa_vip_dialog", time, false);
        }
    }

    public static long getIAAVipDialogTime() {
        return getLong("sp_iaa_vip_dialog", 0);
    }

    public static void setShowMyListBanner(boolean isShow) {
        // Writes only when the flag changes, with false as the commit flag.
        if (getShowMyListBanner() != isShow) {
            putBoolean("show_my_list_banner", isShow, false);
        }
    }

    public static boolean getShowMyListBanner() {
        return getBoolean("show_my_list_banner", false);
    }

    public static void setShelfSwitch(boolean isShelfSwitch) {
        putBoolean("shelf_switch", isShelfSwitch);
    }

    public static boolean isShelfSwitch() {
        return getBoolean("shelf_switch", false);
    }

    public static void setShelfSerialBubbleFrequency(int frequency) {
        putInt("shelf_serial_bubble_frequency", frequency, false);
    }

    public static int getShelfSerialBubbleFrequency() {
        return getInt("shelf_serial_bubble_frequency", 0);
    }

    public static void setBubbleSwitch(boolean isBubbleSwitch) {
        putBoolean("bubble_switch", isBubbleSwitch);
    }

    public static boolean isBubbleSwitch() {
        return getBoolean("bubble_switch", false);
    }

    public static void setBubbleClosed(boolean isClosed) {
        putBoolean("bubble_closed", isClosed);
    }

    public static boolean isBubbleClosed() {
        return getBoolean("bubble_closed", false);
    }

    public static int getBubbleCloseCount() {
        return getInt("bubble_close_count", 0);
    }

    public static int getBubbleSuppressStartDay() {
        return getInt("bubble_suppress_start_day", 0);
    }

    public static synchronized void recordBubbleClose() {
        // The method is synchronized, so increments from concurrent callers of this method are not
        // lost. Today's yyyyMMdd integer is stored only when the count reaches exactly 3. Later
        // closes (4, 5, ...) leave that start day unchanged until resetBubbleCloseData runs.
        int cnt = getBubbleCloseCount() + 1;
        putInt("bubble_close_count", cnt, false);
        if (cnt == 3) {
            putInt("bubble_suppress_start_day", TimeUtils.getTodayYyyyMmDd(), false);
        }
    }

    public static synchronized void resetBubbleCloseData() {
        // Both values return to 0, so the next close counts from 1 and a third close sets a fresh
        // start day.
        putInt("bubble_suppress_start_day", 0, false);
        putInt("bubble_close_count", 0, false);
    }

    public static int getRecordSerialBubbleShowCount() {
        return getInt("shelf_serial_bubble_show_count", 0);
    }

    public static void clearRecordSerialBubbleShowCount() {
        putInt("shelf_serial_bubble_show_count", 0, false);
    }

    public static int recordAndGetShelfSerialBubbleShowCount() {
        // Returns the new count after storing it; for example, a stored 4 becomes 5 and 5 is
        // returned.
        int count = getRecordSerialBubbleShowCount() + 1;
        putInt("shelf_serial_bubble_show_count", count, false);
        return count;
    }

    public static void setSpUserCollectClick(int clickCount) {
        // Writes only when the click count differs from the stored one.
        if (getSpUserCollectClick() != clickCount) {
            putInt("user_collect_click_show_tips", clickCount, false);
        }
    }

    public static int getSpUserCollectClick() {
        return getInt("user_collect_click_show_tips", 0);
    }

    public static void setSpVipRetainDialogConf(long vipRetainDialogConf) {
        putLong("sp_vip_retain_dialog_conf", vipRetainDialogConf, false);
    }

    public static long getSpVipRetainDialogConf() {
        return getLong("sp_vip_retain_dialog_conf", 0);
    }

    public static void setSpHomeMemberCenterTab(boolean isOpen) {
        putBoolean("sp_home_member_center_tab", isOpen);
    }

    public static boolean getSpHomeMemberCenterTab() {
        return getBoolean("sp_home_member_center_tab", false);
    }

    public static void setLowEndDefault540p(boolean enabled) {
        // Writes only on change; an absent key reads as false.
        if (isLowEndDefault540p() != enabled) {
            putBoolean("low_end_default_540p", enabled, false);
        }
    }

    public static boolean isLowEndDefault540p() {
        return getBoolean("low_end_default_540p", false);
    }

    public static void setCurrencySymbol(String symbol) {
        // TextUtils.equals compares null safely, so the write happens only when the symbol
        // actually differs from the stored one (default "").
        if (!TextUtils.equals(getCurrencySymbol(), symbol)) {
            putString("sp_money_currency_symbol", symbol, false);
        }
    }

    public static String getCurrencySymbol() {
        return getString("sp_money_currency_symbol", "");
    }

    public static int getLrDayCount(int rewardId) {
        // The key is built per reward id; formatting with Locale.US keeps the digits ASCII on any
        // device locale, so rewardId 7 always maps to "login_reward_7_day_count".
        return getInt(String.format(Locale.US, "login_reward_%d_day_count", Integer.valueOf(rewardId)), 0);
    }

    public static void setLrDayCount(int rewardId, int dayCount) {
        // Uses the same key pattern as getLrDayCount and the two-argument putInt.
        putInt(String.format(Locale.US, "login_reward_%d_day_count", Integer.valueOf(rewardId)), dayCount);
    }

    public static int getLrFirstDay(int rewardId) {
        return getInt(String.format(Locale.US, "login_reward_%d_first_day", Integer.valueOf(rewardId)), 0);
    }

    public static void setLrFirstDay(int rewardId, int firstDay) {
        // Stores the first day under a per-reward key with the same Locale.US formatting.
        putInt(String.format(Locale.US, "login_reward_%d_first_day", Integer.valueOf(rewardId)), firstDay);
    }

    public static int getLrTotalCount(int rewardId) {
        return getInt(String.format(Locale.US, "login_reward_%d_total_count", Integer.valueOf(rewardId)), 0);
    }

    public static void setLrTotalCount(int rewardId, int totalCount) {
        // Stores the total count under a per-reward key, matching getLrTotalCount.
        putInt(String.format(Locale.US, "login_reward_%d_total_count", Integer.valueOf(rewardId)), totalCount);
    }

    public static int getRechargeCount() {
        // These three counters are written together by updatePayHistory and clearPayHistory.
        return getInt("pay_recharge", 0);
    }

    public static int getSubscriptionCount() {
        return getInt("pay_subscribe", 0);
    }

    public static int getTopupCount() {
        return getInt("pay_topup", 0);
    }

    public static int getWatchDurationBenefitPopupDailyCount() {
        return getInt("sp_watch_duration_benefit_popup_daily_count", 0);
    }

    public static void setWatchDurationBenefitPopupDailyCount(int count) {
        // Negative input is clamped to 0, so -3 is stored as 0; the write is skipped when the
        // value is unchanged.
        int safeCount = Math.max(count, 0);
        if (getWatchDurationBenefitPopupDailyCount() != safeCount) {
            putInt("sp_watch_duration_benefit_popup_daily_count", safeCount, false);
        }
    }

    public static String getWatchDurationBenefitPopupDailyDate() {
        return getString("sp_watch_duration_benefit_popup_daily_date", "");
    }

    public static void setWatchDurationBenefitPopupDailyDate(String date) {
        // Null is stored as "", so the getter never returns null for this key.
        String safeDate = date == null ? "" : date;
        if (!TextUtils.equals(getWatchDurationBenefitPopupDailyDate(), safeDate)) {
            putString("sp_watch_duration_benefit_popup_daily_date", safeDate, false);
        }
    }

    public static long getWatchDurationBenefitPopupLastShowTs() {
        return getLong("sp_watch_duration_benefit_popup_last_show_ts", 0);
    }

    public static void setWatchDurationBenefitPopupLastShowTs(long ts) {
        // Negative timestamps are clamped to 0, which equals the getter's default.
        long safeTs = Math.max(ts, 0L);
        if (getWatchDurationBenefitPopupLastShowTs() != safeTs) {
            putLong("sp_watch_duration_benefit_popup_last_show_ts", safeTs, false);
        }
    }

    /**
     * Check and record run under the same class lock, so two callers cannot both pass the check
     * before either records. True is returned, and a slot is used, only when both limits have
     * room. For example, with maxDaily 2 and max7Day 5, a third call on the same day returns
     * false.
     */
    public synchronized static boolean canShowAndRecordTaskPopup(int maxDaily, int max7Day) {
        if (!canShowPopup("task", maxDaily, max7Day)) return false;
        recordPopupShown("task");
        return true;
    }

    public synchronized static void clearTaskPopupLimit() {
        // Resets the daily count, daily date and date list for this type, so the next check starts
        // from zero.
        clearPopupLimit("task");
    }

    /**
     * Same check-then-record flow as the task popup, under its own type key, so its counts are
     * separate.
     */
    public synchronized static boolean canShowAndRecordSignIcon(int maxDaily, int max7Day) {
        if (!canShowPopup("sign_in_icon", maxDaily, max7Day)) return false;
        recordPopupShown("sign_in_icon");
        return true;
    }

    public synchronized static void clearSignIconLimit() {
        clearPopupLimit("sign_in_icon");
    }

    /**
     * Same flow again under another type key; each type keeps its own limits and history.
     */
    public synchronized static boolean canShowAndRecordSignInTaskPopup(int maxDaily, int max7Day) {
        if (!canShowPopup("sign_in_task", maxDaily, max7Day)) return false;
        recordPopupShown("sign_in_task");
        return true;
    }

    public synchronized static void clearSignInTaskPopupLimit() {
        clearPopupLimit("sign_in_task");
    }

    private static synchronized boolean canShowPopup(String type, int maxDaily, int max7Day) {
        // The daily count is rolled back to 0 first if the stored date is not today. Both limits
        // are strict less-than tests, so a maxDaily or max7Day of 0 always returns false.
        resetPopupDailyIfNeeded(type);
        int dailyCount = getInt("sp_popup_" + type + "_daily_count", 0);
        // The list is already trimmed to the seven-day window, so its size is the number of shows
        // in that window.
        List<String> dates = getPopup7DayDates(type);
        return dailyCount < maxDaily && dates.size() < max7Day;
    }

    private static synchronized void recordPopupShown(String type) {
        // Calls the daily reset again so that a date change between check and record still starts
        // the day's count at 0.
        resetPopupDailyIfNeeded(type);
        String dailyKey = "sp_popup_" + type + "_daily_count";
        int dailyCount = getInt(dailyKey, 0);
        putInt(dailyKey, dailyCount + 1);

        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // The list read back is already filtered, so saving it also drops dates older than the
        // window.
        List<String> dates = getPopup7DayDates(type);
        // One entry is appended per show, so the same date can repeat. Two shows today add two
        // entries, and the seven-day limit therefore counts shows, not distinct days.
        dates.add(today);

        // Keeps only the newest 100 entries, taken from the tail because dates are appended in
        // order.
        if (dates.size() > 100) {
            dates = dates.subList(dates.size() - 100, dates.size());
        }

        String datesKey = "sp_popup_" + type + "_7day_dates";
        // Entries are stored comma-joined; getPopup7DayDates splits them the same way.
        String joined = TextUtils.join(",", dates);
        putString(datesKey, joined);
    }

    private static void resetPopupDailyIfNeeded(String type) {
        // The first call stores today with a 0 count, because the empty default never equals a
        // formatted date.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String dailyDateKey = "sp_popup_" + type + "_daily_date";
        String lastDailyDate = getString(dailyDateKey, "");
        // Any stored date other than today resets the count, whether the stored date is earlier or
        // later.
        if (!today.equals(lastDailyDate)) {
            putInt("sp_popup_" + type + "_daily_count", 0);
            putString(dailyDateKey, today);
        }
    }

    private static List<String> getPopup7DayDates(String type) {
        String datesKey = "sp_popup_" + type + "_7day_dates";
        // An absent or empty list returns a new empty list, which recordPopupShown then adds to.
        String dates = getString(datesKey, "");
        List<String> dateList = new ArrayList<>();
        if (TextUtils.isEmpty(dates)) return dateList;

        Calendar cal = Calendar.getInstance();
        // The cutoff is six days before now, so entries from today and the previous six days
        // (seven calendar days) pass. An entry from six days ago is kept; one from seven days ago
        // is dropped.
        cal.add(Calendar.DAY_OF_YEAR, -6);
        String cutoffDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(cal.getTime());

        // yyyyMMdd strings sort in date order, so keep entries not older than the cutoff
        String[] split = dates.split(",");
        for (String date : split) {
            // Each piece is trimmed, and empty pieces, such as those from a stray comma, are
            // skipped.
            String trim = date.trim();
            if (!TextUtils.isEmpty(trim) && trim.compareTo(cutoffDate) >= 0) {
                dateList.add(trim);
            }
        }
        return dateList;
    }

    private static void clearPopupLimit(String type) {
        // Clearing the daily date makes the next resetPopupDailyIfNeeded store today again.
        putInt("sp_popup_" + type + "_daily_count", 0);
        putString("sp_popup_" + type + "_daily_date", "");
        putString("sp_popup_" + type + "_7day_dates", "");
    }

    private static void clearKeys(@NonNull List<String> keys, boolean immediate) {
        Sp26Utils.getInstance().clearKeys(keys, immediate);
    }

    private static int countInterestGuideCategoryIcons(BootStrpModel.InterestGuideConf conf) {
        // A null conf counts as 0 icons, so it never outranks a cached conf in
        // shouldReplaceFirstInterestGuideConf.
        if (conf == null) return 0;

        int count = 0;
        // Counts the categories with a non-blank icon, then adds one if the more bucket also has
        // one. For example, three categories with two icons, plus an iconed more bucket, gives 3.
        List<BootStrpModel.TagCategoryOption> tagCategories = conf.getTagCategories();
        if (tagCategories != null) {
            for (BootStrpModel.TagCategoryOption category : tagCategories) {
                if (hasInterestGuideCategoryIcon(category)) {
                    count++;
                }
            }
        }

        if (hasInterestGuideCategoryIcon(conf.getMoreBucket())) {
            count++;
        }
        return count;
    }

    private static boolean hasInterestGuideCategoryIcon(BootStrpModel.TagCategoryOption category) {
        // An icon of only whitespace counts as missing; getIcon is read twice, once for the empty
        // check and once for the trimmed check.
        return category != null
                && !TextUtils.isEmpty(category.getIcon())
                && !TextUtils.isEmpty(category.getIcon().trim());
    }

    /**
     * Holds the five merged device strings and the ready flag produced by buildDeviceInfoSnapshot.
     * The fields are final and set only in the constructor.
     */
    public static final class DeviceInfoSnapshot {
        public final String platformCode;
        public final String socModel;
        public final String hwFallback;
        public final String gpuRenderer;
        public final String gpuVendor;
        public final boolean deviceInfoReady;

        public DeviceInfoSnapshot(@NonNull String platformCode,
                                  @NonNull String socModel,
                                  @NonNull String hwFallback,
                                  @NonNull String gpuRenderer,
                                  @NonNull String gpuVendor,
                                  boolean deviceInfoReady) {
            this.platformCode = platformCode;
            this.socModel = socModel;
            this.hwFallback = hwFallback;
            this.gpuRenderer = gpuRenderer;
            this.gpuVendor = gpuVendor;
            this.deviceInfoReady = deviceInfoReady;
        }
    }

    /**
     * For each field, the old value is kept only when it is valid and the new one is not;
     * otherwise the new value wins. The ready flag is computed from the chosen raw values before
     * normalization, and it is true when the platform code or the SoC model is valid. For example,
     * old "abc" with new "unknown" keeps "abc". Old "" with new "" gives "unknown", and the
     * snapshot is not ready unless the SoC model is valid.
     */
    @NonNull
    public static DeviceInfoSnapshot buildDeviceInfoSnapshot(String oldPlatformCode,
                                                             String oldSocModel,
                                                             String oldHwFallback,
                                                             String oldGpuRenderer,
                                                             String oldGpuVendor,
                                                             String newPlatformCode,
                                                             String newSocModel,
                                                             String newHwFallback,
                                                             String newGpuRenderer,
                                                             String newGpuVendor) {
        String platformCode = shouldKeepOld(oldPlatformCode, newPlatformCode) ? oldPlatformCode : newPlatformCode;
        String socModel = shouldKeepOld(oldSocModel, newSocModel) ? oldSocModel : newSocModel;
        String hwFallback = shouldKeepOld(oldHwFallback, newHwFallback) ? oldHwFallback : newHwFallback;
        String gpuRenderer = shouldKeepOld(oldGpuRenderer, newGpuRenderer) ? oldGpuRenderer : newGpuRenderer;
        String gpuVendor = shouldKeepOld(oldGpuVendor, newGpuVendor) ? oldGpuVendor : newGpuVendor;
        boolean deviceInfoReady = isStringValid(platformCode) || isStringValid(socModel);

        return new DeviceInfoSnapshot(
                normalize(platformCode),
                normalize(socModel),
                normalize(hwFallback),
                normalize(gpuRenderer),
                normalize(gpuVendor),
                deviceInfoReady
        );
    }

    /**
     * Reads the previously saved values, with "" as the default, from the same keys that
     * saveDeviceInfo writes, then merges them with the new ones.
     */
    @NonNull
    public static DeviceInfoSnapshot buildDeviceInfoSnapshot(String newPlatformCode,
                                                             String newSocModel,
                                                             String newHwFallback,
                                                             String newGpuRenderer,
                                                             String newGpuVendor) {
        return buildDeviceInfoSnapshot(
                getString("platform_code", ""),
                getString("soc_model", ""),
                getString("hw_fallback", ""),
                getString("gpu_renderer", ""),
                getString("gpu_vendor", ""),
                newPlatformCode,
                newSocModel,
                newHwFallback,
                newGpuRenderer,
                newGpuVendor
        );
    }

    /**
     * Convenience overload that merges the strings with the stored values before saving everything
     * else as passed.
     */
    public static void saveDeviceInfo(String platformCode,
                                      String socModel,
                                      String hwFallback,
                                      String gpuRenderer,
                                      String gpuVendor,
                                      float refreshRate,
                                      boolean is64bit,
                                      int performanceClass,
                                      int cpuCores,
                                      int cpuMaxFreq,
                                      int totalRam,
                                      int totalRom) {
        saveDeviceInfo(
                buildDeviceInfoSnapshot(platformCode, socModel, hwFallback, gpuRenderer, gpuVendor),
                refreshRate,
                is64bit,
                performanceClass,
                cpuCores,
                cpuMaxFreq,
                totalRam,
                totalRom
        );
    }

    public static void saveDeviceInfo(@NonNull DeviceInfoSnapshot snapshot,
                                      float refreshRate,
                                      boolean is64bit,
                                      int performanceClass,
                                      int cpuCores,
                                      int cpuMaxFreq,
                                      int totalRam,
                                      int totalRom) {
        // Returns silently, saving nothing, when no editor is available.
        if (getEditor() == null) {
            return;
        }

        // All thirteen values are chained on one editor and applied together, so the stored
        // strings and the ready flag come from the same snapshot.
        getEditor()
                .putString("platform_code", snapshot.platformCode)
                .putString("soc_model", snapshot.socModel)
                .putString("hw_fallback", snapshot.hwFallback)
                .putString("gpu_renderer", snapshot.gpuRenderer)
                .putString("gpu_vendor", snapshot.gpuVendor)
                .putFloat("refresh_rate", refreshRate)
                .putBoolean("is_64bit", is64bit)
                .putInt("performance_class", performanceClass)
                .putInt("cpu_cores", cpuCores)
                .putInt("cpu_max_freq", cpuMaxFreq)
                .putInt("total_ram", totalRam)
                .putInt("total_rom", totalRom)
                .putBoolean("device_info_ready", snapshot.deviceInfoReady)
                .apply();
    }

    /**
     * The tier is trimmed and uppercased, with null or blank becoming "UNKNOWN". A null rule
     * becomes "", and the score is stored as given.
     */
    public static void saveDevicePerformance(String tier,
                                             int score,
                                             String ruleVersion) {
        if (getEditor() == null) {
            return;
        }

        // Writes all three values in one apply() after the editor null check.
        getEditor()
                .putString("device_perf_tier", normalizeTier(tier))
                .putInt("device_perf_score", score)
                .putString("device_perf_rule", safeString(ruleVersion))
                .apply();
    }

    public static String getDevicePerfTier() {
        // The default "UNKNOWN" makes a never-saved tier fail isValidDevicePerformance.
        return getString("device_perf_tier", "UNKNOWN");
    }

    public static int getDevicePerfScore() {
        // The default -1 fails the score >= 0 check.
        return getInt("device_perf_score", -1);
    }

    public static String getDevicePerfRuleVersion() {
        return getString("device_perf_rule", "");

    }

    /**
     * Valid only when the normalized tier is not "UNKNOWN", the score is at least 0 and the
     * trimmed rule is non-empty. For example, (" mid ", 0, "r") is valid, while ("mid", -1, "r")
     * and ("", 5, "r") are not.
     */
    public static boolean isValidDevicePerformance(String tier,
                                                   int score,
                                                   String ruleVersion) {
        return !"UNKNOWN".equals(normalizeTier(tier))
                && score >= 0
                && !safeString(ruleVersion).isEmpty();
    }

    public static boolean hasValidDevicePerformance() {
        // Each getter default fails its part of the check, so any field that was never saved makes
        // this false.
        return isValidDevicePerformance(
                getDevicePerfTier(),
                getDevicePerfScore(),
                getDevicePerfRuleVersion()
        );
    }


    public static String getPlatformCode() {
        // The default "unknown" matches what normalize writes for an invalid value, so an absent
        // key and an invalid saved value read the same.
        return getString("platform_code", "unknown");
    }

    public static String getSocModel() {
        return getString("soc_model", "unknown");
    }

    public static String getHwFallback() {
        return getString("hw_fallback", "unknown");
    }

    public static String getGpuRenderer() {
        return getString("gpu_renderer", "unknown");
    }

    public static String getGpuVendor() {
        return getString("gpu_vendor", "unknown");
    }

    public static float getRefreshRate() {
        // Returns 60 when no refresh rate was saved.
        return getFloat("refresh_rate", 60f);
    }

    public static boolean is64Bit() {
        return getBoolean("is_64bit", false);
    }

    public static int getPerformanceClass() {
        return getInt("performance_class", 0);
    }

    public static int getCpuCores() {
        // The integer device getters default to -1 when nothing has been saved.
        return getInt("cpu_cores", -1);
    }

    public static int getCpuMaxFreq() {
        return getInt("cpu_max_freq", -1);
    }

    public static int getTotalRamMb() {
        return getInt("total_ram", -1);
    }

    public static int getTotalRomMb() {
        return getInt("total_rom", -1);
    }

    public static boolean isDeviceInfoReady() {
        // Reflects the ready flag from the last saved snapshot; false before any save.
        return getBoolean("device_info_ready", false);
    }

    public static void setHomeSignPos(int pos) {
        // Passes true as the commit flag.
        putInt("sp_sign_pos", pos, true);
    }

    public static int getHomeSignPos() {
        return getInt("sp_sign_pos", 0);
    }

    public static int getYoungManSwitch() {
        return getInt("sp.young.man.switch", 0);
    }

    public static void setYoungManSwitch(int youngManSwitch) {
        // Writes only when the stored value differs; an absent key reads as 0.
        if (getYoungManSwitch() != youngManSwitch) {
            putInt("sp.young.man.switch", youngManSwitch, false);
        }
    }

    public static boolean getReportedExtLinkStatus() {
        return getBoolean("report_external_link", false);
    }

    public static void setReportedExtLinkStatus(boolean status) {
        // Writes only on change, through the two-argument putBoolean.
        if (getReportedExtLinkStatus() != status) {
            putBoolean("report_external_link", status);
        }
    }

    private static boolean isStringValid(String value) {
        // A value is rejected when it is null, empty or only whitespace, or when its trimmed text
        // is "-1", or "unknown" or "null" in any case. For example, " NULL " is invalid and " x "
        // is valid.
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return false;
        }
        if ("-1".equals(trimmed)) {
            return false;
        }
        if ("unknown".equalsIgnoreCase(trimmed)) {
            return false;
        }
        return !"null".equalsIgnoreCase(trimmed);
    }

    private static String normalize(String value) {
        // Invalid values become "unknown" and valid ones are trimmed, so a stored string never has
        // leading or trailing spaces.
        if (!isStringValid(value)) {
            return "unknown";
        }
        return value.trim();
    }

    private static String normalizeTier(String tier) {
        if (tier == null) {
            return "UNKNOWN";
        }

        // Locale.US keeps the uppercasing the same on every device locale; " mid " becomes "MID".
        String trimmed = tier.trim().toUpperCase(java.util.Locale.US);
        if (trimmed.isEmpty()) {
            return "UNKNOWN";
        }

        return trimmed;
    }

    private static String safeString(String value) {
        // Null becomes ""; anything else is trimmed.
        return value == null ? "" : value.trim();
    }

    // Keep the stored value when it is valid and the new one is not
    private static boolean shouldKeepOld(String oldValue, String newValue) {
        return isStringValid(oldValue) && !isStringValid(newValue);
    }

    /**
     * 获取SharedPreferences.Editor对象
     *
     * @return SharedPreferences.Editor
     */
    private static SharedPreferences.Editor getEditor() {
        // May return null; both device save methods check for that before writing.
        return Sp26Utils.getInstance().getEditor();
    }

    private static Map<String, ?> getAll() {
        return Sp26Utils.getInstance().getAll();
    }

    private static void putFloat(@NonNull String key, float value) {
        Sp26Utils.getInstance().putFloat(key, value);
    }

    private static float getFloat(@NonNull String key, float defVal) {
        return Sp26Utils.getInstance().getFloat(key, defVal);
    }

    private static void putInt(@NonNull String key, int value) {
        Sp26Utils.getInstance().putInt(key, value);
    }

    private static void putInt(@NonNull String key, int value, boolean commit) {
        // The commit flag is passed to Sp26Utils unchanged.
        Sp26Utils.getInstance().putInt(key, value, commit);
    }

    private static int getInt(@NonNull String key) {
        return Sp26Utils.getInstance().getInt(key);
    }

    private static int getInt(@NonNull String key, int defVal) {
        return Sp26Utils.getInstance().getInt(key, defVal);
    }

    private static void putLong(@NonNull String key, long value) {
        Sp26Utils.getInstance().putLong(key, value);
    }

    private static void putLong(@NonNull String key, long value, boolean commit) {
        Sp26Utils.getInstance().putLong(key, value, commit);
    }

    private static long getLong(@NonNull String key) {
        return Sp26Utils.getInstance().getLong(key);
    }

    private static long getLong(@NonNull String key, int defVal) {
        // The int default is widened to long for the underlying call.
        return Sp26Utils.getInstance().getLong(key, defVal);
    }

    private static void putString(@NonNull String key, String value) {
        Sp26Utils.getInstance().putString(key, value);
    }

    private static void putString(@NonNull String key, String value, boolean commit) {
        Sp26Utils.getInstance().putString(key, value, commit);
    }

    private static String getString(@NonNull String key) {
        return Sp26Utils.getInstance().getString(key);
    }

    private static String getString(@NonNull String key, String defValue) {
        return Sp26Utils.getInstance().getString(key, defValue);
    }

    private static void putBoolean(@NonNull String key, boolean value) {
        Sp26Utils.getInstance().putBoolean(key, value);
    }

    private static void putBoolean(@NonNull String key, boolean value, boolean commit) {
        Sp26Utils.getInstance().putBoolean(key, value, commit);
    }

    private static boolean getBoolean(@NonNull String key) {
        return Sp26Utils.getInstance().getBoolean(key);
    }

    private static boolean getBoolean(@NonNull String key, boolean defVal) {
        return Sp26Utils.getInstance().getBoolean(key, defVal);
    }

    private static void putValues(Map<String, Object> values, boolean commit) {
        // Writes every map entry in one call, with the given commit flag; used for the three pay
        // counters.
        Sp26Utils.getInstance().putValues(values, commit);
    }
}
