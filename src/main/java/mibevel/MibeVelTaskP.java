/*
 * Task wrapping one a_2 object: run() hands the task to TaskExecutor.execute, onRun() calls a_2.P
 * on the stored object, and b forwards a Throwable to ErrorDispatcher.dispatch with this task.
 */
package mibevel;

import errorhandling.ErrorDispatcher;
import execution.TaskExecutor;
import io.bidmachine.rendering.internal.adform.video.a_2;
import io.bidmachine.rendering.internal.j_2;

public final class MibeVelTaskP implements j_2 {

    public final a_2 mibeVel;

    public MibeVelTaskP(a_2 mibeVel) {
        this.mibeVel = mibeVel;
    }

    @Override
    public void b(Throwable throwable) {
        ErrorDispatcher.dispatch(this, throwable);
    }

    @Override
    public final void onRun() {
        a_2.P(this.mibeVel);
    }

    @Override
    public void run() {
        TaskExecutor.execute(this);
    }
}
