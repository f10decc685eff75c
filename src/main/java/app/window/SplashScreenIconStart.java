package app.window;

import android.window.SplashScreenView;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SplashScreenIconStart {

    /**
     * Returns a j$.time Instant, converted from the platform java.time value through
     * TimeConversions.
     */
    public static Instant convertIconStart(SplashScreenView splashScreenView) {
        return TimeConversions.convert(splashScreenView.getIconAnimationStart());
    }
}
