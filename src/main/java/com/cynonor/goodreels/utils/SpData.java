/*
 * Wraps the SpUtils key-value store in typed static getters and setters, each pair tied to one
 * fixed string key. Most setters write straight through. Many first read the stored value and skip
 * the write when nothing changed, and several also pass the new value to SensorLog. A few methods
 * hold real logic: markOpenApp sets the install state and seeds report counters on a first
 * install, initInstallHour and getInstallHour track install time, and checkReflow classifies users
 * returning after a gap. Small lists (read chapters, auto-pay books, dialog ids) are kept as
 * delimiter-joined strings, and markOpenApp must run before installState is read.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.PriceRangeCoefficient;
import com.cynonor.goodreels.utils.sp.Sp26;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static. Persistent state lives in the SpUtils singleton; only the two static
 * fields below are held in memory, and they start over in each new process.
 */
public class SpData {

    /**
     * Only markOpenApp assigns this field, and isFirstInstall, isUpdateFirstStart and isFirstOpen
     * read it. Until markOpenApp runs it stays 3, so any check made earlier reports a plain start.
     */
    public static int installState = 3;//1 首次安装 2 更新后首次启动 3 单纯的启动

    /**
     * Per-process guard for markOpenApp. It is set on the first call, so later calls return at
     * once and leave installState, the app counter and the stored version alone.
     */
    public static boolean openAppMarked = false;

    /**
     * Every accessor in this class reads and writes through this one SpUtils instance, so they all
     * share the same store.
     */
    private static SpUtils getDefaultSPUtils() {
        return SpUtils.getInstance();
    }

    /**
     * The two-argument form passes no upload flag. The three-argument overloads hand isMustUpload
     * to SpUtils unchanged, and how that flag is handled is decided inside SpUtils.
     */
    public static void putString(@NonNull final String key, final String value) {
        getDefaultSPUtils().putString(key, value);
    }

    public static void putString(@NonNull final String key, final String value, final boolean isMustUpload) {
        getDefaultSPUtils().putString(key, value, isMustUpload);
    }

    /**
     * With no default argument, the result for a missing key is whatever SpUtils.getString(key)
     * returns. The one-argument getters below for int, boolean and long work the same way.
     */
    public static String getString(@NonNull final String key) {
        return getDefaultSPUtils().getString(key);
    }

    public static String getString(@NonNull final String key, final String defaultValue) {
        return getDefaultSPUtils().getString(key, defaultValue);
    }

    public static void putInt(@NonNull final String key, final int value) {
        getDefaultSPUtils().putInt(key, value);
    }

    public static void putInt(@NonNull final String key, final int value, final boolean isMustUpload) {
        getDefaultSPUtils().putInt(key, value, isMustUpload);
    }

    public static int getInt(@NonNull final String key) {
        return getDefaultSPUtils().getInt(key);
    }

    public static int getInt(@NonNull final String key, final int defaultValue) {
        return getDefaultSPUtils().getInt(key, defaultValue);
    }

    public static void putBoolean(@NonNull String key, boolean value) {
        getDefaultSPUtils().putBoolean(key, value);
    }

    public static void putBoolean(@NonNull final String key, final boolean value, final boolean isMustUpload) {
        getDefaultSPUtils().putBoolean(key, value, isMustUpload);
    }

    public static boolean getBoolean(@NonNull final String key) {
        return getDefaultSPUtils().getBoolean(key);
    }

