/*
 * Callback for a campaigns request: the response or a response error.
 */
package io.privonor.sdk.studio

interface PlaytimeCampaignsListener {
    fun onReceived(response: PlaytimeCampaignsResponse)
    fun onError(error: PlaytimeResponseError)
}
