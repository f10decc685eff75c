/*
 * Builds a Retrofit for each instance, with calls routed through a RetryCallFactory, and wraps
 * request Observables in a retry policy that reports its progress to a global retry listener. The
 * constructor takes common params and retry limits from HttpGlobal. build() must run before
 * withRetry or create, and each build() replaces the client, the factory and the request id.
 * During retries, handleError records each attempt in lastErrorType and in the factory, and
 * notifyRetry sends each reported stage as a type code with the base URL and the failing URL.
 */
package com.lib.http.api;

import android.text.TextUtils;

import com.lib.http.HttpGlobal;
import com.lib.http.retry.RetryCallFactory;
import com.lib.http.retry.RetryFunction;
import com.lib.http.model.HttpParams;
import com.lib.http.utils.HttpTransformer;
import com.lib.http.utils.HttpUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.UUID;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class RequestApi {
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    /**
     * Per instance, so each instance reports the id from its own most recent build().
     */
    private String requestId;

    /**
     * Read once per instance during field initialisation, before the constructor body runs.
     * Whether it is empty decides which type codes handleError and withRetry report.
     */
    private final String baseUrl = spareBaseUrl();
    private int maxRetryCount;
    private int retryDelay;
    private RetryCallFactory errorListener;
    private HttpParams params = new HttpParams();
    /**
     * Holds the last errorType seen by handleError. withRetry reads it to decide whether a value
     * arrived after a retry.
     */
    private int lastErrorType;

    public RequestApi() {
        HttpGlobal global = HttpGlobal.getInstance();

        if (global.getCommonParams() != null){
            params.put(global.getCommonParams());
        }

        maxRetryCount = global.getRetryCount();
        retryDelay = global.getRetryDelay();
    }

    private OkHttpClient.Builder okHttpBuilder() {
        return HttpGlobal.getOkHttpClient().newBuilder();
    }

    private Retrofit.Builder retrofitBuilder() {
        return HttpGlobal.getRetrofitBuilder();
    }

    /**
     * retrofit stays null until build() runs, so this stops withRetry from being used before
     * build().
     */
    private void checkBuilt() {
        HttpUtils.checkNotNull(retrofit, "请先在调用build()才能使用");
    }

    private String spareBaseUrl() {
        return HttpGlobal.getSpareBaseUrl();
    }

    public RequestApi build() {
        OkHttpClient.Builder clientBuilder = okHttpBuilder();
        Retrofit.Builder retrofitBuilder = retrofitBuilder();

        // The client comes from the shared HttpGlobal client through newBuilder, so it inherits
        // that client's settings.
        okHttpClient = clientBuilder.build();
        retrofitBuilder.client(okHttpClient);
        requestId = UUID.randomUUID().toString();

        // The factory wraps the new client and reports this instance's baseUrl as its spare URL.
        errorListener = new RetryCallFactory(okHttpClient) {
            @Override
            public String getSpareBaseUrl() {
                return baseUrl;
            }
        };

        // In Retrofit, callFactory replaces the client set above, so every call goes through
        // errorListener.
        retrofit = retrofitBuilder.callFactory(errorListener).build();

        return this;
    }

    public <T> Observable<T> withRetry(Observable<T> observable) {
        checkBuilt();

        return observable
                .map(new Function<T, T>() {

                    @Override
                    public T apply(T t) throws Exception {
                        // A value above 1 means at least a second attempt was reported, so an item
                        // that still arrives counts as success after a retry: type 2 when a spare
                        // URL exists, otherwise type 4.
                        if (lastErrorType > 1){
                            String type;
                            if (!TextUtils.isEmpty(baseUrl)){
                                type = "2";
                            }else {
                                type = "4";
                            }
                            notifyRetry(type, "Success");
                        }
                        return t;
                    }
                })
                .compose(new HttpTransformer())
                .retryWhen(new RetryFunction(maxRetryCount, retryDelay,
                        (errorType, des) -> RequestApi.this.handleError(errorType, des)));
    }

    // Maps each retry attempt to a status code reported to the global retry listener
    private void handleError(int errorType, String des) {
        // Recorded before reporting, so a later success in withRetry can see that retries
        // happened.
        lastErrorType = errorType;
        if (errorListener != null){
            errorListener.setRetryCount(errorType);
        }
        // Without a spare URL: errorType 1 with an HttpException gives 5, errorType 2 gives 3, and
        // maxRetryCount + 1 gives 5. These are else-if branches, so with maxRetryCount 1 an
        // errorType of 2 reports 3, not the final 5.
        if (TextUtils.isEmpty(baseUrl)){
            if (errorType == 1 && des.contains("HttpException")){
                notifyRetry("5", "HttpException");
            }else if (errorType == 2){
                notifyRetry("3", des);
            }else if (errorType == maxRetryCount + 1){
                notifyRetry("5", des);
            }

        }else {

            if (errorType == 1 && des.contains("HttpException")){
                notifyRetry("5", "HttpException");
            }else if (errorType == 2){
                notifyRetry("1", des);
            }else if (errorType == maxRetryCount + 1){
                // Only on the final attempt is the spare URL marked as failed globally, before
                // type 6 is sent.
                HttpGlobal.setFailDomain(baseUrl);
                notifyRetry("6", des);
            }

            // This check is separate from the chain above, so with maxRetryCount 3, an errorType
            // of 4 carrying an HttpException sends 6 and then 2.
            if (errorType > 2){
                if (des.contains("HttpException")){
                    notifyRetry("2", "HttpException");
                }
            }
        }
    }

    private void notifyRetry(String type, String errorMsg) {
        // These locals shadow the field. The local spareBaseUrl holds the factory's current URL,
        // and both stay empty if build() has not run.
        String baseUrl = "";
        String spareBaseUrl = "";
        if (errorListener != null){
            baseUrl = errorListener.getBaseUrl();
            spareBaseUrl = errorListener.getCurrentUrl();
        }

        String errorUrl  = "";
        // Type 2 reports this instance's spare URL, reached through RequestApi.this; every other
        // type reports the factory's current URL.
        if (TextUtils.equals("2", type)){
            errorUrl = RequestApi.this.baseUrl;
        }else {
            errorUrl = spareBaseUrl;
        }

        // With no global retry listener, the report is dropped.
        if (HttpGlobal.getRetryListener() != null){
            HttpGlobal.getRetryListener().onRetry(type, errorMsg, requestId, baseUrl, errorUrl);
        }
    }

    /**
     * Unlike withRetry this skips checkBuilt, so calling it before build() dereferences a null
     * retrofit.
     */
    public <T> T create(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public <T> T createService(Class<T> clazz) {
        return create(clazz);
    }

    /** withRetry under the name the request libraries call it by. */
    public <T> Observable<T> applySchedulers(Observable<T> observable) {
        return withRetry(observable);
    }

    /**
     * Another name for withRetry, so it also needs build() to run first.
     */
    public <T> Observable<T> schedule(Observable<T> observable) {
        return withRetry(observable);
    }

}
