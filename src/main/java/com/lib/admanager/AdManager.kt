package com.lib.admanager

import com.lib.admanager.contract.IAdApiService
import com.lib.admanager.contract.IAdConfig
import com.lib.admanager.contract.IAdTracker
import com.lib.admanager.utils.AdSchedulers
import com.lib.ads.mob.AdMobApi
import com.lib.ads.utils.AdInitFailureReporter
import java.util.concurrent.RejectedExecutionException

/**
 * AdManager — Facade for host-app integration.
 *
 * Must be initialised by the host application via [init] before its
 * accessors are used.  The host supplies concrete implementations of
 * [IAdTracker], [IAdConfig], and [IAdApiService].
 */
object AdManager {

    /**
     * Volatile so that a thread reading true here also sees the three fields and both hooks, which
     * init assigns before setting it.
     */
    @Volatile
    private var initialized = false

    /**
     * lateinit has no default. The accessors check initialized first, so an early read fails with
     * an IllegalStateException that names the method rather than an uninitialized-property error.
     */
    private lateinit var trackerField: IAdTracker
    private lateinit var configField: IAdConfig
    private lateinit var apiServiceField: IAdApiService

    /**
     * Initialise the library with the host's implementations.
     *
     * Call this once before using the accessors.
     *
     * @param tracker    Host implementation for ad event reporting.
     * @param config     Host implementation supplying runtime
     *                   configuration values.
     * @param apiService Host implementation for server-side API calls.
     */
    @JvmStatic
    fun init(tracker: IAdTracker, config: IAdConfig, apiService: IAdApiService) {
        // Nothing guards against repeat calls: a second init replaces all three references and
        // registers both hooks again.
        trackerField = tracker
        configField = config
        apiServiceField = apiService

        // Route core-component init failures through the host tracker.
        AdInitFailureReporter.setListener { platformName, errorMsg ->
            tracker.logAdPlatformInitFailure(platformName, errorMsg)
        }

        // Route AdMobApi's deferred init through the shared IO pool; a rejected
        // task is reported by throwing instead of silently dropping the init call.
        AdMobApi.getInstance().setInitExecutor { runnable ->
            if (!AdSchedulers.tryExecuteIo(runnable)) {
                // This is thrown inside the executor, so it reaches whichever AdMobApi call
                // submitted the runnable, not init itself.
                throw RejectedExecutionException("ERROR_INIT_FAILED")
            }
        }

        // Set last: if any step above throws, isInitialized() stays false and the accessors keep
        // refusing.
        initialized = true
    }

    private fun ensureInitialized(method: String) {
        check(initialized) { "AdManager.init(...) must be called before $method." }
    }

    // ── Accessors ─────────────────────────────────────────────────────────

    /**
     * Returns the [IAdTracker] supplied by the host.
     *
     * @throws IllegalStateException if [init] has not been called.
     */
    @JvmStatic
    fun getTracker(): IAdTracker {
        ensureInitialized("getTracker()")
        return trackerField
    }

    /**
     * Returns the [IAdConfig] supplied by the host.
     *
     * @throws IllegalStateException if [init] has not been called.
     */
    @JvmStatic
    fun getConfig(): IAdConfig {
        ensureInitialized("getConfig()")
        return configField
    }

    /**
     * Returns the [IAdApiService] supplied by the host.
     *
     * @throws IllegalStateException if [init] has not been called.
     */
    @JvmStatic
    fun getApiService(): IAdApiService {
        ensureInitialized("getApiService()")
        return apiServiceField
    }

    /** Returns `true` after [init] has been called successfully. */
    @JvmStatic
    fun isInitialized(): Boolean = initialized
}
