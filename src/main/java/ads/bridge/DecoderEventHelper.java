/*
 * Empty static hook; attaching has no effect on either the decoder or the listener.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzdp;
import com.google.android.gms.internal.ads.zzrj;

public final class DecoderEventHelper {
    public static void attachDecoderListener(zzrj decoder, zzdp listener) {
    }
}
