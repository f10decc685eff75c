/*
 * Keeps a page counter and asks RequestApiLib for one page of sub-results at a time, posting each
 * page to searchResultData and the outcome to networkState. The request logic sits in a static
 * helper that takes the owning view model and the LiveData to fill. That lets another view model
 * in the package reuse it with its own fields.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.SearchSubResultModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import io.reactivex.disposables.Disposable;

/**
 * Category (label) result page: pages through the search sub-results of one label.
 */
public class SearchCategoryModel extends BaseViewModel {
    /**
     * A String because it is passed straight to searchSubResult as text.
     */
    public static final String PAGE_SIZE = "20";

    public MutableLiveData<SearchSubResultModel> searchResultData = new MutableLiveData<>();
    public MutableLiveData<Boolean> networkState = new MutableLiveData<>();
    public int pageNo = 1;

    public SearchCategoryModel(@NonNull Application application) {
        super(application);
    }

    /** true: the next request loads the next page; false: it loads the first page again. */
    public void setLoadMore(boolean loadMore) {
        // For example, starting from 1, two calls with true give page 3; false resets it to 1.
        pageNo = loadMore ? pageNo + 1 : 1;
    }

    public void requestSearchResult(String keywords, String entityId, String modelId, String resultType) {
        search(keywords, entityId, modelId, resultType, pageNo, this, searchResultData, networkState);
    }

    /** Requests one page of sub-results; the result goes to data, a failure sets error to true. */
    static void search(String keywords, String entityId, String modelId, String resultType, int pageNo,
                       BaseViewModel owner, MutableLiveData<SearchSubResultModel> data, MutableLiveData<Boolean> error) {
        // Passes resultType before modelId, the reverse of this method's parameter order; the
        // subscription goes to the owner's rxManager.
        RequestApiLib.getInstance().searchSubResult(keywords, entityId, resultType, modelId, pageNo, PAGE_SIZE,
                new BaseObserver<SearchSubResultModel>() {
                    @Override
                    protected void onNetSuccess(SearchSubResultModel result) {
                        error.postValue(false);
                        data.postValue(result);
                    }

                    @Override
                    protected void onNetError(int code, String message) {
                        // A failure posts only true and leaves data at its last page.
                        error.postValue(true);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        owner.rxManager.add(d);
                    }
                });
    }
}
