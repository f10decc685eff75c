/*
 * Parses one info entry from JSON: name, url and description go through Encoder.decode, a numeric
 * type string becomes an ISAdQualityAdType, extras stays a raw sub-object and tags come from
 * JsonArrayAdapter.getStringList with an empty ArrayList as fallback. Keys are built by a decode
 * that raises each char by offset minus charOffset, optionally rotates the result left and then
 * optionally reverses it, keeping its loop state in OffsetDecoderState under its lock. The getters
 * return fields and rewrite the shared static counters.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdInfo2 {

    // Offset subtracted from every decoded character.
    public static int charOffset = 154;
    // Counters driving the obfuscated control flow.
    public static int flowState;
    public static int flowCounter = 1;

    /**
     * Stays UNKNOWN unless the JSON supplies a non-empty type string.
     */
    public ISAdQualityAdType type = ISAdQualityAdType.UNKNOWN;
    public String name;
    public JSONObject extras;
    public List<String> tags;
    public String url;
    public String description;

    public AdInfo2(JSONObject json) {
        // lastIndexOf on an empty string returns -1, so rotation is 1; with length 4 and offset
        // 266, each char is raised by 266 - 154 = 112 before a one-place left rotation.
        int rotation = -TextUtils.lastIndexOf("", '0', 0, 0);
        int length = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        name = Encoder.decode(json.optString(decode(rotation, length,
                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 266,
                "", false).intern()));
        String typeExtra = Encoder.decode(json.optString(decode(ExpandableListView.getPackedPositionGroup(0L) + 2,
                (android.os.Process.myPid() >> 22) + 6, 255 - TextUtils.lastIndexOf("", '0', 0, 0),
                "", true).intern()));
        // A non-numeric type string makes Integer.parseInt throw NumberFormatException, which
        // leaves this constructor and the AdConfig constructor that builds the entry.
        if (!TextUtils.isEmpty(typeExtra)) {
            type = ISAdQualityAdType.fromInt(Integer.parseInt(typeExtra));
        }
        extras = json.optJSONObject(decode(6 - Gravity.getAbsoluteGravity(0, 0),
                ExpandableListView.getPackedPositionGroup(0L) + 6, Color.argb(0, 0, 0, 0) + 261,
                "", true).intern());
        // The new ArrayList is the value getStringList falls back to when the key has no usable
        // list.
        tags = JsonArrayAdapter.getStringList(json,
                decode(3 - TextUtils.getOffsetAfter("", 0), Gravity.getAbsoluteGravity(0, 0) + 10,
                        TextUtils.getOffsetBefore("", 0) + 261, "", true)
                        .intern(), new ArrayList());
        int urlRotation = View.resolveSize(0, 0) + 1;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        url = Encoder.decode(json.optString(decode(urlRotation,
                11 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                Gravity.getAbsoluteGravity(0, 0) + 259, "", false).intern()));
        float pointLength = PointF.length(0.0F, 0.0F);
        description = Encoder.decode(json.optString(decode(1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                14 - Color.alpha(0), 258 - View.getDefaultSize(0, 0),
                "", false).intern()));
    }

    // Decodes an obfuscated lookup key.
    private static String decode(int rotation, int length, int offset, String encoded, boolean reverse) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (OffsetDecoderState.lock) {
            // Result length comes from the length argument, not the source, so the source must
            // hold at least that many chars.
            char[] result = new char[length];
            OffsetDecoderState.index = 0;
            while (true) {
                int index = OffsetDecoderState.index;
                if (index >= length) {
                    break;
                }
                OffsetDecoderState.current = source[index];
                result[OffsetDecoderState.index] = (char) (OffsetDecoderState.current + offset);
                int position = OffsetDecoderState.index;
                result[position] -= charOffset;
                OffsetDecoderState.index = position + 1;
            }
            // Rotates left by rotation places: copy[rotation..] moves to the front and
            // copy[0..rotation) to the end, e.g. length 4, rotation 1 turns [a, b, c, d] into [b,
            // c, d, a].
            if (rotation > 0) {
                OffsetDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int shift = OffsetDecoderState.rotation;
                System.arraycopy(copy, 0, result, length - shift, shift);
                int tailShift = OffsetDecoderState.rotation;
                System.arraycopy(copy, tailShift, result, 0, length - tailShift);
            }
            // Reversal happens after rotation, so the two steps do not commute.
            if (reverse) {
                char[] reversed = new char[length];
                OffsetDecoderState.index = 0;
                while (true) {
                    int index = OffsetDecoderState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = result[length - index - 1];
                    index++;
                    OffsetDecoderState.index = index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    public final String getDescription() {
        int next = flowCounter + 91;
        int state = next % 128;
        flowState = state;
        if (next % 2 != 0) {
            throw null;
        }
        String description = this.description;
        state += 55;
        flowCounter = state % 128;
        return description;
    }

    public final ISAdQualityAdType getType() {
        int state = flowState;
        ISAdQualityAdType type = this.type;
        int next = state + 97;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 27 / 0;
        }
        return type;
    }

    public final String getName() {
        int state = flowState;
        String name = this.name;
        flowCounter = (state + 15) % 128;
        return name;
    }

    public final String getUrl() {
        int next = flowCounter + 31;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return url;
    }

    public final List<String> getTags() {
        int counter = flowCounter;
        int next = counter + 53;
        flowState = next % 128;
        List<String> tags;
        if (next % 2 != 0) {
            tags = this.tags;
            int unused = 39 / 0;
        } else {
            tags = this.tags;
        }
        counter += 51;
        flowState = counter % 128;
        return tags;
    }

    public final JSONObject getExtras() {
        int next = flowCounter + 29;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return extras;
    }
}
