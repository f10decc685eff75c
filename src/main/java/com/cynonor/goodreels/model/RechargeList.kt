/*
 * Pairs two optional TracksBean values, one general and one for member recharge.
 */
package com.cynonor.goodreels.model

import com.lib.admanager.model.TracksBean

data class RechargeList(
    val tracks: TracksBean?,
    val rechargeMemberTracks: TracksBean?
)
