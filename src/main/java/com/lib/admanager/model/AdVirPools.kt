/*
 * Serializable grouping of up to three nullable ad unit configs, where the third defaults to null.
 */
package com.lib.admanager.model

import java.io.Serializable

data class AdVirPools(
        var adUnitVo: AdUnitVo?,
        var interAdUnitVo: AdUnitVo?,
        var appOpenUnitVo: AdUnitVo? = null
): Serializable {
}
