package com.lib.admanager.model

import java.io.Serializable

/**
 * Answer of IAdApiService.getHotAdInfo: the hot-start ad slot and the exchange slot.
 */
data class AdHotModel(
    var hotStartAdInfo: AdInfoModel? = null,
    var exchangeAdInfo: AdInfoModel? = null
) : Serializable
