/*
 * Background step of the hot dramas widget update: loads cover bitmaps for the first six books,
 * then posts a HotDramasWidgetRenderer to the main thread carrying this loader and the bitmaps;
 * the renderer reads its context, books, widget ids and info fields.
 */
package com.cynonor.goodreels.utils;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.model.HotDramasInfo;
import com.cynonor.goodreels.net.GnSchedulers;

import java.util.ArrayList;
import java.util.List;

public class HotDramasWidgetLoader implements Runnable {
    public final List<Book> books;
    public final Context context;
    public final boolean fromRefresh;
    public final int[] appWidgetId;
    public final AppWidgetManager appWidgetManager;
    public final HotDramasInfo info;

    public HotDramasWidgetLoader(
            List<Book> books, Context context, boolean fromRefresh, int[] appWidgetId,
            AppWidgetManager appWidgetManager, HotDramasInfo info) {
        this.books = books;
        this.context = context;
        this.fromRefresh = fromRefresh;
        this.appWidgetId = appWidgetId;
        this.appWidgetManager = appWidgetManager;
        this.info = info;
    }

    @Override
    public void run() {
        List<Bitmap> bitmaps = new ArrayList<>();
        if (!ListUtils.isEmpty(books)) {
            for (int i = 0; i < books.size(); i++) {
                // i > 5 stops after index 5, so at most six covers load; ten books give six
                // bitmaps. Every result is added without a null check, so bitmaps index i always
                // matches books index i, which the renderer relies on.
                if (i > 5) break;
                String cover = books.get(i).getCover();
                Bitmap img = ImageLoaderUtils.with().loadBitmap(cover);
                bitmaps.add(img);
            }
        }

        GnSchedulers.main(
                new HotDramasWidgetRenderer(
                        this,
                        bitmaps
                )
        );
    }
}
