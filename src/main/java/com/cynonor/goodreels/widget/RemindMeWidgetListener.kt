/*
 * Declares the callbacks that RemindMeWidget fires when it closes or when its bottom button is
 * tapped.
 */
package com.cynonor.goodreels.widget

import com.cynonor.goodreels.model.StoreItemInfo

interface RemindMeWidgetListener {
    fun onClose()
    fun onBottomButtonClick(storeItem: StoreItemInfo?)
}
