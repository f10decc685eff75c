package com.lib.admanager.model

import java.io.Serializable

/**
 * One full-screen ad slot as the host hands it to the library (hot start, exchange).
 */
data class AdInfoModel(
    var warmBootSec: Int = 0,
    var adUnitId: String? = null,
    var adIdNewConfVo: AdIdNewConfVo? = null,
    var adSwitch: Int = 0,
    var tracks: TracksBean? = null
) : Serializable
