/*
 * Starts key setup on a delayed background task, loading stored keys when any prefs entry exists
 * and requesting new ones otherwise.
 */
@file:JvmName("KSMKt")

package com.cynonor.goodreels.manager

import android.content.Context
import com.cynonor.goodreels.net.GnSchedulers

fun fetchAsync(context: Context,delayMillis: Long = 0L) {
    GnSchedulers.childDelay({
        if (KSM.hasStoredKeys(context)) {
            KSM.loadKeyIntoCache(context)
        } else {
            KSM.requestNewKey(context)
        }
    },delayMillis)
}
