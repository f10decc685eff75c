/*
 * Connects app lifecycle changes to metric flushing: entering the foreground stamps a new
 * flushTime and starts a FlushTimerTask, and entering the background stops the timer chain and
 * flushes at once.
 */
package io.privonor.foundation

import io.privonor.internal.lifecycle.AppState
import io.privonor.utils.now

class AppStateListener(val metrics: MetricsManager) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        when (state) {
            AppState.FOREGROUND -> {
                val flushTime = now()
                metrics.flushTime = flushTime
                metrics.executorScope.cpu(
                    MetricsManager.FLUSH_INTERVAL,
                    FlushTimerTask(metrics, flushTime)
                )
            }
            AppState.BACKGROUND -> {
                // Clearing the stamp makes any queued FlushTimerTask find a mismatch and return
                // without flushing or rescheduling.
                metrics.flushTime = null
                metrics.flush()
            }
            else -> {}
        }
    }
}
