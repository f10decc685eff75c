/*
 * Exposes the Chartboost SDK to a generic ad-network tracking layer by name, so that layer can
 * reach Chartboost state without compiling against it directly. createCallbacks maps decoded
 * string keys to callbacks, and each callback forwards its argument list and CallContext to one
 * static helper, which calls Chartboost. The helpers include one that reads, wraps or replaces the
 * global Chartboost delegate with a DelegateWrapper holding the previous delegate and the caller's
 * context. findClass resolves decoded class names to Chartboost types, and getSdkVersion reports
 * the SDK version with a decoded fallback. Every helper also steps the shared flowState/flowSeed
 * counters.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.chartboost.sdk.CBImpressionActivity;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostActivity;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.InPlay.CBInPlay;
import com.chartboost.sdk.Networking.requests.models.MediationModel;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.callbacks.DismissibleAdCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.callbacks.StartCallback;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the three hooks AdNetworkAdapter asks for: the callback table, class lookup by name and
 * the SDK version string.
 */
public final class ChartboostAdapter extends AdNetworkAdapter {

    /**
     * flowState and flowSeed are static counters shared by every helper in the class. Each update
     * has the form (other + constant) % 128 and both start inside 0..127, so both always stay
     * inside 0..127.
     */
    public static int flowState;
    public static int flowSeed = 1;
    /**
     * Source array for decodeFromTable, which reads it at offset + position for each output char.
     */
    public static char[] encodedChars = {};
    /**
     * Multiplied by the char position in decodeFromTable, so each position gets a different mask.
     * Only the low 16 bits survive the final char cast.
     */
    public static long tableMask = 6250170775138319752L;
    /**
     * XORed into every char by decodeString after the key-times-position term. As with tableMask,
     * only its low 16 bits reach the output char.
     */
    public static long charMask = 4025454710350715304L;

    /**
     * Takes the place of the app's Chartboost delegate while keeping that delegate reachable.
     * installListener builds one around the current global delegate and sets it back on
     * Chartboost, and isDelegateWrapped tests for this type.
     */
    public class DelegateWrapper extends ChartboostDelegate implements ValueProvider {

        /**
         * Counters for the inner class, stepped the same way as the outer flowState/flowSeed and
         * kept apart from them.
         */
        public static int innerState;
        public static int innerSeed = 1;
        public static char[] charTable;
        public static long charKey;

        /**
         * The delegate that was in place before wrapping. It may be whatever
         * Chartboost.getDelegate returned, including null.
         */
        public ChartboostDelegate delegate;

        /**
         * The caller's context passed to bindListener, held for as long as this wrapper stays
         * installed.
         */
        public CallContext listener;

        static {
            // Fills charTable once, when the class loads. The bytes are read as big-endian UTF-16
            // units through asCharBuffer, two bytes per char.
            char[] chars = new char[1261];
            try {
                ByteBuffer.wrap(""
                        .getBytes("")).asCharBuffer().get(chars, 0, 1261);
            } catch (UnsupportedEncodingException e) {
                // The charset lookup throws a checked exception, which a static block cannot let
                // escape, so it is rethrown as an initializer error and loading the class fails.
                throw new ExceptionInInitializerError(e);
            }
            charTable = chars;
            charKey = 2331273901551709967L;
        }

        /**
         * Stores both references without checking them. The inner class also captures the
         * enclosing ChartboostAdapter.
         */
        public DelegateWrapper(ChartboostDelegate chartboostDelegate, CallContext eventCallContext) {
            super();
            this.delegate = chartboostDelegate;
            this.listener = eventCallContext;
        }

        /**
         * Accessor for the held delegate. resolveValue returns its value unchanged.
         */
        public final ChartboostDelegate getWrappedDelegate() {
            int i = innerSeed + 123;
            innerState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return this.delegate;
        }

