/*
 * Forwards to f on a UnifiedAdCallback with either null or the given component.
 */
package ads.callback;

import io.bidmachine.unified.UnifiedAdCallback;
import io.bidmachine.util.SystemComponent;

public final class AdCallbackUtil {

    public static void notifyAdClickedWithoutComponent(UnifiedAdCallback callback) {
        callback.f(null);
    }

    public static void notifyAdClicked(UnifiedAdCallback callback, SystemComponent component, int mask, Object handler) {
        // A non-null handler throws before the callback is touched.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAdClicked");
        } else {
            // Bit 0 of mask swaps in null: mask 1 or 3 passes null, while mask 0 or 2 passes the
            // component.
            if ((mask & 1) != 0) {
                component = null;
            }

            callback.f(component);
        }
    }

}
