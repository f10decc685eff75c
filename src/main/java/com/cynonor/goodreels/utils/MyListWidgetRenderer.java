/*
 * Main-thread step of the list widget update: fills four slots of my_list_widget_view from the
 * loader's bitmaps and books and pushes the views to every widget id. With n covers (0 to 4),
 * slots 1 to n open their book, slot n+1 shows the widget_sj_add icon wired to the loader's
 * addIntent, and any further slots are transparent and wired to allIntent. The header labels are
 * localized, and the check-in and header areas get fixed PendingIntents.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.db.entity.Book;

import java.util.List;
import java.util.Locale;

public class MyListWidgetRenderer implements Runnable {
    private final MyListWidgetLoader loader;
    private final List<Bitmap> bitmaps;
    /**
     * Full shelf list from the loader, possibly longer than bitmaps; only the first bitmaps.size()
     * entries are read.
     */
    private final List<Book> books;

    public MyListWidgetRenderer(
            MyListWidgetLoader loader, List<Bitmap> bitmaps, List<Book> books) {
        this.loader = loader;
        this.bitmaps = bitmaps;
        this.books = books;
    }

    @Override
    public void run() {

        RemoteViews remoteViews = new RemoteViews(
                loader.context.getPackageName(),
                R.layout.my_list_widget_view
        );
        // The language override applies only to the two header strings.
        Context context = loader.context;
        if (!loader.fromRefresh) {
            String lang = LanguageUtils.getCurrentLanguage();
            if (!TextUtils.isEmpty(lang)) {
                Configuration configuration = new Configuration(loader.context.getResources().getConfiguration());
                configuration.setLocale(Locale.forLanguageTag(lang));
                context = loader.context.createConfigurationContext(configuration);
            }
        }
        String myList = context.getResources().getString(R.string.str_shelf_left_title);
        String signTxt = context.getResources().getString(R.string.str_check_in2);
        remoteViews.setTextViewText(R.id.tv_my_list, myList);
        remoteViews.setTextViewText(R.id.tv_check_in, signTxt);

        // layout_sign opens check-in (code 101); layout_all and the filler slots use allIntent,
        // which holds the mylist_blank_area target.
        remoteViews.setOnClickPendingIntent(R.id.layout_sign, loader.signIntent);
        remoteViews.setOnClickPendingIntent(R.id.layout_all, loader.allIntent);

        // Example with two covers: img1 and img2 open books with codes 1 and 2, img3 shows the add
        // icon and launches addIntent, img4 is transparent and launches allIntent.
        if (bitmaps.size() == 1) {
            remoteViews.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0), loader.context)
            );
            remoteViews.setImageViewResource(R.id.img2, R.drawable.widget_sj_add);
            remoteViews.setImageViewResource(R.id.img3, R.drawable.shape_trans_icon);
            remoteViews.setImageViewResource(R.id.img4, R.drawable.shape_trans_icon);

            // Book slot i uses request code i + 1 and bookIndex i; these codes differ from every
            // other target in AppWidgetUtils, so the shared playerIntent does not overwrite
            // another PendingIntent's extras.
            remoteViews.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(0).getBookId(), loader.playerIntent, 1, books.get(0).getBookName(), 0
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img2,
                    loader.addIntent
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img3,
                    loader.allIntent
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img4,
                    loader.allIntent
            );
        } else if (bitmaps.size() == 2) {
            remoteViews.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0), loader.context)
            );
            remoteViews.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1), loader.context)
            );
            remoteViews.setImageViewResource(R.id.img3, R.drawable.widget_sj_add);
            remoteViews.setImageViewResource(R.id.img4, R.drawable.shape_trans_icon);

            remoteViews.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(0).getBookId(), loader.playerIntent, 1, books.get(0).getBookName(), 0
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(1).getBookId(), loader.playerIntent, 2, books.get(1).getBookName(), 1
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img3,
                    loader.addIntent
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img4,
                    loader.allIntent
            );

        } else if (bitmaps.size() == 3) {
            remoteViews.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0), loader.context)
            );
            remoteViews.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1), loader.context)
            );
            remoteViews.setImageViewBitmap(
                    R.id.img3,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(2), loader.context)
            );
            remoteViews.setImageViewResource(R.id.img4, R.drawable.widget_sj_add);

            remoteViews.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(0).getBookId(), loader.playerIntent, 1, books.get(0).getBookName(), 0
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(1).getBookId(), loader.playerIntent, 2, books.get(1).getBookName(), 1
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img3,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(2).getBookId(), loader.playerIntent, 3, books.get(2).getBookName(), 2
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img4,
                    loader.addIntent
            );
        } else if (bitmaps.size() == 4) {
            // Four covers fill every slot, so no add icon is shown.
            remoteViews.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0), loader.context)
            );
            remoteViews.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1), loader.context)
            );
            remoteViews.setImageViewBitmap(
                    R.id.img3,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(2), loader.context)
            );
            remoteViews.setImageViewBitmap(
                    R.id.img4,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(3), loader.context)
            );


            remoteViews.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(0).getBookId(), loader.playerIntent, 1, books.get(0).getBookName(), 0
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(1).getBookId(), loader.playerIntent, 2, books.get(1).getBookName(), 1
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img3,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(2).getBookId(), loader.playerIntent, 3, books.get(2).getBookName(), 2
                    )
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img4,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, books.get(3).getBookId(), loader.playerIntent, 4, books.get(3).getBookName(), 3
                    )
            );
        } else {
            // Zero covers, from an empty or null shelf list: the add icon moves to the first slot
            // and the rest fall back to allIntent.
            remoteViews.setImageViewResource(R.id.img1, R.drawable.widget_sj_add);
            remoteViews.setImageViewResource(R.id.img2, R.drawable.shape_trans_icon);
            remoteViews.setImageViewResource(R.id.img3, R.drawable.shape_trans_icon);
            remoteViews.setImageViewResource(R.id.img4, R.drawable.shape_trans_icon);

            remoteViews.setOnClickPendingIntent(
                    R.id.img1,
                    loader.addIntent
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img2,
                    loader.allIntent
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img3,
                    loader.allIntent
            );
            remoteViews.setOnClickPendingIntent(
                    R.id.img4,
                    loader.allIntent
            );
        }
        // The same views are pushed to each placed list widget.
        for (int i = 0; i < loader.appWidgetIds.length; i++) {
            int appWidgetId = loader.appWidgetIds[i];
            loader.appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        // books is the list object returned by BookManager, so clearing it here empties that list
        // as well.
        books.clear();
        bitmaps.clear();
    }
}
