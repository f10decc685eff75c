/*
 * Times the stages of OkHttp calls and reports failures. get() returns a factory that builds a new
 * listener for each call, so the timestamps and bootstrapSeen belong to a single call. callStart
 * records the start time and sets bootstrapSeen when the URL contains the bootstrap path. After
 * that, each *Start callback marks stageStartTime, and the matching *End logs the elapsed
 * milliseconds as difTime through GnLog. Without the flag, timings and status are skipped, but
 * callFailed still logs a jkcw event for every failed call.
 */
package com.cynonor.goodreels.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.utils.LogUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkListener extends EventListener {

    /**
     * Set in callStart for every call; totalTime and callFailed measure from it.
     */
    public long callStartTime;
    /**
     * Each *Start overwrites this single value, so an *End measures from the latest *Start before
     * it.
     */
    public long stageStartTime;
    /**
     * Set once a call's URL contains the bootstrap path, and never cleared. Until then,
     * timing reports, status reports and the gated debug lines are skipped.
     */
    public boolean bootstrapSeen;

    /**
     * 创建网络请求工厂，并获取 OkHttp 的 NetworkListener。
     */
    public static Factory get() {
        // One listener per call, so the mutable fields are not shared between concurrent calls.
        return call -> new NetworkListener();
    }

    /**
     * 请求结束的监听
     */
    @Override
    public void callEnd(@NonNull Call call) {
        super.callEnd(call);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__callEnd---");

        // Measured from callStartTime, not from the stage mark: a callStart at 1000 ms and a
        // callEnd at 1450 ms log totalTime with difTime 450.
        recordTiming("totalTime");
    }

    /**
     * 请求失败的监听
     */
    @Override
    public void callFailed(@NonNull Call call, @NonNull IOException ioe) {
        super.callFailed(call, ioe);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__callFailed---"+ioe.getMessage());
        recordTiming("callFailed");
        // The status is reported only for bootstrap calls; the jkcw event below is sent for every
        // failed call.
        reportStatus(ioe.getMessage());

        HashMap<String, Object> hashMap = new HashMap<>();
        // Only the encoded path is sent, e.g. "/a/b" for a URL ending in "/a/b?x=1"; the host and
        // the query are left out.
        String urlPath = requestPath(call);
        hashMap.put("path",urlPath);
        // Sent as the text "-2" here and as the int -2 to SensorLog below.
        hashMap.put("status","-2");

        // 请求失败
        hashMap.put("desc", ioe.getMessage());
        hashMap.put("success_num", AppConst.successNum);
        GnLog.getInstance().logEvent("jkcw", hashMap);
        SensorLog.getInstance().jkcw(-2,urlPath, ioe.getMessage());


    }

    /**
     * 请求开始的监听
     */
    @Override
    public void callStart(@NonNull Call call) {
        super.callStart(call);
        callStartTime = System.currentTimeMillis();
        // Must come before any markStageStart, because stage marks are recorded only once the flag
        // is set; the full URL string, query included, is matched.
        markBootstrap(call.request().url().toString());
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.i( "NetworkEventListener__-------callStart---");
    }

    /**
     * 请求连接结束的监听
     */
    @Override
    public void connectEnd(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
                  @NonNull Proxy proxy, @Nullable Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__connectEnd---");
    }

    /**
     * 请求连接失败的监听
     */
    @Override
    public void connectFailed(@NonNull Call call, @NonNull
            InetSocketAddress inetSocketAddress, @NonNull Proxy proxy, @Nullable Protocol protocol,
                  @NonNull IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__connectFailed---");
    }

    /**
     * 请求连接开始的监听
     */
    @Override
    public void connectStart(@NonNull Call call, @NonNull InetSocketAddress inetSocketAddress,
                  @NonNull Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        // connectStart sets no stage mark, so connection time itself is never logged; only the
        // debug line runs.
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__connectStart---");
    }

    /**
     * DNS 解析成功的监听
     */
    @Override
    public void dnsEnd(@NonNull Call call, @NonNull String domainName,
                  @NonNull List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__dnsEnd---");

        // Timed from the markStageStart call in dnsStart.
        recordTiming("dnsTime");
    }

    /**
     * DNS 解析开始的监听
     */
    @Override
    public void dnsStart(@NonNull Call call, @NonNull String domainName) {
        super.dnsStart(call, domainName);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__dnsStart---");
        // dns and secureConnect callbacks fire only when OkHttp opens a new connection, so a call
        // on a pooled connection logs no dnsTime or secureConnectTime.
        markStageStart();
    }

    /**
     * 请求body写入结束的监听
     */
    @Override
    public void requestBodyEnd(@NonNull Call call, long bytesRead) {
        super.requestBodyEnd(call, bytesRead);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__requestBodyEnd---");

        recordTiming("requestBodyTime");
    }

    /**
     * 请求body写入开始的监听
     */
    @Override
    public void requestBodyStart(@NonNull Call call) {
        super.requestBodyStart(call);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__requestBodyStart---");
        markStageStart();
    }

    /**
     * 请求头写入结束的监听
     */
    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        super.requestHeadersEnd(call, request);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__requestHeadersEnd---");

        // Covers writing the headers only; the body time is measured separately from
        // requestBodyStart.
        recordTiming("requestHeadersTime");
    }

    /**
     * 请求头写入开始的监听
     */
    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__requestHeadersStart---");
        markStageStart();
    }

    /**
     * 应答body读取结束的监听
     */
    @Override
    public void responseBodyEnd(@NonNull Call call, long bytesRead) {
        super.responseBodyEnd(call, bytesRead);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__responseBodyEnd---" + call.toString());

        recordTiming("responseBodyTime");
    }

    /**
     * 应答body读取开始的监听
     */
    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__responseBodyStart---");
        markStageStart();
    }

    /**
     * 应答头读取结束的监听
     */
    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__responseHeadersEnd---");

        recordTiming("responseHeadersTime");
    }

    /**
     * 应答头读取开始的监听
     */
    @Override
    public void responseHeadersStart(@NonNull Call call) {
        super.responseHeadersStart(call);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__responseHeadersStart---");
        markStageStart();
    }

    /**
     * 安全握手结束的监听
     */
    @Override
    public void secureConnectEnd(@NonNull Call call, @Nullable Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__secureConnectEnd---");
        // Timed from the markStageStart call in secureConnectStart.
        recordTiming("secureConnectTime");
    }

    /**
     * 安全握手开始的监听
     */
    @Override
    public void secureConnectStart(@NonNull Call call) {
        super.secureConnectStart(call);
        if(bootstrapSeen && LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__secureConnectStart---");
        markStageStart();
    }

    public final long elapsedSinceStage() {
        // Milliseconds since the last markStageStart; stageStartTime defaults to 0, so without a
        // mark the result equals the current clock value.
        return System.currentTimeMillis() - stageStartTime;
    }

    public final void markBootstrap(String urlPath) {
        // Substring match, so any URL that contains the path counts, whatever else it
        // holds.
        if (urlPath.contains("hwycclientreels/app/bootstrap")) {
            bootstrapSeen = true;
        }
    }

    public final void markStageStart() {
        if (bootstrapSeen) {
            // Skipped for calls without the bootstrap flag, which leaves stageStartTime at 0.
            stageStartTime = System.currentTimeMillis();
        }
    }

    public final void recordTiming(String eventName) {
        if (!bootstrapSeen) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        long duration = elapsedSinceStage();
        // The two call-level events measure from callStartTime; every other name measures from the
        // last stage mark.
        if (TextUtils.equals(eventName, "totalTime") || TextUtils.equals(eventName, "callFailed")) {
            duration = System.currentTimeMillis() - callStartTime;
        }
        hashMap.put("difTime", duration);
        GnLog.getInstance().logEvent(eventName, hashMap);
    }

    public final void reportStatus(String desc) {
        if (bootstrapSeen) {
            // Reports status code 3 with the failure message; callFailed is the only caller.
            SensorLog.getInstance().initStatus(3, desc);
        }
    }

    public final String requestPath(Call call) {
        String urlPath = "";
        // Each step is checked, so a missing request or URL yields an empty path instead of an
        // exception.
        if (call != null && call.request() != null && call.request().url() != null) {
            urlPath = call.request().url().encodedPath();
        }
        // Logged whenever the build is debuggable, regardless of bootstrapSeen; the label names
        // callFailed, the method that calls this.
        if(LogUtils.isDebuggable()) LogUtils.d( "NetworkEventListener__callFailed---"+urlPath);
        return urlPath;
    }

}
