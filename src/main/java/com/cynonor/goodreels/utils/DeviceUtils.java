/*
 * Static helpers that answer questions about the running device and app: screen and status-bar
 * sizes, whether a navigation bar or landscape layout is present, installed apps and intent
 * resolution, HEVC decoder presence, process identity, and readable times. The methods are mostly
 * independent, with a few chains. getStatusBarHeight() caches its result in cachedStatusBarHeight
 * and falls back to getStatusBarHeight2. isMainProcess compares getPackName with
 * getCurProcessName. Several size methods read the application context from AppConst. Most
 * failures are caught and turned into 0, false, null or an empty string rather than thrown.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DeviceUtils {
    /**
     * Holds the pixel height found by getStatusBarHeight(), and -1 means not looked up yet. Once
     * it holds any other value, including 0, that method returns it without looking again.
     */
    public static int cachedStatusBarHeight = -1;

    /**
     * 存在底部导航栏
     */
    public static boolean bottomNavigationBarExist(Activity activity) {
        // 通过真实屏幕尺寸与可用显示尺寸的差值判断有无此bar
        Display display = activity.getWindowManager().getDefaultDisplay();

        // Example: a real height of 2400 against a display height of 2280 gives 120 and returns
        // true. A bar on the side in landscape shows up in the width difference instead, and any
        // positive difference in either dimension counts.
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        display.getRealMetrics(realDisplayMetrics);
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    public static void collapsingNotification(Context context) {
        try {
            // The service is fetched by its string name and collapsePanels is invoked on it
            // through reflection on StatusBarManager. Any exception along the way is printed and
            // swallowed, so a failed call leaves the panel as it was.
            Object statusBarService = context.getSystemService("statusbar");
            if (statusBarService != null) {
                Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
                Method collapse = statusBarManager.getMethod("collapsePanels");
                collapse.setAccessible(true);
                collapse.invoke(statusBarService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the running process list for the entry with this process's pid and returns its name,
     * or null when no entry matches. Any exception thrown here reaches isMainProcess, which
     * catches it.
     */
    private static String getCurProcessName(Context context) {

        int pid = android.os.Process.myPid();

        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);

        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Height in pixels of the default display, seen through the application context from AppConst,
     * or 0 when no WindowManager is returned. Unlike getWidthReturnInt, it does not fall back to
     * Global when AppConst has no app.
     */
    public static int getHeightReturnInt() {
        WindowManager wm = (WindowManager) AppConst.getApp().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            return wm.getDefaultDisplay().getHeight();
        } else {
            return 0;
        }
    }

    /**
     * Returns null instead of throwing if getPackageName fails, and isMainProcess then compares
     * that null with the process name.
     */
    public static String getPackName(Context context) {
        try {
            return context.getPackageName();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getRealTime(long currTime) {
        // A zero timestamp yields an empty string rather than the epoch. Other values are
        // formatted as year-month-day in the device's default time zone.
        if (currTime == 0) return "";
        Date date = new Date(currTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return simpleDateFormat.format(date);
    }

    /**
     * Same result as getScreenWidthDP: the current width in dp from the configuration, which
     * changes with orientation.
     */
    public static int getSW(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.screenWidthDp;
    }

    public static int getScreenWidthDP(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.screenWidthDp;
    }

    /**
     * Reads the status bar dimen id from the framework's internal R$dimen class by reflection and
     * converts it to pixels, and any failure returns 0. Unlike the no-argument overload, it
     * neither caches nor falls back to getStatusBarHeight2.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int getStatusBarHeight() {
        try {
            // A cached value skips the reflection below. An exception before the assignment leaves
            // the cache at -1, so this call returns 0 and the next call tries again.
            if (cachedStatusBarHeight != -1) {
                return cachedStatusBarHeight;
            }

            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            cachedStatusBarHeight = AppConst.getApp().getResources().getDimensionPixelSize(x);
            // A non-positive result from the internal id triggers the public getIdentifier lookup,
            // and whatever that returns, even 0, becomes the cached value.
            if (cachedStatusBarHeight <= 0) {
                cachedStatusBarHeight = getStatusBarHeight2();
            }
            return cachedStatusBarHeight;

        } catch (Exception e) {
            ALog.printStackTrace(e);
            return 0;
        }
    }

    public static int getStatusBarHeight2() {
        int result = 0;
        // getIdentifier returns 0 when the name is not found, so the size stays 0 in that case.
        int resourceId = AppConst.getApp().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = AppConst.getApp().getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }

    public static int getStatusBarHeightWhenShow(Activity activity) {
        Rect rect = new Rect();
        //获取状态栏高度
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // The top of the visible display frame is the space the status bar takes at the moment of
        // the call, so the bar is counted only while it is shown.
        return rect.top;
    }

    /**
     * Turns a past timestamp in milliseconds into a count of the largest fitting unit, using the
     * singular resource when the count is 1 and the plural otherwise. Months are fixed at 30 days
     * and years at 12 such months, so a year is 360 days. Example: 45 days ago gives 1 month, and
     * 400 days gives 1 year. A timestamp under a second old, or one in the future so the
     * difference is negative, falls through to the just-now string.
     */
    public static String getTimeBeforeAccurate(Context context, long cha) {
        cha = System.currentTimeMillis() - cha;

        long lastValue;
        if ((lastValue = cha / (12L * 30L * 24L * 60L * 60L * 1000L)) > 0L) {
            if (lastValue == 1L) {
                return String.format(StringUtil.getStrWithResId(R.string.str_year), lastValue);
            } else {
                return String.format(StringUtil.getStrWithResId(R.string.str_years), lastValue);
            }
        } else if ((lastValue = cha / (30L * 24L * 60L * 60L * 1000L)) > 0L) {
            if (lastValue == 1L) {
                return String.format(StringUtil.getStrWithResId(R.string.str_month), lastValue);
            } else {
                return String.format(StringUtil.getStrWithResId(R.string.str_months), lastValue);
            }
        } else if ((lastValue = cha / (24L * 60L * 60L * 1000L)) >= 7) {
            lastValue = lastValue / 7L;
            if (lastValue == 1L) {
                return String.format(StringUtil.getStrWithResId(R.string.str_week), lastValue);
            } else {
                return String.format(StringUtil.getStrWithResId(R.string.str_weeks), lastValue);
            }
        } else if ((lastValue = cha / (24L * 60L * 60L * 1000L)) > 0L) {
            if (lastValue == 1L) {
                return String.format(StringUtil.getStrWithResId(R.string.str_day), lastValue);
            } else {
                return String.format(StringUtil.getStrWithResId(R.string.str_days), lastValue);
            }
        } else if ((lastValue = cha / (60L * 60L * 1000L)) > 0L) {
            if (lastValue == 1L) {
                return String.format(StringUtil.getStrWithResId(R.string.str_hour), lastValue);
            } else {
                return String.format(StringUtil.getStrWithResId(R.string.str_hours), lastValue);
            }
        } else if ((lastValue = cha / (60L * 1000L)) > 0L) {
            if (lastValue == 1L) {
                return String.format(StringUtil.getStrWithResId(R.string.str_min), lastValue);
            } else {
                return String.format(StringUtil.getStrWithResId(R.string.str_mins), lastValue);
            }
        } else if ((lastValue = cha / (1000L)) > 0L) {
            if (lastValue == 1L) {
                return String.format(StringUtil.getStrWithResId(R.string.str_sec), lastValue);
            } else {
                return String.format(StringUtil.getStrWithResId(R.string.str_secs), lastValue);
            }
        } else {
            return StringUtil.getStrWithResId(R.string.str_just_now);
        }
    }

    /**
     * %tb is the abbreviated month, %<td the two-digit day, %<tY the four-digit year and %<tT the
     * 24-hour time, and each %< reuses the same Date. Locale.ENGLISH keeps month names in English
     * on every device, and zero yields an empty string.
     */
    public static String getUSFormatTime(long currTime) {
        if (currTime == 0) return "";
        Date date = new Date(currTime);
        return String.format(Locale.ENGLISH, "%tb %<td, %<tY %<tT", date);
    }

    /**
     * Same as getUSFormatTime but without the time of day.
     */
    public static String getUSFormatTimeTow(long currTime) {
        if (currTime == 0) return "";
        Date date = new Date(currTime);
        return String.format(Locale.ENGLISH, "%tb %<td, %<tY", date);
    }

    /**
     * Width in pixels of the default display, taken through AppConst's app context or, when that
     * is null, through Global's application. Returns 0 when neither exists or no WindowManager is
     * returned.
     */
    public static int getWidthReturnInt() {
        Context ctx = AppConst.getApp();
        if (ctx == null) {
            if (Global.getApplication() == null) {
                return 0;
            }
            ctx = Global.getApplication();
        }
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            return wm.getDefaultDisplay().getWidth();
        } else {
            return 0;
        }
    }

    /**
     * True when some activity resolves the intent under MATCH_DEFAULT_ONLY and carries a package
     * name. A null result or any exception gives false.
     */
    public static boolean hasPreferredApplication(Context context, Intent intent) {
        boolean bRet = false;
        try {
            ResolveInfo resolveInfo = context.getPackageManager()
                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                if (resolveInfo.activityInfo.packageName != null) {
                    bRet = true;
                }
            }
        } catch (Exception e) {
            bRet = false;
        }
        return bRet;
    }

    /**
     * Any exception, including the one getPackageInfo throws for an unknown package, is read as
     * not installed.
     */
    public static boolean isAppInstalled(Context pContext, String packageName) {
        try {
            PackageManager pManager = pContext.getPackageManager();
            pManager.getPackageInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Only devices on API level P or lower can be blocked. On those, an exact, case-sensitive
     * match of Build.MODEL in immersionBlockedModels or of Build.MANUFACTURER in
     * immersionBlockedBrands returns true.
     */
    public static boolean isDisableImmersivePhone() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            for (String targetModel : immersionBlockedModels) {
                if (TextUtils.equals(Build.MODEL, targetModel)) {
                    return true;
                }
            }

            for (String targetBrand : immersionBlockedBrands) {
                if (TextUtils.equals(Build.MANUFACTURER, targetBrand)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static final String[] immersionBlockedModels = {"vivo Y85A", "MI 8"};
    public static final String[] immersionBlockedBrands = {"vivo"};

    /**
     * Walks the static codec list and returns true at the first codec whose name contains both
     * "decoder" and "hevc". The match is a case-sensitive substring test on the name only.
     */
    public static boolean isH265DecoderSupport() {

        // video decoder
        int codecCount = MediaCodecList.getCodecCount();
        for (int i = 0; i < codecCount; i++) {
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);

            // decoder
            if (mci.getName().contains("decoder")) {
                if (mci.getName().contains("hevc")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies the same name test as isH265DecoderSupport over the ALL_CODECS list and returns 1
     * when a match is found, 0 otherwise. The loop goes through every codec even after a match,
     * and an exception mid-scan keeps whatever state was reached.
     */
    public static int isH265DecoderSupportWithMedia() {
        LogUtils.d("isSupport:: start");
        int state = 0;// 默认不支持
        try {
            // video decoder
            MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
            MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
            int codecCount = mediaCodecInfos.length;

            for (int i = 0; i < codecCount; i++) {
                MediaCodecInfo mci = mediaCodecInfos[i];

                // decoder
                if (mci.getName().contains("decoder")) {
                    if (mci.getName().contains("hevc")) {
                        state = 1;

                    }
                }
            }
        } catch (Exception e) {
            // 出错时保留已得到的结果
        }
        LogUtils.d("isSupport:: state = " + state);
        return state;
    }

    /**
     * 判断是否是横屏
     */
    public static boolean isLandScreen(BaseActivity activity) {
        //得到当前屏幕的宽度放在width中
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Compares the default display's current width and height, so a square display returns
        // false.
        int width = display.getWidth();
        //得到当前屏幕的高度放在height中
        int height = display.getHeight();
        if (width > height) {
            return true;
        }
        return false;
    }

    /**
     * The main process is the one whose name equals the package name. A process with any other
     * name returns false, as do a null name and any exception.
     */
    public static boolean isMainProcess(Context context) {
        try {

            String currentProcess = getCurProcessName(context);
            if (TextUtils.equals(DeviceUtils.getPackName(context), currentProcess)) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isPhone(Context context) {

        Configuration configuration = context.getResources().getConfiguration();
        // The threshold uses the current screenWidthDp, so one device can count as a phone in
        // portrait and not in landscape once its width reaches 560 dp.
        if (configuration.screenWidthDp < 560) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否高宽比大于16比9
     */
    public static boolean moreThan16To9(Context context) {
        // Uses a strict greater-than against 16/9. Example: 360 by 780 dp gives about 2.17 and
        // returns true, while 360 by 640 dp equals 16/9 and returns false. Any landscape
        // configuration, where height is below width, also returns false.
        Configuration configuration = context.getResources().getConfiguration();
        //宽度
        int screenWidthDp = configuration.screenWidthDp;
        //高度
        int screenHeightDp = configuration.screenHeightDp;
        // 计算16x9的宽高比
        float floatWH = (float) screenHeightDp / (float) screenWidthDp;
        float aspectRatio16x9 = 16f / 9;
        return floatWH > aspectRatio16x9;
    }
}
