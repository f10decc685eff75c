/*
 * Static forwarders over a zzcvq builder: getResult returns whatever zza_3 gives, and the two
 * setters pass a possibly null request or response to zzb or zzc, then hand back the same builder
 * as a zzdcw for chaining.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzcvq;
import com.google.android.gms.internal.ads.zzdcw;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfiy;

public final class AdBuilderHelper {
    public static Object getResult(zzcvq builder) {
        return builder.zza_3();
    }

    public static zzdcw setAdRequest(zzcvq builder, @Nullable zzfic request) {
        builder.zzb(request);
        return builder;
    }

    public static zzdcw setAdResponse(zzcvq builder, @Nullable zzfiy response) {
        builder.zzc(response);
        return builder;
    }
}
