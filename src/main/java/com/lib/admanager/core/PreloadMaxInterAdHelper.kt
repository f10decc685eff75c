package com.lib.admanager.core

import com.lib.admanager.utils.SpAdmobUtils

/** Revenue bookkeeping of the interstitial ads: preload revenues and the day's shown revenue. */
class PreloadMaxInterAdHelper private constructor() {
    private val preRevenues = PreRevenueList()

    companion object {
        private val single by lazy { PreloadMaxInterAdHelper() }

        @JvmStatic
        fun getInstance(): PreloadMaxInterAdHelper = single
    }

    fun recordPreRevenue(revenue: Double, source: Int) = preRevenues.add(revenue)

    fun getInterPreRevList(): List<Double> = preRevenues.snapshot()

    fun saveInterRev(revenue: Double, source: Int, raw: Any?) {
        SpAdmobUtils.getInstance().addInterRevenue(revenue)
    }
}
