/*
 * Base for the Vungle adapter details, supplying the class name that both subclasses pass to their
 * bindings. decodeXorRange decodes that name from a slice of table under ArrayState.lock.
 * VungleClientNames decodes its type name with decodeBlocks, a 16-round Feistel pass over packed
 * ints. VungleWarrenClientNames decodes its names with decodeMixed, a multiply-with-carry
 * keystream. Each class steps its own static counters modulo 128, and parity tests on them choose
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.vungle.ads.internal.network.VungleApiClient;

public abstract class VungleNames extends AdapterInfo {

    public static int counter;

    public static int state = 1;

    public static long key = 976425894902778690L;

    public static char[] table = {};

    /**
     * value is the output length and offset is the start in table, so table must hold offset +
     * value chars. Char k is table[offset + k] ^ (k * key) ^ chars, cut to 16 bits.
     */
    private static String decodeXorRange(int value, int offset, char chars) {
        char[] table1 = table;
        synchronized (ArrayState.lock) {

            int length = value ;
            char[] result = new char[length];

            for (ArrayState.index = 0; ArrayState.index < length; ArrayState.index = ArrayState.index +1) {
                int index = offset + ArrayState.index;
                char tableChar = table1[index];
                long keyFactor = ArrayState.index * key;
                char value1 = (char) (tableChar ^ keyFactor ^ chars);
                result[ArrayState.index] = value1;
            }
            return new String(result);
        }
    }

    @Override
    public final String getClassName() {
        String str1;
        int f = counter;
        state = ((f + 63) % 128);

        // An edge slop below 65536 adds nothing after the 16-bit shift, so the length is then 6.
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
        float f1 = PointF.length(0.0F, 0.0F);
        // The offset is the sign of PointF.length(0, 0), which is 0. The XOR char is the
        // double-tap timeout shifted right 16 bits.
        String s = decodeXorRange(length, f1 > 0.0F ? 1 : f1 == 0.0F ? 0 : -1,
                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
        String intern = s.intern();
        str1 = intern;

        int i1 = state + 101;
        counter = (i1 % 128);
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }

        return str1;
    }

    /**
     * Supplies the type name and SDK class for VungleApiClient, decoding the type name with
     * decodeBlocks, and builds a VungleBinding from the inherited class name.
     */
    public static final class VungleClientNames extends VungleNames {

        public static int[] roundKeys = {};

        public static int state3 = 1;

        public static int counter3;

        // Block decoding of the packed ints with a 16-round Feistel network.
        private static String decodeBlocks(int[] t, int i3) {
            int[] roundKeys2 = roundKeys;

            synchronized (BlockState.lock) {
                int temp;

                char[] table = new char[4];
                char[] output = new char[t.length << 1];
                // workingKeys is a clone, so the static roundKeys array itself is never passed to
                // expandKeys.
                int[] workingKeys = (int[]) roundKeys2.clone();

                // t must have an even length, since each step reads a pair of ints as one 64-bit
                // block. Splitting each int into two chars and rejoining them gives back the
                // original int.
                for (BlockState.index = 0; BlockState.index < t.length; BlockState.index += 2) {
                    table[0] = (char) (t[BlockState.index] >> 16);
                    table[1] = (char) t[BlockState.index];
                    table[2] = (char) (t[BlockState.index + 1] >> 16);
                    table[3] = (char) t[BlockState.index + 1];
                    BlockState.left = (table[0] << 16) + table[1];
                    BlockState.right = (table[2] << 16) + table[3];
                    BlockState.expandKeys(workingKeys);

                    // Each round XORs the left half with its round key, mixes the transformed left
                    // into the right, then swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        BlockState.left ^= workingKeys[round];
                        BlockState.right = BlockState.transform(BlockState.left) ^ BlockState.right;
                        temp = BlockState.left;
                        BlockState.left = BlockState.right;
                        BlockState.right = temp;
                    }

                    // This undoes the last swap and XORs the halves with round keys 16 and 17
                    // before each half is split back into two chars.
                    temp = BlockState.left;
                    BlockState.left = BlockState.right;
                    BlockState.right = temp;
                    BlockState.right ^= workingKeys[16];
                    BlockState.left ^= workingKeys[17];
                    table[0] = (char) (BlockState.left >>> 16);
                    table[1] = (char) BlockState.left;
                    table[2] = (char) (BlockState.right >>> 16);
                    table[3] = (char) BlockState.right;

                    BlockState.expandKeys(workingKeys);

                    output[BlockState.index << 1] = table[0];
                    output[(BlockState.index << 1) + 1] = table[1];
                    output[(BlockState.index << 1) + 2] = table[2];
                    output[(BlockState.index << 1) + 3] = table[3];
                }

                // i3 chars are kept out of 2 * t.length, so any trailing chars are dropped, and i3
                // must not be larger.
                return new String(output, 0, i3);
            }
        }

        @Override
        public final String getTypeName() {
            String str;

            int f = counter3;
            // Starting from counter3 = 0, state3 becomes 93, which is odd, so the else branch
            // decodes.
            state3 = ((f + 93) % 128);

            if (state3 % 2 == 0) {
                int keyCode = KeyEvent.keyCodeFromString("");
                int[] xArr = {};
                int i4 = 62 - keyCode;
                String decodeBlocks = decodeBlocks(xArr, i4);
                str = decodeBlocks;
            } else {
                int keyCode2 = KeyEvent.keyCodeFromString("");
                int[] xArr2 = {};
                int i7 = 47 - keyCode2;
                String decodeBlocks2 = decodeBlocks(xArr2, i7);
                str = decodeBlocks2;
            }

            String intern = str.intern();
            String str1 = intern;

            return str1;
        }

        @Override
        public final Class getSdkClass() {
            int f = state3;
            counter3 = ( (f + 9)  % 128 );

            if (counter3%2!=0) {
                throw new NullPointerException();
            }
            Class<? extends VungleApiClient> temp;
            temp = com.vungle.ads.internal.network.VungleApiClient.class;

            // This step uses state3's value read at entry (f), not the counter3 just computed.
            int acc = f + 37;
            counter3 = (acc % 128);

            Class clzz = temp;

            return clzz;
        }

        @Override
        public final AdNetworkAdapter createBinding() {
            VungleBinding ironSourceAdapter = new VungleBinding(getClassName());
            int f = counter3;
            state3 = (f + 123) % 128;

            if ((state3%2==0))
            {
                int t = 24/0;
            }
            return ironSourceAdapter;
        }
    }

    /**
     * Supplies the type name and SDK class for the warren VungleApiClient. createBinding decodes
     * its own name with decodeMixed rather than using getClassName.
     */
    public static final class VungleWarrenClientNames extends VungleNames {

        public static long seedLong;

        public static int seedInt;

        public static char mask = '\ud387';

        public static int counter2;

        public static int state2 = 1;

        // Decodes with a multiply-with-carry keystream seeded from str and first.
        private static String decodeMixed(final int ch, final char mod, final String str, final String alph, final String first) {
            final char[] firstCh;
            // All three inputs are dereferenced inside the lock, so none may be null. str and
            // first each need at least four chars, and alph sets the output length.
            if (first != null) {
                final char[] charArray3 = first.toCharArray();
                firstCh = charArray3;
            } else {
                firstCh = null;
            }
            final char[] alphCh;
            if (alph != null) {
                final char[] charArray = alph.toCharArray();
                alphCh = charArray;
            } else {
                alphCh = null;
            }
            final char[] strCh;
            if (str != null) {
                final char[] charArray2 = str.toCharArray();
                strCh = charArray2;
            } else {
                strCh = null;
            }
            synchronized (ArrayState2.lock) {
                final char[] arr = strCh.clone();
                final char[] s = firstCh.clone();
                // The seed is adjusted before mixing: the first str char is XORed with mod, and ch
                // is added to the third char of first.
                arr[0] ^= mod;
                s[2] += (char) ch;
                final char[] array = new char[alphCh.length];
                // Slot k % 4 is multiplied by 32718 and the carry s[(k + 2) % 4] is added, then
                // the sum is reduced modulo 65535. For example, at k = 0 with arr[0] = 1 and carry
                // 2, mixed is 32720. s[3] then takes (arr[3] * 32718 + 2) / 65535.
                for (ArrayState2.index = 0; ArrayState2.index < array.length; ++ArrayState2.index) {
                    int next = (ArrayState2.index + 2) % 4;
                    int prev = (ArrayState2.index + 3) % 4;
                    char carry = s[next];
                    char mixed = (char) ((arr[ArrayState2.index % 4] * 32718 + carry) % 65535);
                    ArrayState2.last = mixed;
                    s[prev] = (char) ((arr[prev] * 32718 + carry) / 65535);
                    arr[prev] = mixed;
                    // The output char is mixed XOR alph[k] XOR seedLong XOR seedInt XOR mask, cut
                    // to 16 bits.
                    array[ArrayState2.index] = (char) (mixed ^ alphCh[ArrayState2.index] ^ seedLong ^ seedInt ^ mask);
                }
                return new String(array);
            }
        }

        @Override
        public final String getTypeName() {
            state2 = (counter2 + 21) % 128;
            int i2 = 0;
            int pr = android.os.Process.getThreadPriority(i2);
            // Addition binds before the shift, so this is (pr + 20) >> 6, which is 0 for any
            // priority from -20 to 19.
            int result = pr + 0x14 >> 6;
            String s = decodeMixed(1562235182 - MotionEvent.axisFromString(""), (char) result, "", "", "\0\0\0\0").intern();
            int i = counter2 + 37;
            state2 = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            return s;
        }

        @Override
        public final Class getSdkClass() {
            // Starting from counter2 = 0, state2 becomes 9, which is odd. counter2 then becomes (9
            // + 51) % 128 = 60, which is even, so the class is returned.
            state2 = ( (counter2 + 9) % 128);
            if (state2 % 2 == 0) {
                throw new NullPointerException();
            }
            int f = state2;
            counter2 = ((f+51) % 128);
            if ((counter2%2!=0)) {
                throw new NullPointerException();
            }
            return com.vungle.warren.VungleApiClient.class;
        }

        @Override
        public final AdNetworkAdapter createBinding() {
            // Color.rgb(0, 0, 0) is 0xff000000, so result1 is 0.
            int result1 = 0xff000000 - Color.rgb(0, 0, 0);
            int index = TextUtils.indexOf("", '0');
            char result = (char) (0x47ff + index);
            int rs = result;

            String str12 = decodeMixed(result1, (char) rs, "", "", "\0\0\0\0");

            String intern = str12.intern();
            String s = intern;

            VungleWarrenBinding ironSourceAdapter = new VungleWarrenBinding(s);
            int f = state2;
            counter2 = (f + 7) % 128;

            if ((counter2%2!=0)) {
                throw new NullPointerException();
            }
            return ironSourceAdapter;
        }
    }
}
