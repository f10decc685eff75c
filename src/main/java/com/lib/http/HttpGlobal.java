/*
 * Keeps the http settings in one static HttpGlobal and builds the shared OkHttp client from them.
 * A setter that changes what lives inside the client (timeout, interceptors, event listener) calls
 * refresh(), and the next getOkHttpClient() builds a new client. Headers are read live by an
 * interceptor. Base URL, converters and call adapters are read again by getRetrofitBuilder(). So
 * changes to those take effect without a rebuild. Backup hosts and failed domains together choose
 * the spare base URL that RetryCallFactory falls back to.
 */
package com.lib.http;

import android.content.Context;
import android.text.TextUtils;

import com.lib.http.api.RequestApi;
import com.lib.http.model.HttpParams;
import com.lib.http.utils.HttpLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

import okhttp3.EventListener;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Process-wide settings of the http library: base URL, headers, interceptors, converters, retry
 * and timeout. The OkHttp client is built on first use and again after refresh() or a setter that
 * changes it; every RequestApi takes a fresh Retrofit builder on the current base URL.
 */
public class HttpGlobal {

    /** Told about retries and host fallbacks: (type, errorMsg, requestId, baseUrl, errorUrl). */
    public interface RetryListener {
        void onRetry(String type, String errorMsg, String requestId, String baseUrl, String errorUrl);
    }

    /** Hands out request helpers; each one is built on its own, with its own request id. */
    public static class Api {
        public RequestApi getRequestApi() {
            // Each call builds a new RequestApi, so nothing is shared between helpers except the
            // static settings held here.
            return new RequestApi().build();
        }
    }

    /**
     * The only instance, created eagerly; all setters chain on it.
     */
    private static final HttpGlobal instance = new HttpGlobal();
    private static final Api api = new Api();
    /**
     * Hosts reported through setFailDomain. Entries are only ever added, so a host that failed
     * stays excluded from getSpareBaseUrl for the life of the process.
     */
    private static final Set<String> failDomains = new CopyOnWriteArraySet<>();
    /**
     * volatile for the double-checked locking in getOkHttpClient; null means "build on next use".
     */
    private static volatile OkHttpClient okHttpClient;
    private static RetryListener retryListener;
    /**
     * Holds the application context from init, so no Activity is kept alive by this static field.
     */
    private static Context context;

    private volatile String baseUrl;
    /**
     * Starts at 0, which means no retries until setRetryCount is called.
     */
    private int retryCount;
    /**
     * Milliseconds between retries; it has no setter, so it stays at 500.
     */
    private int retryDelay = 500;
    /** Milliseconds, for connecting, reading and writing alike. */
    private long timeOut = 10_000;
    private final HttpParams commonParams = new HttpParams();
    private final Map<String, String> headers = new ConcurrentHashMap<>();
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final List<Converter.Factory> converterFactories = new ArrayList<>();
    private final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();
    private final List<String> backupHosts = new ArrayList<>();
    private final List<String> dynamicDomains = new ArrayList<>();
    private EventListener.Factory networkListener;

    public static void init(Context appContext) {
        // appContext must not be null, because getApplicationContext is called on it.
        context = appContext.getApplicationContext();
    }

    public static HttpGlobal getInstance() {
        return instance;
    }

    public static Api getApi() {
        return api;
    }

    public static RetryListener getRetryListener() {
        return retryListener;
    }

    public HttpGlobal setRetryStepListener(RetryListener listener) {
        retryListener = listener;
        return this;
    }

    public HttpGlobal setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getRetryDelay() {
        return retryDelay;
    }

