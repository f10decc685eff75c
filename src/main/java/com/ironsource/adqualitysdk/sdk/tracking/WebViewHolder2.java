/*
 * Keeps a weak reference to one WebView and replaces its WebViewClient and WebChromeClient with
 * hook objects that wrap both the existing client and a supplied one. hookWebViewClient records
 * success in hooked and stores the new hook as the listener that getListener returns.
 * hookWebChromeClient skips a view that has no chrome client or already has a WebChromeClientHook
 * installed. Both hook methods catch install failures and report them through ErrorReporter2.
 * Error strings come from decodeText, which reads from the static keyChars table.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.PointF;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewHolder2 {
    /**
     * True only after hookWebViewClient has installed its wrapper. It is reset to false when the
     * view is gone or installation throws.
     */
    public boolean hooked;
    /**
     * Both references are weak, so this holder never keeps the WebView or its listener alive.
     * Either one can read back as null once collected.
     */
    public WeakReference<WebViewHooks.Listener> listenerRef;
    public WeakReference<WebView> webViewRef;

    public static char[] keyChars = {};
    /**
     * maxRetries is used by decodeText as the amount subtracted from every table entry. hookClient
     * and hookChrome pick which code array decodeText reads.
     */
    public static int maxRetries = 55;
    public static boolean hookClient = true;
    public static boolean hookChrome = true;
    public static int branchState;
    public static int branchSeed = 1;

    // Decodes an obfuscated string constant by table lookup in keyChars.
    private static String decodeText(String chars, int[] codes, int offset, String bytes) {
        // The offset is added to byte codes but subtracted from char and int codes. Every code
        // plus or minus the offset must index inside keyChars.
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            String result;
            // length and position are static fields of DecodeState4, so decoding is serialised on
            // its lock.
            synchronized (DecodeState4.lock) {
                char[] table = WebViewHolder2.keyChars;
                int base = WebViewHolder2.maxRetries;
                if (WebViewHolder2.hookClient) {
                    DecodeState4.length = byteCodes.length;
                    char[] decoded = new char[DecodeState4.length];
                    DecodeState4.position = 0;
                    while (DecodeState4.position < DecodeState4.length) {
                        int position = DecodeState4.position;
                        // Codes are read from the end, so the output is reversed. In int mode,
                        // codes {10, 7} with offset 2 and base 55 give table[5] - 55, then
                        // table[8] - 55.
                        decoded[position] = (char) (table[byteCodes[(DecodeState4.length - 1) - position] + offset] - base);
                        DecodeState4.position = position + 1;
                    }
                    return new String(decoded);
                }
                if (WebViewHolder2.hookChrome) {
                    DecodeState4.length = charCodes.length;
                    char[] decoded = new char[DecodeState4.length];
                    DecodeState4.position = 0;
                    while (DecodeState4.position < DecodeState4.length) {
                        int position = DecodeState4.position;
                        decoded[position] = (char) (table[charCodes[(DecodeState4.length - 1) - position] - offset] - base);
                        DecodeState4.position = position + 1;
                    }
                    return new String(decoded);
                }
                DecodeState4.length = codes.length;
                char[] decoded = new char[DecodeState4.length];
                DecodeState4.position = 0;
                while (DecodeState4.position < DecodeState4.length) {
                    int position = DecodeState4.position;
                    decoded[position] = (char) (table[codes[(DecodeState4.length - 1) - position] - offset] - base);
                    DecodeState4.position = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static void rememberListener(WebViewHooks.Listener listener) {
        new WeakReference<>(listener);
        branchSeed = (branchState + 53) % 128;
    }

    public WebViewHolder2(WebView webview) {
        webViewRef = new WeakReference<>(webview);
    }

    /**
     * Returns null when no listener was ever set or when the hook it pointed to has been
     * collected.
     */
    public final WebViewHooks.Listener getListener() {
        WeakReference<WebViewHooks.Listener> ref = listenerRef;
        if (ref != null) {
            branchSeed = (branchState + 61) % 128;
            WebViewHooks.Listener listener = ref.get();
            int seed = branchSeed + 21;
            branchState = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            return listener;
        }
        return null;
    }

    public final void hookWebViewClient(WebViewClient main) {
        int seed = branchSeed + 123;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            getWebView();
            throw null;
        }
        // Without a live WebView there is nothing to wrap, so the else branch only clears hooked.
        WebView webview = getWebView();
        if (webview != null) {
            try {
                WebViewClient client_org = WebViewClients.getWebViewClient(webview);
                // The hook receives the view's current client together with main, so both can see
                // callbacks. It is stored as the listener before being installed.
                WebViewClientHook hook = new WebViewClientHook(client_org, main);
                setListener(hook);
                webview.setWebViewClient(hook);
                hooked = true;
            } catch (Exception e) {
                long threadTime = SystemClock.currentThreadTimeMillis();
                String tag = decodeText(null, null, (threadTime < -1 ? -1 : (threadTime == -1 ? 0 : 1)) + 126, "").intern();
                float complex = TypedValue.complexToFloat(0);
                ErrorReporter2.report(tag, decodeText(null, null, 127 - (complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1)), "").intern(), e, false);
                hooked = false;
                return;
            }
            int state = branchState + 69;
            branchSeed = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
        } else {
            hooked = false;
        }
    }

    public final void hookWebChromeClient(WebChromeClient main) {
        WebView webview = getWebView();
        if (webview != null) {
            branchSeed = (branchState + 85) % 128;
            try {
                WebChromeClient client_org = WebViewClients.getWebChromeClient(webview);
                // A view without a chrome client is left untouched rather than given one.
                if (client_org == null) {
                    return;
                }
                branchState = (branchSeed + 73) % 128;
                // Returning on an existing hook prevents wrapping a hook inside another hook when
                // this method is called again.
                if (client_org instanceof WebChromeClientHook) {
                    return;
                }
                WebChromeClientHook hook = new WebChromeClientHook(client_org, main);
                rememberListener(hook);
                webview.setWebChromeClient(hook);
                branchSeed = (branchState + 45) % 128;
                return;
            } catch (Exception e) {
                float length = PointF.length(0.0F, 0.0F);
                ErrorReporter2.report(decodeText(null, null, (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) + 127, "").intern(), decodeText(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern(), e, false);
            }
        }
        branchSeed = (branchState + 111) % 128;
    }

    /**
     * Replaces any earlier listener reference. The listener stays reachable only while something
     * else holds it.
     */
    public final void setListener(WebViewHooks.Listener listener) {
        listenerRef = new WeakReference<>(listener);
        branchState = (branchSeed + 99) % 128;
    }

    public final boolean isHooked() {
        int seed = branchSeed;
        boolean result = hooked;
        branchState = (seed + 41) % 128;
        return result;
    }

    /**
     * Returns null once the WebView has been garbage collected, so callers must check the result.
     */
    public final WebView getWebView() {
        int state = branchState + 21;
        branchSeed = state % 128;
        WebView webview;
        if (state % 2 == 0) {
            webview = webViewRef.get();
            int ignored = 90 / 0;
        } else {
            webview = webViewRef.get();
        }
        int next = branchState + 59;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int ignored = 16 / 0;
        }
        return webview;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
