/*
 * Runs the search page's requests and posts each result to its own LiveData. Recommendations, hot
 * words and results go through RequestApiLib, suggestions through RequestService, and history
 * comes from the local database on a background thread. loadRecommends also stores experimentInfo,
 * which every later result page sends, so results requested before the recommendations arrive
 * carry null. The keyword and page counter are kept between calls, and a new keyword does not
 * reset the page, so callers use setFirstPage(true) before search.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Search;
import com.cynonor.goodreels.model.AssociativeInfo;
import com.cynonor.goodreels.model.HomeSearchHotBean;
import com.cynonor.goodreels.model.SearchRecommends;
import com.cynonor.goodreels.model.SearchResultModel;
import com.cynonor.goodreels.model.SearchSuggestModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.net.RequestService;
import com.cynonor.goodreels.utils.SpData;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;

import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Search page: recommendations and hot words, the local search history, suggestions while
 * typing, and the paged search results. refresh is true while a search runs; empty is true after
 * a failed request.
 */
public class SearchViewModel extends BaseViewModel {
    public static final String PAGE_SIZE = "20";

    public MutableLiveData<SearchRecommends> searchRecommends = new MutableLiveData<>();
    public MutableLiveData<List<HomeSearchHotBean>> hotWords = new MutableLiveData<>();
    public MutableLiveData<List<Search>> searchHistoryList = new MutableLiveData<>();
    public MutableLiveData<List<AssociativeInfo>> associativeList = new MutableLiveData<>();
    public MutableLiveData<SearchResultModel> searchResult = new MutableLiveData<>();
    /** The search page experiment of the last recommendations; null until they load. */
    public SearchRecommends.SearchPageConfig experimentInfo;

    private String keyword;
    private int pageNo = 1;

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadRecommends() {
        RequestApiLib.getInstance().getSearchRecommends(SpData.getUserGender(), "", new BaseObserver<SearchRecommends>() {
            @Override
            protected void onNetSuccess(SearchRecommends data) {
                if (data != null) {
                    // A null reply keeps the earlier experimentInfo while still posting null to
                    // searchRecommends.
                    experimentInfo = data.getSearchPageConfig();
                }
                searchRecommends.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                // A failure also posts null, so observers cannot tell it apart from an empty
                // reply.
                searchRecommends.postValue(null);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void loadHotWords() {
        // Only success is handled; a failure posts nothing, so hotWords keeps its last value.
        RequestApiLib.getInstance().getSearchHot(new BaseObserver<List<HomeSearchHotBean>>() {
            @Override
            protected void onNetSuccess(List<HomeSearchHotBean> data) {
                hotWords.postValue(data);
            }
        });
    }

    public void loadSearchHistory() {
        // Reads the database off the main thread; postValue hands the list to observers on the
        // main thread.
        GnSchedulers.child(() -> searchHistoryList.postValue(DBUtils.getSearchInstance().getSearchHistory()));
    }

    public void searchAssociative(String text) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("keyword", text);
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.applySchedulers(api.createService(RequestService.class).getSearchSuggest(map))
                .subscribe(new BaseObserver<SearchSuggestModel>() {
                    @Override
                    protected void onNetSuccess(SearchSuggestModel data) {
                        // A null reply posts null rather than an empty list.
                        associativeList.postValue(data == null ? null : data.getSuggestions());
                    }
                });
    }

    /** true: the next search starts at the first page. */
    public void setFirstPage(boolean firstPage) {
        // false leaves pageNo where it is, so it does not undo loadMore.
        if (firstPage) {
            pageNo = 1;
        }
    }

    public void search(String keyword) {
        this.keyword = keyword;
        // Uses the current pageNo. After search("a") and two loadMore calls the page is 3, and
        // search("b") without setFirstPage(true) then asks for page 3 of "b".
        requestPage();
    }

    public void loadMore() {
        pageNo++;
        requestPage();
    }

    private void requestPage() {
        // Sets refresh before the request and each callback posts false, so refresh is true only
        // while a request runs.
        setRefresh(true);
        RequestApiLib.getInstance().searchBooks(keyword, experimentInfo, String.valueOf(pageNo), PAGE_SIZE,
                new BaseObserver<SearchResultModel>() {
                    @Override
                    protected void onNetSuccess(SearchResultModel data) {
                        refresh.postValue(false);
                        // empty is cleared on success and set on failure; on failure searchResult
                        // keeps its last page.
                        empty.postValue(false);
                        searchResult.postValue(data);
                    }

                    @Override
                    protected void onNetError(int code, String message) {
                        refresh.postValue(false);
                        empty.postValue(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        rxManager.add(d);
                    }
                });
    }
}
