package com.lib.admanager.core

/**
 * Whether an app-open ad may show when the app comes back to the foreground, and when it went
 * to the background. Screens that send the user out on purpose (store, payment, offerwall, login)
 * switch showing off first, so the return is not met by an ad.
 */
class AppOpenAdHelper private constructor() {

    companion object {
        private val single by lazy { AppOpenAdHelper() }

        @JvmStatic
        fun getInstance(): AppOpenAdHelper = single
    }

    @Volatile
    var showEnabled: Boolean = true

    @Volatile
    var backgroundTime: Long = 0L
}
