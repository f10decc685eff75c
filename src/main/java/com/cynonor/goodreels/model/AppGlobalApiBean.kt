/*
 * Bundles app-wide settings into one Serializable data class: boolean feature flags, display
 * values, ad configuration and optional nested configuration objects. Nullable fields may be
 * absent, while the others must always be supplied.
 */
package com.cynonor.goodreels.model

import com.lib.admanager.model.AdUnitVir
import com.lib.admanager.model.AdUnitVo
import com.lib.admanager.model.EstimatePrVo
import com.lib.admanager.model.WebScreenAdVo

import java.io.Serializable

/**
 * Fields declared var can be reassigned after construction, and because every constructor property
 * takes part in the generated equals and hashCode, changing one alters both.
 */
data class AppGlobalApiBean(
    val signPageGuideDisplay: Boolean,
    val receiveAwardToday: Boolean,
    val appOpenResponse: BootStrpModel.AppOpenInfo,
    val rechargeDisplayStyle: Int,
    val memberEntrance: String,
    var vipBookEnable: Boolean,
    var globalDownloadEnable: Boolean,
    val globalFullHDEnable: Boolean,
    var adUnitVo: AdUnitVo?,
    var adUnits: List<AdUnitVir>?,
    var adAgents: List<Int>?,
    var foruIntroductionEnable: Boolean,
    var newStyle: Boolean,
    var playbackSpeedSwitch: Boolean,
    var estimatePrVo: EstimatePrVo?,
    var showColdStartToast: Boolean,
    var umpPopupConfVo: UmpPopupConf?,
    var privacyAuthorizationVo: PrivacyAuthorizationVo?,
    var continueWatchConfig: ContinueWatchConfig?,
    var tripleSpeedConfig: TripleSpeedConfigModel?,
    var memberEntranceRecentCoverList: List<BookCoverListModel>?,
    var memberEntranceHotCoverList: List<BookCoverListModel>?,
    var webScreenAdVo: WebScreenAdVo?,
    var screenOnPushResult: ScreenOnPushResult?
) : Serializable {

    companion object {
        /**
         * Fixing this value keeps Java serialization matching across class changes; altering it
         * makes earlier serialized instances fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID = 2623763051572404257L
    }
}
