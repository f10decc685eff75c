/*
 * Keeps the enabled flag in memory; init loads it once from a private preferences file, and it is
 * written back as soon as enough taps arrive. Tap counting lives only in memory, so an unfinished
 * sequence is lost on restart. Once the mode is enabled, taps are ignored, and nothing here turns
 * it off.
 */
package com.cynonor.goodreels.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.cynonor.goodreels.config.Global
import com.cynonor.goodreels.ui.setting.ModActivity
import com.cynonor.goodreels.view.toast.ToastAlone

/**
 * Hidden developer mode: seven taps on the settings title, each within a second of the previous one,
 * switch it on for good; the settings screen then offers the developer page.
 */
object DevModeUtils {

    private const val PREFS = "dev_mode"
    private const val KEY_ENABLED = "enabled"
    private const val TAPS_TO_ENABLE = 7
    private const val TAP_WINDOW_MS = 1000L

    private var enabled = false
    private var taps = 0
    private var lastTapAt = 0L

    fun init() {
        enabled = Global.getApplication()
            ?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            ?.getBoolean(KEY_ENABLED, false) ?: false
    }

    fun isDevModeEnabled(): Boolean = enabled

    fun onTitleClick() {
        if (enabled) return
        val now = SystemClock.elapsedRealtime()
        // Example: taps at 0, 800 and 1600 ms count 1, 2 and 3, while a gap of 1200 ms resets the
        // count to 1; the seventh tap in a row enables the mode.
        taps = if (now - lastTapAt <= TAP_WINDOW_MS) taps + 1 else 1
        lastTapAt = now
        if (taps >= TAPS_TO_ENABLE) {
            enabled = true
            Global.getApplication()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                ?.edit()?.putBoolean(KEY_ENABLED, true)?.apply()
            ToastAlone.showShort("Developer mode on")
        }
    }

    /** Opens the developer page; nothing happens while developer mode is off. */
    fun openDevPage(activity: Activity?, from: String?) {
        if (!enabled || activity == null) return
        activity.startActivity(Intent(activity, ModActivity::class.java).putExtra("from", from))
    }
}
