/*
 * Supplies an instance id by reading it from the JSON settings of the base class and falling back
 * to a value generated in this object. The constructor hands the config source to the base class.
 * readStoredId then looks up a decoded key in the JSON that getJson returns. The fallback is built
 * once per object: a decoded prefix joined to a random UUID, with a decoded substring removed from
 * the UUID text.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.UUID;

/**
 * Provides an instance id: the stored one if present, else one generated from a random UUID.
 */
public final class InstanceIdProvider extends JsonSettingsBase {
    public static long key = 2075124712864497594L;
    public static int index;
    public static int length = 1;
    /**
     * Each provider builds its own fallback when it is created, and optString returns it only when
     * the settings give no value for the key.
     */
    public final String instanceId = decode("", KeyEvent.normalizeMetaState(0)).intern()
            + UUID.randomUUID().toString().replace(decode("", ViewConfiguration.getTouchSlop() >> 8).intern(), "");

    public InstanceIdProvider(ConfigSource configSource) {
        setSource(configSource);
    }

    // Decodes an obfuscated literal; the first four chars of the prepared buffer act as the key.
    private static String decode(String encoded, int offset) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // decode keeps its loop position in the static fields of StringDecoder, so the lock stops
        // concurrent calls from overwriting each other's index and step.
        synchronized (StringDecoder.lock) {
            char[] decoded = StringDecoder.prepare(key, chars, offset);
            StringDecoder.index = 4;
            while (true) {
                int position = StringDecoder.index;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                position -= 4;
                StringDecoder.step = position;
                int current = StringDecoder.index;
                // Each char after the first four is xored with one of those four, picked by its
                // index modulo 4, and with its zero-based position times key.
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4] ^ StringDecoder.step * key);
                StringDecoder.index++;
            }
        }
    }

    public final String readStoredId() {
        length = (index + 121) % 128;
        String id = getJson()
                .optString(decode("", View.resolveSizeAndState(0, 0, 0)).intern(),
                instanceId);
        length = (index + 3) % 128;
        return id;
    }
}
