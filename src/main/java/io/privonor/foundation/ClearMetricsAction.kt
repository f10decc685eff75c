/*
 * Empties the metric cache, first in storage under the cache key and then in memory, and then runs
 * the success callback; MetricsManager.flush runs it once an upload succeeds.
 */
package io.privonor.foundation

import io.privonor.monitoring.model.MetricRecord

class ClearMetricsAction(
    val metrics: MetricsManager,
    val onSuccess: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val store = metrics.metricsStore
        val records = emptyList<MetricRecord>()
        store.storage.setObjectList("sdk-metrics-cache", records, MetricRecord::class.java)
        store.records = records
        onSuccess()
    }
}
