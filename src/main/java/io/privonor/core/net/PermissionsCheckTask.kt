/*
 * Initializes the studio provider, reads the "i" flag from the config string store and the
 * permission state, then reports both to the listener in one response.
 */
package io.privonor.core.net

import android.content.Context
import io.privonor.sdk.internal.PlaytimeStudioProviderImpl
import io.privonor.sdk.internal.SdkUtils
import io.privonor.sdk.studio.PlaytimePermissions
import io.privonor.sdk.studio.PlaytimePermissionsListener
import io.privonor.sdk.studio.PlaytimePermissionsResponse
import io.privonor.sdk.studio.PlaytimeStudio

internal class PermissionsCheckTask(
    private val context: Context,
    private val listener: PlaytimePermissionsListener
) : () -> Unit {

    override fun invoke() {
        // The cast throws ClassCastException if the provider is any other implementation.
        val playtimeStudioProvider = PlaytimeStudio.playtimeStudioProvider as PlaytimeStudioProviderImpl
        playtimeStudioProvider.initialize()
        // Defaults to false when the key is absent.
        val isStudio = PlaytimeConfig.stringStore.value.get("i", false)
        val isPermissionGranted = SdkUtils.isPermissionGranted(context)

        listener.onReceived(PlaytimePermissionsResponse(PlaytimePermissions(isStudio, isPermissionGranted)))
    }
}
