/*
 * Schedules and cleans up WorkManager jobs for IdleDeviceWorker, only from the main process.
 * Scheduling enqueues a single uniquely named one-time request. Clean-up prunes WorkManager's
 * stored work records when free disk space is low or unknown. Both methods log and swallow
 * failures rather than throwing.
 */
package io.privonor.core.net

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import io.privonor.sdk.internal.IdleDeviceWorker
import java.util.concurrent.TimeUnit

object IdleDeviceWorkScheduler {

    private const val TAG = "Playtime"
    private const val IDLE_DEVICE_WORKER_TAG = "IdleDeviceWorker"
    private const val IDLE_DEVICE_WORKER_INTERVAL_MINUTES = 1L
    private const val IDLE_DEVICE_WORKER_BACKOFF_SECONDS = 30L
    /**
     * 500 × 1024 × 1024 bytes.
     */
    private const val AVAILABLE_DISK_SPACE_500_MB = 524_288_000L

    @JvmStatic
    fun scheduleIdleDeviceWorker(context: Context?, policy: ExistingWorkPolicy?) {
        // Calls from any other process return early after a debug log.
        if (!isMainProcess()) {
            SdkLogger.log("d", TAG, "WorkManager can only be triggered on main process", null)
            return
        }

        try {
            // Runs no sooner than 1 minute after enqueueing. With linear backoff, retries wait 30
            // s times the attempt count: 30, 60, then 90 s.
            val work = OneTimeWorkRequest.Builder(IdleDeviceWorker::class.java)
                .setInitialDelay(IDLE_DEVICE_WORKER_INTERVAL_MINUTES, TimeUnit.MINUTES)
                .addTag(IDLE_DEVICE_WORKER_TAG)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    IDLE_DEVICE_WORKER_BACKOFF_SECONDS,
                    TimeUnit.SECONDS
                )
                .build()

            // The unique name equals the tag, so the caller's policy decides whether pending work
            // is kept or replaced. A null context or policy throws here and is logged below.
            WorkManager.getInstance(context!!)
                .enqueueUniqueWork(IDLE_DEVICE_WORKER_TAG, policy!!, work)
        } catch (e: Exception) {
            SdkLogger.e(TAG, "Unable to startIdleDeviceWorker", e)
        }
    }

    @JvmStatic
    fun cleanUpWork(context: Context?) {
        if (!isMainProcess()) {
            SdkLogger.log("d", TAG, "WorkManager can only be triggered on main process", null)
            return
        }

        try {
            val availableSpace = DiskUsage.availableBytes()
            // A null reading is treated like low space, so pruning still happens.
            if (availableSpace == null || availableSpace < AVAILABLE_DISK_SPACE_500_MB) {
                WorkManager.getInstance(context!!).pruneWork()
            }
            SdkLogger.log("i", TAG, "WorkManager clean-up done", null)
        } catch (e: Exception) {
            SdkLogger.e(TAG, "Unable to clean up", e)
        }
    }
}
