/*
 * Static hooks, one per video renderer event, each taking a VideoRendererEventListener plus that
 * event's data. Every body is empty, so a call returns at once, never invokes the listener and
 * reads none of its arguments, not even a null listener.
 */
package galvalin;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoRendererEventDispatcher {

    public static void onRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Object output, long renderTimeMs) {
    }

    public static void onVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    /**
     * Older two-argument form of the input-format event, kept beside the three-argument one; both
     * are empty, so a caller gets the same effect from either.
     */
    @Deprecated
    public static void onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format) {
    }

    /**
     * The reuse evaluation may be null, and nothing here reads it.
     */
    public static void onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void onVideoEnabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void onVideoSizeChanged(VideoRendererEventListener videoRendererEventListener, VideoSize videoSize) {
    }

    public static void onVideoCodecError(VideoRendererEventListener videoRendererEventListener, Exception error) {
    }

    public static void onVideoDecoderReleased(VideoRendererEventListener videoRendererEventListener, String decoderName) {
    }

    /**
     * Neither the summed offset nor the frame count is checked or used, so zero or negative values
     * pass without effect.
     */
    public static void onVideoFrameProcessingOffset(VideoRendererEventListener videoRendererEventListener, long totalProcessingOffsetUs, int frameCount) {
    }

    public static void onVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
    }

    public static void onDroppedFrames(VideoRendererEventListener videoRendererEventListener, int droppedFrameCount, long elapsedMs) {
    }

}
