/*
 * Background step of the list widget update: reads shelf books through
 * BookManager.findShelfBooksLimit10, loads covers for the first four, and posts a
 * MyListWidgetRenderer to the main thread with this loader, the bitmaps and the full book list.
 * Its fields carry the PendingIntents and widget targets that updateSjAppWidget prepared on the
 * calling thread.
 */
package com.cynonor.goodreels.utils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.net.GnSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MyListWidgetLoader implements Runnable {
    public final Context context;
    public final boolean fromRefresh;
    public final PendingIntent signIntent;
    /**
     * Holds the mylist_blank_area PendingIntent (request code 103) passed by updateSjAppWidget;
     * the renderer puts it on the header and on filler slots.
     */
    public final PendingIntent allIntent;
    /**
     * Plain intent that the renderer turns into one PendingIntent per book.
     */
    public final Intent playerIntent;
    /**
     * Holds the discover_mylist PendingIntent (request code 102); the renderer puts it on the slot
     * right after the last cover.
     */
    public final PendingIntent addIntent;
    public final int[] appWidgetIds;
    public final AppWidgetManager appWidgetManager;

    public MyListWidgetLoader(
            Context context, boolean fromRefresh,
            PendingIntent signIntent,
            PendingIntent allIntent,
            Intent playerIntent,
            PendingIntent addIntent,
            int[] appWidgetIds,
            AppWidgetManager appWidgetManager) {
        this.context = context;
        this.fromRefresh = fromRefresh;
        this.signIntent = signIntent;
        this.allIntent = allIntent;
        this.playerIntent = playerIntent;
        this.addIntent = addIntent;
        this.appWidgetIds = appWidgetIds;
        this.appWidgetManager = appWidgetManager;
    }


    @Override
    public void run() {

        List<Book> books = BookManager.getInstance().findShelfBooksLimit10();
        List<Bitmap> bitmaps = new ArrayList<>();
        if (!ListUtils.isEmpty(books)) {
            for (int i = 0; i < books.size(); i++) {
                // i > 3 stops after index 3, so at most four covers load even when the query
                // returns more books; every result is added, so bitmaps index i matches books
                // index i.
                if (i > 3) break;
                String cover = books.get(i).getCover();
                Bitmap img = ImageLoaderUtils.with().loadBitmap(cover);
                bitmaps.add(img);
            }
        }
        GnSchedulers.main(
                new MyListWidgetRenderer(
                        this, bitmaps, books
                )
        );
    }
}
