/*
 * Manages the app's UI language. Each apply path (changeLanguage, applyCurrentLanguage,
 * attachBaseContext, initSystemLanguage) calls setAppLanguage once it gets past its early returns,
 * and setAppLanguage sets Locale.US on the resources configuration. getCurrentLanguage returns the
 * fixed code en. The helpers that branch on that code (language names, web codes, search labels,
 * isAr and isPl) therefore resolve against English. changeLanguage also stores en in SpData and
 * Global.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.config.Global;

import java.util.Locale;

public class LanguageUtils {

    /**
     * A null code returns early. Any other code stores English as the app language, resets the
     * new-book recommendation index to 0, updates Global and applies Locale.US.
     */
    public static void changeLanguage(Context context,String languageCode) {
        if (languageCode == null) {
            return;
        }
        Locale locale = Locale.US;
        SpData.setAppLanguage("en");
        SpData.setNewbookRecommendIndex(0);
        Global.updateLanguage("en");
        setAppLanguage(context, locale);
    }
    public static String getDisplayLanguage(){
        Locale locale = getSystemLocale();
        String languageName = locale.getDisplayLanguage();
        return languageName;
    }

    /**
     * Maps zh to Simplified Chinese, zh-TW to Traditional Chinese, and every other code to
     * English.
     */
    public static String getLanguageName(){
        String languageCode = getCurrentLanguage();
        String languageName = "";
        if("zh".equals(languageCode)){
            languageName = "简体中文";
        }else if("zh-TW".equals(languageCode)) {
            languageName = "繁体中文";
        }else {
            languageName = "English";
        }
        return languageName;
    }


    /**
     * Rewrites the two codes in and fil for the web side; every other code passes through
     * unchanged.
     */
    public static String getWebLanguageName(){
        String languageCode = getCurrentLanguage();
        String webLanguageName = languageCode;

        if ("in".equals(languageCode)) {
            webLanguageName = "id";
        }else if ("fil".equals(languageCode)){
            webLanguageName = "fi";
        }
        return webLanguageName;
    }

    /**
     * Skips when the setting is system or already matches the resources locale, so the
     * configuration is only rewritten on a mismatch; from is used only in the log line.
     */
    public static void applyCurrentLanguage(final Context context, final String from) {


        if (context == null) {
            return;
        }

        String lang = getCurrentLanguage();
        if (TextUtils.equals(lang, "system")) {
            return;
        }

        if (isSameWithSetting(context)) {
            return;
        }

        Locale locale = new Locale(lang, "");
        setAppLanguage(context, locale);

        LogUtils.d("LanguageUtils_设置语言：" + locale.getLanguage() + " from " + from);
    }



    /**
     * Sets Locale.US on the resources configuration and updates it in place with
     * updateConfiguration. API 24 and up also set a one-entry LocaleList.
     */
    public static void setAppLanguage(Context context, Locale locale) {
        Locale reqLocale = Locale.US;

        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();

        Resources resCon = context.getResources();
        DisplayMetrics dmCon = resCon.getDisplayMetrics();
        Configuration confCon = resCon.getConfiguration();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocale(reqLocale);
            conf.setLocales(new LocaleList(reqLocale));
            context.createConfigurationContext(conf);
            res.updateConfiguration(conf, dm);

            confCon.setLocale(reqLocale);
            confCon.setLocales(new LocaleList(reqLocale));
            context.createConfigurationContext(confCon);
            resCon.updateConfiguration(confCon, dmCon);
        } else {
            conf.setLocale(reqLocale);
            res.updateConfiguration(conf, dm);

            confCon.setLocale(reqLocale);
            resCon.updateConfiguration(confCon, dmCon);
        }


        LogUtils.d("设置语言：" + reqLocale.getLanguage() + "__" + context.toString());
    }

    /**
     * Applies the language through the application context, so it is the application's resources
     * that get updated.
     */
    public static void attachBaseContext(Context context) {
        String lang = getCurrentLanguage();
        if (TextUtils.equals(lang, "system")) {
            return;
        }

        Locale locale = new Locale(lang, "");
        setAppLanguage(context.getApplicationContext(), locale);
    }

    /**
     * Normalises a Chinese resources locale before comparing it with the current setting. zh with
     * country TW or HK becomes zh-TW, any other zh stays zh, and other languages compare by bare
     * code. For example, zh_HK gives zh-TW, which does not equal en, so this returns false.
     */
    public static boolean isSameWithSetting(Context context) {

        Locale sysLocale = getAppLocale(context);
        String systemLang = sysLocale.getLanguage();

        String currentLang = getCurrentLanguage();
        LogUtils.d(">>>>>>>>>isSameWithSetting:" + currentLang +
                "_sys_" + sysLocale.getLanguage());
        if (TextUtils.equals(sysLocale.getLanguage(), "zh")) {
            if (TextUtils.equals(sysLocale.getCountry(), "TW")
                    || TextUtils.equals(sysLocale.getCountry(), "HK")) {
                systemLang = "zh-TW";
            } else {
                systemLang = "zh";
            }
        }

        return systemLang.equals(currentLang);
    }


    /**
     * Reads the first resources locale on API 24 and up, and the single legacy locale field before
     * that.
     */
    public static Locale getAppLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        LogUtils.d(">>>>>>>>>getAppLocale: " +
                locale.getLanguage() + " country " + locale.getCountry());

        return locale;
    }

    /**
     * Reads the system-wide Resources, so the result ignores any locale the app set on its own
     * resources.
     */
    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().locale;
    }

    public static Locale getSysPreferredLocale() {
        Locale current = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            current = Locale.getDefault();
        } else {
            LocaleList localeList = LocaleList.getDefault();
            current = localeList.get(0);
        }
        return current;
    }

    /**
     * A stored language other than system is applied directly and the method returns. Otherwise it
     * falls through to changeLanguage with en, which also stores that choice.
     */
    public static void initSystemLanguage(Context context) {
        LogUtils.e(">>>>>>>>>initSystemLanguage" + SpData.getAppLanguage());
        String lang = SpData.getAppLanguage();
        if (!TextUtils.equals(lang, "system")) {
            Locale locale = new Locale(lang);
            setAppLanguage(context.getApplicationContext(), locale);
            return;
        }

        Locale sysLocale = getSysPreferredLocale();
        String systemLang = sysLocale.getLanguage();
        if (sysLocale != null) {
            systemLang = "en";
        }
        switch (systemLang) {
            case "en":
            default:
                break;
        }

        // 默认使用英语
        changeLanguage(context, "en");
    }

    /**
     * Returns AppConst.SOBOT_KEY whatever the current language is.
     */
    public static String getSobotKey() {
        String lang = getCurrentLanguage();
        switch (lang) {
            case "en":
            default:
                break;
        }
        String key = AppConst.SOBOT_KEY;
        LogUtils.d("KEY loaded");
        return key;
    }

    private static boolean isSameLocale(Locale locale1, Locale locale2) {
        return equals(locale2.getLanguage(), locale1.getLanguage());
    }
    /**
     * Null-safe character comparison. Identical references, including two nulls, are equal, while
     * one null or differing lengths are not. Two Strings use String.equals and other sequences
     * compare char by char, so abc equals a StringBuilder holding abc.
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        int length;
        if (a != null && b != null && (length = a.length()) == b.length()) {
            if (a instanceof String && b instanceof String) {
                return a.equals(b);
            } else {
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    public static String getCurrentLanguage(){
        return "en";
    }

    /** Arabic (right-to-left layouts). */
    public static boolean isAr() {
        return "ar".equals(getCurrentLanguage());
    }

    public static boolean isPl() {
        return "pl".equals(getCurrentLanguage());
    }

    /**
     * The language label of a search result: the book's language code in capitals ("ES"), or ""
     * when the book is in the app's own language or has none, so no label is shown.
     */
    public static String getSearchLabelKey(String bookLanguage) {
        // The comparison ignores case, so a book marked EN against the current en also yields no
        // label.
        if (TextUtils.isEmpty(bookLanguage) || bookLanguage.equalsIgnoreCase(getCurrentLanguage())) {
            return "";
        }
        // Locale.ROOT keeps the upper-casing independent of the device locale.
        return bookLanguage.toUpperCase(Locale.ROOT);
    }

    public static String getLanguageAbbreviation(String abbreviation){
        // Returns en for any abbreviation.
        return "en";
    }
}
