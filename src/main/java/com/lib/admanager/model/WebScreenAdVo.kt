/*
 * Serializable web-screen ad settings; all fields default to 0 or null, allowing empty
 * construction.
 */
package com.lib.admanager.model

import java.io.Serializable

data class WebScreenAdVo(
    var warmBootSec: Int = 0,
    var adUnitId: String? = null,
    var adIdNewConfVo: AdIdNewConfVo?=null,
    var adSwitch: Int = 0,
    var tracks: TracksBean? = null
) : Serializable
