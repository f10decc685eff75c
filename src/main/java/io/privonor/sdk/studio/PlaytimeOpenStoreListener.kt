/*
 * Callback for opening a store page: finished, already clicking, or error.
 */
package io.privonor.sdk.studio

interface PlaytimeOpenStoreListener {
    fun onFinished()
    fun onAlreadyClicking()
    fun onError(error: PlaytimeResponseError?)
}
