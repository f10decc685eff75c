package app.window;

import android.window.SplashScreenView;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class SplashScreenIconDuration {

    /**
     * Returns a j$.time Duration, converted from the platform java.time value through
     * TimeConversions.
     */
    public static Duration convertIconDuration(SplashScreenView splashScreenView) {
        return TimeConversions.convert(splashScreenView.getIconAnimationDuration());
    }
}
