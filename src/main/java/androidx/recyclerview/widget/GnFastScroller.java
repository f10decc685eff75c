/*
 * Adds no behaviour. Its constructor forwards every argument to FastScroller unchanged, so
 * drawing, hit testing and drag handling all belong to the superclass.
 */
package androidx.recyclerview.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * The app's fast scroller, attached from code by NRRecyclerView. It lives in RecyclerView's package
 * to reach the library's package-private FastScroller, which draws the thumbs and tracks and
 * handles the drag; constructing one attaches it to the list.
 */
public class GnFastScroller extends FastScroller {

    public GnFastScroller(RecyclerView recyclerView, StateListDrawable verticalThumbDrawable,
                          Drawable verticalTrackDrawable, StateListDrawable horizontalThumbDrawable,
                          Drawable horizontalTrackDrawable, int defaultWidth, int scrollbarMinimumRange,
                          int margin) {
        // Arguments keep FastScroller's order. Swapping the two thumb drawables, the two tracks or
        // the three ints would still compile but configure the wrong scroller.
        super(recyclerView, verticalThumbDrawable, verticalTrackDrawable, horizontalThumbDrawable,
                horizontalTrackDrawable, defaultWidth, scrollbarMinimumRange, margin);
    }
}
