/*
 * Creates WindowInsetsAnimation.Bounds from the lower and upper Insets an inset animation moves
 * between.
 */
package fenratra;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsAnimationBounds {

    public static WindowInsetsAnimation.Bounds createBounds(final Insets lowerBound, final Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
