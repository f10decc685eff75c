/*
 * Maintains one shared monitor instance, reached through getInstance, together with a handler that
 * posts to the main looper and a table that assigns thread-name fragments to readable group labels
 * such as GnIO, OkHttp or System-GC. ThreadStats is a plain holder for a total thread count and a
 * per-group count map, and its toString renders both. appendKeyValue is a private helper that
 * writes comma-separated key=value text into a builder the caller supplies. The instance is
 * created lazily on the first request and then reused for the life of the class.
 */
package com.cynonor.goodreels.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程监控器
 * 按线程名前缀将线程归入分组
 */
public class ThreadMonitor {

    /**
     * Volatile so that the unlocked null check in getInstance sees a fully constructed monitor
     * once another thread publishes it. Without it, a reader could see the reference before the
     * constructor's field writes, such as mainHandler, are visible.
     */
    public static volatile ThreadMonitor instance;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread posts it. It is created together with the singleton, on whichever thread first calls
     * getInstance.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean running = false;
    public int errorCount = 0;
    /**
     * Atomic, so concurrent increments and reads need no external lock; it starts at zero.
     */
    public final java.util.concurrent.atomic.AtomicInteger counter = new java.util.concurrent.atomic.AtomicInteger(0);

    // Thread 分组规则
    public static final String[][] threadGroupRules = {
            // === 应用自定义线程 ===
            {"GnIO-", "GnIO"},
            {"LogIO-", "LogIO"},
            {"GRLog", "GRLog"},
            {"NR.Task", "GRLog"},
            {"dz-worker", "XoThread"},
            {"AdIO-", "AdScheduler"},
            {"NRDownload-", "Download"},
            {"VideoCachePrefetch-", "Player-Prefetch"},
            {"VideoItemProgress-", "Player-Progress"},
            {"VideoPlayerProgress-", "Player-Progress"},
            {"NTPClient", "NTP"},

            // === AppLovin ===
            {"AppLovin", "AppLovin"},
            {"Applovin", "AppLovin"},
            {"applovin", "AppLovin"},
            {"AL-", "AppLovin"},
            {"MaxSdk", "AppLovin"},
            {"max-", "AppLovin"},

            // === Google ===
            {"Google", "Google-Ads"},
            {"Gms", "Google-Ads"},
            {"gms", "Google-Ads"},
            {"GAD", "Google-Ads"},
            {"AdMob", "Google-Ads"},
            {"admob", "Google-Ads"},
            {"AdWorker", "Google-Ads"},
            {"Provider.normal", "Ads-Provider"},

            // === IronSource ===
            {"IronSource", "IronSource"},
            {"ironsource", "IronSource"},
            {"Mediation", "IronSource"},
            {"isadplayer", "IronSource"},

            // === UnityAds ===
            {"Unity", "UnityAds"},
            {"unity", "UnityAds"},
            {"UnityAds", "UnityAds"},

            // === Facebook ===
            {"Facebook", "Facebook"},
            {"fb-", "Facebook"},
            {"Meta", "Facebook"},
            {"AudienceNetwork", "Facebook"},

            // === Vungle ===
            {"Vungle", "Vungle"},
            {"vungle", "Vungle"},
            {"VungleAd", "Vungle"},

            // === Mintegral ===
            {"Mintegral", "Mintegral"},
            {"mbridge", "Mintegral"},
            {"MVSDK", "Mintegral"},
            {"mtg", "Mintegral"},
            {"TIM-", "Mintegral"},
            {"MBridge", "Mintegral"},

            // === InMobi ===
            {"InMobi", "InMobi"},
            {"inmobi", "InMobi"},

            // === Fyber ===
            {"Fyber", "Fyber"},
            {"inneractive", "Fyber"},
            {"IA-", "Fyber"},
            {"IAConcurrencyUtil", "Fyber"},

            // === BidMachine ===
            {"BidMachine", "BidMachine"},
            {"bidmachine", "BidMachine"},
            {"BM-", "BidMachine"},

            // === Moloco ===
            {"Moloco", "Moloco"},
            {"moloco", "Moloco"},

            // === Pangle ===
            {"Pangle", "Pangle"},
            {"pangle", "Pangle"},
            {"TTAd", "Pangle"},
            {"ByteDance", "Pangle"},

            // === Firebase ===
            {"Firebase", "Firebase"},
            {"firebase", "Firebase"},
            {"Firestore", "Firebase"},
            {"FCM", "Firebase"},
            {"Crashlytics", "Firebase"},
            {"Measurement", "Firebase"},
            {"FA-", "Firebase"},

            // === OkHttp ===
            {"OkHttp", "OkHttp"},
            {"okhttp", "OkHttp"},
            {"Retrofit", "OkHttp"},
            {"Okio", "OkHttp"},
            {"ConnectionPool", "OkHttp"},
            {"Dispatcher", "OkHttp"},

            // === RxJava ===
            {"NRNetIO-", "RxJava-NRNetIO"},
            {"RxCached", "RxJava-IO"},
            {"RxComputation", "RxJava-Computation"},
            {"RxNew", "RxJava-NewThread"},
            {"RxSingle", "RxJava-Single"},
            {"RxScheduler", "RxJava-IO"},
            {"ComputationScheduler", "RxJava-Computation"},
            {"IoScheduler", "RxJava-IO"},

            // === Kotlin ===
            {"DefaultDispatcher", "Kotlin-Default"},
            {"DefaultExecutor", "Kotlin"},
            {"io-th", "Kotlin-IO"},

            // === Glide ===
            {"glide", "Glide"},
            {"Glide", "Glide"},
            {"ImageLoader", "Glide"},
            {"source-caching", "Glide"},
            {"disk-cache", "Glide"},

            // === ExoPlayer ===
            {"ExoPlayer", "ExoPlayer"},
            {"exo-", "ExoPlayer"},
            {"Exo:", "ExoPlayer"},
            {"MediaCodec", "ExoPlayer"},
            {"AudioTrack", "ExoPlayer"},
            {"VideoDecoder", "ExoPlayer"},
            {"AudioDecoder", "ExoPlayer"},
            {"Loader", "ExoPlayer"},
            {"SampleQueue", "ExoPlayer"},

            // === GreenDAO / 数据库 ===
            {"GreenDAO", "GreenDAO"},
            {"greendao", "GreenDAO"},
            {"SQLite", "Database"},
            {"Room", "Database"},
            {"Cursor", "Database"},

            // === SensorsData ===
            {"Sensors", "SensorsData"},
            {"sensors", "SensorsData"},
            {"SA.", "SensorsData"},

            // === AppsFlyer ===
            {"AppsFlyer", "AppsFlyer"},
            {"AF-", "AppsFlyer"},

            // === Adjust ===
            {"Adjust", "Adjust"},
            {"adjust", "Adjust"},

            // === WorkManager ===
            {"WorkManager", "WorkManager"},
            {"WM-", "WorkManager"},
            {"WM.", "WorkManager"},
            {"WorkerWrapper", "WorkManager"},

            // === Android 库线程 ===
            {"arch_disk_io", "AndroidArch"},
            {"arch_", "AndroidArch"},
            {"WebView", "WebView"},
            {"Chrome", "WebView"},
            {"CrRenderer", "WebView"},
            {"WebCore", "WebView"},
            {"JavaBridge", "WebView"},

            // === Java/Android 后台线程 ===
            {"FinalizerDaemon", "System-GC"},
            {"FinalizerWatch", "System-GC"},
            {"HeapTaskDaemon", "System-GC"},
            {"ReferenceQueue", "System-GC"},
            {"CleanerImpl", "System-GC"},

            // === Binder/IPC ===
            {"Binder", "System-Binder"},
            {"binder:", "System-Binder"},

            // === 调试/系统 ===
            {"Signal Catcher", "System"},
            {"JDWP", "System-Debug"},
            {"Profile Saver", "System"},
            {"ADB", "System-Debug"},

            // === UI/渲染 ===
            {"hwuiTask", "System-UI"},
            {"RenderThread", "System-UI"},
            {"oplus", "System-OEM"},
            {"UIMonitorThread", "System-UI"},
            {"FrameMetricsAggregator", "System-UI"},

            // === 队列/消息 ===
            {"queue-", "System-Queue"},
            {"ConnectivityThread", "System-Network"},

            // === 应用主线程/其他 ===
            {"main", "Main"},
            {"Timer", "Timer"},
            {"scheduler", "Scheduler"},
            {"Scheduler", "Scheduler"},
            {"Handler", "Handler"},
            {"Looper", "Handler"},

            // === Push/推送 ===
            {"FCM", "Push"},
            {"GCM", "Push"},
            {"Messaging", "Push"},

            // === ThreadPool ===
            {"ThreadPoolForeg", "ThreadPool-Foreground"},
            {"ThreadPoolSingl", "ThreadPool-Single"},
            {"ThreadPoolBack", "ThreadPool-Background"},

            // === 网络安全 ===
            {"Conscrypt", "TLS"},

            // === Analytics ===
            {"PXL", "Analytics"},

            // === GooglePlay ===
            {"Express", "GooglePlay"},

            // === Cleaner ===
            {"CleanupReference", "System-GC"},
    };

