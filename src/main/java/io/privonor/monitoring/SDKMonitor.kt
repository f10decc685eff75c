/*
 * startAsyncTimer stamps elapsedRealtime, a monotonic clock that wall-clock changes do not move.
 * The first stop passes now minus start, for example 10_250 − 10_000 = 250 ms, with the outcome
 * through record to the metrics manager, and a timer that is never stopped records nothing.
 */
package io.privonor.monitoring

import android.os.SystemClock
import io.privonor.foundation.MetricsManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Measures SDK calls; the metrics manager is built on the first recorded metric.
 */
class SDKMonitor(managerFactory: () -> MetricsManager) {
    /**
     * The default lazy is synchronized, so the factory runs once even if timers stop on several
     * threads at the same moment.
     */
    private val metricsManager by lazy(managerFactory)

    fun startAsyncTimer(name: MetricName): AsyncTimer = AsyncTimer(this, name, SystemClock.elapsedRealtime())

    internal fun record(name: MetricName, durationMs: Long, isSuccess: Boolean) {
        metricsManager.recordMetric(name, durationMs, isSuccess)
    }

    /**
     * Records the time from its start to the first [stop]; later stops are ignored.
     */
    class AsyncTimer internal constructor(
        private val monitor: SDKMonitor,
        private val name: MetricName,
        private val startMs: Long
    ) {
        private val stopped = AtomicBoolean(false)

        fun stop(isSuccess: Boolean) {
            if (stopped.compareAndSet(false, true)) {
                monitor.record(name, SystemClock.elapsedRealtime() - startMs, isSuccess)
            }
        }
    }
}
