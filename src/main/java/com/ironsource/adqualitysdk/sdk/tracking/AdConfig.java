/*
 * Builds one ad configuration from a JSON object: the constructor reads a description, an enabled
 * flag, a tag list, a list of info entries, and keyed maps of flags and assets, each stored under
 * a key that decode produces. Lists and maps come from JsonArrayAdapter with one factory per
 * element kind, with NamedAssetFactory given the network id so each AdAsset receives it.
 * nonNullList and nonNullMap return the given collection, or a new empty mutable one when it is
 * null. The static flowState and flowCounter fields are shared by all methods of the class, and
 * each call rewrites them modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AdConfig {

    // Mask applied when decoding the lookup keys.
    public static long keyMask = 5895669425122557311L;
    // Counters driving the obfuscated control flow.
    public static int flowState;
    /**
     * Starts at 1 while flowState starts at 0; each accessor derives one counter from the other
     * with a fixed addend, e.g. getFlags from the start sets flowState to (1 + 125) % 128 = 126,
     * then flowCounter to (126 + 77) % 128 = 75.
     */
    public static int flowCounter = 1;

    public String name;
    public String description;
    public boolean enabled;
    public List<String> tags;
    public List<AdInfo2> infos;
    public Map<String, AdFlags> flags;
    public Map<String, AdAsset> assets;

    /**
     * The name comes from the argument through Encoder.decode, not from the JSON; json itself is
     * dereferenced directly, so a null json ends in a NullPointerException.
     */
    public AdConfig(String adNetworkId, String name, JSONObject json) {
        this.name = Encoder.decode(name);
        // The Android calls with zero or empty arguments only add a constant to the key:
        // getPackedPositionGroup(0L) is 0, so the key is 16097.
        description = Encoder.decode(json.optString(decode("",
                16097 - ExpandableListView.getPackedPositionGroup(0L)).intern()));
        enabled = json.optBoolean(decode("",
                64333 - ExpandableListView.getPackedPositionType(0L)).intern());
        // Each collection is built by JsonArrayAdapter from the matching array or object and then
        // passed through nonNullList or nonNullMap.
        tags = nonNullList(JsonArrayAdapter.getList(json.optJSONArray(decode("",
                58543 - TextUtils.indexOf("", "")).intern()), new StringListFactory()));
        infos = nonNullList(JsonArrayAdapter.getList(json.optJSONArray(decode("",
                TextUtils.lastIndexOf("", '0') + 47208).intern()), new AdInfoFactory()));
        flags = nonNullMap(JsonArrayAdapter.getMap(json.optJSONObject(decode("",
                View.MeasureSpec.makeMeasureSpec(0, 0) + 23663).intern()), new AdFlagsFactory()));
        // The NamedAssetFactory carries adNetworkId so each asset built from the assets object is
        // tied to this network.
        assets = nonNullMap(JsonArrayAdapter.getMap(json.optJSONObject(decode("",
                TextUtils.lastIndexOf("", '0', 0) + 55074).intern()), new NamedAssetFactory(adNetworkId)));
    }

    /**
     * Returns the list unchanged when it exists; otherwise a fresh ArrayList, so callers can still
     * add to it.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        if (list != null) {
            flowCounter = (flowState + 33) % 128;
            return list;
        }
        ArrayList<T> empty = new ArrayList<>();
        int next = flowCounter + 7;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 34 / 0;
        }
        return empty;
    }

    /**
     * Same contract as nonNullList for maps: a missing map becomes a new empty HashMap.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        int next = flowState + 31;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int unused = 22 / 0;
            if (map != null) {
                return map;
            }
        } else if (map != null) {
            return map;
        }
        HashMap<K, V> empty = new HashMap<>();
        flowState = (flowCounter + 25) % 128;
        return empty;
    }

    /**
     * Returns the infos field read at call time and advances the shared counters; the list is the
     * live field, not a copy.
     */
    public final List<AdInfo2> getInfos() {
        int state = flowCounter = (flowState + 101) % 128;
        List<AdInfo2> infos = this.infos;
        int next = state + 95;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 94 / 0;
        }
        return infos;
    }

    public final Map<String, AdFlags> getFlags() {
        int state = flowState = (flowCounter + 125) % 128;
        Map<String, AdFlags> flags = this.flags;
        flowCounter = (state + 77) % 128;
        return flags;
    }

    public final List<String> getTags() {
        int next = flowCounter + 111;
        flowState = next % 128;
        List<String> tags;
        if (next % 2 != 0) {
            tags = this.tags;
            int unused = 58 / 0;
        } else {
            tags = this.tags;
        }
        return tags;
    }

    public final String getDescription() {
        int next = flowState + 101;
        int state = next % 128;
        flowCounter = state;
        if (next % 2 == 0) {
            throw null;
        }
        String description = this.description;
        state += 49;
        flowState = state % 128;
        return description;
    }

    public final String getName() {
        int counter = flowCounter;
        int next = counter + 93;
        flowState = next % 128;
        String name;
        if (next % 2 != 0) {
            name = this.name;
            int unused = 78 / 0;
        } else {
            name = this.name;
        }
        counter += 33;
        flowState = counter % 128;
        return name;
    }

    public final Map<String, AdAsset> getAssets() {
        int counter = flowCounter;
        int next = counter + 117;
        flowState = next % 128;
        Map<String, AdAsset> assets;
        if (next % 2 != 0) {
            assets = this.assets;
            int unused = 4 / 0;
        } else {
            assets = this.assets;
        }
        counter += 33;
        flowState = counter % 128;
        return assets;
    }

    public final boolean isEnabled() {
        int state = flowCounter = (flowState + 19) % 128;
        boolean enabled = this.enabled;
        int next = state + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            int unused = 9 / 0;
        }
        return enabled;
    }

    // Decodes an obfuscated lookup key.
    private static String decode(String encoded, int key) {
        // A null encoded value leaves source null, and the later source.length read then throws.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // The key and loop index live in static fields of XorDecoderState, also used by
        // AdMetadata.decode; the lock keeps two threads from overwriting each other's index
        // mid-decode.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] result = new char[source.length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                if (index >= source.length) {
                    // An empty source returns immediately with an empty result.
                    return new String(result);
                }
                // Each output char is source[i] XOR (key * i) XOR keyMask, truncated to 16 bits;
                // at index 0 the key term is 0, so the first char depends only on the source char
                // and keyMask.
                result[index] = (char) (int) (source[index] ^ XorDecoderState.key * index ^ keyMask);
                XorDecoderState.index++;
            }
        }
    }
}
