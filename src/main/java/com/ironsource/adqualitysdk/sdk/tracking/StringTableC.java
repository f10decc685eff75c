/*
 * Supplies an AdapterInfo targeting AppLovinSdk whose strings come from a 16-round Feistel
 * decryption keyed by a copy of the shared int table, with the suffix also feeding a SuffixLoader.
 * decodeBlocks turns each pair of input ints into four chars and trims the result to the requested
 * length. It runs under BlockState's lock because the block halves and the index are static fields
 * there.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.widget.ExpandableListView;

import com.applovin.sdk.AppLovinSdk;

public final class StringTableC extends AdapterInfo {

    public static int branchState;
    public static int branchSeed = 1;
    public static int[] table = {};

    // Decrypts pairs of ints as 16-round Feistel blocks keyed by the table
    private static String decodeBlocks(int[] input, int length) {
        synchronized (BlockState.lock) {
            char[] chars = new char[4];
            // Each int yields two chars, so the buffer is twice the input length; each step reads
            // index and index + 1, so the input must hold an even number of ints.
            char[] out = new char[(input.length << 1)];
            // The clone keeps any changes expandKeys makes to the key array out of table.
            int[] keys = (int[]) table.clone();
            BlockState.index = 0;
            while (BlockState.index < input.length) {
                int i = BlockState.index;
                int i2 = input[i];
                chars[0] = (char) (i2 >> 16);
                chars[1] = (char) i2;
                int i3 = BlockState.index + 1;
                chars[2] = (char) (input[i3] >> 16);
                chars[3] = (char) input[i3];
                // Recombining the two unsigned 16-bit halves gives back the original int.
                BlockState.left = (chars[0] << 16) + chars[1];
                BlockState.right = (chars[2] << 16) + chars[3];
                BlockState.expandKeys(keys);
                for (int i4 = 0; i4 < 16; i4++) {
                    BlockState.left ^= keys[i4];
                    BlockState.right = BlockState.round(BlockState.left) ^ BlockState.right;
                    // These three XORs swap left and right without a temporary.
                    BlockState.left ^= BlockState.right;
                    BlockState.right ^= BlockState.left;
                    BlockState.left ^= BlockState.right;
                }
                // Undoes the swap from the last round before keys 16 and 17 are applied.
                BlockState.left ^= BlockState.right;
                BlockState.right ^= BlockState.left;
                BlockState.left ^= BlockState.right;
                BlockState.right ^= keys[16];
                BlockState.left ^= keys[17];
                int i5 = BlockState.left;
                chars[0] = (char) (i5 >>> 16);
                chars[1] = (char) i5;
                int i6 = BlockState.right;
                chars[2] = (char) (i6 >>> 16);
                chars[3] = (char) i6;
                BlockState.expandKeys(keys);
                int i7 = BlockState.index;
                // The block at input index i fills chars 2i through 2i+3, which matches the index
                // step of 2.
                out[i7 << 1] = chars[0];
                out[(i7 << 1) + 1] = chars[1];
                out[(i7 << 1) + 2] = chars[2];
                out[(i7 << 1) + 3] = chars[3];
                BlockState.index = i7 + 2;
            }
            // Chars past length are dropped, so the caller sets the true string length.
            return new String(out, 0, length);
        }
    }

    @Override
    public final String getPrefix() {
        int i = branchState + 71;
        branchSeed = i % 128;
        int i2 = i % 2;
        int[] input = {};
        // getPackedPositionGroup returns 0 for both 1L and 0L, so the even branch asks for 13
        // chars and the odd branch for 28.
        return (i2 == 0 ? decodeBlocks(input, 13 >> ExpandableListView.getPackedPositionGroup(1L))
                : decodeBlocks(input, ExpandableListView.getPackedPositionGroup(0L) + 28)).intern();
    }

    @Override
    public final String getSuffix() {
        int i = branchState + 95;
        branchSeed = i % 128;
        return (i % 2 == 0
                ? decodeBlocks(new int[0], 16777224 >> Color.rgb(0, 1, 0))
                : decodeBlocks(new int[0], (16777224 + Color.rgb(0, 0, 0)))).intern();
    }

    @Override
    public final Class getTargetClass() {
        int i = branchSeed + 95;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return AppLovinSdk.class;
    }

    @Override
    public final AdNetworkAdapter createLoader() {
        SuffixLoader gVar = new SuffixLoader(getSuffix());
        int i = branchSeed + 43;
        branchState = i % 128;
        if (i % 2 == 0) {
            return gVar;
        }
        int unused = 94 / 0;
        return gVar;
    }
}
