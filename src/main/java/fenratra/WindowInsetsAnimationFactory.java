/*
 * Builds a WindowInsetsAnimation from a bitmask of WindowInsets.Type values, an interpolator and a
 * duration in milliseconds.
 */
package fenratra;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class WindowInsetsAnimationFactory {

    public static WindowInsetsAnimation create(
        final int types,
        final Interpolator interpolator,
        final long durationMillis) {
        return new WindowInsetsAnimation(types, interpolator, durationMillis);
    }
}
