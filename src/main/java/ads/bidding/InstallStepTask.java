/*
 * Task carrying one step object and its index: run passes the task to TaskRunner, onRun calls the
 * static a on the step's type with both stored values, and b routes any Throwable with this task
 * to TaskErrorHandler.
 */
package ads.bidding;

import io.bidmachine.InstallInfoProvider;
import io.bidmachine.internal.p_2;

import taskerrors.TaskErrorHandler;
import taskrunner.TaskRunner;

public final class InstallStepTask implements p_2 {

    public final InstallInfoProvider.a_2.a_3 step;
    public final int stepIndex;

    public InstallStepTask(InstallInfoProvider.a_2.a_3 s, int idx) {
        step = s;
        stepIndex = idx;
    }

    @Override
    public void b(Throwable th) {
        TaskErrorHandler.handle(this, th);
    }

    @Override
    public final void onRun() {
        InstallInfoProvider.a_2.a_3.a(step, stepIndex);
    }

    @Override
    public void run() {
        TaskRunner.run(this);
    }
}
