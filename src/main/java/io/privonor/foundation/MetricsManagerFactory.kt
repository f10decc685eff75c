/*
 * Builds a MetricsManager from shared SDK services: a new MetricBuilder, a MetricsStore over the
 * given storage, and a MonitoringRepository whose metadata provider is wrapped in
 * MetadataProviderWrapper. Each invocation creates another manager. Because the manager's
 * constructor calls appStateNotifier.onStateChange, each manager also hands its own lifecycle
 * listener to the shared notifier.
 */
package io.privonor.foundation

import io.privonor.executor.JoExecutorScope
import io.privonor.internal.lifecycle.AppStateNotifier
import io.privonor.johttp.JoHttp
import io.privonor.monitoring.SDKMonitoringMetadataProvider
import io.privonor.monitoring.SDKMonitoringRemoteConfigProvider
import io.privonor.storage.Storage

class MetricsManagerFactory(
    val storage: Storage,
    val joHttp: JoHttp,
    val metadataProvider: SDKMonitoringMetadataProvider,
    val appStateNotifier: AppStateNotifier,
    val executorScope: JoExecutorScope,
    val remoteConfigProvider: SDKMonitoringRemoteConfigProvider
) : () -> MetricsManager {
    override fun invoke(): MetricsManager {
        val metricBuilder = MetricBuilder()
        val metricsStore = MetricsStore(storage = storage)
        val repository =
            MonitoringRepository(
                joHttp = joHttp,
                metadataProvider = MetadataProviderWrapper(metadataProvider)
            )
        return MetricsManager(
            metricBuilder = metricBuilder,
            metricsStore = metricsStore,
            monitoringRepository = repository,
            appStateNotifier = appStateNotifier,
            executorScope = executorScope,
            remoteConfigProvider = remoteConfigProvider
        )
    }
}
