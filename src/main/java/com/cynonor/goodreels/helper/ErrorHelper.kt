/*
 * Polls the network while a StatusView shows its net-error page, and once a connection is found it
 * fires that page's own net-error click listener a single time. startRetryJob launches the polling
 * coroutine on a main-thread scope and records it per view. Any earlier job for the same view is
 * cancelled, so at most one poll runs per page. The loop ends by itself when the view detaches or
 * stops showing the net error. showErrorButton is a separate fade-in for a video's retry button.
 */
package com.cynonor.goodreels.helper

import android.view.View
import com.cynonor.goodreels.utils.NetworkUtils
import com.cynonor.goodreels.view.StatusView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.WeakHashMap

/**
 * What follows a network error page: the page retries by itself once the network is back.
 */
object ErrorHelper {

    /** How often the network is checked while an error page shows. */
    private const val CHECK_INTERVAL_MS = 3000L

    /**
     * SupervisorJob keeps one failed retry coroutine from cancelling the shared scope and the
     * other pages' jobs. Dispatchers.Main lets the loop read view state and run the click listener
     * on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The running retry of each error page: a new start replaces the page's previous one. */
    private val jobs = WeakHashMap<StatusView, Job>()

    /**
     * Starts the automatic retry of [statusView]'s error page: while the error still shows and the
     * view is attached, the network is checked every few seconds; when it is back, the page's own
     * retry (its net-error click listener) runs once. Cancel the job to stop it earlier.
     */
    fun startRetryJob(statusView: StatusView?): Job {
        // The new job is launched before the map is touched, so the old job that put returns is
        // cancelled only once its replacement exists. A null view gets a job that ends at once and
        // is not recorded.
        val job = launchRetry(statusView)
        // The map does not keep a detached view alive. A finished job stays in it until the same
        // view starts a new one.
        if (statusView != null) jobs.put(statusView, job)?.cancel()
        return job
    }

    private fun launchRetry(statusView: StatusView?): Job = scope.launch {
        while (isActive && statusView != null) {
            // The wait comes first, so the first check happens 3000 ms after the start. delay is
            // also where a cancel takes effect.
            delay(CHECK_INTERVAL_MS)
            if (!statusView.isAttachedToWindow || !StatusView.isNetErrorShowing(statusView)) break
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                // The break after the click gives one retry per job. If that retry ends on the
                // error page again, another startRetryJob call is needed.
                StatusView.getNetErrorClickListener(statusView)?.onClick2(statusView)
                break
            }
        }
    }

    /** Shows the retry button of a failed video, fading it in. */
    fun showErrorButton(button: View?) {
        button ?: return
        // Alpha is set to 0 before the view becomes visible, so it does not flash fully opaque
        // before the 200 ms fade to 1.
        button.alpha = 0f
        button.visibility = View.VISIBLE
        button.isEnabled = true
        button.animate().alpha(1f).setDuration(200L).start()
    }
}
