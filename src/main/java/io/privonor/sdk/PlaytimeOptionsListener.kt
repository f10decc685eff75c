/*
 * Callback for initialization: success, or a failure described by a message.
 */
package io.privonor.sdk

interface PlaytimeOptionsListener {
    fun onSuccess()
    fun onError(error: String)
}
