/*
 * Keeps the latest filled Meta winner per ad unit, storing only winners for which canShowMeta
 * returns true. Every access synchronizes on this instance, because the map is not concurrent.
 */
package com.lib.admanager.core

import com.lib.admanager.model.AdWinner

internal class MetaFilledWinnerStore {

    private val winners = mutableMapOf<String, AdWinner>()

    @Synchronized
    fun getWinner(adUnitId: String): AdWinner? = winners[adUnitId]

    @Synchronized
    fun putWinner(winner: AdWinner) {
        if (winner.canShowMeta()) {
            winners[winner.adUnitId] = winner
        }
    }

    @Synchronized
    fun remove(adUnitId: String, metaAuctionId: String? = null): AdWinner? {
        val winner = winners[adUnitId] ?: return null
        // A null metaAuctionId removes the winner regardless of its auction.
        if (metaAuctionId != null && winner.metaAuctionId != metaAuctionId) return null
        return winners.remove(adUnitId)
    }
}
