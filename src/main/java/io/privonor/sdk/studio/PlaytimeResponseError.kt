/*
 * Wraps an Exception so that an error can be passed around as a data value.
 */
package io.privonor.sdk.studio

data class PlaytimeResponseError(
    val error: Exception
)
