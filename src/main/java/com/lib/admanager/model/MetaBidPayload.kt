/*
 * Mutable, serializable bid data. Every field defaults to an empty string, so Kotlin also
 * generates a no-argument constructor.
 */
package com.lib.admanager.model

import java.io.Serializable

data class MetaBidPayload(
    var bidId: String = "",
    var payload: String = "",
    var notificationToken: String = ""
) : Serializable{
    companion object {
        private const val serialVersionUID = 1L
    }
}
