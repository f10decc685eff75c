/*
 * Static helpers that start external screens from an Activity: system notification settings, a
 * browser, social apps with web fallbacks, deep links, the app store and other installed apps,
 * plus a full restart of MainActivity after a language change. Most entry points first return when
 * the activity is destroyed, then start an ACTION_VIEW intent with FLAG_ACTIVITY_NEW_TASK and
 * catch failures. The Facebook, Instagram and WhatsApp helpers check for the target app with
 * PackageManager.getPackageInfo, which throws NameNotFoundException when it is missing.
 * openBrowser is the shared fallback that those helpers and the deep-link helper route to.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.cache.DBCache;
import com.cynonor.goodreels.cache.MMCache;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.helper.AttributeHelper;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.home.MainActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 跳转的Util
 */
public class IntentUtils {

    /**
     * Picks the notification settings screen by API level. API 26 and up use the public action
     * with the package extra. API 21 to 25 use the same action string with the package and uid
     * extras, and API 19 uses the app details page.
     */
    public static void openNotifyPage(Activity activity) {
        Intent intent = new Intent();
        String packageName = activity.getPackageName();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + packageName));
            }
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The same intent object is reused, so its action and data are overwritten to point at
            // the app details page before the second start.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", packageName, null));
            // A missing settings screen falls back to the app details page.
            activity.startActivity(intent);
        }
    }


    /**
     * 切换语言后刷新MainActivity
     */
    public static void resetMainActivity(final BaseActivity activity) {
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                MMCache.clear();
                DBCache.getInstance().clearAll();
                DBCache.getInstance().delete("navList");
            }
        });
        AttributeHelper.getHelper().reset();

        // The language is applied to the application context before the new MainActivity is
        // started below, so it is created under that configuration.
        LanguageUtils.attachBaseContext(activity);
        // 更新Sensors语言
        SensorLog.getInstance().updateCurrentLanguage();
        // The existing MainActivity is finished by name first; the CLEAR_TASK flag on the new
        // intent also clears the task the replacement starts in.
        activity.finishActivityByName("MainActivity");
        // 打开新的MainActivity
        Intent intent = new Intent(activity, MainActivity.class);
        // 新Task覆盖旧Task
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);

        // 禁用动画
        activity.overridePendingTransition(0, 0);
    }

    /**
     * 跳转浏览器
     */
    public static void openBrowser(Activity context, String url, boolean isNeedHead) {

        // A destroyed activity or an empty URL ends the call silently.
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // With isNeedHead, the common header string from Global is URL-encoded as UTF-8 and set as
        // the json query value through StringUtil.putUrlValue; if encoding throws, the URL is
        // opened unchanged.
        if (isNeedHead) {
            String thead = Global.getCommonHeader();
            try {
                url = StringUtil.putUrlValue(url, "json", URLEncoder.encode(thead, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ALog.printStackTrace(e);
            }
        }
        // Any failure to parse or start the view intent is only logged, so callers get no signal
        // when nothing opened.
        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

    }

    /**
     * facebook 跳fb app指定用户页面
     *
     * @param pageID      fb中页面id
     * @param defaultLink 备用访问地址
     */
    public static void openFBPage(Activity context, String pageID, String defaultLink) {
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }
        if (TextUtils.isEmpty(pageID)) {
            pageID = "YOUR_FACEBOOK_PAGE_ID";
        }

        if (TextUtils.isEmpty(defaultLink)) {
            defaultLink = "https://www.facebook.com/ExampleReads";
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().getPackageInfo("com.facebook.katana", 0) != null) {
                intent.setPackage("com.facebook.katana");
            }
            String urlString = "fb://page/" + pageID;
            intent.setData(Uri.parse(urlString));
            context.startActivity(intent);
        } catch (Exception e) {
            openBrowser(context, defaultLink, false);
        }
    }


    /**
     * Instagram指定用户页面
     *
     * @param pageID      页面ID
     * @param defaultLink 备用访问地址
     */
    public static void openInsPage(Activity context, String pageID, String defaultLink) {
        // The default link is filled in before the destroyed check, and the page opened is always
        // defaultLink.
        if (TextUtils.isEmpty(defaultLink)) {
            defaultLink = "https://instagram.com/examplereader";
        }
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }

        try {
            // If Instagram is installed the link is pinned to its package; if not, getPackageInfo
            // throws and the catch reopens the same link through openBrowser without the header.
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            //try block aims to check whether the Instagram apps exists in the device
            if (pm.getPackageInfo("com.instagram.android", 0) != null) {
                intent.setPackage("com.instagram.android");
            }
            //if the app exists, if will open the app, else, it will open the defaultlink.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(defaultLink));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            openBrowser(context, defaultLink, false);
        }
    }


    /**
     * Twitter 跳转到指定用户主页
     *
     * @param user_id     用户编号
     * @param defaultLink 备用访问地址
     */
    public static void openTwitter(Activity context, String user_id, String defaultLink) {
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String twitterAccount = "twitter://user?user_id=" + user_id;
            intent.setData(Uri.parse(twitterAccount));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(defaultLink));
                context.startActivity(webIntent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    /**
     * WhatsApp 跳转对应页面
     *
     * @param phoneNumber 电话号码
     * @param defaultLink 备用访问地址
     */
    public static void openWhatsApp(Activity context, String phoneNumber, String defaultLink) {
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }

        // The phone number is appended as given to the send URL, with no encoding.
        String smsNumber = "https://api.whatsapp.com/send?phone=" + phoneNumber;

        try {
            PackageManager pm = context.getPackageManager();
            // Serves only as an installed check: a missing app throws NameNotFoundException, which
            // sends the user to defaultLink in the browser instead.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(smsNumber));
            context.startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            openBrowser(context, defaultLink, false);
            e.printStackTrace();
        }
    }

    /**
     * Quora跳应用指定页面
     *
     * @param quoraAccount 页面id
     * @param defaultLink  备用访问地址
     */
    public static void openQuora(Activity context, String quoraAccount, String defaultLink) {
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }

        // Opens defaultLink with whichever app handles it; failures are only printed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(defaultLink));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * YouTube跳转app指定页面
     *
     * @param channelID   channel id
     * @param defaultLink 备用访问地址
     */
    public static void openYoutube(Activity context, String channelID, String defaultLink) {
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }
        // Opens defaultLink with whichever app handles it; failures are only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(defaultLink));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());

        }
    }


    /**
     * 拉起三方app
     *
     * @param deepLink deepLink
     */
    public static void openDeepLink(Activity context, String deepLink, boolean isNeedHead) {
        if (CheckUtils.activityIsDestroy(context)) {
            return;
        }
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }

        // Web URLs skip the deep-link attempt and go straight to openBrowser, which honours
        // isNeedHead.
        if (deepLink.startsWith("http") || deepLink.startsWith("https")) {
            openBrowser(context, deepLink, isNeedHead);
            return;
        }

        // Any other scheme is tried as a view intent. If that fails, the same string is passed to
        // openBrowser, which tries it again and only logs a second failure. A custom-scheme link
        // with no installed handler therefore ends with nothing opened.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(deepLink));
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.d(e.getMessage());
            openBrowser(context, deepLink, isNeedHead);
        }
    }

    /**
     * 跳转到Vending
     */
    public static void openVending(BaseActivity activity, String pkgName) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        if (TextUtils.isEmpty(pkgName)) {
            return;
        }
        try {
            if (TextUtils.isEmpty(pkgName)) {
                return;
            }
            if (DeviceUtils.isAppInstalled(activity, "com.android.vending")) {
                Uri uri = Uri.parse("market://details?id=" + pkgName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } else {
                Uri uri = Uri.parse("market://details?id=" + pkgName);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 跳转到应用市场中本应用的页面
     */
    public static void openVending(BaseActivity activity) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        try {
            // Reuses the package overload with this app's own package name.
            openVending(activity, activity.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转至第三方App
     */
    public static void openOtherApp(BaseActivity activity, final String packageName) {
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher entry; the
            // failure that follows is caught and printed.
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
