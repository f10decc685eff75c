/*
 * Runs per-ad-unit bid quote requests and keeps each result until it expires or is used.
 * requestQuoteResult checks its input, saves a refresh context and answers at once when a usable
 * quote exists. Otherwise it starts a request with a token and queues callbacks under (adUnitId,
 * token); the bidder token is fetched on an IO thread, then continueQuoteAfterToken calls the API
 * on the main thread, publishes the parsed quote into requestState and schedules expiry. Expiry,
 * from the timer or from the store, clears cached ads for the style and requests again from the
 * saved context. Auction completion, failure and cancel paths end the quote's life and flush the
 * queued callbacks.
 */
package com.lib.admanager.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.lib.admanager.AdManager
import com.lib.admanager.contract.AdApiCallback
import com.lib.admanager.model.MetaAuctionResult
import com.lib.admanager.model.MetaBidCompletion
import com.lib.admanager.model.MetaBidPolicy
import com.lib.admanager.model.MetaBidQuote
import com.lib.admanager.model.MetaQuoteRefreshContext
import com.lib.admanager.utils.AdGsonUtils
import com.lib.admanager.utils.AdSchedulers
import com.lib.ads.utils.AdLog
import java.util.concurrent.ConcurrentHashMap

object MetaBidManager {
    /**
     * The store gets handleLazilyExpiredQuote as its callback, so expiry it reports follows the
     * same clear-and-refresh path as the timer.
     */
    private val quoteStore = MetaBidQuoteStore(::handleLazilyExpiredQuote)
    private val requestState = MetaBidRequestState(quoteStore)
    /**
     * Callbacks are keyed by ad unit and request token, so a callback only hears the outcome of
     * the request it joined. A late result from an older token finds no entry.
     */
    private val pendingQuoteCallbacks = ConcurrentHashMap<Pair<String, Int>, MutableList<(MetaBidQuoteResult) -> Unit>>()
    private val quoteLock = Any()
    /**
     * Created on first use and bound to the main looper, so expiry timers fire on the main thread.
     */
    private val quoteExpiryHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Holds the latest request parameters per ad unit. failQuote, discardQuoteIfMatches and a full
     * cancel remove the entry, which makes any pending expiry timer return without acting.
     */
    private val quoteRefreshContexts = ConcurrentHashMap<String, MetaQuoteRefreshContext>()

    /**
     * Boolean wrapper over requestQuoteResult. Only SUCCESS maps to true; FAILURE and CANCELLED
     * both reach the caller as false.
     */
    fun requestQuote(
        context: Context?,
        adStyle: String,
        adUnitId: String,
        position: String,
        cacheDurationSeconds: Int = 1500,
        virtual: Int = 1,
        callback: ((Boolean) -> Unit)? = null
    ) {
        requestQuoteResult(
            context = context,
            adStyle = adStyle,
            adUnitId = adUnitId,
            position = position,
            cacheDurationSeconds = cacheDurationSeconds,
            virtual = virtual,
            callback = callback?.let { legacyCallback ->
                { result: MetaBidQuoteResult -> legacyCallback(result == MetaBidQuoteResult.SUCCESS) }
            }
        )
    }

