/*
 * A j_2 command bound to one a_2 instance: run passes itself to TaskExecutor.execute, onRun calls
 * a_2.N on that instance, and b forwards itself and the throwable to ErrorDispatcher.dispatch.
 */
package app.rendering;

import io.bidmachine.rendering.internal.adform.html.a_2;
import io.bidmachine.rendering.internal.j_2;

import errors.ErrorDispatcher;

import tasks.TaskExecutor;

public final class HtmlAdCommandB implements j_2 {
    public final a_2 html;

    public HtmlAdCommandB(a_2 html) {
        this.html = html;
    }

    @Override
    public void run() {
        TaskExecutor.execute(this);
    }

    @Override
    public final void onRun() {
        a_2.N(html);
    }

    @Override
    public void b(Throwable throwable) {
        ErrorDispatcher.dispatch(this, throwable);
    }
}
