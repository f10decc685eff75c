/*
 * Supplies the five label values; only the SDK hash may be null.
 */
package io.privonor.monitoring

/**
 * The labels sent with every metric.
 */
interface SDKMonitoringMetadataProvider {
    fun getSDKHash(): String?
    fun getWrapper(): String
    fun getSDKVersion(): String
    fun getOSVersion(): String
    fun getPlatform(): String
}
