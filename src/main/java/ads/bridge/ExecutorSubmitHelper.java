/*
 * Static forwarders onto a zzhdi executor: runnable, runnable-with-result and callable submissions
 * go to zza, zzb and zzc, and whatever Future those return is handed back unchanged.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzhdi;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public final class ExecutorSubmitHelper {
    public static Future submitRunnable(zzhdi executor, Runnable task) {
        return executor.zza(task);
    }

    public static Future submitRunnableWithResult(zzhdi executor, Runnable task, Object result) {
        return executor.zzb(task, result);
    }

    public static Future submitCallable(zzhdi executor, Callable task) {
        return executor.zzc(task);
    }
}
