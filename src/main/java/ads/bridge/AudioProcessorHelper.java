/*
 * Static helpers for a zzcp processor: adjustPosition returns the position unchanged,
 * requireFlushOverride always throws, and flushProcessor calls zzh while ignoring the metadata
 * argument.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzcn;
import com.google.android.gms.internal.ads.zzcp;

public final class AudioProcessorHelper {
    public static long adjustPosition(zzcp processor, long position) {
        return position;
    }

    @Deprecated
    public static void requireFlushOverride(zzcp processor) {
        throw new IllegalStateException(
                "AudioProcessor must implement at least one #flush() overload.");
    }

    public static void flushProcessor(zzcp processor, zzcn streamMetadata) {
        processor.zzh();
    }
}
