/*
 * Runs a list of actions in order against one shared context. For each entry it first declares a
 * name: either the entry's own name if it is a NamedAction, or the wrapped NamedAction's name if
 * it is an ActionWrapper. It then runs the entry. The result wraps null, and nothing returned by
 * individual runs is inspected. toString joins the list with a decoded separator between decoded
 * delimiters, or returns a single decoded string when the list is null.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ListStep
        extends Step {
    /**
     * Subtracted from each table character that decode looks up.
     */
    public static int charOffset = 260;
    /**
     * Together with decodeFromBytes, this selects decode's input. Byte codes are used when
     * decodeFromBytes is set, otherwise the char string when this flag is set, otherwise the int
     * array.
     */
    public static boolean decodeFromChars = true;
    public static boolean decodeFromBytes = true;
    public static int stateA;
    public static int stateB = 1;
    public static char[] charTable = {};
    /**
     * Executed in iteration order. execute needs this list to be non-null, while toString handles
     * null separately.
     */
    public List<Action2> steps;

    public ListStep(List<Action2> list) {
        this.steps = list;
    }

    // Decodes an obfuscated string from the character table, reading the codes backwards.
    private static String decode(String chars, int[] codes, int base, String bytes) {
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // Held for the whole decode so that concurrent callers do not overwrite the shared
            // DecodeState index and length.
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (decodeFromBytes) {
                    char[] decoded = new char[DecodeState.length = byteCodes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int index = DecodeState.index;
                        // Output position i reads input position length-1-i, so the codes are
                        // consumed in reverse. With three codes, the first output character comes
                        // from the last code. Each code plus base indexes charTable, and
                        // charOffset is subtracted from the character found.
                        decoded[index] = (char) (table[byteCodes[DecodeState.length - 1 - index] + base] - offset);
                        DecodeState.index = index + 1;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[DecodeState.length = charCodes.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        int index = DecodeState.index;
                        decoded[index] = (char) (table[charCodes[DecodeState.length - 1 - index] - base] - offset);
                        DecodeState.index = index + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState.length = codes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    int index = DecodeState.index;
                    decoded[index] = (char) (table[codes[DecodeState.length - 1 - index] - base] - offset);
                    DecodeState.index = index + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final EvalResult execute(Context2 iContext, Interpreter interpreter) {
        int i = stateB + 101;
        stateA = i % 128;
        Iterator<Action2> it;
        if (i % 2 != 0) {
            it = this.steps.iterator();
            int i2 = 83 / 0;
        } else {
            it = this.steps.iterator();
        }
        while (it.hasNext()) {
            Action2 step = it.next();
            NamedAction action = null;
            // For every entry, the name declaration comes before run.
            if (step instanceof NamedAction) {
                action = (NamedAction) step;
                stateB = (stateA + 91) % 128;
            } else if (step instanceof ActionWrapper) {
                action = ((ActionWrapper) step).getNamedAction();
            }
            if (action != null) {
                stateB = (stateA + 43) % 128;
                // The single name goes into a one-element list because declare takes a list of
                // names.
                iContext.declare(Arrays.asList(new String[]{action.getName()}));
            }
            step.run(iContext, interpreter);
        }
        return new EvalResult(null);
    }

    @Override
    public final String toString() {
        stateB = (stateA + 87) % 128;
        if (this.steps != null) {
            return new StringBuilder()
                    .append(decode(null, null, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern())
                    .append(TextUtils.join(decode(null, null, 127 - Color.blue(0), "").intern(), this.steps))
                    .append(decode(null, null, TextUtils.indexOf("", "", 0, 0) + 127, "").intern()).toString();
        }
        // A null list renders as one decoded string instead of the joined form.
        String b2 = decode(null, null, 127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern();
        int i = stateA + 9;
        stateB = i % 128;
        if (i % 2 == 0) {
            int i2 = 2 / 0;
        }
        return b2;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
