package io.privonor.sdk.studio

/**
 * @property isStudio whether the remote config enables the studio for this app.
 * @property isPermissionGranted whether the usage-access permission is granted.
 */
data class PlaytimePermissions(
    val isStudio: Boolean,
    val isPermissionGranted: Boolean
)
