package io.privonor.foundation

import android.util.Log

/**
 * Builds log lines: level and message, then tags, then [LogEntry.log].
 */
class Logger {
    fun trace(message: String): LogEntry = LogEntry(Log.VERBOSE, message)
    fun debug(message: String): LogEntry = LogEntry(Log.DEBUG, message)

    class LogEntry internal constructor(private val priority: Int, private val message: String) {
        private var tags: List<String> = emptyList()

        fun withTag(vararg tag: String): LogEntry {
            tags = tag.toList()
            return this
        }

        fun log() {
            Log.println(priority, tags.firstOrNull() ?: "Privonor", (tags.drop(1) + message).joinToString(": "))
        }
    }
}
