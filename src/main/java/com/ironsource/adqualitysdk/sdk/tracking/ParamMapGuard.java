/*
 * Holds static checks used before entries are added to a string-to-string param map. It tests
 * whether a new key may be added given the map's size, whether a key equals a fixed decoded name,
 * and whether a key and value both fit a length bound of 64. Constant names are rebuilt at each
 * call by decode, which reads its input back to front through the modSize table. Each call also
 * updates the static counters stringArg and flowSeed, and some branches test their parity, so the
 * result of canAddParam can depend on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Checks param maps and their keys and values against size and length limits.
 */
public final class ParamMapGuard {
    public static int textSize = 169;
    public static boolean byArg = true;
    public static boolean byteArg = true;
    public static int stringArg;
    public static int flowSeed = 1;
    public static char[] modSize = {};

    // Decodes an obfuscated literal from bytes, chars or ints read in reverse order.
    private static String decode(String text, int[] codes, int offset, String bytesText) throws UnsupportedEncodingException {
        byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
        char[] chars = text != null ? text.toCharArray() : null;
        String result;
        // decode keeps its loop index and length in the static fields of DecodeState4, so the lock
        // is needed when callers run at the same time.
        synchronized (DecodeState4.lock) {
            char[] table = modSize;
            int base = textSize;
            // The flags pick the input form: bytes first, then chars, then the int array. An input
            // may be null only when its branch is not taken.
            if (byteArg) {
                char[] decoded = new char[DecodeState4.length = bytes.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    int position = DecodeState4.index;
                    // Output index i reads input index length-1-i, so for a 3-element input,
                    // output 0 comes from input 2. That value plus offset indexes the table, and
                    // textSize is subtracted to give the char. The char and int branches subtract
                    // offset instead of adding it.
                    decoded[position] = (char) (table[bytes[DecodeState4.length - 1 - position] + offset] - base);
                    DecodeState4.index = position + 1;
                }
                return new String(decoded);
            }
            if (byArg) {
                char[] decoded = new char[DecodeState4.length = chars.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    int position = DecodeState4.index;
                    decoded[position] = (char) (table[chars[DecodeState4.length - 1 - position] - offset] - base);
                    DecodeState4.index = position + 1;
                }
                return new String(decoded);
            }
            char[] decoded = new char[DecodeState4.length = codes.length];
            DecodeState4.index = 0;
            while (DecodeState4.index < DecodeState4.length) {
                int position = DecodeState4.index;
                decoded[position] = (char) (table[codes[DecodeState4.length - 1 - position] - offset] - base);
                DecodeState4.index = position + 1;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns true if the key is not yet in the map and the map already holds at least the param
     * limit; the limit may be one higher when the map contains the reserved key.
     */
    public static boolean canAddParam(Map<String, String> map, String key) throws UnsupportedEncodingException {
        boolean allowed = true;
        flowSeed = (stringArg + 1) % 128;
        // A key that is already present gives false before the size is checked.
        if (map.containsKey(key)) {
            return false;
        }
        int size = map.size();
        int extra;
        if (containsReservedKey(map)) {
            int next = flowSeed + 103;
            stringArg = next % 128;
            // extra becomes 1 only when flowSeed + 103 is even, so having the reserved key does
            // not always raise the bound.
            if (next % 2 == 0) {
                extra = 1;
            } else {
                extra = 0;
            }
        } else {
            extra = 0;
        }
        // With extra 0 the bound is 5. A map of 4 entries returns false here, and a map of 5 or
        // more reaches the parity test on flowSeed + 125, which chooses false or true.
        if (size >= 5 + extra) {
            int next = flowSeed + 125;
            stringArg = next % 128;
            return next % 2 != 0 ? false : allowed;
        }
        return false;
    }

    private static boolean containsReservedKey(Map<String, String> map) throws UnsupportedEncodingException {
        int next = flowSeed + 111;
        stringArg = next % 128;
        // The decode offset depends on the parity of flowSeed + 111, so the name being looked up
        // can change with the counters.
        boolean contains = map.containsKey(decode(null, null,
                next % 2 != 0 ? 88 << ViewConfiguration.getWindowTouchSlop() + 32
                : (ViewConfiguration.getWindowTouchSlop() >> 8) + 127,
                "").intern());
        flowSeed = (stringArg + 79) % 128;
        return contains;
    }

    /**
     * Returns true if the key equals a decoded constant.
     */
    public static boolean matchesDecoded(String key) throws UnsupportedEncodingException {
        stringArg = (flowSeed + 117) % 128;
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the global action key timeout (-1, 0 or 1) is subtracted from 128 to form
        // the offset. A positive timeout gives 127.
        boolean equals = decode(null, null,
                128 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                "").intern().equals(key);
        int next = stringArg + 83;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            int unused = 90 / 0;
        }
        return equals;
    }

    /**
     * Validates key and value for length constraints.
     */
    public static boolean isValidPair(String key, String value) {
        flowSeed = (stringArg + 49) % 128;
        // The value is checked only after the key passes fitsLength with 64, and a failure of
        // either one falls through to false.
        if (StringChecks.fitsLength(key, 64)) {
            flowSeed = (stringArg + 21) % 128;
            if (StringChecks.fitsLength(value, 64)) {
                return true;
            }
        }
        flowSeed = (stringArg + 95) % 128;
        return false;
    }
}
