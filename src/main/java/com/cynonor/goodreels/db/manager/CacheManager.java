/*
 * Stores string-keyed cache rows through a DAO and offers lookup, insert, update and deletion by
 * one key, a key list or a key prefix. Writes end with detachAll so the DAO does not hand back
 * entity objects held in memory for rows that bulk deletes removed without detaching them. The
 * cleanup queries run raw SQL on the DAO's database and return only key strings, which can then be
 * passed to deleteCacheList. A row counts as expired when its create time plus expire time falls
 * before a supplied current time in milliseconds.
 */
package com.cynonor.goodreels.db.manager;

import android.database.Cursor;
import android.text.TextUtils;

import com.cynonor.goodreels.db.dao.CacheDao;
import com.cynonor.goodreels.db.entity.Cache;
import com.cynonor.goodreels.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CacheManager extends BaseDaoManager<CacheDao> {

    /**
     * Volatile with double-checked locking in getInstance, so one instance is created across
     * threads and other threads see it fully built.
     */
    private static volatile CacheManager instance;
    /**
     * Names are wrapped in double quotes so raw SQL reads them as identifiers even where they
     * clash with SQL keywords such as key.
     */
    private static final String CACHE_TABLE = quote("cache");
    private static final String KEY_COLUMN = quote(CacheDao.Properties.Key.columnName);
    private static final String EXPIRE_TIME_COLUMN = quote(CacheDao.Properties.ExpireTime.columnName);
    private static final String CREATE_TIME_COLUMN = quote(CacheDao.Properties.CreateTime.columnName);

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }


    /**
     * 是否包含缓存
     * @param key 字段
     * @return boolean
     */
    public boolean containsKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        Cache cache = getEntityDao().queryBuilder()
                .where(CacheDao.Properties.Key.eq(key))
                .build().unique();
        if(cache!=null){
            return true;
        }
        return false;
    }

    @Override
    public CacheDao getEntityDao() {
        return DaoManager.getInstance().getCacheDao();
    }

    /**
     * 清空所有缓存
     */
    public void deleteAll(){
        getEntityDao().deleteAll();
        // Detaching after the bulk delete stops entity objects still held in memory from being
        // returned for removed rows.
        detachCache();
    }

    /**
     * 删除单个缓存
     * @param key 缓存字段
     */
    public void deleteCache(String key){
        if(TextUtils.isEmpty(key)){
            return;
        }
        try{
            // Any exception is swallowed, so callers cannot tell a failed delete, but the finally
            // block still detaches.
            getEntityDao().queryBuilder()
                    .where(CacheDao.Properties.Key.eq(key))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }catch (Exception e){

        }finally {
            detachCache();
        }
    }

    public void deleteCacheList(List<String> cacheList){
        // An empty list skips the delete but still detaches.
        if(!ListUtils.isEmpty(cacheList)){
            getEntityDao().queryBuilder()
                    .where(CacheDao.Properties.Key.in(cacheList))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
        }
        detachCache();
    }


    public void detachCache() {
        getEntityDao().detachAll();
    }

    /**
     * 获取所有的数据
     * @return 数据集合
     */
    public List<Cache> getAllCache() {
        return getEntityDao().queryBuilder().orderDesc(CacheDao.Properties.CreateTime).list();
    }
    /**
     * 获取书籍页面缓存
     * @return 缓存列表
     */
    public List<Cache> getBooksCache(){
        // In LIKE, an underscore matches any single character, so this also matches keys such as
        // bookshelf.
        return getEntityDao().queryRaw("where key like ? ","book_%");
    }

    /**
     * 获取单个缓存数据
     *
     * @param key string
     * @return 缓存
     */
    public Cache getCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Cache cache = getEntityDao().queryBuilder()
                .where(CacheDao.Properties.Key.eq(key))
                .build().unique();
        if(cache==null){
            return null;
        }
        return cache;
    }

    public int getCacheSize(){
        // The row count comes back as a long and is cast to int.
        return (int) getEntityDao().queryBuilder().count();
    }

    /**
     * 获取channel 页面缓存
     * @return 缓存列表
     */
    public List<Cache> getChannelCache(){
        return getEntityDao().queryRaw("where key like ? ","channel_%");
    }

    /**
     * Reads only the keys of the channel caches.
     */
    public List<String> getChannelCacheKeys() {
        return queryCacheKeys("SELECT " + KEY_COLUMN + " FROM " + CACHE_TABLE
                + " WHERE " + KEY_COLUMN + " LIKE ?", new String[]{"channel_%"});
    }

    public List<String> getExpiredCacheKeys(long nowMillis) {
        // rawQuery binds arguments as text, so the cast makes the comparison numeric. Example:
        // create 1000 and expire 500 give 1500, which is expired at now 1600 but not at 1400. An
        // expire time of zero or less always counts as expired.
        return queryCacheKeys("SELECT " + KEY_COLUMN + " FROM " + CACHE_TABLE
                + " WHERE " + EXPIRE_TIME_COLUMN + " <= 0"
                + " OR (" + CREATE_TIME_COLUMN + " + " + EXPIRE_TIME_COLUMN + ") < CAST(? AS INTEGER)",
                new String[]{String.valueOf(nowMillis)});
    }

    public List<String> getEldestCacheKeys(int keepCount) {
        // A negative keepCount is clamped to 0. LIMIT -1 means no limit, and the offset skips the
        // newest rows. Example: keepCount 3 with 5 rows returns the 2 oldest keys.
        int offset = Math.max(0, keepCount);
        return queryCacheKeys("SELECT " + KEY_COLUMN + " FROM " + CACHE_TABLE
                + " ORDER BY " + CREATE_TIME_COLUMN + " DESC LIMIT -1 OFFSET " + offset, null);
    }

    public List<String> getStartupCleanupKeys(long nowMillis) {
        // Returns expired keys plus every key matching one of the four prefixes, whether it has
        // expired or not. Arguments bind in order: the time first, then the patterns.
        return queryCacheKeys("SELECT " + KEY_COLUMN + " FROM " + CACHE_TABLE
                + " WHERE (" + EXPIRE_TIME_COLUMN + " <= 0"
                + " OR (" + CREATE_TIME_COLUMN + " + " + EXPIRE_TIME_COLUMN + ") < CAST(? AS INTEGER))"
                + " OR " + KEY_COLUMN + " LIKE ?"
                + " OR " + KEY_COLUMN + " LIKE ?"
                + " OR " + KEY_COLUMN + " LIKE ?"
                + " OR " + KEY_COLUMN + " LIKE ?",
                new String[]{
                        String.valueOf(nowMillis),
                        "book_%",
                        "recharge%",
                        "rank_genres_%",
                        "channel_%"
                });
    }

    /**
     * Reads column 0 of each row and drops null or empty keys. The cursor is closed in finally,
     * even on failure.
     */
    private List<String> queryCacheKeys(String sql, String[] args) {
        List<String> keys = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getEntityDao().getDatabase().rawQuery(sql, args);
            while (cursor != null && cursor.moveToNext()) {
                String key = cursor.getString(0);
                if (!TextUtils.isEmpty(key)) {
                    keys.add(key);
                }
            }
        } catch (Exception e) {
            // On failure the keys read so far are returned.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return keys;
    }

    private static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }

    /**
     * 插入数据
     *
     * @param cache cache
     * @return boolean
     */
    public boolean insertCache(Cache cache) {
        // The caller's create time only has to be a positive number. It is then replaced with the
        // current time, and insertOrReplace overwrites any row with the same primary key.
        if (cache == null ||TextUtils.isEmpty(cache.getData())|| cache.getCreateTime() == null || cache.getCreateTime() <=0) {
            return false;
        }
        cache.setCreateTime(System.currentTimeMillis());
        getEntityDao().insertOrReplace(cache);
        detachCache();
        return true;
    }
    /**
     * 修改数据，更新缓存
     *
     * @param cache cache
     */
    public void updateCache(Cache cache) {
        // Same checks as insert, but the create time is left as given, so an update does not
        // restart the expiry clock.
        if (cache == null || TextUtils.isEmpty(cache.getData()) ||cache.getCreateTime() == null || cache.getCreateTime() <=0) {
            return;
        }
        getEntityDao().updateInTx(cache);
        detachCache();
    }

}
