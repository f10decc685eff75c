/*
 * Tracks a set of WebViews, each with one WebViewSession in a weak map. It injects a script into
 * them when injection is enabled and passes bridge JSON to BaseTrackingDispatcher. init sets the
 * enabled and active flags, the URL prefixes and the ScriptInjector, which checkWebView uses
 * whenever enabled is true. attachWebView creates a session, registers a JsBridgeHandler on it,
 * runs the injection check and listens for layout changes, which rerun that check. release undoes
 * all of this. Subclasses supply createSession, whose value travels with every dispatched JSON
 * object.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.PointF;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewObserver<T> extends BaseTrackingDispatcher implements View.OnLayoutChangeListener {
    /**
     * Keys are held weakly, so an entry goes away once its WebView is no longer strongly
     * reachable; release clears the map explicitly.
     */
    public Map<WebView, WebViewSession> sessions = new WeakHashMap<>();
    public static int[] keyTable = {};
    public static int counterA;
    public static int counterB = 1;
    /**
     * The first session attached; it backs getWebView and getCurrentSessionInfo and is reset only
     * by release.
     */
    public WebViewSession session;
    /**
     * Every handler created by attachWebView, kept so release can detach them from the sessions.
     */
    public List<WebViewCallback> callbacks = new ArrayList<>();
    /**
     * Gates script injection in checkWebView; only init sets it.
     */
    public boolean enabled;
    /**
     * Read by UrlFilterTask; when false no URL change leads to a load.
     */
    public boolean active;
    public ScriptInjector injector;
    /**
     * Returned by getIdentifier as the dispatcher's identifier.
     */
    public String currentUrl;
    public List<String> allowedPrefixes;

    public WebViewObserver() {
    }

    public static List getAllowedPrefixes(WebViewObserver webViewObserver) {
        int a = counterA;
        counterB = (a + 107) % 128;
        List list2 = webViewObserver.allowedPrefixes;
        int i = a + 39;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return list2;
    }

    public static SessionData.Info getSessionInfo(WebViewObserver webViewObserver) {
        counterA = (counterB + 107) % 128;
        SessionData.Info sessionInfo = webViewObserver.getCurrentSessionInfo();
        int i = counterB + 21;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sessionInfo;
    }

    public static JSONObject parseJson(String str) {
        counterA = (counterB + 13) % 128;
        JSONObject parseEncodedJson = parseEncodedJson(str);
        int i = counterA + 87;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return parseEncodedJson;
    }

    /**
     * Static accessor used by UrlFilterTask to read the active flag.
     */
    public static boolean isActive(WebViewObserver webViewObserver) {
        int i = counterA + 9;
        counterB = i % 128;
        int parity = i % 2;
        boolean active = webViewObserver.active;
        if (parity == 0) {
            throw null;
        }
        return active;
    }

    /**
     * Puts WINDOW_ATTACHED = true when the WebView has a window token (that is, it is attached to
     * a window) and false otherwise. A null WebView adds nothing, and a JSON error is ignored.
     */
    private static void putWindowAttached(JSONObject jSONObject, WebView webView) {
        boolean attached = true;
        int i = counterB = (counterA + 1) % 128;
        if (webView != null) {
            counterA = (i + 1) % 128;
            String key = JsonKeys.WINDOW_ATTACHED;
            IBinder windowToken = webView.getWindowToken();
            if (windowToken != null) {
                counterA = (counterB + 65) % 128;
            } else {
                counterA = (counterB + 61) % 128;
                attached = false;
            }
            try {
                jSONObject.put(key, attached);
            } catch (JSONException e) {
            }
        }
    }

    // Block decryption of an encoded string with the key table.
    private static String decodeEventName(final int[] array, final int count) {
        // Works on a clone of keyTable so the static table is never changed. Each block takes two
        // ints, and each int gives two 16-bit chars, so the input length must be even. Every block
        // produces four chars, and the result is cut to count chars.
        synchronized (BlockState.lock) {
            char[] chars = new char[4];
            char[] chars2 = new char[array.length << 1];
            int[] array4 = keyTable.clone();
            BlockState.index = 0;
            while (true) {
                int index = BlockState.index;
                if (index >= array.length) {
                    return new String(chars2, 0, count);
                }
                int value = array[index];
                char c0 = chars[0] = (char) (value >> 16);
                char c1 = chars[1] = (char) value;
                char c2 = chars[2] = (char) (array[index + 1] >> 16);
                char c3 = chars[3] = (char) array[index + 1];
                BlockState.left = (c0 << 16) + c1;
                BlockState.right = (c2 << 16) + c3;
                // Reversing the key order makes the rounds run backwards; the reverse after the
                // rounds restores the order for the next block.
                BlockState.reverse(array4);
                for (int round = 0; round < 16; round++) {
                    BlockState.right = BlockState.mix(BlockState.left ^= array4[round]) ^ BlockState.right;
                    int swap = BlockState.left;
                    BlockState.left = BlockState.right;
                    BlockState.right = swap;
                }
                // Undoes the last round's swap, then XORs in key entries 16 and 17, so the table
                // needs at least 18 entries.
                int swap = BlockState.left;
                BlockState.left = BlockState.right;
                BlockState.right = swap;
                BlockState.right = swap ^ array4[16];
                BlockState.left ^= array4[17];
                int left = BlockState.left;
                chars[0] = (char) (left >>> 16);
                chars[1] = (char) left;
                int right = BlockState.right;
                chars[2] = (char) (right >>> 16);
                chars[3] = (char) right;
                BlockState.reverse(array4);
                int offset = BlockState.index;
                chars2[offset << 1] = chars[0];
                chars2[(offset << 1) + 1] = chars[1];
                chars2[(offset << 1) + 2] = chars[2];
                chars2[(offset << 1) + 3] = chars[3];
                BlockState.index = offset + 2;
            }
        }
    }

    /**
     * URL-decodes the query with a decoded charset name and parses the result. An empty decoded
     * string or any exception, such as a bad escape or invalid JSON, gives an empty JSONObject;
     * exceptions are also logged.
     */
    private static JSONObject parseEncodedJson(String str) {
        int i = counterA + 81;
        counterB = i % 128;
        int parity = i % 2;
        try {
            String decoded;
            if (parity == 0) {
                float length = PointF.length(2.0F, 2.0F);
                decoded = URLDecoder.decode(str, decodeEventName(new int[]{}, 2 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
            } else {
                float length = PointF.length(0.0F, 0.0F);
                decoded = URLDecoder.decode(str, decodeEventName(new int[]{}, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5).intern());
            }
            if (!TextUtils.isEmpty(decoded)) {
                JSONObject jSONObject = new JSONObject(decoded);
                counterB = (counterA + 13) % 128;
                return jSONObject;
            }
        } catch (Exception e) {
            Logger2.logError(decodeEventName(new int[]{}, View.getDefaultSize(0, 0) + 16).intern(),
                    decodeEventName(new int[]{}, 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), e);
        }
        return new JSONObject();
    }

    /**
     * Returns the WebView of the first attached session, or null before any attach or after
     * release.
     */
    public final WebView getWebView() {
        WebViewSession session = this.session;
        if (session != null) {
            counterB = (counterA + 69) % 128;
            WebView webView = session.getWebView();
            int i = counterA + 93;
            counterB = i % 128;
            if (i % 2 == 0) {
                int i1 = 57 / 0;
            }
            return webView;
        }
        counterB = (counterA + 3) % 128;
        return null;
    }

    @Override
    public final String getIdentifier(Object obj) {
        int i = counterB + 43;
        counterA = i % 128;
        String url;
        if (i % 2 != 0) {
            url = this.currentUrl;
            int i1 = 34 / 0;
        } else {
            url = this.currentUrl;
        }
        return url;
    }

    public final void setCurrentUrl(String currentUrl) {
        int i = counterB = (counterA + 97) % 128;
        this.currentUrl = currentUrl;
        counterA = (i + 75) % 128;
    }

    /**
     * The internal key is removed before the base class processes the update; calling super avoids
     * going back through this class's processUpdate override.
     */
    public final void forwardUpdate(JSONObject jSONObject, WebView webView, T t) {
        int i = counterA + 19;
        counterB = i % 128;
        if (i % 2 == 0) {
            jSONObject.remove(JsonKeys.INTERNAL_KEY);
            super.processUpdate(jSONObject, webView, t);
            throw null;
        }
        jSONObject.remove(JsonKeys.INTERNAL_KEY);
        super.processUpdate(jSONObject, webView, t);
        int i1 = counterB + 117;
        counterA = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void processUpdate(JSONObject jSONObject, Object webView, Object t) {
        counterA = (counterB + 47) % 128;
        forwardUpdate(jSONObject, (WebView) webView, (T) t);
        int i = counterB + 19;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void processEvent(JSONObject jSONObject, Object webView, Object t) {
        counterA = (counterB + 35) % 128;
        dispatchWithState(jSONObject, (WebView) webView, (T) t);
        counterB = (counterA + 27) % 128;
    }

    /**
     * Called for each bridge call and URL load; its value is passed through to the dispatcher
     * unchanged.
     */
    public abstract T createSession(WebView webView);

    @Override
    public void onLayoutChange(View aView, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (!(aView instanceof WebView)) {
                return;
            }
            WebView webView = (WebView) aView;
            if (!this.sessions.containsKey(webView)) {
                return;
            }

            counterB = (counterA + 93) % 128;
            this.checkWebView(webView);
            counterA = (counterB + 109) % 128;
        } catch (Throwable e) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String tag = decodeEventName(new int[]{}, 17 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter2.reportError(tag,
                    decodeEventName(new int[]{}, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22).intern(),
                    e, false);
        }
    }

    /**
     * Each attached WebView gets its own handler bound to this observer.
     */
    public final WebViewCallback createCallback() {
        JsBridgeHandler jkVar = new JsBridgeHandler(this);
        int i = counterB + 65;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return jkVar;
    }

    /**
     * Expects the WebView to be in sessions. Nothing happens unless injection is enabled and the
     * session asks for it; a session is prepared first when the inspector says the WebView is not
     * ready.
     */
    public final void checkWebView(WebView webView) {
        WebViewSession jqSession = this.sessions.get(webView);
        if (this.enabled) {
            counterA = (counterB + 91) % 128;
            if (jqSession.needsInjection()) {
                counterA = (counterB + 45) % 128;
                if (!WebViewInspector.isReady(webView)) {
                    counterB = (counterA + 103) % 128;
                    jqSession.prepare();
                }
                this.injectScript(webView);
            }
        }
    }

    public final void injectScript(WebView webView) {
        int i = counterB + 121;
        counterA = i % 128;
        if (i % 2 != 0) {
            this.injector.inject(webView);
            throw null;
        }
        this.injector.inject(webView);
    }

    /**
     * The window-attached flag is added before dispatch so that every event carries it.
     */
    public final void dispatchWithState(JSONObject jSONObject, WebView webView, T t) {
        counterA = (counterB + 101) % 128;
        putWindowAttached(jSONObject, webView);
        super.processEvent(jSONObject, webView, t);
        int i = counterB + 61;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 39 / 0;
        }
    }

    /**
     * Must run before injection can happen: enabled stays false and injector stays null until this
     * is called.
     */
    public final void init(String str, List<String> list, boolean z, boolean z2, boolean z3) {
        this.enabled = z;
        this.injector = new ScriptInjector(str, z3);
        this.active = z2;
        this.allowedPrefixes = list;
        int i = counterA + 49;
        counterB = i % 128;
        if (i % 2 == 0) {
            int i1 = 62 / 0;
        }
    }

    /**
     * For each tracked WebView it removes this layout listener and detaches every stored callback
     * from that WebView's session. The lists and maps are cleared only after that, so the loops
     * still see them.
     */
    public final void release() {
        Iterator<WebView> iterator = this.sessions.keySet().iterator();
        while (iterator.hasNext()) {
            counterB = (counterA + 63) % 128;
            View view = iterator.next();
            view.removeOnLayoutChangeListener(this);
            WebViewSession session = this.sessions.get(view);
            Iterator<WebViewCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                int i = counterB + 71;
                counterA = i % 128;
                if (i % 2 != 0) {
                    session.removeCallback(it.next());
                    throw null;
                }
                session.removeCallback(it.next());
            }
        }
        this.callbacks.clear();
        this.session = null;
        this.sessions.clear();
    }

    public final SessionData.Info getCurrentSessionInfo() {
        int a = counterA;
        int i = a + 87;
        counterB = i % 128;
        if (i % 2 == 0) {
            WebViewSession session = this.session;
            int i1 = 89 / 0;
            if (session != null) {
                return this.session.getInfo();
            }
        } else if (this.session != null) {
            return this.session.getInfo();
        }
        a += 109;
        counterB = a % 128;
        if (a % 2 == 0) {
            int i1 = 81 / 0;
        }
        return null;
    }

    /**
     * A null WebView is ignored, and attaching the same WebView twice does nothing the second
     * time.
     */
    public final void attachWebView(WebView webView) {
        if (webView != null) {
            int i = counterA + 71;
            counterB = i % 128;
            if (i % 2 == 0) {
                boolean attached = this.sessions.containsKey(webView);
                int i1 = 65 / 0;
                if (attached) {
                    counterA = (counterB + 5) % 128;
                    return;
                }
            } else if (this.sessions.containsKey(webView)) {
                counterA = (counterB + 5) % 128;
                return;
            }
            WebViewSession session = WebViewSession.create(webView,
                    decodeEventName(new int[]{}, 9 - (KeyEvent.getMaxKeyCode() >> 16)).intern());
            if (this.session == null) {
                this.session = session;
                counterB = (counterA + 5) % 128;
            }
            // The session must be in the map before checkWebView, which looks it up there; the
            // layout listener is added last so a layout pass always finds a session.
            this.sessions.put(webView, session);
            WebViewCallback createCallback = createCallback();
            this.callbacks.add(createCallback);
            session.addCallback(createCallback);
            this.checkWebView(webView);
            webView.addOnLayoutChangeListener(this);
        }
        counterA = (counterB + 5) % 128;
    }

    /**
     * A null list is ignored; each element goes through attachWebView, so null or duplicate
     * entries are skipped there.
     */
    public final void attachAll(List<WebView> list) {
        int i = counterA + 47;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        if (list != null) {
            Iterator<WebView> iterator = list.iterator();
            counterA = (counterB + 65) % 128;
            while (iterator.hasNext()) {
                counterA = (counterB + 37) % 128;
                this.attachWebView(iterator.next());
            }
        }
    }

    /**
     * Static entry used by JsBridgeHandler for refresh messages and refresh callbacks; it reruns
     * the injection check for one WebView.
     */
    public static void refreshView(WebViewObserver webViewObserver, WebView webView) {
        counterB = (counterA + 101) % 128;
        webViewObserver.checkWebView(webView);
        int i = counterB + 85;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }
}
