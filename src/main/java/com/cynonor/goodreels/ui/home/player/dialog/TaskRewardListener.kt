/*
 * Receives the task reward dialog's earn click, or onClose from close or back.
 */
package com.cynonor.goodreels.ui.home.player.dialog

interface TaskRewardListener {
    fun onEarnClick()
    fun onClose()
}
