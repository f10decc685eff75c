/*
 * Queues a download for every chapter of an order answer except the one whose id matches the
 * requested chapter; the shared queue drops chapters that are already pending.
 */
package com.cynonor.goodreels.bookload;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.model.ChapterOrderInfo;

public class ChapterSyncTask implements Runnable {

    public final ChapterOrderCallback callback;
    public final ChapterOrderInfo info;
    public final Chapter chapter;
    public final Book book;

    public ChapterSyncTask(ChapterOrderCallback callback, ChapterOrderInfo info, Chapter chapter, Book book) {
        this.callback = callback;
        this.info = info;
        this.chapter = chapter;
        this.book = book;
    }

    @Override
    public void run() {
        int listSize = info.list.size();
        for (int i = 0; i < listSize; i++) {
            Chapter chapterItem = info.list.get(i);
            // Ids are boxed Long values, so they are compared with equals; a list entry with a
            // null id would throw here.
            if (!chapterItem.id.equals(chapter.id)) {
                BookLoader.syncChapter(callback.loader, book, chapterItem);
            }
        }
    }
}
