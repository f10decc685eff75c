/*
 * Helpers shaped like track-selection calls: the chunk-cancel check returns false, and enable,
 * update and disable have empty bodies, so the selection is never changed.
 */
package app.track;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionHelpers {
  /**
   * The position, the chunk and the queue are all ignored.
   */
  public static boolean shouldCancelChunkLoad(ExoTrackSelection trackSelection,
      long currentPlaybackPositionUs, Chunk loadingChunk, List queue) {
    return false;
  }

  public static void enableSelection(ExoTrackSelection trackSelection) {
  }

  public static void updateSelectionEnabled(ExoTrackSelection trackSelection,
      boolean enable) {
  }

  public static void disableSelection(ExoTrackSelection trackSelection) {
  }
}
