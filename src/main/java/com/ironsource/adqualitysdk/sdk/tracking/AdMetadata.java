/*
 * Reads label, value, type, url and an enabled flag from a JSON object, each under a key built by
 * the same XOR scheme as AdConfig but with its own keyMask. A null object leaves every string null
 * and enabled false. The getters return fields and rewrite the static flowState and flowCounter
 * counters shared by all methods of the class.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class AdMetadata {

    // Mask applied when decoding the lookup keys.
    public static long keyMask = 4877835772717127964L;
    // Counters driving the obfuscated control flow.
    public static int flowState;
    public static int flowCounter = 1;

    public String label;
    public String value;
    public String type;
    public String url;
    public boolean enabled;

    public AdMetadata(JSONObject json) {
        // With a null object, no field is assigned, so the strings stay null and enabled stays
        // false.
        if (json != null) {
            // Shifting the long-press timeout right by 16 gives 0 for any timeout below 65536, so
            // the key stays at the constant.
            label = json.optString(decode("",
                    41843 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
            value = json.optString(decode("",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 9127).intern());
            type = json.optString(decode("", 9719 - Color.red(0)).intern());
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            // The comparison turns the packed position into -1, 0 or 1, so the key is 18839 minus
            // that sign.
            url = json.optString(decode("",
                    18839 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern());
            enabled = json.optBoolean(decode("",
                    16477 - TextUtils.getTrimmedLength("")).intern());
        }
    }

    // Decodes an obfuscated lookup key.
    private static String decode(String encoded, int key) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // Shares XorDecoderState and its lock with AdConfig.decode; only keyMask differs between
        // the two.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] result = new char[source.length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                if (index >= source.length) {
                    return new String(result);
                }
                // Output char i is source[i] XOR (key * i) XOR keyMask, cut to 16 bits.
                result[index] = (char) (int) (source[index] ^ XorDecoderState.key * index ^ keyMask);
                XorDecoderState.index++;
            }
        }
    }

    public final String getLabel() {
        int next = flowCounter + 5;
        int state = next % 128;
        flowState = state;
        String label;
        if (next % 2 != 0) {
            label = this.label;
            int unused = 43 / 0;
        } else {
            label = this.label;
        }
        state += 67;
        flowCounter = state % 128;
        return label;
    }

    public final String getType() {
        int next = flowCounter + 43;
        int state = next % 128;
        flowState = state;
        String type;
        if (next % 2 != 0) {
            type = this.type;
            int unused = 7 / 0;
        } else {
            type = this.type;
        }
        state += 41;
        flowCounter = state % 128;
        return type;
    }

    public final String getValue() {
        int next = flowCounter + 71;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return value;
    }

    public final boolean isEnabled() {
        // From flowState 0 the first step gives 71, which is odd, so the enabled value is read and
        // flowState becomes (71 + 77) % 128 = 20.
        int next = flowState + 71;
        int state = next % 128;
        flowCounter = state;
        if (next % 2 == 0) {
            throw null;
        }
        boolean enabled = this.enabled;
        state += 77;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    public final String getUrl() {
        int next = flowState + 1;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return url;
    }
}
