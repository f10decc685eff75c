package app.window;

import android.window.SplashScreenView;

import java.time.Instant;

public final class SplashScreenIconStart {

    /**
     * Returns the platform's java.time Instant as it is.
     */
    public static Instant convertIconStart(SplashScreenView splashScreenView) {
        return splashScreenView.getIconAnimationStart();
    }
}
