/*
 * Keeps the followed-book shelf in the local database in step with the server and publishes it
 * through bookList and isNoData. Each change goes to the server first; the database is written
 * only in the success callback, and each success path ends in loadLocalBooks, which rereads the
 * whole shelf and posts it. bookList is written nowhere else, so it always mirrors the database
 * rather than a request. Following calls addBookToShelf, while unfollowing one book and
 * deleteBooks both go through removeFromShelf, one batch request for all ids; syncFollowList
 * uploads the local shelf ids, stores each book the server answers with, and reloads.
 */
package com.cynonor.goodreels.viewmodels.newshelf;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.RemindBookCheckInfo;
import com.cynonor.goodreels.model.ShelfAdded;
import com.cynonor.goodreels.model.SimpleBook;
import com.cynonor.goodreels.model.SyncBookShelf;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.net.RequestService;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * "Following" list (my list): the books on the local shelf, synced with the server, and follow /
 * unfollow of single books.
 */
public class MyListViewModel extends BaseViewModel {
    public MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    public MutableLiveData<TipModel> tipLiveData = new MutableLiveData<>();
    public MutableLiveData<RemindBookCheckInfo> remindCheckLiveData = new MutableLiveData<>();
    public MutableLiveData<String> shareUrlLiveData = new MutableLiveData<>();
    /**
     * Private and exposed through getBookList; only loadLocalBooks posts to it, always a full list
     * read from the database.
     */
    private final MutableLiveData<List<Book>> bookList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isNoData = new MutableLiveData<>();

    public MyListViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<Book>> getBookList() {
        return bookList;
    }

    public MutableLiveData<Boolean> getIsNoData() {
        return isNoData;
    }

    /** Reads the shelf (the followed books) from the local database. */
    public void loadLocalBooks() {
        GnSchedulers.child(() -> {
            List<Book> books = DBUtils.getBookInstance().findShelfBooks();
            bookList.postValue(books);
            // A null result and an empty list both count as no data; a null list is still posted
            // to bookList as is.
            isNoData.postValue(books == null || books.isEmpty());
        });
    }

    /**
     * first is handed unchanged to the server sync.
     */
    public void requestBooks(boolean first) {
        syncFollowList(first);
    }

    /**
     * Sends the local shelf to the server, which merges it into the account's shelf, then follows
     * each book of the server's answer locally and reloads the shelf.
     */
    public void syncFollowList(boolean first) {
        GnSchedulers.child(() -> {
            // Only the id of each local shelf book goes up; SimpleBook carries nothing else.
            List<SimpleBook> shelf = new ArrayList<>();
            for (Book book : DBUtils.getBookInstance().findShelfBooks()) {
                SimpleBook simpleBook = new SimpleBook();
                simpleBook.bookId = book.bookId;
                shelf.add(simpleBook);
            }
            // The same empty list is passed in four places; of the list arguments only the second,
            // shelf, carries books.
            List<SimpleBook> none = new ArrayList<>();
            RequestApiLib.getInstance().syncBookShelf(first, 0, none, shelf, none, none, none, new BaseObserver<SyncBookShelf>() {
                @Override
                protected void onNetSuccess(SyncBookShelf data) {
                    // refresh, inherited from BaseViewModel, is posted false on both outcomes
                    // before anything else happens.
                    refresh.postValue(false);
                    // The database writes run in a new GnSchedulers.child task, and loadLocalBooks
                    // is called only after the loop, so the posted shelf already holds every
                    // merged book.
                    GnSchedulers.child(() -> {
                        if (data != null && data.books != null) {
                            for (Book book : data.books) {
                                // A book already in the database is stored from its local row; the
                                // server's Book object is used only for ids the database lacks.
                                Book local = DBUtils.getBookInstance().findBookInfo(book.bookId);
                                DBUtils.getBookInstance().addShelfAndUpdateBook(local != null ? local : book);
                            }
                        }
                        // Also runs when the answer or its book list is null, posting the shelf as
                        // it stood.
                        loadLocalBooks();
                    });
                }

                @Override
                protected void onNetError(int code, String message) {
                    refresh.postValue(false);
                    errorLiveData.postValue(new ErrorModel(code, message, 0));
                    // On failure the unchanged local shelf is still reloaded, so the list shows
                    // what the device has.
                    loadLocalBooks();
                }
            });
        });
    }

    public void deleteBooks(List<Book> books) {
        // A null or empty selection returns at once, without any request.
        if (books == null || books.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        for (Book book : books) {
            ids.add(book.bookId);
        }
        removeFromShelf(ids);
    }

    /** Follows (adds to the shelf) or unfollows a book; source names the page for the server log. */
    public void updateFollow(String bookId, boolean add, String source, String extra) {
        if (!add) {
            // A one-element list sends the unfollow through the same batch removal as deleteBooks.
            removeFromShelf(Collections.singletonList(bookId));
            return;
        }
        RequestApiLib.getInstance().addBookToShelf(bookId, new BaseObserver<ShelfAdded>() {
            @Override
            protected void onNetSuccess(ShelfAdded data) {
                // The database is written only after the server accepts; on error the local shelf
                // stays as it was and nothing is reloaded.
                DBUtils.getBookInstance().addBookShelf(bookId);
                tipLiveData.postValue(new TipModel(3, R.string.str_add_book_success));
                loadLocalBooks();
            }

            @Override
            protected void onNetError(int code, String message) {
                errorLiveData.postValue(new ErrorModel(code, message, 0));
            }
        });
    }

    private void removeFromShelf(List<String> ids) {
        HashMap<String, Object> map = new HashMap<>();
        // The whole id list goes in under one key, so a single request removes every book.
        map.put("bookIds", ids);
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.applySchedulers(api.createService(RequestService.class).deleteShelfBatch(map))
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    protected void onNetSuccess(Object data) {
                        // The ids captured from the call are deleted one by one, only after the
                        // server confirms.
                        for (String id : ids) {
                            DBUtils.getBookInstance().deleteShelfBook(id);
                        }
                        tipLiveData.postValue(new TipModel(3, R.string.str_unfollow));
                        loadLocalBooks();
                    }

                    @Override
                    protected void onNetError(int code, String message) {
                        // On failure no local row is deleted and the shelf is not reloaded.
                        errorLiveData.postValue(new ErrorModel(code, message, 0));
                    }
                });
    }
}
