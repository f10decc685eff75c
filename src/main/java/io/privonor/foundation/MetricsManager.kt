/*
 * Keeps SDK metric records in a cached list and uploads them in batches to the monitoring
 * endpoint. recordMetric appends each record and flushes once BATCH_LIMIT is reached, and the
 * lifecycle listener and FlushTimerTask also call flush. The timers share the flushTime stamp, and
 * flushInFlight allows only one upload at a time.
 */
package io.privonor.foundation

import io.privonor.executor.JoExecutorScope
import io.privonor.internal.lifecycle.AppStateNotifier
import io.privonor.johttp.Call
import io.privonor.johttp.EmptyResponse
import io.privonor.johttp.Request
import io.privonor.monitoring.MetricName
import io.privonor.monitoring.SDKMonitoringRemoteConfigProvider
import io.privonor.monitoring.dto.BatchSDKMetricRequest
import io.privonor.monitoring.dto.Label
import io.privonor.monitoring.dto.SDKMetricRequest
import io.privonor.monitoring.model.MetricRecord
import io.privonor.utils.IdGenerator
import io.privonor.utils.Time
import io.privonor.utils.minutes
import io.privonor.utils.now

class MetricsManager(
    val metricBuilder: MetricBuilder,
    val metricsStore: MetricsStore,
    val monitoringRepository: MonitoringRepository,
    val appStateNotifier: AppStateNotifier,
    val executorScope: JoExecutorScope,
    val remoteConfigProvider: SDKMonitoringRemoteConfigProvider
) {
    /**
     * Stamp of the active flush timer, where null means no timer chain should continue;
     * AppStateListener and FlushTimerTask write it.
     */
    internal var flushTime: Time? = null

    /**
     * flush sets this flag with compareAndSet and the success or failure wrapper resets it, so
     * overlapping flushes return early and send no duplicates.
     */
    private val flushInFlight = java.util.concurrent.atomic.AtomicBoolean(false)

    /**
     * Registration happens during construction, so every new manager starts reacting to lifecycle
     * changes at once.
     */
    init {
        appStateNotifier.onStateChange(AppStateListener(metrics = this))
    }

    /**
     * Wraps the value with a random id and the current time; BatchSubmittedCallback runs if this
     * record triggers a flush that succeeds.
     */
    fun recordMetric(name: MetricName, value: Long, isSuccess: Boolean) {
        val metricRecord = MetricRecord(IdGenerator.generateRandomId(), name.metric, value, isSuccess, now())
        recordMetric(metricRecord, BatchSubmittedCallback)
    }

    internal fun recordMetric(
        metricRecord: MetricRecord,
        onSuccessCallback: () -> Unit
    ) {
        if (!remoteConfigProvider.enableSDKMetrics) {
            return
        }
        // The stored list is written before the in-memory list is replaced, so storage and memory
        // hold the same records after each call.
        val records = metricsStore.records.toMutableList()
        records.add(metricRecord)
        metricsStore.storage.setObjectList("sdk-metrics-cache", records, MetricRecord::class.java)
        metricsStore.records = records

        if (shouldFlush()) {
            flush(onSuccess = onSuccessCallback)
        }
    }

    private fun shouldFlush(): Boolean {
        // At 100 records a flush starts. The cache is cleared only on success, so a later
        // record triggers another flush once no flush is pending, until one succeeds.
        return metricsStore.records.size >= BATCH_LIMIT
    }

    // Sends the cached metrics as one batch; the cache is cleared once the request succeeded.
    internal fun flush(onSuccess: () -> Unit = EmptySuccessCallback, onFailure: (JoThrowable?) -> Unit = EmptyFailureCallback) {
        // When remote config disables metrics, nothing is sent.
        if (!remoteConfigProvider.enableSDKMetrics) {
            return
        }
        if (metricsStore.records.isEmpty()) {
            return
        }
        // Only the caller that swaps the flag from false to true goes on; any other caller returns
        // without sending.
        if (!flushInFlight.compareAndSet(false, true)) {
            return
        }
        val records = metricsStore.records.toList()
        // Both wrappers release the flag before calling the caller's callback, so that callback
        // may start another flush.
        val clearMetrics = ClearMetricsAction(this) {
            flushInFlight.set(false)
            onSuccess()
        }
        val failureHandler = FailureHandler { error: JoThrowable? ->
            flushInFlight.set(false)
            onFailure(error)
        }
        // An empty snapshot still runs clearMetrics, which releases the flag and calls onSuccess.
        if (records.isEmpty()) {
            clearMetrics()
            return
        }

        // Each record becomes one SDKMetricRequest with a label from the metadata provider, and a
        // null SDK hash is sent as an empty string.
        val requests = records.map { record ->
            val provider = monitoringRepository.metadataProvider.provider
            val label = Label(
                provider.getSDKHash() ?: "",
                provider.getWrapper(),
                provider.getSDKVersion(),
                provider.getOSVersion(),
                provider.getPlatform()
            )
            SDKMetricRequest(label, record.isSuccess, record.metric, record.value)
        }
        val request = BatchSDKMetricRequest(requests)
        val post = Request.post(
            Request.stringToUrl("/v1/sdk-monitoring/metric"),
            MetricsPostConfigurator(MetricsRequestOwner, request)
        )
        // A successful upload runs clearMetrics, and a failed one only releases the flag, so the
        // records stay cached for the next flush.
        Call(monitoringRepository.joHttp, post, EmptyResponse::class.java)
            .onSuccess(MetricsSubmitSuccessHandler(clearMetrics))
            .onFailure(MetricsSubmitFailureHandler(failureHandler))
            .enqueue()
    }

    companion object {
        internal val FLUSH_INTERVAL = minutes(5)
        private const val BATCH_LIMIT = 100
    }
}
