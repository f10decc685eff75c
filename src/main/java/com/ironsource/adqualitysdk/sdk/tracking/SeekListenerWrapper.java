/*
 * Lets a SeekHandler see each MediaPlayer seek-complete event before the wrapped
 * OnSeekCompleteListener. onSeekComplete calls the handler and reports any Throwable to
 * ErrorReporter2 with two labels built by decodeChars. It then forwards the event to the listener
 * held by ValueHolder when one is present, updating the shared static counters along the way.
 * decodeChars holds StringCipher.lock because its cursor fields are static and shared.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class SeekListenerWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
    public static int stateSeed = 0;
    public static int stateIndex = 1;
    /**
     * Subtracted from every char in decodeChars after encodingOffset is added, so the net shift is
     * encodingOffset minus this value.
     */
    public static int charOffset = 18;
    public SeekHandler handler;

    public SeekListenerWrapper(MediaPlayer.OnSeekCompleteListener wrapped, SeekHandler handler) {
        super(wrapped);
        this.handler = handler;
    }

    // Decodes an obfuscated string constant: shift, rotate, optionally reverse.
    private static String decodeChars (int rotation, int rotation2, int encodingOffset, String encodedString, boolean decompress) {
        char[] inputChars = encodedString != null ? encodedString.toCharArray() : null;

        synchronized (StringCipher.lock) {
            // rotation2 is the output length; the first rotation2 input chars are read, so the
            // input must be at least that long.
            char[] output = new char[rotation2];

            for(StringCipher.index = 0; StringCipher.index < rotation2; ++StringCipher.index) {
                StringCipher.current = inputChars[StringCipher.index];
                // With encodingOffset 120 and charOffset 18, a char rises by 102 after both steps,
                // wrapping within 16 bits.
                output[StringCipher.index] = (char)(StringCipher.current + encodingOffset);
                output[StringCipher.index] = (char)(output[StringCipher.index] - charOffset);
            }

            // Rotates left by rotation: with length 5, "abcde" becomes "cdeab". rotation must not
            // exceed rotation2 or arraycopy throws.
            if(rotation > 0) {
                StringCipher.rotate = rotation;
                char[] tmpOutput = new char[rotation2];
                System.arraycopy(output, 0, tmpOutput, 0, rotation2);
                System.arraycopy(tmpOutput, 0, output, rotation2 - StringCipher.rotate, StringCipher.rotate);
                System.arraycopy(tmpOutput, StringCipher.rotate, output, 0, rotation2 - StringCipher.rotate);
            }

            // When the flag is set, the rotated text is reversed, so "cdeab" becomes "baedc".
            if(decompress) {
                char[] decompressedOutput = new char[rotation2];

                for(StringCipher.index = 0; StringCipher.index < rotation2; ++StringCipher.index) {
                    decompressedOutput[StringCipher.index] = output[rotation2 - StringCipher.index - 1];
                }

                output = decompressedOutput;
            }

            return new String(output);
        }
    }

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        stateIndex = (stateSeed + 123) % 128;
        try {
            this.handler.handleSeekComplete(this, player);
        } catch (Throwable error) {
            ErrorReporter2.report(
                    decodeChars(
                            10 - (ViewConfiguration.getScrollBarSize() >> 8),
                            30 - TextUtils.lastIndexOf("", '0'),
                            120 + KeyEvent.keyCodeFromString( ""),
                            "",
                            true).intern(),
                    decodeChars(
                            AndroidCharacter.getMirror('0') - 26,
                            35 + KeyEvent.keyCodeFromString(""),
                            115 - Color.alpha(0),
                            "",
                            true).intern(),
                    error,
                    false
            );
        }

        // Runs after the handler even when the handler threw, since the catch does not return.
        if(this.getValue() != null) {
            stateIndex = (stateSeed + 11) % 128;
            this.getValue().onSeekComplete(player);
        }

        // Written on every call, after both the handler and the wrapped listener.
        stateIndex = (stateSeed + 107) % 128;
        if(stateIndex % 2 == 0) {
            int c = 51/0;
        }

    }

    public interface SeekHandler {
        void handleSeekComplete(SeekListenerWrapper wrapper, MediaPlayer player);
    }
}
