/*
 * Interface with one method returning an asset file's whole content as a string.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

/**
 * Reads an asset file as text (AssetTextLoader is one).
 */
interface AssetReader {
    fun readAsset(fileName: String): String
}
