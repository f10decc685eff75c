/*
 * Callback for a catalog launch: launched, or failed with an exception.
 */
package io.privonor.sdk

interface PlaytimeCatalogLaunchListener {
    fun onCatalogLaunched()
    fun onError(e: PlaytimeException)
}
