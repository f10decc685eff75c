/*
 * Runs the app's background and main-thread work through RxJava: createIoThreadPool builds a
 * ThreadPoolExecutor that ioScheduler wraps, child, childDelay and execute schedule Runnables on
 * it, and main and mainDelay post to the Android main thread. The pool's
 * ScalingLinkedBlockingQueue refuses an offer while the pool can still grow and every thread is
 * busy, which makes the executor start a non-core thread. If that thread cannot be started,
 * requeueRejectedTask pushes the task into the queue anyway through forceOffer. Static counters
 * record these refusals and requeues, and getIoPoolSnapshot and getSubmitSourceStats turn the pool
 * state and the submitSources map into log strings.
 */
package com.cynonor.goodreels.net;

import android.text.TextUtils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * App background scheduler.
 *
 * Runs background tasks on the GnIO pool: 16 core threads, 32 max.
 * The queue makes the pool add threads while all of them are busy
 * and only stores tasks otherwise.
 */
public class GnSchedulers {
    /**
     * Written only inside the synchronized block of getInstance; volatile so a thread that sees it
     * non-null also sees the fully constructed object.
     */
    public static volatile GnSchedulers instance;

    // Creates daemon threads named GnIO-N.
    private static final ThreadFactory IO_THREAD_FACTORY = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            // The counter starts at zero and is incremented before use, so the names run GnIO-1,
            // GnIO-2 and so on; the last argument asks for a 262144-byte (256 KB) stack, which the
            // Thread constructor treats as a hint the platform may ignore.
            Thread thread = new Thread(null, runnable, "GnIO-" + threadCounter.incrementAndGet(), 256 * 1024);
            thread.setDaemon(true);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    };
    /**
     * Incremented each time ScalingLinkedBlockingQueue.offer refuses a task so the pool grows;
     * getIoPoolSnapshot reads it.
     */
    public static final AtomicInteger scaleAttempts = new AtomicInteger();
    // Counts tasks put back into the queue after the executor rejected them.
    public static final AtomicInteger forceOfferCount = new AtomicInteger();
    /**
     * Keys are caller strings, values are their counts; getSubmitSourceStats sorts these counts to
     * report the busiest callers.
     */
    public static final ConcurrentHashMap<String, AtomicInteger> submitSources = new ConcurrentHashMap<>();
    /**
     * Two-level map from an outer key to inner keys to Disposable handles; it is an instance
     * field, so it is reached through getInstance.
     */
    public ConcurrentHashMap<String, ConcurrentHashMap<String, Disposable>> disposableMap = new ConcurrentHashMap<>();

    /**
     * Copy of the executor counters taken by getIoPoolSnapshot; each value comes from a separate
     * call, so the values can disagree slightly while tasks run.
     */
    public static final class IoPoolSnapshot {
        public final int core;
        public final int max;
        public final int poolSize;
        public final int active;
        public final int largest;
        public final int queue;
        public final int scaleAttempts;
        // Tasks forced into the queue after a rejection.
        public final int forceOfferUsed;
        public final long completed;
        public final long taskCount;

        public IoPoolSnapshot(int core, int max, int poolSize, int active, int largest, int queue,
                                int scaleAttempts, int forceOfferUsed, long completed, long taskCount) {
            this.core = core;
            this.max = max;
            this.poolSize = poolSize;
            this.active = active;
            this.largest = largest;
            this.queue = queue;
            this.scaleAttempts = scaleAttempts;
            this.forceOfferUsed = forceOfferUsed;
            this.completed = completed;
            this.taskCount = taskCount;
        }

        /**
         * Builds one comma-separated key=value line; the queue capacity fields are fixed text
         * because the no-argument LinkedBlockingQueue has capacity Integer.MAX_VALUE.
         */
        public String describe() {
            StringBuilder builder = new StringBuilder();
            builder.append("core=").append(core)
                    .append(",max=").append(max)
                    .append(",poolSize=").append(poolSize)
                    .append(",active=").append(active)
                    .append(",largest=").append(largest)
                    .append(",queue=").append(queue)
                    .append(",queueRemaining=unbounded")
                    .append(",queueCapacity=unbounded")
                    .append(",queueMode=scaling")
                    .append(",scaleAttempts=").append(scaleAttempts)
                    .append(",forceOfferUsed=").append(forceOfferUsed)
                    .append(",completed=").append(completed)
                    .append(",task=").append(taskCount);
            return builder.toString();
        }
    }

    /**
     * Static fields initialize in textual order, so IO_THREAD_FACTORY and the counters above are
     * already set when createIoThreadPool runs, and ioExecutor and ioScheduler below see this
     * pool.
     */
    public static final ThreadPoolExecutor ioThreadPool = createIoThreadPool();
    public static final ExecutorService ioExecutor = ioThreadPool;
    /**
     * RxJava scheduler over the same pool, so work sent through child, childDelay and execute
     * shares the same 16 to 32 threads.
     */
    public static final Scheduler ioScheduler = Schedulers.from(ioExecutor);
    public static AtomicInteger getScaleAttempts() {
        return scaleAttempts;
    }
    public static Disposable child(Runnable runnable) { return ioScheduler.scheduleDirect(wrapTask(runnable)); }
    /**
     * The delay is in milliseconds; once it passes, the task still runs on the GnIO pool.
     */
    public static Disposable childDelay(Runnable runnable, long delayMillis) { return ioScheduler.scheduleDirect(wrapTask(runnable), delayMillis, TimeUnit.MILLISECONDS); }
    /**
     * Alias of child; both return the Disposable from scheduleDirect, which can cancel the task.
     */
    public static Disposable execute(Runnable runnable) { return child(runnable); }
    public static ExecutorService executor() { return ioExecutor; }
    public static Scheduler scheduler() { return ioScheduler; }
    // Lazily creates the singleton.
    public static GnSchedulers getInstance() {
        // The unsynchronized first check keeps the common path lock-free; the second check inside
        // the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (GnSchedulers.class) {
                if (instance == null) {
                    instance = new GnSchedulers();
                }
            }
        }
        return instance;
    }

    public static IoPoolSnapshot getIoPoolSnapshot() {
        ThreadPoolExecutor pool = ioThreadPool;
        return new IoPoolSnapshot(pool.getCorePoolSize(), pool.getMaximumPoolSize(), pool.getPoolSize(),
                pool.getActiveCount(), pool.getLargestPoolSize(), pool.getQueue().size(),
                scaleAttempts.get(), forceOfferCount.get(), pool.getCompletedTaskCount(), pool.getTaskCount());
    }

    public static String getIoPoolStats() {
        return getIoPoolSnapshot().describe();
    }

    // Returns "Class.method" of the first caller outside this class and the runtime.
    private static String getSubmitSource() {
        // The stack trace includes frames of the stack walk itself and of this class, so the
        // filter below skips those to reach the first real caller frame.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            if (TextUtils.isEmpty(className)
                    || className.equals(Thread.class.getName())
                    || className.equals(GnSchedulers.class.getName())
                    || className.startsWith("java.lang.")
                    || className.startsWith("dalvik.system.")) {
                continue;
            }
            // Example: a frame with class "com.a.FeedLoader" and method "load" gives
            // "FeedLoader.load".
            return toSimpleClassName(className) + "." + element.getMethodName();
        }
        // Reached only when every frame is filtered out.
        return "unknown";
    }

    public static String getSubmitSourceStats() {
        if (submitSources.isEmpty()) {
            return "empty";
        }
        ArrayList<Map.Entry<String, AtomicInteger>> entries = new ArrayList<>(submitSources.entrySet());
        // Sorts by count, highest first, so the busiest sources lead the report.
        Collections.sort(entries, new Comparator<Map.Entry<String, AtomicInteger>>() {
            @Override
            public int compare(Map.Entry<String, AtomicInteger> first,
                               Map.Entry<String, AtomicInteger> second) {
                return second.getValue().get() - first.getValue().get();
            }
        });
        StringBuilder builder = new StringBuilder();
        // Caps the report at 8 entries; with 3 sources all 3 appear, e.g. "A.run=12 | B.load=5 |
        // C.go=1".
        int limit = Math.min(8, entries.size());
        for (int i = 0; i < limit; i++) {
            Map.Entry<String, AtomicInteger> entry = entries.get(i);
            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(entry.getKey()).append("=").append(entry.getValue().get());
        }
        return builder.toString();
    }

    private static AtomicInteger createCounter(String source) {
        return new AtomicInteger();
    }

    /**
     * Runs on the Android main looper through RxAndroid; these tasks bypass the GnIO pool and its
     * counters.
     */
    public static Disposable main(Runnable runnable) { return AndroidSchedulers.mainThread().scheduleDirect(runnable); }
    public static Disposable mainDelay(Runnable runnable, long delayMillis) { return AndroidSchedulers.mainThread().scheduleDirect(runnable, delayMillis, TimeUnit.MILLISECONDS); }

    private static ThreadPoolExecutor createIoThreadPool() {
        ScalingLinkedBlockingQueue queue = new ScalingLinkedBlockingQueue();
        // With this queue, execute offers each task beyond the running core threads to the queue
        // first; a refused offer makes the executor try a new thread up to 32, and only if that
        // fails does it call requeueRejectedTask.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                16, 32,
                15L, TimeUnit.SECONDS,
                queue,
                IO_THREAD_FACTORY,
                GnSchedulers::requeueRejectedTask);
        // Must run before any task is submitted: until the queue knows its executor, offer stores
        // every task and the pool would never grow past 16 threads.
        queue.setExecutor(executor);
        // Threads idle for 15 seconds end, and this extends that to core threads, so an idle pool
        // can shrink to zero and start threads again on demand.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    // Puts a task the executor rejected back into its queue.
    private static void requeueRejectedTask(Runnable runnable, ThreadPoolExecutor executor) {
        // A shut-down executor must not take new tasks, so the rejection is passed to the
        // submitter as an exception.
        if (executor.isShutdown()) {
            throw new RejectedExecutionException("GnIO executor shutdown");
        }
        boolean accepted;
        if (executor.getQueue() instanceof ScalingLinkedBlockingQueue) {
            // Counted before the offer, so the number also includes attempts whose forceOffer
            // returned false.
            forceOfferCount.incrementAndGet();
            ScalingLinkedBlockingQueue rotor = (ScalingLinkedBlockingQueue) executor.getQueue();
            // forceOffer uses the plain LinkedBlockingQueue offer and skips the scaling check that
            // caused the rejection, so the task is stored unless the queue already holds
            // Integer.MAX_VALUE tasks, and a running thread takes it later.
            accepted = rotor.forceOffer(runnable);
        } else {
            accepted = executor.getQueue().offer(runnable);
        }
        if (!accepted) {
            throw new RejectedExecutionException("GnIO queue rejected task");
        }
    }

    /**
     * ThreadPoolExecutor calls offer when tasks are submitted and take or poll when workers fetch
     * them, so overriding offer changes only submission.
     */
    public static final class ScalingLinkedBlockingQueue extends LinkedBlockingQueue<Runnable> {
        private static final long serialVersionUID = 1L;
        /**
         * Transient because ThreadPoolExecutor is not serializable; volatile so the value set by
         * setExecutor is visible to every submitting thread.
         */
        private transient volatile ThreadPoolExecutor executor;

        /**
         * Private, so only code in this class can build one.
         */
        private ScalingLinkedBlockingQueue() {
        }

        public boolean forceOffer(Runnable runnable) {
            return super.offer(runnable);
        }

        public void setExecutor(ThreadPoolExecutor executor) {
            this.executor = executor;
        }

        // Refuses the task while the pool can still grow and every thread is busy,
        // so the executor starts a new thread instead of queueing.
        @Override
        public boolean offer(Runnable runnable) {
            // Read once into a local so the null check and the calls below use the same executor.
            ThreadPoolExecutor currentExecutor = executor;
            // Before setExecutor or after shutdown it behaves as a plain unbounded queue.
            if (currentExecutor == null || currentExecutor.isShutdown()) {
                return super.offer(runnable);
            }
            int poolSize = currentExecutor.getPoolSize();
            // Example with max 32: poolSize 20 with 20 active refuses the task (scaleAttempts +1)
            // and the executor adds thread 21; poolSize 20 with 18 active stores it for an idle
            // thread; poolSize 32 always stores it.
            if (poolSize < currentExecutor.getMaximumPoolSize() && currentExecutor.getActiveCount() >= poolSize) {
                getScaleAttempts().incrementAndGet();
                return false;
            }
            return super.offer(runnable);
        }
    }

    // Tasks are submitted unchanged.
    private static Runnable wrapTask(Runnable runnable) {
        return runnable;
    }

    private static String toSimpleClassName(String className) {
        // Keeps the part after the last dot, so "com.a.FeedLoader" gives "FeedLoader"; a name
        // without dots or ending in a dot is returned unchanged.
        int dot = className.lastIndexOf('.');
        if (dot >= 0 && dot < className.length() - 1) {
            return className.substring(dot + 1);
        }
        return className;
    }

}
