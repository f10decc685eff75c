/*
 * Groups several metric entries into one list-holding request object.
 */
package io.privonor.monitoring.dto

data class BatchSDKMetricRequest(
    val metrics: List<SDKMetricRequest>
)
