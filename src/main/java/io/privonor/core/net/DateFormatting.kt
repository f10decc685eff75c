/*
 * Top-level helpers for date output and string cleanup.
 */
package io.privonor.core.net

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date strings the server sends for "no date"; a value containing one of them is no date. */
@JvmField
val INVALID_DATE_VALUES: List<String> = listOf("0001-01-01", "1970-01-01T00:00:00")

/** The date as ISO-8601 UTC ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); null for no date. */
fun Date?.formattedAs(): String? {
    this ?: return null
    // A new formatter is made on each call because SimpleDateFormat is not thread-safe; with UTC
    // set, the literal 'Z' is correct, so epoch 0 gives 1970-01-01T00:00:00.000Z.
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}

/** Trimmed text; null for blank text or the literal "null". */
fun String?.normalize(): String? {
    val value = this?.trim()
    // For example " x " becomes "x", while "", "  " and " null " all become null.
    return if (value.isNullOrEmpty() || value == "null") null else value
}
