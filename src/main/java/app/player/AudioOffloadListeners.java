/*
 * Static counterparts to the three offload-listener callbacks; each takes the listener and a flag,
 * but each body is empty, so the listener is never called and nothing changes.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlayer;

public final class AudioOffloadListeners {
  public static void onSleepingForOffloadChanged(ExoPlayer.AudioOffloadListener listener,
      boolean sleepingForOffload) {
  }

  public static void onOffloadedPlaybackChanged(ExoPlayer.AudioOffloadListener listener,
      boolean isOffloadedPlayback) {
  }

  public static void onSleepingForOffloadChangedExperimental(
      ExoPlayer.AudioOffloadListener listener, boolean sleepingForOffload) {
  }
}