    /**
     * 以 "key=value" 形式追加，非首项前加 ", " 分隔
     */
    private static void appendKeyValue(StringBuilder builder, String key, int value) {
        // An empty builder marks the first pair, so only later pairs get the separator; appending
        // total=3 and then GnIO=2 yields "total=3, GnIO=2". If the builder already holds other
        // text, the separator goes in front of the first pair too.
        if (builder.length() > 0) {
            builder.append(", ");
        }
        // The key is appended as given, so a null key shows up as the text null.
        builder.append(key);
        builder.append('=');
        builder.append(value);
    }

    /**
     * Double-checked locking: the outer check skips the lock on every call after creation. The
     * inner check under the class lock stops two threads that both saw null from each building a
     * monitor.
     */
    public static ThreadMonitor getInstance() {
        if (instance == null) {
            synchronized (ThreadMonitor.class) {
                if (instance == null) {
                    instance = new ThreadMonitor();
                }
            }
        }
        return instance;
    }

    public void start() {

    }

    public void stop() {

    }

    /**
     * 线程统计信息
     */
    public static class ThreadStats {
        /**
         * Total number of threads counted; it stays 0 until a caller sets it and is not computed
         * from the map.
         */
        public int total;
        /**
         * Maps each group label to its thread count; it is public and mutable, so callers fill it
         * directly.
         */
        public Map<String, Integer> groups;

        /**
         * The map is allocated up front so a new instance prints groups={} rather than null.
         */
        public ThreadStats() {
            groups = new HashMap<>();
        }

        @Override
        public String toString() {
            // Uses the map's own toString, so output looks like ThreadStats{total=5,
            // groups={OkHttp=2, Main=1}}. HashMap iteration order is unspecified, so the order of
            // groups can differ between runs.
            return "ThreadStats{total=" + total + ", groups=" + groups + "}";
        }
    }

}
