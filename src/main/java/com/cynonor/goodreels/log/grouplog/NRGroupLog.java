/*
 * Buffers analytics events in a database and posts them in batches to a log server. postEvent
 * hands each event to the NRTaskManager queue, and the consumer thread runs saveEvent. saveEvent
 * stamps the map with a reqtime, stores it through EventsManager and asks NRGroupLogWorker for a
 * one-minute delayed flush. On that flush the handler thread calls sendEvents for the expose type
 * and then the other type, then reschedules itself, so after the first save a flush repeats about
 * every minute. sendEvents reads batches under the eventsManager lock, posts each through
 * sendHttpRequest and deletes the rows only when the outcome allows it.
 */
package com.cynonor.goodreels.log.grouplog;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.reflect.TypeToken;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.db.entity.Events;
import com.cynonor.goodreels.db.manager.EventsManager;
import com.cynonor.goodreels.log.GNConnectException;
import com.cynonor.goodreels.log.GNResponseException;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.NRNetworkUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.ThreadFactoryUtils;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 用于缓存和上报打点
 */
public class NRGroupLog {

    /**
     * Lazily created by getInstance with double-checked locking; volatile so another thread cannot
     * see a partly constructed instance.
     */
    public volatile static NRGroupLog instance = null;

    /**
     * Offset in milliseconds that getElapsedTime subtracts from the device clock; -1 means not
     * synced, as isTimeSynced checks. It is loaded from SpData in the constructor and replaced by
     * setTimeDif.
     */
    public static volatile long timeDif = -1L;

    public final EventsManager eventsManager = EventsManager.getInstance();

    /**
     * Building this field starts the low-priority HandlerThread on which every flush message is
     * handled.
     */
    public final NRGroupLogWorker worker = new NRGroupLogWorker();

    /**
     * 凡是操作事件缓存(内存)的都扔到同一个线程执行
     */
    public NRTaskManager taskManager;

    /**
     * Consumer that moves tasks from taskManager to a single-thread executor; the constructor
     * starts it on its own small-stack thread.
     */
    public NRTaskManagerThread taskManagerThread;

    /**
     * Starts the consumer thread that drains taskManager before loading the saved clock offset.
     * Tasks enqueued through postEvent run only once this thread is taking from the queue.
     */
    public NRGroupLog() {
        taskManager = NRTaskManager.getInstance();
        taskManagerThread = new NRTaskManagerThread();
        Thread taskQueueThread = ThreadFactoryUtils.newSmallStackThread(taskManagerThread, NRTaskManager.ThreadNameConstants.THREAD_TASK_QUEUE);
        taskQueueThread.start();
        timeDif = SpData.getTimeDif();
    }

    /**
     * Static accessors let the inner handler reach this instance's members through
     * NRGroupLog.this.
     */
    public static EventsManager getEventsManager(NRGroupLog nrGroupLog) {
        return nrGroupLog.eventsManager;
    }

    /**
     * Returns sendEvents' result, which is true on every path, so callers cannot use it to detect
     * a failed upload.
     */
    public static boolean flushByType(NRGroupLog nrGroupLog, int type) {
        return nrGroupLog.sendEvents(type);
    }

    public static NRGroupLog getInstance() {
        if (instance == null) {
            synchronized (NRGroupLog.class) {
                if (instance == null) {
                    instance = new NRGroupLog();
                }
            }
        }
        return instance;
    }

    /**
     * 创建Events对象
     *
     * @param e    事件数据
     * @param type 事件类型
     * @return Events对象
     */
    public final Events createEvents(HashMap<String, Object> e, int type) {
        // The map is serialised to JSON as the stored log text, and the priority is the type
        // number itself.
        Events events = new Events();
        events.setCreateTime(getElapsedTime());
        events.setType(type);
        String dataString = GsonUtils.toJson(e);
        events.setLog(dataString);
        events.setPriority(type);
        return events;
    }

