/*
 * Declares the callbacks that InteractiveResetWidget fires from its yes and no buttons.
 */
package com.cynonor.goodreels.widget

interface InteractiveResetWidgetListener {

    fun onConfirm()

    fun onCancel()
}
