/*
 * Holds per-session SDK state as instance fields: session id, user id, token, device id type, a
 * map of extras, and the enabled, tracking and initialized flags. Each getter and setter reads or
 * writes one field directly. Every accessor also advances the static counters index and iterator,
 * which all instances share, and many branch on their parity. Only getUserId and setUserId are
 * synchronized; the other accessors take no lock.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

/**
 * Runtime session state of the SDK.
 */
public final class SessionData {
    public static int iterator;
    public static int index = 1;
    public static char[] key = {};
    public static long state = -3457442536816159178L;
    /**
     * deviceIdType stays null until setDeviceIdType is called, and sessionId and token start as
     * empty strings, not null.
     */
    public ISAdQualityDeviceIdType deviceIdType;
    public String sessionId = "";
    /**
     * The default user id is decoded when the object is created. TextUtils.lastIndexOf on an empty
     * string gives -1, so decode is asked for 7 chars.
     */
    public String userId = decode(TextUtils.lastIndexOf("", '0', 0) + 8, ViewConfiguration.getMinimumFlingVelocity() >> 16,
            (char) (53380 - TextUtils.getOffsetBefore("", 0))).intern();
    /**
     * enabled starts true, and tracking and initialized start false, until their setters change
     * them.
     */
    public boolean enabled = true;
    public String token = "";
    public boolean tracking = false;
    /**
     * extras starts as an empty HashMap. setExtras stores the caller's map without copying it, so
     * later changes by the caller show through getExtras.
     */
    public Map<String, String> extras = new HashMap<>();
    public boolean initialized = false;

    // Decodes an obfuscated literal by xor with the key table.
    private static String decode(int length, int offset, char mask) {
        // decode walks a loop position in the static ArrayState fields, so the lock keeps
        // concurrent decodes apart.
        synchronized (ArrayState.lock) {
            char[] decoded = new char[length];
            ArrayState.index = 0;
            while (true) {
                int position = ArrayState.index;
                if (position >= length) {
                    return new String(decoded);
                }
                // Char i is key[offset + i] xored with i times state (a long) and with mask. The
                // casts keep only the low 16 bits of that long result.
                decoded[position] = (char) (int) (key[offset + position] ^ position * state ^ mask);
                position++;
                ArrayState.index = position;
            }
        }
    }

    public final void markInitialized() {
        int next = iterator + 71;
        index = next % 128;
        int parity = next % 2;
        initialized = true;
    }

    public final Map<String, String> getExtras() {
        int next = iterator + 89;
        index = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return extras;
    }

    public final boolean isInitialized() {
        int next = index + 105;
        iterator = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return initialized;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        int current = index;
        ISAdQualityDeviceIdType type = this.deviceIdType;
        int next = current + 89;
        iterator = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return type;
    }

    public final void setSessionId(String sessionId) {
        int next = index + 71;
        int step = next % 128;
        iterator = step;
        int parity = next % 2;
        this.sessionId = sessionId;
        if (parity != 0) {
            throw null;
        }
        step += 3;
        index = step % 128;
        if (step % 2 == 0) {
            int unused = 28 / 0;
        }
    }

    public final boolean isTracking() {
        int current = iterator;
        boolean tracking = this.tracking;
        index = (current + 105) % 128;
        return tracking;
    }

    public final String getSessionId() {
        int current = index;
        String id = this.sessionId;
        int next = current + 13;
        iterator = next % 128;
        if (next % 2 != 0) {
            int unused = 11 / 0;
        }
        return id;
    }

    /**
     * Synchronized together with setUserId, so reads and writes of userId on one instance are
     * serialized.
     */
    public final synchronized String getUserId() {
        int next = index + 111;
        int step = next % 128;
        iterator = step;
        String id;
        if (next % 2 != 0) {
            id = this.userId;
            int unused = 34 / 0;
        } else {
            id = this.userId;
        }
        step += 29;
        index = step % 128;
        if (step % 2 != 0) {
            return id;
        }
        throw null;
    }

    public final void setToken(String token) {
        int step = iterator;
        int next = step + 9;
        index = next % 128;
        int parity = next % 2;
        this.token = token;
        if (parity == 0) {
            int unused = 60 / 0;
        }
        step += 37;
        index = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final void setExtras(Map<String, String> extras) {
        int next = index + 21;
        int step = next % 128;
        iterator = step;
        int parity = next % 2;
        this.extras = extras;
        if (parity != 0) {
            int unused = 92 / 0;
        }
        step += 51;
        index = step % 128;
    }

    public final void setTracking(boolean tracking) {
        // This setter has no parity branch: it always advances index by 7, stores the flag, then
        // advances iterator by 85, each modulo 128.
        int step = index = (iterator + 7) % 128;
        this.tracking = tracking;
        iterator = (step + 85) % 128;
    }

    public final String getToken() {
        int next = index + 111;
        iterator = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return token;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int next = iterator + 85;
        index = next % 128;
        int parity = next % 2;
        this.deviceIdType = deviceIdType;
        if (parity == 0) {
            int unused = 58 / 0;
        }
    }

    /**
     * The field is written on both parity paths; only the odd path goes on to update index a
     * second time.
     */
    public final synchronized void setUserId(String userId) {
        int step = iterator;
        int next = step + 97;
        index = next % 128;
        if (next % 2 != 0) {
            this.userId = userId;
            step += 119;
            index = step % 128;
            return;
        }
        this.userId = userId;
        throw null;
    }

    public final void setEnabled(boolean enabled) {
        int current = index;
        this.enabled = enabled;
        int next = current + 105;
        iterator = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    public final boolean isEnabled() {
        int next = iterator + 59;
        index = next % 128;
        boolean enabled;
        if (next % 2 == 0) {
            enabled = this.enabled;
            int unused = 29 / 0;
        } else {
            enabled = this.enabled;
        }
        return enabled;
    }
}
