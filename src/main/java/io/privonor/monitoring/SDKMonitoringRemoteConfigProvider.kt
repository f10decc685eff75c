/*
 * Exposes one remote flag that turns sending of SDK metrics on.
 */
package io.privonor.monitoring

/**
 * Remote switch for sending metrics.
 */
interface SDKMonitoringRemoteConfigProvider {
    val enableSDKMetrics: Boolean
}
