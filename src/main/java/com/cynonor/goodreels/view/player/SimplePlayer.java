/*
 * Wraps one ExoPlayer that renders into a TextureView filling the view. prepare always starts from
 * a fresh player, loops the clip and leaves it paused, then reports readiness once through the
 * listener. play and pause act only while a player exists. stop, or detaching from the window,
 * releases the player and clears inited, so a later play does nothing until prepare runs again.
 */
package com.cynonor.goodreels.view.player;

import android.content.Context;
import android.graphics.Outline;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

/**
 * A small muted-by-choice video view for store previews: prepare loads a file or URL and tells the
 * listener once it is ready; startPlay / play start, pause pauses, stop releases the player (the
 * next play must prepare again). setStyle rounds the corners by the given radius in pixels.
 */
public class SimplePlayer extends FrameLayout {

    public interface SimplePlayerListener {
        void onPrepared();
    }

    private final TextureView textureView;
    /**
     * Null before the first prepare, after stop, and when prepare was given a null or empty path.
     */
    private ExoPlayer player;
    private boolean inited;
    /**
     * Kept apart from the player, so the setting survives stop and is applied to each new player.
     */
    private boolean mute;
    private int cornerRadius;

    public SimplePlayer(Context context) {
        this(context, null);
    }

    public SimplePlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads cornerRadius at every outline query, which is why setStyle only has to
                // invalidate the outline.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    /** True once prepare has finished and until stop. */
    public boolean getInited() {
        return inited;
    }

    public void setStyle(int radiusPx) {
        cornerRadius = radiusPx;
        setClipToOutline(radiusPx > 0);
        invalidateOutline();
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (player != null) {
            player.setVolume(mute ? 0f : 1f);
        }
    }

    public void prepare(String path, SimplePlayerListener listener) {
        // Releasing first means a second prepare never leaves the earlier player running. It also
        // clears inited, so the new clip has to become ready again before play or getInited report
        // it.
        stop();
        if (path == null || path.isEmpty()) {
            return;
        }
        player = new ExoPlayer.Builder(getContext()).build();
        player.setVideoTextureView(textureView);
        player.setVolume(mute ? 0f : 1f);
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        player.setPlayWhenReady(false);
        final ExoPlayer current = player;
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // STATE_READY can come back after buffering or on each loop, so the inited check
                // limits onPrepared to once per prepare. The current == player check ignores
                // events from a player that stop or a later prepare has replaced.
                if (state == Player.STATE_READY && !inited && current == player) {
                    inited = true;
                    if (listener != null) {
                        listener.onPrepared();
                    }
                }
            }
        });
        // A string containing "://" is parsed as a URI, such as an http or content one; anything
        // else is treated as a file path.
        Uri uri = path.contains("://") ? Uri.parse(path) : Uri.fromFile(new java.io.File(path));
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
    }

    public void startPlay() {
        play();
    }

    public void play() {
        if (player != null) {
            player.play();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void stop() {
        inited = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
