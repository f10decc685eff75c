/*
 * Exposes SDK state and services to a script interpreter as a flat set of bridge functions. These
 * cover device, config and session JSON, and user, token, country, carrier and ad values read
 * through the interpreter's ParamReader. There are also factories for trackers, reporters, loggers
 * and caches, and entry points for sending and dispatching events. Functions take no arguments,
 * the Interpreter, or a positional List<Object> read with getArg. Each public function also
 * rewrites the static counters callIndex and callState without synchronization. subscribe connects
 * the reverse direction by registering a BridgeCallback, so later resolve requests run a script
 * action.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.json.JSONObject;

public final class SdkBridgeFunctions extends BaseAction {

    // Opaque-predicate state, advanced on every call.
    public static int callIndex = 1;
    /**
     * Both counters stay in 0..127 because every update is taken mod 128. For example, starting
     * from callState 0, getDeviceData sets callIndex to 13, then callState to (13 + 121) % 128 =
     * 6.
     */
    public static int callState;

    // Lookup table and settings for decryptString.
    public static char[] decodeTable = {};
    /**
     * Subtracted from each decodeTable entry after lookup in decryptString.
     */
    public static int decodeOffset = 36;
    /**
     * Consulted only when useByteTable is false; it selects the char-array branch over the
     * int-array branch.
     */
    public static boolean useCharTable = true;
    /**
     * When true, decryptString decodes the key bytes and ignores str and ints.
     */
    public static boolean useByteTable = true;

    /**
     * On its returning path, this yields the device info JSON held by the core data store.
     */
    public static JSONObject getDeviceData() {
        callIndex = (callState + 13) % 128;
        JSONObject data = SdkCore.getInstance().getDataStore().getDeviceInfo();
        callState = ((callIndex + 121) % 128);
        if ((callIndex + 121) % 2 != 0) {
            int i = 58 / 0;
        }
        return data;
    }

    /**
     * Fetches session data from the default ServiceLocator. getSessionDetails and getTimestamp
     * both use it, so it also advances the counters for them.
     */
    private static SessionData loadSession() {
        callState = (callIndex + 37) % 128;
        SessionData s = ServiceLocator.getDefault().getSessionData();
        callIndex = ((callState + 57) % 128);
        if ((callState + 57) % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * Returns the user id from the same data store that supplies device info and config.
     */
    public static String getUserId() {
        callState = (callIndex + 71) % 128;
        if ((callIndex + 71) % 2 != 0) {
            SdkCore.getInstance().getDataStore().getUserIdValue();
            throw null;
        }
        String userId = SdkCore.getInstance().getDataStore().getUserIdValue();
        callState = (callIndex + 101) % 128;
        if ((callIndex + 101) % 2 != 0) {
            throw null;
        }
        return userId;
    }

    /**
     * Returns the config object from the core data store.
     */
    public static JSONObject getConfig() {
        callState = (callIndex + 51) % 128;
        if ((callIndex + 51) % 2 != 0) {
            SdkCore.getInstance().getDataStore().getConfigObject();
            throw null;
        }
        return SdkCore.getInstance().getDataStore().getConfigObject();
    }

    /**
     * Reads the numeric score directly from SdkCore rather than from its data store.
     */
    public static double getScore() {
        callIndex = (callState + 63) % 128;
        double result = SdkCore.getInstance().getScoreValue();
        callState = ((callIndex + 71) % 128);
        return result;
    }

    public static boolean isTracking() {
        callIndex = (callState + 13) % 128;
        boolean result = SdkCore.getInstance().isTrackingNow();
        callState = ((callIndex + 87) % 128);
        if ((callIndex + 87) % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * callState is written twice here, and only the second value, derived from callIndex + 125,
     * remains.
     */
    public static boolean isRunning() {
        callState = (callIndex + 41) % 128;
        boolean result = SdkCore.getInstance().isRunningNow();
        callState = ((callIndex + 125) % 128);
        if ((callIndex + 125) % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns a fresh Tracker on every call; createReporter, createLogger and createCache follow
     * the same pattern for their types.
     */
    public static Tracker createTracker() {
        Tracker tracker = new Tracker();
        callState = (callIndex + 3) % 128;
        return tracker;
    }

    public static AnalyticsEvent createReporter() {
        AnalyticsEvent reporter = new AnalyticsEvent();
        callState = (callIndex + 25) % 128;
        if ((callIndex + 25) % 2 != 0) {
            throw null;
        }
        return reporter;
    }

    /**
     * Returns the SDK version string from the public SDK entry point. callIndex is set twice to
     * the same value, (callState + 81) % 128.
     */
    public static String getSdkVersion() {
        callIndex = (callState + 81) % 128;
        if ((callState + 81) % 2 == 0) {
            IronSourceAdQuality.getSDKVersion();
            throw null;
        }
        String sdkVer = IronSourceAdQuality.getSDKVersion();
        callIndex = ((callState + 81) % 128);
        if ((callState + 81) % 2 == 0) {
            throw null;
        }
        return sdkVer;
    }

    public static RequestPayload createLogger() {
        RequestPayload rl = new RequestPayload();
        callIndex = (callState + 109) % 128;
        return rl;
    }

    /**
     * Serializes SdkCore's session object to JSON through JsonArrayAdapter.buildJson.
     */
    public static JSONObject getSessionInfo() {
        callState = (callIndex + 103) % 128;
        if ((callIndex + 103) % 2 != 0) {
            JsonArrayAdapter.buildJson(SdkCore.getInstance().getSessionObject());
            throw null;
        }
        JSONObject npc = JsonArrayAdapter.buildJson(SdkCore.getInstance().getSessionObject());
        callState = (callIndex + 43) % 128;
        return npc;
    }

    /**
     * Returns whatever activity the ActivityTracker2 singleton currently holds.
     */
    public static Activity getCurrentActivity() {
        callState = (callIndex + 45) % 128;
        if ((callIndex + 45) % 2 != 0) {
            ActivityTracker2.getInstance().getActivity();
            throw null;
        }
        return ActivityTracker2.getInstance().getActivity();
    }

    /**
     * Builds JSON from four SessionData fields: device id, session id, timestamp and extras.
     * loadSession rewrites both counters before this method writes callIndex again.
     */
    public static JSONObject getSessionDetails() {
        callIndex = (callState + 9) % 128;
        if ((callState + 9) % 2 == 0) {
            SessionData s = loadSession();
            JsonArrayAdapter.buildSessionJson(s.getDeviceId(), s.getSessionId(), s.getTimestamp(), s.getExtras());
            throw null;
        }
        SessionData s = loadSession();
        JSONObject deep = JsonArrayAdapter.buildSessionJson(s.getDeviceId(), s.getSessionId(), s.getTimestamp(), s.getExtras());
        callIndex = (callState + 21) % 128;
        if ((callState + 21) % 2 == 0) {
            int i = 24 / 0;
        }
        return deep;
    }

    /**
     * Expects [String, JSONObject] and forwards the pair to the interpreter's respond method. It
     * returns null, so the script receives no value.
     */
    public static Object sendEvent(Interpreter rt, List<Object> l) {
        callState = (callIndex + 61) % 128;
        rt.respond(getArg(l, 0, String.class), getArg(l, 1, JSONObject.class));
        callIndex = (callState + 29) % 128;
        return null;
    }

    /**
     * Returns the interpreter's ParamReader object itself, not a value read from it.
     */
    public static Object getPayload(Interpreter rt) {
        callState = (callIndex + 125) % 128;
        ParamReader reader = rt.getParamReader();
        callState = ((callIndex + 79) % 128);
        if ((callIndex + 79) % 2 != 0) {
            throw null;
        }
        return reader;
    }

    public static Cache createCache() {
        Cache cache = new Cache();
        callState = (callIndex + 107) % 128;
        return cache;
    }

    /**
     * A non-null AdAsset first argument is wrapped with this context and interpreter in a
     * BridgeCallback and registered on the interpreter; a null argument registers nothing. The
     * callIndex write inside the if is always overwritten by the write after it.
     */
    public final Object subscribe(Interpreter rt, List<Object> l, Context2 ctx) {
        AdAsset action = getArg(l, 0, AdAsset.class);
        if (action != null) {
            rt.addCallback(new BridgeCallback(action, ctx, rt));
            callIndex = ((callState + 107) % 128);
        }
        callIndex = (callState + 87) % 128;
        return null;
    }

    public static String getAppName(Interpreter rt) {
        callState = (callIndex + 59) % 128;
        String appName = rt.getAppInfo().getName();
        callIndex = ((callState + 17) % 128);
        return appName;
    }

    /**
     * getToken, getCountry, getCarrier and getAdId each read one value from the interpreter's
     * ParamReader.
     */
    public static String getToken(Interpreter rt) {
        callState = (callIndex + 55) % 128;
        String token = rt.getParamReader().readToken();
        callIndex = ((callState + 65) % 128);
        return token;
    }

    public static String getCountry(Interpreter rt) {
        callIndex = (callState + 3) % 128;
        ParamReader reader = rt.getParamReader();
        if ((callState + 3) % 2 == 0) {
            reader.readCountry();
            throw null;
        }
        String cce = reader.readCountry();
        callState = (callIndex + 93) % 128;
        if ((callIndex + 93) % 2 != 0) {
            int i = 73 / 0;
        }
        return cce;
    }

    /**
     * Returns the interpreter's params object as it is.
     */
    public static JSONObject getParams(Interpreter rt) {
        callState = (callIndex + 79) % 128;
        JSONObject params = rt.getParamsObject();
        callState = ((callIndex + 75) % 128);
        if ((callIndex + 75) % 2 != 0) {
            throw null;
        }
        return params;
    }

    /**
     * Takes the timestamp from the session loaded through loadSession. This differs from
     * getElapsedTime, which asks Utils2 for the current time value.
     */
    public static long getTimestamp() {
        callState = (callIndex + 121) % 128;
        long ts = loadSession().getTimestamp();
        callIndex = (callState + 85) % 128;
        return ts;
    }

    public static long getElapsedTime() {
        callState = (callIndex + 109) % 128;
        long elapsed = Utils2.getTime();
        callState = (callIndex + 53) % 128;
        return elapsed;
    }

    public static String getCarrier(Interpreter rt) {
        callState = (callIndex + 125) % 128;
        String carrier = rt.getParamReader().readCarrier();
        callIndex = ((callState + 121) % 128);
        if ((callState + 121) % 2 == 0) {
            throw null;
        }
        return carrier;
    }

    /**
     * Logs the first argument under a tag produced by decryptString, then returns null.
     * Color.blue(0) extracts the low byte of 0, which is 0, so the offset passed is 127.
     */
    public static Object saveValue(List<Object> l) throws UnsupportedEncodingException {
        callIndex = (callState + 1) % 128;
        Logger2.log(decryptString(null, null, Color.blue(0) + 127, "").intern(), getArg(l, 0, String.class));
        callIndex = ((callState + 85) % 128);
        return null;
    }

    public static String getAdId(Interpreter rt) {
        callIndex = (callState + 51) % 128;
        String id = rt.getParamReader().readAdId();
        callState = (callIndex + 61) % 128;
        return id;
    }

    /**
     * Maps the Integer argument to an ISAdQualityAdType constant and returns that constant's name
     * in lower case.
     */
    public static String getAdTypeName(List<Object> l) {
        callState = (callIndex + 117) % 128;
        return ISAdQualityAdType.fromInt(getArg(l, 0, Integer.class)).name().toLowerCase();
    }

    public static Object getContext(Interpreter rt) {
        callIndex = (callState + 121) % 128;
        Context ctx = rt.getAppContext();
        callIndex = (callState + 71) % 128;
        return ctx;
    }

    /**
     * Both branches do identical work. Each reads a name and a list from the payload, then fetches
     * the event sink from FeatureGate. With no sink set, the event is dropped and null is
     * returned; otherwise the sink receives the name and the argument list.
     */
    public final Object dispatchEvent(List<Object> payload) {
        String eventName = null;
        List<Object> eventArgs = null;
        EventSink sink = null;
        callState = (callIndex + 55) % 128;
        if ((callIndex + 55) % 2 != 0) {
            eventName = getArg(payload, 0, String.class);
            eventArgs = getListArg(payload, 1);
            sink = FeatureGate.getInstance().getEventSink();
            if (sink == null) {
                return null;
            }
        } else {
            eventName = getArg(payload, 0, String.class);
            eventArgs = getListArg(payload, 1);
            sink = FeatureGate.getInstance().getEventSink();
            if (sink == null) {
                return null;
            }
        }
        sink.dispatch(eventName, eventArgs);
        callIndex = (callState + 25) % 128;
        return null;
    }

    // Looks up the value stored under the key given as the first argument.
    public static Object lookupConfig(List<Object> jsonResponse) {
        // Only callIndex is updated here; the result is whatever the data store's lookupValue
        // returns for the key.
        callIndex = (callState + 125) % 128;
        String lookupId = getArg(jsonResponse, 0, String.class);
        return SdkCore.getInstance().getDataStore().lookupValue(lookupId);
    }

    // Decodes the input in reverse order through decodeTable.
    private static String decryptString(String str, int[] ints, int offset, String key) throws UnsupportedEncodingException {
        // Output position i reads input element length-1-i and applies offset to it: added for key
        // bytes, subtracted for chars and ints. The result indexes decodeTable, and decodeOffset
        // is then subtracted to give the output char.
        byte[] keyBytes = key != null ? key.getBytes("ISO-8859-1") : null;
        char[] strChars = str != null ? str.toCharArray() : null;

        // The loop's length and index live in DecodeState4's static fields, so this lock
        // serializes every decode that shares them.
        synchronized (DecodeState4.lock) {
            char[] dt = decodeTable;
            int decOff = decodeOffset;
            if (useByteTable) {
                // This branch requires a non-null key. Java bytes are signed, so a byte above 127
                // turns negative before offset is added; for example, -56 plus 127 gives table
                // index 71.
                char[] out = new char[DecodeState4.length = keyBytes.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    int pos = DecodeState4.index;
                    out[pos] = (char) (dt[keyBytes[DecodeState4.length - 1 - pos] + offset] - decOff);
                    DecodeState4.index = pos + 1;
                }
                return new String(out);
            } else if (useCharTable) {
                // This branch requires a non-null str; each char is converted to its int value
                // before offset is subtracted.
                char[] out = new char[DecodeState4.length = strChars.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    int pos = DecodeState4.index;
                    out[pos] = (char) (dt[strChars[DecodeState4.length - 1 - pos] - offset] - decOff);
                    DecodeState4.index = pos + 1;
                }
                return new String(out);
            } else {
                // Reached only when both flags are false; it requires a non-null ints array.
                char[] out = new char[DecodeState4.length = ints.length];
                DecodeState4.index = 0;
                while (DecodeState4.index < DecodeState4.length) {
                    int pos = DecodeState4.index;
                    out[pos] = (char) (dt[ints[DecodeState4.length - 1 - pos] - offset] - decOff);
                    DecodeState4.index = pos + 1;
                }
                return new String(out);
            }
        }
    }

}
