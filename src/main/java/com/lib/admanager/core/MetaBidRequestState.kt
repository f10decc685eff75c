/*
 * Wraps a MetaBidQuoteStore and tracks which ad units have a request still in flight, so a second
 * request for the same unit is refused. A local token is added by startRequest and cleared by
 * publish, invalidate or invalidateIfCurrent. This map is separate from the store's own token map,
 * which keeps the latest issued token. Most other calls forward directly to the store.
 */
package com.lib.admanager.core

import com.lib.admanager.model.MetaBidCompletion
import com.lib.admanager.model.MetaBidQuote
import java.util.concurrent.ConcurrentHashMap

internal class MetaBidRequestState(
    private val store: MetaBidQuoteStore = MetaBidQuoteStore()
) {
    private val requestTokens = ConcurrentHashMap<String, Int>()

    @Synchronized
    fun startRequest(adUnitId: String): Int? {
        // Checking for a usable quote can also evict an expired one from the store. A non-null
        // token already present here means a request is still pending.
        if (store.getUsableQuote(adUnitId) != null || requestTokens.containsKey(adUnitId)) {
            return null
        }
        val token = store.beginRequest(adUnitId)
        requestTokens[adUnitId] = token
        return token
    }

    fun completeForComparison(adUnitId: String, auctionId: String): MetaBidCompletion? {
        // Comparison-only claim; returns null if another thread changes the entry first.
        return store.completeForComparison(adUnitId, auctionId, markPayloadClaimed = false)
    }

    fun complete(adUnitId: String, auctionId: String): MetaBidCompletion? {
        // Full claim; it retries on contention and returns an already-claimed quote with
        // winsComparison false.
        return store.completeForComparison(adUnitId, auctionId, markPayloadClaimed = true)
    }

    fun consume(adUnitId: String, auctionId: String): Boolean {
        return store.consume(adUnitId, auctionId)
    }

    fun getRequestToken(adUnitId: String): Int? = requestTokens[adUnitId]

    /**
     * The store's latest issued token, which can differ from the in-flight token above after an
     * invalidation.
     */
    fun getStoredToken(adUnitId: String): Int? = store.getRequestToken(adUnitId)

    fun deferAfterPlaybackFailure(adUnitId: String, auctionId: String? = null): Boolean {
        return store.deferAfterPlaybackFailure(adUnitId, auctionId)
    }

    fun takeMatchingQuote(adUnitId: String, requestToken: Int): Boolean {
        return store.takeMatchingQuote(adUnitId, requestToken)
    }

    fun invalidateIfCurrent(adUnitId: String, requestToken: Int) {
        store.invalidateIfCurrent(adUnitId, requestToken)
        // The local token is removed only if it equals the given one, whether or not the store
        // accepted the invalidation.
        requestTokens.remove(adUnitId, requestToken)
    }

    @Synchronized
    fun invalidate(adUnitId: String) {
        store.invalidate(adUnitId)
        requestTokens.remove(adUnitId)
    }

    fun getUsableQuote(adUnitId: String): MetaBidQuote? = store.getUsableQuote(adUnitId)

    fun publish(
        adUnitId: String,
        requestToken: Int,
        quote: MetaBidQuote,
        cacheDurationSeconds: Int = 1500,
        adStyle: String = "",
        position: String = ""
    ): Boolean = try {
        store.publish(adUnitId, requestToken, quote, cacheDurationSeconds, adStyle, position)
    } finally {
        // The request is finished whether or not the quote was accepted.
        requestTokens.remove(adUnitId, requestToken)
    }
}
