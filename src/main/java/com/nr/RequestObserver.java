/*
 * Raw Observer, so onNext casts each item to BaseEntity unchecked, and an item of another type
 * throws ClassCastException there. onSubscribe and onComplete do nothing, so nothing here can
 * dispose the subscription.
 */
package com.nr;

import com.lib.http.model.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for calls that emit a BaseEntity: a successful entity hands its data to onSuccess, a
 * failed one its status and message to onFailure, and a transport error goes to onFailure with
 * code -1.
 */
public abstract class RequestObserver<T> implements Observer {

    public abstract void onFailure(int code, String msg);

    public abstract void onSuccess(T data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        BaseEntity<T> entity = (BaseEntity<T>) o;
        if (entity != null && entity.isSuccess()) {
            onSuccess(entity.getData());
        } else {
            // A null entity reports -1 with the text "empty response"; otherwise the entity's own
            // status and message are passed on.
            onFailure(entity == null ? -1 : entity.getStatus(), entity == null ? "empty response" : entity.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        onFailure(-1, String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
