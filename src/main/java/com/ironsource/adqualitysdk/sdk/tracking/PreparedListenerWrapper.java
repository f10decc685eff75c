/*
 * Gives a PreparedHandler the first look at each MediaPlayer prepared event. onPrepared calls the
 * handler and sends any Throwable it raises to ErrorReporter2 with two labels built by
 * decodeString. It then calls the wrapped listener from ValueHolder when one is held.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;

public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {
    public static int stateSeed;
    public static int stateIndex;
    public static long xorKey = 6693895711888939753L;
    public PreparedHandler handler;

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener wrapped, PreparedHandler handler) {
        super(wrapped);
        this.handler = handler;
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decodeString (String input, int key) {
        char[] chars = input != null ? input.toCharArray() : null;

        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] decoded = new char[chars.length];

            for(DecodeState.index = 0; DecodeState.index < chars.length; ++DecodeState.index) {
                // XORs each char with key times its position and with the low 32 bits of xorKey,
                // then truncates the result to 16 bits; at position 0 the key term is 0, so only
                // xorKey changes that char.
                decoded[DecodeState.index] = (char)(chars[DecodeState.index] ^ DecodeState.key * DecodeState.index ^ (int)xorKey);
            }

            return new String(decoded);
        }
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        // Updated before the handler runs, so the counter changes even when the handler throws.
        stateIndex = (stateSeed + 59) % 128;
        try {
            this.handler.handlePrepared(this, player);
        } catch (Throwable error) {
            ErrorReporter2.report(
                    decodeString("", 1214 + ImageFormat.getBitsPerPixel(0)).intern(),
                    decodeString("", 50227 - TextUtils.getTrimmedLength("")).intern(),
                    error,
                    false
            );
        }

        if(this.getValue() != null) {
            this.getValue().onPrepared(player);
            stateIndex = (stateSeed + 21) % 128;
        }
    }

    static {
        stateSeed = 0;
        stateIndex = 1;
    }

    public interface PreparedHandler {
        void handlePrepared(PreparedListenerWrapper wrapper, MediaPlayer player);
    }
}
