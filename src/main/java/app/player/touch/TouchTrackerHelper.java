/*
 * Offers a static touch hook that ignores the listener and the event and always returns false, so
 * it never consumes the touch.
 */
package app.player.touch;

import android.view.MotionEvent;

import com.google.android.exoplayer2.video.spherical.TouchTracker;

public final class TouchTrackerHelper {

    public static boolean onTouchEvent(TouchTracker.Listener listener, MotionEvent event) {
        return false;
    }

}
