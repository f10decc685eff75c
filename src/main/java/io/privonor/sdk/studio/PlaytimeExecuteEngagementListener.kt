/*
 * Callback for executing an engagement: success or a response error.
 */
package io.privonor.sdk.studio

interface PlaytimeExecuteEngagementListener {
    fun onSuccess()
    fun onError(error: PlaytimeResponseError)
}
