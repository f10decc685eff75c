/*
 * Adapts a media3 ExoPlayer to the VideoPlayer base class. Playback, volume, seek and position
 * calls pass straight through to the player, and a PlayerView bound to it is returned as the view
 * to display. Events travel back through the inner PlayerListener, which turns playing-state,
 * readiness, end, position, error and volume callbacks into the base class's on* hooks. The
 * constructor builds the player and view together, and destroy tears both down.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.PlaybackException;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.ui.PlayerView;
import io.bidmachine.rendering.internal.adform.video.player.VideoPlayer;

public class ExoVideoPlayer extends VideoPlayer {

    public final ExoPlayer player;
    public final PlayerView playerView;

    public ExoVideoPlayer(Context context) {
        player = new ExoPlayer.Builder(context).e();
        player.e(new PlayerListener());
        playerView = new PlayerView(context);
        playerView.setPlayer(player);
        // Hides the view's built-in playback controls, so playback is driven only through this
        // class's methods.
        playerView.setUseController(false);
    }

    @Override
    public long getDuration() {
        // Comes straight from the player, so before media is prepared it may be an
        // unknown-duration value rather than a real length.
        return player.getDuration();
    }

    @Override
    public void setSource(Uri source) {
        MediaItem mediaItem = new MediaItem.Builder().j(source).a();
        player.d(mediaItem);
    }

    @Override
    public float getVolume() {
        return player.getVolume();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public boolean isLive() {
        // No live-stream detection is done here, so every source is treated as non-live.
        return false;
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void play() {
        player.play();
    }

    @Override
    public void prepare() {
        player.prepare();
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void destroy() {
        super.destroy();
        player.release();
        // Detaching after release leaves the view holding no reference to the released player.
        playerView.setPlayer(null);
    }

    @Override
    public View getView() {
        return playerView;
    }

    @Override
    public long getPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public void setVolume(float volume) {
        player.setVolume(volume);
    }

    @Override
    public void seekTo(long position) {
        player.seekTo(position);
    }

    public class PlayerListener implements Player.Listener {

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // Each start of playback, including the first, is reported as a resume, and each stop
            // as a pause.
            if (isPlaying) {
                onResumed();
            } else {
                onPaused();
            }
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            // Other states, such as idle or buffering, fire no hook.
            if (playbackState == Player.STATE_READY) {
                onReady();
            } else if (playbackState == Player.STATE_ENDED) {
                onEnded();
            }
        }

        @Override
        public void C(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only the new position info is forwarded; the old position and the reason are
            // ignored.
            onPositionChanged(newPosition.g);
        }

        @Override
        public void D(PlaybackException error) {
            onError(error);
        }

        @Override
        public void onVolumeChanged(float volume) {
            // Uses a differently named hook because an unqualified onVolumeChanged call here would
            // resolve to this method and recurse forever.
            onVolumeChanged2(volume);
        }
    }
}
