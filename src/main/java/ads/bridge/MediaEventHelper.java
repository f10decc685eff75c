/*
 * Empty static hook; the event, both times and the request count go nowhere.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzaca;
import com.google.android.gms.internal.ads.zzace;

public final class MediaEventHelper {
    public static void onLoadCompleted(zzaca listener, zzace event, long durationMs, long positionMs, int requestCount) {
    }
}
