/*
 * Single-method callback interface whose onSelectDataChanged takes no arguments.
 */
package com.cynonor.goodreels.ui.download

interface SelectChangedCallback {

    fun onSelectDataChanged()
}
