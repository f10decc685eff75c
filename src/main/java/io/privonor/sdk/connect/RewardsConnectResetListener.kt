/*
 * Callback for a rewards-connect reset: success or a response error.
 */
package io.privonor.sdk.connect

import io.privonor.sdk.studio.PlaytimeResponseError

interface RewardsConnectResetListener {
    fun onSuccess()
    fun onError(error: PlaytimeResponseError)
}
