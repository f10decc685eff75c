package io.privonor.utils

/**
 * A point in time or a span of time, in milliseconds.
 */
data class Time(val millis: Long)

/** The current wall-clock time. */
fun now(): Time = Time(System.currentTimeMillis())

/** A span of [count] minutes. */
fun minutes(count: Int): Time = Time(count * 60_000L)
