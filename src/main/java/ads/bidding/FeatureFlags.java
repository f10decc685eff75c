/*
 * Holds one process-wide boolean switch that stays off until setEnabled(true) is called, and is
 * read through isEnabled.
 */
package ads.bidding;

public abstract class FeatureFlags {

    public static boolean enabled = false;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
