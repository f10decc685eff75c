/*
 * Runs ad IO work on a bounded background pool and runs code on the Android main thread. Callers
 * submit through tryExecuteIo, which turns pool saturation into a false result instead of an
 * exception. They return to the main thread with runOnMain or runOnMainDelayed.
 */
package com.lib.admanager.utils

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// Bounded IO executor used across the ad flow; idle core threads time out.
internal object AdSchedulers {
    private val mainHandler = Handler(Looper.getMainLooper())

    private val threadCounter = AtomicInteger()
    private val rejectedCount = AtomicInteger()

    // Threads with small stack.
    private val ioExecutor = ThreadPoolExecutor(
        2, // core
        16, // max
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(256),
        ThreadFactory { runnable ->
            Thread(null, runnable, "AdIO-" + threadCounter.incrementAndGet(), 256 * 1024)
        },
        RejectedExecutionHandler { r, _ ->
            val rejected = rejectedCount.incrementAndGet()
            Log.w("AdSchedulers", "Ad IO task rejected, pool overloaded rejected=$rejected")
            // tryExecuteIo catches this exception and returns false.
            throw RejectedExecutionException("Ad IO task rejected")
        }
    ).apply {
        // Even the 2 core threads exit after 30 idle seconds, so an idle pool can hold no threads.
        allowCoreThreadTimeOut(true)
    }

    /**
     * Try to enqueue work without blocking.
     * @return false if rejected due to saturation.
     */
    fun tryExecuteIo(runnable: Runnable): Boolean {
        return try {
            // Only 2 threads run until the 256-slot queue fills. Extra threads up to 16 start only
            // after that, so submission fails once 16 tasks run and 256 wait.
            ioExecutor.execute(runnable)
            true
        } catch (_: RejectedExecutionException) {
            false
        }
    }

    fun runOnMain(runnable: Runnable) {
        // On the main thread the runnable runs inline and synchronously; from other threads it is
        // queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    fun runOnMainDelayed(delayMs: Long, runnable: Runnable) {
        // Always posts, even from the main thread.
        mainHandler.postDelayed(runnable, delayMs)
    }
}
