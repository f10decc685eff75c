/*
 * Keeps a page counter for the history list and sends one RequestApiLib request per page.
 * Deletions and removal from my list go through ShelfCalls, and adding goes through RequestApiLib.
 * Every result is posted to LiveData, and most of them can be reached under two field names that
 * point at the same object, so a post through either name reaches observers of both. setLoadMore
 * must be called before loadRecords to pick the page. Deletes and shelf changes post only a tip,
 * the deleted ids or an error, and do not reload the list.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.ReadRecordsModel;
import com.cynonor.goodreels.model.ShelfAdded;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Play-back history (page and tabs): pages through the recently played books, deletes entries
 * and adds or removes a book from my list. The pages read each LiveData under one of two names.
 */
public class PlayBackHistoryModel extends BaseViewModel {
    public static final int PAGE_SIZE = 20;

    public MutableLiveData<ReadRecordsModel> readRecordsData = new MutableLiveData<>();
    /**
     * Same object as readRecordsData, not a copy; reassigning either field would split the two
     * names.
     */
    public MutableLiveData<ReadRecordsModel> recordsLiveData = readRecordsData;
    /** The ids of the books removed from the history. */
    public MutableLiveData<List<String>> deletedIdsData = new MutableLiveData<>();
    public MutableLiveData<List<String>> deleteLiveData = deletedIdsData;
    public MutableLiveData<ErrorModel> errorData = new MutableLiveData<>();
    public MutableLiveData<ErrorModel> errorLiveData = errorData;
    public MutableLiveData<TipModel> tipData = new MutableLiveData<>();
    public MutableLiveData<TipModel> tipLiveData = tipData;
    public MutableLiveData<Boolean> refreshFinishLiveData = new MutableLiveData<>();
    public MutableLiveData<String> shareUrlLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    private int pageNo = 1;

    public PlayBackHistoryModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public MutableLiveData<Boolean> getLoadingState() {
        return isLoading;
    }

    /** true: the next loadRecords loads the next page; false: the first page again. */
    public void setLoadMore(boolean loadMore) {
        // Starting from pageNo 1, two calls with true make it 3, and one call with false sets it
        // back to 1; nothing here caps it at the last page.
        pageNo = loadMore ? pageNo + 1 : 1;
    }

    public void loadRecords() {
        // Only the first page sets the loading state, so loading further pages does not raise it;
        // both callbacks still post false.
        if (pageNo == 1) {
            isLoading.postValue(true);
        }
        RequestApiLib.getInstance().getReadRecords(pageNo, PAGE_SIZE, new BaseObserver<ReadRecordsModel>() {
            @Override
            protected void onNetSuccess(ReadRecordsModel data) {
                isLoading.postValue(false);
                readRecordsData.postValue(data);
                // Both outcomes clear the base refresh flag and post refreshFinishLiveData true,
                // so the page's refresh state ends whether the page loaded or failed.
                refresh.postValue(false);
                refreshFinishLiveData.postValue(true);
            }

            @Override
            protected void onNetError(int code, String message) {
                isLoading.postValue(false);
                errorData.postValue(new ErrorModel(code, message, 0));
                refresh.postValue(false);
                refreshFinishLiveData.postValue(true);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public void deleteRecords(List<String> bookIds) {
        ShelfCalls.deleteFromHistory(bookIds, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
                // Posts the ids that were asked for, not anything read from the reply, whose body
                // is ignored.
                deletedIdsData.postValue(bookIds);
            }

            @Override
            protected void onNetError(int code, String message) {
                errorData.postValue(new ErrorModel(code, message, 0));
            }
        });
    }

    public void addToLibrary(ReadRecordsModel.RecordsBean record) {
        if (record == null) {
            // A null record returns without posting anything, so no tip or error reaches the page.
            return;
        }
        RequestApiLib.getInstance().addBookToShelf(record.bookId, new BaseObserver<ShelfAdded>() {
            @Override
            protected void onNetSuccess(ShelfAdded data) {
                // Success posts a tip built from a string resource; the returned ShelfAdded is not
                // read.
                tipData.postValue(new TipModel(3, R.string.str_add_book_success));
            }

            @Override
            protected void onNetError(int code, String message) {
                errorData.postValue(new ErrorModel(code, message, 0));
            }
        });
    }

    public void collectBook(ReadRecordsModel.RecordsBean record) {
        addToLibrary(record);
    }

    public void removeFromLibrary(String bookId) {
        // Wraps the single id in an immutable one-element list because the shelf call takes a
        // batch of ids.
        ShelfCalls.deleteFromShelf(Collections.singletonList(bookId), new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
                tipData.postValue(new TipModel(3, R.string.str_unfollow));
            }

            @Override
            protected void onNetError(int code, String message) {
                errorData.postValue(new ErrorModel(code, message, 0));
            }
        });
    }
}
