/*
 * Holds a set of string fields for a tracking request and exposes them through a single name-based
 * invoke entry point. invoke maps the command name to an action number using its hash code,
 * confirms the match against a name produced by one of two static decoders, then calls the
 * matching private setter or getter, or toJson. Each accessor also advances the shared static
 * counter and state modulo 128, and many throw when the resulting sum is odd or even. Because of
 * this, the outcome of a call depends on values left by earlier calls on any instance or thread.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPayload extends BaseAction implements CommandHandler {
    /**
     * Subtracted from every table entry that getHciTimeoutMs reads, to produce the output
     * character.
     */
    public static int charOffset = 129;
    /**
     * Selects the char-array input in getHciTimeoutMs, but only when useByteInput is false,
     * because the byte path is checked first.
     */
    public static boolean useCharInput = true;
    /**
     * When true, getHciTimeoutMs decodes the bytes of its encoded argument and ignores its other
     * inputs.
     */
    public static boolean useByteInput = true;
    // Counters mixed by every accessor; their parity decides the trap branches.
    public static int counter;
    /**
     * Paired with counter: each accessor adds a fixed constant to one and stores the sum modulo
     * 128 in the other, so both stay in 0..127.
     */
    public static int state = 1;
    /**
     * Lookup table for getHciTimeoutMs, indexed by each input code shifted by the offset argument.
     */
    public static char[] charTable = {};
    /**
     * Key schedule cloned by each getDateFormat call; the rounds read entries 0 to 17, so it needs
     * at least 18 entries.
     */
    public static int[] getTrExtras = {};
    /**
     * toJson writes all of these payload fields except clickId, appKey and eventName.
     */
    public String userId;
    public String campaign;
    public String pageUrl;
    public String clickId;
    public String requestId;
    public String token;
    public String sourceId;
    public String referrer;
    public String deviceId;
    public String sessionId;
    public String appKey;
    public String eventName;

    /**
     * Returns appKey only when ((counter + 49) % 128 + 37) is even, and throws
     * NullPointerException otherwise, after both counters have already changed. Example: counter 0
     * gives state 49 and check 86, so counter becomes 86 and the value is returned; counter 1
     * gives 87 and throws.
     */
    private Object getAppKey() {
        int next = state = (counter + 49) % 128;
        String value = this.appKey;
        int check = next + 37;
        counter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Stores the value before the parity test, so the field stays updated even when the division
     * by zero raises ArithmeticException. That happens for an even state (state + 61 odd); with
     * state 1 the sum is 62 and the call returns.
     */
    private void setSourceId(String sourceId) {
        int next = state + 61;
        counter = next % 128;
        int parity = next % 2;
        this.sourceId = sourceId;
        if (parity != 0) {
            int trap = 33 / 0;
        }
    }

    /**
     * Never throws; only moves state to (counter + 89) % 128.
     */
    private String getSourceId() {
        int current = counter;
        String value = this.sourceId;
        state = (current + 89) % 128;
        return value;
    }

    /**
     * Stores the value, then raises ArithmeticException when counter + 45 is even, that is, when
     * counter is odd.
     */
    private void setReferrer(String referrer) {
        int next = counter + 45;
        state = next % 128;
        int parity = next % 2;
        this.referrer = referrer;
        if (parity == 0) {
            int trap = 21 / 0;
        }
    }

    /**
     * Chains the two counters: counter becomes (state + 109) % 128, then state becomes that value
     * plus 101, modulo 128. With state 1, counter is 110 and the check is 211, which is odd, so
     * the call completes; an even check throws with the field already set.
     */
    private void setDeviceId(String deviceId) {
        int next = counter = (state + 109) % 128;
        this.deviceId = deviceId;
        int check = next + 101;
        state = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    /**
     * Tests before reading the field: an odd counter makes counter + 3 even and throws. On
     * success, state is overwritten from the counter captured on entry, so the first assignment
     * only survives when the method throws.
     */
    private String getDeviceId() {
        int current = counter;
        int check = current + 3;
        state = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        String value = this.deviceId;
        current += 85;
        state = current % 128;
        return value;
    }

    private void setToken(String token) {
        int next = state = (counter + 71) % 128;
        this.token = token;
        counter = (next + 57) % 128;
    }

    /**
     * Throws NullPointerException when ((counter + 85) % 128 + 75) is odd. Example: counter 0
     * gives state 85 and check 160, so counter becomes 32 and the token is returned.
     */
    private String getToken() {
        int next = state = (counter + 85) % 128;
        String value = this.token;
        int check = next + 75;
        counter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Stores the value, then throws when ((state + 11) % 128 + 115) is even. The unreduced sum has
     * the same parity as its value modulo 128 because 128 is even.
     */
    private void setSessionId(String sessionId) {
        int next = counter = (state + 11) % 128;
        this.sessionId = sessionId;
        int check = next + 115;
        state = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    /**
     * Throws NullPointerException after storing when state + 61 is odd, that is, for an even
     * state.
     */
    private void setClickId(String clickId) {
        int current = state;
        this.clickId = clickId;
        int check = current + 61;
        counter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * Throws before returning when counter + 11 is even, that is, for an odd counter.
     */
    private String getRequestId() {
        int current = counter;
        String value = this.requestId;
        int check = current + 11;
        state = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * The field is stored before either test. With state 1, next is 10, so counter becomes 10 and
     * parity is 0; mixed then becomes 31, state becomes 31, and the odd value lets the call
     * return.
     */
    private void setRequestId(String requestId) {
        int next = state + 9;
        int mixed = next % 128;
        counter = mixed;
        int parity = next % 2;
        this.requestId = requestId;
        if (parity != 0) {
            throw null;
        }
        mixed += 21;
        state = mixed % 128;
        if (mixed % 2 == 0) {
            throw null;
        }
    }

    /**
     * Never throws; state becomes (counter + 21) % 128.
     */
    private String getPageUrl() {
        int current = counter;
        String value = this.pageUrl;
        state = (current + 21) % 128;
        return value;
    }

    /**
     * Stores the value, then throws when state + 85 is odd, which happens for an even state.
     */
    private void setCampaign(String campaign) {
        int current = state;
        this.campaign = campaign;
        int check = current + 85;
        counter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
    }

    /**
     * For an even state, state + 11 is odd and the method throws without reading the field;
     * counter is still updated first.
     */
    private String getUserId() {
        int check = state + 11;
        counter = check % 128;
        if (check % 2 != 0) {
            throw null;
        }
        return userId;
    }

    /**
     * counter becomes (state + 41) % 128 and state becomes one more than that; an even result
     * throws. Example: state 1 gives counter 42 and state 43, which is odd, so the call completes.
     */
    private void setUserId(String userId) {
        int next = counter = (state + 41) % 128;
        this.userId = userId;
        int check = next + 1;
        state = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
    }

    private String getCampaign() {
        int next = counter = (state + 67) % 128;
        String value = this.campaign;
        state = (next + 55) % 128;
        return value;
    }

    /**
     * Stores the value before the division by zero, which fires when state + 93 is odd; with state
     * 1 the sum is 94, so nothing is raised.
     */
    private void setPageUrl(String pageUrl) {
        int next = state + 93;
        counter = next % 128;
        int parity = next % 2;
        this.pageUrl = pageUrl;
        if (parity != 0) {
            int trap = 53 / 0;
        }
    }

    /**
     * Never throws; the two chained updates leave counter 44 above its old value, modulo 128.
     */
    private String getReferrer() {
        int next = state = (counter + 99) % 128;
        String value = this.referrer;
        counter = (next + 73) % 128;
        return value;
    }

    /**
     * Throws when counter + 15 is even, so it returns only for an even counter.
     */
    private String getSessionId() {
        int check = counter + 15;
        state = check % 128;
        if (check % 2 == 0) {
            throw null;
        }
        return sessionId;
    }

    // Decodes a string by reading the input backwards through the character table.
    private static String getHciTimeoutMs(String chars, int[] codes, int offset, String encoded) {
        // Accepts three input forms but reads only one: the bytes of encoded when useByteInput is
        // set, otherwise chars when useCharInput is set, otherwise codes. The unused inputs may be
        // null.
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            char[] input = chars != null ? chars.toCharArray() : null;
            String result;
            // DecodeState4.count and recordId are static loop bound and index, so the whole decode
            // runs under the lock on DecodeState4.byUuid.
            synchronized (DecodeState4.byUuid) {
                char[] table = RequestPayload.charTable;
                int shift = RequestPayload.charOffset;
                if (RequestPayload.useByteInput) {
                    char[] output = new char[DecodeState4.count = bytes.length];
                    DecodeState4.recordId = 0;
                    while (DecodeState4.recordId < DecodeState4.count) {
                        int index = DecodeState4.recordId;
                        int last = DecodeState4.count - 1;
                        int position = DecodeState4.recordId;
                        // Walks the source from its end: output index i takes element count - 1 -
                        // i, so for three bytes output[0] comes from bytes[2]. This path adds
                        // offset to the code, whereas the two paths below subtract it.
                        output[index] = (char) (table[bytes[last - position] + offset] - shift);
                        DecodeState4.recordId = position + 1;
                    }
                    return new String(output);
                }
                if (useCharInput) {
                    char[] output = new char[DecodeState4.count = input.length];
                    DecodeState4.recordId = 0;
                    while (DecodeState4.recordId < DecodeState4.count) {
                        int index = DecodeState4.recordId;
                        int last = DecodeState4.count - 1;
                        int position = DecodeState4.recordId;
                        // Each character is the table entry at (input code minus offset), less
                        // charOffset.
                        output[index] = (char) (table[input[last - position] - offset] - shift);
                        DecodeState4.recordId = position + 1;
                    }
                    return new String(output);
                }
                // Used only when neither flag is set; reads the int codes array.
                char[] output = new char[DecodeState4.count = codes.length];
                DecodeState4.recordId = 0;
                while (DecodeState4.recordId < DecodeState4.count) {
                    int index = DecodeState4.recordId;
                    int last = DecodeState4.count - 1;
                    int position = DecodeState4.recordId;
                    output[index] = (char) (table[codes[last - position] - offset] - shift);
                    DecodeState4.recordId = position + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, including a checked one from getBytes, propagates unchanged through
            // rethrow instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    // Decodes a string stored as pairs of 32-bit halves run through 16 Feistel rounds.
    private static String getDateFormat(int[] blocks, int length) {
        // Runs under the lock on BlockState.fill because left, right and eventName on BlockState
        // are static and hold the running words and position.
        synchronized (BlockState.fill) {
            char[] halves = new char[4];
            // Each int carries two 16-bit chars, so there is room for blocks.length * 2
            // characters; length chooses how many of them are returned.
            char[] output = new char[blocks.length << 1];
            // Cloned, so the shared getTrExtras array itself is never handed to BlockState.get.
            int[] keys = getTrExtras.clone();
            BlockState.eventName = 0;
            while (true) {
                int index = BlockState.eventName;
                // BlockState.eventName is the block index and advances by two per pass. blocks is
                // therefore consumed in pairs and needs an even length, since index + 1 is read.
                if (index >= blocks.length) {
                    return new String(output, 0, length);
                }
                int first = blocks[index];
                // Splits the pair into four 16-bit halves and rebuilds them as two 32-bit words in
                // left and right.
                char high = halves[0] = (char) (first >> 16);
                char low = halves[1] = (char) first;
                char nextHigh = halves[2] = (char) (blocks[index + 1] >> 16);
                char nextLow = halves[3] = (char) blocks[index + 1];
                BlockState.left = (high << 16) + low;
                BlockState.right = (nextHigh << 16) + nextLow;
                BlockState.get(keys);
                // In each of sixteen rounds, left is XORed with keys[round], right becomes
                // functionName(left) XOR right, and the two swap.
                for (int round = 0; round < 16; round++) {
                    BlockState.right = BlockState.functionName(BlockState.left ^= keys[round]) ^ BlockState.right;
                    int swap = BlockState.left;
                    BlockState.left = BlockState.right;
                    BlockState.right = swap;
                }
                // Undoes the final round's swap, then XORs right with keys[16] and left with
                // keys[17].
                int swap = BlockState.left;
                BlockState.left = BlockState.right;
                BlockState.right = swap;
                BlockState.right = swap ^ keys[16];
                BlockState.left ^= keys[17];
                int leftValue = BlockState.left;
                halves[0] = (char) (leftValue >>> 16);
                halves[1] = (char) leftValue;
                int rightValue = BlockState.right;
                halves[2] = (char) (rightValue >>> 16);
                halves[3] = (char) rightValue;
                BlockState.get(keys);
                int position = BlockState.eventName;
                // Writes four chars starting at 2 * index. For example, blocks of length 4 are
                // processed at index 0 and 2, filling positions 0-3 and 4-7 of an 8-char array.
                output[position << 1] = halves[0];
                output[(position << 1) + 1] = halves[1];
                output[(position << 1) + 2] = halves[2];
                output[(position << 1) + 3] = halves[3];
                BlockState.eventName = position + 2;
            }
        }
    }

    // Maps a command name to the accessor it invokes.
    @Override
    public final Object invoke(String name, List<Object> list, CallContext context) {
        // The hash code picks a candidate, and equals against a decoded, interned name rejects
        // hash collisions. An unknown or mismatched name leaves action at -1, so invoke returns
        // null.
        int action;
        switch (name.hashCode()) {
            case -2118395364:
                {
                    action = 7;
                    int[] blocks = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // The decoder lengths and offsets are computed from framework calls on fixed
                    // inputs.
                    if (name.equals(getDateFormat(blocks, 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                        break;
                    }
                    action = -1;
                    break;
                }
            case -2061646392:
                if (name.equals(getDateFormat(new int[]{},
                        12 - Color.argb(0, 0, 0, 0)).intern())) {
                    action = 12;
                    break;
                }
                action = -1;
                break;
            case -1670022962:
                action = 20;
                // On a match, this name selects setAppKey (20), or getSessionId (19) when state +
                // 35 is odd; counter is updated either way.
                if (name.equals(getHciTimeoutMs(null, null, 127 - KeyEvent.keyCodeFromString(""),
                        "").intern())) {
                    int next = state + 35;
                    counter = next % 128;
                    if (next % 2 != 0) {
                        action = 19;
                    }
                    break;
                }
                action = -1;
                break;
            case -1616003519:
                {
                    if (!name.equals(getHciTimeoutMs(null, null, View.combineMeasuredStates(0, 0) + 127,
                            "").intern())) {
                        action = -1;
                        break;
                    }
                    int next = state + 23;
                    counter = next % 128;
                    action = 3;
                    break;
                }
            case -1585083924:
                if (name.equals(getDateFormat(new int[]{}, (ViewConfiguration.getLongPressTimeout() >> 16) + 15).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            case -1581443134:
                if (name.equals(getDateFormat(new int[]{},
                        11 - Drawable.resolveOpacity(0, 0)).intern())) {
                    state = (counter + 33) % 128;
                    action = 21;
                    break;
                }
                action = -1;
                break;
            case -1448564938:
                if (!name.equals(getDateFormat(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 16).intern())) {
                    action = -1;
                    break;
                }
                action = 19;
                break;
            case -1295434132:
                if (name.equals(getDateFormat(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 14).intern())) {
                    action = 22;
                    break;
                }
                action = -1;
                break;
            case -1207642840:
                if (name.equals(getDateFormat(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 15).intern())) {
                    action = 6;
                    break;
                }
                action = -1;
                break;
            case -1027873480:
                if (name.equals(getDateFormat(new int[]{},
                        Gravity.getAbsoluteGravity(0, 0) + 10).intern())) {
                    action = 10;
                    break;
                }
                action = -1;
                break;
            case -869156349:
                if (name.equals(getDateFormat(new int[]{},
                        6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    action = 24;
                    break;
                }
                action = -1;
                break;
            case -841872307:
                if (name.equals(getDateFormat(new int[]{}, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13).intern())) {
                    action = 2;
                    break;
                }
                action = -1;
                break;
            case -587837303:
                if (name.equals(getDateFormat(new int[]{}, 16 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    action = 16;
                    break;
                }
                action = -1;
                break;
            case -75693804:
                if (!name.equals(getHciTimeoutMs(null, null, 127 - View.combineMeasuredStates(0, 0),
                        "").intern())) {
                    action = -1;
                    break;
                }
                state = (counter + 93) % 128;
                action = 1;
                break;
            case 476302072:
                if (!name.equals(getHciTimeoutMs(null, null, 127 - Drawable.resolveOpacity(0, 0),
                        "").intern())) {
                    action = -1;
                    break;
                }
                action = 23;
                break;
            case 684328276:
                if (!name.equals(getDateFormat(new int[]{},
                        12 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    action = -1;
                    break;
                }
                action = 13;
                break;
            case 1014959530:
                if (name.equals(getHciTimeoutMs(null, null, 127 - (KeyEvent.getMaxKeyCode() >> 16),
                        "")
                        .intern())) {
                    // counter + 61 decides the action: an even sum selects setToken (10), an odd
                    // one selects setSessionId (18).
                    int next = counter + 61;
                    state = next % 128;
                    if (next % 2 == 0) {
                        action = 10;
                        break;
                    }
                    action = 18;
                    break;
                }
                action = -1;
                break;
            case 1076166944:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (name.equals(getHciTimeoutMs(null, null,
                            127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            "").intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1243605525:
                if (name.equals(getHciTimeoutMs(null, null, TextUtils.indexOf("", '0', 0, 0) + 128,
                        "")
                        .intern())) {
                    action = 17;
                    break;
                }
                action = -1;
                break;
            case 1330288580:
                if (name.equals(getHciTimeoutMs(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127,
                        "").intern())) {
                    action = 11;
                    break;
                }
                action = -1;
                break;
            case 1390601082:
                if (name.equals(getDateFormat(new int[]{},
                        7 - android.os.Process.getGidForName("")).intern())) {
                    action = 14;
                    break;
                }
                action = -1;
                break;
            case 1799130848:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(getHciTimeoutMs(null, null, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126,
                            "")
                            .intern())) {
                        counter = (state + 9) % 128;
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                }
            case 1850298156:
                if (name.equals(getHciTimeoutMs(null, null, 126 - TextUtils.lastIndexOf("", '0'),
                        "").intern())) {
                    // An even counter + 5 yields action 43, which matches no case below, so null
                    // is returned; an odd sum selects setRequestId (8). Example: counter 1 gives 6
                    // and returns null.
                    int next = counter + 5;
                    state = next % 128;
                    action = next % 2 == 0 ? 43 : 8;
                    break;
                }
                action = -1;
                break;
            case 1951713542:
                if (name.equals(getDateFormat(new int[]{},
                        8 - View.getDefaultSize(0, 0)).intern())) {
                    action = 15;
                    break;
                }
                action = -1;
                break;
            case 1984415776:
                if (name.equals(getHciTimeoutMs(null, null, 126 - ExpandableListView.getPackedPositionChild(0L),
                        "").intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            default:
                action = -1;
                break;
        }
        // Getter actions return the field value. Setter actions pass the value BaseAction.getArg
        // returns for position 0 and String.class, then leave the switch and return null.
        switch (action) {
            case 0:
                setUserId(BaseAction.getArg(list, 0, String.class));
                break;
            case 1:
                return getUserId();
            case 2:
                setPageUrl(BaseAction.getArg(list, 0, String.class));
                break;
            case 3:
                return getPageUrl();
            case 4:
                setClickId(BaseAction.getArg(list, 0, String.class));
                break;
            case 5:
                return getClickId();
            case 6:
                setCampaign(BaseAction.getArg(list, 0, String.class));
                break;
            case 7:
                return getCampaign();
            case 8:
                setRequestId(BaseAction.getArg(list, 0, String.class));
                break;
            case 9:
                return getRequestId();
            case 10:
                setToken(BaseAction.getArg(list, 0, String.class));
                break;
            case 11:
                return getToken();
            case 12:
                setSourceId(BaseAction.getArg(list, 0, String.class));
                break;
            case 13:
                return getSourceId();
            case 14:
                setReferrer(BaseAction.getArg(list, 0, String.class));
                break;
            case 15:
                return getReferrer();
            case 16:
                setDeviceId(BaseAction.getArg(list, 0, String.class));
                break;
            case 17:
                return getDeviceId();
            case 18:
                setSessionId(BaseAction.getArg(list, 0, String.class));
                // Of all the actions, only this one advances counter again after its setter, using
                // the state the setter left.
                counter = (state + 65) % 128;
                break;
            case 19:
                return getSessionId();
            case 20:
                setAppKey(BaseAction.getArg(list, 0, String.class));
                break;
            case 21:
                return getAppKey();
            case 22:
                setEventName(BaseAction.getArg(list, 0, String.class));
                break;
            case 23:
                return getEventName();
            case 24:
                // Returns the whole serialized payload rather than a single field.
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * Stores the key, then throws when state + 31 is odd; with state 1 the sum is 32 and the call
     * completes.
     */
    public final void setAppKey(String appKey) {
        int next = state + 31;
        counter = next % 128;
        int parity = next % 2;
        this.appKey = appKey;
        if (parity != 0) {
            throw null;
        }
    }

    public final JSONObject toJson() {
        // putOpt skips null values, so unset fields are absent from the object rather than written
        // as JSON null.
        JSONObject object = new JSONObject();
        try {
            object.putOpt(JsonKeys.USER_ID, userId);
            object.putOpt(JsonKeys.CAMPAIGN, this.campaign);
            object.putOpt(JsonKeys.PAGE_URL, pageUrl);
            object.putOpt(JsonKeys.REQUEST_ID, requestId);
            object.putOpt(JsonKeys.TOKEN, token);
            object.putOpt(JsonKeys.SOURCE_ID, sourceId);
            object.putOpt(JsonKeys.REFERRER, referrer);
            object.putOpt(JsonKeys.DEVICE_ID, deviceId);
            object.putOpt(JsonKeys.SESSION_ID, sessionId);
        } catch (JSONException e) {
            // On JSONException, returns the entries added so far and skips the counter update
            // below.
            return object;
        }
        counter = (state + 37) % 128;
        return object;
    }

    public final void setEventName(String eventName) {
        int next = state = (counter + 21) % 128;
        this.eventName = eventName;
        counter = (next + 63) % 128;
    }

    /**
     * Never throws; counter becomes (state + 115) % 128.
     */
    public final Object getClickId() {
        int current = state;
        String value = this.clickId;
        counter = (current + 115) % 128;
        return value;
    }

    /**
     * When state + 73 is odd, the field is read and then the division by zero raises
     * ArithmeticException. Otherwise the value is returned with counter set to (state + 63) % 128;
     * for example, state 1 gives 74 and then counter 64.
     */
    public final Object getEventName() {
        int current = state;
        int check = current + 73;
        counter = check % 128;
        String value;
        if (check % 2 != 0) {
            value = this.eventName;
            int trap = 56 / 0;
        } else {
            value = this.eventName;
        }
        current += 63;
        counter = current % 128;
        return value;
    }

    /**
     * The cast to the type parameter is unchecked and erased, so the original Throwable is thrown
     * unchanged. The RuntimeException return type lets callers write throw rethrow(...) to end a
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
