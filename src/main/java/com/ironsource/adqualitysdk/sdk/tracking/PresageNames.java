/*
 * Supplies adapter details for the Presage SDK and, through the nested OguryRewardNames, for
 * OguryReward. Each exposes decoded type and class names, its SDK class, and a binding built from
 * the class name. decodeString cuts a slice from keyTable and reshapes it under DecodeState2.lock.
 * decodeChars maps character pairs through a square alphabet grid under CipherState.lock. The
 * static counter fields of each class are stepped modulo 128 on every call.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;

import com.ogury.ad.OguryReward;

import java.io.UnsupportedEncodingException;

import io.presage.Presage;

public final class PresageNames extends AdapterInfo {

    public static int counter = 1;

    public static int prevSeed;

    public static char[] keyTable = {

};

    // Decodes a slice of the key table: optional bit unfolding, rotation, reversal and shift.
    private static String decodeString(boolean flag, int [] modArr, String str) {
        // The bytes of str act as one flag per output char: a byte equal to 1 adds one during
        // unfolding. str must give at least as many bytes as the slice length.
        byte[] fKeyChars = null;
        if (str != null) {
            try {
                byte[] charArray = str.getBytes("");
                byte[] cArr = charArray;
                fKeyChars = cArr;
            } catch (UnsupportedEncodingException e) {
                throw PresageNames.<RuntimeException>sneakyThrow(e);
            }
        }

        // DecodeState2.position is a shared static loop index, so every pass that uses it must run
        // while this lock is held.
        synchronized (DecodeState2.lock) {
            // modArr needs at least four entries: [0] is the start in keyTable, [1] is the slice
            // length, [2] is the amount subtracted from each char, and [3] is the left-rotation
            // count.
            int modAdd = modArr[0];
            int mod = modArr[1];
            int modMul = modArr[2];
            int modShr = modArr[3];
            char[] keyTableArr = keyTable;
            int modLength = modArr[1];
            char[] modResult = new char[modLength];
            System.arraycopy(keyTableArr, modAdd, modResult, 0, mod);
            // Each char becomes twice its source, plus the flag, minus the previous output char.
            // For example, sources {3, 5} with flags {1, 0} give 6 + 1 - 0 = 7, then 10 - 7 = 3.
            if (fKeyChars != null) {
                char[] tempSrc = modResult;
                modResult = new char[mod];
                char tempPrev = 0;
                for (DecodeState2.position = 0; DecodeState2.position < mod; DecodeState2.position++) {
                    if (fKeyChars[DecodeState2.position] == 1) {
                        modResult[DecodeState2.position] = (char) ((tempSrc[DecodeState2.position] << 1) + 1 - tempPrev);
                    } else {
                        modResult[DecodeState2.position] = (char) ((tempSrc[DecodeState2.position] << 1) - tempPrev);
                    }
                    tempPrev = modResult[DecodeState2.position];
                }
            }
            // The last two copies rotate the slice left by modShr. For example, "abcde" with
            // modShr 2 becomes "cdeab". modShr must not exceed mod.
            if (modShr > 0) {
                char[] tempSrc2 = modResult;
                modResult = new char[mod];
                System.arraycopy(tempSrc2, 0, modResult, 0, mod);
                System.arraycopy(tempSrc2, modShr, modResult, 0, mod - modShr);
                System.arraycopy(tempSrc2, 0, modResult, mod - modShr, modShr);
            }
            // Reversal comes after the rotation, so the two steps give a different result if their
            // order is swapped.
            if (flag) {
                char[] tempSrc3 = modResult;
                modResult = new char[mod];

                for (DecodeState2.position = 0; DecodeState2.position < mod; DecodeState2.position++) {
                    modResult[DecodeState2.position] = tempSrc3[mod - DecodeState2.position - 1];
                }
            }
            // The amount subtracted is read from modArr[2] on each pass. For example, 'd' (100)
            // minus 3 gives 'a' (97).
            if (modMul > 0) {
                for (DecodeState2.position = 0; DecodeState2.position < mod; DecodeState2.position++) {
                    char c = modResult[DecodeState2.position];
                    int modSmth = modArr[2];
                    modResult[DecodeState2.position] = (char) (c - modSmth);
                }
            }
            return new String(modResult);
        }
    }

    @Override
    public final String getTypeName() {
        String tt;
        int f = counter;
        // Starting from counter = 1, prevSeed becomes 124, which is even. counter then becomes
        // (124 + 3) % 128 = 127. Both branches make the same call.
        prevSeed = (f+123)%128;
        if ((prevSeed %2==0)) {
            String t = "";
            String t2 = "";
            int[] temp = {};
            t = decodeString(true, temp, t2);
            tt = t;
        }else {
            String tr = "";
            int[] temp2 = {};
            tt = decodeString(true, temp2, tr);
        }
        String s = tt;

        String intern = s.intern();
        String ss = intern;


        int s1 = prevSeed;
        counter = (s1+3)%128;
        return ss;

    }

    @Override
    public final String getClassName() {
        String str;
        // Only counter changes here, and the parity branch picks between two identical decode
        // calls.
        int f1 = prevSeed;
        counter = (f1+117)%128;
        if (counter%2==0) {
            String t = "";
            int[] temp = {};
            str = decodeString(true, temp, t);
        }else {
            String t = "";
            int[] temp = {};
            str = decodeString(true, temp, t);
        }

        String intern = str.intern();
        String className = intern;

        return className;
    }
    @Override
    public final Class getSdkClass() {
        int f = PresageNames.counter;
        // Starting from counter = 1, prevSeed becomes 16, which is even, so Presage.class is
        // returned.
        prevSeed = (f + 15) % 128;

        if (prevSeed%2!=0) {
            throw new NullPointerException();
        }
        Class sdkClass = Presage.class;

        return sdkClass;

    }

    @Override
    public final AdNetworkAdapter createBinding() {

        PresageBinding presageBinding = new PresageBinding(getClassName());
        int f = prevSeed;
        // getClassName has already reset counter, and this step overwrites it again from prevSeed.
        counter = (f+19)%128;
        return presageBinding;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast to T, so the original checked exception propagates unchanged.
        // The declared RuntimeException return exists only so callers can write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Supplies the OguryReward names, the SDK class and an OguryAdapter binding, with its own
     * stateA and stateB counters stepped modulo 128, and names decoded by decodeChars against a
     * radix-by-radix alphabet grid.
     */
    public static final class OguryRewardNames extends AdapterInfo {

        public static int stateA;

        public static int stateB = 1;

        public static char[] alphabet = {};

        public static char radix = 04;

        // Decodes character pairs against the alphabet grid.
        private static String decodeChars(byte key, String str, int i) {
            char[] charText = null;
            if (str != null) {
                char[] charArray = str.toCharArray();
                charText = charArray;
            }

            // i is the output length, and str must supply at least i chars. When i is odd, the
            // last char is set apart and decoded only by subtracting key.
            synchronized (CipherState.lock) {
                char[] decodedText = new char[i];

                if (i % 2 != 0) {
                    i--;
                    decodedText[i] = (char) (charText[i] - key);
                }

                int encodedIndex1, encodedIndex2;

                if (i > 1) {
                    for (CipherState.index = 0; CipherState.index < i; CipherState.index += 2) {
                        CipherState.first = charText[CipherState.index];
                        CipherState.second = charText[CipherState.index + 1];

                        // An identical pair skips the grid, and each char just has key subtracted.
                        if (CipherState.first == CipherState.second) {
                            decodedText[CipherState.index] = (char) (CipherState.first - key);
                            decodedText[CipherState.index + 1] = (char) (CipherState.second - key);
                        } else {
                            // Each char's code is read as a grid cell: row = code / radix, column
                            // = code % radix. With radix 4, code 6 gives row 1, column 2.
                            CipherState.row1 = CipherState.first / radix;
                            CipherState.col1 = CipherState.first % radix;
                            CipherState.row2 = CipherState.second / radix;
                            CipherState.col2 = CipherState.second % radix;

                            // A shared column moves both rows up one, wrapping around, and a
                            // shared row moves both columns left one. For example, codes 5 and 6
                            // share row 1, and their columns 1 and 2 become 0 and 1, so alphabet
                            // indices 4 and 5 are used.
                            if (CipherState.col1 == CipherState.col2) {
                                CipherState.row1 = (CipherState.row1 + radix - 1) % radix;
                                CipherState.row2 = (CipherState.row2 + radix - 1) % radix;
                                encodedIndex1 = (CipherState.row1 * radix + CipherState.col1);
                                encodedIndex2 = (CipherState.row2 * radix + CipherState.col2);
                                decodedText[CipherState.index] = alphabet[encodedIndex1];
                                decodedText[CipherState.index + 1] = alphabet[encodedIndex2];
                            } else if (CipherState.row1 == CipherState.row2) {
                                CipherState.col1 = (CipherState.col1 + radix - 1) % radix;
                                CipherState.col2 = (CipherState.col2 + radix - 1) % radix;
                                encodedIndex1 = (CipherState.row1 * radix + CipherState.col1);
                                encodedIndex2 = (CipherState.row2 * radix + CipherState.col2);
                                decodedText[CipherState.index] = alphabet[encodedIndex1];
                                decodedText[CipherState.index + 1] = alphabet[encodedIndex2];
                            } else {
                                // Otherwise the columns swap. For example, codes 1 (row 0, column
                                // 1) and 6 (row 1, column 2) read alphabet[2] and alphabet[5].
                                encodedIndex1 = (CipherState.row1 * radix + CipherState.col2);
                                encodedIndex2 = (CipherState.row2 * radix + CipherState.col1);

                                decodedText[CipherState.index] = alphabet[encodedIndex1];
                                decodedText[CipherState.index + 1] = alphabet[encodedIndex2];
                            }
                        }
                    }
                }

                return new String(decodedText);
            }
        }

        @Override
        public final String getTypeName() {
            String str;
            int f = stateB;
            stateA = (f +125)%128;
            // Starting from stateB = 1, stateA becomes 126, which is even, so the first branch
            // runs.
            if ((stateA%2==0)) {
                byte b = (byte) (61 - android.text.AndroidCharacter.getMirror('0'));
                int c = TextUtils.indexOf("", "", 0);
                str = decodeChars(b, "", 24 + c);
            }else {
                byte result2 = (byte) (95 << AndroidCharacter.getMirror('~'));
                int indexOf = TextUtils.indexOf("", "", 0);
                str = decodeChars(result2, "", 50 - indexOf);
            }

            String intern = str.intern();
            String typeName = intern;

            int a = stateA;
            stateB = (a+31)%128;
            return typeName;

        }

        @Override
        public final String getClassName() {
            String str;
            int b = stateB;
            stateA = (b+57)%128;
            float length = PointF.length(0.0F, 0.0F);
            // PointF.length(0, 0) is 0, so its sign is 0 and the key byte is 81.
            byte b2 = (byte) (81 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
            int c = TextUtils.indexOf("", '0', 0, 0);
            str = decodeChars(b2, "", c + 6);

            String intern = str.intern();
            String className = intern;


            int b1 = stateB;
            stateA = (b1+105)%128;
            return className;
        }

        @Override
        public final Class getSdkClass() {
            int f = stateA;
            stateB = (f+91)%128;

            if (stateB%2==0) {
                throw new NullPointerException();
            }

            Class sdkClass = OguryReward.class;

            return sdkClass;
        }

        @Override
        public final AdNetworkAdapter createBinding() {
            // The adapter is built from the decoded class name, and stateB is stepped after that.
            OguryAdapter adapter = new OguryAdapter(getClassName());
            int a = stateA;
            stateB = (a+9)%128;
            return adapter;
        }
    }
}
