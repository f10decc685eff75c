/*
 * Holds process-wide SDK state: setPlaytimeOptions validates and stores the options and starts
 * server initialization, whose success sets the shared SdkState flag that getStatus reports and
 * showCatalog requires. showCatalog falls back to the stored options when given null and calls its
 * listener on the caller's thread.
 */
package io.privonor.sdk

import android.app.Activity
import io.privonor.core.net.PlaytimeLinks
import io.privonor.core.net.PlaytimeServer
import io.privonor.core.net.SdkState
import io.privonor.core.net.ServiceLocator
import io.privonor.core.net.Source
import io.privonor.core.net.executors

/**
 * Entry points of the Playtime SDK: initialization for a user, status and the catalog.
 */
object Playtime {

    @Volatile
    internal var currentOptions: PlaytimeOptions? = null
        private set

    /**
     * Initializes the SDK for the options' user against the server; the listener hears the
     * outcome on the main thread.
     */
    @JvmStatic
    fun setPlaytimeOptions(options: PlaytimeOptions, listener: PlaytimeOptionsListener) {
        // Rejects null and empty values; the previous options and flag then stay as they were.
        if (options.userId.isNullOrEmpty() || options.sdkHash.isNullOrEmpty()) {
            executors.ui { listener.onError("userId and SDK hash are required") }
            return
        }
        // Cleared before the new options are stored, so the status reads false until this
        // initialization succeeds and stays false if it fails.
        SdkState.initialized.set(false)
        currentOptions = options
        // The flag is set before onSuccess is posted, so a listener that checks getStatus already
        // sees true.
        PlaytimeServer.initialize(
            options,
            onSuccess = {
                SdkState.initialized.set(true)
                executors.ui { listener.onSuccess() }
            },
            onError = { error -> executors.ui { listener.onError(error.message ?: error.toString()) } }
        )
    }

    @JvmStatic
    fun getStatus(): PlaytimeStatus = PlaytimeStatus(SdkState.initialized.get())

    /** Opens the offer catalog of the options' user. */
    @JvmStatic
    fun showCatalog(activity: Activity, options: PlaytimeOptions?, listener: PlaytimeCatalogLaunchListener) {
        ServiceLocator.attach(activity)
        if (!SdkState.initialized.get()) {
            val error = PlaytimeNotInitializedException.Errors.SDK_NOT_INITIALIZED
            listener.onError(PlaytimeNotInitializedException(error.message))
            return
        }
        val opened = PlaytimeLinks.open(activity, "playtime/catalog", Source.CATALOG, options ?: currentOptions)
        if (opened == null) listener.onCatalogLaunched() else listener.onError(PlaytimeException(opened.message))
    }
}
