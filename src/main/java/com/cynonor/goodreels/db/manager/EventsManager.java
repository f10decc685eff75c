/*
 * Stores tracking events as JSON log strings in the events database, hands them out in batches for
 * sending and deletes them by id once sent. Events of type 104 form one queue and all other types
 * form a second one; generateDataString and queryDataCount both split on that value. Housekeeping
 * in clearOldData first removes rows older than three days, then deletes up to 5000 rows with the
 * lowest ids when the estimated table size passes 32 MiB. The DAO is fetched from DaoManager on
 * every call, so a closed events database is reopened on demand.
 */
package com.cynonor.goodreels.db.manager;

import android.text.TextUtils;

import com.cynonor.goodreels.db.dao.EventsDao;
import com.cynonor.goodreels.db.entity.Events;
import com.cynonor.goodreels.utils.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件，可以统一打埋点的事
 */
public class EventsManager extends BaseDaoManager<EventsDao> {

    private static final String TAG = "[NRGroupLog] ";

    /**
     * Double quotes make these SQL identifiers for the raw DELETE built in cleanOldestEvents.
     */
    private static final String EVENTS_TABLE = quote("events");
    private static final String ID_COLUMN = quote(EventsDao.Properties.Id.columnName);
    private static volatile EventsManager instance = null;

    public static EventsManager getInstance() {
        if (instance == null) {
            synchronized (EventsManager.class) {
                if (instance == null) {
                    instance = new EventsManager();
                }
            }
        }
        return instance;
    }


    @Override
    public EventsDao getEntityDao() {
        return DaoManager.getInstance().getEventsDao();
    }

