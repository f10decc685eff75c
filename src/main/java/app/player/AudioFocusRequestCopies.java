/*
 * Starts an AudioFocusRequest.Builder that copies the settings of an existing request, so callers
 * can change some and build a new request.
 */
package app.player;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestCopies {
  public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(
      AudioFocusRequest audioFocusRequest) {
    return new AudioFocusRequest.Builder(audioFocusRequest);
  }
}
