/*
 * Static counterparts to the Player.Listener callbacks, each taking the listener first and then
 * the callback's own arguments. Every body is empty: the listener is never invoked, no argument is
 * read, and each call returns at once. Calling any of them, in any order or with null arguments,
 * changes no player or listener state. The deprecated ones mirror older callback shapes and raise
 * compiler deprecation warnings at call sites.
 */
package app.player;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class PlayerListenerEvents {
  /**
   * The repeat mode int is accepted in any range; nothing validates it.
   */
  public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
  }

  /**
   * Neither seek increment is checked, so negative or zero values pass silently.
   */
  public static void onSeekBackIncrementChanged(Player.Listener listener, long seekBackMs) {
  }

  public static void onSeekForwardIncrementChanged(Player.Listener listener, long seekForwardMs) {
  }

  /**
   * Takes only the listener, so there is no event data to forward.
   */
  @Deprecated
  public static void onSeekProcessedLegacy(Player.Listener listener) {
  }

  public static void onShuffleModeEnabledChanged(Player.Listener listener,
      boolean shuffleModeEnabled) {
  }

  public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean state) {
  }

  /**
   * Width and height are unchecked, so zero or negative sizes are accepted.
   */
  public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
  }

  /**
   * The timeline and the reason code are accepted and dropped.
   */
  public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
  }

  public static void onTrackSelectionParametersChanged(Player.Listener listener,
      TrackSelectionParameters parameters) {
  }

  public static void onTracksChanged(Player.Listener listener, Tracks tracks) {
  }

  public static void onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
  }

  /**
   * Any float volume, including NaN, is accepted and ignored.
   */
  public static void onVolumeChanged(Player.Listener listener, float volume) {
  }

  public static void onAudioAttributesChanged(Player.Listener listener,
      AudioAttributes audioAttributes) {
  }

  public static void onAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
  }

  public static void onAvailableCommandsChanged(Player.Listener listener,
      Player.Commands availableCommands) {
  }

  public static void onCues(Player.Listener listener, CueGroup cueGroup) {
  }

  /**
   * Takes a raw List, so cue element types are not checked at compile time.
   */
  @Deprecated
  public static void onCuesLegacy(Player.Listener listener, List cues) {
  }

  public static void onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
  }

  public static void onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
  }

  /**
   * The player and the event set are never queried, so no other callback is triggered from here.
   */
  public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
  }

  public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
  }

  public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
  }

  @Deprecated
  public static void onLoadingChangedLegacy(Player.Listener listener, boolean isLoading) {
  }

  public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener,
      long maxSeekToPreviousPositionMs) {
  }

  /**
   * The media item may be null, as its annotation allows; it is never dereferenced, so null does
   * no harm.
   */
  public static void onMediaItemTransition(Player.Listener listener,
      @Nullable MediaItem mediaItem, int reason) {
  }

  public static void onMediaMetadataChanged(Player.Listener listener,
      MediaMetadata mediaMetadata) {
  }

  public static void onMetadata(Player.Listener listener, Metadata metadata) {
  }

  public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady,
      int reason) {
  }

  public static void onPlaybackParametersChanged(Player.Listener listener,
      PlaybackParameters playbackParameters) {
  }

  public static void onPlaybackStateChanged(Player.Listener listener, int state) {
  }

  public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int reason) {
  }

  public static void onPlayerError(Player.Listener listener, PlaybackException error) {
  }

  /**
   * As in onMediaItemTransition, a null error is allowed and ignored; onPlayerError lacks the
   * annotation but reads nothing either.
   */
  public static void onPlayerErrorChanged(Player.Listener listener,
      @Nullable PlaybackException error) {
  }

  /**
   * Combines the play-when-ready flag and the state in one legacy call, also with an empty body.
   */
  @Deprecated
  public static void onPlayerStateChangedLegacy(Player.Listener listener,
      boolean playWhenReady, int state) {
  }

  public static void onPlaylistMetadataChanged(Player.Listener listener,
      MediaMetadata mediaMetadata) {
  }

  @Deprecated
  public static void onPositionDiscontinuityLegacy(Player.Listener listener, int reason) {
  }

  /**
   * Neither position info is read, so their order and the reason code do not matter.
   */
  public static void onPositionDiscontinuity(Player.Listener listener,
      Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
  }

  /**
   * Takes no event data beyond the listener.
   */
  public static void onRenderedFirstFrame(Player.Listener listener) {
  }
}
