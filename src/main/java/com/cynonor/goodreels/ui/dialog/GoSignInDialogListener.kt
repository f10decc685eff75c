/*
 * Receives GoSignInDialog's sign-button events and its close or back-press events.
 */
package com.cynonor.goodreels.ui.dialog

interface GoSignInDialogListener {
    fun onSignClick()
    fun close()
}
