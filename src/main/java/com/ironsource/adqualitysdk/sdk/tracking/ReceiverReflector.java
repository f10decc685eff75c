/*
 * Reaches a broadcast receiver manager class only through reflection. getReceiverManagerClass
 * loads the class by a decoded name, and createReceiverManager calls a decoded static factory on
 * it with a Context. registerInstance and unregisterInstance then call decoded methods on the
 * object that factory returned. ReflectionHelper finds each method from the target and its
 * argument list before invoke. Reflection failures are caught, so createReceiverManager returns
 * null and the register and unregister calls return quietly. Every name comes from decode, which
 * runs 16 mixing rounds over two-char blocks using keyA to keyD.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * Loads a broadcast manager class by reflection and registers or unregisters receivers on an
 * instance of it.
 */
public final class ReceiverReflector {
    public static char keyA = '\u6879';
    public static char keyB = '\u6161';
    public static char keyC = '\u6f44';
    public static char keyD = '\u2b6e';
    public static int counter;
    public static int seed = 1;

    public static Class getReceiverManagerClass() {
        int next = seed + 105;
        counter = next % 128;
        boolean initialize;
        int length;
        // The parity of seed + 105 sets both the initialize flag and the decoded length.
        // Color.green(1) and Color.green(0) are both 0, so odd gives 68 with initialize true, and
        // even gives 60 with initialize false.
        if (next % 2 != 0) {
            initialize = true;
            length = 68 - Color.green(1);
        } else {
            initialize = false;
            length = Color.green(0) + 60;
        }
        Class managerClass = ReflectionHelper.loadClass(decode("",
                length).intern(), initialize);
        int after = seed + 51;
        counter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return managerClass;
    }

    public static void registerInstance(Object manager, BroadcastReceiver receiver, IntentFilter filter) {
        seed = (counter + 35) % 128;
        try {
            // The receiver-and-filter argument list lets ReflectionHelper choose the matching
            // method. A caught failure returns before seed is updated a second time.
            ReflectionHelper.findMethod(manager,
                    decode("",
                    16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                    Arrays.asList(new Object[]{receiver, filter})).invoke(manager, receiver, filter);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        seed = (counter + 31) % 128;
    }

    public static Object createReceiverManager(Context context) {
        counter = (seed + 97) % 128;
        Object manager;
        try {
            // invoke gets null as its target, so the method found on the manager class must be
            // static for the call to work.
            manager = ReflectionHelper.findMethod(getReceiverManagerClass(),
                    decode("",
                    11 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), Arrays.asList(new Object[]{context}))
                    .invoke(null, context);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
        int next = counter + 49;
        seed = next % 128;
        if (next % 2 == 0) {
            int unused = 34 / 0;
        }
        return manager;
    }

    public static void unregisterInstance(Object manager, BroadcastReceiver receiver) {
        seed = (counter + 119) % 128;
        try {
            // PointF.length(0, 0) is 0, so the sign term is 0 and the decoded length passed is 18.
            float length = PointF.length(0.0F, 0.0F);
            ReflectionHelper.findMethod(manager,
                    decode("",
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18).intern(), Arrays.asList(new Object[]{receiver}))
                    .invoke(manager, receiver);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return;
        }
        int next = counter + 3;
        seed = next % 128;
        if (next % 2 == 0) {
            int unused = 77 / 0;
        }
    }

    // Decodes an obfuscated literal in two-character blocks, 16 rounds per block.
    private static String decode(String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (PairDecodeState.lock) {
            // Input is read two chars at a time, so its length must be even. The result keeps only
            // the first length decoded chars.
            char[] decoded = new char[chars.length];
            PairDecodeState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = PairDecodeState.index;
                if (position >= chars.length) {
                    return new String(decoded, 0, length);
                }
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // In each of the 16 rounds, block[1] is updated from block[0] with keyC and keyD,
                // then block[0] from the new block[1] with keyA and keyB. sum starts at 58224 and
                // drops by 40503 each round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyC ^ (left >>> 5) + keyD));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + keyA;
                    block[0] = (char) (left - ((newRight >>> 5) + keyB ^ mixed));
                    sum -= 40503;
                }
                int start = PairDecodeState.index;
                decoded[start] = block[0];
                decoded[start + 1] = block[1];
                PairDecodeState.index = start + 2;
            }
        }
    }
}
