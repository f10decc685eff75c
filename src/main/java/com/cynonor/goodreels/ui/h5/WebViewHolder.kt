/*
 * Contract for reading the current URL and setting title, URL and user agent.
 */
package com.cynonor.goodreels.ui.h5

interface WebViewHolder {

    fun getCurrentUrl(): String

    fun setTitleAndUrl(title: String, url: String)

    fun setUserAgent(versionName: String?)
}
