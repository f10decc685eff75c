/*
 * onRendererInvalidated ignores both the listener and the renderer and returns without any effect.
 */
package trackselection;

import io.bidmachine.media3.exoplayer.Renderer;
import io.bidmachine.media3.exoplayer.trackselection.TrackSelector;

public final class TrackSelectorListeners {

    public static void onRendererInvalidated(
        final TrackSelector.InvalidationListener listener,
        final Renderer renderer) {
        // No-op.
    }
}
