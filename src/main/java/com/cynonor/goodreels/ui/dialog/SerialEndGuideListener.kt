/*
 * Receives SerialEndGuideDialog outcomes: onRemindMe only for the button, onDismissed on every
 * close.
 */
package com.cynonor.goodreels.ui.dialog

interface SerialEndGuideListener {
    fun onRemindMe()
    fun onDismissed()
}
