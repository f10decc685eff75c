/*
 * An OkHttp interceptor. For requests whose URL contains /app/health, it reads a "host" field from
 * the JSON body and sends the request to that host, leaving the scheme, path and query unchanged.
 * All other requests go through unchanged. For every request it buckets the time until proceed
 * returns and logs it as a Firebase event.
 */
package com.cynonor.goodreels.net;

import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lib.http.utils.HttpLog;
import com.cynonor.goodreels.config.Global;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class GnIntercept implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        long startTime = System.currentTimeMillis();
        Request original = chain.request();
        // The measured span runs until proceed returns, so it covers the network round trip.
        HttpLog.d("RUPERT---Origin url: " + original.url().toString());
        // This is a substring test, so the path text anywhere in the URL, query included,
        // qualifies.
        if (original.url().toString().contains("/app/health")) {
            RequestBody requestBody = original.body();
            String requestString = requestBodyToString(requestBody);

            // 解析 requestString，获取其中的 host 字段
            String host = "";
            // A missing body or a read failure gives an empty string, and the request goes on
            // unchanged.
            if (!TextUtils.isEmpty(requestString)) {
                try {
                    JSONObject jsonObject = new JSONObject(requestString);
                    // Malformed JSON or a missing host key leaves host empty, so no redirect
                    // happens.
                    host = jsonObject.optString("host", "");
                } catch (JSONException e) {
                }
            }
            if (!TextUtils.isEmpty(host)) {
                Request.Builder newBuilder = original.newBuilder();
                // HttpUrl.Builder.host throws IllegalArgumentException for an invalid host name.
                HttpUrl newUrl = original.url().newBuilder().host(host).build();
                newBuilder.url(newUrl);
                // 打印一条 "change url" 的日志
                HttpLog.d("RUPERT---change url: " + newUrl.toString());
                Request newRequest = newBuilder.build();
                // 继续处理请求
                Response response = chain.proceed(newRequest);
                // 上报请求延迟指标
                reportLatency(System.currentTimeMillis() - startTime);
                return response;
            }
        }

        // If proceed throws, no latency event is logged.
        Response response = chain.proceed(original);
        // 上报请求延迟指标
        reportLatency(System.currentTimeMillis() - startTime);
        return response;
    }

    private void reportLatency(long duration) {
        String event = "";

        // Upper bounds are exclusive: 499 ms logs t500ms, 500 ms logs t1000ms, and 4000 ms or more
        // logs t4000plus.
        if (duration < 500) {
            event = "t500ms";
        } else if (duration < 1000) {
            event = "t1000ms";
        } else if (duration < 2000) {
            event = "t2000ms";
        } else if (duration < 3000) {
            event = "t3000ms";
        } else if (duration < 4000) {
            event = "t4000ms";
        } else {
            event = "t4000plus";
        }

        // 上报数据
        FirebaseAnalytics.getInstance(Global.getApplication()).logEvent(event, null);
    }

    /**
     * Copies the body into an okio Buffer and decodes it as UTF-8; a null body or an IOException
     * returns "".
     */
    public static String requestBodyToString(RequestBody requestBody) {
        try {
            if (requestBody == null) {
                return "";
            }
            final Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException ignored) {
            return "";
        }
    }
}
