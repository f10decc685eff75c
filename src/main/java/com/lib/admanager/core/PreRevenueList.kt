/*
 * Both methods lock the instance. add drops zero or negative revenues and, past 20 entries, the
 * oldest, so a 21st add removes the first. snapshot hands out a copy.
 */
package com.lib.admanager.core

/**
 * Revenues of preloaded ads of one ad type, newest last, at most [MAX] kept. Sent with ad
 * requests so the server sees what the cache is worth.
 */
internal class PreRevenueList {
    private val revenues = ArrayList<Double>()

    @Synchronized
    fun add(revenue: Double) {
        if (revenue <= 0.0) return
        revenues.add(revenue)
        while (revenues.size > MAX) revenues.removeAt(0)
    }

    @Synchronized
    fun snapshot(): List<Double> = ArrayList(revenues)

    companion object {
        const val MAX = 20
    }
}
