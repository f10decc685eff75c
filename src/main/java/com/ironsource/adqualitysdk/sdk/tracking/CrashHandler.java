package com.ironsource.adqualitysdk.sdk.tracking;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static char tableWidth = '\u0005';
    public static int branchIndex;
    public static int branchSeed = 1;
    public static char[] table = {};
    public ActivityTracker tracker;

    public CrashHandler(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    // Decodes an obfuscated string constant by character pairs over the table.
    public static String decode(byte key, int length, String data) {
        char[] encoded = data == null ? null : data.toCharArray();
        String result;

        synchronized (CipherState.lock) {
            char[] table = CrashHandler.table;
            char width = CrashHandler.tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char)(encoded[length] - key);
            }

            if (length > 1) {
                for(CipherState.index = 0; CipherState.index < length; CipherState.index += 2) {
                    CipherState.c1 = encoded[CipherState.index];
                    CipherState.c2 = encoded[CipherState.index + 1];
                    if (CipherState.c1 == CipherState.c2) {
                        decoded[CipherState.index] = (char)(CipherState.c1 - key);
                        decoded[CipherState.index + 1] = (char)(CipherState.c2 - key);
                    } else {
                        CipherState.row1 = CipherState.c1 / width;
                        CipherState.col1 = CipherState.c1 % width;
                        CipherState.row2 = CipherState.c2 / width;
                        CipherState.col2 = CipherState.c2 % width;
                        if (CipherState.col1 == CipherState.col2) {
                            CipherState.row1 = (CipherState.row1 + width - 1) % width;
                            CipherState.row2 = (CipherState.row2 + width - 1) % width;
                            decoded[CipherState.index] = table[CipherState.row1 * width + CipherState.col1];
                            decoded[CipherState.index + 1] = table[CipherState.row2 * width + CipherState.col2];
                        } else if (CipherState.row1 == CipherState.row2) {
                            CipherState.col1 = (CipherState.col1 + width - 1) % width;
                            CipherState.col2 = (CipherState.col2 + width - 1) % width;
                            decoded[CipherState.index] = table[CipherState.row1 * width + CipherState.col1];
                            decoded[CipherState.index + 1] = table[CipherState.row2 * width + CipherState.col2];
                        } else {
                            decoded[CipherState.index] = table[CipherState.row1 * width + CipherState.col2];
                            decoded[CipherState.index + 1] = table[CipherState.row2 * width + CipherState.col1];
                        }
                    }
                }
            }

            result = new String(decoded);
        }
        return result;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        branchSeed = (branchIndex + 21) % 128;
        byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 67);
        long threadTime = SystemClock.currentThreadTimeMillis();
        String tag = decode(key, 10 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), "").intern();
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        ErrorReporter2.report(tag,
                decode((byte) ((actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 3), KeyEvent.keyCodeFromString("") + 18, "").intern(),
                decode((byte) (TextUtils.getCapsMode("", 0, 0) + 80), (ViewConfiguration.getScrollBarSize() >> 8) + 9, "").intern(),
                throwable);
        tracker.stop();
        ActivityTracker.getDefaultHandler(tracker).uncaughtException(thread, throwable);
        branchIndex = (branchSeed + 51) % 128;
    }
}
