/*
 * Returns a new, empty WindowInsets.Builder on every call.
 */
package app.window;

import android.view.WindowInsets;

public final class WindowInsetsBuilderFactory {

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }
}
