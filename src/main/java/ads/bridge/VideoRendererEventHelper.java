/*
 * Static hooks for video renderer events, each taking a zzaey listener first and the event data
 * after it. Every body is empty, so no argument is read, the listener is never called, and null is
 * accepted anywhere.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzaey;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzjc;
import com.google.android.gms.internal.ads.zzje;
import com.google.android.gms.internal.ads.zzjf;
import com.google.android.gms.internal.ads.zzv;

public final class VideoRendererEventHelper {
    public static void onDecoderEnabled(zzaey listener, zzje counters) {
    }

    public static void onDecoderInitialized(
            zzaey listener,
            String decoderName,
            long initializedTimestampMs,
            long initializationDurationMs) {
    }

    public static void onInputFormatChanged(zzaey listener, zzv format, @Nullable zzjf decoderReuseEvaluation) {
    }

    public static void onDroppedFrames(zzaey listener, int count, long elapsedMs) {
    }

    public static void onVideoSizeChanged(zzaey listener, zzbv videoSize) {
    }

    /**
     * outputSurface is typed Object, so any value, including null, is accepted without a cast.
     */
    public static void onRenderedFirstFrame(zzaey listener, Object outputSurface, long renderedTimeMs) {
    }

    public static void onDecoderReleased(zzaey listener, String decoderName) {
    }

    public static void onDecoderDisabled(zzaey listener, zzje counters) {
    }

    public static void onVideoFrameProcessed(zzaey listener, long finalProcessedFrameTimeUs, int finalProcessedFrameCount) {
    }

    /**
     * The codec exception is not rethrown, so the caller continues as though nothing had failed.
     */
    public static void onVideoCodecError(zzaey listener, Exception videoCodecError) {
    }

    public static void onVideoInputFormatChanged(zzaey listener, zzjc formatHolder) {
    }
}
