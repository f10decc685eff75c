/*
 * Formats millisecond times into fixed English-locale patterns, compares days and weeks by
 * formatting both sides to yyyyMMdd, and turns durations into clock strings. The once-a-day checks
 * keep the last seen day string in SpUtils under a per-check key and share one synchronized
 * helper. A new formatter is made for every call, so no SimpleDateFormat is ever shared between
 * threads.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date strings for logs and settings, and the once-a-day checks. Days are local calendar days
 * unless named CST (China Standard Time, UTC+8).
 */
public class TimeUtils {

    private static final String DAY = "yyyyMMdd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Uses the device's default time zone; only getGMT8Time, getDaysDiff and isNewCSTDay set a
     * zone of their own.
     */
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    public static String getFormatDate() {
        return format(DATE_TIME, System.currentTimeMillis());
    }

    public static String getCurrentDay() {
        return getIDayTime(System.currentTimeMillis());
    }

    public static String getIDayTime(long millis) {
        return format(DAY, millis);
    }

    public static String getIDtTime(long millis) {
        return format(DATE_TIME, millis);
    }

    public static String getInstallData(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    public static int getTodayYyyyMmDd() {
        // An eight-digit yyyyMMdd string always fits in an int.
        return Integer.parseInt(getCurrentDay());
    }

    public static String getNofityTime(long millis) {
        return format(DATE_TIME, millis);
    }

    /**
     * The time as a date in China Standard Time (UTC+8).
     */
    public static String getGMT8Time(long millis) {
        SimpleDateFormat f = new SimpleDateFormat(DATE_TIME, Locale.ENGLISH);
        // GMT+8 is a fixed offset with no daylight saving.
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f.format(new Date(millis));
    }

    public static String getTriggerDate() {
        return format(DATE_TIME, System.currentTimeMillis());
    }

    /**
     * A millisecond timestamp given as text, as a date; other text comes back unchanged.
     */
    public static String changeToDateFormatStr(String millis) {
        try {
            return format(DATE_TIME, Long.parseLong(millis));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * Calendar days from one yyyyMMdd day to another; 0 when either cannot be read.
     */
    public static int getDaysDiff(String fromDay, String toDay) {
        try {
            SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.ENGLISH);
            // Both days are parsed in UTC, so no daylight-saving shift enters the difference and
            // it is a whole number of days.
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            long diff = f.parse(toDay).getTime() - f.parse(fromDay).getTime();
            // toDays truncates toward zero, and the result is negative when toDay comes before
            // fromDay; for example the next day gives 1.
            return (int) TimeUnit.MILLISECONDS.toDays(diff);
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean isSameDay(long a, long b) {
        return TextUtils.equals(getIDayTime(a), getIDayTime(b));
    }

    public static boolean isSameWeek(long a, long b) {
        return TextUtils.equals(weekStart(a), weekStart(b));
    }

    private static String weekStart(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        // Moves back within the same week to its first day, as set by the default locale, so two
        // times compare equal when that start day matches, even across a year boundary.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return getIDayTime(c.getTimeInMillis());
    }

    /**
     * True once per local calendar day: the first call of a day records the day and answers true,
     * later calls that day answer false.
     */
    public static boolean isNewNaturalDay() {
        return markDay("sp.natural.day", getCurrentDay());
    }

    /**
     * The same once-a-day answer on CST days; the day is stored under SpData's CST time key.
     */
    public static boolean isNewCSTDay() {
        SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return markDay("sp.origin.time", f.format(new Date()));
    }

    /**
     * Synchronized, so two callers in this process cannot both read the old day and both get true.
     */
    private static synchronized boolean markDay(String key, String today) {
        // Equal to the stored day means it was already marked, so the answer is false; a missing
        // value reads as "" and never matches.
        if (TextUtils.equals(SpUtils.getInstance().getString(key, ""), today)) return false;
        SpUtils.getInstance().putString(key, today);
        return true;
    }

    /**
     * Player time: m:ss, or h:mm:ss from an hour on.
     */
    public static String getFormatTimeStr(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        // 3725000 ms is 3725 s, giving h=1, m=2, s=5 and "1:02:05"; 65000 ms gives "01:05".
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ENGLISH, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.ENGLISH, "%02d:%02d", m, s);
    }

    public static String getCountDownStr(long millis) {
        // Negative values become 0, and sub-second parts are dropped by the division.
        return getHHmmssBySecond((int) (Math.max(0, millis) / 1000));
    }

    public static String getHHmmssBySecond(int seconds) {
        int s = Math.max(0, seconds);
        // Hours are not capped at 24, so 90000 s prints as "25:00:00".
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /**
     * Whole hours to wait for the given minutes, rounded up, at least 1.
     */
    public static long getWaitHours(long minutes) {
        // Adding 59 rounds up: 61 minutes gives 2, 60 gives 1, and 0 still gives 1 through the
        // max.
        return Math.max(1, (minutes + 59) / 60);
    }
}
