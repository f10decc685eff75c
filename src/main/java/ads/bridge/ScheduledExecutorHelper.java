/*
 * Static forwarders onto a zzhdj scheduler: the four scheduling methods go, in order, to zzd_3,
 * zze_4, zzf_3 and zzg_3, and each passes its arguments unchanged and hands back the returned
 * ScheduledFuture.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzhdj;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorHelper {
    public static ScheduledFuture scheduleRunnable(zzhdj scheduler, Runnable task, long delay, TimeUnit unit) {
        return scheduler.zzd_3(task, delay, unit);
    }

    public static ScheduledFuture scheduleCallable(zzhdj scheduler, Callable task, long delay, TimeUnit unit) {
        return scheduler.zze_4(task, delay, unit);
    }

    /**
     * No check is made here on zero or negative delays or periods; they reach the scheduler as
     * given.
     */
    public static ScheduledFuture scheduleAtFixedRate(zzhdj scheduler, Runnable command, long initialDelay, long period, TimeUnit unit) {
        return scheduler.zzf_3(command, initialDelay, period, unit);
    }

    public static ScheduledFuture scheduleWithFixedDelay(zzhdj scheduler, Runnable command, long initialDelay, long delay, TimeUnit unit) {
        return scheduler.zzg_3(command, initialDelay, delay, unit);
    }
}
