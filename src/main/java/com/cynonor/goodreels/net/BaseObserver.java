/*
 * Handles RxJava results wrapped in a BaseEntity envelope. Each item is cast and passed to
 * handleResponse, which moves the server clock forward and then dispatches either the data or the
 * status and message through a chain of hooks that subclasses override. Failures are also reported
 * to analytics, and the client IP and province are stored. Static counters are shared by every
 * observer: one counts requests between failure reports, the other counts I/O errors. On the third
 * counted I/O error the code sets HostManager state 1 and calls checkHost. Both paths call
 * HostManager.resetHost once a host switch is older than the configured interval.
 */
package com.cynonor.goodreels.net;

import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lib.http.model.BaseEntity;
import com.lib.http.utils.HttpLog;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

public abstract class BaseObserver<T> implements Observer {

    /**
     * Incremented by both onNext and onError across all observers; logFailEvent reports it as
     * totalRequest and zeroes it.
     */
    private static int requestCount = 0;
    /**
     * Only counts I/O errors that arrive while the network is available; resetFailCount or the
     * host reset in onError clears it.
     */
    private static int ioErrorCount = 0;
    /**
     * Zero means not loaded yet. After the first load it holds milliseconds, e.g. a stored 5
     * becomes 300000 and a stored 0 falls back to 30, which becomes 1800000.
     */
    private static int hostChangeTimeMillis = 0;

