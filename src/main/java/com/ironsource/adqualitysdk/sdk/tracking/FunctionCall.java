/*
 * Calls a function by name, with argument values computed from its argument actions. evaluateArgs
 * evaluates each argument in order. apply then handles one decoded built-in name by logging the
 * first argument together with the interpreter's label. Any other name is tried first as an
 * AdAsset registered in the tracker, then as an entry in the interpreter's function table, and
 * last through the interpreter's External handler. The name is stored Encoder-encoded, so getName,
 * equals and hashCode all see the encoded form.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Action2 {

    /**
     * Subtracted from every table entry picked in decode.
     */
    public static int offset = 292;
    /**
     * useBytes is checked first, then useChars, and only when both are false is the int array
     * used.
     */
    public static boolean useChars = true;
    public static boolean useBytes = true;
    public static int flowIndex;
    public static int flowStep = 1;
    public static char[] table = {};
    public String name;
    public Action2[] args;

    /**
     * Copies the list into an array, so later changes to the list do not affect this call.
     */
    public FunctionCall(String name, List<Action2> args, TrackingEvent tracking) {
        super(tracking);
        this.name = Encoder.encode(name);
        this.args = new Action2[args.size()];
        args.toArray(this.args);
    }

    // Decodes a string by reading the table backwards from the given codes.
    private static String decode(String chars, int[] codes, int shift, String bytes) {
        // ISO-8859-1 turns each character up to 255 into one byte of the same value. Java bytes
        // are signed, though, so values above 127 become negative before shift is added.
        byte[] data = bytes != null ? bytes.getBytes(Charset.forName("ISO-8859-1")) : null;
        char[] source = chars != null ? chars.toCharArray() : null;
        // Serializes use of DecodeState4's static length and position.
        synchronized (DecodeState4.lock) {
            char[] table = FunctionCall.table;
            int offset = FunctionCall.offset;
            if (useBytes) {
                char[] res = new char[DecodeState4.length = data.length];
                DecodeState4.position = 0;
                while (DecodeState4.position < DecodeState4.length) {
                    int position = DecodeState4.position;
                    int last = DecodeState4.length - 1;
                    // Only the byte path adds shift; the char and int paths subtract it.
                    res[position] = (char) (table[data[last - position] + shift] - offset);
                    DecodeState4.position = position + 1;
                }
                return new String(res);
            }
            if (useChars) {
                char[] res = new char[DecodeState4.length = source.length];
                DecodeState4.position = 0;
                while (DecodeState4.position < DecodeState4.length) {
                    int position = DecodeState4.position;
                    int last = DecodeState4.length - 1;
                    res[position] = (char) (table[source[last - position] - shift] - offset);
                    DecodeState4.position = position + 1;
                }
                return new String(res);
            }
            char[] res = new char[DecodeState4.length = codes.length];
            DecodeState4.position = 0;
            while (DecodeState4.position < DecodeState4.length) {
                int position = DecodeState4.position;
                int last = DecodeState4.length - 1;
                res[position] = (char) (table[codes[last - position] - shift] - offset);
                DecodeState4.position = position + 1;
            }
            return new String(res);
        }
    }

    @Override
    public EvalResult apply(Context2 tracker, Interpreter interpreter) {
        flowIndex = (flowStep + 61) % 128;
        // Arguments are evaluated before the name is checked, so each one is evaluated exactly
        // once, even for the built-in.
        List<Object> values = evaluateArgs(tracker, interpreter);
        if (getName().equals(decode(null, null, ExpandableListView.getPackedPositionGroup(0L) + 127, "")
                .intern())) {
            // Logs a decoded prefix plus the interpreter label, with the first argument as the
            // message. A call with no arguments fails at values.get(0).
            Logger2.log(new StringBuilder()
                            .append(decode(null, null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127,
                                    "").intern()).append(interpreter.getLabel()).toString(),
                    new StringBuilder().append(values.get(0)).toString());
            EvalResult result = new EvalResult(null);
            int s = flowIndex + 5;
            flowStep = s % 128;
            if (s % 2 == 0) {
                throw null;
            }
            return result;
        }
        // Any exception from the lookup, the AdAsset cast or invoke moves on to the fallbacks.
        // That includes a name that maps to a non-AdAsset or to nothing, and an exception thrown
        // part-way through an asset's own invoke.
        try {
            EvalResult result = ((AdAsset) tracker.lookup(getName())).invoke(tracker, interpreter, values);
            return new EvalResult(result);
        } catch (Exception e) {
            if (interpreter.getFunctions().find(getName()) != null) {
                // The function-table result is marked with withFlag(false) before it is returned.
                return interpreter.getFunctions().find(getName()).invoke(tracker, interpreter, values).withFlag(false);
            }
            External external = interpreter.getExternal();
            // The name is captured before reset, and reset always runs before the external handler
            // is called.
            String functionName = getName();
            interpreter.reset();
            Object value = external.invoke(interpreter, functionName, values, tracker);
            EvalResult result = new EvalResult(value);
            int s = flowIndex + 5;
            flowStep = s % 128;
            if (s % 2 == 0) {
                throw null;
            }
            return result;
        }
    }

    public final List<Object> evaluateArgs(Context2 tracker, Interpreter interpreter) {
        List<Object> list = new ArrayList<>();
        Action2[] args = this.args;
        int length = args.length;
        for (int index = 0; index < length; index++) {
            flowIndex = (flowStep + 79) % 128;
            // Each argument contributes the value held by its evaluated result, in declaration
            // order.
            list.add(args[index].evaluate(tracker, interpreter).getIndex());
        }
        int s = flowIndex + 1;
        flowStep = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return list;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            int s = flowIndex + 115;
            flowStep = s % 128;
            if (s % 2 == 0) {
                Class<?> thisClass = getClass();
                Class<?> otherClass = o.getClass();
                int unused = 6 / 0;
                if (thisClass != otherClass) {
                    return false;
                }
            } else if (getClass() != o.getClass()) {
                return false;
            }
            FunctionCall that = (FunctionCall) o;
            // name is assumed non-null here, while hashCode also accepts null.
            if (!name.equals(that.name)) {
                return false;
            }
            // Compares arguments element by element using their equals methods.
            boolean equals = Arrays.equals(args, that.args);
            int s2 = flowIndex + 87;
            flowStep = s2 % 128;
            if (s2 % 2 == 0) {
                throw null;
            }
            return equals;
        }
        return false;
    }

    public final Action2[] getArgs() {
        int s = flowStep = (flowIndex + 35) % 128;
        Action2[] args = this.args;
        flowIndex = (s + 103) % 128;
        return args;
    }

    public final String getName() {
        int index = flowIndex;
        int s = index + 15;
        flowStep = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        String name = this.name;
        index += 65;
        flowStep = index % 128;
        return name;
    }

    /**
     * Overloads Action2.describe() rather than overriding it. It renders the name, a decoded
     * opener, the joined arguments and a decoded closer.
     */
    public String describe(Object[] args) {
        String text = new StringBuilder().append(name)
                .append(decode(null, null, TextUtils.getOffsetBefore("", 0) + 127, "").intern())
                .append(Action2.join(args))
                .append(decode(null, null, View.MeasureSpec.getSize(0) + 127, "").intern()).toString();
        int s = flowIndex + 39;
        flowStep = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return text;
    }

    @Override
    public int hashCode() {
        int step = flowStep;
        flowIndex = (step + 85) % 128;
        String name = this.name;
        int result;
        if (name != null) {
            step += 27;
            flowIndex = step % 128;
            result = name.hashCode();
        } else {
            result = 0;
        }
        // Example: a null name with no arguments gives 0 * 31 + Arrays.hashCode(empty array) = 0 +
        // 1 = 1.
        int hash = result * 31 + Arrays.hashCode(args);
        int s = flowIndex + 111;
        flowStep = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return hash;
    }

    @Override
    public String toString() {
        int s = flowIndex + 101;
        flowStep = s % 128;
        if (s % 2 == 0) {
            describe(args);
            throw null;
        }
        // Passes the Action2 arguments to join, so each argument appears through its own toString.
        String text = describe(args);
        int s2 = flowIndex + 19;
        flowStep = s2 % 128;
        if (s2 % 2 == 0) {
            throw null;
        }
        return text;
    }
}
