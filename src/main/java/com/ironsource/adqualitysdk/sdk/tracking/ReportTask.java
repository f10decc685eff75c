/*
 * Builds a navigation report on a background thread from the URL a LoadUrlTask handled. The report
 * holds the requested URL, a decoded status string and the WebView's original URL, plus a URL flag
 * when the load was flagged. It then passes the report, the observer's current session info and
 * the captured session object to reportNavigation. decryptChar decodes the constant strings this
 * task needs.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportTask extends Task2 {
    /**
     * XOR key for decryptChar; it is separate from JsBridgeHandler's key, so the same encoded text
     * decodes differently here.
     */
    public static long keyLong = 7815998009041492461L;
    public static int counterA;
    public static int counterB = 1;
    /**
     * Captured on the UI thread by LoadUrlTask and may be null if the WebView has no original URL.
     */
    public String originalUrl;
    public LoadUrlTask parent;
    public Object session;

    public ReportTask(LoadUrlTask parent, String str, Object session) {
        super();
        this.originalUrl = str;
        this.parent = parent;
        this.session = session;
    }

    @Override
    public final void execute() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(JsonKeys.URL, this.parent.url);
            // The status is a decoded constant, not derived from the load.
            jSONObject.put(JsonKeys.STATUS, decryptChar("", KeyEvent.keyCodeFromString("") + 3413).intern());
            jSONObject.put(JsonKeys.ORIGINAL_URL, this.originalUrl);
            // URL_FLAG is present only when the load was flagged; otherwise the key is absent from
            // the report.
            if (this.parent.flag) {
                int i = counterA + 17;
                counterB = i % 128;
                if (i % 2 == 0) {
                    jSONObject.put(JsonKeys.URL_FLAG, false);
                } else {
                    jSONObject.put(JsonKeys.URL_FLAG, true);
                }
            }
        } catch (JSONException e) {
            float length = PointF.length(0.0F, 0.0F);
            Logger2.log(decryptChar("", 56383 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern(),
                    new StringBuilder(decryptChar("", 8581 - TextUtils.getTrimmedLength("")).intern()).append(e.getLocalizedMessage()).toString());
            WebViewObserver webViewObserver = this.parent.handler.observer;
            webViewObserver.reportNavigation(jSONObject, this.parent.webView, WebViewObserver.getSessionInfo(webViewObserver), this.session);
            return;
        }
        counterB = (counterA + 45) % 128;
        WebViewObserver webViewObserver = this.parent.handler.observer;
        webViewObserver.reportNavigation(jSONObject, this.parent.webView, WebViewObserver.getSessionInfo(webViewObserver), this.session);
    }

    /**
     * Same scheme as JsBridgeHandler.decodeXor, with this class's keyLong: char ^ (count * index)
     * ^ key, low 16 bits. It shares DecodeState and its lock with that decoder.
     */
    public static String decryptChar(String bArr, int count) {
        char[] chars = bArr != null ? bArr.toCharArray() : null;
        synchronized (DecodeState.lock) {
            DecodeState.key = count;
            char[] cArr3 = new char[chars.length];
            DecodeState.index = 0;
            while (true) {
                int index = DecodeState.index;
                if (index >= chars.length) {
                    return new String(cArr3);
                }
                cArr3[index] = (char) (int) (chars[index] ^ DecodeState.key * index ^ keyLong);
                DecodeState.index++;
            }
        }
    }
}