    protected BaseObserver() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        // 可以选择性处理请求开始的逻辑
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        // A non-BaseEntity item throws ClassCastException at this cast.
        BaseEntity<T> response = (BaseEntity<T>) o;
        onNext(response);
    }

    /** Subclasses that read the envelope override this one and call super. */
    public void onNext(BaseEntity<T> response) {
        handleResponse(response);
    }

    public void handleResponse(BaseEntity<T> response) {
        LogUtils.e("BaseObserver  onNext:" + response.toString());
        requestCount++;
        // gn打点使用
        AppConst.requestSuccessNum += 1;
        // Only a newer timestamp is applied, so a late response never moves the server clock back.
        if (response.timestamp > AppConst.serverTimestamp) {
            ServerTimeLogic.INSTANCE.setServerTime(response.timestamp);
            AppConst.serverTimestamp = response.timestamp;
        }

        if (response.isSuccess()) {
            onData(response.getData());
            if (TextUtils.equals(response.getPath(), "/app/bootstrap")) {
                // 打点相关
                SensorLog.getInstance().initStatus(1, "Success");
            }
        } else {
            onRequestFailed(response.getStatus(), response.getMsg());
            HashMap<String, Object> map = new HashMap<>();
            map.put("path", response.getPath());
            map.put("status", response.getStatus());
            map.put("desc", response.getMsg());
            map.put("success_num", AppConst.requestSuccessNum);
            logFailEvent(map);
            SensorLog.getInstance().jkcw(response.getStatus(), response.getPath(), response.getMsg());
            LogUtils.e("BaseObserver  onError:code" + response.getStatus() + ";msg:" + response.getMsg()+",data:"+response.getData());
            // Each of status 999 and 998 posts its bus event only while its AppConst counter is
            // below 10; after that it is only logged.
            if (AppConst.status999Count < 10 && response.getStatus() == 999) {
                AppConst.status999Count = AppConst.status999Count + 1;
                RxBus.getDefault().post(new BusEvent(10203));
            } else if (AppConst.status998Count < 10 && response.getStatus() == 998) {
                AppConst.status998Count = AppConst.status998Count + 1;
                RxBus.getDefault().post(new BusEvent(100574));
            }

            // 打点相关
            if (TextUtils.equals(response.getPath(), "/app/bootstrap")) {
                SensorLog.getInstance().initStatus(2, response.getMsg());
            }
        }


        // Runs for both success and failure envelopes.
        saveIpInfo(response.getIp(), response.getProv());

        // 接口切换
        if (HostManager.lastSwitchTime > 0L) {
            if (hostChangeTimeMillis <= 0) {
                hostChangeTimeMillis = SpData.getHostChangeTime();
                if (hostChangeTimeMillis <= 0) {
                    hostChangeTimeMillis = 30;
                }
                // 分钟转毫秒
                hostChangeTimeMillis = hostChangeTimeMillis * 60000;
            }
            if (System.currentTimeMillis() > HostManager.lastSwitchTime + hostChangeTimeMillis) {
                HostManager.resetHost();
            }
        }

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("BaseObserverRUPERT---  error:" + e.toString());
        // Transport errors also count toward totalRequest in the next failure report.
        requestCount++;

        // 接口切换
        if (HostManager.lastSwitchTime > 0L) {
            if (hostChangeTimeMillis <= 0) {
                hostChangeTimeMillis = SpData.getHostChangeTime();
                if (hostChangeTimeMillis <= 0) {
                    hostChangeTimeMillis = 30;
                }
                // 分钟转毫秒
                hostChangeTimeMillis = hostChangeTimeMillis * 60000;
            }
            if (System.currentTimeMillis() > HostManager.lastSwitchTime + hostChangeTimeMillis) {
                HttpLog.d("RUPERT---CHECKOUT MAIN，HOST_MAX_TIME = " + hostChangeTimeMillis);
                ioErrorCount = 0;// 恢复主域名，计数清0
                HostManager.resetHost();
            }
        }

        boolean isIOException = e instanceof IOException;
        // IOException maps to code -3 and any other throwable to -1, so subclasses can tell
        // transport errors apart.
        onRequestFailed(isIOException ? -3 : -1, e.getMessage());
        // 错误处理逻辑
        HttpLog.d("RUPERT---onError：" + ioErrorCount);
        if (isIOException) {
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                // Errors within 30 s of a host switch are not counted, which gives the new host
                // time before another check can fire; offline errors are never counted.
                if (HostManager.lastSwitchTime == 0 ||
                        (HostManager.lastSwitchTime > 0 && System.currentTimeMillis() > HostManager.lastSwitchTime + 30000L)) {
                    ioErrorCount++;
                }
            }
            // The test is equality, so the check fires once per cycle. Later failures push the
            // count past 3 until resetFailCount or a host reset clears it. hostState is set
            // to 1 before checkHost, so states 1 and 3 block a repeat.
            if (ioErrorCount == 3 && HostManager.hostState != 1 && HostManager.hostState != 3) {
                HostManager.hostState = 1;
                HostManager.checkHost();
            }
        }
    }

    @Override
    public void onComplete() {
        LogUtils.d("BaseObserver  onComplete");
    }

    /**
     * Writes only changed values, and refreshes the tracking IP only when the province changes.
     */
    private void saveIpInfo(String ip, String prov) {
        if (!TextUtils.equals(SpData.getIP(), ip)) {
            SpData.setIP(ip);
        }
        if (!TextUtils.equals(SpData.getProv(), prov)) {
            SpData.setProv(prov);
            // 更新ip
            SensorLog.getInstance().updateTrackIp();
        }
    }

    private static void logFailEvent(HashMap<String, Object> map) {
        if (map != null) {
            map.put("totalRequest", requestCount);
        }
        // Zeroed even when map is null, so each report counts requests since the previous report.
        requestCount = 0;
        GnLog.getInstance().logEvent("jkcw", map);
        // The netError event carries no parameters; details go only to the jkcw event.
        FirebaseAnalytics.getInstance(Global.getApplication()).logEvent("netError", null);
    }

    /**
     * Restarts the count toward the three-error host check.
     */
    public static void resetFailCount() {
        ioErrorCount = 0;
    }


    /**
     * Calls pass down onRequestFailed, onNetError, onError(int, String), then onFail; an override
     * that skips super stops every later level.
     */
    protected void onRequestFailed(int code,String message) {
        onNetError(code, message);
    }


    /**
     * Success passes down onData, onNetSuccess, then onSuccess in the same way.
     */
    protected void onData(T data) {
        onNetSuccess(data);
    }

    // The same two hooks under the other names that subclasses override.
    protected void onNetSuccess(T data) {
        onSuccess(data);
    }

    /**
     * The default does nothing; a subclass that overrides no level ignores the data.
     */
    protected void onSuccess(T data) {
    }

    protected void onNetError(int code, String message) {
        onError(code, message);
    }

    protected void onError(int code, String message) {
        onFail(code, message);
    }

    protected void onFail(int code, String message) {
    }
}
