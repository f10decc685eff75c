/*
 * Resolves a class whose name the ActivityLifecycleTracker holds in encoded form, stores it with
 * setTrackerClass, and queues a ClassLoadCallback so the tracker receives onClassLoaded. If the
 * class cannot be found, it logs the decoded name and the exception message and returns, so no
 * callback is queued.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class ClassLoadTask extends Task2 {
    // Control-flow counters.
    public static int flowStep = 1;
    public static int flowState = 0;
    // Seed for the string decoder.
    public static long decodeKey = 4990807707552663920L;
    public final ActivityLifecycleTracker tracker;

    public ClassLoadTask(ActivityLifecycleTracker activityLifecycleTracker) {
        this.tracker = activityLifecycleTracker;
    }

    @Override
    public final void run() {
        try {
            ActivityLifecycleTracker.setTrackerClass(this.tracker, Class.forName(ActivityLifecycleTracker.names.decodeName(ActivityLifecycleTracker.getEncryptedClassName(this.tracker))));
            TaskExecutor.execute(new ClassLoadCallback(this));
        } catch (ClassNotFoundException e) {
            Logger2.logError(decryptString("", TextUtils.getOffsetAfter("", 0)).intern(), decryptString("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern() + ActivityLifecycleTracker.names.decodeName(ActivityLifecycleTracker.getEncryptedClassName(this.tracker)) + decryptString("", -1 - TextUtils.indexOf("", '0', 0)).intern() + e.getLocalizedMessage());
            return;
        }
        flowStep = (flowState + 31) % 128;
    }

    // Decodes an obfuscated string literal; the first four decoded chars are a header.
    public static String decryptString(String str, int i) {
        // The decodeChars output starts with four header chars. Each later char at index n is
        // XORed with header char n % 4 and with (n - 4) * decodeKey; for example, index 5 uses
        // header char 1 and offset 1. The header is dropped, so the result is four chars shorter
        // than the decoded array. The lock exists because StringDecoder.index and offset are
        // static.
        char[] cArr = str != null ? str.toCharArray() : null;
        synchronized (StringDecoder.lock) {
            char[] decodeChars = StringDecoder.decodeChars(decodeKey, cArr, i);
            StringDecoder.index = 4;
            while (true) {
                int i3 = StringDecoder.index;
                if (i3 >= decodeChars.length) {
                    break;
                }
                StringDecoder.offset = i3 - 4;
                decodeChars[StringDecoder.index] = (char) (decodeChars[StringDecoder.index] ^ decodeChars[StringDecoder.index % 4] ^ StringDecoder.offset * decodeKey);
                StringDecoder.index++;
            }
            return new String(decodeChars, 4, decodeChars.length - 4);
        }
    }
}
