/*
 * Wraps the install-info call in a runnable task: run hands the task to TaskRunner, onRun calls
 * InstallInfoProvider.a with the stored provider and context, and b passes any Throwable together
 * with this task to TaskErrorHandler.
 */
package ads.bidding;

import android.content.Context;

import io.bidmachine.InstallInfoProvider;
import io.bidmachine.internal.p_2;

import taskerrors.TaskErrorHandler;
import taskrunner.TaskRunner;

public final class InstallInfoTask implements p_2 {

    public final InstallInfoProvider installInfoProvider;
    public final Context context;

    public InstallInfoTask(InstallInfoProvider provider, Context ctx) {
        installInfoProvider = provider;
        context = ctx;
    }

    @Override
    public void b(Throwable th) {
        TaskErrorHandler.handle(this, th);
    }

    @Override
    public final void onRun() {
        InstallInfoProvider.a(installInfoProvider, context);
    }

    @Override
    public void run() {
        TaskRunner.run(this);
    }
}
