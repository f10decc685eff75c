/*
 * Chooses a reachable API base host and switches the HTTP layer to it. checkHost reads the saved
 * host list on the GnSchedulers pool, falls back to three built-in hosts, and hands the list to
 * checkUsableHost, which probes one entry at a time with getHostConfig and recurses from its error
 * callback. A successful response, or an error with a code other than -3, goes through
 * setBaseHost, which rewrites Global.baseHost, refreshes HttpGlobal and posts bus event 410009.
 * The static hostState, hostIndex and lastSwitchTime are shared by these methods and by resetHost
 * and retryStep; state 2 blocks further probing until resetHost sets it back to 0.
 */
package com.cynonor.goodreels.net;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.http.HttpGlobal;
import com.lib.http.utils.HttpLog;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HostManager  {

    /**
     * resetHost also sets 0; checkUsableHost returns at once while the value is 2.
     */
    public static int hostState; // 1. checking 2. checkout success 3. fail


    public static String primaryHost = "https://api.host-beta.example/";
    public static String secondaryHost = "https://api2.host-alpha.example/";
    public static String tertiaryHost = "https://api.host-alpha.example/";
    /**
     * Position of the next entry to probe; it persists between calls and is reset to 0 on success,
     * at the end of the list and by resetHost.
     */
    public static int hostIndex;

    // 切换主线路
    public static void useHost(String host){
        // Goes through setBaseHost, so the 15-second throttle and the trailing-slash rule apply.
        setBaseHost(host);
    }

    // 域名健康自查，依次检测域名列表
    // 优先用备域名
    public static void checkHost() {
        // 开关关闭时不执行
        if(!SpData.isHostOpen()){
            LogUtils.d("XXX====> Host Change status is close!!");
            return;
        }
        // The host list is read and parsed off the calling thread, on the GnIO pool.
        GnSchedulers.child(new Runnable() {
            @Override
            public void run() {
                String backUpHost = SpData.getBackUpHost();
                List<String> usableHosts = new ArrayList<>();

                // 将获取到的数据，解析为列表；如果没有，添加默认域名
                if(!TextUtils.isEmpty(backUpHost)){
                    Gson gson = new Gson();
                    // The saved value is parsed as a JSON array of host strings.
                    usableHosts = gson.fromJson(backUpHost, new TypeToken<List<String>>() {}.getType());
                }

                // Covers both a missing value and an empty saved array; the defaults are added in
                // the order secondary, primary, tertiary, so secondaryHost is probed first.
                if(ListUtils.isEmpty(usableHosts)) {
                    usableHosts.add(secondaryHost);
                    usableHosts.add(primaryHost);
                    usableHosts.add(tertiaryHost);
                }

                if(LogUtils.isDebuggable()) {
                    HttpLog.d("TOBIN---health check，try change");
                }

                checkUsableHost(usableHosts);

                // Logged as soon as checkUsableHost returns, which may be before any probe result
                // arrives.
                NRTrackLog.INSTANCE.logHostSwitch("1","");
                Bundle firebaseBundle = null;
                FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_start", firebaseBundle);
            }
        });
    }

    /**
     * @param hosts 递归监测可用域名
     */
    public static void checkUsableHost(final List<String> hosts) {
        // 域名切换过滤
        if (hostState == 2) return;
        // An empty list ends the round as failed without sending a request.
        if (ListUtils.isEmpty(hosts)) {
            hostIndex = 0;
            hostState = 3;
            return;
        }
        // 达到链接尾部，停止域名切换
        if (hostIndex >= hosts.size()) {
            // Example with three hosts: after the third -3 error hostIndex is 3, so the round ends
            // here with state 3 and the index back at 0 for the next round.
            hostIndex = 0;
            hostState = 3;

            NRTrackLog.INSTANCE.logHostSwitch("4" ,"");
            Bundle firebaseBundle = null;
            FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_all_failed", firebaseBundle);
            return;
        }
        // State 1 is set before the scheme check, so a skipped entry leaves the state at 1.
        hostState = 1;
        final String host = hosts.get(hostIndex);
        // 检测域名是否为合规字符串
        if (!host.startsWith("http://") && !host.startsWith("https://")) {
            // A malformed entry is skipped only by advancing the index; nothing is probed in this
            // call, so the next call starts from the following entry.
            hostIndex++;
            return;
        }
        if(LogUtils.isDebuggable()) {
            HttpLog.d("TOBIN---health url：" + host);
        }

        String hostName = Uri.parse(host).getHost();
        // 异步请求，不阻塞当前流程
        RequestApiLib.getInstance().getHostConfig(hostName, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                if(LogUtils.isDebuggable()) {
                    HttpLog.d("TOBIN---onNetError: msg = " + t.getMessage()+",  url = "+host);
                }
            }

            @Override
            public void onNext(Object object) {
                // Reaching onNext counts as success: the index and BaseObserver's failure count
                // are cleared before the switch.
                hostIndex = 0;
                BaseObserver.resetFailCount();
                // If host already equals Global.baseHost, setBaseHost returns early and hostState
                // stays at 1.
                HostManager.useHost(host);
                HashMap<String, Object> hostHashMap = new HashMap<>();
                hostHashMap.put("host",hostName);
                GnLog.getInstance().logEvent("host",hostHashMap);

                NRTrackLog.INSTANCE.logHostSwitch("2",hostName);
                Bundle firebaseBundle = null;
                FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_success", firebaseBundle);

                if(LogUtils.isDebuggable()) {
                    HttpLog.d("TOBIN---LX SUCCESS: " + host);
                }
            }

            @Override
            public void onError(int code, String message) {
                if(LogUtils.isDebuggable()) {
                    HttpLog.d("TOBIN---onNetError: msg = " + message+",  url = "+host);
                }

                // -3：该域名不可用，检测下一个
                if(code == -3) {
                    // Only code -3 moves on; the next entry is probed before this host's failure
                    // is logged, so the log events trail the probes.
                    hostIndex++;
                    checkUsableHost(hosts);

                    NRTrackLog.INSTANCE.logHostSwitch("3",hostName);
                    Bundle firebaseBundle = null;
                    FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_failed", firebaseBundle);
                    if(LogUtils.isDebuggable()) {
                        HttpLog.d("TOBIN---LX FAIL: " + host);
                    }
                }
                else {
                    // Any other error code is treated as the host being reachable and handled
                    // exactly like onNext.
                    hostIndex = 0;
                    BaseObserver.resetFailCount();
                    HostManager.useHost(host);
                    HashMap<String, Object> hostHashMap = new HashMap<>();
                    hostHashMap.put("host",hostName);
                    GnLog.getInstance().logEvent("host",hostHashMap);

                    NRTrackLog.INSTANCE.logHostSwitch("2",hostName);
                    Bundle firebaseBundle = null;
                    FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("host_req_success", firebaseBundle);
                    if(LogUtils.isDebuggable()) {
                        HttpLog.d("TOBIN---LX onError: HttpException url = "+host);
                    }
                }

            }
        });
    }


    /**
     * 重置为默认域名
     */
    public static void resetHost() {
        // State 0 lets checkUsableHost run again, and clearing lastSwitchTime removes the
        // 15-second throttle for the next switch.
        hostState = 0;
        lastSwitchTime = 0;
        hostIndex = 0;
        // Global.baseHost and HttpGlobal are set together so later requests and the equality check
        // in setBaseHost agree.
        Global.baseHost = Global.defaultHost;

        HttpGlobal.getInstance().setBaseUrl(Global.defaultHost);
        HttpGlobal.getInstance().refresh();
    }

    public static long lastSwitchTime;
    private static void setBaseHost(String host){
        // The throttle applies only after a successful switch: after a switch at t=0, a call at
        // t=10 s is ignored and a call at t=16 s proceeds.
        if (hostState == 2) {
            long now = System.currentTimeMillis();
            if (now < lastSwitchTime + 15000L) return;
        }

        if (!host.endsWith("/")) {
            host = host + "/";
        }

        // An unchanged host causes no state update, no refresh and no event.
        if(TextUtils.equals(Global.baseHost,host)) return;

        hostState = 2;
        Global.baseHost = host;
        // Starts the 15000 ms window checked at the top of this method.
        lastSwitchTime = System.currentTimeMillis();

        HttpGlobal.getInstance().setBaseUrl(Global.baseHost);
        HttpGlobal.getInstance().refresh();
        if(LogUtils.isDebuggable()) {
            HttpLog.d("TOBIN---CHECK OUT SUCCESS：baseUrl=" + Global.getBaseHost());
        }

        // Posted only after an actual change, once HttpGlobal has been refreshed with the new base
        // URL.
        BusEvent busEvent = new BusEvent(410009);
        RxBus.getDefault().post(busEvent);
    }


    /**
     * 切换到备机域名并上报
     */
    public static void retryStep(String domainDesc, String urlIsHeartbeat, String urlFailCount,
                          String urlParam, String newHost) {
        // Only domainDesc "2" switches to newHost, subject to the throttle and equality check in
        // setBaseHost; any other value only logs the failure event, and in both cases the domain
        // error is reported with all five arguments.
        if(TextUtils.equals(domainDesc,"2")) {
            setBaseHost(newHost);

            Bundle firebaseBundle = null;
            FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("csbyym_backupdomain_success", firebaseBundle);
        }
        else {
            Bundle firebaseBundle = null;
            FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("csbyym_origin_failed", firebaseBundle);
        }
        NRTrackLog.INSTANCE.logDomainError(domainDesc,urlIsHeartbeat,urlFailCount,urlParam,newHost);
    }
}
