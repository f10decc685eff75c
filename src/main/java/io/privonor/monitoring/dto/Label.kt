/*
 * Holds the five non-null label strings attached to each metric entry.
 */
package io.privonor.monitoring.dto

data class Label(
    val sdkHash: String,
    val wrapper: String,
    val sdkVersion: String,
    val osVersion: String,
    val platform: String
)