    public static boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return getDefaultSPUtils().getBoolean(key, defaultValue);
    }

    public static void putLong(@NonNull final String key, final long value) {
        getDefaultSPUtils().putLong(key, value);
    }

    public static long getLong(@NonNull final String key) {
        return getDefaultSPUtils().getLong(key);
    }

    /**
     * The default is declared as int and widened to long, so callers write defaults such as -1 or
     * 0 as int literals.
     */
    public static long getLong(@NonNull final String key, final int defaultValue) {
        return getDefaultSPUtils().getLong(key, defaultValue);
    }

    public static void putFloat(@NonNull final String key, final float value) {
        getDefaultSPUtils().putFloat(key, value);
    }

    public static float getFloat(@NonNull final String key, final float defaultValue) {
        return getDefaultSPUtils().getFloat(key, defaultValue);
    }

    /**
     * None of the setters in this class call commit themselves; this method only forwards the call
     * to SpUtils.
     */
    public static void commit() {
        getDefaultSPUtils().commit();
    }

    public static void clear() {
        getDefaultSPUtils().clear(true);
    }

    /**
     * Writes every map entry in one call. markOpenApp uses it with necessary set to true to seed
     * its report counters together.
     */
    public static void putValues(Map<String, Object> map, boolean necessary) {
        getDefaultSPUtils().putValues(map, necessary);
    }

    /**
     * Returns an empty string, not null, when no email is stored.
     */
    public static String getUserEmail() {
        return getString("sp.user.email", "");
    }

    public static void setUserEmail(String userEmail) {
        // The read-compare-write pattern seen here recurs throughout the class to skip redundant
        // writes. TextUtils.equals accepts null on either side without throwing.
        if (!(TextUtils.equals(getUserEmail(), userEmail))) {
            putString("sp.user.email", userEmail);
        }
    }

    public static String getUserId() {
        return getString("sp.user.id");
    }

    /**
     * The stored id is written with the upload flag, and only when it differs from the stored one.
     */
    public static void setUserId(String userId) {
        if (!(TextUtils.equals(getUserId(), userId))) {
            putString("sp.user.id", userId, true);
        }
        // SensorLog.login runs on every call, even when the id is unchanged and nothing was
        // written.
        SensorLog.getInstance().login(userId);
    }

    /**
     * The key is the current user id followed by a fixed suffix, so each account keeps its own
     * balance. With id 42 the key is "42sp.user.coins". Before any write the result is "0".
     */
    public static String getUserCoins() {
        return getString(getUserId() + "sp.user.coins", "0");
    }

    /**
     * Both the comparison and the write use the key of the current user id. When switching
     * accounts, call setUserId first, or the coins are stored under the previous id's key.
     */
    public static void setUserCoins(String coins) {
        if (!(TextUtils.equals(getUserCoins(), coins))) {
            putString(getUserId() + "sp.user.coins", coins, true);
        }
    }

    /**
     * Keyed per user id in the same way as the coins, also with "0" as the default.
     */
    public static String getUserBonus() {
        return getString(getUserId() + "sp.user.bonus", "0");
    }

    public static void setUserBonus(String bonus) {
        if (!(TextUtils.equals(getUserBonus(), bonus))) {
            putString(getUserId() + "sp.user.bonus", bonus, true);
        }
    }


    /**
     * With no default given, a missing role comes back as SpUtils.getString(key) returns it.
     */
    public static String getUserRole() {
        return getString("sp.user.role");
    }

    public static void setUserRole(String userRole) {
        if (!(TextUtils.equals(getUserRole(), userRole))) {
            putString("sp.user.role", userRole);
        }
    }

    public static String getUserName() {
        // The default is null rather than an empty string, so callers must null-check the result.
        // The same holds for getUserPfp.
        return getString("sp.user.name", null);
    }

    public static void setUserName(String userName) {
        if (!(TextUtils.equals(getUserName(), userName))) {
            putString("sp.user.name", userName);
        }
    }

    public static String getUserPfp() {
        return getString("user_profile_picture", null);
    }

    public static void setUserPfp(String pfp) {
        if (!(TextUtils.equals(getUserPfp(), pfp))) {
            putString("user_profile_picture", pfp);
        }
    }

    public static int getUserPhSetting() {
        return getDefaultSPUtils().getInt("user_ph_setting", 0);
        // 0：未设置；1：男性；2：女性；
    }

    /**
     * Writes with the upload flag and then always calls SensorLog.profileSet. Unlike most setters
     * here, it has no unchanged-value check.
     */
    public static void setUserPhSetting(int phSetting) {
        getDefaultSPUtils().putInt("user_ph_setting", phSetting, true);
        SensorLog.getInstance().profileSet();
    }

    /**
     * Maps the stored setting to a fixed label: 1 gives MALE, 2 gives FEMALE, and 0 or any other
     * value gives UNKNOWN.
     */
    public static String getUserGender() {
        int phSetting = getUserPhSetting();
        if (phSetting == 1) {
            return "MALE";
        }
        if (phSetting == 2) {
            return "FEMALE";
        }
        return "UNKNOWN";
    }

    /**
     * Uses the same 1/2/other branching as getUserGender, but returns one of three escaped string
     * literals. Any value other than 1 or 2 falls through to the third literal.
     */
    public static String getGenderToSensor() {
        int phSetting = getUserPhSetting();
        if (phSetting == 1) {
            return "\u7537";
        }
        if (phSetting == 2) {
            return "\u5973";
        }
        return "\u8df3\u8fc7";
    }


    /**
     * Returns an empty string when no screen id has been stored.
     */
    public static String getSpScreenId() {
        return getString("sp.screen.id", "");
    }

    public static void setSpScreenId(String id) {
        putString("sp.screen.id", id);
    }


    /**
     * This flag and the one below default to false and are written with no change check.
     */
    public static boolean getSpViewedRefresh() {
        return getBoolean("sp.viewed.refresh", false);
    }

    public static void setSpViewedRefresh(boolean b) {
        putBoolean("sp.viewed.refresh", b);
    }


    public static boolean getSpViewedDot() {
        return getBoolean("sp.viewed.dot", false);
    }

    public static void setSpViewedDot(boolean b) {
        putBoolean("sp.viewed.dot", b);
    }

    /**
     * Empty when unset. markOpenApp clears it after a version change, and it is written with the
     * upload flag.
     */
    public static String getTestUrl() {
        return getString("sp.dev.url", "");
    }

    public static void setTestUrl(String url) {
        putString("sp.dev.url", url, true);
    }

    public static void setDialogVersion(int version) {
        putInt("sp.dialog.version", version);
    }

    /**
     * -1 means no dialog version has been stored yet. Any stored version, including 0, compares
     * above it.
     */
    public static int getDialogVersion() {
        return getInt("sp.dialog.version", -1);
    }

    /**
     * Returns whole hours since the stored install hour, counting hours from the Unix epoch as
     * millis / 1000 / 3600. A missing (-1) or future value is first replaced by the current hour,
     * which makes the result 0. For a stored 480000 and a current 480030 it returns 30.
     */
    public static long getInstallHour() {
        long currentTimeHour = System.currentTimeMillis() / 1000 / 3600;
        long installHour = getLong("sp.app.install.hour", -1);

        if (installHour < 0 || installHour > currentTimeHour) {
            putLong("sp.app.install.hour", currentTimeHour);
        }
        // The key is read again after the possible write, so the difference uses the corrected
        // hour and is never negative.
        long difH = currentTimeHour - getLong("sp.app.install.hour", -1);
        return difH;
    }

    /**
     * On a missing or future install hour, records now as the install moment and derives the iday,
     * idt and install-data strings and the millisecond stamp from that one instant. Otherwise it
     * only rebuilds whichever derived strings are empty, from the stored hour.
     */
    public static void initInstallHour() {
        long currentTimeHourMillis = System.currentTimeMillis();
        long currentTimeHour = currentTimeHourMillis / 1000 / 3600;
        long installHour = getLong("sp.app.install.hour", -1);
        if (installHour < 0 || installHour > currentTimeHour) {
            putLong("sp.app.install.hour", currentTimeHour);
            setSpAppDataIday(TimeUtils.getIDayTime(currentTimeHourMillis));
            setSpAppDataIdt(TimeUtils.getIDtTime(currentTimeHourMillis));
            setSpAppInstallData(TimeUtils.getInstallData(currentTimeHourMillis));
            setInstallTimeStamp(currentTimeHourMillis);
        } else {
            // Turns the stored hour back into milliseconds. This gives the start of that hour, so
            // the derived strings do not carry the minutes and seconds of the real install moment.
            long installTime = installHour * 1000 * 3600;
            // iday and idt are rebuilt together, and only when iday is empty. An empty idt alone
            // does not trigger a rebuild.
            if (TextUtils.isEmpty(getSpAppDataIday())) {
                setSpAppDataIday(TimeUtils.getIDayTime(installTime));
                setSpAppDataIdt(TimeUtils.getIDtTime(installTime));
            }

            if (TextUtils.isEmpty(getSpAppInstallData())) {
                setSpAppInstallData(TimeUtils.getInstallData(installTime));
            }
        }
        // Runs on both branches, so each call to initInstallHour adds one launch.
        setLaunchNum(getLaunchNum() + 1);
    }

    public static void setSpAppDataIday(String iday) {
        putString("sp.app.data.iday", iday);
    }

    public static String getSpAppDataIday() {
        return getString("sp.app.data.iday", "");
    }

    public static void setSpAppDataIdt(String idt) {
        putString("sp.app.data.idt", idt);
    }

    public static String getSpAppDataIdt() {
        return getString("sp.app.data.idt", "");
    }

    public static void setSpAppInstallData(String installData) {
        putString("sp.app.install.data", installData);
    }

    public static String getSpAppInstallData() {
        return getString("sp.app.install.data", "");
    }

    /**
     * Adds one to the stored value. An unseeded key reads as -1 and becomes 0 on the first call;
     * once markOpenApp has seeded it to 0, the first call gives 1.
     */
    public static void set24hNum() {
        putInt("sp.24.n", get24hNum() + 1, false);
    }

    /**
     * -1 means the counter was never seeded or written; the two first-state getters below use the
     * same marker.
     */
    public static int get24hNum() {
        return getInt("sp.24.n", -1);
    }

    public static int getFirstStateWith24H() {
        return getInt("sp.first.24", -1);
    }

    public static void setFirstStateWith24H(int first) {
        putInt("sp.first.24", first, false);
    }

    public static int getFirstStateWith48H() {
        return getInt("sp.first.48", -1);
    }

    public static void setFirstStateWith48H(int first) {
        putInt("sp.first.48", first, false);
    }


    /**
     * Sets installState from the last stored version name: empty means a first install (state 1,
     * counters seeded), a different name means an update (state 2), and equal names mean a plain
     * start (state 3). The channel reset and the app counter run before this check, once per
     * process.
     */
    public static void markOpenApp() {
        if(openAppMarked) {
            return;
        }
        // The flag is set before any other work, so a second call in the same process returns even
        // if this one fails partway.
        openAppMarked = true;
        AppUtils.resetOriginalChannelCode();
        String appInstallLastVersion = getString("sp.app.install.last.version", "");

        String appVersionName = VersionUtils.getAppVersionName(AppConst.getApp());
        // Counts every process that reaches this point, whichever branch follows.
        setAppCounter();
        if (TextUtils.isEmpty(appInstallLastVersion)) {
            // 版本信息为空说明是首次安装
            installState = 1;
            putString("sp.app.install.last.version", appVersionName, true);
            // Seeds the report and day counters to 0 in one putValues call. Their getters default
            // to -1, so afterwards 0 marks a key created here and -1 a key never written.
            Map<String, Object> map = new HashMap<>();
            map.put("sp.report.state", 0);
            map.put("sp.report.24", 0);
            map.put("sp.first.24", 0);
            map.put("sp.first.48", 0);
            map.put("sp.fir.24", 0);
            map.put("sp.all.24", 0);
            map.put("sp.24.n", 0);
            map.put("sp.f.24.big", 0);

            map.put("sp.f.72", 0);
            map.put("sp.a.72", 0);

            map.put("sp.f.3d", 0);
            map.put("sp.a.3d", 0);

            map.put("sp.rl.rp", 0);

            map.put("sp.f.7d", 0);
            map.put("sp.a.7d", 0);
            map.put("sp.f.28d", 0);
            map.put("sp.a.28d", 0);

            map.put("sp.f.14d", 0);
            map.put("sp.a.14d", 0);

            map.put("sp.c.ad", 0);

            map.put("sp.first.24h.value.state", 0);
            map.put("sp.lc.day2", 0);
            map.put("sp.lc.day3", 0);
            map.put("sp.lc.day7", 0);

            putValues(map, true);

        } else if (!TextUtils.equals(appVersionName, appInstallLastVersion)) {
            // 版本信息不一致说明是覆盖更新
            installState = 2;
            // Storing the new version name makes the next process find equal names and take the
            // plain-start branch.
            putString("sp.app.install.last.version", appVersionName, true);
            // Clears the stored test URL so it does not carry over into the new version.
            setTestUrl(""); //升级之后，清空桩的Url
            AdjustLog.logUpdate();
        } else {
            installState = 3;
        }
    }

    /**
     * Stores today's day string only when it differs from the stored one, so repeated calls on the
     * same day write nothing. checkReflow later compares this stored day with the current date.
     */
    public static void setPVDay() {
        String currentDay = TimeUtils.getCurrentDay();
        if (TextUtils.equals(getPVDay(), currentDay)) {
            return;
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("Reflow: save pvDay: " + currentDay);
        }
        putString("sp.day", currentDay);
    }

    /**
     * The default "0" is the marker checkReflow uses to recognise a user with no stored day.
     */
    public static String getPVDay() {
        return getString("sp.day", "0");
    }

    /**
     * Runs at most once per process, guarded by AppConst.reflowChecked. From the stored visit day
     * and today it computes a day gap, then stores reflow type 2 for a gap of 14 or more or type 1
     * for 7 to 13, together with the current time. Smaller gaps change nothing.
     */
    public static void checkReflow() {
        if (AppConst.reflowChecked) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e("Reflow: hasCheck Reflow!");
            }
            return;
        }
        // The flag is set before the day comparison, so the check is not retried in this process
        // even when it returns early or throws.
        AppConst.reflowChecked = true;
        String pvDay = getPVDay();
        // "0" is the getPVDay default, meaning setPVDay has never stored a day, so the user is
        // treated as new and no reflow type is written.
        if (TextUtils.equals(pvDay, "0")) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e("Reflow: new user!");
            }
            return;
        }
        try {
            long currentTime = System.currentTimeMillis();
            // The gap is TimeUtils.getDaysDiff minus one. If getDaysDiff returns 8, difDay is 7
            // and type 1 is stored; if it returns 15, difDay is 14 and type 2 is stored.
            int difDay = TimeUtils.getDaysDiff(pvDay, TimeUtils.getIDayTime(currentTime)) - 1;
            // The 14-day branch is tested first so that a long gap is not classed as type 1.
            if (difDay >= 14) {
                setReflowType(2);
                setReflowTimestamp(currentTime);
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("Reflow: 14D Reflow user, setReflowTimestamp");
                }
            } else if (difDay >= 7) {
                setReflowType(1);
                setReflowTimestamp(currentTime);
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("Reflow: 7D Reflow user, setReflowTimestamp");
                }
            } else if (LogUtils.isDebuggable()) {
                LogUtils.e("Reflow: don`t compliant reflow rule\uff0cdifDay = " + difDay);
            }
        } catch (Exception e) {
            // Any exception from the date calls or the writes is only logged; it is not rethrown.
            LogUtils.e("Exception: " + e.getMessage());
        }
    }

    /**
     * 是否首次安装
     */
    public static boolean isFirstInstall() {
        return installState == 1;
    }

    /**
     * 是否更新后首次启动
     */
    public static boolean isUpdateFirstStart() {
        return installState == 2;
    }

    /**
     * 是否首次启动，包括首次安装和更新后首次启动
     */
    public static boolean isFirstOpen() {
        return installState != 3;
    }


    /**
     * Written with the upload flag, and only when the code differs from the stored one.
     */
    public static void setReportCode(String code) {
        if (!(TextUtils.equals(getReportCode(), code))) {
            putString("sp.report.code", code, true);
        }
    }

    public static String getReportCode() {
        return getString("sp.report.code", "");
    }


    public static void setShowedLink(boolean showed) {
        putBoolean("sp.reader.link", showed);
    }

    public static boolean isShowedLink() {
        return getBoolean("sp.reader.link", false);
    }

    /**
     * Written with the upload flag on every call; reads default to false.
     */
    public static void setNeedUploadChid(boolean needUpload) {
        putBoolean("sp.need.upload.chid", needUpload, true);
    }

    public static boolean isNeedUploadChid() {
        return getBoolean("sp.need.upload.chid", false);
    }

    public static void setChannelBind(boolean bind) {
        putBoolean("channel.code.bind", bind);
    }

    public static boolean getChannelBind() {
        return getBoolean("channel.code.bind", false);
    }

    /**
     * Written with the upload flag; reads return an empty string when unset.
     */
    public static void setAndroidID(String androidID) {
        putString("google.android.id", androidID, true);
    }

    public static String getAndroidID() {
        return getString("google.android.id", "");
    }

    public static void setAdjustAdId(String adId) {
        putString("sp.adjust.id", adId);
    }

    public static String getAdjustAdId() {
        return getString("sp.adjust.id", "");
    }

    public static void setFAttribution(String attribution) {
        putString("sp.first.attribution", attribution);
    }

    public static String getFAttribution() {
        return getString("sp.first.attribution");
    }

    /**
     * Logs each new value at debug level before storing it, with no change check.
     */
    public static void setMAttribution(String attribution) {
        LogUtils.d("onAttributionChanged: setMAttribution = " + attribution);
        putString("sp.m.attribution", attribution);
    }

    public static String getMAttribution() {
        return getString("sp.m.attribution");
    }

    public static void setIsShowEpisodeHint(boolean isShowEpisodeHint) {
        SpData.putBoolean("sp.show.episode.hint", isShowEpisodeHint);
    }

    public static boolean getIsShowEpisodeHint() {
        return SpData.getBoolean("sp.show.episode.hint");

    }

    /**
     * Skips the write when the flag already matches what getIntroduceNewStyle reads.
     */
    public static void setIntroduceNewStyle(boolean isNewStyle) {
        if (getIntroduceNewStyle() != isNewStyle) {
            putBoolean("sp.introduce.new.style", isNewStyle);
        }
    }

    public static boolean getIntroduceNewStyle() {
        return getBoolean("sp.introduce.new.style");
    }

    public static boolean isSupportRef() {
        return getBoolean("sp.and.ref", false);
    }

    public static void setSupportRef(boolean isSpport) {
        putBoolean("sp.and.ref", isSpport);
    }

    public static void setSystemBrightness(int brightness) {
        putInt("sp.systemBrightness", brightness);
    }

    public static int getSystemBrightness() {
        return getInt("sp.systemBrightness", 0);
    }

    public static void setSpRefCheck(boolean isCheck) {
        putBoolean("sp.ref.check", isCheck);
    }

    public static boolean getSpRefCheck() {
        return getBoolean("sp.ref.check", false);
    }

    public static void setFCMClientId(String fcmClientId) {
        putString("fcm.client.id", fcmClientId);
    }

    public static String getFCMClientId() {
        return getString("fcm.client.id");
    }

    public static boolean getFcmIsPush() {
        return getBoolean("fcm.client.is_push");
    }

    public static void setFcmIsPush(boolean isPush) {
        putBoolean("fcm.client.is_push", isPush);
    }

    /**
     * A true argument always clears the end-time dialog flag first, which calls
     * BookManager.resetClearVipStatus when that flag was set. The status is stored and sent to
     * SensorLog only when it actually changes, and a change to false also sets the dialog flag to
     * true. Example: stored true, call with false: the flag is set to true, SensorLog is updated
     * and false is stored. A following call with true clears the flag and triggers the reset.
     */
    public static void setVipStatus(boolean isVip) {
        if(isVip){
            setVipEndTimeDialogShowStatus(false);
        }
        // getVipStatus still returns the old status here because the write comes after this
        // comparison.
        if (isVip != getVipStatus()) {
            if(!isVip){
               setVipEndTimeDialogShowStatus(true);
            }
            SensorLog.getInstance().updateVipState(isVip);
            putBoolean("sp.user.vip.status", isVip);
        }

    }

    public static boolean getVipStatus() {
        return getBoolean("sp.user.vip.status", false);
    }

    public static void setVipEndTime(long time) {
        // Skips the write when the new end time equals the stored one; reads default to 0.
        if (time != getVipEndTime()) {
            putLong("sp.user.vip.end.time", time);
        }
    }

    public static long getVipEndTime() {
        return getLong("sp.user.vip.end.time", 0);
    }

    /**
     * BookManager.resetClearVipStatus runs only when the flag goes from true to false. The flag
     * itself is written on every call.
     */
    public static void setVipEndTimeDialogShowStatus(boolean isShow) {
        if (!isShow && getVipEndTimeDialogShowStatus()) {
            BookManager.getInstance().resetClearVipStatus();
        }
        putBoolean("sp.user.vip.end.time.dialog", isShow);
    }

    public static boolean getVipEndTimeDialogShowStatus() {
        return getBoolean("sp.user.vip.end.time.dialog", false);
    }

    /**
     * Written with the upload flag; an empty string is returned when unset.
     */
    public static void setVariableChannelCode(String variableChannelCode) {
        putString("sp.variable.channel.code", variableChannelCode, true);
    }

    public static String getVariableChannelCode() {
        return getString("sp.variable.channel.code", "");
    }

    /**
     * Stores the token with a "Bearer " prefix, so getUserToken returns it already in that scheme.
     * TextUtils.isEmpty is true for both null and an empty string, and in those cases an empty
     * string is stored instead of a bare prefix.
     */
    public static void setUserToken(String token) {
        String newToken = "Bearer " + token;
        if (TextUtils.isEmpty(token)) {
            putString("sp.user.token", "", true);
        } else {
            putString("sp.user.token", newToken, true);
        }

    }


    public static String getUserToken() {
        return getString("sp.user.token");
    }

    /**
     * The shelf and store pop and pendant ids below are written with no change check and read as
     * an empty string when unset.
     */
    public static void setLastShelfPopId(String popId) {
        putString("sp.shelf.pop.id", popId);
    }

    public static String getLastShelfPopId() {
        return getString("sp.shelf.pop.id", "");
    }


    public static void setLastShelfPendantId(String pendantId) {
        putString("sp.shelf.pendant.id", pendantId);
    }

    public static String getLastShelfPendantId() {
        return getString("sp.shelf.pendant.id", "");
    }



    public static void setLastStorePopId(String popId) {
        putString("sp.STORE.pop.id", popId);
    }

    public static String getLastStorePopId() {
        return getString("sp.STORE.pop.id", "");
    }


    public static void setLastStorePendantId(String pendantId) {
        putString("sp.STORE.pendant.id", pendantId);
    }

    public static String getLastStorePendantId() {
        return getString("sp.STORE.pendant.id", "");
    }

    /**
     * Defaults to false; the key string is used exactly as written.
     */
    public static void setRecommendPendantShow(boolean show) {
        putBoolean("recomment_pendant_show", show);
    }

    public static boolean getRecommendPendantShow() {
        return getBoolean("recomment_pendant_show", false);
    }

    public static void setLastRecommendPendantId(String pendantId) {
        putString("sp.recommend.pendant.id", pendantId);
    }

    public static String getLastRecommendPendantId() {
        return getString("sp.recommend.pendant.id", "");
    }

    /**
     * Skips the write when the count equals the stored one; reads default to 0.
     */
    public static void setSpTaskInfiltrateDialogUnLockCount(int unLockCount) {
        if (unLockCount != getSpTaskInfiltrateDialogUnLockCount()) {
            putInt("sp.task.infiltrate.unlock.dialog_count", unLockCount);
        }

    }

    public static int getSpTaskInfiltrateDialogUnLockCount() {
        return getInt("sp.task.infiltrate.unlock.dialog_count", 0);
    }


    /**
     * The status defaults to 0 and the entry time to 0 when unset.
     */
    public static void setLastThirdPayStatus(int status) {
        putInt("sp.record.third.pay.status", status);
    }

    public static int getLastThirdPayStatus() {
        return getInt("sp.record.third.pay.status", 0);
    }

    public static void setIntoThirdPayTime(long time) {
        putLong("sp.into.third.pay.time", time);
    }

    public static long getIntoThirdPayTime() {
        return getLong("sp.into.third.pay.time", 0);
    }

    /**
     * Written with the upload flag, and only when the URL differs from the stored one.
     */
    public static void setThirdPayUrl(String url) {
        if (!TextUtils.equals(getThirdPayUrl(), url)) {
            putString("sp.third.pay.url", url, true);
        }
    }

    public static String getThirdPayUrl() {
        return getString("sp.third.pay.url", "");
    }


    /**
     * Takes a boxed Long, so passing null throws NullPointerException when it is unboxed for
     * putLong.
     */
    public static void setRechargeTime(Long time) {
        putLong("sp.recharge.time", time);
    }

    /**
     * The stored long is boxed on return, with 0 when unset.
     */
    public static Long getRechargeTime() {
        return getLong("sp.recharge.time", 0);
    }

    /**
     * The three member coupon timestamps below all default to 0, which callers can read as never
     * set.
     */
    public static void setMemberCouponTime(long time) {
        putLong("sp.member.coupon.time", time);
    }

    public static long getMemberCouponTime() {
        return getLong("sp.member.coupon.time", 0);
    }


    public static void setMemberCouponDialogTime(long time) {
        putLong("sp.member.continue.dialog", time);
    }

    public static long getMemberCouponDialogTime() {
        return getLong("sp.member.continue.dialog", 0);
    }


    public static void setMemberCouponDialogShowTime(long time) {
        putLong("sp.member.continue.dialog.show", time);
    }

    public static long getMemberCouponDialogShowTime() {
        return getLong("sp.member.continue.dialog.show", 0);
    }

    /**
     * Returns an empty string when no channel id is stored.
     */
    public static void setMemberChannelId(String channelId) {
        putString("sp.recharge.member.channel_id", channelId);
    }

    public static String getMemberChannelId() {
        return getString("sp.recharge.member.channel_id", "");
    }

    public static void setNewMemberCenter(boolean newMemberCenter) {
        putBoolean("sp.member.center", newMemberCenter);
    }

    public static boolean isNewMemberCenter() {
        return getBoolean("sp.member.center", false);
    }

    public static void setLastReadDes(String lastReadDes) {
        putString("sp.lastread.des", lastReadDes);
    }

    public static String getLastReadDes() {
        return getString("sp.lastread.des");
    }


    /**
     * Written with the upload flag. markOpenApp calls AppUtils.resetOriginalChannelCode once per
     * process before checking the install state.
     */
    public static void setOriginalChannelCode(String originalChannelCode) {
        putString("sp.original.channel", originalChannelCode, true);
    }

    public static String getOriginalChannelCode() {
        return getString("sp.original.channel", "");
    }

    /**
     * Written with the upload flag; the getter has no explicit default.
     */
    public static void setChannelCode(String channelCode) {
        putString("sp.channel.code", channelCode, true);
    }

    public static String getChannelCode() {
        return getString("sp.channel.code");
    }


    /**
     * Written with the upload flag. getAppLanguage returns "system" when nothing has been set.
     */
    public static void setAppLanguage(String language) {
        putString("sp.app.language", language, true);
    }

    public static String getAppLanguage() {
        return getString("sp.app.language", "system");
    }

    public static String getTFBIid() {
        return getString("sp.tf.bid", "");

    }

    /**
     * SensorLog.updateTrackMediaName runs after each write, with no change check.
     */
    public static void setTFBIid(String tfBiId) {
        putString("sp.tf.bid", tfBiId, false);
        SensorLog.getInstance().updateTrackMediaName();
    }

    /**
     * Defaults to false until a value is stored.
     */
    public static void setSpeedPlayEnabled(boolean enable) {
        putBoolean("sp.cloud.enable.speed.play.switch", enable);
    }

    public static boolean isSpeedPlayEnabled() {
        return getBoolean("sp.cloud.enable.speed.play.switch", false);
    }

    /**
     * getBoolean returns a primitive that is boxed here, so the result is never null.
     */
    public static Boolean getPraiseShow() {
        return getBoolean("sp.praise.show");
    }

    /**
     * Unboxes the argument, so a null Boolean throws NullPointerException; the value is written
     * with the upload flag.
     */
    public static void setPraiseShow(Boolean show) {
        putBoolean("sp.praise.show", show.booleanValue(), true);
    }

    /**
     * The reward and interstitial revenue strings below are stored as text and read as an empty
     * string when unset.
     */
    public static void setRewardRev(String rewardRev) {
        putString("sp.max.rev", rewardRev);
    }


    public static String getRewardRev() {
        return getString("sp.max.rev", "");
    }


    public static void setInterRev(String interRev) {
        putString("sp.inter.rev", interRev);
    }

    public static String getInterRev() {
        return getString("sp.inter.rev", "");
    }

    /**
     * Stored as a float with a 0.0 default.
     */
    public static void setAdRTotal(float total) {
        putFloat("sp.a.t", total);
    }

    public static float getAdRTotal() {
        return getFloat("sp.a.t", 0.0F);
    }

    /**
     * Written with the upload flag, and only when the value differs from the stored one.
     */
    public static void setReportAD(String reportAD) {
        if (!TextUtils.equals(getReportAD(), reportAD)) {
            putString("sp.rep.ad", reportAD, true);
        }
    }

    public static String getReportAD() {
        return getString("sp.rep.ad", "");
    }


    /**
     * Skips the write when the value is unchanged and passes false for the upload flag; reads
     * default to 0.
     */
    public static void setReportADTime(int t) {
        if (t != getReportADTime()) {
            putInt("sp.rep.ad.t", t, false);
        }
    }

    public static int getReportADTime() {
        return getInt("sp.rep.ad.t", 0);
    }


    /**
     * Written with the upload flag. getReportState defaults to -1, while markOpenApp seeds this
     * key to 0 on a first install.
     */
    public static void setReportState(int state) {
        putInt("sp.report.state", state, true);
    }

    public static int getReportState() {
        return getInt("sp.report.state", -1);
    }


    /**
     * This setter and the counters below share one pattern: writes pass false for the upload flag,
     * reads default to -1, and markOpenApp seeds each key to 0 on a first install.
     */
    public static void setReportStateWith24H(int statueWith24H) {
        putInt("sp.report.24", statueWith24H, false);
    }

    public static int getReportStateWith24H() {
        return getInt("sp.report.24", -1);
    }

    public static int getS1With24HFirst() {
        return getInt("sp.fir.24", -1);
    }

    public static void setS1With24HFirst(int s1) {
        putInt("sp.fir.24", s1, false);
    }

    public static int getS7With24HFirst() {
        return getInt("sp.f.24.big", -1);
    }

    public static void setS7With24HFirst(int s7) {
        putInt("sp.f.24.big", s7, false);
    }

    public static int getS2With24HALL() {
        return getInt("sp.all.24", -1);
    }

    public static void setS2With24HALL(int s2) {
        putInt("sp.all.24", s2, false);
    }

    public static int get72HFirst() {
        return getInt("sp.f.72", -1);
    }

    public static void set72HFirst(int first) {
        putInt("sp.f.72", first, false);
    }

    public static int get72HAll() {
        return getInt("sp.a.72", -1);
    }

    public static void set72HAll(int all) {
        putInt("sp.a.72", all, false);
    }

    public static int get3DFirst() {
        return getInt("sp.f.3d", -1);
    }

    public static void set3DFirst(int first) {
        putInt("sp.f.3d", first, false);
    }

    public static int get3DAll() {
        return getInt("sp.a.3d", -1);
    }

    public static void set3DAll(int all) {
        putInt("sp.a.3d", all, false);
    }

    public static int get7DFirst() {
        return getInt("sp.f.7d", -1);
    }

    public static void set7DFirst(int first) {
        putInt("sp.f.7d", first, false);
    }

    public static int get7DAll() {
        return getInt("sp.a.7d", -1);
    }

    public static void set7DAll(int all) {
        putInt("sp.a.7d", all, false);
    }

    public static int get28DFirst() {
        return getInt("sp.f.28d", -1);
    }

    public static void set28DFirst(int first) {
        putInt("sp.f.28d", first, false);
    }

    public static int get28DAll() {
        return getInt("sp.a.28d", -1);
    }

    public static void set28DAll(int all) {
        putInt("sp.a.28d", all, false);
    }

    public static int get14DFirst() {
        return getInt("sp.f.14d", -1);
    }

    public static void set14DFirst(int first) {
        putInt("sp.f.14d", first, false);
    }

    public static int get14DAll() {
        return getInt("sp.a.14d", -1);
    }

    public static void set14DAll(int all) {
        putInt("sp.a.14d", all, false);
    }

    /**
     * sp.c.ad is also seeded to 0 by markOpenApp, so -1 here means the key was never written.
     */
    public static void setADRepState(int state) {
        putInt("sp.c.ad", state, false);
    }

    public static int getADRepState() {
        return getInt("sp.c.ad", -1);
    }

    /**
     * Keeps the newest 30 distinct chapter ids as one "#"-joined string, oldest first, and
     * increments the read-chapter count only when the id is new. Example: with 30 stored ids and a
     * new one, the list grows to 31, startIndex becomes 1 and the oldest id is dropped. A repeated
     * id adds nothing and leaves the count unchanged.
     */
    public static void addReadChapter(String newChapterId) {
        String chapterIds = SpData.getString("sp.read.chapter.ids", "");
        String uploadChapterIds;
        if (!TextUtils.isEmpty(chapterIds)) {
            List<String> currentChapterIds = new ArrayList<>();
            // A single stored id has no "#", so it is added whole instead of being split.
            if (chapterIds.contains("#")) {
                String[] chapterIdList = chapterIds.split("#");
                currentChapterIds.addAll(Arrays.asList(chapterIdList));
            } else {
                currentChapterIds.add(chapterIds);
            }
            if (!currentChapterIds.contains(newChapterId)) {
                currentChapterIds.add(newChapterId);
                addReadChapterNum();
            }

            // 只保留最近 30 个章节 id，用 '#' 分隔
            int size = currentChapterIds.size();
            // size - 30 when there are more than 30 ids, otherwise 0, so at most the 30 newest are
            // written back.
            int startIndex = size > 30 ? size - 30 : 0;

            StringBuilder builder = new StringBuilder();
            // The separator starts empty so the first id gets no leading "#", and switches to "#"
            // after the first append.
            String separator = "";
            for (int i = startIndex; i < size; i++) {
                builder.append(separator);
                builder.append(currentChapterIds.get(i));
                separator = "#";
            }
            uploadChapterIds = builder.toString();
        } else {
            // With nothing stored, the new id becomes the whole list and counts as one read
            // chapter.
            addReadChapterNum();
            uploadChapterIds = newChapterId;
        }


        SpData.putString("sp.read.chapter.ids", uploadChapterIds);
    }

    /**
     * Both backup values below are written only when they change and read as an empty string when
     * unset.
     */
    public static void setBackUpHost(String backUpHost) {
        if (!TextUtils.equals(getBackUpHost(), backUpHost)) {
            putString("sp.back.up.host", backUpHost);
        }
    }

    public static String getBackUpHost() {
        return getString("sp.back.up.host", "");
    }

    public static void setBackUpCDN(String backUpCDN) {
        if (!TextUtils.equals(getBackUpCDN(), backUpCDN)) {
            putString("sp.back.up.cdn", backUpCDN);
        }
    }

    public static String getBackUpCDN() {
        return getString("sp.back.up.cdn", "");
    }

    /**
     * Written on every call; reads return an empty string when unset.
     */
    public static void setPreLoadData(String preLoadData) {
        putString("sp.pre.data", preLoadData);
    }

    public static String getPreLoadData() {
        return getString("sp.pre.data", "");
    }

    /**
     * -1 means no time difference has been stored yet.
     */
    public static void setTimeDif(long timeDif) {
        putLong("sp.time_dif", timeDif);
    }

    public static long getTimeDif() {
        return getLong("sp.time_dif", -1);
    }

    public static void setIP(String ip) {
        putString("sp.ip", ip);
    }

    public static String getIP() {
        return getString("sp.ip", "");
    }

    /**
     * Calls SensorLog.profileSet after every write, with no change check.
     */
    public static void setProv(String prov) {
        putString("sp.prov", prov);
        SensorLog.getInstance().profileSet();
    }

    public static String getProv() {
        return getString("sp.prov", "");
    }

    public static void setCSTTime(String CSTTime) {
        putString("sp.origin.time", CSTTime);
    }

    public static String getCSTTime() {
        return getString("sp.origin.time", "");
    }

    /**
     * The default is the string "-1", not a number.
     */
    public static void setHD(String HD) {
        putString("sp.hd", HD);
    }

    public static String getHD() {
        return getString("sp.hd", "-1");
    }

    public static void setAppData(String data) {
        putString("sp.app.data", data);
    }

    public static String getAppData() {
        return getString("sp.app.data", "");
    }

    /**
     * -1 means no support state has been stored yet.
     */
    public static void setSupportH265(int supportH265) {
        putInt("sp.suport.h265", supportH265);
    }

    public static int supportH265State() {
        return getInt("sp.suport.h265", -1);
    }

    public static void setSCW(int SCW) {
        putInt("sp.w", SCW);
    }

    /**
     * Stored as an int and widened to a long on return, with -1 when unset. getSCH works the same
     * way.
     */
    public static long getSCW() {
        return getInt("sp.w", -1);
    }


    public static void setSCH(int SCH) {
        putInt("sp.h", SCH);
    }

    public static long getSCH() {
        return getInt("sp.h", -1);
    }

    public static void setSCDes(String SCDes) {
        putString("sp.des", SCDes);
    }

    public static String getSCDes() {
        return getString("sp.des", "");
    }

    /**
     * Both rom and ram are stored as longs and read as -1 when unset.
     */
    public static void setRom(long ram) {
        putLong("sp.rom", ram);
    }

    public static long getRom() {
        return getLong("sp.rom", -1);
    }

    public static void setRam(long ram) {
        putLong("sp.ram", ram);
    }

    public static long getRam() {
        return getLong("sp.ram", -1);
    }

    /**
     * Treats the stored RAM as bytes and converts it to megabytes: 3221225472 becomes 3072. Zero,
     * negative values and the -1 default all give -1.
     */
    private static long getRamMb() {
        long ram = getRam();
        return ram > 0 ? (ram / 1024 / 1024) : -1;
    }

    /**
     * Prefers Sp26.getTotalRamMb(), and falls back to the stored RAM only when that is not
     * positive. With either source, 4096 MB or less qualifies, so exactly 4096 qualifies and 4097
     * does not. If neither value is positive the result is false.
     */
    private static boolean isDefault540pRamDevice() {
        int ramMb = Sp26.getTotalRamMb();
        if (ramMb > 0) {
            return ramMb <= 4096;
        }
        long appRamMb = getRamMb();
        return appRamMb > 0 && appRamMb <= 4096;
    }

    /**
     * Both the Sp26 switch and the RAM test must hold. getPlayerQualitySetting consults this only
     * when no explicit quality is stored.
     */
    private static boolean shouldDefaultLowEndPlaybackQuality() {
        return Sp26.isLowEndDefault540p() && isDefault540pRamDevice();
    }


    public static void setLaunchNum(int launchNum) {
        putInt("sp.launch.num", launchNum);
    }

    /**
     * Defaults to 0. initInstallHour adds one per call.
     */
    public static int getLaunchNum() {
        return getInt("sp.launch.num", 0);
    }

    public static int getAppCounter() {
        return getInt("app.counter", 0);
    }

    /**
     * Adds one per call. markOpenApp calls it once per process.
     */
    public static void setAppCounter() {
        putInt("app.counter", getAppCounter() + 1);
    }

    public static void setSecondCardMember(boolean isMember) {
        putBoolean("sp.user.secondcard_member", isMember);
    }

    /**
     * Writes sp.user.member; isUserMember reads the same key with a false default.
     */
    public static void setUserMember(boolean isMember) {
        putBoolean("sp.user.member", isMember);
    }

    public static boolean getSecondCardMember() {
        return getBoolean("sp.user.member", false);
    }

    public static boolean isUserMember() {
        return getBoolean("sp.user.member", false);
    }

    /**
     * Defaults to true, unlike most flags in this class.
     */
    public static boolean getGooglePraiseDialog() {
        return getBoolean("sp.google.praise.dialog", true);
    }

    public static void setGooglePraiseDialog(boolean isShow) {
        putBoolean("sp.google.praise.dialog", isShow);
    }


    /**
     * The campaign string is stored and then passed to SensorLog on every call.
     */
    public static void setCampaignInfo(String campaignInfo) {
        putString("sp.campaign.info", campaignInfo);
        SensorLog.getInstance().updateCampaignInfo(campaignInfo);
    }

    public static String getCampaignInfo() {
        return getString("sp.campaign.info", "");
    }

    public static void setCalendarReindTime(String time) {
        putString("sp.remind.calendar.time", time);
    }

    public static String getCalendarReindTime() {
        return getString("sp.remind.calendar.time", "");
    }

    public static void setAppOriginTag(String originTag) {
        putString("sp.origin.tag", originTag);
    }

    public static String getAppOriginTag() {
        return getString("sp.origin.tag", "");
    }

    /**
     * Returns an empty string when no pay type is stored.
     */
    public static String getLastPayType() {
        return getString("sp.last.pay.type", "");
    }

    public static void setLastPayType(String lastPayType) {
        putString("sp.last.pay.type", lastPayType);
    }


    public static boolean getLimitLabelMode() {
        return getBoolean("sp.ko.limit.label", false);
    }

    /**
     * Skips the write when the mode already matches the stored one.
     */
    public static void setLimitLabelMode(boolean newMode) {
        if (newMode != SpData.getLimitLabelMode()) {
            putBoolean("sp.ko.limit.label", newMode);
        }
    }

    public static void setPushSwitch(boolean switchOn) {
        putBoolean("sp.push.switch", switchOn);
    }

    /**
     * Defaults to true, so the push switch reads as on before any write.
     */
    public static boolean getPushSwitch() {
        return getBoolean("sp.push.switch", true);
    }

    /**
     * Skips the write when the login status is unchanged; reads default to false.
     */
    public static void setLoginStatus(boolean login) {
        if (getLoginStatus() != login) {
            putBoolean("sp.login.status", login);
        }
    }

    public static boolean getLoginStatus() {
        return getBoolean("sp.login.status", false);
    }

    /**
     * addReadChapter calls this only when it adds a new chapter id.
     */
    public static void addReadChapterNum() {
        putLong("sp.read.chapter.num", getReadChapterNum() + 1);
    }

    public static long getReadChapterNum() {
        return getLong("sp.read.chapter.num", 0);
    }

    /**
     * Skips the write when the flag already matches the stored one; the default is false.
     */
    public static void setRatePopUp(boolean isSetRate) {
        if (getRatePopUp() != isSetRate) {
            putBoolean("sp.ratepopup", isSetRate);
        }
    }

    public static boolean getRatePopUp() {
        return getBoolean("sp.ratepopup", false);
    }

    /**
     * Written with false for the upload flag; reads return an empty string when unset.
     */
    public static void setContinueBookId(String bookId) {
        putString("sp.continue.book_id", bookId, false);
    }

    public static String getContinueBookId() {
        return getString("sp.continue.book_id", "");
    }

    /**
     * Stores the book id joined to the current millis by "_", so book 42 gives "42_" followed by
     * the millis.
     */
    public static void setContinueBookIdAndTime(String bookId) {
        putString("sp.continue.book_id_time", bookId + '_' + System.currentTimeMillis(), false);
    }

    public static String getContinueBookIdAndTime() {
        return getString("sp.continue.book_id_time", "");
    }

    /**
     * Also refreshes the id-and-time entry, so both keys change together on each call.
     */
    public static void setContinueLastTimeBookId(String bookId) {
        putString("sp.continue.last.book_id", bookId, false);
        setContinueBookIdAndTime(bookId);
    }

    public static String getContinueLastTimeBookId() {
        return getString("sp.continue.last.book_id", "");
    }


    /**
     * Written with the upload flag; reads default to false.
     */
    public static void setNeedUploadShareCode(boolean value) {
        putBoolean("sp.need.upload.share", value, true);
    }

    public static boolean isNeedUploadShareCode() {
        return getBoolean("sp.need.upload.share", false);
    }

    /**
     * Compares the new value with the stored one and writes, with false for the upload flag, only
     * when they differ.
     */
    public static void setshareCode(String value) {
        if (!(TextUtils.equals(value, getshareCode()))) {
            putString("sp.track.str", value, false);
        }
    }


    public static String getshareCode() {
        return getString("sp.track.str");
    }

    /**
     * Stores the flag as 1 or 0 in an int key; getContinue3Days reads it back with 0 as the
     * default.
     */
    public static void setContinue3Days(boolean need) {
        if (need) {
            putInt("sp.member.continue.3.days", 1);
        } else {
            putInt("sp.member.continue.3.days", 0);
        }
    }

    public static int getContinue3Days() {
        return getInt("sp.member.continue.3.days", 0);
    }

    /**
     * Defaults to false until the flag is written.
     */
    public static void setFansBonus(boolean need) {
        putBoolean("sp.reader.fans", need);
    }

    public static boolean isGetFansBonus() {
        return getBoolean("sp.reader.fans", false);
    }

    /**
     * Written with false for the upload flag; reads default to false.
     */
    public static void setHasRead(boolean has) {
        putBoolean("sp.has.read", has, false);
    }

    public static boolean getHasRead() {
        return getBoolean("sp.has.read", false);
    }

    /**
     * Skips the write when the flag already matches the stored one.
     */
    public static void setAppConfIMG(boolean supportIMG) {
        if (getAppConfIMG()!=supportIMG) {
            putBoolean("sp.pre.img", supportIMG);
        }
    }

    public static boolean getAppConfIMG() {
        return getBoolean("sp.pre.img", false);
    }

    /**
     * These three day keys are written with the upload flag, read as -1 when missing, and seeded
     * to 0 by markOpenApp on a first install.
     */
    public static void setLCDay2(int day2) {
        putInt("sp.lc.day2", day2, true);
    }

    public static int getLCDay2() {
        return getInt("sp.lc.day2", -1);
    }

    public static void setLCDay3(int day3) {
        putInt("sp.lc.day3", day3, true);
    }

    public static int getLCDay3() {
        return getInt("sp.lc.day3", -1);
    }

    public static void setLCDay7(int day7) {
        putInt("sp.lc.day7", day7, true);
    }

    public static int getLCDay7() {
        return getInt("sp.lc.day7", -1);
    }

    /**
     * The two report strings below are written with the upload flag, and only when they differ
     * from the stored value.
     */
    public static void setReportLC(String reportLC) {
        if (!TextUtils.equals(getReportLC(), reportLC)) {
            putString("sp.rep.lc", reportLC, true);
        }
    }

    public static String getReportLC() {
        return getString("sp.rep.lc", "");
    }

    public static void setReportLCValue(String value) {
        if (!TextUtils.equals(getReportLCValue(), value)) {
            putString("sp.rep.lc.v", value, true);
        }
    }

    public static String getReportLCValue() {
        return getString("sp.rep.lc.v", "");
    }


    /**
     * Stored and passed to SensorLog on every call; setClipMedia below does the same for its own
     * key.
     */
    public static void setClipCampaign(String clipCampaign) {
        putString("sp.clip.cam", clipCampaign);
        SensorLog.getInstance().updateClipCampaign(clipCampaign);
    }

    public static String getClipCampaign() {
        return getString("sp.clip.cam");
    }

    public static void setClipMedia(String clipMedia) {
        putString("sp.clip.media", clipMedia);
        SensorLog.getInstance().updateClipMedia(clipMedia);
    }

    public static String getClipMedia() {
        return getString("sp.clip.media");
    }

    /**
     * The if has no braces, so only the single put that follows is guarded. The same shape repeats
     * in the two interact setters below.
     */
    public static void setInteractTip(boolean isSetRate) {
        if (getInteractTip() != isSetRate)
            putBoolean("sp.interact.tip", isSetRate);
    }

    public static boolean getInteractTip() {
        return getBoolean("sp.interact.tip", false);
    }


    public static void setInteractNodeTip(boolean isSetRate) {
        if (getInteractNodeTip() != isSetRate)
            putBoolean("sp.interact.node.tip", isSetRate);
    }

    public static boolean getInteractNodeTip() {
        return getBoolean("sp.interact.node.tip", false);
    }

    public static void setInteractNodePayTip(boolean isSetRate) {
        if (getInteractNodePayTip() != isSetRate)
            putBoolean("sp.interact.node.pay.tip", isSetRate);
    }

    public static boolean getInteractNodePayTip() {
        return getBoolean("sp.interact.node.pay.tip", false);
    }

    /**
     * Returns an empty string when no config is stored.
     */
    public static String getOpenConfig() {
        return getString("sp.open.config", "");
    }

    /**
     * Skips the write when the config string is unchanged.
     */
    public static void setOpenConfig(String openConfig) {
        if (!TextUtils.equals(getOpenConfig(), openConfig)) {
            putString("sp.open.config", openConfig);
        }
    }

    /**
     * The raw JSON string is stored with the upload flag and parsed only when read.
     */
    public static void setFirst24hRechargeRanges(String ranges) {
        putString("sp.first.24h.rch.ranges", ranges, true);
    }

    /**
     * Parses the stored JSON through GsonUtils with a TypeToken, because a generic list type
     * cannot be passed as a plain class. It returns null both when nothing is stored and when
     * parsing throws, so callers cannot tell the two cases apart.
     */
    public static List<PriceRangeCoefficient> getFirst24hRechargeRanges() {
        String ranges = getString("sp.first.24h.rch.ranges", "");
        if (TextUtils.isEmpty(ranges)) return null;
        try {
            return GsonUtils.fromJson(ranges, new TypeToken<List<PriceRangeCoefficient>>() {
            }.getType());
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    public static void setFirst24hSubscriptionRanges(String ranges) {
        putString("sp.first.24h.sub.ranges", ranges,true);
    }
    
    /**
     * Same parse as for the recharge ranges, applied to the subscription key, with the same null
     * results.
     */
    public static List<PriceRangeCoefficient> getFirst24hSubscriptionRanges() {
    	String ranges = getString("sp.first.24h.sub.ranges", "");
    	if (TextUtils.isEmpty(ranges)) return null;
    	try {
    		return GsonUtils.fromJson(ranges, new TypeToken<List<PriceRangeCoefficient>>(){}.getType());
    	} catch (Exception e) {
    		// ignore
    	}
    	return null;
    }

    /**
     * -1 means unset. markOpenApp seeds this key to 0 on a first install.
     */
    public static void setFirst24hValueState(int state) {
        putInt("sp.first.24h.value.state", state);
    }

    public static int getFirst24hValueState() {
        return getInt("sp.first.24h.value.state", -1);
    }

    /**
     * Passes the parsed list, which may be null, to PriceRangeCoefficient.findCoefficient together
     * with the amount.
     */
    public static double getFirst24hSubscriptionCoefficient(double subscriptionAmountUsd) {
        return PriceRangeCoefficient.findCoefficient(getFirst24hSubscriptionRanges(), subscriptionAmountUsd);
    }

    /**
     * Same lookup as the subscription coefficient, using the recharge ranges.
     */
    public static double getFirst24hRechargeCoefficient(double amountUsd) {
        return PriceRangeCoefficient.findCoefficient(getFirst24hRechargeRanges(), amountUsd);
    }


    /**
     * Returns an empty string when no time zone is stored.
     */
    public static void setSystemTimeZone(String timeZone) {
        putString("sp.system.timezone", timeZone);
    }

    public static String getSystemTimezone() {
        return getString("sp.system.timezone", "");
    }

    public static void setCancelAccount(boolean isCancelAccount) {
        putBoolean("sp.cancel.account", isCancelAccount);
    }

    public static boolean getCancelAccount() {
        return getBoolean("sp.cancel.account");
    }

    /**
     * -1 means no cache time is stored; the setter skips unchanged values.
     */
    public static long getCacheTime() {
        return getLong("sp.cache.time", -1);
    }

    public static void setCacheTime(long time) {
        if (getCacheTime() != time) {
            putLong("sp.cache.time", time);
        }
    }

    /**
     * Stored as the decimal text of the millis. getInstallTimeStamp returns an empty string until
     * initInstallHour first records it.
     */
    public static void setInstallTimeStamp(long installTime) {
        putString("sp.app.install.time.stamp", installTime + "");
    }

    public static String getInstallTimeStamp() {
        return getString("sp.app.install.time.stamp", "");
    }

    /**
     * Defaults to false; the setter writes with no change check.
     */
    public static boolean getSignStatus() {
        return getBoolean("sp.has_sign", false);
    }

    public static void setSignStatus(boolean isSign) {
        putBoolean("sp.has_sign", isSign);
    }

    /**
     * Returns an empty string when no event token is stored.
     */
    public static void setEventToken(String token) {
        putString("sp.event.token", token);
    }

    public static String getEventToken() {
        return getString("sp.event.token", "");
    }

    public static String getAutoPayList() {
        return getString("sp.auto.pay.list.book", "");
    }

    /**
     * Appends the id with "&" as the separator; the first id is stored on its own. An id already
     * contained in the stored string is not appended again.
     */
    public static void addAutoPayBookList(String bookId) {
        String autoPayBookIdList = getString("sp.auto.pay.list.book");
        if (TextUtils.isEmpty(autoPayBookIdList)) {
            putString("sp.auto.pay.list.book", bookId);
        } else {
            if (!autoPayBookIdList.contains(bookId)) {
                putString("sp.auto.pay.list.book", autoPayBookIdList + "&" + bookId);
            }
        }
    }

    /**
     * Splits on "&" into the fixed-size list from Arrays.asList, so the result cannot grow or
     * shrink. Returns null when nothing is stored.
     */
    public static List<String> getAutoPayBookIds() {
        try {
            String autoPayBookIdList = getAutoPayList();
            if (TextUtils.isEmpty(autoPayBookIdList)) {
                return null;
            }
            String[] split = autoPayBookIdList.split("&");
            return Arrays.asList(split);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Removes one id from the "&"-joined list. It first looks for "&" followed by the id and
     * deletes those characters. Otherwise it deletes the id alone, plus the "&" after it when the
     * id is at the start and more follows. Example: from "1&2", removing 2 deletes "&2" and leaves
     * "1"; removing 1 deletes "1&" and leaves "2".
     */
    public static void removeAutoPayByBooKId(String bookId) {
        String autoPayBookIdList = getAutoPayList();
        if (TextUtils.isEmpty(autoPayBookIdList)) return;
        StringBuilder stringBuilder = new StringBuilder(autoPayBookIdList);
        int index = 0, plus;
        if (autoPayBookIdList.contains("&" + bookId)) {
            index = autoPayBookIdList.indexOf("&" + bookId);
            plus = index + bookId.length() + 1;
            stringBuilder.delete(index, plus);
        } else if (autoPayBookIdList.contains(bookId)) {
            index = autoPayBookIdList.indexOf(bookId);
            if (index != 0 || autoPayBookIdList.length() <= bookId.length()) {
                plus = index + bookId.length();
            } else {//如 1&2，0号位置就是该 id 并且后面还有数据，所以要多删分隔符'&'的位置
                plus = index + bookId.length() + 1;
            }
            stringBuilder.delete(index, plus);
        }
        // The rebuilt string is stored even when no match was found and nothing was deleted.
        putString("sp.auto.pay.list.book", stringBuilder.toString());
    }

    public static boolean isAuoBookById(String bookId) {
        String autoPayBookIdList = getAutoPayList();
        if (TextUtils.isEmpty(autoPayBookIdList)) return false;
        return autoPayBookIdList.contains(bookId);
    }

    /**
     * Uses the one-argument getBoolean, so the default comes from SpUtils.
     */
    public static void setIsAutoPay(boolean isAutoPay) {
        putBoolean("sp.auto.pay", isAutoPay);
    }

    public static boolean getIsAutoPay() {
        return getBoolean("sp.auto.pay");
    }


    public static void setIsHasEnterPlayer(boolean isHasEnterPlayer) {
        putBoolean("sp.enter.player", isHasEnterPlayer);
    }

    public static boolean getIsHasEnterPlayer() {
        return getBoolean("sp.enter.player");
    }

    /**
     * The developer flags below are written with the upload flag and default to false.
     */
    public static void setDevModStatus(boolean isDevMod) {
        putBoolean("sp.dev.mod", isDevMod, true);
    }

    public static boolean getDevModStatus() {
        return getBoolean("sp.dev.mod", false);
    }

    public static void setTestEnvironmentHost(int testEnvironmentHost) {
        putInt("sp.test.environment.host", testEnvironmentHost);
    }

    /**
     * Defaults to 0 until a host index is stored.
     */
    public static int getTestEnvironmentHost() {
        return getInt("sp.test.environment.host", 0);
    }

    /**
     * Skips the write when the value is unchanged; reads default to 30.
     */
    public static void setHostChangeTime(int time) {
        if (getHostChangeTime() != time) {
            putInt("sp.host.time", time);
        }
    }

    public static int getHostChangeTime() {
        return getInt("sp.host.time", 30);
    }

    /**
     * Written with the upload flag; isHostOpen defaults to true.
     */
    public static void setHostStatus(boolean hostStatus) {
        putBoolean("sp.host.st", hostStatus, true);
    }

    public static boolean isHostOpen() {
        return getBoolean("sp.host.st", true);
    }


    public static void setDevLogStatus(boolean isDevLog) {
        putBoolean("sp.dev.mod.log", isDevLog, true);
    }

    public static boolean getDevLogStatus() {
        return getBoolean("sp.dev.mod.log", false);
    }

    public static void setDevTestStatus(boolean isDevTest) {
        putBoolean("sp.dev.mod.test", isDevTest, true);
    }

    public static boolean getDevTestStatus() {
        return getBoolean("sp.dev.mod.test", false);
    }

    public static void setDevProxyStatus(boolean isDevProxy) {
        putBoolean("sp.dev.mod.proxy", isDevProxy, true);
    }

    public static boolean getDevProxyStatus() {
        return getBoolean("sp.dev.mod.proxy", false);
    }

    /**
     * The language and its status are both written with the upload flag; the language reads as an
     * empty string when unset.
     */
    public static void setUserLanguage(String userLanguage) {
        putString("sp.user.language", userLanguage, true);
    }

    public static String getUserLanguage() {
        return getString("sp.user.language", "");
    }

    public static void setUserLanguageStatus(boolean languageStatus) {
        putBoolean("sp.user.language.status", languageStatus, true);
    }

    public static boolean getUserLanguageStatus() {
        return getBoolean("sp.user.language.status", false);
    }

    /**
     * True while the stored total is under 2000, which includes the case where nothing is stored
     * and the default 0 is read.
     */
    public static boolean getTotalMemoryUnavailable() {
        return getLong("sp.total.memory", 0) < 2000;
    }

    public static void setTotalMemory(long totalMemory) {
        putLong("sp.total.memory", totalMemory);
    }

    public static long getTotalMemory() {
        return getLong("sp.total.memory", 0);
    }

    public static void setOpenSingleBook(boolean open) {
        putBoolean("open.single.book", open);
    }

    public static boolean getOpenSingleBook() {
        return getBoolean("open.single.book", false);
    }

    /**
     * Written with false for the upload flag; getAutoPaySwitch defaults to true, so the switch
     * reads as on before any write.
     */
    public static void setAutoPaySwitch(boolean open) {
        putBoolean("sp.auto.pay.switch", open, false);
    }

    public static boolean getAutoPaySwitch() {
        return getBoolean("sp.auto.pay.switch", true);
    }

    /**
     * Written with false for the upload flag; reads default to false.
     */
    public static void setAutoPaySwitchInit(boolean isInit) {
        putBoolean("sp.auto.pay.switch.init", isInit, false);
    }

    public static boolean getAutoPaySwitchInit() {
        return getBoolean("sp.auto.pay.switch.init", false);
    }

    /**
     * Non-positive heights are ignored, so a zero or negative value never replaces a stored
     * height. Equal values are not rewritten.
     */
    public static void setNavigationBarHeight(int height) {
        if(height>0) {
            if (getNavigationBarHeight() != height) {
                putInt("sp.navigationbar.height", height, false);
            }
        }
    }

    public static int getNavigationBarHeight() {
        return getInt("sp.navigationbar.height", 0);
    }


    /**
     * Same rules as the navigation bar height: positive values only, written only on change.
     */
    public static void setStatusBarHeight(int height) {
        if(height>0) {
            if (getStatusBarHeight() != height) {
                putInt("sp.statusbar.height", height, false);
            }
        }
    }

    public static int getStatusBarHeight() {
        return getInt("sp.statusbar.height", 0);
    }


    /**
     * The four timestamps below default to 0 and are overwritten on each call.
     */
    public static void setLeastScreenTime(long leastTime) {
        putLong("sp.least.time", leastTime);
    }

    public static long getLeastScreenTime() {
        return getLong("sp.least.time", 0);
    }

    public static void setLeastActiveTime(long leastTime) {
        putLong("sp.least.active.time", leastTime);
    }

    public static long getLeastActiveTime() {
        return getLong("sp.least.active.time", 0);
    }

    public static void setLeastStoreTime(long leastTime) {
        putLong("sp.least.store.time", leastTime);
    }

    public static long getLeastStoreTime() {
        return getLong("sp.least.store.time", 0);
    }

    public static void setLeastDialogTime(long leastTime) {
        putLong("sp.least.dialog.time", leastTime);
    }

    public static long getLeastDialogTime() {
        return getLong("sp.least.dialog.time", 0);
    }

    /**
     * Adds one to the stored count on each call; no method here sets an arbitrary value.
     */
    public static void setRateDialogNum() {
        putInt("sp.rate.dialog.num", getRateDialogNum() + 1);
    }

    public static int getRateDialogNum() {
        return getInt("sp.rate.dialog.num", 0);
    }

    /**
     * Defaults to false until a value is stored; the ad-tips switch below works the same way.
     */
    public static void setPipEnabled(boolean enable) {
        putBoolean("sp.cloud.enable.pip.switch", enable);
    }

    public static boolean isPipEnabled() {
        return getBoolean("sp.cloud.enable.pip.switch", false);
    }

    public static void setCloudAdTipsSwitch(boolean enable) {
        putBoolean("sp.cloud.ad.tips.switch", enable);
    }

    public static boolean isCloudAdTipsSwitch() {
        return getBoolean("sp.cloud.ad.tips.switch", false);
    }

    /**
     * The scroll time defaults to 0 when unset.
     */
    public static void setAdScrollTime(long time) {
        SpData.putLong("sp.user.ad.scroll.time", time);
    }

    public static long getAdScrollTime() {
        return SpData.getLong("sp.user.ad.scroll.time", 0);
    }

    public static String getAdjustInternalBookId() {
        return getString("sp.adjust.bookid");
    }

    public static void setAdjustInternalBookId(String bookId) {
        putString("sp.adjust.bookid", bookId);
    }


    /**
     * Stored as a long with a 0 default.
     */
    public static void setLQA(long lqa) {
        putLong("sp.lqa", lqa);
    }

    public static long getLQA() {
        return getLong("sp.lqa", 0);
    }

    /**
     * Skips the write when the value is unchanged. The value is stored as an int, and getLQB
     * returns it widened to a long.
     */
    public static void setLQB(int lqb) {
        if(lqb != getLQB()) {
            putInt("sp.lqb", lqb);
        }
    }

    public static long getLQB() {
        return getInt("sp.lqb", 0);
    }

    public static void setShowBottomInboxNum(boolean show) {
        putBoolean("sp.inbox.showbottomnum", show);
    }

    public static boolean getShowBottomInboxNum() {
        return getBoolean("sp.inbox.showbottomnum", false);
    }


    /**
     * Defaults to 0 until a clear time is stored.
     */
    public static void setInboxClearTime(long time) {
        putLong("sp.inbox.time", time);
    }

    public static long getInboxClearTime() {
        return getLong("sp.inbox.time", 0);
    }

    /**
     * Returns early when the index is unchanged; reads default to 0.
     */
    public static void setNewbookRecommendIndex(int index) {
        if (getNewbookRecommendIndex() == index) {
            return;
        }
        SpData.putInt("sp.newbookrecommend.index", index);
    }

    public static int getNewbookRecommendIndex() {
        return SpData.getInt("sp.newbookrecommend.index", 0);
    }



    /**
     * This setter can only write true. getAreaPopShow defaults to false.
     */
    public static void setAreaPopShow() {
        SpData.putBoolean("sp.area_pop", true);
    }


    public static boolean getAreaPopShow() {
        return SpData.getBoolean("sp.area_pop", false);
    }

    public static void setAreaPopShowUmp(boolean isShow) {
        putBoolean("sp.area_pop_show", isShow);
    }

    public static boolean getAreaPopShowUmp() {
        return getBoolean("sp.area_pop_show", false);
    }


    /**
     * Like the area flag, this setter only ever writes true.
     */
    public static void setBrPopShow() {
        SpData.putBoolean("sp.br_pop", true);
    }


    public static boolean getBrPopShow() {
        return SpData.getBoolean("sp.br_pop", false);
    }

    public static void setBookChangeLanguage(boolean isTimeZone) {
        SpData.putBoolean("sp.book.language", isTimeZone);
    }


    public static boolean getBookChangeLanguage() {
        return SpData.getBoolean("sp.book.language", false);
    }

    /**
     * Skips the write when the value is unchanged; reads default to 0.
     */
    public static void setBrPopValue(int activity) {
        if(getBrPopValue()!=activity) {
            putInt("sp.br_pop_v", activity);
        }
    }

    public static int getBrPopValue() {
        return getInt("sp.br_pop_v", 0);
    }


    public static void setLastVipPointsGuideShowTs(long ts) {
        SpData.putLong("vip_points_guide_lastShowTimestamp", ts);
    }

    public static long getLastVipPointsGuideShowTs() {
        return SpData.getLong("vip_points_guide_lastShowTimestamp", 0);
    }

    public static void setVipPointsGuideShowTimes(int times) {
        SpData.putInt("vip_points_guide_weeklyShowCount", times);
    }

    public static int getVipPointsGuideShowTimes() {
        return SpData.getInt("vip_points_guide_weeklyShowCount", 0);
    }

    /**
     * Zeroes both the last-shown timestamp and the show count in one call.
     */
    public static void resetVipPointsGuideData() {
        SpData.putLong("vip_points_guide_lastShowTimestamp", 0);
        SpData.putInt("vip_points_guide_weeklyShowCount", 0);
    }

    /**
     * The id is appended to a fixed prefix, so each id has its own flag, defaulting to false.
     */
    public static boolean getAdOpened(String sbId) {
        return SpData.getBoolean("sp.sb.open.bid" + sbId, false);
    }

    public static void setAdOpened(String sbId, boolean opened) {
        SpData.putBoolean("sp.sb.open.bid" + sbId, opened);
    }

    public static int getFakeNotifyTimes() {
        return getInt("sp.fake.notify.times", 0);
    }

    /**
     * Adds one per call; resetNotifyTimes puts it back to 0.
     */
    public static void setFakeNotifyTimes() {
        putInt("sp.fake.notify.times", getFakeNotifyTimes() + 1);
    }

    public static void setLastFakeNotifyTime(long time) {
        putLong("sp.last.fake.notify.time", time);
    }

    public static long getLastFakeNotifyTime() {
        return getLong("sp.last.fake.notify.time", 0);
    }

    /**
     * Defaults to 0; resetNotifyTimes also clears it.
     */
    public static void setNotifyLogicFirstTime(long time) {
        putLong("sp.notify.logic.first.time", time);
    }

    public static long getNotifyLogicFirstTime() {
        return getLong("sp.notify.logic.first.time", 0);
    }

    /**
     * The in-player counter below is incremented in the same way; both default to 0.
     */
    public static void setExitPlayerNotifyTimes() {
        putInt("sp.exit.player.notify.times", getExitPlayerNotifyTimes() + 1);
    }

    public static int getExitPlayerNotifyTimes() {
        return getInt("sp.exit.player.notify.times", 0);
    }

    public static void setInPlayerNotifyTimes() {
        putInt("sp.in.player.notify.times", getInPlayerNotifyTimes() + 1);

    }

    public static int getInPlayerNotifyTimes() {
        return getInt("sp.in.player.notify.times", 0);
    }

    public static int getNotifyTimes() {
        return getInt("sp.notify.num", 0);
    }

    /**
     * Adds one per call; neither reset method in this class touches this counter.
     */
    public static void setNotifyTimes() {
        putInt("sp.notify.num", getNotifyTimes() + 1);
    }


    /**
     * Clears only the two per-day counters. resetNotifyTimes also clears the fake-notify count and
     * both timestamps.
     */
    public static void resetTodayNotifyData() {
        putInt("sp.exit.player.notify.times", 0);
        putInt("sp.in.player.notify.times", 0);
    }


    public static void resetNotifyTimes() {
        putInt("sp.exit.player.notify.times", 0);
        putInt("sp.in.player.notify.times", 0);
        putInt("sp.fake.notify.times", 0);
        putLong("sp.last.fake.notify.time", 0);
        putLong("sp.notify.logic.first.time", 0);
    }

    /**
     * The tip time and count below default to 0 and are overwritten as given.
     */
    public static void setPushTipStatusTime(long time) {
        putLong("sp.push.tip.time", time);
    }

    public static long getPushTipStatusTime() {
        return getLong("sp.push.tip.time", 0);
    }

    public static void setPushTipStatusNum(int num) {
        putInt("sp.push.tip.num", num);
    }

    public static int getPushTipStatusNum() {
        return getInt("sp.push.tip.num", 0);
    }


    public static void setSpRateDialogStatus(boolean state) {
        putBoolean("sp.rate.dialog.status", state);
    }

    public static boolean getSpRateDialogStatus() {
        return getBoolean("sp.rate.dialog.status", false);
    }

    /**
     * Defaults to 0; the setter overwrites it with whatever count the caller passes.
     */
    public static int getTodayShowFollowDialogTimes() {
        return getInt("sp.show.follow.dialog.times", 0);
    }

    public static void setTodayShowFollowDialogTimes(int times) {
        SpData.putInt("sp.show.follow.dialog.times", times);
    }

    /** Times the go-sign-in dialog was shown today; reset on a new day. */
    public static int getSignInDialogShowCountPerDay() {
        return getInt("sp.sign.in.dialog.show.count", 0);
    }

    /**
     * Overwrites the count with the value passed in; this method does not increment it.
     */
    public static void setSignInDialogShowCountPerDay(int count) {
        putInt("sp.sign.in.dialog.show.count", count);
    }

    /**
     * Skips the write when the code is unchanged. getCurrencyCode returns the string "-1" when
     * unset.
     */
    public static void setCurrencyCode(String currencyCode) {
        if (!TextUtils.equals(getCurrencyCode(), currencyCode)) {
            putString("sp.user.pricecurrencycode", currencyCode);
        }
    }

    public static String getCurrencyCode() {
        return getString("sp.user.pricecurrencycode", "-1");
    }

    /**
     * Written with the upload flag, and only on change.
     */
    public static void setFBReportCode(String code) {
        if (!TextUtils.equals(getFBReportCode(), code)) {
            putString("sp.fb.rp", code, true);
        }
    }

    public static String getFBReportCode() {
        return getString("sp.fb.rp", "");
    }

    /**
     * Skips the write when the style is unchanged; -1 means no style has been stored.
     */
    public static void setStoreStyle(int style) {
        if (getStoreStyle() != style) {
            putInt("sp.store.style", style);
        }
    }

    public static int getStoreStyle() {
        return getInt("sp.store.style", -1);
    }

    public static void setStoreHasBanner(boolean hasBanner) {
        putBoolean("sp.store.has.banner", hasBanner);
    }

    /**
     * Defaults to true, so the store reads as having a banner before any write.
     */
    public static boolean getStoreHasBanner() {
        return getBoolean("sp.store.has.banner", true);
    }

    public static void setFullScreenNotificationTime(long time) {
        SpData.putLong("sp.full.screen.notifi.time", time);
    }

    public static long getFullScreenNotificationTime() {
        // Uses the one-argument getLong, so the default comes from SpUtils.
        return getLong("sp.full.screen.notifi.time");
    }

    public static void setFullScreenNotifyStatus(int status) {
        SpData.putInt("sp.notification.enable.full.screen", status);
    }

    /**
     * Defaults to 0 until a status is stored.
     */
    public static int getFullScreenNotifyStatus() {
        return SpData.getInt("sp.notification.enable.full.screen", 0);
    }


    /**
     * The topic flags below default to false and are overwritten on each call, with no change
     * check.
     */
    public static void setFCMTopicAll(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.all", suss);
    }

    public static boolean getFCMTopicAll() {
        return getBoolean("sp.fcm.topic.all", false);
    }

    public static void setFCMTopicAllTimeZone(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.all.timezone", suss);
    }

    public static boolean getFCMTopicAllTimeZone() {
        return getBoolean("sp.fcm.topic.all.timezone", false);
    }

    public static void setFCMTopicAndroid(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.android", suss);
    }

    public static boolean getFCMTopicAndroid() {
        return getBoolean("sp.fcm.topic.android", false);
    }

    public static void setFCMTopicAndroidTimeZone(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.android.timezone", suss);
    }

    public static boolean getFCMTopicAndroidTimeZone() {
        return getBoolean("sp.fcm.topic.android.timezone", false);
    }

    public static void setFCMTopicOrigin(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.origin", suss);
    }

    public static boolean getFCMTopicOrigin() {
        return getBoolean("sp.fcm.topic.origin", false);
    }

    public static void setFCMTopicOriginTimeZone(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.origin.timezone", suss);
    }

    public static boolean getFCMTopicOriginTimeZone() {
        return getBoolean("sp.fcm.topic.origin.timezone", false);
    }

    public static void setFCMTopicChannel(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.channel", suss);
    }

    public static boolean getFCMTopicChannel() {
        return getBoolean("sp.fcm.topic.channel", false);
    }

    public static void setFCMTopicPromoteTimeZone(boolean suss) {
        SpData.putBoolean("sp.fcm.topic.promote.timezone", suss);
    }

    public static boolean getFCMTopicPromoteTimeZone() {
        return getBoolean("sp.fcm.topic.promote.timezone", false);
    }

    public static void setAFConversionHash(int hash) {
        putInt("af.conversion.hash", hash);
    }

    /**
     * Defaults to 0 until a hash is stored.
     */
    public static int getAFConversionHash() {
        return getInt("af.conversion.hash", 0);
    }

    public static void setGAIDLat(String lat) {
        putString("google.ad.id.lat", lat, false);
    }

    /**
     * Written with false for the upload flag; reads return the string "0" when unset.
     */
    public static String getGAIDLat() {
        return getString("google.ad.id.lat", "0");
    }

    /**
     * Written with the upload flag; reads return an empty string when unset.
     */
    public static void setAFID(String id) {
        putString("sp.appsflyer.id", id, true);
    }

    public static String getAFID() {
        return getString("sp.appsflyer.id", "");
    }

    /**
     * Defaults to false until the bind state is written.
     */
    public static void setAFBindUidState(boolean isBind) {
        putBoolean("sp.appsflyer.bind.uid", isBind);
    }

    public static boolean getAFBindUidState() {
        return getBoolean("sp.appsflyer.bind.uid", false);
    }

    /**
     * Written with the upload flag; reads return an empty string when unset.
     */
    public static void setGAID(String id) {
        putString("google.ad.id", id, true);
    }

    public static String getGAID() {
        return getString("google.ad.id", "");
    }

    /**
     * Maps the stored setting to another code: 1 becomes 2, 2 becomes 3, and anything else,
     * including 0, becomes 1.
     */
    public static int getSwitchGender() {
        int sexStyle = SpData.getUserPhSetting();
        if (sexStyle == 1) {
            return 2;
        } else if (sexStyle == 2) {
            return 3;
        }
        return 1;
    }

    /**
     * Stored and passed to SensorLog on every call; setS2sGroupId does the same for the group id.
     */
    public static void setS2sGroupname(String groupName) {
        SpData.putString("sp.s2s.groupname", groupName);
        SensorLog.getInstance().updateGroupName(groupName);
    }

    public static String getS2sGroupname() {
        return getString("sp.s2s.groupname");
    }

    public static void setS2sGroupId(String groupId) {
        SpData.putString("sp.s2s.groupid", groupId);
        SensorLog.getInstance().updateGroupId(groupId);
    }

    public static String getS2sGroupId() {
        return getString("sp.s2s.groupid");
    }

    /**
     * Returns a boxed Boolean built from a primitive read, so it is never null.
     */
    public static Boolean getDownloadGuideHasShown() {
        return getBoolean("sp.download.guide.shown", false);
    }

    public static void setDownloadGuideHasShown(boolean isShow) {
        putBoolean("sp.download.guide.shown", isShow);
    }

    public static void setPlayerQualitySetting(String type) {
        SpData.putString("sp.quality.player.setting", type);
    }

    /**
     * A stored choice always wins. Otherwise the default is "540p" when
     * shouldDefaultLowEndPlaybackQuality holds and "720p" when it does not. The default is
     * computed on every read and never stored, so it follows later changes to the Sp26 switch or
     * the RAM values.
     */
    public static String getPlayerQualitySetting() {
        String explicitQuality = SpData.getString("sp.quality.player.setting", "");
        if (!TextUtils.isEmpty(explicitQuality)) {
            return explicitQuality;
        }
        return shouldDefaultLowEndPlaybackQuality()
                ? "540p"
                : "720p";
    }

    public static void setDownloadQualitySetting(String type) {
        SpData.putString("sp.quality.download.setting", type);
    }

    /**
     * Unlike the player setting, the download default is a fixed "720p" with no device check.
     */
    public static String getDownloadQualitySetting() {
        return SpData.getString("sp.quality.download.setting", "720p");
    }

    /**
     * Values of zero or less are ignored, so reads fall back to 3 until a positive value is
     * stored.
     */
    public static void setDzPayPreloadNum(int num) {
        if (num > 0) {
            putInt("dz_pay_preload_num", num);
        }
    }

    public static int getDzPayPreloadNum() {
        return getInt("dz_pay_preload_num", 3);
    }

    /**
     * checkReflow writes 1 or 2, markOpenApp seeds 0 on a first install, and -1 means the key was
     * never written.
     */
    public static void setReflowType(int reflowType) {
        putInt("sp.rl.rp", reflowType);
    }

    public static int getReflowType() {
        return getInt("sp.rl.rp", -1);
    }

    /**
     * checkReflow writes the current millis here together with the type; reads default to 0.
     */
    public static void setReflowTimestamp(long timestamp) {
        SpData.putLong("sp.rl.d", timestamp);
    }

    public static long getReflowTimestamp() {
        return SpData.getLong("sp.rl.d", 0);
    }

    /**
     * Appends the id with "_" between entries, so "a" followed by "b" gives "a_b". Ids are not
     * de-duplicated, so the same id can appear more than once until resetDialogIds runs.
     */
    public static void setDialogIds(String dialogId) {
        String ids = getDialogIds();
        if (TextUtils.isEmpty(ids)) {
            // ids is empty in this branch, so the result is just dialogId.
            ids = ids + dialogId;
        } else {
            ids = ids + "_" + dialogId;
        }
        LogUtils.d("DialogIds: " + ids);
        SpData.putString("sp.activity_dialog_ids", ids);
    }

    public static String getDialogIds() {
        return SpData.getString("sp.activity_dialog_ids", "");
    }

    /**
     * Stores an empty string, which the getter treats the same as never set.
     */
    public static void resetDialogIds() {
        SpData.putString("sp.activity_dialog_ids", "");
    }

    /**
     * Defaults to 0 until a value is stored.
     */
    public static long getMetaRef() {
        return SpData.getLong("sp.meta.ref", 0);
    }

    public static void setMetaRef(long metaRef) {
        SpData.putLong("sp.meta.ref", metaRef);
    }


    public static void setLastLogin(int loginState) {
        putInt("sp.last.login", loginState);
    }

    /**
     * Defaults to 0 until a login state is stored.
     */
    public static int getLastLogin() {
        return getInt("sp.last.login", 0);
    }

    /**
     * Defaults to true, so store playback starts muted before any write.
     */
    public static boolean getStorePlayerMute() {
        return getBoolean("sp.store.player.mute", true);
    }

    public static void setStorePlayerMute(boolean storePlayerMute) {
        putBoolean("sp.store.player.mute", storePlayerMute);
    }

    public static boolean getMineCenterDownloadEntrance() {
        return getBoolean("sp.mine.center.download.entrance");
    }

    /**
     * This setter and the two download setters below skip the write when the flag is unchanged and
     * read with the one-argument getBoolean.
     */
    public static void setMineCenterDownloadEntrance(boolean Entrance) {
        if (getMineCenterDownloadEntrance() != Entrance) {
            putBoolean("sp.mine.center.download.entrance", Entrance);
        }
    }

    public static boolean getMineCenterDownloadResolution() {
        return getBoolean("sp.mine.center.download.resolution");
    }

    public static void setMineCenterDownloadResolution(boolean Resolution) {
        if (getMineCenterDownloadResolution() != Resolution) {
            putBoolean("sp.mine.center.download.resolution", Resolution);
        }
    }

    public static boolean getDownloadVipExpiredShow() {
        return getBoolean("sp.center.download.vip.expired");
    }

    public static void setDownloadVipExpiredShow(boolean Show) {
        if (getDownloadVipExpiredShow() != Show) {
            putBoolean("sp.center.download.vip.expired", Show);
        }
    }

    public static boolean getBlockWarnDialogShow() {
        return getBoolean("sp.block.warn.status", false);
    }

    public static void setBlockWarnDialogShow(boolean show) {
        putBoolean("sp.block.warn.status", show);
    }

    /**
     * Both push switches below default to true.
     */
    public static boolean getPushSwitchYY() {
        return getBoolean("sp.push.switch.yy", true);
    }

    public static void setPushSwitchYY(boolean isSwitch) {
        putBoolean("sp.push.switch.yy", isSwitch);
    }

    public static boolean getPushSwitchZG() {
        return getBoolean("sp.push.switch.zg", true);
    }

    public static void setPushSwitchZG(boolean isSwitch) {
        putBoolean("sp.push.switch.zg", isSwitch);
    }

    public static boolean getTaskPlayerBallShow() {
        return getBoolean("sp.task.infiltrate.ball_show", false);
    }

    /**
     * Skips the write when the flag is unchanged; reads default to false.
     */
    public static void setTaskPlayerBallShow(boolean isShow) {
        if (isShow != getTaskPlayerBallShow()) {
            putBoolean("sp.task.infiltrate.ball_show", isShow);
        }
    }

    /**
     * Skips the write when the value is unchanged; reads default to true.
     */
    public static void setAutoPipSwitchInit(boolean isInit) {
        if (getAutoPipSwitchInit() != isInit) {
            putBoolean("sp.auto.pip.switch", isInit);
        }
    }

    public static boolean getAutoPipSwitchInit() {
        return getBoolean("sp.auto.pip.switch", true);
    }

    public static String getMCampaign() {
        return getString("sp.clip.cam.va");
    }

    /**
     * Stored and passed to SensorLog on every call.
     */
    public static void setMCampaign(String mCampaign) {
        putString("sp.clip.cam.va", mCampaign);
        SensorLog.getInstance().updateMCampaign(mCampaign);
    }

    /**
     * Compares against what getSplashJson reports, and that returns an empty string while
     * Sp26.getYoungManSwitch() is 1.
     */
    public static void setSplashJson(String jsonStringData) {
        if (!TextUtils.equals(getSplashJson(), jsonStringData)) {
            putString("sp.splash.json.data", jsonStringData);
        }
    }

    /**
     * Returns an empty string whenever Sp26.getYoungManSwitch() is 1, without reading the store.
     * Otherwise it returns the stored JSON, or an empty string when none is stored.
     */
    public static String getSplashJson() {
        int youngManState = Sp26.getYoungManSwitch();
        if (youngManState == 1) {
            return "";
        }
        return getString("sp.splash.json.data", "");
    }

    public static void setSplashJsonNotMatch(String jsonStringNotMatchData) {
        if (!TextUtils.equals(SpData.getSplashJsonNotMatch(), jsonStringNotMatchData)) {
            putString("sp.splash.not.match", jsonStringNotMatchData);
        }
    }

    /**
     * Same switch rule as getSplashJson, applied to the not-match key.
     */
    public static String getSplashJsonNotMatch() {
        int youngManState = Sp26.getYoungManSwitch();
        if (youngManState == 1) {
            return "";
        }
        return getString("sp.splash.not.match", "");
    }


    /**
     * Calls SpUtils directly instead of going through this class's wrappers, with the same effect
     * as getString(key).
     */
    public static String getBookInitList() {
        return getDefaultSPUtils().getString("book_init_list");
    }

    public static void setBookInitList(String bookInitList) {
        getDefaultSPUtils().putString("book_init_list", bookInitList);
    }

    public static boolean isBookInit() {
        return getDefaultSPUtils().getBoolean("is_book_init");
    }

    /**
     * Written with the upload flag, unlike the app-init flag below.
     */
    public static void setIsBookInit(boolean isInit) {
        getDefaultSPUtils().putBoolean("is_book_init", isInit, true);
    }

    public static boolean isAppInit() {
        return getDefaultSPUtils().getBoolean("is.app.init");
    }

    public static void setIsAppInit(boolean isInit) {
        getDefaultSPUtils().putBoolean("is.app.init", isInit);
    }

    public static void setNewIntroduceStyle(boolean isNewIntroduceStyle) {
        putBoolean("sp.cloud.foru.intro.switch", isNewIntroduceStyle);
    }

    /**
     * Defaults to false until a value is stored.
     */
    public static boolean isNewIntroduceStyle() {
        return getBoolean("sp.cloud.foru.intro.switch", false);
    }

    public static int getTimeMemberStatus() {
        return getInt("sp.time.member.status", 0);
    }

    /**
     * Skips the write when the status is unchanged; reads default to 0.
     */
    public static void setTimeMemberStatus(int timeMemberStatus) {
        if (getTimeMemberStatus() != timeMemberStatus) {
            putInt("sp.time.member.status", timeMemberStatus);

        }
    }

    public static boolean isCoinsMember() {
        return getBoolean("is_coins_member", false);
    }

    /**
     * Skips the write when the flag is unchanged; reads default to false.
     */
    public static void setCoinsMember(boolean coinsMember) {
        if (isCoinsMember() != coinsMember) {
            putBoolean("is_coins_member", coinsMember);
        }
    }

    public static String getGclid() {
        return getString("sp.gclid.id", "");
    }

    /**
     * Skips the write when the id is unchanged; reads return an empty string when unset.
     */
    public static void setGclid(String gclid) {
        if (!TextUtils.equals(getGclid(), gclid)) {
            putString("sp.gclid.id", gclid);
        }
    }

    /**
     * Written with the upload flag; reads default to false.
     */
    public static void setSpChangedChnannel(boolean changedChannel) {
        SpData.putBoolean("sp.change.channel", changedChannel, true);
    }


    public static boolean getSpChangedChnannel() {
        return SpData.getBoolean("sp.change.channel", false);
    }

    public static void setRechargeStyleType(int typeId) {
        putInt("sp.recharge.style.type", typeId);
    }

    /**
     * Defaults to 0 until a style type is stored.
     */
    public static int getRechargeStyleType() {
        return getInt("sp.recharge.style.type", 0);
    }

    /** How many times the order (unlock) view was shown for the book; 0 before the first show. */
    public static int getBookOrderFirstShow(String bookId) {
        // The key is a prefix plus the book id, so book 42 reads "sp.book.order.first.show.42" and
        // each book counts separately.
        return getInt("sp.book.order.first.show." + bookId, 0);
    }

    /**
     * Overwrites the stored count with the value passed in; nothing in this method increments it.
     */
    public static void setBookOrderFirstShow(String bookId, int count) {
        putInt("sp.book.order.first.show." + bookId, count);
    }

}
