/*
 * A j_2 command bound to one a_2 instance and a ViewGroup, both fixed at construction. run passes
 * itself to TaskExecutor.execute, onRun calls a_2.M with that instance and container, and b
 * forwards itself and the throwable to ErrorDispatcher.dispatch.
 */
package app.rendering;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.adform.html.a_2;
import io.bidmachine.rendering.internal.j_2;

import errors.ErrorDispatcher;

import tasks.TaskExecutor;

public final class HtmlAdCommandE implements j_2 {
    public final a_2 html;
    public final ViewGroup container;

    public HtmlAdCommandE(a_2 html, ViewGroup container) {
        this.html = html;
        this.container = container;
    }

    @Override
    public void run() {
        TaskExecutor.execute(this);
    }

    @Override
    public final void onRun() {
        a_2.M(html, container);
    }

    @Override
    public void b(Throwable throwable) {
        ErrorDispatcher.dispatch(this, throwable);
    }
}
