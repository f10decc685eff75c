/*
 * Writes login errors to Logcat at error level under the AbroadLogin tag.
 */
package com.lib.abroad.utils

import android.util.Log

object LoginLog {
    @JvmStatic
    fun e(msg: String) {
        Log.e("AbroadLogin", msg)
    }
}
