/*
 * Supplies an AdapterInfo targeting IronSourceAdQuality whose prefix and suffix are slices of one
 * shared char table, each decoded with a per-index XOR, and whose PrefixLoader is built from the
 * suffix. The prefix reads from the table's start and the suffix from the entry right after it.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class StringTableB extends AdapterInfo {

    public static int branchState;
    public static int branchSeed = 1;
    public static char[] table = {};
    public static long key = -6121103182133792325L;

    // Reads length chars from the table at offset, XORed with index * key and the salt
    private static String decodeTable(int length, int offset, char salt) {
        // ArrayState's static index is written in the loop, so the lock serializes decoders that
        // share it.
        synchronized (ArrayState.lock) {
            char[] chars = new char[length];
            int i = 0;
            ArrayState.index = 0;
            while (ArrayState.index < length) {
                // Reads table[offset + index], so the table must hold at least offset + length
                // entries.
                chars[ArrayState.index] = (char) (int) (table[ArrayState.index + offset] ^ ArrayState.index * key ^ salt);
                i++;
                ArrayState.index = i;
            }
            return new String(chars);
        }
    }

    @Override
    public final String getPrefix() {
        int i = ((branchSeed + 121) % 128);
        branchState = i;
        // Any cache size below 2^24 shifts to 0, so length is 51; Color.green(0) gives offset 0,
        // and getBitsPerPixel(0) returning -1 gives salt 0.
        String intern = decodeTable((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51, Color.green(0), (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern();
        branchSeed = ((branchState + 65) % 128);
        return intern;
    }

    @Override
    public final String getSuffix() {
        int i = ((branchState + 101) % 128);
        branchSeed = i;
        // indexOf returns -1 when no '0' is found, making length 11.
        int length = TextUtils.indexOf((CharSequence) "", '0', 0, 0) + 12;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        float maxVolume = AudioTrack.getMaxVolume();
        // The child flag sets the sign bit of the packed position, so offset is 50 + 1 = 51, right
        // after the 51-char prefix; a max volume of 1.0 makes the salt 17805.
        String intern = decodeTable(length, 50 - (packedPositionForChild < 0L ? -1 : (packedPositionForChild == 0L ? 0 : 1)), (char) ((maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 17804)).intern();
        int i3 = ((branchState + 81) % 128);
        branchSeed = i3;
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int i = branchSeed + 25;
        branchState = i % 128;
        if (i % 2 != 0) {
            int unused = 45 / 0;
        }
        return IronSourceAdQuality.class;
    }

    @Override
    public final AdNetworkAdapter createLoader() {
        PrefixLoader kVar = new PrefixLoader(getSuffix());
        int i = branchSeed + 45;
        branchState = i % 128;
        if (i % 2 != 0) {
            int unused = 88 / 0;
        }
        return kVar;
    }
}
