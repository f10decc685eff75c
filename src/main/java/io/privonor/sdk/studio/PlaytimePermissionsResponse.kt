/*
 * Internal wrapper that carries the PlaytimePermissions value of a permissions response.
 */
package io.privonor.sdk.studio

internal data class PlaytimePermissionsResponse(
    val permissions: PlaytimePermissions
)
