/*
 * Backs an intro screen with three independent requests. Each one reports through public LiveData
 * fields that the screen observes: loadIntroBooksById fills introBooks, addToShelf fills
 * shelfAdded or errorBookId, and batchUpdate fills batchSuccess or batchErrorId. Every call goes
 * through RequestApiLib with a BaseObserver whose Disposable is added to the inherited rxManager.
 * The methods share no state, so they can be called in any order.
 */
package com.cynonor.goodreels.viewmodels.skit;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.IntroBooksModel;
import com.cynonor.goodreels.model.ShelfV1Added;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.ListUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Intro 新样式 ViewModel。
 *
 *
 * 加载推荐 ({@link #loadIntroBooksById(String)})
 *
 * 加入书架 ({@link #addToShelf(String)})
 *
 */
public class IntroNewStyleModel extends BaseViewModel {

    /** 加载推荐结果。 */
    public MutableLiveData<IntroBooksModel> introBooks = new MutableLiveData<>();

    /** 加入书架成功 */
    public MutableLiveData<ShelfV1Added> shelfAdded = new MutableLiveData<>();

    /** 加入书架失败 —— 值为入参 bookId */
    public MutableLiveData<String> errorBookId = new MutableLiveData<>();


    // 拉取推荐
    public void loadIntroBooksById(String bookId) {
        // A null or empty id sends no request, and introBooks keeps its previous value.
        if (TextUtils.isEmpty(bookId)) return;
        RequestApiLib.getInstance().getIntroBooks(bookId, new BaseObserver<IntroBooksModel>() {

            @Override
            public void onSuccess(IntroBooksModel model) {
                if (model == null) {
                    return;
                }
                // Only non-null results are posted; postValue can be called from any thread.
                introBooks.postValue(model);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });

    }

    // 调接口 上传这个书籍信息
    public void addToShelf(String bookId) {
        RequestApiLib.getInstance().addBookToShelfV1(bookId, true, new BaseObserver<ShelfV1Added>() {
            @Override
            public void onSuccess(ShelfV1Added data) {
                // 添加到书架成功
                shelfAdded.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
                // The error code and message are dropped; observers only learn which book id
                // failed, captured from the call's argument.
                errorBookId.setValue(bookId);
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    /**
     * Batch outcome: batchSuccess receives true on success, and batchErrorId receives one id of
     * the batch on failure.
     */
    public MutableLiveData<Boolean> batchSuccess = new MutableLiveData<>();
    public MutableLiveData<String> batchErrorId = new MutableLiveData<>();

    // 批量上传这个书籍信息
    public void batchUpdate(List<String> bookIds) {
        // A null or empty list sends no request and publishes nothing.
        if (ListUtils.isEmpty(bookIds)) {
            return;
        }
        RequestApiLib.getInstance().reportBookRecommend(bookIds, null, new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The response body is ignored; only the fact of success is signalled.
                batchSuccess.setValue(true);
            }

            @Override
            public void onError(int code, String msg) {
                // The list is read again when the error arrives, hence the second check. Only the
                // first id is published, e.g. ["a","b","c"] yields "a".
                if (ListUtils.isNotEmpty(bookIds)) {
                    batchErrorId.setValue(bookIds.get(0));
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });
    }

    public IntroNewStyleModel(@NonNull Application application) {
        super(application);
    }
}
