/*
 * Creates a WindowInsets.Builder initialized from an existing WindowInsets instance.
 */
package fenratra;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {

    public static WindowInsets.Builder createBuilder(final WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }
}
