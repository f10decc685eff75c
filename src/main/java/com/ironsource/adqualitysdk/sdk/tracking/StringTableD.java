/*
 * Supplies an AdapterInfo targeting IronSourceAdQuality whose strings are built by a lookup
 * through the shared char table, with the suffix also used for a ReaderLoader. decodeSelect takes
 * its input from the bytes of text, the chars of bytesStr or the digits array, as the useBytes and
 * useChars flags choose. It walks that input back to front and maps each element through the table
 * minus base. Checked exceptions from the byte conversion are rethrown unchanged.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

public final class StringTableD extends AdapterInfo {

    public static int base = 259;
    public static boolean useChars = true;
    public static boolean useBytes = true;
    public static int branchState;
    public static int branchSeed = 1;
    public static char[] table = {};

    // Maps the reversed input through the table, from bytes, chars or ints
    private static String decodeSelect(String bytesStr, int[] digits, int base2, String text) {
        try {
            // Both conversions run before the lock; only the one the flags select is read
            // afterwards, so the others may stay null.
            byte[] bytes = text != null ? text.getBytes("") : (byte[]) null;
            char[] chars = bytesStr != null ? bytesStr.toCharArray() : (char[]) null;
            synchronized (DecodeState4.lock) {
                char[] tbl = table;
                int baseValue = base;
                // useBytes is checked first, so with both flags true, as initialised, the byte
                // path runs.
                if (useBytes) {
                    char[] out = new char[(DecodeState4.length = bytes.length)];
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
                        // Example: with base2 127 and base 259, a byte of 3 read from the end
                        // looks up table[130] and has 259 subtracted from the entry.
                        out[DecodeState4.index] = (char) (tbl[bytes[(DecodeState4.length - 1) - DecodeState4.index] + base2] - baseValue);
                    }
                    return new String(out);
                } else if (useChars) {
                    char[] out = new char[(DecodeState4.length = chars.length)];
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
                        // Unlike the byte path, base2 is subtracted here and in the int path.
                        out[DecodeState4.index] = (char) (tbl[chars[(DecodeState4.length - 1) - DecodeState4.index] - base2] - baseValue);
                    }
                    return new String(out);
                } else {
                    char[] out = new char[(DecodeState4.length = digits.length)];
                    for (DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; DecodeState4.index++) {
                        out[DecodeState4.index] = (char) (tbl[digits[(DecodeState4.length - 1) - DecodeState4.index] - base2] - baseValue);
                    }
                    return new String(out);
                }
            }
        } catch (Throwable th) {
            // Any failure, including an unsupported charset name, leaves through rethrow as the
            // same Throwable.
            throw rethrow(th);
        }
    }

    @Override
    public final String getPrefix() {
        branchSeed = ((branchState + 55) % 128);
        // A key repeat timeout below 65536 ms shifts to 0, giving base2 127.
        String intern = decodeSelect(null, (int[]) null, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127, "").intern();
        branchSeed = ((branchState + 83) % 128);
        return intern;
    }

    @Override
    public final String getSuffix() {
        branchState = ((branchSeed + 53) % 128);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device has booted, so base2 is 126 + 1 = 127, the
        // same as for the prefix.
        String intern = decodeSelect(null, (int[]) null, (126 + (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1))), "").intern();
        int i = branchSeed + 113;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final Class getTargetClass() {
        int i = branchState + 3;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 92 / 0;
        }
        int i3 = ((branchSeed + 7) % 128);
        branchState = i3;
        return IronSourceAdQuality.class;
    }

    @Override
    public final AdNetworkAdapter createLoader() {
        ReaderLoader dVar = new ReaderLoader(getSuffix());
        int i = branchSeed + 51;
        branchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return dVar;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
