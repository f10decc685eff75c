/*
 * Hosts an existing WebView in a Compose layout by wrapping it in a FrameLayout. It then renders
 * the optional content slot and ties a disposal handler to the WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.ContentSlot

/**
 * A composable that renders a WebView.
 */
@Composable
fun AdWebView(
    webView: WebView,
    modifier: Modifier = Modifier,
    content: ContentSlot? = null
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                webView.setBackgroundColor(Color.TRANSPARENT)
                webView.visibility = View.VISIBLE
                // addView throws if the WebView still has a parent, so the caller must detach it
                // first.
                addView(webView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        },
        modifier = modifier
    )
    content?.render {}
    // Keyed on webView, so passing a different WebView produces a new handler.
    DisposableEffect(webView) { WebViewDisposer(webView) }
}
