/*
 * Holds a JSON body together with a string id, and wraps both into a new two-entry JSON object.
 * The one-argument constructor gives each instance a random UUID as its id, while the two-argument
 * one keeps the id it is given. Two static counters are advanced by toJson, getId and getJson, and
 * their value picks the branch taken in getId. A private helper builds the wrapper's key strings
 * from a slice of the static character table.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventPayload {
    // Control-flow counters; their parity decides the branch taken in getId.
    public static int branchState;
    public static int branchSeed = 1;
    public static char[] table = {};
    private JSONObject json;
    private String id;

    public EventPayload(JSONObject json) {
        // A fresh random UUID is generated for each instance, so two payloads built from the same
        // JSON still get different ids.
        this(json, UUID.randomUUID().toString());
    }

    // Rebuilds an obfuscated string from a slice of the character table.
    private static String decode(boolean reverse, int[] params, String flags) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            // The shared lock serialises every caller, because the loop index lives in a static
            // DecodeState field that concurrent calls would otherwise overwrite.
            synchronized (DecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                // params needs at least four entries: offset and length pick a slice of table, and
                // a slice that runs past the table's end throws, which rethrow passes on
                // unchanged.
                System.arraycopy(table, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] mixed = new char[length];
                    char previous = 0;
                    for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                        int pos = DecodeState.index;
                        // Each output char is twice the input char, plus one when the matching
                        // flag byte is 1, minus the previous output char, so flags must be at
                        // least as long as the slice.
                        if (flagBytes[pos] == 1) {
                            mixed[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            mixed[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = mixed[pos];
                    }
                    chars = mixed;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places, which must not exceed length: for length 5
                    // and rotation 2, abcde becomes cdeab.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                        int pos = DecodeState.index;
                        reversed[pos] = chars[length - pos - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                        int pos = DecodeState.index;
                        // Every char is lowered by the third parameter, and a shift of zero or
                        // less leaves the chars as they are.
                        chars[pos] -= params[2];
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public EventPayload(JSONObject json, String id) {
        this.json = json;
        this.id = id;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject wrapper = new JSONObject();
        // The payload goes under the first computed key and the id under the second; a null value
        // leaves its entry out, since JSONObject.put with null removes the key.
        wrapper.put(decode(false, new int[]{}, "").intern(), json);
        wrapper.put(decode(true, new int[]{}, "").intern(), id);
        branchState = (branchSeed + 105) % 128;
        return wrapper;
    }

    public String getId() {
        // The id is returned only when branchState plus 95 is odd: for branchState 0 the sum is
        // 95, so branchSeed becomes 95 and the id comes back, while an even sum throws a
        // NullPointerException.
        int value = branchState + 95;
        branchSeed = value % 128;
        if (value % 2 == 0) {
            throw null;
        }
        return id;
    }

    public JSONObject getJson() {
        // No branch is taken here, only the counters move: branchSeed 1 gives branchState 62 and
        // then branchSeed 119.
        int value = branchState = (branchSeed + 61) % 128;
        JSONObject result = json;
        branchSeed = (value + 57) % 128;
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
