/*
 * Periodically samples the shared IO thread pool through GnSchedulers.getIoPoolSnapshot and logs a
 * gnio_pool_monitor event when the pool looks strained or a report is due. start posts sampleTask
 * on the main looper for 30 seconds later, and the task then reposts itself every 2 minutes until
 * stop clears monitoring or the Sp26 switch turns off. Each sample updates deltas against the
 * previous snapshot, running peaks and consecutive-pressure counters. getLevel and classifyReason
 * then grade the pool, and shouldReport decides whether to send. All state lives in static fields
 * that stop and start do not reset.
 */
package com.cynonor.goodreels.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.sp.Sp26;

import java.util.HashMap;

public final class GnIoPoolMonitor {
    /**
     * Samples run every 2 minutes. Strained levels may report every 5 minutes and normal ones
     * every 30.
     */
    private static final long INTERVAL_MS = 120_000L;
    private static final long REPORT_INTERVAL_MS = 300_000L;
    private static final long NORMAL_REPORT_INTERVAL_MS = 1_800_000L;
    private static final long FIRST_SAMPLE_DELAY_MS = 30_000L;
    private static final int QUEUE_WARN_THRESHOLD = 20;
    private static final int QUEUE_CRITICAL_THRESHOLD = 50;
    private static final int QUEUE_CONSECUTIVE_THRESHOLD = 2;
    private static final int QUEUE_WARN_CONSECUTIVE_THRESHOLD = 3;
    private static final int ACTIVE_SATURATED_THRESHOLD = 2;
    /**
     * Percentage of devices, out of 100 hash buckets, whose normal-level samples are reported; see
     * isBaselineReportEnabled.
     */
    private static final int BASELINE_SAMPLE_RATE = 10;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean monitoring;
    /**
     * Level of the previous sample, which shouldReport uses to spot a move out of normal. It is
     * written only after the report decision.
     */
    public static String lastLevel = "normal";
    public static int peakQueue;
    public static int peakActive;
    public static int peakPoolSize;
    public static int peakThreadCount;
    public static int lastScaleAttempts;
    public static int lastForceOffer;
    public static long lastCompletedTask;
    public static long lastTaskCount;
    public static long lastReportTime;
    public static int queueConsecutive;
    public static int queueWarnConsecutive;
    public static int activeSaturatedConsecutive;
    public static boolean baselineSampled;
    public static int sampleIndex;

