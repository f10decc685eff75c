/*
 * Normalizes ad source names: any name containing Bigo becomes Bigo, and Pangle names are split by
 * source ID.
 */
package com.lib.ads.utils

/**
 * 广告来源名称归一。
 */
object AdMobAdSourceFormatter {

    @JvmStatic
    fun formatBigoName(name: String?): String {
        // Null becomes an empty string, so the result is never null.
        val n = name ?: ""
        return if (n.contains("Bigo", ignoreCase = true)) "Bigo" else n
    }

    /**
     * [name] 含 Pangle 时，按 [adSourceId] 细分 Waterfall / Bidding。
     */
    @JvmStatic
    fun formatName(name: String?, adSourceId: String?): String {
        val raw = name ?: ""
        val bigo = formatBigoName(raw)
        // A changed result means Bigo matched, and that match wins over the case-sensitive Pangle
        // check.
        if (bigo != raw) return bigo
        if (raw.contains("Pangle")) {
            // Unlisted IDs, including null, keep the original name.
            return when (adSourceId) {
                "4069896914521993236" -> "Pangle-waterfall"
                "3525379893916449117" -> "Pangle-bidding"
                else -> raw
            }
        }
        return raw
    }
}
