package io.privonor.foundation

/**
 * Held by the metrics manager; records are built there from a metric name.
 */
class MetricBuilder
