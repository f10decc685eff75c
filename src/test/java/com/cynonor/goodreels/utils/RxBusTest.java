/*
 * Checks the RxBus singleton's two delivery styles. One is a plain observable of BusEvent objects;
 * the other is tag-keyed callbacks registered per owner, with sticky values replayed to late
 * subscribers. RxBus.getDefault is shared, so each test removes what it registered by disposing or
 * unregistering and by removing its sticky value.
 */
package com.cynonor.goodreels.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cynonor.goodreels.utils.rxbus.RxBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxBusTest {

    @Test
    public void postedEventReachesSubscriberUntilDisposed() {
        List<BusEvent> got = new ArrayList<>();
        // The subscription comes before the posts. Event 10012 is delivered synchronously into
        // got, and the event posted after dispose is not delivered.
        Disposable d = RxBus.getDefault().toObservable().subscribe(got::add);
        RxBus.getDefault().post(new BusEvent<>(10012, "book1"));
        d.dispose();
        RxBus.getDefault().post(new BusEvent<>(10013));

        assertEquals(1, got.size());
        assertEquals(10012, got.get(0).code);
        assertEquals("book1", got.get(0).getData());
    }

    @Test
    public void taggedAndStickyDeliveryFollowTheTag() {
        Object owner = new Object();
        List<String> got = new ArrayList<>();
        // The sticky value is posted before anyone subscribes, so subscribeSticky must replay it.
        // Posts under another_tag, and any post made after unregister, do not reach the callback.
        RxBus.getDefault().postSticky("early", "sticky_tag");
        RxBus.getDefault().subscribeSticky(owner, "sticky_tag", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                got.add(s);
            }
        });
        RxBus.getDefault().postWithTag("other", "another_tag");
        RxBus.getDefault().postWithTag("late", "sticky_tag");
        RxBus.getDefault().unregister(owner);
        RxBus.getDefault().postWithTag("after", "sticky_tag");
        // Removing the sticky value is what keeps the second subscription below from receiving
        // "early" again.
        RxBus.getDefault().removeSticky("early", "sticky_tag");

        assertEquals(List.of("early", "late"), got);
        List<String> later = new ArrayList<>();
        RxBus.getDefault().subscribeSticky(owner, "sticky_tag", new RxBus.Callback<String>() {
            @Override
            public void onEvent(String s) {
                later.add(s);
            }
        });
        // The second subscriber gets nothing, because the sticky value is gone and nothing new was
        // posted.
        RxBus.getDefault().unregister(owner);
        assertTrue(later.isEmpty());
    }
}
