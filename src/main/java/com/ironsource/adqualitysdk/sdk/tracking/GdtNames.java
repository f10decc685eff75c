/*
 * Supplies adapter details for the GDTAdSdk network: a type name and a class name, both decoded at
 * call time by decodeXor, the SDK class, and a binding built from the class name. Every method
 * steps the static state and counter fields modulo 128, and their parity picks which branch runs.
 * decodeXor holds DecodeState.lock because DecodeState's key and index are shared statics that
 * other decoders also write.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.qq.e.comm.managers.GDTAdSdk;

public final class GdtNames extends AdapterInfo {

    public static long key = 5719860758020762456L;

    public static int state = 1;

    /**
     * Each output char is s[k] ^ ((i3 * k) ^ GdtNames.key), computed as a long and cut to its low
     * 16 bits by the char cast, so position 0 is XORed with the class key alone. s must be
     * non-null, since a null s leaves charArray null before its length is read.
     */
    private static String decodeXor(String s, int i3) {
        char[] charArray = null;
        if (s != null) {
            char[] charArray2 = s.toCharArray();
            charArray = charArray2;
        }
        synchronized (DecodeState.lock) {
            DecodeState.key = i3;
            char[] cArr = new char[charArray.length];
            for (DecodeState.index = 0; DecodeState.index < charArray.length; DecodeState.index++) {
                cArr[DecodeState.index] = (char) (charArray[DecodeState.index] ^ ((DecodeState.key * DecodeState.index) ^ GdtNames.key));
            }
            return new String(cArr);
        }
    }

    public static int counter;

    @Override
    public final String getTypeName() {

        String str2;
        int i1 = state;
        // Starting from state = 1, counter becomes (1 + 49) % 128 = 50, which is even, so the else
        // branch runs.
        counter =((i1+49) % 128);
        if ((counter%2!=0)) {

            int c = TextUtils.lastIndexOf("", '8');
            int i3 = 11395 + c;
            str2 = decodeXor("", i3);
        }else {

            int i = 10956;

            int c = TextUtils.lastIndexOf("", '0');
            str2 = decodeXor("", i - c);
        }
        String intern = str2.intern();
        String str1 = intern;

        return str1;

    }

    @Override
    public final String getClassName() {

        int i1 = counter;
        state = ((i1 + 117) % 128);
        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The key is 17938 plus the sign (-1, 0 or 1) of the global action key timeout.
        String s = decodeXor("", (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 17938);
        String intern = s.intern();
        String className = intern;

        int i6 = state;
        counter =((i6+7) % 128);
        return className;

    }

    @Override
    public final Class getSdkClass() {

        Class sdkClass;

        int f = counter;
        state = ((f+41) % 128);
        if ((state%2==0)) {
            int i = 37 / 0;

            sdkClass = GDTAdSdk.class;
        }else {
            sdkClass = GDTAdSdk.class;
        }
        return sdkClass;
    }

    @Override
    public final AdNetworkAdapter createBinding() {

        // getClassName runs first, so its own state and counter steps happen before this method's
        // step.
        GdtBinding gdtBinding = new GdtBinding(getClassName());

        int f = state;
        counter =((f+89) % 128);
        if (counter % 2 != 0) {
            throw new NullPointerException();
        }
        return gdtBinding;
    }
}
