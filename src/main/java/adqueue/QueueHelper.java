/*
 * Keeps a value queue in step with the preloader. currentValue peeks at the head without removing
 * it, consume drops the head once that ad is taken, and loadedValueMicros supplies the number
 * queued for a newly loaded ad. Every method tolerates a null queue.
 */
package adqueue;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import java.util.Queue;

/**
 * Per-ad-unit value queues of the AdMob buffers: one value is queued for each preloaded ad, in the
 * order the preloader hands the ads out.
 */
public final class QueueHelper {
    private QueueHelper() {
    }

    /** The ad at the head was taken from the preloader: its value leaves the queue. */
    public static void consume(Queue<Long> queue) {
        if (queue != null) {
            // poll returns null on an empty queue instead of throwing, so an extra consume does
            // nothing.
            queue.poll();
        }
    }

    /** Value of the ad the preloader hands out next; 0 with no queue or an empty one. */
    public static long currentValue(Queue<Long> queue) {
        Long value = queue == null ? null : queue.peek();
        return value == null ? 0L : value;
    }

    /** The value recorded for a loaded ad: its adapter's load time in milliseconds. */
    public static long loadedValueMicros(ResponseInfo responseInfo) {
        AdapterResponseInfo info = responseInfo == null ? null : responseInfo.getLoadedAdapterResponseInfo();
        return info == null ? 0L : info.getLatencyMillis();
    }
}
