/*
 * Accepts a renderer and two volumes but does nothing, so the declared ExoPlaybackException is
 * never thrown.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Renderer;

public final class RendererVolume {
  public static void setRendererVolume(Renderer renderer, float volume, float targetVolume)
      throws ExoPlaybackException {
  }
}
