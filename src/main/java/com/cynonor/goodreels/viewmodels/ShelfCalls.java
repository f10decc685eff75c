/*
 * Builds a one-key request map holding the book ids and creates the RequestService call through
 * HttpGlobal's RequestApi. It then applies the schedulers and subscribes the caller's observer,
 * which receives every outcome. The class holds no state and, with its private constructor, is
 * used only through its static methods.
 */
package com.cynonor.goodreels.viewmodels;

import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestService;
import com.lib.http.HttpGlobal;
import com.lib.http.api.RequestApi;

import java.util.HashMap;
import java.util.List;

/**
 * Shelf and history deletions that RequestApiLib has no method for, sent to the same
 * RequestService endpoints.
 */
final class ShelfCalls {
    private ShelfCalls() {
    }

    /** Removes books from the shelf (my list). */
    static void deleteFromShelf(List<String> bookIds, BaseObserver<Object> observer) {
        HashMap<String, Object> map = new HashMap<>();
        // The list goes in as given under "bookIds"; an empty list is still sent.
        map.put("bookIds", bookIds);
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.applySchedulers(api.createService(RequestService.class).deleteShelfBatch(map)).subscribe(observer);
    }

    /** Removes books from the recently played history. */
    static void deleteFromHistory(List<String> bookIds, BaseObserver<Object> observer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bookIds", bookIds);
        RequestApi api = HttpGlobal.getApi().getRequestApi();
        api.applySchedulers(api.createService(RequestService.class).deleteRecentlyReadBatch(map)).subscribe(observer);
    }
}
