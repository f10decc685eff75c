/*
 * Builds a JSONObject from a map of named actions. Keys are Encoder-encoded once, in the
 * constructor, and copied into the object's own HashMap. apply evaluates each action and puts its
 * value under its key; a JSONException is reported through ErrorReporter and does not stop the
 * loop. equals and hashCode delegate to the map, and toString lists the entries between decoded
 * delimiters. HashMap iteration order decides both the order of evaluation and the order of
 * output.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectAction extends Action2 {

    public static int flowIndex;
    public static int flowStep = 1;
    public static char[] table = {};

    /**
     * Starts as a new HashMap, so the null branches in equals and hashCode apply only if the field
     * is reassigned.
     */
    public Map<String, Action2> fields = new HashMap<>();

    public ObjectAction(Map<String, Action2> fields, TrackingEvent tracking) {
        super(tracking);
        // When two keys encode to the same string, the one reached later in iteration replaces the
        // earlier one.
        for (String key : fields.keySet()) {
            this.fields.put(Encoder.encode(key), fields.get(key));
        }
    }

    // Decodes a slice of the table: bit unfolding, rotation, optional reversal and shift.
    private static String decode(boolean reverse, int[] params, String bits) {
        byte[] flags = bits != null ? bits.getBytes(Charset.forName("ISO-8859-1")) : null;
        synchronized (DecodeState2.lock) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = ObjectAction.table;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (flags != null) {
                char[] res = new char[length];
                DecodeState2.position = 0;
                char previous = '\0';
                while (true) {
                    int position = DecodeState2.position;
                    if (position >= length) {
                        break;
                    }
                    // Each output character = 2 * input + flag - previous output. Example: inputs
                    // {5, 3} with flags {1, 0} give 10 + 1 - 0 = 11, then 6 - 11 = -5, which wraps
                    // to the char 65531.
                    if (flags[position] == 1) {
                        res[position] = (char) ((chars[position] << 1) + 1 - previous);
                    } else {
                        res[position] = (char) ((chars[position] << 1) - previous);
                    }
                    previous = res[position];
                    position++;
                    DecodeState2.position = position;
                }
                chars = res;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotates left by rotation positions. For example, "abcde" with rotation 2 becomes
                // "cdeab".
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] res = new char[length];
                DecodeState2.position = 0;
                while (true) {
                    int position = DecodeState2.position;
                    if (position >= length) {
                        break;
                    }
                    res[position] = chars[length - position - 1];
                    position++;
                    DecodeState2.position = position;
                }
                chars = res;
            }
            if (shift > 0) {
                DecodeState2.position = 0;
                while (true) {
                    int position = DecodeState2.position;
                    if (position >= length) {
                        break;
                    }
                    // Subtracts params[2], the same value as shift.
                    chars[position] -= params[2];
                    position++;
                    DecodeState2.position = position;
                }
            }
            return new String(chars);
        }
    }

    @Override
    public final EvalResult apply(Context2 tracker, Interpreter interpreter) {
        JSONObject js = new JSONObject();
        Iterator<String> iterator = fields.keySet().iterator();
        while (iterator.hasNext()) {
            flowStep = (flowIndex + 11) % 128;
            String name = iterator.next();
            EvalResult value = fields.get(name).evaluate(tracker, interpreter);
            try {
                // In org.json a null value removes the key rather than storing it. Non-finite
                // numbers raise JSONException, which is reported with a decoded message plus
                // describe(), and that key is skipped.
                js.put(name, value.getIndex());
            } catch (JSONException n) {
                ErrorReporter.report(interpreter.getLabel(),
                        new StringBuilder()
                                .append(decode(false, new int[]{}, "").intern())
                                .append(describe()).toString(), n);
            }
        }
        EvalResult result = new EvalResult(js);
        int s = flowIndex + 49;
        flowStep = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            flowStep = (flowIndex + 107) % 128;
            return true;
        }
        if (o != null) {
            if (ObjectAction.class == o.getClass()) {
                ObjectAction that = (ObjectAction) o;
                Map<String, Action2> fields = this.fields;
                Map<String, Action2> otherFields = that.fields;
                if (fields != null) {
                    // Map equality compares each key and its action with Action2.equals.
                    return fields.equals(otherFields);
                }
                if (otherFields == null) {
                    flowIndex = ((flowStep = (flowIndex + 85) % 128) + 7) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int s = (flowStep + 101) % 128;
        flowIndex = s;
        Map<String, Action2> fields = this.fields;
        if (fields != null) {
            s += 25;
            flowStep = s % 128;
            return fields.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode(false, new int[]{}, "").intern());
        boolean first = true;
        for (String key : fields.keySet()) {
            // The separator goes before every entry except the first. Each entry is a delimited
            // key followed by its action's toString.
            if (!first) {
                flowIndex = (flowStep + 57) % 128;
                builder.append(decode(false, new int[]{}, "\0\0").intern());
                flowStep = (flowIndex + 69) % 128;
            }
            builder.append(decode(true, new int[]{}, "").intern());
            builder.append(key);
            builder.append(decode(true, new int[]{}, "\0\0\0\0").intern());
            builder.append(fields.get(key));
            first = false;
        }
        return builder.append(decode(true, new int[]{}, "").intern()).toString();
    }
}
