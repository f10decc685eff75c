/*
 * Callback for opening an installed campaign; the error may be null.
 */
package io.privonor.sdk.studio

interface PlaytimeOpenInstalledCampaignListener {
    fun onOpened()
    fun onError(error: PlaytimeResponseError?)
}
