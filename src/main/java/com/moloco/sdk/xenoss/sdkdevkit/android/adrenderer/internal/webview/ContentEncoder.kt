/*
 * Interface with one method mapping a string to its encoded string form.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/**
 * Turns content into its encoded text form (Base64Encoder is one).
 */
interface ContentEncoder {
    fun encode(content: String): String
}
