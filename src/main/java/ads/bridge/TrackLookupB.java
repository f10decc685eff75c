/*
 * Returns the zzify that zze_4 on the zzifp source yields for position, with no bounds check.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzifp;
import com.google.android.gms.internal.ads.zzify;

public final class TrackLookupB {
    public static zzify getTrack(zzifp source, int position) {
        return source.zze_4(position);
    }
}
