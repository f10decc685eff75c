/*
 * Holds the Google login type code, 2, and hands it out through getGoogleLaunchType, so callers
 * share one value.
 */
package com.cynonor.goodreels.utils;

/**
 * Login type codes sent to the server with a third-party login (LoginViewModel passes the type as the
 * login type; 1 is Facebook, see LoginViewModel.TYPE_FACEBOOK).
 */
public class LoginProviderUtils {

    public static final int TYPE_GOOGLE = 2;

    /** The type that starts the Google sign-in flow; also the value SpData.setLastLogin stores for it. */
    public static int getGoogleLaunchType() {
        return TYPE_GOOGLE;
    }
}
