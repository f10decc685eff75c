/*
 * Loads a book's chapter list from the server into LiveData and reports whether each load
 * succeeded. The load entry points all end in syncChapterList. Its subscription is held in
 * compositeDisposable, which onCleared clears. findChapterById searches whatever list was last
 * posted.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.model.ChapterListInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Episode list of one book: the chapters from the server, and whether the last load succeeded.
 */
public class EpisodeListViewModel extends BaseViewModel {
    /**
     * Public, so callers can add their own subscriptions; all of them end when the view model is
     * cleared.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MutableLiveData<List<Chapter>> chapters = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadSuccess = new MutableLiveData<>();

    public EpisodeListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Chapter>> getChapters() {
        return chapters;
    }

    /**
     * The same LiveData as getChapters.
     */
    public MutableLiveData<List<Chapter>> getChapterListLiveData() {
        return chapters;
    }

    public MutableLiveData<Boolean> getLoadSuccess() {
        return loadSuccess;
    }

    /** The loaded chapter with this id, or null. */
    @Nullable
    public Chapter findChapterById(@NonNull String bookId, long chapterId) {
        // Reads the last value set on the main thread. A list posted but not yet delivered is not
        // seen, and before any load this returns null.
        List<Chapter> list = chapters.getValue();
        if (list != null) {
            for (Chapter chapter : list) {
                // The id is checked for null first because comparing it to a long unboxes it.
                if (chapter.id != null && chapter.id == chapterId) {
                    return chapter;
                }
            }
        }
        return null;
    }

    public void loadChapterList(@NonNull String bookId) {
        // Zero count and zero last id ask for the whole list.
        syncChapterList(bookId, 0, 0L);
    }

    public void requestChapterList(String bookId) {
        loadChapterList(bookId);
    }

    /** Requests chapterCount chapters after lastId (0 and 0 for the whole list). */
    public void syncChapterList(String bookId, int chapterCount, long lastId) {
        // Each success replaces the posted list with the answer and does not merge it into earlier
        // results, whatever chapterCount and lastId were.
        RequestApiLib.getInstance().getChapterList(bookId, chapterCount, lastId, false, new BaseObserver<ChapterListInfo>() {
            @Override
            protected void onNetSuccess(ChapterListInfo data) {
                // An answer with no chapters is reported as a failure and leaves the earlier
                // chapters in place.
                boolean ok = data != null && data.list != null && !data.list.isEmpty();
                if (ok) {
                    chapters.postValue(data.list);
                }
                loadSuccess.postValue(ok);
            }

            @Override
            protected void onNetError(int code, String message) {
                loadSuccess.postValue(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Kept so onCleared can clear it if the view model goes away mid-request.
                compositeDisposable.add(d);
            }
        });
    }

    @Override
    public void onCleared() {
        // Cleared before the base cleanup so the callbacks stop posting to these LiveData.
        compositeDisposable.clear();
        super.onCleared();
    }
}
