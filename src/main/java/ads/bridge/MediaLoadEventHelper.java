/*
 * Static methods that take a zzxz listener, a window index and load data. Every body is empty, so
 * nothing is dispatched, a null zzxo period id is accepted, and the IOException passed to
 * onLoadError is neither thrown nor recorded.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzxz;

import java.io.IOException;

public final class MediaLoadEventHelper {
    public static void onLoadStarted(zzxz listener, int windowIndex, @Nullable zzxo mediaPeriodId, zzxf loadEventInfo, zzxk mediaLoadData, int mediaTrackType) {
    }

    public static void onLoadCompleted(zzxz listener, int windowIndex, @Nullable zzxo mediaPeriodId, zzxf loadEventInfo, zzxk mediaLoadData) {
    }

    public static void onLoadCanceled(zzxz listener, int windowIndex, @Nullable zzxo mediaPeriodId, zzxf loadEventInfo, zzxk mediaLoadData) {
    }

    /**
     * wasCanceled is not consulted, so true and false behave the same.
     */
    public static void onLoadError(zzxz listener, int windowIndex, @Nullable zzxo mediaPeriodId, zzxf loadEventInfo, zzxk mediaLoadData, IOException error, boolean wasCanceled) {
    }

    public static void onUpstreamDiscarded(zzxz listener, int windowIndex, @Nullable zzxo mediaPeriodId, zzxk mediaLoadData) {
    }
}
