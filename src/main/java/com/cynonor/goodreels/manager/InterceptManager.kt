package com.cynonor.goodreels.manager

import android.webkit.WebResourceResponse

/**
 * Replacement responses for the requests of the app's web pages. The app holds no interception
 * rules (no SpData/AppConst setting names any), so every request loads normally.
 */
object InterceptManager {

    /** The response to serve instead of loading [url], or null to load it normally. */
    fun interceptRequest(url: String?): WebResourceResponse? = null
}
