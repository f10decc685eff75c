// Stand-in for Meta Audience Network (audience-network-sdk, not served): global settings.
package com.facebook.ads;

public class AdSettings {
    private static boolean testMode;

    /**
     * Stored but never read, so no test ads follow.
     */
    public static void setTestMode(boolean enabled) {
        testMode = enabled;
    }
}
