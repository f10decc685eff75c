// Stand-in for androidx.activity.EdgeToEdge (activity 1.8+): that release needs androidx.core 1.9+, whose
// resources Debian's aapt (framework API 29) can't compile, so the build keeps activity 1.2 / core 1.6.
// Lays the window out behind transparent system bars, as the library does.
package androidx.activity;

import android.graphics.Color;
import android.view.Window;

import androidx.core.view.WindowCompat;

public final class EdgeToEdge {
    private EdgeToEdge() {
    }

    public static void enable(ComponentActivity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
