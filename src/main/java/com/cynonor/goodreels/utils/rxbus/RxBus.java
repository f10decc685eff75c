/*
 * Sends every post through one serialized PublishSubject: plain posts reach toObservable as
 * BusEvents, while tagged posts are wrapped in TagMessage and filtered by tag for each
 * subscription. Each tagged subscription is recorded against its subscriber object and stays
 * active until unregister is called with that object. Sticky objects sit in a map apart from the
 * stream, so only subscribeSticky reads them back; a PublishSubject never replays past posts to
 * plain subscribers.
 */
package com.cynonor.goodreels.utils.rxbus;

import com.cynonor.goodreels.utils.ALog;
import com.cynonor.goodreels.utils.BusEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus. BusEvents go to every toObservable() subscriber; tagged objects go to the
 * callbacks subscribed under the same tag. A sticky object is kept per tag and handed to later
 * subscribeSticky callers until removeSticky. Delivery happens on the posting thread.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets several threads call onNext at once without breaking the stream's
     * sequential contract.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    /**
     * Holds one object per tag, guarded by its own lock; a later postSticky with the same tag
     * replaces the earlier one.
     */
    private final Map<String, Object> stickyEvents = new HashMap<>();
    /**
     * Keyed by the subscriber object's equals and hashCode, each entry holding every disposable
     * subscribed under it.
     */
    private final Map<Object, List<Disposable>> subscriptions = new HashMap<>();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void postWithTag(Object event, String tag) {
        bus.onNext(new TagMessage(event, tag));
    }

    public void postWithCode(int code, Object data) {
        post(new BusEvent<>(code, data));
    }

    public void postSticky(Object event, String tag) {
        synchronized (stickyEvents) {
            // Stored before the post, so a subscribeSticky that runs afterwards finds the object
            // even if it missed the live post.
            stickyEvents.put(tag, event);
        }
        postWithTag(event, tag);
    }

    public void removeSticky(Object event, String tag) {
        synchronized (stickyEvents) {
            // Compares by identity, so a newer sticky posted under the same tag is not removed by
            // a call naming an older object.
            if (stickyEvents.get(tag) == event) stickyEvents.remove(tag);
        }
    }

    public Observable<BusEvent> toObservable() {
        // ofType drops TagMessage wrappers, so tagged posts never reach these subscribers.
        return bus.ofType(BusEvent.class);
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        Disposable d = bus.ofType(TagMessage.class)
                .filter(m -> tag.equals(m.tag))
                .subscribe(m -> deliver(callback, m.event), ALog::printStackTrace);
        add(subscriber, d);
    }

    public <T> void subscribeSticky(Object subscriber, String tag, Callback<T> callback) {
        Object sticky;
        synchronized (stickyEvents) {
            sticky = stickyEvents.get(tag);
        }
        // Subscribes before handing over the sticky object, which is delivered synchronously on
        // the caller's thread.
        subscribe(subscriber, tag, callback);
        if (sticky != null) deliver(callback, sticky);
    }

    public void unregister(Object subscriber) {
        List<Disposable> list;
        synchronized (subscriptions) {
            // Removed under the lock and disposed outside it, so dispose never runs while the map
            // is locked.
            list = subscriptions.remove(subscriber);
        }
        if (list != null) {
            for (Disposable d : list) d.dispose();
        }
    }

    private void add(Object subscriber, Disposable d) {
        synchronized (subscriptions) {
            List<Disposable> list = subscriptions.get(subscriber);
            if (list == null) {
                list = new ArrayList<>();
                subscriptions.put(subscriber, list);
            }
            list.add(d);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(Callback<T> callback, Object event) {
        try {
            // The cast is unchecked, so a mismatched type throws once the callback's typed onEvent
            // receives it; that exception is logged and the event dropped.
            callback.onEvent((T) event);
        } catch (ClassCastException e) {
            ALog.printStackTrace(e);
        }
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class TagMessage {
        final Object event;
        final String tag;

        TagMessage(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
