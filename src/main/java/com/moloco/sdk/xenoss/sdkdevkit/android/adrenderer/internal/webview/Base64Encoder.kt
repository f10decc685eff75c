/*
 * Turns text into Base64 of its UTF-8 bytes after trimIndent; NO_PADDING drops the trailing '=',
 * so two bytes give three characters.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.util.Base64

/**
 * Encodes the content to a base64 string.
 */
class Base64Encoder : ContentEncoder {

    override fun encode(content: String): String {
        val encodedData =
            content.trimIndent().toByteArray(Charsets.UTF_8).let { byteArray ->
                Base64.encodeToString(byteArray, Base64.NO_PADDING).let { encoded ->
                    encoded
                }
            }
        return encodedData
    }
}
