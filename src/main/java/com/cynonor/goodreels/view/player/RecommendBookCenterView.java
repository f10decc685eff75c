/*
 * Wraps a full-size SimplePlayer that callers prepare directly through the public field. play
 * starts it only after preparation has finished, so an earlier call does nothing and play must be
 * called again, for example from the onPrepared callback. resetPlayer releases the player, and
 * another prepare is needed after it.
 */
package com.cynonor.goodreels.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A book card of the back-press recommendation centre dialog, playing the book's preview in its
 * SimplePlayer: play resumes a prepared preview, pausePlayback pauses it and resetPlayer releases
 * it.
 */
public class RecommendBookCenterView extends FrameLayout {

    public final SimplePlayer simplePlayer;

    public RecommendBookCenterView(Context context) {
        this(context, null);
    }

    public RecommendBookCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        simplePlayer = new SimplePlayer(context);
        addView(simplePlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void play() {
        if (simplePlayer.getInited()) {
            simplePlayer.play();
        }
    }

    public void pausePlayback() {
        simplePlayer.pause();
    }

    public void resetPlayer() {
        simplePlayer.stop();
    }
}