    /**
     * Throwables from a cycle are swallowed so the repost below still happens, and once monitoring
     * is false the chain ends.
     */
    public static final Runnable sampleTask = new Runnable() {
        @Override
        public void run() {
            try {
                runSampleCycle();
            } catch (Throwable e) {
                // 采样失败时忽略，继续下一轮
            }
            if (monitoring) {
                mainHandler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public static void start() {
        if (!Sp26.isGnIoPoolMonitorEnabled()) return;
        if (monitoring) return;
        monitoring = true;
        // Baseline eligibility is decided once per start from the device id hash.
        baselineSampled = isBaselineReportEnabled();
        mainHandler.postDelayed(sampleTask, FIRST_SAMPLE_DELAY_MS);
    }

    public static void stop() {
        if (!monitoring) return;
        monitoring = false;
        // Removing the callback drops a sample already queued. sample also calls stop when the
        // switch is off, and run then sees monitoring false and does not repost.
        mainHandler.removeCallbacks(sampleTask);
    }

    private static void runSampleCycle() {
        sample();
    }

    private static void sample() {
        // Turning the Sp26 switch off stops monitoring at the next sample, without waiting for an
        // explicit stop.
        if (!Sp26.isGnIoPoolMonitorEnabled()) {
            stop();
            return;
        }
        sampleIndex++;
        GnSchedulers.IoPoolSnapshot snap = GnSchedulers.getIoPoolSnapshot();
        int threadCount = Thread.activeCount();
        // Deltas are taken before the last-seen counters are overwritten. On the first sample
        // those counters are still 0, so the deltas equal the totals.
        int deltaScale = snap.scaleAttempts - lastScaleAttempts;
        int deltaForce = snap.forceOfferUsed - lastForceOffer;
        long deltaCompleted = snap.completed - lastCompletedTask;
        long deltaTasks = snap.taskCount - lastTaskCount;
        lastScaleAttempts = snap.scaleAttempts;
        lastForceOffer = snap.forceOfferUsed;
        lastCompletedTask = snap.completed;
        lastTaskCount = snap.taskCount;
        // Peaks only grow, because nothing here resets them.
        if (snap.queue > peakQueue) peakQueue = snap.queue;
        if (snap.active > peakActive) peakActive = snap.active;
        if (snap.poolSize > peakPoolSize) peakPoolSize = snap.poolSize;
        if (threadCount > peakThreadCount) peakThreadCount = threadCount;
        // The counters must be updated before getLevel and getReason, which read the new run
        // lengths.
        updatePressureCounters(snap);
        String level = getLevel(snap, deltaForce);
        String reason = getReason(snap, deltaForce);
        if (shouldReport(level, deltaForce)) {
            report(snap, level, reason, threadCount, deltaScale, deltaForce, deltaCompleted, deltaTasks);
        }
        lastLevel = level;
    }

    /**
     * Checks in this order: any forced offer since the last sample, a move from normal into warn
     * or critical, suppression of normal samples on devices outside the baseline bucket, the first
     * sample, and then elapsed time. Example: a baseline device that stays normal reports on
     * sample 1 and again once 30 minutes of uptime have passed since the last report, while a warn
     * level repeats every 5 minutes. lastReportTime changes only when a report is allowed.
     */
    private static boolean shouldReport(String level, int deltaForce) {
        long now = SystemClock.uptimeMillis();
        if (deltaForce > 0) {
            lastReportTime = now;
            return true;
        }
        if (!"normal".equals(level) && "normal".equals(lastLevel)) {
            lastReportTime = now;
            return true;
        }
        if ("normal".equals(level) && !baselineSampled) return false;
        if (sampleIndex == 1) {
            lastReportTime = now;
            return true;
        }
        long interval = "normal".equals(level) ? NORMAL_REPORT_INTERVAL_MS : REPORT_INTERVAL_MS;
        if (now - lastReportTime >= interval) {
            lastReportTime = now;
            return true;
        }
        return false;
    }

    /**
     * Each counter counts consecutive samples that meet its condition and drops to 0 on the first
     * sample that does not. The conditions are any queued task, a queue of 20 or more, and active
     * threads near the pool maximum.
     */
    private static void updatePressureCounters(GnSchedulers.IoPoolSnapshot snap) {
        if (snap.queue > 0) {
            queueConsecutive++;
        } else {
            queueConsecutive = 0;
        }
        if (snap.queue >= QUEUE_WARN_THRESHOLD) {
            queueWarnConsecutive++;
        } else {
            queueWarnConsecutive = 0;
        }
        // Example: with snap.max at 32 the mark is 30; with snap.max of 3 or less it is 1. The same
        // constant serves as the margin here and as the run length in the level check.
        if (snap.active >= Math.max(1, snap.max - ACTIVE_SATURATED_THRESHOLD)) {
            activeSaturatedConsecutive++;
        } else {
            activeSaturatedConsecutive = 0;
        }
    }

    /**
     * Critical wins over everything else. Normal needs every pressure sign clear, including a
     * queue that has been non-empty for fewer than 2 samples in a row and fewer than 24 active
     * threads, and anything else is warn. Example: a queue of 5 is normal on one sample and warn
     * on the next consecutive sample.
     */
    private static String getLevel(GnSchedulers.IoPoolSnapshot snap, int deltaForce) {
        // Example: snap.queue at 25 with snap.active below 30 gives warn for two samples and critical from
        // the third on, once queueWarnConsecutive reaches 3.
        if (deltaForce > 0 || snap.queue >= QUEUE_CRITICAL_THRESHOLD
                || queueWarnConsecutive >= QUEUE_WARN_CONSECUTIVE_THRESHOLD
                || (snap.queue > 0 && snap.active >= 30)) {
            return "critical";
        }
        if (snap.queue < QUEUE_WARN_THRESHOLD
                && queueConsecutive < QUEUE_CONSECUTIVE_THRESHOLD
                && snap.active < 24
                && activeSaturatedConsecutive < ACTIVE_SATURATED_THRESHOLD) {
            return "normal";
        }
        return "warn";
    }

    private static String getReason(GnSchedulers.IoPoolSnapshot snap, int deltaForce) {
        return classifyReason(
                snap.queue,
                snap.active,
                deltaForce,
                queueConsecutive,
                activeSaturatedConsecutive
        );
    }

    /**
     * Names the main cause in priority order: force_offer; then queue, for a queue of 20 or more
     * or one non-empty for 2 samples running; then capacity, after 2 or more saturated samples;
     * then active, at 24 or more busy threads; otherwise baseline. It takes plain values, so it
     * can be called without a snapshot.
     */
    public static String classifyReason(
            int queueSize,
            int activeCount,
            int forceOfferDelta,
            int queueConsecutive,
            int activeSaturatedConsecutive
    ) {
        if (forceOfferDelta > 0) {
            return "force_offer";
        }
        if (queueSize >= QUEUE_CRITICAL_THRESHOLD
                || queueSize >= QUEUE_WARN_THRESHOLD
                || (queueSize > 0 && queueConsecutive >= QUEUE_CONSECUTIVE_THRESHOLD)) {
            return "queue";
        }
        if (activeSaturatedConsecutive >= ACTIVE_SATURATED_THRESHOLD) {
            return "capacity";
        }
        if (activeCount >= 30 || activeCount >= 24) {
            return "active";
        }
        return "baseline";
    }

    /**
     * Builds a flat map of the snapshot, deltas, peaks, counters and device flags and logs it as
     * one event. Uptime is sent in whole seconds, and is_debug and queue_mode are fixed values.
     */
    private static void report(GnSchedulers.IoPoolSnapshot snap, String level, String reason,
                               int threadCount, int deltaScale, int deltaForce,
                               long deltaCompleted, long deltaTasks) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("level", level);
        params.put("reason", reason);
        params.put("sample_index", sampleIndex);
        params.put("core", snap.core);
        params.put("max", snap.max);
        params.put("pool_size", snap.poolSize);
        params.put("active", snap.active);
        params.put("largest", snap.largest);
        params.put("queue", snap.queue);
        params.put("peak_queue", peakQueue);
        params.put("peak_active", peakActive);
        params.put("peak_pool_size", peakPoolSize);
        params.put("queue_consecutive", queueConsecutive);
        params.put("queue_warn_consecutive", queueWarnConsecutive);
        params.put("active_saturated_consecutive", activeSaturatedConsecutive);
        params.put("scale_attempts", snap.scaleAttempts);
        params.put("scale_attempt_delta", deltaScale);
        params.put("force_offer_used", snap.forceOfferUsed);
        params.put("force_offer_delta", deltaForce);
        params.put("completed_task", snap.completed);
        params.put("completed_task_delta", deltaCompleted);
        params.put("task_count", snap.taskCount);
        params.put("task_count_delta", deltaTasks);
        params.put("thread_count", threadCount);
        params.put("peak_thread_count", peakThreadCount);
        params.put("queue_mode", "scaling_unbounded");
        params.put("baseline_sample_rate", BASELINE_SAMPLE_RATE);
        params.put("baseline_sampled", baselineSampled ? 1 : 0);
        params.put("is_debug", 0);
        params.put("is_64bit", android.os.Process.is64Bit() ? 1 : 0);
        params.put("uptime_s", SystemClock.uptimeMillis() / 1000);
        GnLog.getInstance().logEvent("gnio_pool_monitor", params);
    }

    /**
     * Picks an id from getAndroidID, then getGAID, then Build.MODEL, and buckets its hash into
     * 0..99. Masking with Integer.MAX_VALUE clears the sign bit so the remainder is never
     * negative. Example: a hash of -5 becomes 2147483643, which falls in bucket 43, not below 10,
     * so baseline reports are off.
     */
    private static boolean isBaselineReportEnabled() {
        String deviceId = AppUtils.getAndroidID();
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = AppUtils.getGAID();
        }
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Build.MODEL;
        }
        int hash = deviceId.hashCode();
        int value = (hash & Integer.MAX_VALUE) % 100;
        return value < BASELINE_SAMPLE_RATE;
    }
}
