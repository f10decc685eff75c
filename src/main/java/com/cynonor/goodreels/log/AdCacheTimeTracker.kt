/*
 * Measures the seconds between an ad load and its show, keyed by mediation, position, style and
 * id. handleEvent maps event codes to three synchronized operations. A load pushes a nanosecond
 * timestamp onto that key's FIFO deque, and a show polls the oldest timestamp and returns the
 * elapsed seconds. A load failure, click or reward drops the oldest timestamp without measuring.
 * Keys come from buildKey, which returns null for unsupported input, so those events do nothing. A
 * deque that becomes empty is removed from the map.
 */
package com.cynonor.goodreels.log

import java.util.ArrayDeque

/**
 * Clock read on every push and poll; it defaults to System.nanoTime, whose values are meaningful
 * only as differences.
 */
internal class AdCacheTimeTracker(
    private val nowNanos: () -> Long = System::nanoTime,
) {
    private val cache: HashMap<CacheKey, ArrayDeque<Long>> = hashMapOf()

    data class CacheKey(
        val mediation: String,
        val position: String,
        val adStyle: String,
        val adId: String,
    )

    @Synchronized
    fun pushTimestamp(mediation: String, position: String?, adStyle: String?, adId: String?) {
        val key = buildKey(mediation, position, adStyle, adId) ?: return
        val deque = cache.getOrPut(key) { ArrayDeque() }
        // Caps each deque at 20 entries by dropping the oldest, so a 21st load without any show
        // discards the first load's timestamp.
        if (deque.size >= MAX_DEQUE_SIZE) {
            deque.poll()
        }
        deque.offer(nowNanos())
    }

    @Synchronized
    fun pollElapsedSeconds(
        mediation: String,
        position: String?,
        adStyle: String?,
        adId: String?,
    ): Double? {
        val key = buildKey(mediation, position, adStyle, adId) ?: return null
        val deque = cache[key] ?: return null
        val startNanos = deque.poll() ?: return null
        // Removing the emptied deque keeps the map from holding keys that have no pending loads.
        if (deque.isEmpty()) {
            cache.remove(key)
        }
        val endNanos = nowNanos()
        // A clock value below the start yields null instead of a negative duration; for example,
        // 1_500_000_000 ns elapsed returns 1.5.
        return if (endNanos < startNanos) {
            null
        } else {
            (endNanos - startNanos).toDouble() / 1_000_000_000.0
        }
    }

    @Synchronized
    internal fun discardEntry(
        mediation: String,
        position: String?,
        adStyle: String?,
        adId: String?,
    ) {
        val key = buildKey(mediation, position, adStyle, adId) ?: return
        val deque = cache[key] ?: return
        deque.poll()
        if (deque.isEmpty()) {
            cache.remove(key)
        }
    }

    fun handleEvent(
        eventType: Int,
        mediation: String,
        position: String?,
        adStyle: String?,
        adId: String?,
    ): Double? {
        return when (eventType) {
            AD_LOAD -> {
                pushTimestamp(mediation, position, adStyle, adId)
                null
            }

            AD_SHOW -> {
                pollElapsedSeconds(mediation, position, adStyle, adId)
            }

            AD_LOAD_FAIL,
            AD_CLICK,
            AD_REWARD,
            -> {
                discardEntry(mediation, position, adStyle, adId)
                null
            }

            else -> null
        }
    }

    private fun buildKey(
        mediation: String,
        position: String?,
        adStyle: String?,
        adId: String?,
    ): CacheKey? {
        if (adStyle == null) {
            return null
        }
        if (mediation !in SUPPORTED_MEDIATIONS ||
            adStyle !in SUPPORTED_AD_STYLES ||
            adId.isNullOrEmpty()
        ) {
            return null
        }
        // Meta app-open ads are never tracked.
        if (mediation == "meta" && adStyle == "APPOPEN") {
            return null
        }
        val normalizedPosition = when {
            // App-open keys ignore position, so a load and a show at different positions still
            // pair up; a null position also becomes empty.
            adStyle == "APPOPEN" -> ""
            position == null -> ""
            else -> position
        }
        return CacheKey(
            mediation = mediation,
            position = normalizedPosition,
            adStyle = adStyle,
            adId = adId,
        )
    }

    private companion object {
        const val AD_LOAD = 8
        const val AD_SHOW = 9
        const val AD_REWARD = 11
        const val AD_LOAD_FAIL = 13
        const val AD_CLICK = 18

        const val MAX_DEQUE_SIZE = 20
        val SUPPORTED_MEDIATIONS = setOf("max", "admob", "pangle", "meta")
        val SUPPORTED_AD_STYLES = setOf("REWARD", "INTER", "APPOPEN")
    }
}