    /**
     * 清理过期数据（3天前的数据）
     */
    public void cleanExpiredData() {
        // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms still fits in an int, so the product does not
        // overflow before it is subtracted from the current time.
        long threeDaysAgo = System.currentTimeMillis() - (3 * 24 * 60 * 60 * 1000);
        try {
            // Bulk delete that leaves matching entities in the session's identity scope;
            // clearOldData detaches everything afterwards.
            getEntityDao().queryBuilder()
                    .where(EventsDao.Properties.CreateTime.lt(threeDaysAgo))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "cleanExpiredData CreateTime: " + threeDaysAgo);
            }
        } catch (Exception e) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + "cleanExpiredData error: " + e.getMessage());
            }
        }
    }

    public long clearOldData() {
        long totalCount = 0;
        try {
            cleanExpiredData();
            // Counted after the expiry delete and returned to the caller, so the value does not
            // reflect rows removed by cleanOldestEvents.
            totalCount = getEntityDao().queryBuilder().count();
            boolean oversize = isOversize(totalCount);
            if (oversize) {
                cleanOldestEvents();
            }
        } finally {
            // Runs even when count throws, so entities from the bulk deletes do not remain cached;
            // an exception from count still propagates to the caller.
            getEntityDao().detachAll();
        }
        return totalCount;
    }

    private void cleanOldestEvents() {
        try {
            // Deletes min(row count, 5000): with 20,000 rows 5000 are removed, and with 3000 rows
            // all 3000 are.
            long realDeleteSize = Math.min(getEntityDao().queryBuilder().count(), 5000L);
            if (realDeleteSize <= 0) return;
            // The subquery selects the realDeleteSize lowest ids, and the outer DELETE removes
            // those rows.
            String sql = "DELETE FROM " +
                    EVENTS_TABLE +
                    " WHERE " +
                    ID_COLUMN +
                    " IN (SELECT " +
                    ID_COLUMN +
                    " FROM " +
                    EVENTS_TABLE +
                    " ORDER BY " +
                    ID_COLUMN +
                    " ASC LIMIT " +
                    realDeleteSize + ")";//删除最早的realDeleteSize 条数据
            getEntityDao().getDatabase().execSQL(sql);
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG+"Cleaned oldest events: "+realDeleteSize);
            }
        } catch (Exception e) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG+"Error cleaning oldest events:: "+e);
            }
        }
    }

    private boolean isOversize(long eventCount) {
        final int MAX_TABLE_SIZE_BYTES = 32 * 1024 * 1024;//32M

        // 1800 bytes per row against 33,554,432 bytes: 18,641 rows give 33,553,800 (not oversize),
        // while 18,642 rows give 33,555,600 and trigger cleanup.
        long estimatedSize = eventCount * 1800L;// 估算总数据大小
        boolean oversize = estimatedSize > MAX_TABLE_SIZE_BYTES;
        if (LogUtils.isDebuggable()) {
            LogUtils.e(TAG + "isTableOversize needClean: " + oversize);
        }
        return oversize;
    }

    private static String quote(String f) {
        return "\"" + f + "\"";
    }

    /**
     * Joins the array elements with commas and strips the trailing comma, e.g. [3,5] becomes
     * "3,5"; a null or empty array gives "".
     */
    private String buildIds(JSONArray idsArray) throws JSONException {
        StringBuilder builder = new StringBuilder();
        if (idsArray != null && idsArray.length() > 0) {
            for (int i = 0; i < idsArray.length(); i++) {
                builder.append(idsArray.get(i));
                builder.append(",");
            }
            // 去掉末尾多余的逗号
            builder.replace(builder.length() - 1, builder.length(), "");
        }
        return builder.toString();
    }

    /**
     * Estimate is 16 + UTF-8 length of the log + 64, e.g. a 100-byte log gives 180; a null log
     * gives 80.
     */
    private int calculateEventSize(Events event) {
        final int ENTITY_OVERHEAD = 64;// GreenDao实体包装开销
        final int CALCULATE_EVENT_BYTES = 16;// 单个字段大小计算
        int size = CALCULATE_EVENT_BYTES;
        try {
            if (event.getLog() != null) {
                size += event.getLog().getBytes(StandardCharsets.UTF_8).length;
            }
            size += ENTITY_OVERHEAD;
        } catch (Exception e) {
            if (LogUtils.isDebuggable()) {
                LogUtils.e(TAG + " calculateEventSize error: " + e.getMessage());
            }
        }
        return size;
    }

    public void deleteEvents(long eventId) {
        try {
            QueryBuilder<Events> queryBuilder = getEntityDao().queryBuilder();
            // Any exception, including unique() finding more than one row, is silently ignored.
            Events events = queryBuilder.where(EventsDao.Properties.Id.eq(eventId)).build().unique();
            if (events == null) return;
            getEntityDao().delete(events);
        } catch (Exception e) {
        }
    }

    public void deleteAllEvents() {
        getEntityDao().deleteAll();
    }

    /**
     * 获取数据
     */
    public String[] generateDataString(int type, int eventCount) {
        List<Events> listData;
        // Type 104 reads only its own rows; any other type reads every non-104 row. Both read
        // oldest id first, capped at eventCount.
        if (104 == type) {
            listData = getEntityDao().queryBuilder()
                    .where(EventsDao.Properties.Type.eq(type))
                    .orderAsc(EventsDao.Properties.Id)
                    .limit(eventCount)
                    .build().list();
        } else {
            listData = getEntityDao().queryBuilder()
                    .where(EventsDao.Properties.Type.notEq(104))
                    .orderAsc(EventsDao.Properties.Id)
                    .limit(eventCount)
                    .build().list();
        }

        // Returns null rather than an empty array when the selected queue is empty.
        if (listData == null || listData.isEmpty()) return null;

        JSONArray jsonArray = new JSONArray();
        JSONArray idsArray = new JSONArray();
        for (Events data : listData) {
            try {
                // A log that is not valid JSON is left out of the payload, but the finally block
                // still records its id. The row is then deleted with the batch, and the third
                // element (parsed count) can be smaller than the id count.
                JSONObject jsonObject = new JSONObject(data.getLog());
                jsonArray.put(jsonObject);
            } catch (Exception e) {
            } finally {
                idsArray.put(data.getId());
            }
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.i(TAG + "generateDataString idsArray = " + idsArray.toString());
        }
        return new String[]{idsArray.toString(), jsonArray.toString(), String.valueOf(jsonArray.length())};
    }


    /**
     * 删除数据
     */
    public void deleteData(List<Long> ids) {
        try {
            if (LogUtils.isDebuggable()) {
                LogUtils.i(TAG + "deleteData ids = " + ids);
            }
            // Deletes by primary key in one transaction; errors are logged even in non-debug
            // builds.
            getEntityDao().deleteByKeyInTx(ids);
        } catch (Exception e) {
            LogUtils.e(TAG + e.getMessage());
        }
    }

    /**
     * 清理已打点成功的数据
     */
    public int cleanupEvents(List<Long> idsArray, int type) {
        if (idsArray != null && !idsArray.isEmpty()) {
            try {
                // On success it returns the remaining count for the same queue and returns 0 if
                // the delete fails; a null or empty list skips the delete and only counts.
                getEntityDao().deleteByKeyInTx(idsArray);
                if (LogUtils.isDebuggable()) {
                    LogUtils.i(TAG + "cleanupEvents idsArray = " + idsArray.toString() + ",  type = " + type);
                }
                return queryDataCount(type);
            } catch (Exception e) {
                LogUtils.e(TAG + "cleanupEvents error: " + e.getMessage());
            }
            return 0;
        } else {
            return queryDataCount(type);
        }
    }

    /**
     * 插入数据库数据
     */
    public boolean insertData(Events events) {
        if (events == null || TextUtils.isEmpty(events.getLog())) return false;
        // createTime is always overwritten with the current time, which is the value
        // cleanExpiredData compares against; insertOrReplace overwrites a row with the same key.
        events.setCreateTime(System.currentTimeMillis());
        getEntityDao().insertOrReplace(events);
        if (LogUtils.isDebuggable()) {
            LogUtils.i(TAG + "insertData log = " + events.getLog());
        }
        return true;
    }

    public void onlySaveEvents(Events events) {
        // Same checks as insertData, but database exceptions are caught and logged instead of
        // thrown.
        if (events == null || TextUtils.isEmpty(events.getLog())) return;
        try {
            insertData(events);
        } catch (Exception e) {
            LogUtils.e(TAG + e.getMessage());
        }
    }

    public int queryDataCount(int type) {
        int count;
        if (104 == type) {
            // Counts use the same 104 versus non-104 split as generateDataString and are narrowed
            // from long to int.
            count = (int) getEntityDao().queryBuilder()
                    .where(EventsDao.Properties.Type.eq(type))
                    .count();
        } else {
            count = (int) getEntityDao().queryBuilder()
                    .where(EventsDao.Properties.Type.notEq(104))
                    .count();
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.i(TAG + "queryDataCount count = " + count + ", type = " + type);
        }
        return count;
    }

    public int queryTotalCount() {
        int count;
        count = (int) getEntityDao().queryBuilder()
                .count();
        if (LogUtils.isDebuggable()) {
            LogUtils.i(TAG + "queryDataCount count = " + count);
        }
        return count;
    }

    public void detachCache() {
        getEntityDao().detachAll();
    }

    /**
     * Priority and type receive the same value.
     */
    private Events createEvent(int type, String jsonString) {
        Events events = new Events();
        events.setPriority(type);
        events.setType(type);
        events.setLog(jsonString);
        events.setCreateTime(System.currentTimeMillis());
        return events;
    }
}