        @Override
        public final Object resolveValue() {
            innerState = (innerSeed + 41) % 128;
            ChartboostDelegate wrappedDelegate = getWrappedDelegate();
            int i = innerSeed + 19;
            innerState = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return wrappedDelegate;
        }
    }

    public ChartboostAdapter(String str) {
        super(str);
    }

    /**
     * Looks only at the current global Chartboost delegate. It is true only when the delegate is a
     * DelegateWrapper, so it is false for a null delegate or the app's own delegate.
     */
    private static boolean checkDelegateWrapped() {
        int i = flowState + 13;
        flowSeed = i % 128;
        boolean z;
        if (i % 2 == 0) {
            z = getDelegate() instanceof DelegateWrapper;
            int i2 = 81 / 0;
        } else {
            z = getDelegate() instanceof DelegateWrapper;
        }
        return z;
    }

    /**
     * The answer comes from the global Chartboost delegate, not from the adapter argument. It lets
     * a caller tell whether installListener's wrapper is in place.
     */
    public static boolean isDelegateWrapped(ChartboostAdapter chartboostAdapter) {
        flowState = (flowSeed + 111) % 128;
        boolean z = checkDelegateWrapped();
        flowSeed = (flowState + 99) % 128;
        return z;
    }

    /**
     * An instance method because DelegateWrapper is an inner class and needs an enclosing
     * ChartboostAdapter. It only builds the wrapper and does not install it.
     */
    public final DelegateWrapper createWrapper(ChartboostDelegate chartboostDelegate, CallContext eventCallContext) {
        DelegateWrapper wrapper = new DelegateWrapper(chartboostDelegate, eventCallContext);
        int i = flowSeed + 59;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return wrapper;
    }

