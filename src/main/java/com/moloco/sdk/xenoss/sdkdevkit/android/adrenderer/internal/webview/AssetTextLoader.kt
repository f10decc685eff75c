package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * A utility class to load text from an asset file.
 */
class AssetTextLoader(val context: Context) : AssetReader {

    /**
     * Reads the whole asset file as UTF-8 text.
     */
    override fun readAsset(fileName: String): String {
        // `use` closes the reader, which also closes the asset stream. A missing asset makes
        // `open` throw an IOException.
        return context.assets.open(fileName).let { inputStream ->
            BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8)).use { reader ->
                reader.readText()
            }
        }
    }
}
