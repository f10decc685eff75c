/*
 * Supplies an AdapterInfo whose prefix and suffix are decoded on demand by a per-char XOR routine,
 * whose target class is IronSourceAdQuality, and whose loader is a HandlerLoader built from the
 * decoded suffix. Decoding runs under DecodeState's lock because the loop index and key live in
 * that shared static state.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.PointF;
import android.text.AndroidCharacter;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class StringTableA extends AdapterInfo {

    public static long xorKey = 157260195039371603L;
    public static int branchState;
    public static int branchSeed = 1;

    // XORs every char with its index times the key and with xorKey
    private static String decode(String text, int key) {
        char[] chars;
        if (text != null) {
            chars = text.toCharArray();
        } else {
            chars = (char[]) null;
        }
        // Holding the lock keeps another decoder from overwriting DecodeState.index or key
        // mid-loop.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] out = new char[chars.length];
            for (DecodeState.index = 0; DecodeState.index < chars.length; DecodeState.index++) {
                // Example: at index 2 with key 5 the char is XORed with 10, then with xorKey, and
                // the cast back to char keeps only the low 16 bits.
                out[DecodeState.index] = (char) (int) (((long) (chars[DecodeState.index] ^ DecodeState.key * DecodeState.index)) ^ xorKey);
            }
            return new String(out);
        }
    }

    @Override
    public final String getPrefix() {
        int i = ((branchSeed + 89) % 128);
        branchState = i;
        float length = PointF.length(0.0f, 0.0f);
        // PointF.length(0, 0) is 0, so the sign term is 0 and the key is 52627.
        String intern = decode("", (52627 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)))).intern();
        int i2 = ((branchState + 119) % 128);
        branchSeed = i2;
        return intern;
    }

    @Override
    public final String getSuffix() {
        int i = ((branchState + 121) % 128);
        branchSeed = i;
        // getMirror('0') returns '0' (48) because digits have no mirror, giving key 28871.
        String intern = decode("", (28919 - AndroidCharacter.getMirror('0'))).intern();
        branchState = ((branchSeed + 59) % 128);
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int i = branchSeed + 41;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final AdNetworkAdapter createLoader() {
        HandlerLoader loader = new HandlerLoader(getSuffix());
        int i = branchState + 53;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int unused = 95 / 0;
        }
        return loader;
    }
}
