/*
 * Keeps one named worker per tag, each owning a started HandlerThread whose Handler runs posted
 * Runnables one at a time in post order. getByTag creates and caches workers in a static map, and
 * clear quits them all and empties the cache, so later lookups build fresh threads.
 */
package com.cynonor.goodreels.net;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Named background workers, each backed by its own HandlerThread and cached by tag.
 */
public class XoThread {
    public final Handler mainHandler;
    public final Handler workerHandler;
    public final HandlerThread handlerThread;
    public final String threadName;

    public final AtomicInteger pendingCount = new AtomicInteger();
    public final AtomicInteger completedCount = new AtomicInteger();

    public static volatile HashMap<String, XoThread> instances = new HashMap<>();

    public XoThread(String threadName) {
        this.threadName = threadName;
        mainHandler = new Handler(Looper.getMainLooper());
        handlerThread = new HandlerThread(threadName);
        // start() has to come before getLooper(), which returns null for a thread that was never
        // started and otherwise waits until the looper exists.
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    public static XoThread getDefault() {
        return getByTag("dz-worker");
    }

    public static XoThread getByTag(String tag) {
        XoThread xo = instances.get(tag);
        if (xo == null) {
            synchronized (XoThread.class) {
                // This second lookup, made under the class lock, stops two racing callers from
                // each creating a thread for the same tag.
                xo = instances.get(tag);
                if (xo == null) {
                    xo = new XoThread(tag);
                    instances.put(tag, xo);
                }
            }
        }
        return xo;
    }

    public static String dumpWorkerStats() {
        return "disabled";
    }

    public void execute(Runnable runnable) {
        workerHandler.post(runnable);
    }

    public static void clear() {
        for (XoThread xo : instances.values()) {
            xo.quit();
        }
        instances.clear();
    }

    public void quit() {
        // Looper quit drops messages still queued, and later posts to this worker are not run.
        handlerThread.quit();
    }
}
