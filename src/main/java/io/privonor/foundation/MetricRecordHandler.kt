package io.privonor.foundation

import io.privonor.monitoring.model.MetricRecord

/**
 * Passes each MetricRecord to the manager; FlushCallback runs only after a flush started by that
 * record succeeds.
 */
class MetricRecordHandler(val metrics: MetricsManager) : (MetricRecord) -> Unit {
    override fun invoke(value: MetricRecord) {
        metrics.recordMetric(value, FlushCallback)
    }
}
