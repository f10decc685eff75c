/*
 * Decorates a TrackingListener for ad events: shown, web view, clicked, error, action, impression,
 * loaded and close. For each event, addDefaultFields adds an identifier and a default value to the
 * JSON payload, logEvent logs it under a decoded event name, and the payload is then passed to the
 * listener from getDelegate. Subclasses supply only getIdentifier, which turns the tracked object
 * into the identifier string. When no delegate is set, getDelegate falls back to a
 * NoOpTrackingDispatcher, so events can be dispatched before setDelegate is called. Event names
 * and log tags come from two private decoders, and each decoder locks its own shared static state.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseTrackingDispatcher<K, T> implements TrackingListener<K, T> {
    // Control-flow counters.
    public static int flowStep = 1;
    public static int flowState = 0;
    // Key material for the string decoders.
    public static int[] blockKeys = {};
    /**
     * decryptPairs uses firstShiftLeftKey and firstShiftRightKey when it updates the second char
     * of a pair, and secondShiftLeftKey and secondShiftRightKey when it updates the first char.
     */
    public static char firstShiftLeftKey = 65462;
    public static char secondShiftRightKey = 22242;
    public static char firstShiftRightKey = 53951;
    public static char secondShiftLeftKey = 29621;
    /**
     * The listener that receives each event after logging. It is null until setDelegate runs, and
     * getDelegate substitutes noOpDelegate in that case.
     */
    public TrackingListener<K, T> delegate;
    /**
     * getDelegate returns this fallback whenever delegate is null, so forwarding never needs a
     * null check.
     */
    public TrackingListener<K, T> noOpDelegate = new NoOpTrackingDispatcher();

    /**
     * Maps the tracked object to the string that addDefaultFields stores under
     * JsonKeys.IDENTIFIER. It is called only when the payload lacks that key.
     */
    public abstract String getIdentifier(T t);

    // Decodes an obfuscated string stored as pairs of ints.
    private static String decryptBlocks(int[] iArr, int i) {
        // Each pair of ints is one 64-bit block. The ints are split into four 16-bit chars,
        // rejoined as 32-bit left and right halves, and run through 16 Feistel rounds (left ^=
        // key[round], right ^= rotate(left), swap). The halves are then un-swapped and whitened
        // with key words 16 and 17. The output holds twice as many chars as iArr has ints, and i
        // must not exceed that. iArr needs an even length because each step reads index + 1.
        char[] cArr;
        // BlockState.index, left and right are static. Without the lock, two decodes running at
        // once would overwrite each other's halves and position.
        synchronized (BlockState.LOCK) {
            char[] cArr2 = new char[4];
            cArr = new char[(iArr.length << 1)];
            // Works on a clone of blockKeys and passes that clone to expandKeys, so the static
            // array itself is never handed to those calls.
            int[] iArr2 = (int[]) blockKeys.clone();
            BlockState.index = 0;
            while (BlockState.index < iArr.length) {
                int i2 = iArr[BlockState.index];
                cArr2[0] = (char) (i2 >> 16);
                cArr2[1] = (char) i2;
                cArr2[2] = (char) (iArr[BlockState.index + 1] >> 16);
                cArr2[3] = (char) iArr[BlockState.index + 1];
                BlockState.left = (cArr2[0] << 16) + cArr2[1];
                BlockState.right = (cArr2[2] << 16) + cArr2[3];
                BlockState.expandKeys(iArr2);
                for (int i3 = 0; i3 < 16; i3++) {
                    BlockState.left ^= iArr2[i3];
                    BlockState.right = BlockState.rotate(BlockState.left) ^ BlockState.right;
                    int i4 = BlockState.left;
                    BlockState.left = BlockState.right;
                    BlockState.right = i4;
                }
                // This swap cancels the swap made at the end of the sixteenth round, because the
                // round loop always ends on a swap.
                int i5 = BlockState.left;
                BlockState.left = BlockState.right;
                BlockState.right = i5;
                BlockState.right ^= iArr2[16];
                BlockState.left ^= iArr2[17];
                cArr2[0] = (char) (BlockState.left >>> 16);
                cArr2[1] = (char) BlockState.left;
                cArr2[2] = (char) (BlockState.right >>> 16);
                cArr2[3] = (char) BlockState.right;
                BlockState.expandKeys(iArr2);
                cArr[BlockState.index << 1] = cArr2[0];
                cArr[(BlockState.index << 1) + 1] = cArr2[1];
                cArr[(BlockState.index << 1) + 2] = cArr2[2];
                cArr[(BlockState.index << 1) + 3] = cArr2[3];
                BlockState.index += 2;
            }
        }
        // Only the first i decoded chars are kept; the rest of the last block is discarded.
        return new String(cArr, 0, i);
    }

    // Decodes an obfuscated string two chars at a time.
    private static String decryptPairs(String str, int i) {
        // Works on the input two chars at a time with 16 TEA-style rounds on 16-bit values, and
        // returns only the first i output chars. The input must be non-null with an even length,
        // because each step reads index + 1.
        char[] cArr2;
        char[] charArray = str != null ? str.toCharArray() : null;
        // DecodeStateC.index is static, so the lock stops concurrent decodes from sharing one
        // position.
        synchronized (DecodeStateC.LOCK) {
            cArr2 = new char[charArray.length];
            DecodeStateC.index = 0;
            char[] cArr3 = new char[2];
            while (DecodeStateC.index < charArray.length) {
                cArr3[0] = charArray[DecodeStateC.index];
                cArr3[1] = charArray[DecodeStateC.index + 1];
                // sum starts at 58224 and drops by 40503 each round, so the second round uses
                // 17721 and the third 17721 - 40503 = -22782. Only the char results are truncated
                // to 16 bits, never sum.
                int sum = 58224;
                for (int i4 = 0; i4 < 16; i4++) {
                    char first = cArr3[0];
                    // The second char is updated first, from a mix of the first char's shifts with
                    // the first key pair. That new second char then feeds the update of the first
                    // char.
                    char second = (char) (cArr3[1] - (((first + sum) ^ ((first << 4) + firstShiftLeftKey)) ^ ((first >>> 5) + firstShiftRightKey)));
                    cArr3[1] = second;
                    int mixed = (second + sum) ^ ((second << 4) + secondShiftLeftKey);
                    cArr3[0] = (char) (first - (((second >>> 5) + secondShiftRightKey) ^ mixed));
                    sum -= 40503;
                }
                cArr2[DecodeStateC.index] = cArr3[0];
                cArr2[DecodeStateC.index + 1] = cArr3[1];
                DecodeStateC.index += 2;
            }
        }
        return new String(cArr2, 0, i);
    }

    public BaseTrackingDispatcher() {
    }

    /**
     * Defaults are added before logging, so the logged data and the delegate both see the
     * identifier and the default value.
     */
    @Override
    public void trackAdShown(JSONObject jSONObject, K k, T t) {
        flowStep = (flowState + 117) % 128;
        JSONObject addDefaultFields = addDefaultFields(jSONObject, t);
        logEvent(decryptBlocks(new int[0], 13 - TextUtils.indexOf("", "")).intern(), addDefaultFields);
        getDelegate().trackAdShown(addDefaultFields, k, t);
        flowState = (flowStep + 31) % 128;
    }

    /**
     * Both branches make the same addDefaultFields call. They differ only in the length passed to
     * decryptPairs for the event name.
     */
    @Override
    public final void trackWebView(JSONObject jSONObject, K k, T t) {
        JSONObject jSONObject2;
        int i;
        flowState = (flowStep + 125) % 128;
        if (flowState % 2 != 0) {
            jSONObject2 = addDefaultFields(jSONObject, t);
            i = 5 << TextUtils.indexOf("", 'C', 0);
        } else {
            jSONObject2 = addDefaultFields(jSONObject, t);
            i = TextUtils.indexOf("", '0', 0) + 14;
        }
        logEvent(decryptPairs("", i).intern(), jSONObject2);
        getDelegate().trackWebView(jSONObject2, k, t);
    }

    /**
     * As in trackWebView, the parity branch changes only the decoded-name length; the payload
     * handling is the same.
     */
    @Override
    public final void trackAdClicked(JSONObject jSONObject, K k, T t) {
        JSONObject jSONObject2;
        int i;
        flowState = (flowStep + 119) % 128;
        if (flowState % 2 != 0) {
            jSONObject2 = addDefaultFields(jSONObject, t);
            i = View.MeasureSpec.getMode(1) * 119;
        } else {
            jSONObject2 = addDefaultFields(jSONObject, t);
            i = 14 - View.MeasureSpec.getMode(0);
        }
        logEvent(decryptPairs("", i).intern(), jSONObject2);
        getDelegate().trackAdClicked(jSONObject2, k, t);
    }

    /**
     * The payload object passed in is mutated in place, and that same instance is logged and
     * forwarded to the delegate.
     */
    @Override
    public void trackAdError(JSONObject jSONObject, K k, T t) {
        JSONObject jSONObject2;
        String str;
        flowStep = (flowState + 43) % 128;
        if (flowStep % 2 == 0) {
            jSONObject2 = addDefaultFields(jSONObject, t);
            str = decryptBlocks(new int[0], Drawable.resolveOpacity(1, 0) + 20);
        } else {
            jSONObject2 = addDefaultFields(jSONObject, t);
            str = decryptBlocks(new int[0], 19 - Drawable.resolveOpacity(0, 0));
        }
        logEvent(str.intern(), jSONObject2);
        getDelegate().trackAdError(jSONObject2, k, t);
    }

    /**
     * Action, impression and close events carry an extra Object argument, which reaches the
     * delegate unchanged.
     */
    @Override
    public final void trackAdAction(JSONObject jSONObject, K k, Object obj, T t) {
        flowState = (flowStep + 93) % 128;
        JSONObject addDefaultFields = addDefaultFields(jSONObject, t);
        logEvent(decryptBlocks(new int[0], 10 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), addDefaultFields);
        getDelegate().trackAdAction(addDefaultFields, k, obj, t);
        flowStep = (flowState + 55) % 128;
        if (flowStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Follows the same order as the other events: add defaults, log under the decoded name,
     * forward with the extra Object.
     */
    @Override
    public final void trackAdImpression(JSONObject jSONObject, K k, Object obj, T t) {
        flowState = (flowStep + 21) % 128;
        JSONObject addDefaultFields = addDefaultFields(jSONObject, t);
        logEvent(decryptPairs("", 19 + (KeyEvent.getMaxKeyCode() >> 16)).intern(), addDefaultFields);
        getDelegate().trackAdImpression(addDefaultFields, k, obj, t);
        flowState = (flowStep + 81) % 128;
        if (flowState % 2 != 0) {
            throw null;
        }
    }

    /**
     * Loaded events use the same sequence of defaults, log, then forward.
     */
    @Override
    public final void trackAdLoaded(JSONObject jSONObject, K k, T t) {
        flowState = (flowStep + 29) % 128;
        JSONObject addDefaultFields = addDefaultFields(jSONObject, t);
        logEvent(decryptPairs("", (Process.getThreadPriority(0) + 20 >> 6) + 9).intern(), addDefaultFields);
        getDelegate().trackAdLoaded(addDefaultFields, k, t);
        flowState = (flowStep + 43) % 128;
    }

    /**
     * The parity branch picks the length expression built from SystemClock.elapsedRealtime; the
     * payload handling is identical in both branches.
     */
    @Override
    public final void trackAdClose(JSONObject jSONObject, K k, Object obj, T t) {
        JSONObject jSONObject2;
        String str;
        flowStep = (flowState + 25) % 128;
        if (flowStep % 2 == 0) {
            jSONObject2 = addDefaultFields(jSONObject, t);
            int[] iArr = new int[0];
            long elapsedRealtime = SystemClock.elapsedRealtime();
            str = decryptBlocks(iArr, 7 / (elapsedRealtime < 1 ? -1 : elapsedRealtime == 1 ? 0 : 1));
        } else {
            jSONObject2 = addDefaultFields(jSONObject, t);
            int[] iArr2 = new int[0];
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            str = decryptBlocks(iArr2, (elapsedRealtime2 < 0 ? -1 : elapsedRealtime2 == 0 ? 0 : 1) + 10);
        }
        logEvent(str.intern(), jSONObject2);
        getDelegate().trackAdClose(jSONObject2, k, obj, t);
        flowStep = (flowState + 45) % 128;
    }

    /**
     * Returns the configured delegate, or noOpDelegate when none is set, so every tracking method
     * can forward without checking for null.
     */
    public final TrackingListener<K, T> getDelegate() {
        flowState = (flowStep + 1) % 128;
        if (flowState % 2 != 0) {
            throw null;
        }
        TrackingListener<K, T> trackingListener = this.delegate;
        if (trackingListener != null) {
            return trackingListener;
        }
        flowState = (flowStep + 65) % 128;
        return this.noOpDelegate;
    }

    /**
     * Replaces the delegate for all later events. Passing null makes getDelegate fall back to
     * noOpDelegate again.
     */
    public final void setDelegate(TrackingListener<K, T> trackingListener) {
        flowState = (flowStep + 39) % 128;
        this.delegate = trackingListener;
        flowStep = (flowState + 67) % 128;
        if (flowStep % 2 == 0) {
            int i = 30 / 0;
        }
    }

    /**
     * Writes one entry through Logger2.logWithData. The entry has a decoded tag, a message built
     * from the runtime subclass name, a decoded separator and the event name, and the event
     * payload.
     */
    public final void logEvent(String str, JSONObject jSONObject) {
        Logger2.logWithData(decryptPairs("", (ViewConfiguration.getLongPressTimeout() >> 16) + 14).intern(), getClass().getName() + decryptPairs("", KeyEvent.normalizeMetaState(0) + 3).intern() + str, jSONObject);
        flowState = (flowStep + 35) % 128;
    }

    /**
     * Adds the identifier and the default value only when the payload lacks them, so values
     * supplied by the caller are kept. It mutates the given JSONObject and returns that same
     * instance.
     */
    public final JSONObject addDefaultFields(JSONObject jSONObject, T t) {
        try {
            if (!jSONObject.has(JsonKeys.IDENTIFIER)) {
                jSONObject.put(JsonKeys.IDENTIFIER, getIdentifier(t));
            }
            if (!jSONObject.has(JsonKeys.DEFAULT_VALUE)) {
                jSONObject.put(JsonKeys.DEFAULT_VALUE, Utils2.getDefaultValue());
            }
            flowStep = (flowState + 91) % 128;
        } catch (JSONException e) {
            String intern = decryptPairs("", 14 - Color.green(0)).intern();
            float length = PointF.length(0.0f, 0.0f);
            Logger2.logException(intern, decryptPairs("", 25 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern(), e);
        }
        flowState = (flowStep + 107) % 128;
        if (flowState % 2 != 0) {
            int i = 37 / 0;
        }
        return jSONObject;
    }
}
