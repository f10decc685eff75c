/*
 * Builds the JSON payload of session, device and app details that the tracking code sends,
 * starting from a caller-supplied object. Every JSON key is produced at run time by decodeString
 * or decodeChars rather than written as a literal. buildInfo always adds the session id, plus the
 * token when one is set. Only when full is true does it add session, device and locale fields,
 * hand the object to the DeviceInfo and ActivityUtils helpers to add more, and merge the config's
 * extras. branchState and branchSeed are static, so every instance shares them.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    public Context context;
    public SessionData config;
    public long sessionTime;

    /**
     * keyChars is the table that decodeChars slices from. keyChar, keyInt and keyLong are XORed
     * into every output char of decodeString.
     */
    public static char[] keyChars = {};
    public static char keyChar = '\u02cc';
    public static int keyInt;
    public static long keyLong;
    /**
     * Each update adds a constant to the other counter and takes % 128, so starting from 0 and 1
     * both stay in 0..127.
     */
    public static int branchState;
    public static int branchSeed = 1;

    // Decodes an obfuscated string constant.
    private static String decodeString(int offset, char mask, String seed, String data, String key) {
        // seed and key must be non-null and at least four chars long, since state[index % 4] and
        // carry indices up to 3 are read. data sets the output length.
        char[] keyArray = key != null ? key.toCharArray() : null;
        char[] dataArray = data != null ? data.toCharArray() : null;
        char[] seedArray = seed != null ? seed.toCharArray() : null;
        // The loop index and last value live in static fields of ArrayState2, so the lock keeps
        // concurrent decodes from overwriting each other's progress.
        synchronized (ArrayState2.lock) {
            char[] state = seedArray.clone();
            char[] carry = keyArray.clone();
            // mask and offset perturb the starting state, so the same seed, key and data decode
            // differently for different (offset, mask) pairs.
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) offset;
            int length = dataArray.length;
            char[] result = new char[length];
            ArrayState2.index = 0;
            while (ArrayState2.index < length) {
                int index = ArrayState2.index;
                int next = (index + 2) % 4;
                int last = (index + 3) % 4;
                // Each step mixes one state slot with a carry slot two positions ahead and writes
                // the new carry three ahead. At index 0 it reads carry[2] and writes slot 3, and
                // at index 1 it reads carry[3] and writes slot 0.
                char value = (char) ((state[index % 4] * 32718 + carry[next]) % 65535);
                ArrayState2.value = value;
                carry[last] = (char) ((state[last] * 32718 + carry[next]) / 65535);
                state[last] = value;
                result[index] = (char) (value ^ dataArray[index] ^ DeviceInfoBuilder.keyLong ^ DeviceInfoBuilder.keyInt ^ DeviceInfoBuilder.keyChar);
                ArrayState2.index = index + 1;
            }
            return new String(result);
        }
    }

    // Decodes an obfuscated string constant taken from keyChars.
    private static String decodeChars(boolean reverse, int[] params, String bits) {
        try {
            // bits supplies one flag byte per output char. A null bits skips the differential step
            // entirely.
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            synchronized (DecodeState2.lock) {
                // params is {start, length, shift, rotation}. start + length must fit inside
                // keyChars, or arraycopy throws.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = DeviceInfoBuilder.keyChars;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] decoded = new char[length];
                    DecodeState2.index = 0;
                    char previous = '\0';
                    while (DecodeState2.index < length) {
                        int index = DecodeState2.index;
                        // Each char is doubled, the flag bit is added, and the previous decoded
                        // char is subtracted. For chars {3, 4} with bits {1, 0} this gives 6 + 1 -
                        // 0 = 7, then 8 - 7 = 1.
                        if (bitBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        DecodeState2.index = index + 1;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                // The copy is needed because source and target would otherwise overlap.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, chars, tail, rotation);
                    System.arraycopy(copy, rotation, chars, 0, tail);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        int index = DecodeState2.index;
                        reversed[index] = chars[length - index - 1];
                        DecodeState2.index = index + 1;
                    }
                    chars = reversed;
                }
                // Only a positive shift is subtracted, after rotation and reversal, so it applies
                // to the final char order.
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        int index = DecodeState2.index;
                        chars[index] -= params[2];
                        DecodeState2.index = index + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable t) {
            // Any failure, including checked ones from getBytes, propagates unchanged and
            // undeclared through rethrow.
            throw rethrow(t);
        }
    }

    public DeviceInfoBuilder(Context context, SessionData config, long sessionTime) {
        this.context = context;
        this.config = config;
        this.sessionTime = sessionTime;
        new RequestInfo(context);
    }

    public JSONObject buildInfo(JSONObject json, boolean firstActivity, boolean full, boolean addExtras) throws JSONException {
        // A null json is treated as an empty object, and fields are added to what JsonUtils.copy
        // returns.
        JSONObject info = JsonUtils.copy(json == null ? new JSONObject() : json);
        info.put(decodeString(ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 64494), "", "", "").intern(), config.getSessionId());
        String token = config.getToken();
        // TextUtils.isEmpty is true for both null and "", so neither adds a token field.
        if (!TextUtils.isEmpty(token)) {
            info.put(decodeString(View.getDefaultSize(0, 0), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1311), "", "", "").intern(), token);
        }
        // With full false the result holds only the session id and, if present, the token.
        if (full) {
            branchState = (branchSeed + 33) % 128;
            // A session time of zero or less is left out rather than sent.
            if (sessionTime > 0) {
                info.put(decodeChars(false, new int[]{}, "").intern(), sessionTime);
            }
            info.put(decodeString(View.MeasureSpec.getMode(0) + 758450404, (char) (30109 - (byte) KeyEvent.getModifierMetaStateMask()), "", "", "").intern(), config.isTracking());
            info.put(decodeChars(true, new int[]{}, "").intern(), config.getDeviceIdType());
            info.put(decodeChars(false, new int[]{}, "").intern(), config.getUserId());
            info.put(decodeChars(true, new int[]{}, "").intern(), config.isEnabled());
            // The raw offset ignores daylight saving and is turned from milliseconds into
            // fractional hours, so 19800000 ms becomes 5.5.
            info.put(decodeString(ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (2405 - KeyEvent.keyCodeFromString("")), "", "", "").intern(), Calendar.getInstance().getTimeZone().getRawOffset() / 3600000.0);
            info.put(decodeString(Drawable.resolveOpacity(0, 0) + 1296659128, (char) (18929 - TextUtils.indexOf("", '0')), "", "", "").intern(), IronSourceAdQuality.getSDKVersion());
            info.put(decodeChars(true, new int[]{}, "").intern(), DeviceInfo.getDeviceType());
            info.put(decodeChars(false, new int[]{}, "").intern(), Build.MODEL);
            info.put(decodeChars(true, new int[]{}, "").intern(), Build.MANUFACTURER);
            info.put(decodeString(-1 - TextUtils.indexOf("", '0'), (char) (ViewConfiguration.getPressedStateDuration() >> 16), "", "", "").intern(), decodeChars(false, new int[]{}, "").intern());
            long uptime = SystemClock.uptimeMillis();
            info.put(decodeString(1217061422 - MotionEvent.axisFromString(""), (char) ((uptime > 0 ? 1 : (uptime == 0 ? 0 : -1)) + 26541), "", "", "").intern(), ActivityUtils.getActivityState());
            // These helpers write straight into info. Because JSONObject.put replaces an existing
            // key, a later put wins wherever keys coincide.
            DeviceInfo.putDeviceData(context, info);
            ActivityUtils.putContextData(context, info);
            ActivityUtils.putOptionalData(context, info, addExtras);
            ActivityUtils.putRuntimeData(info);
            ActivityUtils.putDisplayData(info);
            info.put(decodeChars(true, new int[]{}, "").intern(), firstActivity);
            ActivityUtils.putPackageData(context, info);
            ActivityUtils.putSystemData(info);
            try {
                // The extras string from the config is parsed into a fresh object, one key is
                // removed, and the rest is attached only if anything is left.
                JSONObject extras = new JSONObject(config.getExtras());
                extras.remove(decodeChars(true, new int[]{}, "").intern());
                if (extras.length() > 0) {
                    branchSeed = (branchState + 119) % 128;
                    info.putOpt(decodeChars(false, new int[]{}, "").intern(), extras);
                }
            } catch (Exception e) {
                // Parse or put failures are logged and swallowed, so info is still returned, just
                // without the extras field.
                Logger2.error(decodeChars(false, new int[]{}, "").intern(), decodeString(View.resolveSizeAndState(0, 0, 0), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "", "", "").intern(), e);
            }
        }
        return info;
    }

    public final SessionData getConfig() {
        int seed = branchSeed + 49;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return config;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
