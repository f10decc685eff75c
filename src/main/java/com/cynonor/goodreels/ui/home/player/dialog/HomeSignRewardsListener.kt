/*
 * Receives the sign-in dialog's check-in choice, or onClose from close or back.
 */
package com.cynonor.goodreels.ui.home.player.dialog

interface HomeSignRewardsListener {
    fun onCheckIn()
    fun onClose()
}
