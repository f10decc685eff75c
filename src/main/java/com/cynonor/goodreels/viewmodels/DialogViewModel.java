/*
 * Reports to the server that a task pop-up was shown and that it was used. Both calls go to the
 * same activity-pop request with a different action argument. Only the use reports its outcome
 * back, through mDialogUseRes.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.model.ResultModel;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;

/**
 * Task pop-up: reports its display and its use (a type-2 pop-up grants its reward on use).
 */
public class DialogViewModel extends BaseViewModel {
    /** The outcome of useDialog; the pop-up closes when it arrives. */
    public MutableLiveData<ResultModel> mDialogUseRes = new MutableLiveData<>();

    public DialogViewModel(@NonNull Application application) {
        super(application);
    }

    public void reportDialogShow(Object id, String uniqueKey) {
        // The action is the literal "show". The answer and any error are ignored, so a failed
        // report is not retried.
        RequestApiLib.getInstance().getActivityPop(String.valueOf(id), "show", uniqueKey, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
            }
        });
    }

    public void useDialog(Object id, int type, String uniqueKey) {
        // The pop-up type goes out as the action string; for example, type 2 is sent as "2".
        RequestApiLib.getInstance().getActivityPop(String.valueOf(id), String.valueOf(type), uniqueKey, new BaseObserver<Object>() {
            @Override
            protected void onNetSuccess(Object data) {
                // The ResultModel carries the type, so the observer can tell which kind of use
                // finished.
                mDialogUseRes.postValue(new ResultModel(type, true));
            }

            @Override
            protected void onNetError(int code, String message) {
                // A failure also posts a result, so the pop-up closes either way, with false.
                mDialogUseRes.postValue(new ResultModel(type, false));
            }
        });
    }
}
