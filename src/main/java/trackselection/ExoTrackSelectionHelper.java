/*
 * Fixed responses for an ExoTrackSelection: enable and disable do nothing, shouldCancelLoad always
 * returns false, and getSelectionDuration always returns the same constant.
 */
package trackselection;

import io.bidmachine.media3.exoplayer.source.chunk.Chunk;
import io.bidmachine.media3.exoplayer.trackselection.ExoTrackSelection;

import java.util.List;

public final class ExoTrackSelectionHelper {

    public static void onEnable(final ExoTrackSelection trackSelection) {
        // No-op.
    }

    public static void onDisable(final ExoTrackSelection trackSelection) {
        // No-op.
    }

    public static boolean shouldCancelLoad(
        final ExoTrackSelection trackSelection,
        final long playbackPositionUs,
        final Chunk loadingChunk,
        final List queue) {
        // No load is ever cancelled, whatever position, chunk or queue is passed.
        return false;
    }

    public static long getSelectionDuration(final ExoTrackSelection trackSelection) {
        return -2147483647L;
    }
}
