/*
 * Holds one analytics event: session id, status, title, URL, a tag list kept free of empties and
 * duplicates, and a JSON object of extras. The data is reachable through typed accessors and
 * through invoke, which turns a command name into an index and calls the matching accessor. The
 * extras object keeps a second set of values for session id, title, URL and tags under the same
 * JsonKeys that toJson uses, but this set is separate from the fields. toJson builds a fresh
 * JSONObject from the fields, and isValid reports whether any identifying value is set. Most
 * methods also rewrite the static counters flowCounter and flowState, which every instance shares.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsEvent extends BaseAction implements CommandHandler {
    /**
     * Rewritten by most methods as (other counter + constant) % 128, so both stay within 0..127.
     * Their parity picks branches here and in invoke.
     */
    public static int flowCounter;
    public static int flowState = 1;
    /**
     * decodeXor reads this table starting at an offset and combines each entry with xorKey and a
     * seed char.
     */
    public static char[] xorTable = {};
    public static long xorKey = -3052281562068317568L;
    /**
     * decodeLookup checks useBytes first, then useChars, and falls back to the int array when
     * neither flag is set.
     */
    public static boolean useChars = true;
    public static boolean useBytes = true;
    /**
     * decodeLookup subtracts this from every entry it takes from lookupTable.
     */
    public static int lookupOffset = 27;
    public static char[] lookupTable = {};
    /**
     * toJson writes sessionId and status only when both are non-null.
     */
    public String sessionId;
    public SessionStatus status;
    public String title;
    public String url;
    /**
     * Final and handed out directly by getExtras, so any change a caller makes there appears in
     * toJson and in the read*Stored methods. It holds the stored values under the same JsonKeys as
     * the fields.
     */
    public final JSONObject extras = new JSONObject();
    /**
     * Filled through addTag and addTags, which keep the first-insertion order and skip repeats.
     */
    public final List<String> tags = new ArrayList<>();

    /**
     * Plain read of the field, used by invoke index 0; it never consults the stored copy in
     * extras.
     */
    private String getSessionId() {
        int i = flowCounter = (flowState + 113) % 128;
        String sessionId = this.sessionId;
        flowState = (i + 15) % 128;
        return sessionId;
    }

    /**
     * Puts the value into extras under SESSION_ID and leaves the sessionId field alone. A
     * JSONException from put is swallowed and the method returns early.
     */
    private void writeStoredSessionId(String str) {
        int i = flowCounter + 55;
        flowState = i % 128;
        int i1 = i % 2;
        try {
            if (i1 != 0) {
                this.extras.put(JsonKeys.SESSION_ID, str);
            } else {
                this.extras.put(JsonKeys.SESSION_ID, str);
                int i2 = 77 / 0;
            }
        } catch (JSONException unused) {
            return;
        }
        int i2 = flowCounter + 91;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Called by invoke index 9 and by addTags for each element.
     */
    private void addTag(String str) {
        int i = flowState + 113;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            TextUtils.isEmpty(str);
            throw null;
        }
        // TextUtils.isEmpty treats null the same as an empty string, so both are dropped, and
        // contains keeps the list duplicate-free. Adding "a" twice leaves a single "a".
        if (!TextUtils.isEmpty(str) && !this.tags.contains(str)) {
            this.tags.add(str);
            flowCounter = (flowState + 99) % 128;
        }
    }

    /**
     * Plain assignment with no validation, so null or empty titles are accepted; toJson then omits
     * a null title.
     */
    private void setTitle(String str) {
        int i = flowState + 5;
        int i1 = i % 128;
        flowCounter = i1;
        int i2 = i % 2;
        this.title = str;
        if (i2 != 0) {
            int i3 = 3 / 0;
        }
        i1 += 25;
        flowState = i1 % 128;
    }

    /**
     * Reads the copy kept in extras, not the field. optString yields an empty string rather than
     * null when the key is absent.
     */
    private String readStoredSessionId() {
        flowCounter = (flowState + 17) % 128;
        String optString = this.extras.optString(JsonKeys.SESSION_ID);
        int i = flowCounter + 45;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return optString;
    }

    // Decodes a string through lookupTable, reading the source from its last element to its first.
    private static String decodeLookup(String str, int[] iArr, int i, String str2) {
        try {
            // getBytes with a charset name can throw UnsupportedEncodingException, which the catch
            // below rethrows unchecked.
            byte[] bArr = (byte[]) (str2 != null ? str2.getBytes("") : str2);
            char[] cArr = (char[]) (str != null ? str.toCharArray() : str);
            String result;
            // The loop index and length live in static fields of ArrayState. Holding its lock
            // keeps concurrent decodes from overwriting each other's position.
            synchronized (ArrayState.lock) {
                char[] table = lookupTable;
                int offset = lookupOffset;
                // In every branch, output position k reads source element length-1-k, so the
                // result comes out reversed. With a 3-element source, position 0 reads element 2.
                if (useBytes) {
                    char[] cArr3 = new char[ArrayState.length = bArr.length];
                    ArrayState.index = 0;
                    while (ArrayState.index < ArrayState.length) {
                        // The byte path adds i to the source value before the table lookup, while
                        // the char and int paths below subtract it. Every looked-up entry then has
                        // lookupOffset subtracted and is cast to a char.
                        cArr3[ArrayState.index] = (char) (table[bArr[(ArrayState.length - 1) - ArrayState.index] + i] - offset);
                        ArrayState.index++;
                    }
                    return new String(cArr3);
                }
                if (useChars) {
                    char[] cArr4 = new char[ArrayState.length = cArr.length];
                    ArrayState.index = 0;
                    while (ArrayState.index < ArrayState.length) {
                        cArr4[ArrayState.index] = (char) (table[cArr[(ArrayState.length - 1) - ArrayState.index] - i] - offset);
                        ArrayState.index++;
                    }
                    return new String(cArr4);
                }
                // Reached only when both useBytes and useChars are false; it reads the int array
                // with the same reversed order.
                char[] cArr5 = new char[ArrayState.length = iArr.length];
                ArrayState.index = 0;
                while (ArrayState.index < ArrayState.length) {
                    cArr5[ArrayState.index] = (char) (table[iArr[(ArrayState.length - 1) - ArrayState.index] - i] - offset);
                    ArrayState.index++;
                }
                result = new String(cArr5);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by XOR-ing xorTable entries with a position-dependent key and a seed char.
    private static String decodeXor(int i, int i2, char c) {
        // ShakeGestureService.index is a shared static loop index, so the lock serializes callers.
        // The arguments are the output length, the start position in xorTable and the seed char.
        synchronized (ShakeGestureService.lock) {
            char[] cArr = new char[i];
            ShakeGestureService.index = 0;
            while (true) {
                int i3 = ShakeGestureService.index;
                if (i3 >= i) {
                    return new String(cArr);
                }
                // The multiplication binds tighter than ^, so k * xorKey is computed as a long
                // first. At k = 2 the char is xorTable[i2 + 2] ^ (2 * xorKey) ^ c, and the cast
                // keeps only the low 16 bits.
                cArr[i3] = (char) (int) (xorTable[i2 + i3] ^ i3 * xorKey ^ c);
                i3++;
                ShakeGestureService.index = i3;
            }
        }
    }

    /**
     * putOpt skips null values, so a null title or URL leaves its key out. The object is rebuilt
     * on each call, so changing it does not affect the event.
     */
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            String sessionId = this.sessionId;
            if (sessionId != null) {
                flowCounter = (flowState + 29) % 128;
                // Session id and status go in together or not at all; a session id without a
                // status is left out.
                if (this.status != null) {
                    jSONObject.putOpt(JsonKeys.SESSION_ID, sessionId);
                    jSONObject.putOpt(JsonKeys.STATUS, this.status.getValue());
                    flowCounter = (flowState + 79) % 128;
                }
            }
            jSONObject.putOpt(JsonKeys.TITLE, this.title);
            jSONObject.putOpt(JsonKeys.URL, this.url);
            // Tags become a JSONArray only when the list is non-empty. The extras are written as
            // their string text, so a reader must parse them again.
            if (this.tags.size() > 0) {
                jSONObject.putOpt(JsonKeys.TAGS, new JSONArray(this.tags));
            }
            if (this.extras.length() > 0) {
                jSONObject.putOpt(JsonKeys.EXTRAS, this.extras.toString());
            }
        } catch (JSONException unused) {
        }
        // When a JSONException is swallowed above, the object comes back holding only the keys
        // written before it.
        return jSONObject;
    }

    @Override
    public final Object invoke(String str, List<Object> list, CallContext callContext) {
        // A first switch maps the name to an index, and a second switch runs the accessor for that
        // index. The hash only narrows the candidates; the equals against a decoded name confirms
        // the match. An unknown name ends at -1, and the default branch returns null.
        int hashCode = str.hashCode();
        // Some cases rely on these defaults: the -356418934 case takes i1 (15, readStoredUrl), and
        // the -140869031 case keeps 17 (readStoredTags) when the counter sum is even.
        int i = 17;
        int i1 = 15;
        switch (hashCode) {
            case -2118395364:
                i1 = -1;
                // The length, start and seed passed to decodeXor come from platform calls on
                // constant arguments.
                if (str.equals(decodeXor(TextUtils.indexOf("", '0') + 16, TextUtils.indexOf("", ""),
                        (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                    i = 0;
                    break;
                }
                i = i1;
                break;
            case -1836320845: {
                int i2 = 12 - KeyEvent.keyCodeFromString("");
                float minVolume = AudioTrack.getMinVolume();
                int i3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 26;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int i4 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                i1 = -1;
                if (str.equals(decodeXor(i2, i3, (char) (i4 - 1)).intern())) {
                    i = 9;
                    break;
                }
                i = i1;
                break;
            }
            case -1700761801:
                // The index chosen on a match depends on the parity of flowCounter + 71.
                if (str.equals(decodeLookup(null, null, 127 - Color.alpha(0), "").intern())) {
                    int i2 = flowCounter + 71;
                    flowState = i2 % 128;
                    if (i2 % 2 == 0) {
                        i = 3;
                        break;
                    }
                    i = 4;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -1409157227:
                if (str.equals(decodeLookup(null, null, Color.argb(0, 0, 0, 0) + 127, "").intern())) {
                    i = 8;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -1296571754: {
                int i2 = TextUtils.indexOf("", "", 0) + 17;
                int i3 = Color.green(0) + 59;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeXor(i2, i3,
                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 43818))
                        .intern())) {
                    int i4 = flowCounter + 43;
                    flowState = i4 % 128;
                    if (i4 % 2 == 0) {
                        i = 5;
                        break;
                    }
                    i = 16;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            }
            case -1247838300:
                if (str.equals(decodeXor(View.resolveSize(0, 0) + 23, (ViewConfiguration.getWindowTouchSlop() >> 8) + 94,
                        (char) TextUtils.getOffsetBefore("", 0)).intern())) {
                    i = 19;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -1207642840:
                if (str.equals(decodeLookup(null, null, TextUtils.lastIndexOf("", '0') + 128, "").intern())) {
                    i = 1;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -1091371232:
                if (str.equals(decodeLookup(null, null, TextUtils.lastIndexOf("", '0', 0) + 128, "").intern())) {
                    i = 10;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -869156349:
                if (str.equals(decodeXor(6 - TextUtils.getTrimmedLength(""),
                        117 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (Color.red(0) + 60928)).intern())) {
                    i = 21;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -772930430:
                if (str.equals(decodeLookup(null, null, KeyEvent.keyCodeFromString("") + 127, "").intern())) {
                    i = 3;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -407028174:
                if (str.equals(decodeLookup(null, null, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127, "")
                        .intern())) {
                    flowCounter = (flowState + 95) % 128;
                    i = 13;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -356418934:
                if (str.equals(decodeLookup(null, null, android.os.Process.getGidForName("") + 128, "").intern())) {
                    i = i1;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case -140869031:
                if (str.equals(decodeLookup(null, null, (ViewConfiguration.getTouchSlop() >> 8) + 127, "").intern())) {
                    int i2 = flowState + 67;
                    flowCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        i = 50;
                    }
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case 205499235:
                if (str.equals(decodeLookup(null, null, 127 - View.MeasureSpec.getMode(0), "").intern())) {
                    i = 12;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case 236043435:
                if (str.equals(decodeLookup(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "").intern())) {
                    i = 5;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case 770797430:
                if (str.equals(decodeLookup(null, null, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, "")
                        .intern())) {
                    i = 2;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case 779164621: {
                int i2 = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                i = 18;
                if (str.equals(decodeXor(i2 + 18, 76 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                        (char) View.combineMeasuredStates(0, 0)).intern())) {
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            }
            case 1308044955:
                if (str.equals(decodeLookup(null, null, (ViewConfiguration.getTapTimeout() >> 16) + 127, "").intern())) {
                    i = 7;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            case 1396624783: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeXor((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 10,
                        KeyEvent.keyCodeFromString("") + 15, (char) TextUtils.indexOf("", "", 0, 0)).intern())) {
                    int i2 = flowState + 51;
                    flowCounter = i2 % 128;
                    i = i2 % 2 != 0 ? 87 : 6;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            }
            case 1924460979: {
                int indexOf = TextUtils.indexOf("", '0', 0);
                i = 126;
                if (str.equals(decodeLookup(null, null, 126 - indexOf, "").intern())) {
                    int i2 = flowState + 53;
                    flowCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        break;
                    }
                    i = 20;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            }
            case 1964255575: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeXor(22 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        38 - View.combineMeasuredStates(0, 0),
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    flowCounter = (flowState + 103) % 128;
                    i = 11;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            }
            case 2056496294:
                if (str.equals(decodeLookup(null, null, 127 - View.getDefaultSize(0, 0), "").intern())) {
                    i = 14;
                    break;
                }
                i1 = -1;
                i = i1;
                break;
            default:
                i1 = -1;
                i = i1;
                break;
        }
        int i2;
        // Indices 0 to 21 map to the accessors. Setters and writers return null, and getters
        // return the value read.
        switch (i) {
            case 0:
                return getSessionId();
            case 1:
                // The first element of the argument list, fetched as a String through
                // BaseAction.getArgument.
                setSessionId(BaseAction.getArgument(list, 0, String.class));
                return null;
            case 2:
                // Returns the status's Integer value, or null when no status is set.
                if (getStatus() != null) {
                    int i3 = flowCounter + 47;
                    flowState = i3 % 128;
                    if (i3 % 2 == 0) {
                        Integer value = getStatus().getValue();
                        int i4 = 13 / 0;
                        return value;
                    }
                    return getStatus().getValue();
                }
                return null;
            case 3:
                // The integer argument is turned into a SessionStatus by fromValue. If getArgument
                // returns null, intValue throws a NullPointerException.
                setStatus(SessionStatus.fromValue(BaseAction.getArgument(list, 0, Integer.class).intValue()));
                return null;
            case 4:
                return getTitle();
            case 5:
                setTitle(BaseAction.getArgument(list, 0, String.class));
                return null;
            case 6:
                return getUrl();
            case 7:
                setUrl(BaseAction.getArgument(list, 0, String.class));
                // Cases 7 and 14 break out of the switch instead of returning, so flowState is
                // updated below before null is returned.
                i2 = flowCounter + 123;
                break;
            case 8:
                return getTags();
            case 9:
                addTag(BaseAction.getArgument(list, 0, String.class));
                return null;
            case 10:
                // Passed as a raw List; addTags then treats each element as a String through
                // addTag.
                addTags(BaseAction.getArgument(list, 0, List.class));
                return null;
            case 11:
                return readStoredSessionId();
            case 12:
                writeStoredSessionId(BaseAction.getArgument(list, 0, String.class));
                return null;
            case 13:
                return readStoredTitle();
            case 14:
                writeStoredTitle(BaseAction.getArgument(list, 0, String.class));
                i2 = flowCounter + 57;
                break;
            case 15:
                return readStoredUrl();
            case 16:
                writeStoredUrl(BaseAction.getArgument(list, 0, String.class));
                return null;
            case 17:
                return readStoredTags();
            case 18:
                writeStoredTags(BaseAction.getArgument(list, 0, String.class));
                return null;
            case 19:
                return getExtras();
            case 20:
                return isValid();
            case 21:
                return toJson();
            default:
                return null;
        }
        flowState = i2 % 128;
        return null;
    }

    /**
     * Returns a boxed Boolean so that invoke can hand it back as an Object. The result is false
     * only when sessionId, title and url are all empty or null and the tag list is empty. For
     * example, a null session id and empty title with url "x" gives true.
     */
    public final Object isValid() {
        boolean empty = TextUtils.isEmpty(this.sessionId);
        boolean z = true;
        if (empty) {
            flowCounter = (flowState + 57) % 128;
            if (TextUtils.isEmpty(this.title) && TextUtils.isEmpty(this.url)) {
                int i = flowCounter + 31;
                flowState = i % 128;
                if (i % 2 == 0) {
                    this.tags.size();
                    throw null;
                }
                if (this.tags.size() <= 0) {
                    flowCounter = (flowState + 37) % 128;
                    z = false;
                }
            }
        }
        return z;
    }

    /**
     * Returns the instance's own object, not a copy, so a caller's puts land in the event.
     */
    public final JSONObject getExtras() {
        int i = flowCounter = (flowState + 109) % 128;
        JSONObject jSONObject = this.extras;
        flowState = (i + 37) % 128;
        return jSONObject;
    }

    /**
     * Reads URL from extras, not the url field; a missing key gives an empty string.
     */
    public final Object readStoredUrl() {
        flowCounter = (flowState + 1) % 128;
        String optString = this.extras.optString(JsonKeys.URL);
        int i = flowState + 51;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return optString;
    }

    /**
     * Writes into extras only; the title field is unchanged. A JSONException returns early, before
     * the counter update.
     */
    public final void writeStoredTitle(String str) {
        flowCounter = (flowState + 57) % 128;
        try {
            this.extras.put(JsonKeys.TITLE, str);
        } catch (JSONException unused) {
            return;
        }
        flowCounter = (flowState + 53) % 128;
    }

    /**
     * The stored tags are one string under the TAGS key and are independent of the tags list.
     */
    public final String readStoredTags() {
        flowState = (flowCounter + 11) % 128;
        String optString = this.extras.optString(JsonKeys.TAGS);
        int i = flowCounter + 33;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return optString;
    }

    /**
     * Replaces any earlier stored tags string; the tags list is not touched.
     */
    public final void writeStoredTags(String str) {
        flowCounter = (flowState + 17) % 128;
        try {
            this.extras.put(JsonKeys.TAGS, str);
        } catch (JSONException unused) {
            return;
        }
        flowCounter = (flowState + 73) % 128;
    }

    /**
     * Reads TITLE from extras, so it can differ from getTitle, which returns the field.
     */
    public final String readStoredTitle() {
        int i = flowState + 11;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            this.extras.optString(JsonKeys.TITLE);
            throw null;
        }
        return this.extras.optString(JsonKeys.TITLE);
    }

    /**
     * Writes into extras under URL, separate from setUrl, which sets the field.
     */
    public final void writeStoredUrl(String str) {
        flowState = (flowCounter + 103) % 128;
        try {
            this.extras.put(JsonKeys.URL, str);
        } catch (JSONException unused) {
            return;
        }
        flowState = (flowCounter + 45) % 128;
    }

    /**
     * Each element goes through addTag, so empties and duplicates are filtered just as for single
     * tags. A null list fails at iterator().
     */
    public final void addTags(List<String> list) {
        Iterator<String> iterator = list.iterator();
        int i = flowState + 47;
        while (true) {
            flowCounter = i % 128;
            if (!iterator.hasNext()) {
                return;
            }
            int i1 = flowState + 77;
            flowCounter = i1 % 128;
            if (i1 % 2 != 0) {
                break;
            }
            addTag(iterator.next());
            i = flowState + 115;
        }
        addTag(iterator.next());
        throw null;
    }

    public final String getTitle() {
        int i = flowCounter + 33;
        flowState = i % 128;
        String str;
        if (i % 2 == 0) {
            str = this.title;
            int i2 = 79 / 0;
        } else {
            str = this.title;
        }
        return str;
    }

    /**
     * Accepts null or empty values. toJson then leaves out the session id, and isValid falls back
     * to the other fields.
     */
    public final void setSessionId(String str) {
        int i = flowCounter;
        this.sessionId = str;
        int i2 = i + 113;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 34 / 0;
        }
    }

    /**
     * Returns the field, which setUrl or invoke index 7 sets.
     */
    public final String getUrl() {
        int i = flowCounter = (flowState + 71) % 128;
        String str = this.url;
        int i1 = i + 7;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 29 / 0;
        }
        return str;
    }

    /**
     * May return null; invoke index 2 checks for that before calling getValue.
     */
    public final SessionStatus getStatus() {
        int i = flowCounter;
        SessionStatus sessionStatus = this.status;
        int i1 = i + 103;
        flowState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 99 / 0;
        }
        return sessionStatus;
    }

    /**
     * Returns the live list, so elements a caller adds directly skip addTag's empty and duplicate
     * checks.
     */
    public final List<String> getTags() {
        int i = flowState = (flowCounter + 1) % 128;
        List<String> list = this.tags;
        int i2 = i + 49;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 31 / 0;
        }
        return list;
    }

    /**
     * No null check, so a null status makes toJson leave out both status and session id.
     */
    public final void setStatus(SessionStatus sessionStatus) {
        int i = flowState + 85;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.status = sessionStatus;
        if (i1 != 0) {
            throw null;
        }
    }

    /**
     * Stores the value as given; only toJson's putOpt later skips a null URL.
     */
    public final void setUrl(String str) {
        int i = flowState + 123;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.url = str;
        if (i1 != 0) {
            throw null;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged. The
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
