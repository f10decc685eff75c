/*
 * Loads bitmaps by URL on a small thread pool and keeps them in a memory-bounded LRU cache keyed
 * by a Long id. load skips a key that is already in the pending map or already cached. Otherwise
 * it queues a task that marks the key pending and loads the bitmap. On success the task caches the
 * bitmap, which clears the mark; on failure it only clears the mark. The pending map is guarded by
 * the instance lock, while LruCache does its own locking. getInstance returns one shared instance,
 * though the public constructor allows others.
 */
package com.cynonor.goodreels.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class FastImageCache {
    public static volatile FastImageCache instance;

    // LRU cache of loaded bitmaps, keyed by id
    public final LruCache<Long, Bitmap> bitmapCache;

    // Temporary storage of request keys (duplicates are not requested)
    public final LinkedHashMap<Long, String> pendingKeys;

    // The thread pool limits concurrency
    public final ExecutorService executor;

    public FastImageCache() {
        // Budget in bytes is one eighth of the heap limit: a 256 MB maxMemory gives 32 MB. It is
        // matched against sizeOf, which returns each bitmap's byte count.
        final int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8); // 最多用 1/8 内存
        bitmapCache = new LruCache<Long, Bitmap>(maxSize) {
            @Override
            public int sizeOf(Long key, Bitmap value) {
                return value.getByteCount();
            }
        };

        pendingKeys = new LinkedHashMap<>();
        // The LinkedBlockingQueue is unbounded, so extra tasks wait in the queue and at most 3
        // threads run at once. The pool grows toward 5 only when the queue is full.
        executor = new ThreadPoolExecutor(
                3, // corePoolSize
                5, // maximumPoolSize
                30, TimeUnit.SECONDS, // keepAliveTime
                new LinkedBlockingQueue<>()
        );
    }

    /**
     * Double-checked locking. The volatile field lets other threads see the instance only once it
     * is fully constructed.
     */
    public static FastImageCache getInstance() {
        if (instance == null) {
            synchronized (FastImageCache.class) {
                if (instance == null) {
                    instance = new FastImageCache();
                }
            }
        }
        return instance;
    }

    // Marks the key as being loaded
    public synchronized void markPending(Long key) {
        pendingKeys.put(key, "1");
    }

    public void load(final String url, final Long key) {
        // Only null is rejected here; an empty url is still handed to the loader.
        if (url == null) {
            return;
        }

        // avoid repeated loading
        if (!TextUtils.isEmpty(getPendingUrl(key))) {
            return;
        }

        // Already cached
        if (getBitmap(key) != null) {
            return;
        }

        // Load the bitmap on the thread pool
        executor.execute(new Runnable() {
            @Override
            public void run() {
                markPending(key);
                Bitmap bitmap;
                // Runs on a pool thread, so this loader call may block.
                bitmap = ImageLoaderUtils.with().loadBitmap(url);
                if (bitmap != null) {
                    putBitmap(key, bitmap);
                } else {
                    // Clearing the mark on failure lets a later load retry the same key.
                    removePending(key);
                }
            }
        });
    }

    public Bitmap getBitmap(Long key) {
        return bitmapCache.get(key);
    }

    public synchronized String getPendingUrl(Long key) {
        return pendingKeys.get(key);
    }

    public void putBitmap(Long key, Bitmap bitmap) {
        bitmapCache.put(key, bitmap);
        // The mark is cleared only after the bitmap is cached, so during a successful load the key
        // is never in neither place.
        removePending(key); // Remove from pending after completion
    }

    public synchronized void removePending(Long key) {
        pendingKeys.remove(key);
    }

}
