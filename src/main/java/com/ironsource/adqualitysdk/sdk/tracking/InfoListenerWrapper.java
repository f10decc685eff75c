/*
 * Lets an InfoHandler see each MediaPlayer info event before the wrapped listener does. onInfo
 * calls the handler first and sends any Throwable it raises to ErrorReporter2 with two labels
 * built by decodeBlock. It then forwards the event to the listener held by ValueHolder and returns
 * that listener's answer, or false when no listener is held. The handler's own boolean result is
 * discarded.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {
    public static int stateSeed;
    public static int stateIndex;
    /**
     * Round keys for decodeBlock, which reads indices 0 through 17, so the array needs at least 18
     * entries; decodeBlock works on a clone.
     */
    public static int[] keySchedule;
    public InfoHandler handler;

    public InfoListenerWrapper(MediaPlayer.OnInfoListener wrapped, InfoHandler handler) {
        super(wrapped);
        this.handler = handler;
    }

    // Decodes an obfuscated string constant with a Feistel block cipher.
    private static String decodeBlock (int[] encoded, int length) {
        // The cursor and the two halves are static BlockState fields, so concurrent callers would
        // overwrite each other without this lock.
        synchronized (BlockState.lock) {
            char[] wordBlock = new char[4];
            // Each pair of ints yields four chars, so the buffer is twice encoded.length; each
            // pass reads index and index + 1, so the int count must be even.
            char[] output = new char[encoded.length << 1];
            int[] keySchedule = InfoListenerWrapper.keySchedule.clone();
            BlockState.index = 0;

            while(BlockState.index < encoded.length) {
                // Each int is split into its high and low 16-bit halves: 0x00410042 gives 0x0041
                // and then 0x0042.
                wordBlock[0] = (char)(encoded[BlockState.index] >> 16);
                wordBlock[1] = (char)encoded[BlockState.index];
                wordBlock[2] = (char)(encoded[BlockState.index + 1] >> 16);
                wordBlock[3] = (char)encoded[BlockState.index + 1];
                BlockState.left = (wordBlock[0] << 16) + wordBlock[1];
                BlockState.right = (wordBlock[2] << 16) + wordBlock[3];
                BlockState.reverseKeys(keySchedule);

                int i;
                // Each of the sixteen rounds mixes a key into left, folds the round function of
                // left into right, then swaps the halves with three XORs.
                for(i = 0; i < 16; ++i) {
                    BlockState.left ^= keySchedule[i];
                    BlockState.right ^= BlockState.roundFunction(BlockState.left);
                    // swap left and right
                    BlockState.right ^= BlockState.left;
                    BlockState.left ^= BlockState.right;
                    BlockState.right ^= BlockState.left;
                }

                // Undoes the final round's swap, then applies keys 16 and 17.
                BlockState.right ^= BlockState.left;
                BlockState.left ^= BlockState.right;
                BlockState.right ^= BlockState.left;
                BlockState.right ^= keySchedule[16];
                BlockState.left ^= keySchedule[17];
                wordBlock[0] = (char)(BlockState.left >>> 16);
                wordBlock[1] = (char)BlockState.left;
                wordBlock[2] = (char)(BlockState.right >>> 16);
                wordBlock[3] = (char)BlockState.right;
                BlockState.reverseKeys(keySchedule);

                for(i = 0; i < 4; ++i) {
                    output[(BlockState.index << 1) + i] = wordBlock[i];
                }

                BlockState.index += 2;
            }

            // Keeps only the first length chars, which must not exceed twice encoded.length or the
            // String constructor throws.
            return new String(output, 0, length);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        try {
          handler.handleInfo(this, player, what, extra);
          // Reached only when the handler returns without throwing.
          stateIndex = (stateSeed + 79) % 128;
        } catch (Throwable error) {
            // Takes the sign of the timeout, -1, 0 or 1, and subtracts it from 28, giving a label
            // length of 29, 28 or 27.
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter2.report(
                    decodeBlock(new int[]{}, 23 -  TextUtils.indexOf("", "", 0)).intern(),
                            decodeBlock(new int[]{}, 28 - (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1))).intern(),
                    error,
                    false
            );
        }

        if(getValue() != null) {
            int next = stateSeed + 63;
            stateIndex = next % 128;
            boolean result;
            if(next % 2 == 0) {
                result = this.getValue().onInfo(player, what, extra);
                int c = 75/0;
            } else {
                result = this.getValue().onInfo(player, what, extra);
            }

            return result;
        }

        return false;
    }

    static {
        keySchedule = new int[0];
        stateSeed = 0;
        stateIndex = 1;
    }

    public interface InfoHandler {
        boolean handleInfo(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra);
    }
}
