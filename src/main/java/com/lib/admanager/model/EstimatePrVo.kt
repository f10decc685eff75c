/*
 * Serializable holder pairing the admobDefPr string with an optional, nullable list of HisPrice
 * entries.
 */
package com.lib.admanager.model

import java.io.Serializable

data class EstimatePrVo(
    var admobDefPr: String, var hisPrList: List<HisPrice>?
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -7013301888109757461L
    }
}
