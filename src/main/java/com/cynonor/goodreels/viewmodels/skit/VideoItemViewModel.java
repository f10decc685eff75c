/*
 * Handles the per-episode actions of the For-You feed. Shelf changes go to the server first and
 * touch the local book table only on success, then post true to shelfUpdateLiveData;
 * getUserAdFreeRights posts the rights into adFreeRightsLiveData. The like and the play reports
 * ignore their answer, and no error is handled here. reportPlayError sends no request and only
 * logs a playError event.
 */
package com.cynonor.goodreels.viewmodels.skit;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.ShelfAdded;
import com.cynonor.goodreels.model.UserAdFreeRightsInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.net.RequestService;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;

import java.util.Collections;
import java.util.HashMap;

/**
 * One episode of the For-You feed: shelf add/remove, like, the ad-free rights and the play
 * reports (first play, watched time, errors).
 */
public class VideoItemViewModel extends BaseViewModel {
    /**
     * Posted true after each successful add or removal; no other value is posted here.
     */
    private final MutableLiveData<Boolean> shelfUpdateLiveData = new MutableLiveData<>();
    private final MutableLiveData<UserAdFreeRightsInfo> adFreeRightsLiveData = new MutableLiveData<>();

    public VideoItemViewModel(@NonNull Application application) {
        super(application);
    }

    /** true after the shelf changed (the home widgets are then refreshed). */
    public MutableLiveData<Boolean> getShelfUpdateLiveData() {
        return shelfUpdateLiveData;
    }

    public MutableLiveData<UserAdFreeRightsInfo> getAdFreeRightsLiveData() {
        return adFreeRightsLiveData;
    }

    public void getUserAdFreeRights() {
        // onNetError is not overridden here, so a failed request leaves the last rights value in
        // place.
        RequestApiLib.getInstance().getAdFreeRights(new BaseObserver<UserAdFreeRightsInfo>() {
            @Override
            protected void onNetSuccess(UserAdFreeRightsInfo data) {
                adFreeRightsLiveData.postValue(data);
            }
        });
    }

    public void addToShelf(Activity activity, Book book, boolean toInLibrary) {
        // A null book sends nothing.
        if (book == null) {
            return;
        }
        RequestApiLib.getInstance().addBookToShelf(book.bookId, new BaseObserver<ShelfAdded>() {
            @Override
            protected void onNetSuccess(ShelfAdded data) {
                // A short's book that was never stored locally is stored as followed.
                if (DBUtils.getBookInstance().findBookInfo(book.bookId) == null) {
                    book.isAddBook = 1;
                    DBUtils.getBookInstance().insertBook(book);
                } else {
                    // A book already stored only gets its shelf mark set, keeping its other local
                    // data.
                    DBUtils.getBookInstance().addBookShelf(book.bookId);
                }
                shelfUpdateLiveData.postValue(true);
            }
        });
    }

    public void deleteFromShelf(Activity activity, Book book) {
        if (book == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The batch delete is used with a one-element list holding the book's id.
        map.put("bookIds", Collections.singletonList(book.bookId));
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.applySchedulers(api.createService(RequestService.class).deleteShelfBatch(map))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNetSuccess(Object data) {
                        // The local change follows the server's success; a failed request leaves
                        // the local shelf and shelfUpdateLiveData as they were.
                        DBUtils.getBookInstance().deleteShelfBook(book.bookId);
                        shelfUpdateLiveData.postValue(true);
                    }
                });
    }

    public void likeChapter(Activity activity, String bookId, String chapterId, boolean praise) {
        // praise is passed through unchanged; the answer is ignored, so nothing here changes after
        // the call.
        RequestApiLib.getInstance().praiseChapter(bookId, chapterId, praise, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
            }
        });
    }

    /** Records the first play of an episode in the play history. */
    public void reportFirstPlay(String pageName, Book book, Chapter chapter, boolean auto) {
        if (book == null || chapter == null) {
            return;
        }
        // Sent with the chapter id as a string, a watched time of 0 and pageName as the source
        // page.
        RequestApiLib.getInstance().reportReadRecord(book.bookId, String.valueOf(chapter.id), chapter.index, 0,
                true, pageName, new BaseObserver<Object>() {
                    @Override
                    protected void onNetSuccess(Object data) {
                    }
                });
    }

    /** Records playedTime milliseconds watched of the episode. */
    public void reportPlayDuration(Chapter chapter, long playedTime, boolean playing) {
        if (chapter == null) {
            return;
        }
        // Same report as reportFirstPlay, but with playedTime as the watched time and an empty
        // page name; the book id comes from the chapter itself.
        RequestApiLib.getInstance().reportReadRecord(chapter.bookId, String.valueOf(chapter.id), chapter.index,
                playedTime, true, "", new BaseObserver<Object>() {
                    @Override
                    protected void onNetSuccess(Object data) {
                    }
                });
    }

    public void reportPlayError(String bookId, String bookName, long chapterId, String reason, int type) {
        // Example: a failure on chapter 12 logs playError with chapterId 12 as a long, next to the
        // book id, its name, the reason and the type.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookId", bookId);
        map.put("bookName", bookName);
        map.put("chapterId", chapterId);
        map.put("reason", reason);
        map.put("type", type);
        // No network request is made here; the map goes only to GnLog.logEvent.
        GnLog.getInstance().logEvent("playError", map);
    }
}
