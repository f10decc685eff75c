package io.privonor.core.net

import android.util.Log

object SdkLogger {
    private const val TAG = "Playtime"

    @JvmStatic
    fun logError(message: String) {
        Log.e(TAG, message)
    }

    /** [level] is one of "v", "d", "i", "w", "e". */
    @JvmStatic
    fun log(level: String, tag: String, message: String?, throwable: Throwable?) {
        val priority = when (level) {
            "v" -> Log.VERBOSE
            "d" -> Log.DEBUG
            "i" -> Log.INFO
            "w" -> Log.WARN
            else -> Log.ERROR
        }
        val text = listOfNotNull(message, throwable?.let { Log.getStackTraceString(it) }).joinToString("\n")
        Log.println(priority, tag, text)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable?) {
        log("e", tag, message, throwable)
    }
}
