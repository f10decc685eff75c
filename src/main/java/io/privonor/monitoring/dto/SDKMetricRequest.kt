/*
 * One metric entry: its labels, outcome, reported name and measured value.
 */
package io.privonor.monitoring.dto

data class SDKMetricRequest(
    val labels: Label,
    val isSuccess: Boolean,
    val metric: String,
    val value: Long
)
