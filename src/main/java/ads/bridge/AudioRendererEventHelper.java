/*
 * Static hooks for audio renderer events, each taking a zzrz listener first and the event data
 * after it. Every body is empty, so none of them reads its arguments, calls the listener or
 * throws, and null is accepted for any argument.
 */
package ads.bridge;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzjc;
import com.google.android.gms.internal.ads.zzje;
import com.google.android.gms.internal.ads.zzjf;
import com.google.android.gms.internal.ads.zzrz;
import com.google.android.gms.internal.ads.zzsc;
import com.google.android.gms.internal.ads.zzv;

public final class AudioRendererEventHelper {
    public static void onAudioEnabled(zzrz listener, zzje disabledCount) {
    }

    public static void onAudioDecoderInitialized(zzrz listener, String decoderName, long renderStartTimeMs, long renderDurationMs) {
    }

    /**
     * decoderReuseEvaluation is marked nullable, but because the body is empty a null value and a
     * present one behave the same.
     */
    public static void onAudioInputFormatChanged(zzrz listener, zzv format, @Nullable zzjf decoderReuseEvaluation) {
    }

    public static void onAudioSinkUnderrun(zzrz listener, long bufferSizeMs) {
    }

    /**
     * The state and the two time values are accepted as given, with no range check.
     */
    public static void onAudioSinkPositionChanged(zzrz listener, int audioTrackState, long audioTrackPositionMs, long audioTrackEventTimeMs) {
    }

    public static void onAudioDecoderReleased(zzrz listener, String decoderName) {
    }

    public static void onAudioDisabled(zzrz listener, zzje counters) {
    }

    public static void onAudioSessionActiveChanged(zzrz listener, boolean active) {
    }

    /**
     * The exception is neither rethrown nor logged, so the caller continues unchanged.
     */
    public static void onAudioSinkError(zzrz listener, Exception audioSinkError) {
    }

    public static void onAudioCodecError(zzrz listener, Exception audioCodecError) {
    }

    public static void onAudioTrackInitialized(zzrz listener, zzsc config) {
    }

    public static void onAudioTrackReleased(zzrz listener, zzsc config) {
    }

    public static void onAudioSessionIdChanged(zzrz listener, int audioSessionId) {
    }

    public static void onAudioInputFormat(zzrz listener, zzjc formatHolder) {
    }
}
