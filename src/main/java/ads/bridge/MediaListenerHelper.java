/*
 * Empty static hook; neither the zzqz clock nor the zzqj listener is touched.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzqj;
import com.google.android.gms.internal.ads.zzqz;

public final class MediaListenerHelper {
    public static void attachListener(zzqz mediaClock, zzqj listener) {
    }
}
