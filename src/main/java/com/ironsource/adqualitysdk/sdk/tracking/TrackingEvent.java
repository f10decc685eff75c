package com.ironsource.adqualitysdk.sdk.tracking;

/**
 * Pairs a text with an index. newIfEnabled builds one only when FeatureGate reports enabled and
 * otherwise returns null; toString joins text, a separator from decode and the index. decode
 * copies a slice of alphabet, optionally rebuilds each char from flag bits and the previous
 * output, rotates, reverses and subtracts, keeping its loop index in ShiftDecoderState under its
 * lock.
 */
public final class TrackingEvent {

    // Counters driving the obfuscated control flow.
    public static int flowState;
    public static int flowCounter = 1;
    // Source characters for the decoded separator.
    public static char[] alphabet = {')'};

    public String text;
    public int index;

    public TrackingEvent(String text, int index) {
        this.text = text;
        this.index = index;
    }

    public static TrackingEvent newIfEnabled(String text, int index) {
        int next = flowCounter + 73;
        flowState = next % 128;
        if (next % 2 != 0) {
            FeatureGate.getInstance().isEnabled();
            throw null;
        }
        // Creation depends on the feature gate at the moment of the call; callers must handle the
        // null returned when it is off.
        if (FeatureGate.getInstance().isEnabled()) {
            TrackingEvent event = new TrackingEvent(text, index);
            int after = flowCounter + 11;
            flowState = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
            return event;
        }
        return null;
    }

    public final int getIndex() {
        int next = flowCounter + 115;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return index;
    }

    @Override
    public final String toString() {
        String result = new StringBuilder().append(text).append(decode(false, new int[]{}, "").intern()).append(index)
                .toString();
        flowCounter = (flowState + 25) % 128;
        return result;
    }

    // Decodes an obfuscated string from the alphabet using the given parameters.
    private static String decode(boolean reverse, int[] params, String flagText) {
        try {
            // ISO-8859-1 maps each char to a single byte, so flags[i] lines up with chars[i].
            byte[] flags = flagText != null ? flagText.getBytes("ISO-8859-1") : null;
            String result;
            synchronized (ShiftDecoderState.lock) {
                int start = params[0];
                int length = params[1];
                int subtrahend = params[2];
                int rotation = params[3];
                char[] alphabet = TrackingEvent.alphabet;
                char[] chars = new char[length];
                // params holds start, length, subtrahend and rotation in that order; the slice
                // alphabet[start, start + length) is the working text.
                System.arraycopy(alphabet, start, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    ShiftDecoderState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = ShiftDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        if (flags[index] == 1) {
                            // Output char i is 2 * chars[i] + flag bit - previous output, e.g.
                            // chars [3, 5] with flags [1, 0] give 7, then 10 - 7 = 3.
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        ShiftDecoderState.index = index;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    // Same left rotation as AdInfo2.decode: the first rotation chars move to the
                    // end.
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecoderState.index = 0;
                    while (true) {
                        int index = ShiftDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        ShiftDecoderState.index = index;
                    }
                    chars = reversed;
                }
                // Runs last, after rotation and reversal, lowering every char by params[2].
                if (subtrahend > 0) {
                    ShiftDecoderState.index = 0;
                    while (true) {
                        int index = ShiftDecoderState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        ShiftDecoderState.index = index;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
