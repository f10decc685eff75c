/*
 * Builds one DAO for each of the six entity tables for a database session and registers each under
 * its entity class, so session-level calls can find the DAO for an object by its class. The
 * constructor copies each shared per-DAO config and gives the copy a fresh identity scope of the
 * requested type, so objects cached by this session are not shared with another session. Callers
 * reach the DAOs through the getters, and clear() empties every scope at once.
 */
package com.cynonor.goodreels.db.dao;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Cache;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.entity.Events;
import com.cynonor.goodreels.db.entity.Search;
import com.cynonor.goodreels.db.entity.Video;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One session over a database: holds a DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; they own the identity scopes that clear() empties.
     */
    private final DaoConfig bookDaoConfig;
    private final DaoConfig cacheDaoConfig;
    private final DaoConfig chapterDaoConfig;
    private final DaoConfig eventsDaoConfig;
    private final DaoConfig searchDaoConfig;
    private final DaoConfig videoDaoConfig;

    private final BookDao bookDao;
    private final CacheDao cacheDao;
    private final ChapterDao chapterDao;
    private final EventsDao eventsDao;
    private final SearchDao searchDao;
    private final VideoDao videoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Configs must be ready before the DAOs below, which take them in their constructors.
        bookDaoConfig = config(daoConfigMap, BookDao.class, type);
        cacheDaoConfig = config(daoConfigMap, CacheDao.class, type);
        chapterDaoConfig = config(daoConfigMap, ChapterDao.class, type);
        eventsDaoConfig = config(daoConfigMap, EventsDao.class, type);
        searchDaoConfig = config(daoConfigMap, SearchDao.class, type);
        videoDaoConfig = config(daoConfigMap, VideoDao.class, type);

        bookDao = new BookDao(bookDaoConfig, this);
        cacheDao = new CacheDao(cacheDaoConfig, this);
        chapterDao = new ChapterDao(chapterDaoConfig, this);
        eventsDao = new EventsDao(eventsDaoConfig, this);
        searchDao = new SearchDao(searchDaoConfig, this);
        videoDao = new VideoDao(videoDaoConfig, this);

        // Registration comes last, so each DAO is fully built before the session can hand it out
        // by entity class.
        registerDao(Book.class, bookDao);
        registerDao(Cache.class, cacheDao);
        registerDao(Chapter.class, chapterDao);
        registerDao(Events.class, eventsDao);
        registerDao(Search.class, searchDao);
        registerDao(Video.class, videoDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // Cloning keeps initIdentityScope from touching the shared config in the map; a DAO class
        // absent from the map makes get return null and the clone call throw.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    /**
     * Empties every identity scope, so later loads read rows fresh from the database; objects
     * already handed out keep their values but are no longer the cached instances.
     */
    public void clear() {
        bookDaoConfig.clearIdentityScope();
        cacheDaoConfig.clearIdentityScope();
        chapterDaoConfig.clearIdentityScope();
        eventsDaoConfig.clearIdentityScope();
        searchDaoConfig.clearIdentityScope();
        videoDaoConfig.clearIdentityScope();
    }

    public BookDao getBookDao() {
        return bookDao;
    }

    public CacheDao getCacheDao() {
        return cacheDao;
    }

    public ChapterDao getChapterDao() {
        return chapterDao;
    }

    public EventsDao getEventsDao() {
        return eventsDao;
    }

    public SearchDao getSearchDao() {
        return searchDao;
    }

    public VideoDao getVideoDao() {
        return videoDao;
    }
}
