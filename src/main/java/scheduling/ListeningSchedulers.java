/*
 * Thin static wrappers over a Guava ListeningScheduledExecutorService that return its futures
 * typed as plain ScheduledFuture.
 */
package scheduling;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListeningSchedulers {

    public static ScheduledFuture<?> scheduleRunnable(
        final ListeningScheduledExecutorService scheduler,
        final Runnable command,
        final long delay,
        final TimeUnit unit) {
        return scheduler.schedule(command, delay, unit);
    }

    public static <V> ScheduledFuture<V> scheduleCallable(
        final ListeningScheduledExecutorService scheduler,
        final Callable<V> callable,
        final long delay,
        final TimeUnit unit) {
        return scheduler.schedule(callable, delay, unit);
    }

    public static ScheduledFuture<?> scheduleAtFixedRate(
        final ListeningScheduledExecutorService scheduler,
        final Runnable command,
        final long initialDelay,
        final long period,
        final TimeUnit unit) {
        // Fixed rate counts from each run's start: initialDelay 1 and period 5 seconds give starts
        // at 1, 6 and 11. A run that overruns delays the next one and never overlaps it, and a run
        // that throws stops all later runs.
        return scheduler.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    public static ScheduledFuture<?> scheduleWithFixedDelay(
        final ListeningScheduledExecutorService scheduler,
        final Runnable command,
        final long initialDelay,
        final long delay,
        final TimeUnit unit) {
        // Fixed delay counts from the end of one run to the start of the next, so slow runs push
        // the whole schedule back.
        return scheduler.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }
}
