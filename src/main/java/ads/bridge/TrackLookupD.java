/*
 * Hands the position to zze_4 on the zzifu source and returns its zzify, with no range check.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzifu;
import com.google.android.gms.internal.ads.zzify;

public final class TrackLookupD {
    public static zzify getTrack(zzifu source, int position) {
        return source.zze_4(position);
    }
}
