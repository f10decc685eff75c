/*
 * Callback contract for objects told when the current AdWinner changes.
 */
package com.lib.admanager.core

import com.lib.admanager.model.AdWinner

interface PlayedWinnerAware {
    fun onWinnerChanged(winner: AdWinner)
}
