/*
 * Runs after ActivityTracker.send finishes for a ResultCallback. It flushes the tracker, then runs
 * the follow-up task the callback carries, if there is one. Any Exception from that task is caught
 * and handed to ErrorReporter2.reportError with two decoded strings, so it never leaves execute.
 * decode builds text from the static table and shift.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.view.Gravity;
import android.view.ViewConfiguration;

public final class ErrorReportTask extends Task2 {
    /**
     * Subtracted from every table char that decode picks.
     */
    public static int shift = 229;
    /**
     * useBytes is checked first, then useChars; if both are false, decode reads the int indices.
     */
    public static boolean useChars = true;
    public static boolean useBytes = true;
    public static int branchSeed;
    public static int branchIndex = 1;
    public static char[] table = {};

    public ResultCallback resultCallback;

    public ErrorReportTask(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void execute() {
        // The flush always happens first, whether or not a follow-up task exists.
        ActivityTracker.flush(resultCallback.tracker);

        Task2 task = resultCallback.task;
        // A null task means there is nothing left to run or report.
        if (task != null) {
            int seed = branchSeed + 13;
            branchIndex = seed % 128;
            int branch = seed % 2;
            Exception error;
            try {
                if (branch != 0) {
                    task.execute();
                    return;
                }
                task.execute();
                int trap = 57 / 0;
                return;
            } catch (Exception e) {
                error = e;
            }
            // The caught exception is passed on together with two decoded strings.
            ErrorReporter2.reportError(decode(127 - (ViewConfiguration.getPressedStateDuration() >> 16), (int[])null, (String)null, "").intern(), decode(127 - Gravity.getAbsoluteGravity(0, 0), (int[])null, (String)null, "").intern(), error, false, false, true);
        }

        branchIndex = (branchSeed + 19) % 128;
    }

    // Decodes an obfuscated string constant from table offsets in reverse order.
    public static String decode(int offset, int[] indices, String text, String raw) {
        try {
            byte[] bytes = raw != null ? raw.getBytes("") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;

            // DecodeState4 is also used by HttpCallback.decode, so its shared index and length
            // must only change under this lock.
            synchronized (DecodeState4.lock) {
                char[] table = ErrorReportTask.table;
                int shift = ErrorReportTask.shift;
                if (useBytes) {
                    char[] decoded = new char[DecodeState4.length = bytes.length];

                    for(DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; ++DecodeState4.index) {
                        decoded[DecodeState4.index] = (char)(table[bytes[DecodeState4.length - 1 - DecodeState4.index] + offset] - shift);
                    }

                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecodeState4.length = chars.length];

                    for(DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; ++DecodeState4.index) {
                        decoded[DecodeState4.index] = (char)(table[chars[DecodeState4.length - 1 - DecodeState4.index] - offset] - shift);
                    }

                    return new String(decoded);
                }
                char[] decoded = new char[DecodeState4.length = indices.length];

                for(DecodeState4.index = 0; DecodeState4.index < DecodeState4.length; ++DecodeState4.index) {
                    decoded[DecodeState4.index] = (char)(table[indices[DecodeState4.length - 1 - DecodeState4.index] - offset] - shift);
                }

                result = new String(decoded);
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