    /**
     * Static bridge to createWrapper used by a createCallbacks entry. The wrapper it returns is
     * not installed on Chartboost.
     */
    public static DelegateWrapper wrapDelegate(ChartboostAdapter chartboostAdapter, ChartboostDelegate chartboostDelegate, CallContext eventCallContext) {
        flowState = (flowSeed + 45) % 128;
        DelegateWrapper wrapper = chartboostAdapter.createWrapper(chartboostDelegate, eventCallContext);
        int i = flowSeed + 59;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 83 / 0;
        }
        return wrapper;
    }

    /**
     * Returns the SDK's global delegate as an Object. Chartboost.getDelegate is typed as
     * com.chartboost.sdk.a_2 here, and installListener casts the result to ChartboostDelegate.
     */
    private static Object getDelegate() {
        int i = flowSeed + 121;
        flowState = i % 128;
        if (i % 2 != 0) {
            Chartboost.getDelegate();
            throw null;
        }
        com.chartboost.sdk.a_2 delegate = Chartboost.getDelegate();
        int i2 = flowSeed + 47;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return delegate;
    }

    /**
     * Public entry for getDelegate, used by the callback table.
     */
    public static Object getCurrentDelegate() {
        flowState = (flowSeed + 87) % 128;
        Object delegate = getDelegate();
        flowState = (flowSeed + 19) % 128;
        return delegate;
    }

    /**
     * Public entry for queryWebView. The result reflects Chartboost.isWebViewEnabled at the moment
     * of the call.
     */
    public static boolean isWebViewAvailable() {
        flowSeed = (flowState + 41) % 128;
        boolean queryWebView = queryWebView();
        flowState = (flowSeed + 77) % 128;
        return queryWebView;
    }

    /**
     * Reads the static field d of com.chartboost.sdk.g_2 directly and returns whatever it holds,
     * which may be null.
     */
    private static Object getSdkInstance() {
        flowSeed = (flowState + 25) % 128;
        com.chartboost.sdk.impl.a_2 sdkInstance = com.chartboost.sdk.g_2.d;
        flowState = (flowSeed + 123) % 128;
        return sdkInstance;
    }

    /**
     * Public entry for getSdkInstance, used by the callback table.
     */
    public static Object getCurrentSdkInstance() {
        int i = flowState + 125;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            getSdkInstance();
            throw null;
        }
        return getSdkInstance();
    }

    /**
     * Replaces the global delegate with the argument as given. A wrapper installed earlier is
     * dropped unless the argument is that wrapper.
     */
    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        flowSeed = (flowState + 123) % 128;
        applyDelegate(chartboostDelegate);
        int i = flowSeed + 57;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static bridge to installListener, so the anonymous callback can trigger wrapping with its
     * CallContext.
     */
    public static void bindListener(ChartboostAdapter chartboostAdapter, CallContext eventCallContext) {
        int i = flowState + 65;
        flowSeed = i % 128;
        int i2 = i % 2;
        chartboostAdapter.installListener(eventCallContext);
        if (i2 == 0) {
            int i3 = 17 / 0;
        }
        int i4 = flowState + 81;
        flowSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 83 / 0;
        }
    }

    /**
     * Delegates to readLocation. The argument must not be null because a method is called on it.
     */
    public static String getLocation(CBInPlay cBInPlay) {
        flowSeed = (flowState + 67) % 128;
        String location = readLocation(cBInPlay);
        int i = flowState + 13;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 97 / 0;
        }
        return location;
    }

    /**
     * Delegates to readAppName with the same non-null requirement on the argument.
     */
    public static String getAppName(CBInPlay cBInPlay) {
        int i = flowState + 33;
        flowSeed = i % 128;
        if (i % 2 == 0) {
            readAppName(cBInPlay);
            throw null;
        }
        return readAppName(cBInPlay);
    }

    /**
     * Reads the current global delegate, wraps it with the context and sets the wrapper as the new
     * global delegate. Calling it twice wraps the first wrapper again, which is why
     * isDelegateWrapped exists.
     */
    public final void installListener(CallContext eventCallContext) {
        flowState = (flowSeed + 63) % 128;
        applyDelegate(createWrapper((ChartboostDelegate) getDelegate(), eventCallContext));
        int i = flowSeed + 27;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    private static String readAppName(CBInPlay cBInPlay) {
        flowState = (flowSeed + 45) % 128;
        // Plain read from the in-play ad object. Nothing is cached, so each call asks the SDK
        // again.
        String appName = cBInPlay.getAppName();
        int i = flowSeed + 93;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return appName;
    }

    private static String readLocation(CBInPlay cBInPlay) {
        flowSeed = (flowState + 115) % 128;
        // Plain read from the in-play ad object, returned unchanged.
        String location = cBInPlay.getLocation();
        flowSeed = (flowState + 117) % 128;
        return location;
    }

    /**
     * Single point that writes Chartboost.setDelegate, used by both setDelegate and
     * installListener.
     */
    private static void applyDelegate(ChartboostDelegate chartboostDelegate) {
        flowState = (flowSeed + 47) % 128;
        Chartboost.setDelegate(chartboostDelegate);
        flowState = (flowSeed + 53) % 128;
    }

    /**
     * Single point that calls Chartboost.isWebViewEnabled.
     */
    private static boolean queryWebView() {
        flowState = (flowSeed + 59) % 128;
        boolean isWebViewEnabled = Chartboost.isWebViewEnabled();
        int i = flowSeed + 45;
        flowState = i % 128;
        if (i % 2 != 0) {
            int i2 = 2 / 0;
        }
        return isWebViewEnabled;
    }

    // Decodes a string by XOR-ing each char with a position-dependent key.
    private static String decodeString(String encoded, int key) {
        // The char array is taken before the lock is acquired. Only the decoding loop runs under
        // XorDecoderState.lock.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The key and loop index live in static fields of XorDecoderState, so the lock keeps two
        // concurrent decodes from overwriting each other's state.
        synchronized (XorDecoderState.lock) {
            XorDecoderState.key = key;
            char[] decoded = new char[chars.length];
            XorDecoderState.index = 0;
            while (true) {
                int index = XorDecoderState.index;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                // Java evaluates key * index first as an int, then XORs from left to right with
                // the char and charMask, and the char cast keeps the low 16 bits. At index 0 the
                // product is 0, so the first output char is the input char XOR the low 16 bits of
                // charMask.
                decoded[index] = (char) (chars[index] ^ XorDecoderState.key * index ^ charMask);
                XorDecoderState.index++;
            }
        }
    }

    // Decodes a slice of the shared char table starting at the given offset.
    private static String decodeFromTable(int length, int offset, char key) {
        // The index lives in TableDecoderState, so the lock keeps concurrent table decodes apart.
        // decodeString uses a different lock, so the two decoders can run at the same time.
        synchronized (TableDecoderState.lock) {
            char[] decoded = new char[length];
            TableDecoderState.index = 0;
            while (true) {
                int index = TableDecoderState.index;
                if (index >= length) {
                    return new String(decoded);
                }
                // At index 0 the mask term is 0, so the output is encodedChars[offset] XOR key.
                // From index 1 on, index * tableMask is added to the XOR, and only its low 16 bits
                // matter after the cast.
                decoded[index] = (char) (encodedChars[offset + index] ^ index * tableMask ^ key);
                index++;
                TableDecoderState.index = index;
            }
        }
    }

    @Override
    public final Map<String, AdNetworkAdapter.EventCallback> createCallbacks() {
        HashMap hashMap = new HashMap();
        // Installs the context-carrying wrapper on the global delegate. The callback returns null,
        // so callers get no result from it.
        hashMap.put(decodeString("", (ViewConfiguration.getTouchSlop() >> 8) + 23957).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                ChartboostAdapter.bindListener(ChartboostAdapter.this, eventCallContext);
                return null;
            }
        });
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the length here is
        // 21.
        int length = Color.rgb(0, 0, 0) + 16777237;
        int offset = TextUtils.indexOf("", "", 0, 0) + 220;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The key char is the sign of the zoom-controls timeout plus 1554, which gives 1555 when
        // the timeout is positive.
        hashMap.put(decodeFromTable(length, offset, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1554)).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                return ChartboostAdapter.getCurrentDelegate();
            }
        });
        // Color.argb(0, 0, 0, 0) is 0, so this slice starts at offset 241.
        hashMap.put(decodeFromTable((ViewConfiguration.getTouchSlop() >> 8) + 27, Color.argb(0, 0, 0, 0) + 241, (char) KeyEvent.getDeadChar(0, 0)).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                return ChartboostAdapter.getCurrentSdkInstance();
            }
        });
        hashMap.put(decodeFromTable(ExpandableListView.getPackedPositionType(0L) + 26, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 268, (char) View.resolveSize(0, 0)).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                // Element 0 must be a ChartboostDelegate or the cast throws. The wrapper is
                // returned to the caller and not installed.
                return ChartboostAdapter.wrapDelegate(ChartboostAdapter.this, (ChartboostDelegate) list.get(0), eventCallContext);
            }
        });
        hashMap.put(decodeString("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 34721).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                // Replaces the global delegate with the caller's object, which must be a
                // ChartboostDelegate.
                ChartboostAdapter.setDelegate((ChartboostDelegate) list.get(0));
                return null;
            }
        });
        // Color.green(0) is 0, so the offset is 294. The callback returns the boxed web-view flag.
        hashMap.put(decodeFromTable(16 - ExpandableListView.getPackedPositionType(0L), 294 - Color.green(0), (char) Gravity.getAbsoluteGravity(0, 0)).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                return ChartboostAdapter.isWebViewAvailable();
            }
        });
        hashMap.put(decodeString("", 21559 - ExpandableListView.getPackedPositionType(0L)).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                // Element 0 must be a CBInPlay.
                return ChartboostAdapter.getLocation((CBInPlay) list.get(0));
            }
        });
        hashMap.put(decodeFromTable(10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 310 - Color.green(0), (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23922)).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                // Element 0 must be a CBInPlay, as in the location entry.
                return ChartboostAdapter.getAppName((CBInPlay) list.get(0));
            }
        });
        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // The key is the sign of complexToFraction(0, 0, 0) added to 28843.
        hashMap.put(decodeString("", (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 28843).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object invoke(List<Object> list, CallContext eventCallContext) {
                // Returns a boxed Boolean taken from the global delegate's type.
                return ChartboostAdapter.isDelegateWrapped(ChartboostAdapter.this);
            }
        });
        flowState = (flowSeed + 61) % 128;
        // The map is raw and typed loosely, so a caller can put or read any value type.
        return hashMap;
    }

    @Override
    public final Class findClass(String str) {
        // The starting value matters: the -174936018 branch keeps it on a match, so that name
        // selects Rewarded.
        int c = 11;
        switch (str.hashCode()) {
            case -1602236458: {
                int length = AndroidCharacter.getMirror('0') - 21;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Operands and key are computed in the branch, so the decoded name is only built
                // when the hash matches.
                if (str.equals(decodeFromTable(length, 60 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (20728 - (android.os.Process.myPid() >> 22))).intern())) {
                    flowState = (flowSeed + 33) % 128;
                    c = 6;
                    break;
                }
                c = -1;
                break;
            }
            case -1251618628: {
                int length = 23 - android.os.Process.getGidForName("");
                float minVolume = AudioTrack.getMinVolume();
                float complexToFloat = TypedValue.complexToFloat(0);
                if (str.equals(decodeFromTable(length, 196 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), (char) (34957 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1))).intern())) {
                    flowSeed = (flowState + 113) % 128;
                    c = 17;
                    break;
                }
                c = -1;
                break;
            }
            case -921117961:
                if (str.equals(decodeString("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 44417).intern())) {
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case -869710636: {
                int length = 18 - ExpandableListView.getPackedPositionType(0L);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (str.equals(decodeFromTable(length, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern())) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            }
            case -513187163:
                if (str.equals(decodeFromTable(Gravity.getAbsoluteGravity(0, 0) + 10, TextUtils.getOffsetBefore("", 0) + 18, (char) (45432 - TextUtils.indexOf("", '0'))).intern())) {
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case -416101408: {
                long uptimeMillis = SystemClock.uptimeMillis();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (!str.equals(decodeFromTable((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 25, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 88, (char) (View.getDefaultSize(0, 0) + 3254)).intern())) {
                    c = -1;
                    break;
                }
                int i = flowSeed + 107;
                flowState = i % 128;
                c = i % 2 != 0 ? 27 : 7;
                break;
            }
            case -371244199:
                // Color.rgb(0, 0, 0) + 16777252 gives an offset of 36 into the table.
                if (str.equals(decodeFromTable(11 - Drawable.resolveOpacity(0, 0), Color.rgb(0, 0, 0) + 16777252, (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 39432)).intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case -352872024:
                if (str.equals(decodeString("", Color.green(0) + 15493).intern())) {
                    int i = flowState + 65;
                    flowSeed = i % 128;
                    c = i % 2 == 0 ? 70 : 12;
                    break;
                }
                c = -1;
                break;
            case -305846637: {
                int gidForName = android.os.Process.getGidForName("");
                // c is set to 15 before the comparison, and a match leaves it there, which selects
                // RewardedCallback.
                c = 15;
                if (str.equals(decodeFromTable(15 - gidForName, 180 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (10540 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern())) {
                    break;
                }
                c = -1;
                break;
            }
            case -221039695:
                if (str.equals(decodeString("", 51949 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                    flowState = (flowSeed + 9) % 128;
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case -174936018:
                if (str.equals(decodeFromTable(Gravity.getAbsoluteGravity(0, 0) + 8, 172 - TextUtils.indexOf("", "", 0, 0), (char) (View.MeasureSpec.getMode(0) + 21598)).intern())) {
                    break;
                }
                c = -1;
                break;
            case 2115:
                if (str.equals(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 64693).intern())) {
                    c = 9;
                    break;
                }
                c = -1;
                break;
            case 296803428:
                // Color.rgb(0, 0, 0) + 16806033 is -16777216 + 16806033, which gives a decode key
                // of 28817.
                if (str.equals(decodeString("", Color.rgb(0, 0, 0) + 16806033).intern())) {
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case 544981520:
                if (str.equals(decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 22613).intern())) {
                    flowSeed = (flowState + 57) % 128;
                    c = 18;
                    break;
                }
                c = -1;
                break;
            case 604162924:
                if (str.equals(decodeFromTable(45 - TextUtils.indexOf("", '0', 0, 0), 114 - (android.os.Process.myTid() >> 22), (char) TextUtils.getTrimmedLength("")).intern())) {
                    int i = flowState + 29;
                    flowSeed = i % 128;
                    c = i % 2 == 0 ? 30 : 8;
                    break;
                }
                c = -1;
                break;
            case 650412337: {
                int length = AndroidCharacter.getMirror('0') - 34;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeFromTable(length, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 46, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 63218)).intern())) {
                    flowSeed = (flowState + 57) % 128;
                    c = 5;
                    break;
                }
                c = -1;
                break;
            }
            case 753858215: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (str.equals(decodeString("", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 56952).intern())) {
                    c = 16;
                    break;
                }
                c = -1;
                break;
            }
            case 769047372:
                if (str.equals(decodeFromTable(12 - (android.os.Process.myPid() >> 22), 159 - TextUtils.indexOf("", '0', 0, 0), (char) (ImageFormat.getBitsPerPixel(0) + 38430)).intern())) {
                    int i = flowSeed + 79;
                    flowState = i % 128;
                    c = i % 2 != 0 ? 45 : 10;
                    break;
                }
                c = -1;
                break;
            case 1443881784:
                if (str.equals(decodeFromTable(8 - KeyEvent.getDeadChar(0, 0), 27 - ExpandableListView.getPackedPositionChild(0L), (char) (9680 - View.getDefaultSize(0, 0))).intern())) {
                    int i = flowSeed + 45;
                    flowState = i % 128;
                    if (i % 2 != 0) {
                        c = 2;
                        break;
                    }
                    c = 3;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // Codes from 0 to 18 map to classes, and two pairs share a target. Any other code,
        // including -1 for an unmatched name, returns null.
        switch (c) {
            case 0:
                return ChartboostActivity.class;
            case 1:
                return CBImpressionActivity.class;
            case 2:
                return Chartboost.class;
            case 3:
                return CBInPlay.class;
            case 4:
                return Chartboost.CBMediation.class;
            case 5:
                return MediationModel.class;
            case 6:
                return DelegateWrapper.class;
            // Two codes return the activity in the legacy package, which is distinct from the
            // CBImpressionActivity in com.chartboost.sdk returned for code 1.
            case 7:
            case 8:
                return com.chartboost.sdk.legacy.CBImpressionActivity.class;
            case 9:
                return Ad.class;
            case 10:
                return Interstitial.class;
            case 11:
                return Rewarded.class;
            case 12:
                return AdCallback.class;
            case 13:
                return DismissibleAdCallback.class;
            case 14:
                return InterstitialCallback.class;
            case 15:
                return RewardedCallback.class;
            case 16:
                return StartCallback.class;
            // Codes 17 and 18 both return the impression activity in the view package.
            case 17:
            case 18:
                return com.chartboost.sdk.view.CBImpressionActivity.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        int i = flowSeed + 49;
        flowState = i % 128;
        int i2 = i % 2;
        try {
            if (i2 == 0) {
                return Chartboost.getSDKVersion();
            }
            Chartboost.getSDKVersion();
        } catch (Error unused) {
            // The fallback key is 1997 minus the mirror of '0'. Since '0' has no mirror, getMirror
            // returns it unchanged (48), which gives 1949.
            return decodeString("", 1997 - AndroidCharacter.getMirror('0')).intern();
        }
        throw null;
    }
}
