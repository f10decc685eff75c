/*
 * Caches at most one Meta bid quote per ad unit and uses per-unit request tokens to decide which
 * responses still count. A request starts with beginRequest, which issues a fresh token; publish
 * stores a quote only if its token is still current. Callers then read the quote with
 * getUsableQuote, or claim it with completeForComparison, consume or takeMatchingQuote. Tokens and
 * quotes live in concurrent maps, and most mutators also synchronize on this instance. Expiry is
 * measured on the injected elapsed-realtime clock, and expired quotes are reported through
 * onExpired after the lock is released.
 */
package com.lib.admanager.core

import android.os.SystemClock
import com.lib.admanager.model.CachedMetaBidQuote
import com.lib.admanager.model.MetaBidCompletion
import com.lib.admanager.model.MetaBidPolicy
import com.lib.admanager.model.MetaBidQuote
import com.lib.ads.utils.AdLog
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * onExpired receives the ad unit id, request token, ad style, position and cache duration in
 * seconds; the default only logs when the style is non-empty. shouldSkipExpiry keeps an expired
 * quote usable while it returns true.
 */
internal class MetaBidQuoteStore(
    private val onExpired: (String, Int, String, String, Int) -> Unit = { adUnitId, _, adStyle, position, _ ->
        if (adStyle.isNotEmpty()) {
            MetaUtils.logMetaQuoteExpired(adStyle, adUnitId, position)
        }
    },
    private val shouldSkipExpiry: (String, String) -> Boolean = { adStyle, adUnitId ->
        MetaUtils.isPlaying(adStyle, adUnitId)
    },
    private val elapsedRealtimeMillis: () -> Long = SystemClock::elapsedRealtime
) {
    // One counter shared by every ad unit, so a token value is never reused for any unit.
    private val tokenCounter = AtomicInteger()
    // Latest token per ad unit; only a publish carrying this exact value is accepted.
    private val requestTokens = ConcurrentHashMap<String, Int>()
    private val quotes = ConcurrentHashMap<String, CachedMetaBidQuote>()

    // Issuing a new token supersedes any earlier request for the unit, and dropping the cached
    // quote means a late publish from that older request fails the token check.
    @Synchronized
    fun beginRequest(adUnitId: String): Int {
        val token = tokenCounter.incrementAndGet()
        requestTokens[adUnitId] = token
        quotes.remove(adUnitId)
        return token
    }

    fun completeForComparison(
        adUnitId: String,
        auctionId: String,
        markPayloadClaimed: Boolean = false
    ): MetaBidCompletion? {
        if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $20   adUnitId = $adUnitId")
        // Lock-free claim: retry while another thread swaps the cached entry underneath us.
        while (true) {
            val cached = quotes[adUnitId] ?: return null
            if (AdLog.isDebuggable()) { AdLog.e("muccc  advanceEnabled = $21   adUnitId = $adUnitId  ${cached.quote.auctionId != auctionId}  ${cached.payloadClaimed}") }
            if (cached.quote.auctionId != auctionId) return null
            // A quote that is already claimed is handed out again only when markPayloadClaimed is
            // true, and then with winsComparison false.
            if (cached.payloadClaimed) {
                return if (markPayloadClaimed) {
                    MetaBidCompletion(cached.quote.copy(bidPayload = cached.quote.bidPayload.copy()), false)
                } else {
                    null
                }
            }
            if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $22   adUnitId = $adUnitId")
            // Only the first claim since publish, or since a playback-failure deferral, reports a
            // win.
            val winsComparison = !cached.comparisonCompleted
            val updated = cached.copy(
                payloadClaimed = true,
                comparisonCompleted = true,
                playbackFailed = false
            )
            // The replace succeeds only if the entry is still the same instance read above; it
            // also clears playbackFailed, so consume can succeed again.
            if (quotes.replace(adUnitId, cached, updated)) {
                if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $24   adUnitId = $adUnitId")
                return MetaBidCompletion(
                    cached.quote.copy(bidPayload = cached.quote.bidPayload.copy()),
                    winsComparison
                )
            }
            if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $23   adUnitId = $adUnitId")
            // If another thread changed the entry, a comparison-only call gives up, while a full
            // claim loops and re-reads it.
            if (!markPayloadClaimed) return null
        }
    }

    @Synchronized
    fun consume(adUnitId: String, auctionId: String): Boolean {
        val cached = quotes[adUnitId] ?: return false
        // A quote deferred after a failed playback cannot be consumed until a later claim clears
        // the flag.
        if (cached.playbackFailed || cached.quote.auctionId != auctionId) return false
        if (quotes.remove(adUnitId, cached)) {
            // The token is removed only if it still belongs to this quote, so a newer request's
            // token survives.
            requestTokens.remove(adUnitId, cached.requestToken)
            return true
        }
        return false
    }

    fun getRequestToken(adUnitId: String): Int? = requestTokens[adUnitId]

    @Synchronized
    fun deferAfterPlaybackFailure(adUnitId: String, auctionId: String? = null): Boolean {
        val cached = quotes[adUnitId] ?: return false
        // A null or empty auctionId matches whatever quote is cached.
        if (!auctionId.isNullOrEmpty() && cached.quote.auctionId != auctionId) return false
        // Resetting both claim flags lets the next completeForComparison claim the quote again and
        // report a win.
        quotes[adUnitId] =
            cached.copy(payloadClaimed = false, comparisonCompleted = false, playbackFailed = true)
        return true
    }

    @Synchronized
    fun takeMatchingQuote(adUnitId: String, requestToken: Int): Boolean {
        val currentToken = requestTokens[adUnitId] ?: return false
        if (currentToken != requestToken) return false
        val cached = quotes[adUnitId] ?: return false
        // No quote is taken while shouldSkipExpiry returns true for its style and unit.
        if (shouldSkipExpiry(cached.adStyle, adUnitId)) return false
        if (cached.requestToken == requestToken && quotes.remove(adUnitId, cached)) {
            requestTokens.remove(adUnitId, requestToken)
            return true
        }
        return false
    }

    @Synchronized
    fun invalidate(adUnitId: String) {
        // Assigning a fresh token, rather than removing the entry, makes any publish from a
        // request still in flight fail.
        requestTokens[adUnitId] = tokenCounter.incrementAndGet()
        quotes.remove(adUnitId)
    }

    @Synchronized
    fun invalidateIfCurrent(adUnitId: String, requestToken: Int): Boolean {
        val currentToken = requestTokens[adUnitId] ?: return false
        if (currentToken != requestToken) return false
        invalidate(adUnitId)
        return true
    }

    // Returns a copy of the cached quote, or null. A quote with a bad structure, or one that has
    // expired while shouldSkipExpiry is false, is evicted. onExpired fires only for a well-formed
    // expired quote with a non-empty style.
    fun getUsableQuote(adUnitId: String): MetaBidQuote? {
        // The expiry callback runs outside the lock.
        val handledExpiredQuote = synchronized(this) {
            val cached = quotes[adUnitId] ?: return null
            val hasValidStructure = MetaBidPolicy.isUsable(cached.quote, adUnitId)
            val expired = elapsedRealtimeMillis() >= cached.expiresAtElapsedMillis
            val usable = hasValidStructure && (!expired || shouldSkipExpiry(cached.adStyle, adUnitId))
            if (usable) {
                if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $16   adUnitId = $adUnitId")
                return cached.quote.copy(bidPayload = cached.quote.bidPayload.copy())
            }
            if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $17   adUnitId = $adUnitId")
            // If another thread already replaced or removed this entry, nothing is evicted or
            // reported.
            if (!quotes.remove(adUnitId, cached)) return null
            if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $18   adUnitId = $adUnitId")
            requestTokens.remove(adUnitId, cached.requestToken)
            if (hasValidStructure && expired && cached.adStyle.isNotEmpty()) {
                cached
            } else {
                null
            }
        }

        // The expiry callback is invoked after the synchronized block ends, yet the method still
        // returns null.
        handledExpiredQuote?.let {
            onExpired(
                adUnitId,
                it.requestToken,
                it.adStyle,
                it.position,
                it.cacheDurationSeconds
            )
        }
        return null
    }

    @Synchronized
    fun publish(
        adUnitId: String,
        requestToken: Int,
        quote: MetaBidQuote,
        cacheDurationSeconds: Int = 1500,
        adStyle: String = "",
        position: String = ""
    ): Boolean {
        if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $50   adUnitId = $adUnitId")
        val currentToken = requestTokens[adUnitId] ?: return false
        if (currentToken != requestToken || !MetaBidPolicy.isUsable(quote, adUnitId)) return false
        // A duration of zero or below falls back to 1500 seconds. For example, a value of 0 with
        // the clock at 10,000 ms gives an expiry of 10,000 + 1,500,000 = 1,510,000 ms.
        val normalizedDuration =
            if (cacheDurationSeconds > 0) cacheDurationSeconds else 1500
        if (AdLog.isDebuggable()) AdLog.e("muccc  advanceEnabled = $51   adUnitId = $adUnitId")
        quotes[adUnitId] = CachedMetaBidQuote(
            quote = quote.copy(bidPayload = quote.bidPayload.copy()),
            requestToken = requestToken,
            expiresAtElapsedMillis = elapsedRealtimeMillis() +
                (normalizedDuration.toLong() * 1000L),
            cacheDurationSeconds = normalizedDuration,
            adStyle = adStyle,
            position = position
        )
        return true
    }
}
