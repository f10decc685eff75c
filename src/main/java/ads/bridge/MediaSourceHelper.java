/*
 * Static helpers over a zzxq source that return fixed answers: setting an item has no effect, the
 * getter yields null, the window check yields true, and the prepare method throws
 * IllegalStateException.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzabu;
import com.google.android.gms.internal.ads.zzak;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzqj;
import com.google.android.gms.internal.ads.zzxp;
import com.google.android.gms.internal.ads.zzxq;

public final class MediaSourceHelper {
    public static void setMediaItem(zzxq source, zzak item) {
    }

    @Nullable
    public static zzbf getMediaItem(zzxq source) {
        return null;
    }

    public static boolean isSingleWindow(zzxq source) {
        return true;
    }

    public static void prepareSource2(zzxq source, zzxp listener, zzqj mediaTransferListener, zzabu playerId) {
        // zze runs before the throw, so whatever it does takes effect even though prepareSource2
        // always fails.
        playerId.zze();
        throw new IllegalStateException("prepareSource(MediaSourceCaller, TransferListener, PlayerId) not implemented");
    }
}
