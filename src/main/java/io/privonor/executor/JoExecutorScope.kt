package io.privonor.executor

import android.os.Handler
import android.os.Looper
import io.privonor.utils.Time
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Where the SDK's work runs: io for blocking work, cpu for delayed work, ui on the main thread.
 */
class JoExecutorScope {
    private val ioExecutor = Executors.newCachedThreadPool { r -> Thread(r, "privonor-io").apply { isDaemon = true } }
    private val cpuExecutor = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "privonor-cpu").apply { isDaemon = true } }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun io(task: () -> Unit) {
        ioExecutor.execute(task)
    }

    fun cpu(delay: Time, task: () -> Unit) {
        cpuExecutor.schedule(task, delay.millis, TimeUnit.MILLISECONDS)
    }

    fun ui(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else mainHandler.post(task)
    }
}
