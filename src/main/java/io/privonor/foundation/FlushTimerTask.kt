/*
 * Runs one step of the periodic flush chain: it acts only if its own stamp still equals
 * metrics.flushTime, then flushes and queues a successor with a fresh stamp.
 */
package io.privonor.foundation

import io.privonor.utils.Time
import io.privonor.utils.now

class FlushTimerTask(val metrics: MetricsManager, val scheduledTime: Time) : () -> Unit {
    override fun invoke() {
        // A later foreground event replaces flushTime and a background event clears it, so older
        // tasks stop here and only one chain keeps running.
        val shouldFlush = metrics.flushTime == scheduledTime
        if (shouldFlush) {
            metrics.flushTime = null
            metrics.flush()

            val flushTime = now()
            metrics.flushTime = flushTime
            metrics.executorScope.cpu(
                MetricsManager.FLUSH_INTERVAL,
                FlushTimerTask(metrics, flushTime)
            )
        }
    }
}
