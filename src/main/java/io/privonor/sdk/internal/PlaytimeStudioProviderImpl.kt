/*
 * Stateless: each initialize call delegates to PlaytimeServer.restoreConfig, so a second call
 * restores a second time.
 */
package io.privonor.sdk.internal

import io.privonor.core.net.PlaytimeServer
import io.privonor.core.net.PlaytimeStudioProvider

/** Brings back the remote config saved by the last initialization before it is read. */
class PlaytimeStudioProviderImpl : PlaytimeStudioProvider {
    override fun initialize() {
        PlaytimeServer.restoreConfig()
    }
}
