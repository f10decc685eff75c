/*
 * Supplies an AdapterInfo targeting DTBAdRequest whose strings are decoded by
 * StringDecoder.prepare plus a header-keyed XOR, with the suffix also feeding a WriterLoader.
 * decodeOffset runs under StringDecoder's lock because its index and offset are static fields
 * there.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import com.amazon.device.ads.DTBAdRequest;

public final class StringTableE extends AdapterInfo {

    public static long seed = 2000707303426420125L;
    public static int branchState;
    public static int branchSeed = 1;

    // Skips a 4-char header and XORs the rest with the header and offset * seed
    private static String decodeOffset(String text, int offset) {
        char[] chars;
        if (text != null) {
            chars = text.toCharArray();
        } else {
            chars = (char[]) null;
        }
        synchronized (StringDecoder.lock) {
            char[] scrambled = StringDecoder.prepare(seed, chars, offset);
            // The first four chars act as a key header: each later char is XORed with header char
            // index % 4, and the header is left out of the result.
            StringDecoder.index = 4;
            while (StringDecoder.index < scrambled.length) {
                StringDecoder.offset = StringDecoder.index - 4;
                // Example: at index 6 the char is XORed with scrambled[2] and with 2 * seed, and
                // the cast keeps the low 16 bits.
                scrambled[StringDecoder.index] = (char) (int) (((long) (scrambled[StringDecoder.index] ^ scrambled[StringDecoder.index % 4])) ^ (((long) StringDecoder.offset) * seed));
                StringDecoder.index++;
            }
            return new String(scrambled, 4, scrambled.length - 4);
        }
    }

    @Override
    public final String getPrefix() {
        branchSeed = ((branchState + 59) % 128);
        // A minimum fling velocity below 65536 shifts to 0, so offset is 1.
        String intern = decodeOffset("", 1 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
        int i3 = branchState + 123;
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final String getSuffix() {
        int i = branchSeed + 125;
        branchState = i % 128;
        int i2 = i % 2;
        // getBitsPerPixel returns -1 for format 0, so offset is 1, matching the prefix.
        return decodeOffset("", -ImageFormat.getBitsPerPixel(0)).intern();
    }

    @Override
    public final Class getTargetClass() {
        int i = branchSeed + 63;
        branchState = i % 128;
        if (i % 2 != 0) {
            Class<DTBAdRequest> requestClass = DTBAdRequest.class;
            throw null;
        }
        return DTBAdRequest.class;
    }

    @Override
    public final AdNetworkAdapter createLoader() {
        WriterLoader lVar = new WriterLoader(getSuffix());
        int i = branchSeed + 41;
        branchState = i % 128;
        if (i % 2 == 0) {
            return lVar;
        }
        int unused = 62 / 0;
        return lVar;
    }
}