    @Synchronized
    internal fun requestQuoteResult(
        context: Context?,
        adStyle: String,
        adUnitId: String,
        position: String,
        cacheDurationSeconds: Int = 1500,
        virtual: Int = 1,
        callback: ((MetaBidQuoteResult) -> Unit)? = null
    ) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_metaRequest start adUnitId = $adUnitId adStyle = $adStyle")
        }
        // A missing context or an empty style or unit fails before any state is recorded.
        if (context == null || TextUtils.isEmpty(adStyle) || TextUtils.isEmpty(adUnitId)) {
            callback?.invoke(MetaBidQuoteResult.FAILURE)
            return
        }
        // The context is saved even when a usable quote ends the call early, so a later expiry
        // refresh uses the newest parameters.
        storeQuoteRefreshContext(adUnitId, adStyle, position, cacheDurationSeconds, virtual)
        if (requestState.getUsableQuote(adUnitId) != null) {
            callback?.invoke(MetaBidQuoteResult.SUCCESS)
            return
        }

        // A null token means no new request was started. If one is already in flight, the callback
        // joins that token's list; otherwise it is answered from whatever quote is usable now.
        val requestToken = requestState.startRequest(adUnitId)
        if (requestToken == null) {
            requestState.getRequestToken(adUnitId)?.let { token ->
                if (callback != null) {
                    pendingQuoteCallbacks.getOrPut(adUnitId to token) { mutableListOf() }.add(callback)
                }
            } ?: callback?.invoke(
                if (requestState.getUsableQuote(adUnitId) != null) {
                    MetaBidQuoteResult.SUCCESS
                } else {
                    MetaBidQuoteResult.FAILURE
                }
            )
            return
        }
        if (callback != null) {
            // The callback is registered before the IO task is submitted, so an early completion
            // cannot miss it.
            pendingQuoteCallbacks.getOrPut(adUnitId to requestToken) { mutableListOf() }.add(callback)
        }
        val appContext = AdManager.getConfig().appContext

        val executed = AdSchedulers.tryExecuteIo {
            // Checked again off the main thread: a fail or cancel in the meantime changes the
            // tokens, and the abandoned request skips the token fetch.
            if (!isPendingRequestCurrent(adUnitId, requestToken)) return@tryExecuteIo

            // A null bidder token becomes an empty string, which continueQuoteAfterToken treats as
            // failure.
            val bidderToken = MetaUtils.getBidderToken(appContext)
            AdSchedulers.runOnMain {
                continueQuoteAfterToken(
                    adStyle = adStyle,
                    adUnitId = adUnitId,
                    position = position,
                    cacheDurationSeconds = cacheDurationSeconds,
                    virtual = virtual,
                    requestToken = requestToken,
                    token = bidderToken ?: ""
                )
            }
        }
        // tryExecuteIo returned false, so nothing will run. The request is cleared only if it is
        // still current, and its waiters get FAILURE.
        if (!executed) {
            requestState.invalidateIfCurrent(adUnitId, requestToken)
            notifyQuoteCallbacks(adUnitId, requestToken, MetaBidQuoteResult.FAILURE)
        }
    }

    private fun scheduleQuoteExpiry(adUnitId: String, requestToken: Int, cacheDurationSeconds: Int) {
        // A non-positive duration falls back to 1500 s. For example, 0 gives a delay of 1500 *
        // 1000 = 1,500,000 ms.
        val expirySeconds = if (cacheDurationSeconds > 0) cacheDurationSeconds else 1500

        quoteExpiryHandler.postDelayed({
            // The timer reads the stored context at fire time, not the values it was scheduled
            // with. No context means the quote was failed, cancelled or discarded.
            val context = quoteRefreshContexts[adUnitId] ?: return@postDelayed
            handleQuoteExpiry(
                adUnitId = adUnitId,
                requestToken = requestToken,
                fallbackAdStyle = context.adStyle,
                fallbackPosition = context.position,
                cacheDurationSeconds = context.cacheDurationSeconds
            )
        }, expirySeconds * 1000L)
    }

    /**
     * If deferAfterPlaybackFailure accepts, state is kept and waiters on the stored token are
     * cancelled. Otherwise a non-empty auctionId returns false with no change, and a null or empty
     * one drops the context, invalidates the unit and cancels waiters on the in-flight token.
     */
    @Synchronized
    fun cancelQuoteAfterPlaybackFailure(adUnitId: String, auctionId: String? = null): Boolean {
        var requestToken: Int? = requestState.getStoredToken(adUnitId)
        if (requestState.deferAfterPlaybackFailure(adUnitId, auctionId)) {
            requestState.getUsableQuote(adUnitId)
        } else {
            if (!auctionId.isNullOrEmpty()) {
                return false
            }
            requestToken = requestState.getRequestToken(adUnitId)
            quoteRefreshContexts.remove(adUnitId)
            requestState.invalidate(adUnitId)
        }
        requestToken?.let {
            pendingQuoteCallbacks.remove(adUnitId to it)?.forEach { callback ->
                callback(MetaBidQuoteResult.CANCELLED)
            }
        }

        return true
    }

    fun handleQuoteExpiry(
        adUnitId: String,
        requestToken: Int,
        fallbackAdStyle: String,
        fallbackPosition: String,
        cacheDurationSeconds: Int
    ) {
        // takeMatchingQuote gates the work, so a timer left over from an earlier token returns
        // without clearing or refreshing. The refresh runs after the lock is released.
        val refreshContext = synchronized(quoteLock) {
            if (!requestState.takeMatchingQuote(adUnitId, requestToken)) return
            handleExpiredQuote(
                fallbackAdStyle = fallbackAdStyle,
                adUnitId = adUnitId,
                fallbackPosition = fallbackPosition,
                cacheDurationSeconds = cacheDurationSeconds,
            )
        }
        refreshQuote(adUnitId, refreshContext)
    }

    /**
     * Uses the stored context when present, else the fallbacks with the 1500 s default. It returns
     * null, so no refresh follows, when clearExpiredCache reports false. The cache clearer is a
     * parameter so another one can be passed in.
     */
    internal fun handleExpiredQuote(
        fallbackAdStyle: String,
        adUnitId: String,
        fallbackPosition: String,
        cacheDurationSeconds: Int,
        clearExpiredCache: (String, String) -> Boolean = ::clearExpiredMetaCache,
    ): MetaQuoteRefreshContext? {
        val refreshContext = quoteRefreshContexts[adUnitId] ?: MetaQuoteRefreshContext(
            adStyle = fallbackAdStyle,
            position = fallbackPosition,
            cacheDurationSeconds = if (cacheDurationSeconds > 0) cacheDurationSeconds else 1500
        )
        MetaUtils.logMetaQuoteExpired(refreshContext.adStyle,adUnitId,refreshContext.position)

        return refreshContext.takeIf {
            clearExpiredCache(it.adStyle, adUnitId)
        }
    }

    private fun clearExpiredMetaCache(adStyle: String, adUnitId: String): Boolean {
        // False only for styles with no type code. Known styles return true whether or not a
        // cached ad existed to destroy.
        val adType = resolveAdStyleCode(adStyle) ?: return false
        if (MetaUtils.hasCache(adType, adUnitId)) {
            MetaUtils.destroy(adType, adUnitId)
        }
        return true
    }

    private fun handleLazilyExpiredQuote(
        adUnitId: String,
        requestToken: Int,
        fallbackAdStyle: String,
        fallbackPosition: String,
        cacheDurationSeconds: Int
    ) {
        val refreshContext = synchronized(quoteLock) {
            val storedToken = requestState.getStoredToken(adUnitId)
            // It goes ahead when no token is stored or the stored token is the expired one. A
            // different stored token means a newer quote has replaced it.
            if (storedToken != null && storedToken != requestToken) return

            handleExpiredQuote(
                fallbackAdStyle = fallbackAdStyle,
                adUnitId = adUnitId,
                fallbackPosition = fallbackPosition,
                cacheDurationSeconds = cacheDurationSeconds,
            )
        }

        refreshQuote(adUnitId, refreshContext)
    }

    /**
     * Reads the in-flight token before invalidating, because invalidation would lose the key
     * needed to fail its waiters.
     */
    @Synchronized
    fun failQuote(adUnitId: String) {
        val requestToken = requestState.getRequestToken(adUnitId)
        quoteRefreshContexts.remove(adUnitId)
        requestState.invalidate(adUnitId)
        requestToken?.let {
            notifyQuoteCallbacks(adUnitId, it, MetaBidQuoteResult.FAILURE)
        }
    }

    fun hasQuoteForAuction(adUnitId: String, auctionId: String?): Boolean {
        // A null or empty auction id never matches, even against a quote that has no id.
        if (auctionId.isNullOrEmpty()) return false
        return requestState.getUsableQuote(adUnitId)?.auctionId == auctionId
    }

    fun consumeBidPayload(
        adUnitId: String,
        auctionId: String,
        isTime2EarliestBack: Boolean,
        adwordPartnerCpm: Double,
    ) : String? {
        // Differs from consumeBidPayloadAlt only in completing through complete instead of
        // completeForComparison.
        return completeAuction(adUnitId,auctionId, isTime2EarliestBack, adwordPartnerCpm,false)?.bidPayload?.payload
    }

    fun consumeBidPayloadAlt(
        adUnitId: String,
        auctionId: String,
        isTime2EarliestBack: Boolean,
        adwordPartnerCpm: Double,
    ) : String? {
        return completeAuction(adUnitId,auctionId, isTime2EarliestBack, adwordPartnerCpm,true)?.bidPayload?.payload
    }

    private fun completeAuction(
        adUnitId: String,
        auctionId: String,
        isTime2EarliestBack: Boolean,
        adwordPartnerCpm: Double,
        isCompare: Boolean,
    ): MetaBidCompletion? {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc  advanceEnabled = \$12   adUnitId = $adUnitId")
        }
        // The quote must both be usable and carry this auction id. Otherwise null is returned and
        // nothing changes.
        val quote = requestState.getUsableQuote(adUnitId)?.takeIf { it.auctionId == auctionId } ?: return null
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc  advanceEnabled = \$13   adUnitId = $adUnitId")
        }

        // Checked after the match and before completion, so false leaves the quote in place for a
        // later call.
        if (!isTime2EarliestBack) {
            return null
        }

        val completion =
            (if (isCompare) {
                // Either completion call may return null, which ends the auction with no payload
                // and no report.
                requestState.completeForComparison(adUnitId, quote.auctionId)
            } else {
                requestState.complete(adUnitId, quote.auctionId)
            }) ?: return null

        if (AdLog.isDebuggable()) {
            AdLog.e("muccc  advanceEnabled = \$14   adUnitId = $adUnitId  completion.shouldReportAuctionResult = ${completion.shouldReportAuctionResult}")
        }

        // A completion whose report flag is set reports a win, with the clearing price derived from adwordPartnerCpm.
        if (completion.shouldReportAuctionResult) reportAuctionResult(
            MetaAuctionResult(
                completion.quote.auctionId,
                completion.quote.bidPayload.bidId,
                completion.quote.bidPayload.notificationToken,
                true,
                MetaBidPolicy.clearingPriceCpm(adwordPartnerCpm)
            )
        )
        return completion
    }

    fun discardQuoteIfMatches(adUnitId: String, auctionId: String): Boolean {
        // On a match the refresh context is removed as well, so the pending expiry timer for that
        // quote does nothing.
        return requestState.consume(adUnitId, auctionId).also {
            if (it) {
                quoteRefreshContexts.remove(adUnitId)
            }
        }
    }

    /**
     * Reached on the main thread after the bidder token fetch.
     */
    @Synchronized
    private fun continueQuoteAfterToken(
        adStyle: String,
        adUnitId: String,
        position: String,
        cacheDurationSeconds: Int,
        virtual: Int,
        requestToken: Int,
        token: String
    ) {
        // A fail or cancel may have run while the token was fetched. A stale request stops before
        // calling the API.
        if (!isPendingRequestCurrent(adUnitId, requestToken)) return

        val nonBlankToken = token.takeIf { it.isNotBlank() }
        if (nonBlankToken == null) {
            requestState.invalidateIfCurrent(adUnitId, requestToken)
            notifyQuoteCallbacks(adUnitId, requestToken, MetaBidQuoteResult.FAILURE)
            return
        }

        AdManager.getApiService().requestMetaBid(nonBlankToken, adUnitId, adStyle, object : AdApiCallback {
            override fun onSuccess(result: String) {
                // Malformed JSON is handled the same as a missing quote.
                val quote = try {
                    AdGsonUtils.fromJson(result, MetaBidQuote::class.java)
                } catch (e: Exception) {
                    null
                }

                val isPublished = synchronized(quoteLock) {
                    if (quote == null) {
                        requestState.invalidateIfCurrent(adUnitId, requestToken)
                        false
                    } else {
                        // Publishing and scheduling expiry happen together under quoteLock, and
                        // only an accepted publish schedules a timer. A rejected or stale response
                        // therefore leaves no timer behind.
                        val published = requestState.publish(
                            adUnitId, requestToken, quote, cacheDurationSeconds, adStyle, position
                        )
                        if (published) {
                            scheduleQuoteExpiry(adUnitId, requestToken, cacheDurationSeconds)
                        }
                        published
                    }
                }
                // Logged for every response. Missing quote fields are logged as empty text and
                // 0.0.
                MetaUtils.logMetaBidResult(
                    adStyle, adUnitId, position,
                    isPublished,
                    quote?.reasonCode ?:"",
                    quote?.reasonMsg ?:"",
                    quote?.priceCpm ?:0.0,
                    virtual,
                )
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_metaRequest adUnitId = $adUnitId adStyle = $adStyle published = $isPublished result = $result")
                }
                // Preload revenue is reported only for a quote that was published.
                if (isPublished) {
                    quote?.let { publishedQuote ->
                        MetaUtils.reportMetaPreloadRevenue(adStyle, publishedQuote.priceCpm)
                    }
                }
                notifyQuoteCallbacks(
                    adUnitId, requestToken,
                    if (isPublished) MetaBidQuoteResult.SUCCESS else MetaBidQuoteResult.FAILURE
                )
            }

            override fun onError(errCode: Int, msg: String) {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_metaRequest adUnitId = $adUnitId adStyle = $adStyle err msg = $msg")
                }
                MetaUtils.logMetaBidResult(
                    adStyle, adUnitId, position,
                    false,
                    errCode.toString(), msg,
                    0.0,
                    virtual,
                )
                // Clears the request only if it is still current. Its waiters get FAILURE either
                // way.
                requestState.invalidateIfCurrent(adUnitId, requestToken)
                notifyQuoteCallbacks(adUnitId, requestToken, MetaBidQuoteResult.FAILURE)
            }
        })
    }

    /**
     * Both the request token and the stored token must equal this one. A fail, cancel or newer
     * request changes at least one of them.
     */
    private fun isPendingRequestCurrent(adUnitId: String, requestToken: Int): Boolean =
        requestState.getRequestToken(adUnitId) == requestToken &&
            requestState.getStoredToken(adUnitId) == requestToken

    /**
     * True while any request token is set for the unit.
     */
    fun hasPendingRequest(adUnitId: String): Boolean =
        requestState.getRequestToken(adUnitId) != null

    // Ad type code passed to MetaUtils for the given ad style.
    private fun resolveAdStyleCode(adStyle: String): Int? = when (adStyle) {
        "REWARD" -> 3
        "INTER" -> 2
        else -> null
    }

    @Synchronized
    private fun notifyQuoteCallbacks(
        adUnitId: String,
        requestToken: Int,
        result: MetaBidQuoteResult
    ) {
        // Entries are removed before they are invoked, so each callback runs at most once and a
        // second notify for the same key reaches nobody.
        pendingQuoteCallbacks.remove(adUnitId to requestToken)?.forEach { it(result) }
    }

    fun getQuote(adUnitId: String): MetaBidQuote? = requestState.getUsableQuote(adUnitId)

    private fun refreshQuote(adUnitId: String, context: MetaQuoteRefreshContext?) {
        // The refresh passes no callback and goes through the full request path, so an already
        // usable quote ends it without a new API call.
        val refreshContext = context ?: return
        requestQuoteResult(
            context = AdManager.getConfig().appContext,
            adStyle = refreshContext.adStyle,
            adUnitId = adUnitId,
            position = refreshContext.position,
            cacheDurationSeconds = refreshContext.cacheDurationSeconds,
            virtual = refreshContext.virtual
        )
    }

    private fun storeQuoteRefreshContext(
        adUnitId: String,
        adStyle: String,
        position: String,
        cacheDurationSeconds: Int,
        virtual: Int
    ) {
        // The same 1500 s fallback is applied here, so later readers never see a non-positive
        // duration.
        quoteRefreshContexts[adUnitId] = MetaQuoteRefreshContext(
            adStyle = adStyle,
            position = position,
            cacheDurationSeconds = if (cacheDurationSeconds > 0) cacheDurationSeconds else 1500,
            virtual = virtual,
        )
    }

    /**
     * Sends the report and ignores both outcomes. Nothing is retried and the caller is not told.
     */
    private fun reportAuctionResult(auctionResult: MetaAuctionResult) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc  advanceEnabled = \$70   auctionId = ${auctionResult.auctionId}  ")
        }
        AdManager.getApiService().reportMetaAuctionResult(auctionResult, object : AdApiCallback {
            override fun onSuccess(result: String) {}
            override fun onError(code: Int, msg: String) {}
        })
    }
}