    /**
     * 发送事件消息
     *
     * @param type              事件类型
     * @param isSendImmediately 是否立即发送  false 延时发送 true 立即发送
     */
    public void enqueueEventMessage(int type, boolean isSendImmediately) {
        try {
            //type 类型放在透传参数中
            synchronized (eventsManager) {
                // The eventsManager lock held here is the one sendEvents holds while reading a
                // batch, so enqueuing can wait for a batch read in progress.
                Message message = Message.obtain();
                if (isSendImmediately) {
                    // Immediate flush: the type travels in obj, and handleMessage passes it
                    // straight to sendEvents.
                    message.what = MESSAGE_CODE_DEFAULT_FLUSH;
                    message.obj = type;
                    worker.enqueue(message);
                    if (LogUtils.isDebuggable()) {
                        LogUtils.i("[NRGroupLog] flushEventMessage isSendImmediately");
                    }
                } else {//延时任务，1分钟
                    // Delayed flush: enqueueDelayed ignores it while a TRIGGER_INTERVAL_FLUSH is
                    // already pending, so many saves leave only one timer.
                    message.what = MESSAGE_CODE_TRIGGER_INTERVAL_FLUSH;
                    message.obj = type;
                    worker.enqueueDelayed(message);
                    if (LogUtils.isDebuggable()) {
                        LogUtils.i("[NRGroupLog] flushEventMessage TRIGGER_INTERVAL");
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("[NRGroupLog] enqueueEventMessage error:" + e);
        }

    }

    /**
     * 入库之后，延时1分钟进行批量提交
     */
    public void enqueueDelayedFlush(int type) {
        try {
            // Called by handleMessage after a periodic flush. The message being handled has
            // already left the queue, so hasMessages is false unless a save queued a new timer
            // during the flush, and a single next timer is set either way.
            Message message = Message.obtain();
            message.what = MESSAGE_CODE_TRIGGER_INTERVAL_FLUSH;
            message.obj = type;
            worker.enqueueDelayed(message);

        } catch (Exception e) {
            LogUtils.e("[NRGroupLog] enqueueEventMessage error:" + e);
        }
    }

    /**
     * 扣除时间差后的当前时间(毫秒)
     *
     * @return 时间戳
     */
    public long getElapsedTime() {
        // Example: with timeDif = 3000 and a clock reading of 1,000,000, the result is 997,000.
        // While unsynced (-1), the result is the clock plus 1 ms.
        long tt = System.currentTimeMillis();
        return tt - timeDif;//这个时间有一个时间差
    }

    /**
     * 除 404、403 和 5xx 以外的错误码返回 true
     */
    public final boolean shouldRetry(int httpCode) {
        // Examples: 400 → true, 302 → true, 403 → false, 503 → false. sendEvents uses true to
        // delete the failed batch and false to keep it for a later flush.
        return httpCode != 404
                && httpCode != 403
                && (httpCode < 500 || httpCode >= 600);
    }

    public boolean isTimeSynced() {
        if (timeDif == -1L) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 保存事件到数据库
     *
     * @param e    事件数据（logData）
     * @param type 事件类型（eventParam）
     */
    public final void saveEvent(HashMap e, int type) {
        try {
            // 获取时间戳，补充在大HashMap中，一起缓存到数据库
            e.put("reqtime", getElapsedTime());
            // The caller's map is changed in place: reqtime is added before serialising, from a
            // separate getElapsedTime call than createTime.
            Events events = createEvents(e, type);
            // After the row is stored a delayed flush is requested. MESSAGE_CODE_FLUSH_SIZE rides
            // only in obj and is passed back to enqueueDelayedFlush; the timed flush itself covers
            // the expose and other types.
            eventsManager.onlySaveEvents(events);
            // 入库后延时上报
            enqueueEventMessage(MESSAGE_CODE_FLUSH_SIZE, false);
        } catch (Exception ex) {
            // Any failure, including the database save, is only logged, and the event is then not
            // stored.
            LogUtils.e(ex.getMessage());
        }
    }

    /**
     * 立即上报打点
     */
    public void flushImmediately() {
        //先上报非曝光点击
        enqueueEventMessage(MESSAGE_CODE_TRIGGER_TYPE_OTHER, true);
        //再上报曝光点击
        enqueueEventMessage(MESSAGE_CODE_TRIGGER_TYPE_EXPOSE, true);
    }

    /**
     * 上报缓存（入库成功）的事件到远程服务器
     *
     * @param type 上报打点类型
     * @return boolean
     */
    public final boolean sendEvents(int type) {
        // No network counts as done: the rows stay in the database for the next timed flush.
        if (!NRNetworkUtils.isNetworkAvailable(AppConst.getApp())) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e("[NRGroupLog] 网络不可用" + "  " + "type = " + type);
            }
            return true;
        }
        // Starts above zero so the loop runs at least once. After each deleted batch it holds the
        // value cleanupEvents returns, and batches repeat while that stays positive.
        int currFlushRemaining = 100;

        List<Long> sendIds = null;

        String[] eventsData = null;

        String errorMessage;

        while (currFlushRemaining > 0) {
            synchronized (eventsManager) {
                // Slots of the result are used as [0] a JSON list of row ids, [1] the request
                // payload and [2] a count string; null ends the flush.
                eventsData = eventsManager.generateDataString(type, 200);
            }
            if (eventsData == null) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("[NRGroupLog] eventsData: is null" + ",  " + "type = " + type);
                }
                return true;
            }
            String sendIdsData = eventsData[0];
            String sendData_one = eventsData[1];
            String countString = eventsData[2];
            errorMessage = null;
            // 是否删除本次提交的事件
            boolean deleteEvents = true;

            if (LogUtils.isDebuggable()) {
                LogUtils.i("[NRGroupLog] " + "  sendData: itemSize = " + sendIdsData.length() + ", cacheSize = " + sendData_one.getBytes(StandardCharsets.UTF_8).length / 1024 + "KB" + ",  " + "type = " + type);
            }
            try {
                // An empty payload skips the request but still falls through to deleting the
                // listed ids.
                if (!TextUtils.isEmpty(sendData_one)) {
                    sendHttpRequest(type, sendData_one, countString);
                }
            } catch (GNResponseException e) {
                // A response error deletes the batch unless the code is 404, 403 or 5xx; in those
                // cases the rows stay and the loop stops.
                deleteEvents = shouldRetry(e.getHttpCode());
                errorMessage = "Response code: " + e.getHttpCode();
            } catch (GNConnectException e) {
                // A connection failure after both attempts keeps the batch and stops the loop, as
                // does any other exception.
                errorMessage = "Connect fail: " + e.getMessage();
                deleteEvents = false;
            } catch (Exception e) {
                errorMessage = "Exception: " + e.getMessage();
                deleteEvents = false;
            } finally {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("[NRGroupLog] sendHttpRequest done!  " + "type = " + type + ",  " + "errorMessage = " + errorMessage);
                }
                if (deleteEvents) {
                    //提交成功，就删除相应事件
                    try {
                        // Ids are parsed back from the JSON list so exactly the rows that were
                        // sent are removed.
                        sendIds = GsonUtils.fromJson(sendIdsData, new TypeToken<List<Long>>() {
                        }.getType());
                        currFlushRemaining = eventsManager.cleanupEvents(sendIds, type);
                    } catch (Exception e) {
                        LogUtils.e("[NRGroupLog]  " + "errorMessage = " + errorMessage);
                        // A failed delete stops the loop, so this call does not send the same rows
                        // again.
                        currFlushRemaining = 0;
                    }
                    if (LogUtils.isDebuggable()) {
                        LogUtils.i("[NRGroupLog] " + String.format(Locale.CHINA, "Events flushed. [left = %d]", currFlushRemaining));

                    }
                } else {
                    currFlushRemaining = 0;
                }
            }
        }
        return true;
    }


    /**
     * 发送 log 数据到 url
     *
     * @param postData    被发送的数据
     * @param countString 数据的数量
     * @throws GNConnectException  connects error
     * @throws GNResponseException http error
     */
    @SuppressLint("DefaultLocale")
    public final void sendHttpRequest(int type, String postData, String countString) throws GNResponseException, GNConnectException {
        // Two attempts in all (currentTry 0 and 1). buildLogUrl receives the attempt number, so
        // the second try can use a different URL.
        int failedTry = 1;
        int currentTry = 0;
        for (; currentTry <= failedTry; currentTry++) {
            String url = GnLog.getInstance().buildLogUrl(currentTry, type);
            HttpURLConnection connection = null;
            OutputStream out = null;
            BufferedOutputStream bout = null;

            int responseCode = 0;

            try {
                URL logUrl = new URL(url);
                // Wrapped by Firebase Performance so the request is traced.
                connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(logUrl.openConnection());


                if (null == connection) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.i("[NRGroupLog] " + String.format("can not connect %s, it shouldn't happen", logUrl));

                    }
                    // break leaves the method without throwing, so sendEvents treats the batch as
                    // sent and deletes it.
                    break;
                }
                // Redirects are not followed, so a 3xx reply reaches the non-2xx check below as a
                // failure code.
                connection.setInstanceFollowRedirects(false);

                Uri.Builder builder = new Uri.Builder();

                // The body is a form-style query string, json=<percent-encoded payload>.
                builder.appendQueryParameter("json", postData);


                String query = builder.build().getEncodedQuery();

                if (TextUtils.isEmpty(query)) {
                    // Returning here also counts as success for the caller.
                    return;
                }

                byte[] postBytes = query.getBytes(StandardCharsets.UTF_8);

                // Fixed-length streaming sends the exact byte count up front instead of buffering
                // the whole body.
                connection.setFixedLengthStreamingMode(postBytes.length);


                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setConnectTimeout(30 * 1000);
                connection.setReadTimeout(30 * 1000);

                out = connection.getOutputStream();
                bout = new BufferedOutputStream(out);
                bout.write(postBytes);
                bout.flush();
                responseCode = connection.getResponseCode();
                if (LogUtils.isDebuggable()) {
                    if (responseCode >= 200 && responseCode < 300) {
                        LogUtils.i("[NRGroupLog] " + "log success: responseCode = " + responseCode + ", type = " + type + ", path = " + url + ", countString = " + countString + ", log success: data = " + postData);
                    } else {
                        LogUtils.i("[NRGroupLog] " + "log fail: data = " + postData);
                        LogUtils.i("[NRGroupLog] " + "log fail: responseCode = " + responseCode);

                    }

                }

                // Any code outside 200–299 becomes a GNResponseException carrying the code, which
                // sendEvents passes to shouldRetry.
                if (responseCode < 200 || responseCode >= 300) {
                    // log fail
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e(String.format(url + ",,log fail , the response code is '%d'", responseCode));
                    }
                    throw new GNResponseException(String.format("log fail , the response code is '%d'", responseCode), responseCode);

                }
                return;
            } catch (IOException e) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.e("[NRGroupLog] " + "IOException: " + e.getMessage());
                }
                // On the first IOException the error is logged and the loop moves to the next
                // attempt; on the second it becomes a GNConnectException.
                if (currentTry < failedTry) {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.i("[NRGroupLog] " + String.format("" + url + ",,Retrying request after IOException (%d/%d)", currentTry + 1, failedTry));
                    }
                } else {
                    if (LogUtils.isDebuggable()) {
                        LogUtils.e("[NRGroupLog] " + String.format("" + url + ",,Request failed after %d retries", failedTry));
                    }
                    throw new GNConnectException(e.getMessage());
                }
            } finally {
                // Runs after every attempt, so each connection is closed before the next one
                // opens.
                closeStream(bout, out, connection);
            }
        }
    }

    /**
     * Closes the buffered stream, then the raw stream, then disconnects. Each step's exception is
     * logged and swallowed, so a failing step does not stop the later ones.
     */
    public static void closeStream(BufferedOutputStream bout, OutputStream out, HttpURLConnection connection) {
        if (bout != null) {
            try {
                bout.close();
            } catch (Exception e) {
                LogUtils.i("[NRGroupLog] " + e.getMessage());
            }
        }
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                LogUtils.i("[NRGroupLog] " + e.getMessage());
            }
        }
        if (connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                LogUtils.i("[NRGroupLog] " + e.getMessage());
            }
        }
    }

    /**
     * 将打点信息缓存到数据库 NRGroupLog.getInstance().postEvent(logData, type);
     *
     * @param e    事件数据（logData）
     * @param type 事件类型（eventParam）
     */
    public void postEvent(HashMap<String, Object> e, int type) {
        //判空处理
        if (e == null || e.isEmpty()) {
            // Null or empty maps are dropped before anything is queued.
            return;
        }

        try {
            // Saving runs on the task executor thread, off the caller's thread, one task at a time
            // in submission order.
            taskManager.enqueue(() -> {
                saveEvent(e, type);

            });
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage());
        }
    }

    /**
     * Writes the shared static offset; events created afterwards use the new value.
     */
    public void setTimeDif(long dif) {
        timeDif = dif;
    }

    /**
     * what codes for the worker handler. 104 and 105 are also passed to sendEvents as event types.
     */
    private static final int MESSAGE_CODE_DEFAULT_FLUSH = 3;
    private static final int MESSAGE_CODE_DELETE_ALL = 4;
    private static final int MESSAGE_CODE_TRIGGER_INTERVAL_FLUSH = 5;
    private static final int MESSAGE_CODE_FLUSH_TYPE = 7;
    private static final int MESSAGE_CODE_FLUSH_SIZE = 10000;
    private static final int MESSAGE_CODE_TRIGGER_TYPE_EXPOSE = 104;
    private static final int MESSAGE_CODE_TRIGGER_TYPE_OTHER = 105;


    /**
     * Owns a low-priority HandlerThread, so messages queued through it are handled one at a time
     * and their flushes never overlap.
     */
    public class NRGroupLogWorker {
        public final Object lock = new Object();
        public final Handler handler;

        public NRGroupLogWorker() {
            HandlerThread thread = new HandlerThread("NRGroupLog.Worker", Thread.MIN_PRIORITY);
            thread.start();
            handler = new NRGroupLogHandler(thread.getLooper());
        }


        /**
         * lock makes the hasMessages check and send in enqueueDelayed atomic with respect to other
         * enqueues.
         */
        public void enqueue(Message message) {
            synchronized (lock) {
                if (handler != null) {
                    handler.sendMessage(message);
                }
            }
        }

        public void enqueueDelayed(Message message) {
            synchronized (lock) {
                // At most one pending delayed message per what code. A second request while one
                // waits is ignored, and the timer is not extended.
                if (handler != null && !handler.hasMessages(message.what)) {
                    //1分钟后执行延期事件
                    handler.sendMessageDelayed(message, 60 * 1000L);
                } else {
                    if (handler != null && handler.hasMessages(message.what)) {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.i("[NRGroupLog] " + ":定时上报消息已存在");
                        }
                    }
                }
            }
        }

        public class NRGroupLogHandler extends Handler {
            public NRGroupLogHandler(Looper looper) {
                super(looper);
            }

            @Override
            public void handleMessage(Message msg) {
                try {
                    // Every message built in this class carries an Integer in obj. A message
                    // without one makes this cast throw, which is caught below.
                    int tid = (int) msg.obj;
                    switch (msg.what) {
                        case MESSAGE_CODE_DEFAULT_FLUSH:
                            flushByType(NRGroupLog.this, tid);
                            break;
                        case MESSAGE_CODE_DELETE_ALL:
                            try {
                                NRGroupLog.getEventsManager(NRGroupLog.this).deleteAllEvents();
                            } catch (Exception e) {
                                if (LogUtils.isDebuggable()) {
                                    LogUtils.i("[NRGroupLog] " + "handleMessage Exception " + e.getMessage());
                                }
                            }
                            break;
                        case MESSAGE_CODE_FLUSH_TYPE:
                            flushByType(NRGroupLog.this, tid);
                            break;


                        // Periodic flush: expose rows first, then the others, then a new
                        // one-minute timer with the same obj.
                        case MESSAGE_CODE_TRIGGER_INTERVAL_FLUSH:

                            if (LogUtils.isDebuggable()) {
                                LogUtils.e("[NRGroupLog] " + ":曝光点击点执行定时上报逻辑");
                            }
                            flushByType(NRGroupLog.this, MESSAGE_CODE_TRIGGER_TYPE_EXPOSE);

                            if (LogUtils.isDebuggable()) {
                                LogUtils.e("[NRGroupLog] " + ":非曝光点击点执行定时上报逻辑");
                            }

                            flushByType(NRGroupLog.this, MESSAGE_CODE_TRIGGER_TYPE_OTHER);
                            // 安排下一次定时上报
                            enqueueDelayedFlush(tid);
                            break;

                        default:
                            if (LogUtils.isDebuggable()) {
                                LogUtils.i("[NRGroupLog] " + "Unexpected message received by SensorsData worker: " + msg);
                            }
                    }

                } catch (RuntimeException e) {
                    // Catching RuntimeException keeps a failed flush from escaping into the looper
                    // and ending the worker thread.
                    if (LogUtils.isDebuggable()) {
                        LogUtils.i("[NRGroupLog] " + "Worker threw an unhandled exception :" + e.getMessage());
                    }
                }
            }
        }
    }

    public static final class Config {
    }
}
