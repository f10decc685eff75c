/*
 * Base class for nodes of a small expression tree that are evaluated against a Context2 and an
 * Interpreter. Each subclass implements apply. evaluate calls apply repeatedly, and whenever the
 * EvalResult's value is itself an Action2 it carries on with that node, stopping at a plain value
 * or a null result. An optional TrackingEvent supplies an index and the text used in messages.
 * join and describe build text from strings produced by decode, which works on static state shared
 * under DecodeStateC.lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.Process;
import android.text.TextUtils;
import android.view.MotionEvent;

public abstract class Action2 {

    public static char keyB = '\u3e81';
    public static char keyC = '\u8750';
    public static char keyD = '\u4faa';
    public static char keyE = '\u2a53';
    public static int flowIndex;
    public static int flowStep = 1;
    /**
     * May be null; getIndex then returns -1 and describe returns an empty string.
     */
    public TrackingEvent event;

    public Action2(TrackingEvent tracking) {
        this.event = tracking;
    }

    /**
     * Writes the elements in order and puts a decoded separator before every element after the
     * first. String elements are wrapped in decoded delimiters, and other objects go through
     * StringBuilder.append, so a null element appears as "null". An empty array gives an empty
     * string.
     */
    public static String join(Object[] args) {
        StringBuilder builder = new StringBuilder();
        int length = args.length;
        flowStep = (flowIndex + 23) % 128;
        int index = 0;
        int first = 1;
        while (index < length) {
            flowIndex = (flowStep + 59) % 128;
            Object arg = args[index];
            // first is 1 only while handling index 0, so (first ^ 1) equals 1 from the second
            // element on.
            if ((first ^ 1) == 1) {
                builder.append(decode("", 2 - TextUtils.indexOf("", "")).intern());
            }
            if (arg instanceof String) {
                builder.append(decode("", -MotionEvent.axisFromString("")).intern());
                builder.append(arg);
                builder.append(decode("", -Process.getGidForName("")).intern());
            } else {
                builder.append(arg);
                flowStep = (flowIndex + 25) % 128;
            }
            index++;
            first = 0;
        }
        return builder.toString();
    }

    public final String describe() {
        flowStep = (flowIndex + 95) % 128;
        // The text is a decoded prefix followed by the event's toString.
        if (event != null) {
            String text = new StringBuilder()
                    .append(decode("",
                            10 - TextUtils.indexOf("", '0', 0, 0)).intern()).append(event).toString();
            flowIndex = (flowStep + 63) % 128;
            return text;
        }
        return "";
    }

    // Evaluates this action and follows results that are themselves actions.
    public final EvalResult evaluate(Context2 tracker, Interpreter interpreter) {
        Action2 ast = this;
        EvalResult res;
        // Resolves chains, so an action whose result wraps another action ends with a plain value.
        // A null result from apply ends the loop and is returned as null.
        while (true) {
            res = ast.apply(tracker, interpreter);
            if (res == null) {
                break;
            }
            int s = flowStep + 9;
            flowIndex = s % 128;
            if (s % 2 != 0) {
                boolean isAction = res.getIndex() instanceof Action2;
                throw null;
            }
            if (!(res.getIndex() instanceof Action2)) {
                break;
            }
            ast = (Action2) res.getIndex();
        }
        flowIndex = (flowStep + 7) % 128;
        return res;
    }

    public final int getIndex() {
        int s = flowStep + 99;
        flowIndex = s % 128;
        if (s % 2 != 0) {
            throw null;
        }
        TrackingEvent event = this.event;
        // Without an event the index is -1.
        if (event != null) {
            int index = event.getIndex();
            int s2 = flowIndex + 107;
            flowStep = s2 % 128;
            if (s2 % 2 == 0) {
                int unused = 37 / 0;
            }
            return index;
        }
        return -1;
    }

    // Decodes pairs of characters with a 16-round block cipher.
    private static String decode(String cb, int length) {
        // A null input throws at cl.length. Characters are read in pairs, so an odd-length input
        // runs past the end of the array on the second read of a pair.
        char[] cl = cb != null ? cb.toCharArray() : null;
        // The lock guards DecodeStateC.position, a static field shared by every call.
        synchronized (DecodeStateC.lock) {
            char[] res = new char[cl.length];
            DecodeStateC.position = 0;
            char[] tbl = new char[2];
            while (true) {
                int position = DecodeStateC.position;
                if (position >= cl.length) {
                    // The result keeps only the first length characters, so length must be between
                    // 0 and the input length.
                    return new String(res, 0, length);
                }
                tbl[0] = cl[position];
                position++;
                tbl[1] = cl[position];
                // sum falls by 40503 in each round, from 58224 down to -589824 after 16 rounds.
                // Only the low 16 bits of each mixed value survive the char casts.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = tbl[1];
                    char first = tbl[0];
                    char decoded = (char) (second - (first + sum ^ (first << 4) + keyD ^ (first >>> 5) + keyE));
                    tbl[1] = decoded;
                    int mixed = decoded + sum ^ (decoded << 4) + keyB;
                    tbl[0] = (char) (first - ((decoded >>> 5) + keyC ^ mixed));
                    sum -= 40503;
                }
                int current = DecodeStateC.position;
                res[current] = tbl[0];
                res[current + 1] = tbl[1];
                DecodeStateC.position = current + 2;
            }
        }
    }

    /**
     * Performs one evaluation step. It may return an EvalResult whose value is another Action2,
     * which evaluate then follows.
     */
    public abstract EvalResult apply(Context2 tracker, Interpreter interpreter);
}
