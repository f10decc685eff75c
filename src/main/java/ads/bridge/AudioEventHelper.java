/*
 * Static hooks that take a zzafa listener; all four bodies are empty, so calls never touch the
 * listener or read the format.
 */
package ads.bridge;

import com.google.android.gms.internal.ads.zzafa;
import com.google.android.gms.internal.ads.zzbv;

public final class AudioEventHelper {
    public static void onAudioEnabled(zzafa listener) {
    }

    public static void onAudioDisabled(zzafa listener) {
    }

    public static void onAudioSessionReleased(zzafa listener) {
    }

    public static void onAudioSinkFormat(zzafa listener, zzbv format) {
    }
}
