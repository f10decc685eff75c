/*
 * Starts an AudioFocusRequest.Builder for the given focus-gain value, passed to the platform
 * constructor unchanged.
 */
package app.player;

import android.media.AudioFocusRequest;

public final class AudioFocusRequestBuilders {
  public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
    return new AudioFocusRequest.Builder(focusGain);
  }
}
