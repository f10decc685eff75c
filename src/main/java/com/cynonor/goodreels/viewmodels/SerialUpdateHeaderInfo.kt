/*
 * Decides whether a serial's planned-update text still lies ahead and turns it into a localized
 * month-day label. The text is tried as an epoch timestamp, then compact yyyyMMdd digits, then
 * several ISO-8601 patterns, then split year-month-day or month-day pieces. Calendar-only dates
 * resolve to the last millisecond of that day in the device time zone. reminderTextRes and the
 * formatted time are recomputed from plannedUpdateTime on every read, so they follow the clock and
 * the current language.
 */
package com.cynonor.goodreels.viewmodels

import androidx.annotation.StringRes
import com.cynonor.goodreels.R
import com.cynonor.goodreels.utils.LanguageUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class SerialUpdateHeaderInfo(
        val showHeader: Boolean,
        val plannedUpdateTime: String?,
        val hasRemind: Boolean
) {
    companion object {
        /**
         * Each thread gets its own SimpleDateFormat, since one instance is not thread-safe to
         * share. parseIsoDateMillis tries the patterns in array order and the first that parses
         * wins; non-lenient parsing rejects out-of-range fields instead of rolling them over.
         */
        private val ISO_DATE_FORMATTERS: Array<ThreadLocal<SimpleDateFormat>> = arrayOf(
                ThreadLocal.withInitial {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply {
                        isLenient = false
                    }
                },
                ThreadLocal.withInitial {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).apply {
                        isLenient = false
                    }
                },
                ThreadLocal.withInitial {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX", Locale.US).apply {
                        isLenient = false
                    }
                },
                ThreadLocal.withInitial {
                    // The literal-Z patterns read the time as UTC, while the XXX patterns take the
                    // offset from the text.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
                        isLenient = false
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                },
                ThreadLocal.withInitial {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                        isLenient = false
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                },
                ThreadLocal.withInitial {
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.US).apply {
                        isLenient = false
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                },
        )

        /**
         * Blank text means no planned time. Text that no parser understands still counts as
         * upcoming, so only a parsed time at or before nowMillis gives false.
         */
        fun hasUpcomingPlannedUpdateTime(updateTimeText: String?, nowMillis: Long = System.currentTimeMillis()): Boolean {
            val value = updateTimeText?.trim()
            if (value.isNullOrEmpty()) return false
            val parsedTime = parseUpdateTimeMillis(value, nowMillis) ?: return true
            return parsedTime > nowMillis
        }

        /**
         * Blank or unrecognized text comes back untrimmed and unchanged, and null stays null.
         */
        fun formatPlannedUpdateTime(updateTimeText: String?, language: String): String? {
            val value = updateTimeText?.trim()
            if (value.isNullOrEmpty()) return updateTimeText
            val monthDay = parseMonthDayPair(value) ?: return updateTimeText
            val (month, day) = monthDay
            return formatMonthDay(month, day, language)
        }

        /**
         * Order matters: a 10-13 digit string is read as a timestamp before anything else, and an
         * 8-digit one as yyyyMMdd, before the ISO and split-date attempts.
         */
        fun parseUpdateTimeMillis(value: String, nowMillis: Long): Long? {
            parseEpochMillis(value)?.let { return it }
            parseCompactDateMillis(value)?.let { return it }
            parseIsoDateMillis(value)?.let { return it }
            return parseDateWithDefaultYear(value, nowMillis)
        }

        /**
         * For three split parts the first is taken as the year and dropped, so a/b/c gives month b
         * and day c. The day is only checked against 1..31, so a day the month lacks still passes
         * here.
         */
        fun parseMonthDayPair(value: String): Pair<Int, Int>? {
            parseDigitsMonthDay(value)?.let { return it }
            parseMonthDayFromDate(value)?.let { return it }

            val parts = value.split("-", ".", "/")
            if (parts.size != 2 && parts.size != 3) return null

            val monthPart = if (parts.size == 3) parts[1] else parts[0]
            val dayPart = if (parts.size == 3) parts[2] else parts[1]
            val month = monthPart.toIntOrNull() ?: return null
            val day = dayPart.toIntOrNull() ?: return null
            if (month !in 1..12 || day !in 1..31) return null
            return month to day
        }

        fun parseCompactDateMillis(value: String): Long? {
            if (value.length != 8 || !value.all { it.isDigit() }) return null
            val year = value.substring(0, 4).toIntOrNull() ?: return null
            val month = value.substring(4, 6).toIntOrNull() ?: return null
            val day = value.substring(6, 8).toIntOrNull() ?: return null
            return endOfDayMillis(year, month, day)
        }

        fun parseCompactMonthDay(value: String): Pair<Int, Int>? {
            if (value.length != 8) return null
            val month = value.substring(4, 6).toIntOrNull() ?: return null
            val day = value.substring(6, 8).toIntOrNull() ?: return null
            if (month !in 1..12 || day !in 1..31) return null
            return month to day
        }

        fun parseIsoDateMillis(value: String): Long? {
            ISO_DATE_FORMATTERS.forEach { formatter ->
                try {
                    // parse throws when the pattern does not match, and the catch moves on to the
                    // next pattern.
                    val date = formatter.get()!!.parse(value)
                    if (date != null) return date.time
                } catch (exception: Exception) {
                    // Try the next supported format.
                }
            }
            return null
        }

        fun parseMonthDayFromDate(value: String): Pair<Int, Int>? {
            val millis = parseIsoDateMillis(value) ?: return null
            // The instant is read back in the device time zone, so the month and day can differ
            // from the digits in the text when its offset differs.
            val calendar = Calendar.getInstance().apply { timeInMillis = millis }
            return (calendar.get(Calendar.MONTH) + 1) to calendar.get(Calendar.DAY_OF_MONTH)
        }

        fun parseDateWithDefaultYear(value: String, nowMillis: Long): Long? {
            val parts = value.split("-", ".", "/")
            if (parts.size != 2 && parts.size != 3) return null

            val calendar = Calendar.getInstance().apply { timeInMillis = nowMillis }
            // With two parts the year comes from nowMillis in the device time zone. A non-numeric
            // first part of three returns null.
            val year = if (parts.size == 3) parts[0].toIntOrNull() ?: return null else calendar.get(Calendar.YEAR)
            val monthPart = if (parts.size == 3) parts[1] else parts[0]
            val dayPart = if (parts.size == 3) parts[2] else parts[1]
            val month = monthPart.toIntOrNull() ?: return null
            val day = dayPart.toIntOrNull() ?: return null
            return endOfDayMillis(year, month, day)
        }

        fun parseEpochMillis(value: String): Long? {
            if (!value.all { it.isDigit() }) return null
            if (value.length !in 10..13) return null
            val timestamp = value.toLongOrNull() ?: return null
            // Non-positive values are rejected. A ten-digit value such as 9,999,999,999 is below
            // 100_000_000_000 and is multiplied by 1000, while 12- and 13-digit values stay as
            // milliseconds.
            if (timestamp <= 0) return null
            // Smaller values are timestamps in seconds.
            return if (timestamp < 100_000_000_000L) timestamp * 1000 else timestamp
        }

        fun parseDigitsMonthDay(value: String): Pair<Int, Int>? {
            // Compact month-day is tried before the timestamp reading; they cannot clash because
            // one needs exactly 8 digits and the other 10-13.
            if (!value.all { it.isDigit() }) return null
            parseCompactMonthDay(value)?.let { return it }
            val millis = parseEpochMillis(value) ?: return null
            val calendar = Calendar.getInstance().apply { timeInMillis = millis }
            return (calendar.get(Calendar.MONTH) + 1) to calendar.get(Calendar.DAY_OF_MONTH)
        }

        fun endOfDayMillis(year: Int, month: Int, day: Int): Long? {
            // After this range check, the non-lenient Calendar throws IllegalArgumentException
            // when timeInMillis is read for a day the month lacks, such as 31 in a 30-day month,
            // and that becomes null.
            if (month !in 1..12 || day !in 1..31) return null
            return try {
                val calendar = Calendar.getInstance().apply {
                    // Every field from year down to millisecond is set, so nothing from the
                    // current time leaks in. A same-day update therefore stays upcoming until
                    // local midnight.
                    isLenient = false
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.DAY_OF_MONTH, day)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                    set(Calendar.MILLISECOND, 999)
                }
                calendar.timeInMillis
            } catch (exception: IllegalArgumentException) {
                null
            }
        }

        /**
         * Month 3, day 7 gives "03月07日" for ja, "07.03." for de, "07/03" for fr and pt, "07-03"
         * for the tr group and "03-07" for any other code.
         */
        fun formatMonthDay(month: Int, day: Int, language: String): String {
            val monthText = month.toString().padStart(2, '0')
            val dayText = day.toString().padStart(2, '0')
            return when (language) {
                "zh-TW", "ko" -> {
                    val suffix = if (language == "zh-TW") "月${dayText}日" else "월 ${dayText}일"
                    "$monthText$suffix"
                }
                "ja" -> "${monthText}月${dayText}日"
                "de" -> "$dayText.$monthText."
                "fr", "pt" -> "$dayText/$monthText"
                "tr", "ar", "in", "id", "pl", "th" -> "$dayText-$monthText"
                else -> "$monthText-$dayText"
            }
        }
    }

    /**
     * Picks one of four strings from whether a planned time is upcoming and whether a reminder is
     * set. Because the check reads the clock, the same instance switches pairs once the planned
     * time passes.
     */
    @get:StringRes
    val reminderTextRes: Int
        get() {
            return if (hasPlannedUpdateTime()) {
                if (hasRemind) R.string.str_serial_episode_reminder_set else R.string.str_serial_episode_remind_me
            } else {
                if (hasRemind) R.string.str_serial_episode_update_reminder_set else R.string.str_serial_episode_remind_when_updated
            }
        }

    fun getFormattedPlannedUpdateTime(): String? {
        return formatPlannedUpdateTime(plannedUpdateTime, LanguageUtils.getCurrentLanguage())
    }

    fun hasPlannedUpdateTime(nowMillis: Long = System.currentTimeMillis()): Boolean {
        return hasUpcomingPlannedUpdateTime(plannedUpdateTime, nowMillis)
    }
}
