package com.lib.admanager.core

import com.lib.admanager.utils.SpAdmobUtils

/** Revenue bookkeeping of the app-open ads: preload revenues and the day's shown revenue. */
class PreloadAppOpenHelper private constructor() {
    private val preRevenues = PreRevenueList()

    companion object {
        private val single by lazy { PreloadAppOpenHelper() }

        @JvmStatic
        fun getInstance(): PreloadAppOpenHelper = single
    }

    fun recordPreRevenue(revenue: Double, source: Int) = preRevenues.add(revenue)

    fun getPreRevenue(): List<Double> = preRevenues.snapshot()

    fun getAppOpenPreRevList(): List<Double> = preRevenues.snapshot()

    fun saveAppOpenRev(revenue: Double, source: Int, raw: Any?) {
        SpAdmobUtils.getInstance().addAppOpenRevenue(revenue)
    }
}
