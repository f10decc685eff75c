/*
 * Fetches recommended books for an intro screen. loadIntroBooks sends the book id through
 * RequestApiLib and posts any non-null result into introBooks for observers. Each request's
 * Disposable goes to the inherited rxManager.
 */
package com.cynonor.goodreels.viewmodels.skit;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.IntroBooksModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

import io.reactivex.disposables.Disposable;

public class ContentIntroModel extends BaseViewModel {


    public MutableLiveData<IntroBooksModel> introBooks = new MutableLiveData<>();


    /**
     * 加载推荐数据
     *
     */
    public void loadIntroBooks(String bookId) {
        // A null or empty id sends no request and leaves introBooks unchanged.
        if (TextUtils.isEmpty(bookId)) return;
        RequestApiLib.getInstance().getIntroBooks(bookId, new BaseObserver<IntroBooksModel>() {

            @Override
            public void onSuccess(IntroBooksModel model) {
                if (model == null) {
                    return;
                }
                // postValue may be called from any thread. A null model returns early, so this
                // callback never posts null.
                introBooks.postValue(model);
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Runs the base handling first, then registers the subscription with rxManager.
                super.onSubscribe(d);
                rxManager.add(d);
            }
        });

    }


    public ContentIntroModel(@NonNull Application application) {
        super(application);
    }
}
