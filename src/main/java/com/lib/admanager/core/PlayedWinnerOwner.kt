/*
 * Holds a replaceable AdWinner, with @Volatile so other threads see each new value.
 */
package com.lib.admanager.core

import com.lib.admanager.model.AdWinner

internal class PlayedWinnerOwner(initialWinner: AdWinner) {
    @Volatile
    var winner: AdWinner = initialWinner
}
