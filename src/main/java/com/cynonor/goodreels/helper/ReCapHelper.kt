package com.cynonor.goodreels.helper

import com.cynonor.goodreels.model.ChapterOrderInfo

/**
 * The app's verification hook on chapter orders: started with the app and shown each successful
 * chapter-order answer. The app ships no verification client and holds no setting (SpData,
 * AppConst) or answer field that asks for a challenge, so there is nothing to prepare or check.
 */
object ReCapHelper {

    /** Prepares the helper at app start: nothing to prepare. */
    fun warmUp() {}

    /** Looks at a chapter-order answer (null body included): none asks for a challenge. */
    fun checkChapter(data: ChapterOrderInfo?) {}
}
