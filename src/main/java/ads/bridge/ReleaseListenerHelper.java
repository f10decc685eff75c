/*
 * Empty static hook; calling it with any zzafs listener has no effect.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzafs;

public final class ReleaseListenerHelper {
    public static void onRelease(zzafs listener) {
    }
}
