package io.privonor.foundation

import io.privonor.monitoring.model.MetricRecord
import io.privonor.storage.Storage

/**
 * The metrics not yet sent, in memory and in storage under "sdk-metrics-cache".
 */
class MetricsStore(val storage: Storage) {
    @Volatile
    var records: List<MetricRecord> = storage.getObjectList("sdk-metrics-cache", MetricRecord::class.java)
}
