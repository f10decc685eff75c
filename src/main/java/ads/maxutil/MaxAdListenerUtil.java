/*
 * Empty static hook; the listener and the ad id are never read.
 */
package ads.maxutil;

import com.lib.admanager.core.MaxAdUtilListener;

public final class MaxAdListenerUtil {
    public static void notifyAdEvent(MaxAdUtilListener listener, String adId) {
    }
}
