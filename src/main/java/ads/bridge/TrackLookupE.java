/*
 * Unlike the sibling lookups, this one calls zzf_3 on the zzifx source and returns its zzify
 * unchecked.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzifx;
import com.google.android.gms.internal.ads.zzify;

public final class TrackLookupE {
    public static zzify getTrack(zzifx source, int position) {
        return source.zzf_3(position);
    }
}
