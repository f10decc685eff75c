/*
 * doWork runs on WorkManager's background thread and attaches the application context first,
 * because the HTTP client is reached through ServiceLocator. An exception from building the body,
 * sending it or cleaning up becomes Result.retry. Cleanup therefore follows only a send that
 * returned normally, and success is reported only after both.
 */
package io.privonor.sdk.internal

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import io.privonor.core.net.IdleDeviceWorkScheduler
import io.privonor.core.net.PlaytimeServer
import io.privonor.core.net.SdkLogger
import io.privonor.core.net.ServiceLocator
import io.privonor.johttp.Request

/**
 * Reports the user's device as idle to the server; a failed report is retried with the
 * scheduler's backoff. Finished work records are pruned afterwards when space is short.
 */
class IdleDeviceWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        ServiceLocator.attach(applicationContext)
        return try {
            // The JSONObject class passed to json fixes the type that Gson serializes this body
            // as.
            val body = PlaytimeServer.userBody(null)
            ServiceLocator.joHttp.execute(
                Request.post(Request.stringToUrl("/v1/playtime/idle-device")) { post ->
                    post.body { it.json(body, org.json.JSONObject::class.java) }
                }
            )
            IdleDeviceWorkScheduler.cleanUpWork(applicationContext)
            Result.success()
        } catch (e: Exception) {
            SdkLogger.log("w", "IdleDeviceWorker", "Idle device report failed", e)
            Result.retry()
        }
    }
}
