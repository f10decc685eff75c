/*
 * Keeps the interstitial preload revenues in memory and adds each shown interstitial's revenue to
 * the day's stored total. AdMob load values arrive in micros and are divided by 1000 before being
 * recorded, so 2500 micros becomes 2.5.
 */
package com.lib.admanager.core

import com.lib.admanager.utils.SpAdmobUtils

/** Revenue bookkeeping of the interstitial ads: preload revenues and the day's shown revenue. */
class PreloadMaxInterAdHelper private constructor() {
    /**
     * One list for the whole process, since the helper is a lazy singleton; callers read it only
     * through getInterPreRevList.
     */
    private val preRevenues = PreRevenueList()

    companion object {
        private val single by lazy { PreloadMaxInterAdHelper() }

        @JvmStatic
        fun getInstance(): PreloadMaxInterAdHelper = single
    }

    /**
     * Whether the unit belongs to this type's preload pool. The pool driver that would fill it is
     * not in this library, so no unit is a preload unit and every load counts as a plain one.
     */
    fun isPreloadAd(adUnitId: String?): Boolean = false

    /** Whether the unit is in the pool's show order (view sort); empty for the same reason. */
    fun isInViewSort(adUnitId: String?): Boolean = false

    /** An AdMob ad finished loading: its value (micros) counts as a preload revenue (source 2). */
    fun onAdLoaded(valueMicros: Long) = recordPreRevenue(valueMicros / 1000.0, 2)

    fun recordPreRevenue(revenue: Double, source: Int) = preRevenues.add(revenue)

    fun getInterPreRevList(): List<Double> = preRevenues.snapshot()

    /**
     * SpAdmobUtils keeps only values above zero and stores nothing before AdManager is
     * initialised.
     */
    fun saveInterRev(revenue: Double, source: Int, raw: Any?) {
        SpAdmobUtils.getInstance().addInterRevenue(revenue)
    }
}
