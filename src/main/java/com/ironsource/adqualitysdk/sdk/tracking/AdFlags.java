/*
 * Reads two booleans and an Encoder.decode-processed label from a JSON object, each under a key
 * built by a five-argument decode. That decode runs a keystream over four seed and four carry
 * characters, keeping its loop index and last value in StreamDecoderState under its lock. The
 * getters return the fields and rewrite the static flowState and flowCounter counters shared by
 * all methods of the class.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class AdFlags {

    // Masks applied when decoding the lookup keys.
    public static long longMask;
    public static int intMask;
    /**
     * XORed into every decoded character together with longMask and intMask, which start at 0.
     */
    public static char charMask = '\u6aeb';
    // Counters driving the obfuscated control flow.
    public static int flowState;
    public static int flowCounter = 1;

    public boolean enabled;
    public boolean required;
    public String label;

    public AdFlags(JSONObject json) {
        enabled = json.optBoolean(decode(View.MeasureSpec.getSize(0), (char) Color.alpha(0), "",
                "", "\0\0\0\0").intern());
        // Color.green(0) is 0, so the offset is -369488159; decode casts it to char, keeping only
        // the low 16 bits, before adding it to carries[2].
        int keyOffset = -369488159 - Color.green(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The seed is 1 minus the sign of the elapsed CPU time: 0 when the time is positive, 1
        // when it is zero.
        required = json.optBoolean(decode(keyOffset, (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                "", "", "\0\0\0\0")
                .intern());
        // Shifting the fling velocity right by 16 gives 0 for any velocity below 65536.
        int flingShift = ViewConfiguration.getMinimumFlingVelocity() >> 16;
        float complexToFloat = TypedValue.complexToFloat(0);
        label = Encoder.decode(json.optString(decode(flingShift,
                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 54390),
                "", "", "\0\0\0\0").intern()));
    }

    // Decodes an obfuscated lookup key with a running keystream.
    private static String decode(int keyOffset, char seed, String seedText, String encoded, String carryText) {
        char[] carrySource = carryText != null ? carryText.toCharArray() : null;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        char[] seedSource = seedText != null ? seedText.toCharArray() : null;
        // All keystream state shared through StreamDecoderState is written while holding its lock.
        synchronized (StreamDecoderState.lock) {
            // Works on copies so the seed and carry arrays built from the arguments are not
            // changed by the decode.
            char[] seeds = seedSource.clone();
            char[] carries = carrySource.clone();
            seeds[0] = (char) (seed ^ seeds[0]);
            carries[2] += (char) keyOffset;
            int length = input.length;
            char[] result = new char[length];
            StreamDecoderState.index = 0;
            while (true) {
                int index = StreamDecoderState.index;
                if (index >= length) {
                    return new String(result);
                }
                // The four slots act as a ring: step i reads the carry at (i + 2) % 4 and writes
                // the slot at (i + 3) % 4.
                int carryIndex = (index + 2) % 4;
                int targetIndex = (index + 3) % 4;
                int product = seeds[index % 4] * 32718;
                char carry = carries[carryIndex];
                // Example: seeds all 0 and carries[2] = 5 at step 0 give next = (0 + 5) % 65535 =
                // 5, then carries[3] = (0 + 5) / 65535 = 0 and seeds[3] = 5.
                char next = (char) ((product + carry) % 65535);
                StreamDecoderState.value = next;
                carries[targetIndex] = (char) ((seeds[targetIndex] * 32718 + carry) / 65535);
                seeds[targetIndex] = next;
                int position = StreamDecoderState.index;
                // The keystream value is XORed with the input char and all three masks to give the
                // output char.
                result[position] = (char) (int) (next ^ input[position] ^ longMask ^ intMask ^ charMask);
                StreamDecoderState.index = position + 1;
            }
        }
    }

    public final boolean isEnabled() {
        int next = flowState + 9;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return enabled;
    }

    public final boolean isRequired() {
        // Sets flowState from flowCounter and then flowCounter from the new flowState, e.g. from
        // flowCounter 1: flowState = 86, flowCounter = (86 + 107) % 128 = 65.
        int state = flowState = (flowCounter + 85) % 128;
        boolean required = this.required;
        flowCounter = (state + 107) % 128;
        return required;
    }

    public final String getLabel() {
        int next = flowCounter + 57;
        int state = next % 128;
        flowState = state;
        String label;
        if (next % 2 != 0) {
            label = this.label;
            int unused = 50 / 0;
        } else {
            label = this.label;
        }
        state += 121;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return label;
    }
}
