/*
 * Routes callbacks from a WebView session to the WebViewObserver that created this handler.
 * onMessage splits a bridge message into a command and a query. It matches the command against
 * decoded constant names, parses the query as URL-encoded JSON, and passes it on as a refresh, an
 * event, a session send, an update or an error report. A URL change first goes to a background
 * UrlFilterTask. If the URL is allowed, that task comes back through delegateLoad and loadUrl, and
 * loadUrl hands a LoadUrlTask to the UI thread. The two static decoders build command names and
 * keys from encoded constants, and each one holds a shared lock while it uses shared index state.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import org.json.JSONObject;

public final class JsBridgeHandler implements WebViewCallback {
    /**
     * Key constants used by decodeXor (keyLong) and decryptPair (the four chars); changing any of
     * them changes every name these decoders produce.
     */
    public static long keyLong = 4386436876627656361L;
    public static char keyCharC = '\ucd95';
    public static char keyCharD = '\u3b26';
    public static char keyCharE = '\u0152';
    public static char keyCharF = '\u4cf8';
    public static int counterA;
    public static int counterB = 1;
    /**
     * The single target of every routed call; it is set once by the constructor.
     */
    public final WebViewObserver observer;

    public JsBridgeHandler(WebViewObserver obj) {
        this.observer = obj;
    }

    @Override
    public final void onMessage(WebView webView, String str, String message) {
        // Messages have the form "command?query".
        String command = message.substring(0, message.indexOf(63));
        // indexOf finds the first '?' (char code 63), so "a?b?c" gives command "a" and query
        // "b?c"; a message with no '?' makes the substring above throw
        // StringIndexOutOfBoundsException.
        String query = message.substring(message.indexOf(63) + 1);
        // Branches are tested in order and the first match returns, so a command never reaches two
        // handlers.
        if (command.equals(decodeXor("", View.resolveSize(0, 0) + 58603).intern())) {
            WebViewObserver.refreshView(this.observer, webView);
            return;
        }
        if (command.equals(decryptPair("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern())) {
            // parseJson never returns null: decode or parse failures yield an empty JSONObject.
            JSONObject jSONObject = WebViewObserver.parseJson(query);
            WebViewObserver target = this.observer;
            // dispatchWithState adds the window-attached flag before the base dispatcher sees the
            // event, and createSession supplies the per-call session object.
            target.dispatchWithState(jSONObject, webView, target.createSession(webView));
            return;
        }
        if (command.equals(decryptPair("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern())) {
            JSONObject jSONObject = WebViewObserver.parseJson(query);
            WebViewObserver target = this.observer;
            // The current session info comes from the observer's first attached session and is
            // null when none exists.
            target.sendWithSession(jSONObject, webView, WebViewObserver.getSessionInfo(target), this.observer.createSession(webView));
            return;
        }
        if (command.equals(decryptPair("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 6).intern())) {
            counterB = (counterA + 115) % 128;
            JSONObject jSONObject = WebViewObserver.parseJson(query);
            // The internal key is stripped before sendUpdate so page-supplied JSON cannot carry it
            // through.
            jSONObject.remove(JsonKeys.INTERNAL_KEY);
            WebViewObserver target = this.observer;
            target.sendUpdate(jSONObject, webView, target.createSession(webView));
            counterB = (counterA + 47) % 128;
            return;
        }
        // Error-report branch; each field is read with optString, which yields "" for a missing
        // key instead of throwing.
        if (command.equals(decryptPair("", 5 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
            JSONObject jSONObject = WebViewObserver.parseJson(query);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorReporter2.reportEvent(jSONObject.optString(decodeXor("",
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 36228).intern()),
                    jSONObject.optString(decryptPair("",
                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5).intern()),
                    jSONObject.optString(decryptPair("", 6 - Drawable.resolveOpacity(0, 0)).intern()),
                    jSONObject.optString(decodeXor("",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 14293).intern()));
        }
        int i = counterA + 9;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onRefresh(WebView webView) {
        counterA = (counterB + 113) % 128;
        // A refresh reruns the same injection check that a layout change triggers.
        WebViewObserver.refreshView(this.observer, webView);
        counterA = (counterB + 119) % 128;
    }

    @Override
    public final void onUrlChanged(WebView webView, String str, boolean zZ) {
        // Prefix filtering runs on a background task; only an allowed URL comes back through
        // delegateLoad to loadUrl.
        TaskExecutor.runInBackground(new UrlFilterTask(this, webView, str, zZ));
        counterB = (counterA + 5) % 128;
    }

    @Override
    public final void onEvent(WebView webView, String str) {
        try {
            // Builds {PAYLOAD: {MESSAGE: str, TYPE: DEFAULT_TYPE}} so a plain event string reaches
            // the dispatcher in the same shape as bridge JSON.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(JsonKeys.MESSAGE, str);
            jSONObject.put(JsonKeys.TYPE, JsonKeys.DEFAULT_TYPE);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(JsonKeys.PAYLOAD, jSONObject);
            WebViewObserver target = this.observer;
            // Unlike the other routes, this one passes the handler itself along with the session
            // object.
            target.sendFromCallback(jSONObject2, webView, this, target.createSession(webView));
        } catch (Exception e) {
            // Any failure while building or sending is reported with the flag false and the event
            // is dropped.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter2.reportError(decodeXor("",
                    64373 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(),
                    decodeXor("",
                    57991 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), e, false);
            return;
        }
        int i = counterB + 85;
        counterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void loadUrl(WebView webView, String str, boolean zZ) {
        // WebView methods such as getOriginalUrl must run on the UI thread, so the read is posted
        // there.
        TaskExecutor.runOnUiThread(new LoadUrlTask(this, webView, str, zZ));
        int i = counterA + 69;
        counterB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Static entry point used by UrlFilterTask after its prefix check passes.
     */
    public static void delegateLoad(JsBridgeHandler jsBridgeHandler, WebView webView, String str, boolean zZ) {
        counterA = (counterB + 75) % 128;
        jsBridgeHandler.loadUrl(webView, str, zZ);
        counterA = (counterB + 115) % 128;
    }

    /**
     * Each output char is the input char XORed with (count * index) and with keyLong, keeping the
     * low 16 bits; the lock serialises callers because key and index live in shared static state.
     */
    public static String decodeXor(String data, int count) {
        char[] chars = data != null ? data.toCharArray() : null;
        synchronized (DecodeState.lock) {
            DecodeState.key = count;
            char[] chars2 = new char[chars.length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= chars.length) {
                    return new String(chars2);
                }
                chars2[index] = (char) (int) (chars[index] ^ DecodeState.key * index ^ keyLong);
                DecodeState.index++;
            }
        }
    }

    /**
     * Decodes two chars at a time with 16 rounds that undo a shift-and-add mix. The salt starts at
     * 58224 and drops by 40503 each round, and the four keyChar constants are used. The input
     * length must be even, because the second char of each pair is read at index + 1. Only the
     * first count decoded chars are returned.
     */
    public static String decryptPair(String bArr, int count) {
        char[] chars = bArr != null ? bArr.toCharArray() : null;
        synchronized (DecodeStateC.lock) {
            char[] chars3 = new char[chars.length];
            DecodeStateC.index = 0;
            char[] chars2 = new char[2];
            while (true) {
                int index = DecodeStateC.index;
                if (index >= chars.length) {
                    return new String(chars3, 0, count);
                }
                chars2[0] = chars[index];
                index++;
                chars2[1] = chars[index];
                int finalSalt = 58224;
                for (int i = 0; i < 16; i++) {
                    char second = chars2[1];
                    char first = chars2[0];
                    // The second half is updated first from the first half, and the first half is
                    // then updated from the new second half; this order must not be swapped.
                    char updated = (char) (second - (first + finalSalt ^ (first << 4) + keyCharE ^ (first >>> 5) + keyCharF));
                    chars2[1] = updated;
                    int mixed = updated + finalSalt ^ (updated << 4) + keyCharC;
                    chars2[0] = (char) (first - ((updated >>> 5) + keyCharD ^ mixed));
                    finalSalt -= 40503;
                }
                int offset = DecodeStateC.index;
                chars3[offset] = chars2[0];
                chars3[offset + 1] = chars2[1];
                // Moves to the next pair; the loop ends when index reaches the input length.
                DecodeStateC.index = offset + 2;
            }
        }
    }
}
