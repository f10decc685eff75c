/*
 * Decides whether the watch-time reward popup may be shown, and builds the strings it displays.
 * The basic check needs a positive multiplier and positive remaining seconds. The fatigue check
 * also limits shows per calendar day and enforces a minimum gap since the last show, using a day
 * key, a count and a timestamp stored in Sp26. Calling recordBenefitPopupShown after each display
 * is what advances those stored values. The text builders format the remaining time and a title
 * whose number-to-X gap is collapsed and colored, falling back to hard-coded English when no
 * Context is given.
 */
package com.cynonor.goodreels.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.utils.sp.Sp26;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class WatchDurationBenefitPopupHelper {
    /**
     * Treats zero or negative configured values as unset, so an intervalLimit of 0 becomes the
     * fallback of 1.
     */
    private static int normalizeLimit(int value, int fallback) {
        return value <= 0 ? fallback : value;
    }

    /**
     * Checks popup content only, with no fatigue rules; these are the same four conditions
     * resolveBenefitPopupBlockReason tests first.
     */
    public static boolean canShowBenefitPopup(DialogActivityModel.BenefitPopup benefitPopup) {
        return benefitPopup != null
                && benefitPopup.getMultiplier() != null
                && benefitPopup.getMultiplier().compareTo(BigDecimal.ZERO) > 0
                && benefitPopup.getRemainSeconds() > 0;
    }

    /**
     * Without config the defaults are one show per day and 120 minutes between shows;
     * intervalLimit is used as the daily cap. An empty block reason means every rule passed.
     */
    public static boolean canShowBenefitPopupWithFatigue(DialogActivityModel.BenefitPopup benefitPopup) {
        String blockReason = resolveBenefitPopupBlockReason(
                benefitPopup,
                System.currentTimeMillis(),
                benefitPopup == null ? 1 : normalizeLimit(benefitPopup.getIntervalLimit(), 1),
                benefitPopup == null ? 120 : normalizeLimit(benefitPopup.getIntervalMinutes(), 120),
                Sp26.getWatchDurationBenefitPopupDailyDate(),
                Sp26.getWatchDurationBenefitPopupDailyCount(),
                Sp26.getWatchDurationBenefitPopupLastShowTs()
        );
        return isEmpty(blockReason);
    }

    /**
     * Returns the first failing rule as a reason code, or "" when none fail, checking content
     * first, then the daily cap, then the interval.
     */
    private static String resolveBenefitPopupBlockReason(DialogActivityModel.BenefitPopup benefitPopup, long nowMs,
                                                         int intervalLimit, int intervalMinutes,
                                                         String savedDailyDate, int savedDailyCount,
                                                         long lastShowTs) {
        if (benefitPopup == null) {
            return "popup_null";
        }
        if (benefitPopup.getMultiplier() == null) {
            return "multiplier_null";
        }
        if (benefitPopup.getMultiplier().compareTo(BigDecimal.ZERO) <= 0) {
            return "multiplier_non_positive";
        }
        if (benefitPopup.getRemainSeconds() <= 0) {
            return "remain_seconds_non_positive";
        }

        String today = formatDay(nowMs);
        // A count saved under another day, or with no saved day, restarts at 0, and a negative
        // saved count is read as 0. Example: saved day equals today, count 1, limit 1, so 1 >= 1
        // blocks with the daily-limit reason.
        int dailyCount = today.equals(savedDailyDate) ? Math.max(savedDailyCount, 0) : 0;
        if (dailyCount >= intervalLimit) {
            return "fatigue_daily_limit";
        }

        // A lastShowTs of 0 or less means never shown. Example: 120 minutes is 7,200,000 ms, so a
        // show 90 minutes ago still blocks; the long literal keeps the multiply from overflowing
        // int.
        if (lastShowTs > 0 && nowMs - lastShowTs < intervalMinutes * 60_000L) {
            return "fatigue_interval";
        }
        return "";
    }

    /**
     * Exposes the private boolean fatigue rule so tests can pass a fixed clock and stored values.
     */
    public static boolean canShowByFatigueForTest(long nowMs, int intervalLimit, int intervalMinutes,
                                                  String savedDailyDate, int savedDailyCount,
                                                  long lastShowTs) {
        return canShowByFatigue(nowMs, intervalLimit, intervalMinutes, savedDailyDate, savedDailyCount, lastShowTs);
    }

    public static void recordBenefitPopupShown() {
        long nowMs = System.currentTimeMillis();
        String today = formatDay(nowMs);
        // A stored day other than today starts the count over, so the first show of a new day
        // stores 1.
        int dailyCount = today.equals(Sp26.getWatchDurationBenefitPopupDailyDate())
                ? Sp26.getWatchDurationBenefitPopupDailyCount()
                : 0;
        Sp26.setWatchDurationBenefitPopupDailyDate(today);
        Sp26.setWatchDurationBenefitPopupDailyCount(dailyCount + 1);
        Sp26.setWatchDurationBenefitPopupLastShowTs(nowMs);
    }

    /**
     * Applies the same daily-cap and interval rules as resolveBenefitPopupBlockReason, but returns
     * a boolean and skips the content checks.
     */
    private static boolean canShowByFatigue(long nowMs, int intervalLimit, int intervalMinutes,
                                            String savedDailyDate, int savedDailyCount,
                                            long lastShowTs) {
        String today = formatDay(nowMs);
        int dailyCount = today.equals(savedDailyDate) ? Math.max(savedDailyCount, 0) : 0;
        if (dailyCount >= intervalLimit) {
            return false;
        }
        return lastShowTs <= 0 || nowMs - lastShowTs >= intervalMinutes * 60_000L;
    }

    private static String formatDay(long timeMs) {
        // Builds a compact day key in the default time zone with US-locale digits, so keys compare
        // as plain strings. A new formatter is made per call because SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMs));
    }

    /**
     * Without a Context the English suffix " left" is appended instead of the localized format
     * resource.
     */
    public static String formatRemainText(Context context, long remainSeconds) {
        String durationText = buildRemainTimeText(context, remainSeconds);
        if (context == null) {
            return durationText + " left";
        }
        return context.getString(R.string.str_watch_duration_benefit_remain_left_format, durationText);
    }

    public static String formatRemainText(long remainSeconds) {
        return formatRemainText(null, remainSeconds);
    }

    /**
     * Negative input is shown as 00:00:00. Under one day the result is HH:MM:SS; at one day or
     * more seconds are dropped, e.g. 90061 s gives 1 day, 1 hour, 1 minute, shown as "1d 01:01".
     */
    private static String buildRemainTimeText(Context context, long remainSeconds) {
        long safeSeconds = Math.max(remainSeconds, 0L);
        if (safeSeconds >= 24L * 60L * 60L) {
            long days = safeSeconds / (24L * 60L * 60L);
            long hours = (safeSeconds % (24L * 60L * 60L)) / 3600L;
            // Taking the total modulo 3600 is enough here because whole days are multiples of an
            // hour.
            long minutes = (safeSeconds % 3600L) / 60L;
            String dayUnit = context == null
                    ? "d"
                    : context.getString(R.string.str_watch_duration_benefit_day_unit);
            String separator = shouldInsertSpaceBetweenDayAndUnit(context) ? " " : "";
            return days + separator + dayUnit + " " + formatTwoDigits(hours) + ":" + formatTwoDigits(minutes);
        }

        long hours = safeSeconds / 3600L;
        long minutes = (safeSeconds % 3600L) / 60L;
        long seconds = safeSeconds % 60L;
        return formatTwoDigits(hours) + ":" + formatTwoDigits(minutes) + ":" + formatTwoDigits(seconds);
    }

    private static String formatTwoDigits(long value) {
        return value < 10L ? "0" + value : String.valueOf(value);
    }

    /**
     * Reads the primary locale from the resource configuration; a missing Context or locale means
     * no space.
     */
    private static boolean shouldInsertSpaceBetweenDayAndUnit(Context context) {
        if (context == null) {
            return false;
        }
        Locale locale = context.getResources().getConfiguration().locale;
        if (locale == null) {
            return false;
        }
        return shouldInsertSpaceBetweenDayAndUnit(locale.getLanguage());
    }

    public static boolean shouldInsertSpaceBetweenDayAndUnit(String languageCode) {
        if (isEmpty(languageCode)) {
            return false;
        }
        // Both "in" and "id" are listed because Java has long reported Indonesian as "in".
        return "in".equalsIgnoreCase(languageCode)
                || "id".equalsIgnoreCase(languageCode)
                || "th".equalsIgnoreCase(languageCode)
                || "de".equalsIgnoreCase(languageCode)
                || "tr".equalsIgnoreCase(languageCode);
    }

    public static String getMultiplierText(DialogActivityModel.BenefitPopup benefitPopup) {
        if (benefitPopup == null || benefitPopup.getMultiplier() == null) {
            return "";
        }
        // Drops trailing zeros and avoids scientific notation, so 2.50 gives "2.5" and 10 gives
        // "10" rather than "1E+1".
        return benefitPopup.getMultiplier().stripTrailingZeros().toPlainString();
    }

    public static String buildTitleText(Context context, DialogActivityModel.BenefitPopup benefitPopup) {
        String multiplierText = getMultiplierText(benefitPopup);
        if (isEmpty(multiplierText)) {
            return "";
        }
        // Returns "" when there is no multiplier, so a popup without one gets no title.
        String title = context == null
                ? "Watch drama now for " + multiplierText + "X rewards"
                : context.getString(R.string.str_watch_duration_benefit_title_format, multiplierText);
        return normalizeMultiplierSuffixSpacing(title, multiplierText);
    }

    public static String buildTitleText(DialogActivityModel.BenefitPopup benefitPopup) {
        return buildTitleText(null, benefitPopup);
    }

    public static SpannableStringBuilder getBoostText(Context context) {
        String boostText = context == null
                ? "Boost"
                : context.getString(R.string.str_watch_duration_benefit_boost);
        return new SpannableStringBuilder(boostText);
    }

    public static HashMap<String, Object> buildWatchTimeRewardDialogLogParams(String action, String position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", isEmpty(action) ? "" : action);
        params.put("benefitType", "watchTimeReward");
        params.put("position", isEmpty(position) ? "" : position);
        params.put("source", "sc");
        return params;
    }

    /**
     * Colors the first occurrence of the multiplier text, extended over an X suffix that follows
     * after optional gaps. For "Watch drama now for 2X rewards" the span covers "2X"; with no
     * match, the title is returned uncolored.
     */
    public static SpannableString getTitleText(Context context, DialogActivityModel.BenefitPopup benefitPopup) {
        String title = buildTitleText(context, benefitPopup);
        String multiplierText = getMultiplierText(benefitPopup);
        SpannableString spannableString = new SpannableString(title);
        if (isEmpty(multiplierText)) {
            return spannableString;
        }

        int start = title.indexOf(multiplierText);
        if (start < 0) {
            return spannableString;
        }

        int end = start + multiplierText.length();
        int suffixSearchIndex = end;
        // Gaps are skipped so a suffix written as "2 X" is still found; buildTitleText normally
        // has already removed them.
        while (suffixSearchIndex < title.length() && isGapChar(title.charAt(suffixSearchIndex))) {
            suffixSearchIndex++;
        }
        if (suffixSearchIndex < title.length()
                && isMultiplierSuffix(title.charAt(suffixSearchIndex))) {
            end = suffixSearchIndex + 1;
        }

        spannableString.setSpan(new ForegroundColorSpan(resolveMultiplierHighlightColor(context)),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Removes gap characters between the number and an X suffix, so "3 X" becomes "3X". The title
     * is returned unchanged when there is no gap, no suffix, or no multiplier in it.
     */
    private static String normalizeMultiplierSuffixSpacing(String title, String multiplierText) {
        if (isEmpty(title) || isEmpty(multiplierText)) {
            return title;
        }

        int multiplierStart = title.indexOf(multiplierText);
        if (multiplierStart < 0) {
            return title;
        }

        int suffixSearchIndex = multiplierStart + multiplierText.length();
        int suffixStart = suffixSearchIndex;
        while (suffixStart < title.length() && isGapChar(title.charAt(suffixStart))) {
            suffixStart++;
        }
        if (suffixStart <= suffixSearchIndex
                || suffixStart >= title.length()
                || !isMultiplierSuffix(title.charAt(suffixStart))) {
            return title;
        }
        return title.substring(0, suffixSearchIndex) + title.substring(suffixStart);
    }

    private static boolean isGapChar(char ch) {
        // isSpaceChar adds the no-break space U+00A0, which isWhitespace does not report.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    private static boolean isMultiplierSuffix(char ch) {
        // Accepts Latin X in either case and the multiplication sign ×.
        return ch == 'X' || ch == 'x' || ch == '\u00D7';
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Uses the color resource when a Context is available, otherwise the literal ARGB value.
     */
    private static int resolveMultiplierHighlightColor(Context context) {
        if (context != null) {
            return context.getResources().getColor(R.color.color_100_FE3355);
        }
        return Color.parseColor("#FFFE3355");
    }
}
