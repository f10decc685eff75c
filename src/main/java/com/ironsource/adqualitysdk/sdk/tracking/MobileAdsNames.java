/*
 * Supplies adapter details for the MobileAds network: decoded type and class names, the SDK class,
 * and a YandexAdMapper built from the class name. Both names go through decodeXorKey, which XORs
 * each char with a position-scaled key under DecodeState.lock. Each call moves the static state
 * and counter fields modulo 128, and parity checks on them choose between branches.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yandex.mobile.ads.common.MobileAds;

public final class MobileAdsNames extends AdapterInfo {

    public static int state;

    public static long key = -7286542616561203748L;

    public static int counter = 1;

    /**
     * This works like the other XOR decoders here, but with MobileAdsNames.key: char k becomes
     * s[k] ^ (i * k) ^ key, cut to 16 bits. s must be non-null.
     */
    private static String decodeXorKey(String s, int i) {
        char[] charArray = null;
        if (s != null) {
            char [] charArray2 = s.toCharArray();
            charArray = charArray2;
        }
        synchronized (DecodeState.lock) {
            DecodeState.key = i;
            char[] cArr = new char[charArray.length];

            for (DecodeState.index = 0; DecodeState.index < charArray.length; DecodeState.index++) {
                cArr[DecodeState.index] = (char) (charArray[DecodeState.index] ^ ((DecodeState.key * DecodeState.index) ^ MobileAdsNames.key));
            }
            return new String(cArr);
        }
    }

    @Override
    public final String getTypeName() {
        String str2;
        int j2 = counter;
        // Starting from counter = 1, state becomes (1 + 61) % 128 = 62, which is even, so the else
        // branch adds 23774 to the platform value.
        state = ((j2+61) % 128);

        if ((state%2!=0)) {
            int j4 = ExpandableListView.getPackedPositionChild(1L);
            int i122 = 27989 >> j4;
            str2 = decodeXorKey("", i122);
        }else {
            int j4 = ExpandableListView.getPackedPositionChild(0L);
            int i12 = j4 + 23774;
            str2 = decodeXorKey("", i12);
        }
        String intern = str2.intern();
        String str = intern;

        int i1 = counter + 87;
        state = (i1 % 128);
        if (i1 % 2 != 0) {
            int i2 = 38 / 0;
        }
        return str;
    }

    @Override
    public final String getClassName() {
        String s;

        int j = counter;
        state = ((j+89) % 128);

        // The key is 63337 minus the top byte of the maximum drawing cache size, taken by shifting
        // it right 24 bits.
        String  s4 = decodeXorKey("", 63337 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        s = s4;

        String intern = s.intern();
        String str = intern;

        int i3 = state;
        counter = ((i3+77) % 128);
        if ((counter%2==0)) {
            int i4 = 23 / 0;
        }
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = state;
        counter = ((i+81) % 128);

        if ((counter%2==0)) {
            throw new NullPointerException();
        }
        Class cls = MobileAds.class;

        return cls;
    }

    @Override
    public final AdNetworkAdapter createBinding() {
        // The decoded class name is handed to the mapper, so getClassName's counter steps also run
        // on this path.
        String str = getClassName();

        YandexAdMapper vunglePresageAdapter = new YandexAdMapper(str);


        int j = counter;
        state = ((j+55) % 128);
        return vunglePresageAdapter;
    }
}
