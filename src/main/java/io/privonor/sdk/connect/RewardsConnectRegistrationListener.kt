/*
 * Callback for a rewards-connect registration: success or a response error.
 */
package io.privonor.sdk.connect

import io.privonor.sdk.studio.PlaytimeResponseError

interface RewardsConnectRegistrationListener {
    fun onSuccess()
    fun onError(error: PlaytimeResponseError)
}
