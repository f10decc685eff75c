/*
 * Callback for opening a deeplink; the reported error may be null.
 */
package io.privonor.sdk.studio

interface PlaytimeDeeplinkListener {
    fun onOpened()
    fun onError(error: PlaytimeResponseError?)
}