    public HttpGlobal setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        // The timeout is baked into the built client, so the client is dropped and built again
        // with the new value.
        return refresh();
    }

    public HttpGlobal setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // No refresh is needed, because the base URL is read by getRetrofitBuilder each time. A
        // RetryCallFactory that is already built keeps the base URL it captured.
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public HttpGlobal addConverterFactory(Converter.Factory factory) {
        converterFactories.add(factory);
        return this;
    }

    public HttpGlobal addCallAdapterFactory(CallAdapter.Factory factory) {
        callAdapterFactories.add(factory);
        return this;
    }

    /** Values are sent as text; a null value leaves the header out. */
    public HttpGlobal setHeaders(Map<String, ?> map) {
        // Replaces every header at once. The same map is read by the client's header interceptor,
        // so the change applies to the next request even on a client that is already built.
        headers.clear();
        if (map != null) {
            for (Map.Entry<String, ?> e : map.entrySet()) {
                addHeader(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return this;
    }

    public HttpGlobal addHeader(String name, String value) {
        // ConcurrentHashMap rejects null values, so a null value removes the header instead of
        // storing it.
        if (value == null) {
            headers.remove(name);
        } else {
            headers.put(name, value);
        }
        return this;
    }

    public HttpGlobal addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        // Interceptors are copied into the client when it is built, so the client is dropped and
        // rebuilt on next use.
        return refresh();
    }

    public HttpGlobal setLogEnabled(boolean enabled) {
        HttpLog.setEnabled(enabled);
        return this;
    }

    public HttpGlobal setDevLogOff(boolean off) {
        HttpLog.setDevLogOff(off);
        return this;
    }

    public HttpGlobal setNetworkListener(EventListener.Factory factory) {
        networkListener = factory;
        return refresh();
    }

    public HttpGlobal setBackupHosts(List<String> hosts) {
        // Replaces the whole list. Order matters, because getSpareBaseUrl takes the first host
        // that qualifies.
        backupHosts.clear();
        if (hosts != null) backupHosts.addAll(hosts);
        return this;
    }

    public HttpGlobal addDynamicDomains(List<String> domains) {
        // Appends without removing duplicates; a null list is ignored.
        if (domains != null) dynamicDomains.addAll(domains);
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    /** Drops the built client, so the next request is made with the current settings. */
    public HttpGlobal refresh() {
        // Only clears the cached client. Clients already handed out, such as the one a
        // RetryCallFactory holds, keep their old settings.
        okHttpClient = null;
        return this;
    }

    /** The first backup host that is not the base URL and has not failed, or "". */
    public static String getSpareBaseUrl() {
        // Example: backupHosts [A, B], base URL A, no failures: A is skipped as the base and B is
        // returned. After setFailDomain(B) the result is "".
        for (String host : instance.backupHosts) {
            if (!TextUtils.isEmpty(host) && !TextUtils.equals(host, instance.baseUrl) && !failDomains.contains(host)) {
                return host;
            }
        }
        return "";
    }

    public static void setFailDomain(String url) {
        if (!TextUtils.isEmpty(url)) failDomains.add(url);
    }

    public static OkHttpClient getOkHttpClient() {
        OkHttpClient client = okHttpClient;
        if (client == null) {
            synchronized (HttpGlobal.class) {
                // The second check inside the lock stops two threads from both building a client.
                // The local variable ensures a refresh() racing with this method cannot make it
                // return null.
                if (okHttpClient == null) okHttpClient = instance.buildClient();
                client = okHttpClient;
            }
        }
        return client;
    }

    public static Retrofit.Builder getRetrofitBuilder() {
        // Retrofit rejects a null or unparseable base URL, so setBaseUrl must have been called
        // with a valid URL before the first request.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(instance.baseUrl);
        for (Converter.Factory f : instance.converterFactories) builder.addConverterFactory(f);
        for (CallAdapter.Factory f : instance.callAdapterFactories) builder.addCallAdapterFactory(f);
        return builder;
    }

    private OkHttpClient buildClient() {
        // The same timeout value is used for connect, read and write.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.MILLISECONDS)
                .readTimeout(timeOut, TimeUnit.MILLISECONDS)
                .writeTimeout(timeOut, TimeUnit.MILLISECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> e : headers.entrySet()) {
                        // header() replaces any header of the same name that the request already
                        // carries, so the global value wins.
                        request.header(e.getKey(), e.getValue());
                    }
                    return chain.proceed(request.build());
                });
        // The header interceptor is added first, so user interceptors run after it and see the
        // global headers already set.
        for (Interceptor interceptor : interceptors) builder.addInterceptor(interceptor);
        if (networkListener != null) builder.eventListenerFactory(networkListener);
        return builder.build();
    }
}
