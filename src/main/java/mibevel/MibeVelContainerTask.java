/*
 * Task that, when run, hands itself to TaskExecutor.execute; its onRun step calls a_2.R with the
 * stored a_2 object and container, and any Throwable given to b goes to ErrorDispatcher.dispatch
 * together with this task.
 */
package mibevel;

import android.view.ViewGroup;

import errorhandling.ErrorDispatcher;
import execution.TaskExecutor;
import io.bidmachine.rendering.internal.adform.video.a_2;
import io.bidmachine.rendering.internal.j_2;

public final class MibeVelContainerTask implements j_2 {

    public final a_2 mibeVel;
    public final ViewGroup container;

    public MibeVelContainerTask(a_2 mibeVel, ViewGroup viewGroup) {
        this.mibeVel = mibeVel;
        this.container = viewGroup;
    }

    @Override
    public void b(Throwable throwable) {
        ErrorDispatcher.dispatch(this, throwable);
    }

    @Override
    public final void onRun() {
        a_2.R(this.mibeVel, this.container);
    }

    @Override
    public void run() {
        TaskExecutor.execute(this);
    }
}
