/*
 * Moves a WebView into a fresh full-size FrameLayout so it can be placed in a new view tree.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.FrameLayout

/**
 * Detaches a WebView from its current parent and wraps it in a new FrameLayout.
 */
class WebViewContainer {
    fun wrapWebView(context: Context, webView: WebView): FrameLayout {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.visibility = View.VISIBLE
        return FrameLayout(context).apply {
            addView(webView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }
}
