/*
 * Implements an if/else node for the step interpreter. execute evaluates the condition action with
 * the given context and interpreter and runs onMatch when the result is truthy. Otherwise it runs
 * fallback if one is set, or yields an EvalResult wrapping Boolean.FALSE. equals and hashCode work
 * field by field over condition, onMatch and fallback. toString builds a readable rendering by
 * interleaving the child nodes with text fragments produced by decode, picking different fragments
 * when a branch is a ValueStep.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ConditionalStep
        extends Step {
    /**
     * Added to decode's position argument to form the index into byteTable or shortTable.
     */
    public static int tableOffset = -523179864;
    /**
     * Added to decode's length argument to get the number of characters to emit. A sum of exactly
     * -1 instead means the count is read from the table.
     */
    public static int lengthBias = 35;
    /**
     * Added to decode's seed argument to produce the first emitted character.
     */
    public static int charBase = -157868112;
    /**
     * Read by decode only when byteTable is null, for both the stored count and the character
     * deltas.
     */
    public static short[] shortTable;
    public static int tempIndex;
    public static int counter = 1;
    /**
     * When non-null, decode reads from this table in place of shortTable.
     */
    public static byte[] byteTable = {};
    /**
     * Evaluated for truthiness to choose between onMatch and fallback.
     */
    public Action2 condition;
    /**
     * Runs when condition is truthy, and its result becomes the result of execute.
     */
    public Step onMatch;
    /**
     * Optional else-branch. When it is null, a non-matching execute yields Boolean.FALSE.
     */
    public Step fallback;

    public ConditionalStep(Action2 condition, Step onMatch, Step fallback) {
        this.condition = condition;
        this.onMatch = onMatch;
        this.fallback = fallback;
    }

    // Decodes an obfuscated string from the lookup tables.
    private static String decode(byte key, short delta, int length, int position, int seed) {
        String result;
        // The DecodeState3 fields are shared static scratch space, so the whole decode holds
        // DecodeState3.lock to stop concurrent callers from interleaving their reads and writes.
        synchronized (DecodeState3.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int bias = lengthBias;
            // The emit count is length + lengthBias. For example, a length of -36 with the initial
            // bias of 35 gives -1, which selects the count stored in the table below.
            int n = length + bias;
            int lengthInTable = 0;
            if (n == -1) {
                lengthInTable = 1;
            }
            // The stored count is at tableOffset + position and gets the same bias added.
            // lengthInTable then moves the read range up by one, so the count entry itself is
            // never read as a character.
            if (lengthInTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    n = (byte) (bytes[tableOffset + position] + bias);
                } else {
                    n = (short) (shortTable[tableOffset + position] + bias);
                }
            }
            // A count of zero or less produces an empty string.
            if (n > 0) {
                // Reading starts at the highest index and walks down, consuming n-1 entries in
                // reverse. For example, n=4 with lengthInTable=1 starts at tableOffset+position+3
                // and ends at tableOffset+position+1.
                DecodeState3.position = position + n - 2 + tableOffset + lengthInTable;
                DecodeState3.key = key;
                // The first character comes only from seed + charBase, not from the table, which
                // is why the loop index starts at 1.
                stringBuilder.append(DecodeState3.current = (char) (seed + charBase));
                DecodeState3.previous = DecodeState3.current;
                DecodeState3.index = 1;
                while (DecodeState3.index < n) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte by = bytes[DecodeState3.position--];
                        // Each later character is the previous character plus the table entry
                        // shifted by delta and XORed with key. A wrong entry therefore changes
                        // every character after it.
                        DecodeState3.current = (char) (DecodeState3.previous + ((byte) (by + delta) ^ DecodeState3.key));
                    } else {
                        short s = shortTable[DecodeState3.position--];
                        DecodeState3.current = (char) (DecodeState3.previous + ((short) (s + delta) ^ DecodeState3.key));
                    }
                    stringBuilder.append(DecodeState3.current);
                    DecodeState3.previous = DecodeState3.current;
                    DecodeState3.index++;
                }
            }
            result = stringBuilder.toString();
        }
        return result;
    }

    @Override
    public final EvalResult execute(Context2 context2, Interpreter interpreter) {
        int n = counter + 19;
        tempIndex = n % 128;
        if (n % 2 != 0) {
            boolean matched = this.condition.evaluate(context2, interpreter).isTruthy();
            int unused = 34 / 0;
            if (matched) {
                return this.onMatch.execute(context2, interpreter);
            }
        } else if (this.condition.evaluate(context2, interpreter).isTruthy()) {
            return this.onMatch.execute(context2, interpreter);
        }
        // Reached when the condition is falsy. The fallback's EvalResult is returned unchanged, so
        // any break or return state it carries passes straight to the caller.
        Step fallback = this.fallback;
        if (fallback != null) {
            return fallback.execute(context2, interpreter);
        }
        // With no else-branch, the step evaluates to Boolean.FALSE rather than to a null-valued
        // result.
        EvalResult evalResult = new EvalResult(Boolean.FALSE);
        counter = (tempIndex + 89) % 128;
        return evalResult;
    }

    @Override
    public final boolean equals(Object object) {
        int n = counter;
        tempIndex = (n + 121) % 128;
        if (this == object) {
            n += 33;
            tempIndex = n % 128;
            return true;
        }
        if (object != null) {
            n += 37;
            tempIndex = n % 128;
            // Requires the exact runtime class rather than an instanceof match.
            if (ConditionalStep.class == object.getClass()) {
                ConditionalStep conditionalStep = (ConditionalStep) object;
                Action2 condition = this.condition;
                // Null-aware comparison: a null field matches only a null field, and otherwise the
                // field's own equals decides.
                if (condition != null ? !condition.equals(conditionalStep.condition) : conditionalStep.condition != null) {
                    return false;
                }
                Step onMatch = this.onMatch;
                if (onMatch != null ? !onMatch.equals(conditionalStep.onMatch) : conditionalStep.onMatch != null) {
                    return false;
                }
                Step fallback = this.fallback;
                // When fallback is set, its equals gives the final answer.
                if (fallback != null) {
                    counter = (tempIndex + 55) % 128;
                    return fallback.equals(conditionalStep.fallback);
                }
                if (conditionalStep.fallback == null) {
                    int n2 = tempIndex + 39;
                    counter = n2 % 128;
                    return n2 % 2 != 0;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Action2 condition = this.condition;
        int n = 0;
        int n2;
        if (condition != null) {
            counter = (tempIndex + 5) % 128;
            n2 = condition.hashCode();
            counter = (tempIndex + 51) % 128;
        } else {
            n2 = 0;
        }
        Step onMatch = this.onMatch;
        // Uses the usual 31-multiplier combination
        // ((conditionHash*31)+onMatchHash)*31+fallbackHash, with 0 for each null field. For
        // example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int n3 = (n2 * 31 + (onMatch != null ? onMatch.hashCode() : 0)) * 31;
        Step fallback = this.fallback;
        int n4;
        if (fallback != null) {
            tempIndex = (counter + 85) % 128;
            n = fallback.hashCode();
            n4 = counter + 53;
        } else {
            n4 = counter + 89;
        }
        tempIndex = n4 % 128;
        return n3 + n;
    }

    /**
     * Appends, in order: a prefix fragment, the condition, a fragment, a fragment chosen by
     * onMatch's type, and onMatch. Only when fallback is set does it then append a fragment chosen
     * by fallback's type, a separator fragment, a second fragment chosen by fallback's type, and
     * fallback.
     */
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Every decode argument in this method is built from platform queries (ViewConfiguration,
        // TextUtils, AudioTrack, Process and similar) combined with fixed constants, and each
        // result is interned.
        byte key = (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        stringBuilder.append(decode(key, (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 109),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 36,
                523179864 - (ViewConfiguration.getScrollBarSize() >> 8), 157868217 - KeyEvent.normalizeMetaState(0))
                .intern());
        stringBuilder.append(this.condition);
        byte conditionKey = (byte) View.MeasureSpec.getMode(0);
        short conditionDelta = (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 16);
        int conditionLength = -36 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int conditionPosition = TextUtils.indexOf("", '0', 0, 0) + 523179869;
        float maxVolume = AudioTrack.getMaxVolume();
        stringBuilder.append(decode(conditionKey, conditionDelta, conditionLength, conditionPosition,
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 157868152).intern());
        // A ValueStep branch gets a different fragment from other step types.
        if (this.onMatch instanceof ValueStep) {
            byte matchKey = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
            short matchDelta = (short) ((android.os.Process.myPid() >> 22) - 57);
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            stringBuilder.append(decode(matchKey, matchDelta,
                    -35 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                    ExpandableListView.getPackedPositionChild(0L) + 523179870,
                    157868143 - TextUtils.indexOf("", '0', 0, 0)).intern());
            tempIndex = (counter + 125) % 128;
        } else {
            stringBuilder.append(decode((byte) (ViewConfiguration.getTouchSlop() >> 8),
                    (short) ((ViewConfiguration.getTouchSlop() >> 8) - 29), View.resolveSizeAndState(0, 0, 0) - 36,
                    TextUtils.indexOf("", "") + 523179870, 157868122 - View.resolveSizeAndState(0, 0, 0)).intern());
        }
        stringBuilder.append(this.onMatch);
        // The fallback-related fragments are appended only when fallback is non-null, so a node
        // without one ends right after onMatch.
        Step fallback = this.fallback;
        if (fallback != null) {
            int index = tempIndex;
            int n = index + 117;
            counter = n % 128;
            if (n % 2 == 0) {
                boolean isValueStep = fallback instanceof ValueStep;
                throw null;
            }
            if (fallback instanceof ValueStep) {
                index += 93;
                counter = index % 128;
                stringBuilder.append(decode((byte) TextUtils.getTrimmedLength(""),
                        (short) (ExpandableListView.getPackedPositionChild(0L) - 56),
                        -36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        523179869 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        157868144 - KeyEvent.normalizeMetaState(0)).intern());
            } else {
                byte fallbackKey = (byte) KeyEvent.keyCodeFromString("");
                long fallbackCpuTime = android.os.Process.getElapsedCpuTime();
                stringBuilder.append(decode(fallbackKey,
                        (short) ((fallbackCpuTime < 0L ? -1 : fallbackCpuTime == 0L ? 0 : 1) - 30),
                        -16777252 - Color.rgb(0, 0, 0), 523179870 - TextUtils.getOffsetBefore("", 0),
                        157868122 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
            }
            byte separatorKey = (byte) (TextUtils.indexOf("", '0', 0, 0) + 1);
            short separatorDelta = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 55);
            long cpuTime = android.os.Process.getElapsedCpuTime();
            stringBuilder.append(decode(separatorKey, separatorDelta, -35 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1),
                    523179871 - TextUtils.indexOf("", "", 0, 0), 157868212 - TextUtils.indexOf("", '0', 0, 0)).intern());
            if (this.fallback instanceof ValueStep) {
                float minVolume = AudioTrack.getMinVolume();
                stringBuilder.append(decode((byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                        (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) - 57),
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 36, 523179869 - View.getDefaultSize(0, 0),
                        157868144 - View.combineMeasuredStates(0, 0)).intern());
            } else {
                float volume = AudioTrack.getMaxVolume();
                byte elseKey = (byte) (1 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1));
                short elseDelta = (short) (-29 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                int elseLength = Color.blue(0) - 36;
                long threadTime = SystemClock.currentThreadTimeMillis();
                stringBuilder.append(decode(elseKey, elseDelta, elseLength,
                        523179871 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                        TextUtils.getOffsetBefore("", 0) + 157868122).intern());
            }
            stringBuilder.append(this.fallback);
        }
        return stringBuilder.toString();
    }
}
