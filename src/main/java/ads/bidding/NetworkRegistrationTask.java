/*
 * Defers a NetworkRegistry.a call until the task runs. The constructor stores the context,
 * registry key and callback, run passes the task to TaskRunner, and onRun makes the call with
 * those three values. b sends any Throwable raised, along with this task, to TaskErrorHandler.
 */
package ads.bidding;

import android.content.Context;

import io.bidmachine.NetworkRegistry;
import io.bidmachine.NetworkRegistryCallback;
import io.bidmachine.internal.p_2;

import taskerrors.TaskErrorHandler;
import taskrunner.TaskRunner;

public final class NetworkRegistrationTask implements p_2 {

    public final Context context;
    public final String registryKey;
    public final NetworkRegistryCallback callback;

    public NetworkRegistrationTask(Context ctx, String key, NetworkRegistryCallback cb) {
        context = ctx;
        registryKey = key;
        callback = cb;
    }

    @Override
    public void b(Throwable th) {
        TaskErrorHandler.handle(this, th);
    }

    @Override
    public final void onRun() {
        NetworkRegistry.a(context, registryKey, callback);
    }

    @Override
    public void run() {
        TaskRunner.run(this);
    }
}
