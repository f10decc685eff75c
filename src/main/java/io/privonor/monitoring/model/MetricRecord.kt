/*
 * A stored metric with its own id, name, value, outcome and time.
 */
package io.privonor.monitoring.model

import io.privonor.utils.Time

data class MetricRecord(
    val id: String,
    val metric: String,
    val value: Long,
    val isSuccess: Boolean,
    val time: Time
)
