package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.android.gms.ads.MobileAds;

public final class ClassProbe extends AdapterInfo {

    public static long seed;
    public static int offset;
    public static char mask = '您';
    public static int branchState;
    public static int branchSeed = 1;

    // Returns false only when the class named by the decoded string cannot be loaded
    private static boolean tryLoadClass() {
        branchSeed = ((branchState + 115) % 128);
        try {
            if (!Prode.isDisabled()) {
                Class.forName(decodeChars(TextUtils.indexOf((CharSequence) "", '0') + 1, (char) View.getDefaultSize(0, 0), "", "", "\u0000\u0000\u0000\u0000").intern());
                return true;
            }
        } catch (Throwable unused) {
            return false;
        }
        branchState = ((branchSeed + 69) % 128);
        return true;
    }

    // Decodes data with a key stream derived from the two key arrays
    private static String decodeChars(int key, char mask2, String keyB, String data, String keyA) {
        String str = keyB;
        String str2 = data;
        char[] charArray = keyA != null ? keyA.toCharArray() : (char[]) null;
        char[] charArray2 = str2 != null ? str2.toCharArray() : (char[]) null;
        char[] charArray3 = str != null ? str.toCharArray() : (char[]) null;
        synchronized (ArrayState2.lock) {
            char[] cArr = (char[]) charArray3.clone();
            char[] cArr2 = (char[]) charArray.clone();
            cArr[0] = (char) (mask2 ^ cArr[0]);
            cArr2[2] = (char) (cArr2[2] + ((char) key));
            char[] out = new char[charArray2.length];
            ArrayState2.index = 0;
            while (ArrayState2.index < charArray2.length) {
                int k3 = (ArrayState2.index + 2) % 4;
                int k4 = (ArrayState2.index + 3) % 4;
                ArrayState2.key = (char) (((cArr[ArrayState2.index % 4] * 32718) + cArr2[k3]) % 65535);
                cArr2[k4] = (char) (((cArr[k4] * 32718) + cArr2[k3]) / 65535);
                cArr[k4] = ArrayState2.key;
                out[ArrayState2.index] = (char) (int) (ArrayState2.key ^ charArray2[ArrayState2.index] ^ seed ^ offset ^ mask);
                ArrayState2.index++;
            }
            return new String(out);
        }
    }

    @Override
    public final String getPrefix() {
        int i = ((branchSeed + 5) % 128);
        branchState = i;
        int gid;
        int absoluteGravity;
        if (i % 2 != 0) {
            gid = -1 - android.os.Process.getGidForName("");
            absoluteGravity = Gravity.getAbsoluteGravity(1, 0);
        } else {
            gid = -1 - android.os.Process.getGidForName("");
            absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
        }
        String intern = decodeChars(gid, (char) absoluteGravity, "", "", "\u0000\u0000\u0000\u0000").intern();
        int i3 = branchSeed + 27;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final String getSuffix() {
        branchSeed = ((branchState + 39) % 128);
        String intern = decodeChars((78065199 - AndroidCharacter.getMirror('0')), (char) (46605 - TextUtils.lastIndexOf("", '0', 0)), "", "", "\u0000\u0000\u0000\u0000").intern();
        branchSeed = ((branchState + 61) % 128);
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int i = branchSeed + 97;
        branchState = i % 128;
        if (i % 2 != 0) {
            int unused = 94 / 0;
        }
        return MobileAds.class;
    }

    @Override
    public final AdNetworkAdapter createLoader() {
        int i = branchState + 31;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            tryLoadClass();
            throw null;
        }
        if (tryLoadClass()) {
            DefaultLoader.DefaultLoaderWithArg bVar2 = new DefaultLoader.DefaultLoaderWithArg(getSuffix());
            branchSeed = ((branchState + 85) % 128);
            return bVar2;
        }
        return new DefaultLoader(getSuffix());
    }
}
