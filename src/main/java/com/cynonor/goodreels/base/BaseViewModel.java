/*
 * An AndroidViewModel base that exposes MutableLiveData flags (empty, refresh, finish, toast,
 * loading, complete) and a ResultModel holder for pages to observe. It also holds an RxObManager,
 * which is cleared when the model is cleared. Both constructors bind to Global.getApplication()
 * rather than any application passed in. Every setter shown uses setValue except setToast, which
 * uses postValue.
 */
package com.cynonor.goodreels.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lib.http.common.RxObManager;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.ResultModel;

public class BaseViewModel extends AndroidViewModel {
    /**
     * Each LiveData holds null until it is first set.
     */
    public MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public MutableLiveData<Boolean> refresh = new MutableLiveData<>();
    public MutableLiveData<Boolean> finish = new MutableLiveData<>();
    public MutableLiveData<Boolean> toast = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<ResultModel> result = new MutableLiveData<>();

    public MutableLiveData<Boolean> complete = new MutableLiveData<>();


    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getEmpty() {
        return empty;
    }

    public MutableLiveData<Boolean> getRefresh() {
        return refresh;
    }

    public MutableLiveData<Boolean> getComplete() {
        return complete;
    }

    public MutableLiveData<Boolean> getToast() {
        return toast;
    }

    public RxObManager rxManager;

    public BaseViewModel() {
        // Lets a subclass be built with no arguments by supplying the global application.
        this(Global.getApplication());
    }

    public BaseViewModel(@NonNull Application application) {
        // The application argument is not used; the global application is passed instead.
        super(Global.getApplication());
        rxManager = new RxObManager();
    }

    public void onInit() {

    }

    public void destroy() {
        // Calls onCleared directly, so rxManager is cleared now and again when the ViewModelStore
        // later clears this model.
        onCleared();
    }

    public void onReady() {

    }

    public void setLoading(Boolean v) {
        // setValue must be called on the main thread and delivers at once; setToast alone uses
        // postValue, which works from any thread and delivers later.
        loading.setValue(v);
    }

    public void setEmpty(Boolean v) {
        empty.setValue(v);
    }

    public void setRefresh(Boolean v) {
        refresh.setValue(v);
    }

    public void setComplete(Boolean v) {
        complete.setValue(v);
    }

    public void setToast(Boolean v) {
        toast.postValue(v);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (rxManager != null) {
            rxManager.clear();
        }
    }
}
