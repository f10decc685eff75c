package io.privonor.core.net

import android.app.Application
import android.content.Context
import android.os.Build
import io.privonor.executor.JoExecutorScope
import io.privonor.foundation.JsonAdapterConfigurator
import io.privonor.foundation.MetricsManagerFactory
import io.privonor.internal.lifecycle.AppStateNotifier
import io.privonor.johttp.JoHttp
import io.privonor.joshi.Joshi
import io.privonor.monitoring.SDKMonitor
import io.privonor.monitoring.SDKMonitoringMetadataProvider
import io.privonor.monitoring.SDKMonitoringRemoteConfigProvider
import io.privonor.sdk.Playtime
import io.privonor.storage.Storage

/**
 * The SDK's shared objects. The application context is known from the first call that brings
 * one ([attach]).
 */
object ServiceLocator {
    const val SDK_VERSION = "1.0.0"

    @Volatile
    private var context: Context? = null

    /** The application context: from [attach], else the process's current application. */
    val appContext: Context?
        get() = context ?: currentApplication()?.let { attach(it); context }

    val executorScope = JoExecutorScope()
    val joshi: Joshi by lazy { Joshi.Builder().also(JsonAdapterConfigurator).build() }
    val joHttp: JoHttp by lazy { JoHttp(joshi, executorScope) }
    val storage: Storage by lazy { Storage(joshi) { appContext } }
    val appStateNotifier = AppStateNotifier()

    @JvmField
    val featureFlags: Lazy<FeatureFlags> = lazy { FeatureFlags(ConfigStore()) }

    @JvmField
    val sdkMonitor: Lazy<SDKMonitor> = lazy {
        SDKMonitor(
            MetricsManagerFactory(storage, joHttp, Metadata, appStateNotifier, executorScope, Metadata)
        )
    }

    @JvmStatic
    fun attach(context: Context) {
        if (this.context != null) return
        val app = context.applicationContext ?: context
        this.context = app
        (app as? Application)?.let(appStateNotifier::attach)
    }

    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    } catch (e: Exception) {
        null
    }

    private object Metadata : SDKMonitoringMetadataProvider, SDKMonitoringRemoteConfigProvider {
        override fun getSDKHash(): String? = Playtime.currentOptions?.sdkHash
        override fun getWrapper(): String = Playtime.currentOptions?.wrapper ?: "native"
        override fun getSDKVersion(): String = SDK_VERSION
        override fun getOSVersion(): String = Build.VERSION.RELEASE ?: ""
        override fun getPlatform(): String = "android"
        override val enableSDKMetrics: Boolean
            get() = PlaytimeConfig.stringStore.value.get("enableSDKMetrics", true)
    }
}

/** The SDK's executors (io, cpu, ui). */
internal val executors: JoExecutorScope get() = ServiceLocator.executorScope
