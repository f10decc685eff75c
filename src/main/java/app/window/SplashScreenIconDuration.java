package app.window;

import android.window.SplashScreenView;

import java.time.Duration;

public final class SplashScreenIconDuration {

    /**
     * Returns the platform's java.time Duration as it is.
     */
    public static Duration convertIconDuration(SplashScreenView splashScreenView) {
        return splashScreenView.getIconAnimationDuration();
    }
}
