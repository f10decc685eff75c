/*
 * Keeps two greenDAO sessions open, one over "goodreels.db" for the business tables and one over
 * "events.db" for event logging, each built from a writable database through its own open helper.
 * The sessions are static fields and the helpers are instance fields of a lazily created
 * singleton. initDao opens whichever session is still null, and each session getter reopens its
 * database through AppContext when the session is null. As a result, a database closed by
 * closeConnection is reopened on the next DAO request.
 */
package com.cynonor.goodreels.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.db.EventOpenHelper;
import com.cynonor.goodreels.db.UpgradeOpenHelper;
import com.cynonor.goodreels.db.dao.BookDao;
import com.cynonor.goodreels.db.dao.CacheDao;
import com.cynonor.goodreels.db.dao.ChapterDao;
import com.cynonor.goodreels.db.dao.DaoMaster;
import com.cynonor.goodreels.db.dao.DaoSession;
import com.cynonor.goodreels.db.dao.EventsDao;
import com.cynonor.goodreels.db.dao.SearchDao;
import com.cynonor.goodreels.db.dao.VideoDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 管理类（GreenDao用）
 *
 */
public class DaoManager {

    private static final String TAG = DaoManager.class.getSimpleName();
    /**
     * volatile is what makes the double-checked locking in getInstance correct: without it another
     * thread could see a reference to a DaoManager that is not fully constructed.
     */
    private volatile static DaoManager manager;

    /**
     * 业务数据库
     */
    private UpgradeOpenHelper mainHelper;
    /**
     * Static and shared by every caller; null means the main database has not been opened yet or
     * was closed by closeDaoSession.
     */
    private static DaoSession mainDaoSession;


    /**
     * 打点数据库
     */
    private EventOpenHelper eventOpenHelper;
    private static DaoSession eventDaoSession;

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    private void initEventGreenDao(Context context) {
        eventOpenHelper = new EventOpenHelper(context, "events.db");
        // Opening the writable database lets the helper create or upgrade the file before the
        // session is built on it.
        SQLiteDatabase db = eventOpenHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        eventDaoSession = mDaoMaster.newSession();
    }

    private void initMainDao(Context context) {
        mainHelper = new UpgradeOpenHelper(context, "goodreels.db");
        SQLiteDatabase db = mainHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        mainDaoSession = mDaoMaster.newSession();
    }


    /**
     * 初始化Dao
     */
    public void initDao(Context context) {
        // Each database is opened only when its session is null, so repeated calls are no-ops and
        // the two databases open independently.
        if (mainDaoSession == null) initMainDao(context);
        if (eventDaoSession == null) initEventGreenDao(context);
    }

    /**
     * 关闭数据库
     */
    public void closeConnection() {
        // Helpers are closed before the sessions are cleared; after this, the next getter call
        // reopens both databases through AppContext.
        closeHelper();
        closeDaoSession();
    }


    public void setDebug(Boolean flag) {
        if (flag) {
            // These QueryBuilder flags are static, so they switch SQL and argument logging for
            // every query in the process, not just for this manager.
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        } else {
            QueryBuilder.LOG_SQL = false;
            QueryBuilder.LOG_VALUES = false;
        }
    }

    public void closeDaoSession() {
        if (mainDaoSession != null) {
            // clear() empties the session's identity scope, dropping cached entities before the
            // reference is released.
            mainDaoSession.clear();
            mainDaoSession = null;
        }
        if (eventDaoSession != null) {
            eventDaoSession.clear();
            eventDaoSession = null;
        }
    }

    public void closeHelper() {
        if (mainHelper != null) {
            mainHelper.close();
            mainHelper = null;
        }
        if (eventOpenHelper != null) {
            eventOpenHelper.close();
            eventOpenHelper = null;
        }
    }


    public DaoSession getMainDaoSession() {
        if (mainDaoSession == null) {
            // Falls back to the application context, so DAO access works even if initDao was never
            // called or the connection was closed.
            initMainDao(AppContext.getInstance());
        }
        return mainDaoSession;
    }

    public DaoSession getEventDaoSession() {
        if (eventDaoSession == null) {
            initEventGreenDao(AppContext.getInstance());
        }
        return eventDaoSession;
    }


    /**
     * 获取EventDao
     */
    public EventsDao getEventsDao() {
        // Only the events DAO comes from the separate events database; every other getter below
        // uses the main session.
        return getEventDaoSession().getEventsDao();
    }

    /**
     * 获取书籍信息表Dao
     */
    public BookDao getBookDao() {
        return getMainDaoSession().getBookDao();
    }

    /**
     * 获取章节表Dao
     */
    public ChapterDao getChapterDao() {
        return getMainDaoSession().getChapterDao();
    }

    /**
     * 获取缓存表Dao
     */
    public CacheDao getCacheDao() {
        return getMainDaoSession().getCacheDao();
    }


    /**
     * 获取历史表Dao
     */
    public SearchDao getSearchDao() {
        return getMainDaoSession().getSearchDao();
    }


    /**
     * 视频
     */
    public VideoDao getVideoDao() {
        return getMainDaoSession().getVideoDao();
    }

}
