/*
 * Studio errors: each Errors constant holds a message, and every read of throwable constructs a
 * new exception whose stack trace comes from that read.
 */
package io.privonor.sdk.studio

import io.privonor.sdk.PlaytimeException

class PlaytimeStudioException(message: String?) : PlaytimeException(message) {
    enum class Errors(val message: String?) {
        DISABLED_STUDIO_INTEGRATION("Playtime Studio integration is not enabled for this app"),
        APP_NOT_INSTALLED("The campaign's app is not installed"),
        NO_ACTIVITY("No app can open this page");

        val throwable: Throwable get() = PlaytimeStudioException(message)
    }
}
