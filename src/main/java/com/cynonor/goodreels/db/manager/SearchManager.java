/*
 * Records search history in the Search table as two kinds of row: book entries matched by bookId
 * and keyword entries matched by searchKey. Inserting either kind first looks up an existing row
 * with the same value and updates it, and only inserts a new row when none is found.
 * getSearchHistory returns at most 20 rows, newest time first.
 */
package com.cynonor.goodreels.db.manager;

import android.text.TextUtils;

import com.cynonor.goodreels.db.dao.SearchDao;
import com.cynonor.goodreels.db.entity.Search;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * 搜索历史
 *
 */
public class SearchManager extends BaseDaoManager<SearchDao> {

    private volatile static SearchManager instance;

    public static SearchManager getInstance() {
        if (instance == null) {
            synchronized (SearchManager.class) {
                if (instance == null) {
                    instance = new SearchManager();
                }
            }
        }
        return instance;
    }

    public void insertSearchHistory(Search search) {
        if (search == null || TextUtils.isEmpty(search.getBookId())) {
            return;
        }
        //查询bookId是否存在
        List<Search> list = getEntityDao().queryRaw("where bookId = ?", search.getBookId());
        //如果存在便更新
        if (null != list && list.size() > 0) {
            // Only the first matching row is updated; any further rows with the same bookId are
            // left as they are.
            Search oldSearch = list.get(0);
            // Empty incoming fields never overwrite stored ones, and time is copied only when
            // positive, so a partial Search object can refresh one column.
            if (!TextUtils.isEmpty(search.getAuther())) {
                oldSearch.auther = search.getAuther();
            }
            if (!TextUtils.isEmpty(search.getBookId())) {
                oldSearch.bookId = search.getBookId();
            }
            if (!TextUtils.isEmpty(search.getBookName())) {
                oldSearch.bookName = search.getBookName();
            }
            if (!TextUtils.isEmpty(search.getCover())) {
                oldSearch.cover = search.getCover();
            }
            if (search.time > 0) {
                oldSearch.time = search.getTime();
            }
            // The existing row keeps its own key; the incoming object is not written.
            getEntityDao().updateInTx(oldSearch);
        } else {
            // With no match the new row is inserted; insertOrReplace overwrites only if the
            // incoming object already carries a key of an existing row.
            getEntityDao().insertOrReplaceInTx(search);
        }
    }

    public void insertSearchKeyHistory(Search search) {
        if (search == null || TextUtils.isEmpty(search.getSearchKey())) {
            return;
        }

        List<Search> list = getEntityDao().queryRaw("where searchKey = ?", search.getSearchKey());
        if (null != list && list.size() > 0) {
            Search oldSearch = list.get(0);
            if (!TextUtils.isEmpty(search.getSearchKey())) {
                oldSearch.searchKey = search.getSearchKey();
            }
            if (search.time > 0) {
                oldSearch.time = search.getTime();
            }
            getEntityDao().updateInTx(oldSearch);
        } else {
            getEntityDao().insertOrReplaceInTx(search);
        }

    }


    public List<Search> getSearchHistory() {
        // The limit and the descending time order are combined in one builder, giving the 20 most
        // recent rows.
        QueryBuilder<Search> qb = getEntityDao().queryBuilder().limit(20);
        List<Search> list = qb.orderDesc(SearchDao.Properties.Time).list();
        return list;
    }

    public void clearHistory() {
        getEntityDao().deleteAll();
    }

    /**
     * The DAO comes from DaoManager's main session, which is reopened if it was closed.
     */
    @Override
    public SearchDao getEntityDao() {
        return DaoManager.getInstance().getSearchDao();
    }
}
