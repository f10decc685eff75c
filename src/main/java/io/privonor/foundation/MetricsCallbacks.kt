package io.privonor.foundation

import android.util.Log
import io.privonor.johttp.Request
import io.privonor.johttp.Response
import io.privonor.monitoring.dto.BatchSDKMetricRequest

private const val TAG = "SDKMonitor"

/** A failure of a metrics request. */
class JoThrowable(val throwable: Throwable) {
    val message: String? get() = throwable.message
}

object EmptySuccessCallback : () -> Unit {
    override fun invoke() {}
}

object EmptyFailureCallback : (JoThrowable?) -> Unit {
    override fun invoke(error: JoThrowable?) {}
}

/** Success of a flush started because the batch limit was reached by a new metric. */
object BatchSubmittedCallback : () -> Unit {
    override fun invoke() {
        Log.d(TAG, "Metrics batch submitted")
    }
}

/** Success of a flush started by a record handed to [MetricRecordHandler]. */
object FlushCallback : () -> Unit {
    override fun invoke() {
        Log.d(TAG, "Metrics flushed")
    }
}

class FailureHandler(val onFailure: (JoThrowable?) -> Unit) : (JoThrowable?) -> Unit {
    override fun invoke(error: JoThrowable?) {
        Log.w(TAG, "Unable to submit metrics: ${error?.message}")
        onFailure(error)
    }
}

/** Owner of the metrics requests. */
object MetricsRequestOwner

class MetricsPostConfigurator(val owner: MetricsRequestOwner, val request: BatchSDKMetricRequest) :
    (Request.PostBuilder) -> Unit {
    override fun invoke(builder: Request.PostBuilder) {
        builder.body { it.json(request, BatchSDKMetricRequest::class.java) }
    }
}

class MetricsSubmitSuccessHandler(val clearMetrics: () -> Unit) : (Response) -> Unit {
    override fun invoke(response: Response) {
        clearMetrics()
    }
}

class MetricsSubmitFailureHandler(val failureHandler: (JoThrowable?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        failureHandler(JoThrowable(error))
    }
}
