/*
 * A Call.Factory that sends each request through the shared OkHttp client. When the retry count
 * set by the caller is 2 or more, it redirects requests from the captured base URL to a spare
 * host. Each call records which base URL it used, so the caller can report or mark the host that
 * failed.
 */
package com.lib.http.retry;

import android.text.TextUtils;

import com.lib.http.HttpGlobal;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Makes the calls of one RequestApi. From the second failure on (setRetryCount(2) or more) a
 * request aimed at the base URL goes to the spare base URL instead, when there is one.
 */
public abstract class RetryCallFactory implements Call.Factory {
    private final OkHttpClient client;
    /**
     * Captured when the factory is built. A later HttpGlobal.setBaseUrl does not change the URL
     * this factory rewrites from.
     */
    private final String baseUrl = HttpGlobal.getInstance().getBaseUrl();
    private volatile String currentUrl = baseUrl;
    /**
     * volatile, because the retry path may set it on another thread than the one making calls.
     */
    private volatile int retryCount;

    public RetryCallFactory(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Asked on every call, even when the count is below 2 and the result is not used.
     */
    public abstract String getSpareBaseUrl();

    public String getBaseUrl() {
        return baseUrl;
    }

    /** The base URL the latest call was sent to. */
    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public Call newCall(Request request) {
        String url = request.url().toString();
        String spare = getSpareBaseUrl();
        // Reset on every call, so the URL reflects only the latest request.
        currentUrl = baseUrl;
        if (retryCount >= 2 && !TextUtils.isEmpty(spare) && baseUrl != null && url.startsWith(baseUrl)) {
            HttpUrl spareUrl = HttpUrl.parse(spare + url.substring(baseUrl.length()));
            // If the joined spare URL does not parse, the original request is sent and currentUrl
            // stays on the base URL.
            if (spareUrl != null) {
                request = request.newBuilder().url(spareUrl).build();
                currentUrl = spare;
            }
        }
        return client.newCall(request);
    }
}
