/*
 * Delegates the request to SearchCategoryModel.search, passing this model, the result LiveData and
 * the network-state LiveData, so results and failures land in the fields the page observes. pageNo
 * is public and read on every call, so the page sets it before asking for another page.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.SearchSubResultModel;


/**
 * Actor page: the books of one actor, from the search sub-result endpoint.
 */
public class ActorModel extends BaseViewModel {
    public MutableLiveData<SearchSubResultModel> searchResultData = new MutableLiveData<>();
    /** True after a failed request (the page then shows its network error state). */
    private final MutableLiveData<Boolean> networkState = new MutableLiveData<>();
    public int pageNo = 1;

    public ActorModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getNetworkState() {
        return networkState;
    }

    public void requestSearchResult(String keywords, String entityId, String modelId, String resultType) {
        SearchCategoryModel.search(keywords, entityId, modelId, resultType, pageNo, this, searchResultData, networkState);
    }
}
