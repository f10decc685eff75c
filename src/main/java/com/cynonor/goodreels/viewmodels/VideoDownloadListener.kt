/*
 * Callbacks reporting each video's download progress, completion path and integer state changes.
 */
package com.cynonor.goodreels.viewmodels

interface VideoDownloadListener {
    fun onDownloadProgress(videoId: String, progress: Float)
    fun onDownloadComplete(videoId: String, path: String?)
    fun onDownloadStateChanged(videoId: String, state: Int)
}
