/*
 * Posted by ScheduleListener; when it runs, it refreshes the tracker. If refresh throws, the
 * Throwable is logged with a decoded tag and message and the tracker is reset. decode follows the
 * same steps as ActivityLifecycleListener.decode, but with this class's key.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.AudioTrack;

public final class ScheduleTask extends Task2 {
    public static long key = 3457255484627974385L;
    public static int branchIndex;
    public static int branchSeed = 1;
    public ScheduleListener schedule;

    // Decodes an obfuscated string constant.
    public static String decode(String data, int length) {
        char[] encrypted = data == null ? null : data.toCharArray();

        synchronized (StringDecoder.lock) {
            char[] decrypted = StringDecoder.decrypt(key, encrypted, length);

            for (StringDecoder.index = 4; StringDecoder.index < decrypted.length; StringDecoder.index++) {
                StringDecoder.offset = StringDecoder.index - 4;
                decrypted[StringDecoder.index] = (char)((int)(decrypted[StringDecoder.index] ^ decrypted[StringDecoder.index % 4] ^ StringDecoder.offset * key));
            }

            return new String(decrypted, 4, decrypted.length - 4);
        }
    }

    public ScheduleTask(ScheduleListener schedule) {
        this.schedule = schedule;
    }

    @Override
    public final void execute() {
        int seed = branchSeed + 93;
        branchIndex = seed % 128;
        int branch = seed % 2;
        try {
            if (branch != 0) {
                ActivityTracker.refresh(schedule.tracker);
                throw null;
            }
            ActivityTracker.refresh(schedule.tracker);
        } catch (Throwable e) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            String tag = decode("", cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1).intern();
            float minVolume = AudioTrack.getMinVolume();
            String message = decode("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1).intern();
            Logger2.log(tag, message, e);

            // The reset runs after logging, and the return then skips the branch update below.
            ActivityTracker.reset(schedule.tracker);
            return;
        }
        branchIndex = (branchSeed + 33) % 128;
    }
}
