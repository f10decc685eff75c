/*
 * Loads pages of wallet records of one kind and keeps every loaded page in memory. loadRecordList
 * picks the page number. On success it resets or appends to records, then posts a copy of the list
 * together with whether the page had items and whether the whole list is empty. pageNo moves
 * forward only after a page arrives.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.RecordInfo;
import com.cynonor.goodreels.model.RecordModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Wallet history: pages through the records of one kind (pageType) and keeps the loaded list.
 */
public class HistoryViewModel extends BaseViewModel {
    /**
     * Posted on every failed load; the code shown here never posts tipLiveData.
     */
    public MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<TipModel> tipLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<RecordInfo>> recordList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    /**
     * The records loaded so far, changed only in the success callback.
     */
    private final List<RecordInfo> records = new ArrayList<>();
    /**
     * The last page that loaded. It starts at 1, so a load-more before any firstLoad asks for page
     * 2.
     */
    private int pageNo = 1;

    public HistoryViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<RecordInfo>> getRecordList() {
        return recordList;
    }

    public MutableLiveData<Boolean> getHasMore() {
        return hasMore;
    }

    public MutableLiveData<Boolean> getIsEmpty() {
        return isEmpty;
    }

    /** firstLoad starts again at page 1; otherwise the next page is appended. */
    public void loadRecordList(int pageType, boolean firstLoad) {
        // For example, with pageNo 3 a load-more asks for page 4, and firstLoad asks for page 1.
        int page = firstLoad ? 1 : pageNo + 1;
        RequestApiLib.getInstance().getRecords(pageType, page, new BaseObserver<RecordModel>() {
            @Override
            protected void onNetSuccess(RecordModel data) {
                List<RecordInfo> list = data == null ? null : data.getList();
                if (firstLoad) {
                    // Cleared only on success, so a failed refresh keeps the old records.
                    records.clear();
                }
                // Set only on success, so a failed page is asked for again: with pageNo 3, a
                // failed load-more leaves it at 3 and the next call again asks for 4.
                pageNo = page;
                if (list != null) {
                    records.addAll(list);
                }
                // Any non-empty page counts as more, so the end is found by one extra request that
                // comes back empty.
                hasMore.postValue(list != null && !list.isEmpty());
                isEmpty.postValue(records.isEmpty());
                // A copy is posted so later appends do not change a list the observers already
                // hold.
                recordList.postValue(new ArrayList<>(records));
            }

            @Override
            protected void onNetError(int code, String message) {
                errorLiveData.postValue(new ErrorModel(code, message, 0));
                if (firstLoad) {
                    // A load-more failure keeps the empty state as it was.
                    isEmpty.postValue(true);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }
}
