/*
 * Writes go straight to the table through CacheManager and then trim it. Lookups run on an io
 * thread in findCache and are reported on the main thread through a CacheObserver. The remaining
 * methods delete by key, delete everything, or delete the startup set.
 */
package com.cynonor.goodreels.cache;

import android.text.TextUtils;

import com.cynonor.goodreels.db.entity.Cache;
import com.cynonor.goodreels.db.manager.CacheManager;
import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.GsonUtils;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Server answers kept in the cache table as JSON, each valid for the given number of
 * milliseconds after it was written. Expired rows read as missing and are removed.
 */
public class DBCache {

    /**
     * Rows kept after a write; the oldest beyond this are removed.
     */
    private static final int MAX_ROWS = 200;

    private static final DBCache INSTANCE = new DBCache();

    public static DBCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value, long expireMillis) {
        // An empty key or a null value is ignored, so nothing is written or trimmed.
        if (TextUtils.isEmpty(key) || value == null) return;
        try {
            // A String is stored as-is; any other value is stored as its Gson JSON.
            String data = value instanceof String ? (String) value : GsonUtils.toJson(value);
            long now = System.currentTimeMillis();
            CacheManager manager = CacheManager.getInstance();
            manager.insertCache(new Cache(key, data, now, expireMillis));
            // Trimming runs only after a write, and only when the table holds more than 200 rows.
            if (manager.getCacheSize() > MAX_ROWS) {
                manager.deleteCacheList(manager.getEldestCacheKeys(MAX_ROWS));
            }
        } catch (Exception e) {
            // A failed write is only logged; the caller is not told.
            ALog.printStackTrace(e);
        }
    }

    /**
     * The row if present and still valid, else null (an expired row is deleted).
     */
    private Cache read(String key) {
        Cache cache = CacheManager.getInstance().getCache(key);
        if (cache == null) return null;
        // A row without a create time counts from 0, so it reads as expired.
        long createTime = cache.getCreateTime() == null ? 0 : cache.getCreateTime();
        // A lifetime of 0 or less expires at once. For a row written at 1000 with a lifetime of
        // 500, a read at 1400 keeps it, and a read at 1600 deletes it because 1500 < 1600.
        if (cache.getExpireTime() <= 0 || createTime + cache.getExpireTime() < System.currentTimeMillis()) {
            CacheManager.getInstance().deleteCache(key);
            return null;
        }
        return cache;
    }

    /**
     * Reads off the main thread and reports on it: onCacheLoaded with a valid row, onCacheError
     * when there is none or the read failed.
     */
    public void findCache(String key, CacheObserver observer) {
        // An exception thrown by read inside create is delivered as onError, so the observer
        // reports CODE_ERROR; a missing row reports CODE_NOT_FOUND.
        Observable.<Cache>create(emitter -> {
            Cache cache = read(key);
            if (cache == null) {
                emitter.onError(new CacheObserver.NotFound("no cache " + key));
            } else {
                emitter.onNext(cache);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void removeCache(String key) {
        CacheManager.getInstance().deleteCache(key);
    }

    public void delete(String key) {
        removeCache(key);
    }

    public void clearAll() {
        CacheManager.getInstance().deleteAll();
    }

    /**
     * Cached answers belong to the signed-in account, so signing out drops them all.
     */
    public void clearUserData() {
        clearAll();
    }

    /**
     * Startup cleanup: expired rows and the page caches (books, recharge, genres, channels).
     */
    public void clearCache() {
        CacheManager manager = CacheManager.getInstance();
        List<String> keys = manager.getStartupCleanupKeys(System.currentTimeMillis());
        if (ListUtils.isNotEmpty(keys)) manager.deleteCacheList(keys);
    }
}
