/*
 * Returns whatever zze_4 on the zzifo source gives for position, with no range check here.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzifo;
import com.google.android.gms.internal.ads.zzify;

public final class TrackLookup {
    public static zzify getTrack(zzifo source, int position) {
        return source.zze_4(position);
    }
}
