// Stand-in for click.ViewClickTracker (a click-tracking helper of an outside library that no registry
// serves): ControllerWidget reports each click to it; the stand-in records nothing.
package click;

import android.view.View;

public final class ViewClickTracker {

    private ViewClickTracker() {
    }

    public static void trackClick(Object listener, View view) {
    }
}
