/*
 * Returns the zzify that zze_4 on the zzift source gives for the position, with the index
 * unchecked here.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzift;
import com.google.android.gms.internal.ads.zzify;

public final class TrackLookupC {
    public static zzify getTrack(zzift source, int position) {
        return source.zze_4(position);
    }
}
