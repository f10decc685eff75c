/*
 * Task pairing an a_2 object with an Integer: run() hands it to TaskExecutor.execute, onRun()
 * calls a_2.L with both, and b forwards a Throwable to ErrorDispatcher.dispatch with this task.
 * Both fields are final, so each task carries the value it was built with.
 */
package mibevel;

import errorhandling.ErrorDispatcher;
import execution.TaskExecutor;
import io.bidmachine.rendering.internal.adform.video.a_2;
import io.bidmachine.rendering.internal.j_2;

public final class MibeVelValueTaskL implements j_2 {

    public final a_2 mibeVel;
    public final Integer value;

    public MibeVelValueTaskL(a_2 mibeVel, Integer value) {
        this.mibeVel = mibeVel;
        this.value = value;
    }

    @Override
    public void b(Throwable throwable) {
        ErrorDispatcher.dispatch(this, throwable);
    }

    @Override
    public final void onRun() {
        a_2.L(this.mibeVel, this.value);
    }

    @Override
    public void run() {
        TaskExecutor.execute(this);
    }
}
