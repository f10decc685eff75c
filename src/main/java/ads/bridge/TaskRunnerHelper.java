/*
 * runOnMain runs the task synchronously on the calling thread and ignores the runner; canHandle
 * returns false for every input.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzvo;
import com.google.android.gms.internal.ads.zzvp;

public final class TaskRunnerHelper {
    public static void runOnMain(zzvp runner, Runnable task) {
        task.run();
    }

    public static boolean canHandle(zzvp runner, zzvo name) {
        return false;
    }
}
