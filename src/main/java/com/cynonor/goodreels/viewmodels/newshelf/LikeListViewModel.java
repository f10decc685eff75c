/*
 * Pages through the user's liked episodes and removes likes. The caller sets the page with
 * setLoadMore and then calls loadLikeList with the like time of the last item shown; pageNo is
 * sent along with PAGE_SIZE. loadingLiveData brackets each load. deleteLikes posts back the very
 * list it was given once the server accepts the removal.
 */
package com.cynonor.goodreels.viewmodels.newshelf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.ChapterPraiseItemInfo;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.LikeRecordModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * "Liked" list: pages through the liked episodes (by like time) and removes likes.
 */
public class LikeListViewModel extends BaseViewModel {
    public static final int PAGE_SIZE = 20;

    public MutableLiveData<LikeRecordModel> likeRecordLiveData = new MutableLiveData<>();
    /** The likes that were removed. */
    public MutableLiveData<List<ChapterPraiseItemInfo>> deleteLiveData = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<TipModel> tipLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    /**
     * Starts at 1 and is changed only by setLoadMore; a load's result, good or bad, leaves it as
     * it is.
     */
    private int pageNo = 1;

    public LikeListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    /** true: the next load is the next page; false: the first page again. */
    public void setLoadMore(boolean loadMore) {
        // Example: from 1, two setLoadMore(true) calls make it 3; setLoadMore(false) puts it back
        // to 1.
        pageNo = loadMore ? pageNo + 1 : 1;
    }

    /** Loads the likes older than lastLikeTime (0 for the newest). */
    public void loadLikeList(long lastLikeTime) {
        // true before the request and false on either answer, so every answer ends the loading
        // state.
        loadingLiveData.postValue(true);
        RequestApiLib.getInstance().getLikeRecords(lastLikeTime, pageNo, PAGE_SIZE, new BaseObserver<LikeRecordModel>() {
            @Override
            protected void onNetSuccess(LikeRecordModel data) {
                loadingLiveData.postValue(false);
                likeRecordLiveData.postValue(data);
            }

            @Override
            protected void onNetError(int code, String message) {
                loadingLiveData.postValue(false);
                errorLiveData.postValue(new ErrorModel(code, message, 0));
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void deleteLikes(List<ChapterPraiseItemInfo> items) {
        // All items go to the server in one request, with the flag false.
        RequestApiLib.getInstance().praiseChapters(items, false, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
                // Posts the caller's own list, not a server answer, so observers get exactly the
                // items that were sent.
                deleteLiveData.postValue(items);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorLiveData.postValue(new ErrorModel(code, message, 0));
            }
        });
    }
}
