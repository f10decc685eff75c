/*
 * Holds fifteen mutable integer fields in one data class, which gives them value equality, copy
 * and a readable toString.
 */
package com.cynonor.goodreels.model

data class WebNotifyAuthorizeVo(
    var totalLimit: Int,
    var afterRealIntervalTime: Int,
    var intervalTime: Int,
    var exitReaderShow: Int,
    var exitReaderShowLimit: Int,
    var exitReaderShowStyle: Int,
    var readThreeChaptersShow: Int,
    var readThreeChaptersShowLimit: Int,
    var readThreeChaptersShowStyle: Int,
    var readChapters: Int,
    var readChaptersTaskId: Int,
    var readChaptersBonus: Int,
    var showBanner: Int,
    var id: Int,
    var bonus: Int,
)
