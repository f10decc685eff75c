/*
 * Keeps the starter book list parsed from SpData's JSON in a static list and adds those books to
 * the shelf. innerBookData calls init when the list is empty, then adds each book whose id
 * BookManager does not already know. Both methods are synchronized on the class, so a reparse
 * cannot replace the list while books are being added.
 */
package com.cynonor.goodreels.inner;

import android.text.TextUtils;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.model.InnerModel;
import com.cynonor.goodreels.utils.SpData;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

/**
 * The starter books a new user finds on the shelf: the list MainViewModel fetches and SpData keeps
 * as JSON (an InnerModel).
 */
public class InitBookManager {

    private static List<Book> books = new ArrayList<>();

    /** Reads the stored list again; a missing or malformed list leaves no starter books. */
    public static synchronized void init() {
        // The list is reset first, so a failed or empty read leaves no books instead of the
        // previous ones.
        books = new ArrayList<>();
        String json = SpData.getBookInitList();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            InnerModel model = new Gson().fromJson(json, InnerModel.class);
            // A JSON "null", or a model without a list, leaves the empty list.
            if (model != null && model.getList() != null) {
                books = model.getList();
            }
        } catch (JsonSyntaxException ignored) {
        }
    }

    /** Puts the starter books on the shelf; books already stored are left as they are. */
    public static synchronized void innerBookData() {
        // An empty list triggers a new read on every call, so starter books stored after an
        // earlier call are still picked up.
        if (books.isEmpty()) {
            init();
        }
        for (Book book : books) {
            if (book == null || TextUtils.isEmpty(book.bookId)) {
                continue;
            }
            // Books already known are skipped, so repeat calls add nothing twice and stored books
            // keep their state.
            if (BookManager.getInstance().findBookInfo(book.bookId) != null) {
                continue;
            }
            BookManager.getInstance().addShelfAndUpdateBook(book);
        }
    }
}
