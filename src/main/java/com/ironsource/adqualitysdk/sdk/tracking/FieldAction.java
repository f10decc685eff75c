/*
 * Reads a named member from the value that a target action produces. When the target yields an
 * Interpreter, the name is looked up as a variable through getVariable. For any other value the
 * name is read by reflection as a field declared on the value's runtime class, and any failure
 * produces an EvalResult holding null. equals and hashCode combine target and name, and toString
 * joins them with a one-character decoded separator.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class FieldAction extends Action2 {

    public static int flowIndex;
    public static int flowStep = 1;
    public static char[] chars = {'.'};
    /**
     * Multiplied by each character's position inside decode, so the same table character decodes
     * differently at different positions.
     */
    public static long key = -4155701035263706019L;

    public Action2 target;
    public String name;

    public FieldAction(Action2 target, String name, TrackingEvent tracking) {
        super(tracking);
        this.target = target;
        this.name = name;
    }

    // Decodes a string from the XOR table.
    private static String decode(int length, int offset, char mask) {
        synchronized (ArrayState.lock) {
            char[] res = new char[length];
            ArrayState.position = 0;
            while (true) {
                int position = ArrayState.position;
                if (position >= length) {
                    return new String(res);
                }
                res[position] = (char) (chars[offset + position] ^ position * key ^ mask);
                position++;
                ArrayState.position = position;
            }
        }
    }

    @Override
    public final EvalResult apply(Context2 tracker, Interpreter interpreter) {
        int s = flowStep + 39;
        flowIndex = s % 128;
        if (s % 2 != 0) {
            boolean isInterpreter = target.evaluate(tracker, interpreter).getIndex() instanceof Interpreter;
            throw null;
        }
        Object index = target.evaluate(tracker, interpreter).getIndex();
        if (index instanceof Interpreter) {
            return new EvalResult(((Interpreter) index).getVariable(name));
        }
        EvalResult result;
        try {
            // getDeclaredField finds only fields declared on the exact runtime class, not
            // inherited ones. Inaccessible fields, missing names and a null value all raise
            // exceptions that are caught below and become a null result.
            result = new EvalResult(index.getClass().getDeclaredField(name).get(index));
        } catch (Exception ignored) {
            return new EvalResult(null);
        }
        int s2 = flowStep + 67;
        flowIndex = s2 % 128;
        if (s2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int s = flowStep + 27;
            flowIndex = s % 128;
            return s % 2 == 0;
        }
        if (o != null) {
            int s = flowIndex + 5;
            flowStep = s % 128;
            if (s % 2 == 0) {
                throw null;
            }
            // Requires the exact class, which fits this class being final.
            if (FieldAction.class == o.getClass()) {
                FieldAction that = (FieldAction) o;
                Action2 target = this.target;
                if (target != null) {
                    flowIndex = (flowStep + 35) % 128;
                    if (!target.equals(that.target)) {
                        return false;
                    }
                } else if (that.target != null) {
                    return false;
                }
                String name = this.name;
                String otherName = that.name;
                // Name comparison is null-tolerant, so two null names count as equal.
                if (name != null) {
                    return name.equals(otherName);
                }
                if (otherName == null) {
                    flowIndex = (flowStep + 19) % 128;
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Action2 target = this.target;
        int nameHash = 0;
        int result;
        if (target != null) {
            flowIndex = (flowStep + 51) % 128;
            result = target.hashCode();
        } else {
            result = 0;
        }
        // hash = 31 * target hash + name hash, with null counted as 0. Example: a null target and
        // the name "a" give 0 * 31 + 97 = 97.
        result *= 31;
        String name = this.name;
        if (name != null) {
            int s = flowIndex + 119;
            flowStep = s % 128;
            if (s % 2 == 0) {
                name.hashCode();
                throw null;
            }
            nameHash = name.hashCode();
        } else {
            flowIndex = (flowStep + 125) % 128;
        }
        return result + nameHash;
    }

    @Override
    public final String toString() {
        // Unlike equals and hashCode, this needs a non-null target and calls its toString
        // directly.
        String text = new StringBuilder().append(target.toString())
                .append(decode((ViewConfiguration.getScrollBarSize() >> 8) + 1, View.MeasureSpec.makeMeasureSpec(0, 0),
                        (char) KeyEvent.normalizeMetaState(0)).intern()).append(name).toString();
        int s = flowIndex + 105;
        flowStep = s % 128;
        if (s % 2 == 0) {
            throw null;
        }
        return text;
    }
}
