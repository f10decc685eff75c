/*
 * Writes values to Firebase Crashlytics so that later crash reports carry them. setAppKeys needs
 * only local app data, while setBootKeys reads the stored user id and is only meaningful once that
 * id has been saved.
 */
package com.cynonor.goodreels.utils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Custom keys attached to crash reports: the app's settings at start, the account after boot.
 */
public class CrashlyticsCustomKeys {

    public static void setAppKeys() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCustomKey("language", LanguageUtils.getCurrentLanguage());
        crashlytics.setCustomKey("channel", AppUtils.getChannelCode());
        crashlytics.setCustomKey("version", AppUtils.getAppVersionName());
    }

    public static void setBootKeys() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setUserId(SpData.getUserId());
        crashlytics.setCustomKey("user_id", SpData.getUserId());
    }
}
