/*
 * Main-thread step of the hot dramas widget update: fills six slots of hot_dramas_widget_view from
 * the loader's books and bitmaps, then pushes the same views to every widget id. The first n
 * slots, n being the bitmap count, get a cover, a name and a tap that opens that book; the
 * remaining slots get a transparent image, empty text and no tap action. Slot i uses request code
 * 11 + i and bookIndex i, so six separate PendingIntents coexist. Afterwards it publishes the
 * loader's HotDramasInfo in AppWidgetUtils.hotDramasInfo and clears the bitmap list.
 */
package com.cynonor.goodreels.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.cynonor.goodreels.R;

import java.util.List;
import java.util.Locale;

public class HotDramasWidgetRenderer implements Runnable {
    /**
     * Supplies context, books, widget ids, manager, fromRefresh and info; books must hold at least
     * as many entries as bitmaps.
     */
    private final HotDramasWidgetLoader loader;
    /**
     * Covers in book order, at most six, as produced by the loader.
     */
    private final List<Bitmap> bitmaps;

    public HotDramasWidgetRenderer(
            HotDramasWidgetLoader loader,
            List<Bitmap> bitmaps) {
        this.loader = loader;
        this.bitmaps = bitmaps;
    }

    @Override
    public void run() {
        // One intent is shared by all slots; getPendingIntent2 rewrites its book extras before
        // each PendingIntent is created, and the distinct request codes keep earlier ones from
        // being replaced. isKeepGHInfo is false and chapterId arrives as "-1".
        Intent itemIntent = AppWidgetUtils.createSplashIntent(loader.context, 9, "hot_recommend_player", false, -1);

        RemoteViews views = new RemoteViews(loader.context.getPackageName(),
                R.layout.hot_dramas_widget_view);
        // Only the title text uses the language-adjusted context; covers, placeholders and
        // PendingIntents use loader.context.
        Context context = loader.context;
        if (!loader.fromRefresh) {
            String lang = LanguageUtils.getCurrentLanguage();
            if (!TextUtils.isEmpty(lang)) {
                Configuration configuration = new Configuration(loader.context.getResources().getConfiguration());
                configuration.setLocale(Locale.forLanguageTag(lang));
                context = loader.context.createConfigurationContext(configuration);
            }
        }
        views.setTextViewText(R.id.tv_hot_dramas, context.getResources().getString(R.string.str_hot_dramas));
        // Branches on the bitmap count; the loader caps it at six, so the final else handles only
        // an empty list. Example with three bitmaps: img1 to img3 show covers and names with
        // request codes 11, 12 and 13, and img4 to img6 stay blank.
        if (bitmaps.size() == 1) {

            // checkBitmapEmpty substitutes the default cover when loading gave null.
            views.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(
                            bitmaps.get(0), loader.context)
            );
            // Unused slots get the transparent shape_trans_icon and, below, an empty name.
            views.setImageViewResource(R.id.img2, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img3, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img4, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img5, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img6, R.drawable.shape_trans_icon);

            views.setTextViewText(R.id.tv_book_name1, loader.books.get(0).getBookName());
            views.setTextViewText(R.id.tv_book_name2, "");
            views.setTextViewText(R.id.tv_book_name3, "");
            views.setTextViewText(R.id.tv_book_name4, "");
            views.setTextViewText(R.id.tv_book_name5, "");
            views.setTextViewText(R.id.tv_book_name6, "");

            // Book 0 gets request code 11 and bookIndex 0.
            views.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(0).getBookId(), itemIntent,11, loader.books.get(0).getBookName(), 0)
            );

            // A null PendingIntent leaves the empty slots with no tap action.
            views.setOnClickPendingIntent(
                    R.id.img2,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img3,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img4,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img5,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img6,
                    null
            );
        } else if (bitmaps.size() == 2) {
            // Two books: slots 1 and 2 carry covers and taps, slots 3 to 6 are blank.
            views.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1),
                            loader.context)
            );
            views.setImageViewResource(R.id.img3, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img4, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img5, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img6, R.drawable.shape_trans_icon);

            views.setTextViewText(R.id.tv_book_name1, loader.books.get(0).getBookName());
            views.setTextViewText(R.id.tv_book_name2, loader.books.get(1).getBookName());
            views.setTextViewText(R.id.tv_book_name3, "");
            views.setTextViewText(R.id.tv_book_name4, "");
            views.setTextViewText(R.id.tv_book_name5, "");
            views.setTextViewText(R.id.tv_book_name6, "");

            views.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(0).getBookId(), itemIntent, 11, loader.books.get(0).getBookName(), 0)
            );
            // Slot 2 uses code 12 and bookIndex 1; reusing slot 1's code would make
            // FLAG_UPDATE_CURRENT merge both taps into one PendingIntent holding the last book's
            // extras.
            views.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(1).getBookId(), itemIntent, 12, loader.books.get(1).getBookName(), 1)
            );
            views.setOnClickPendingIntent(
                    R.id.img3,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img4,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img5,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img6,
                    null
            );
        } else if (bitmaps.size() == 3) {
            // Three books: slots 1 to 3 filled with codes 11 to 13, slots 4 to 6 blank.
            views.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img3, AppWidgetUtils.checkBitmapEmpty(bitmaps.get(2),
                            loader.context)
            );
            views.setImageViewResource(R.id.img4, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img5, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img6, R.drawable.shape_trans_icon);

            views.setTextViewText(R.id.tv_book_name1, loader.books.get(0).getBookName());
            views.setTextViewText(R.id.tv_book_name2, loader.books.get(1).getBookName());
            views.setTextViewText(R.id.tv_book_name3, loader.books.get(2).getBookName());
            views.setTextViewText(R.id.tv_book_name4, "");
            views.setTextViewText(R.id.tv_book_name5, "");
            views.setTextViewText(R.id.tv_book_name6, "");

            views.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(0).getBookId(), itemIntent, 11, loader.books.get(0).getBookName(), 0)
            );
            views.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(1).getBookId(), itemIntent, 12, loader.books.get(1).getBookName(), 1)
            );

            views.setOnClickPendingIntent(
                    R.id.img3,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(2).getBookId(), itemIntent, 13, loader.books.get(2).getBookName(), 2)
            );
            views.setOnClickPendingIntent(
                    R.id.img4,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img5,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img6,
                    null
            );
        } else if (bitmaps.size() == 4) {
            // Four books: slots 1 to 4 filled with codes 11 to 14, slots 5 and 6 blank.
            views.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img3,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(2),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img4,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(3),
                            loader.context)
            );
            views.setImageViewResource(R.id.img5, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img6, R.drawable.shape_trans_icon);

            views.setTextViewText(R.id.tv_book_name1, loader.books.get(0).getBookName());
            views.setTextViewText(R.id.tv_book_name2, loader.books.get(1).getBookName());
            views.setTextViewText(R.id.tv_book_name3, loader.books.get(2).getBookName());
            views.setTextViewText(R.id.tv_book_name4, loader.books.get(3).getBookName());
            views.setTextViewText(R.id.tv_book_name5, "");
            views.setTextViewText(R.id.tv_book_name6, "");

            views.setOnClickPendingIntent(
                    R.id.img1, AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(0).getBookId(), itemIntent, 11, loader.books.get(0).getBookName(), 0)
            );
            views.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(1).getBookId(), itemIntent, 12, loader.books.get(1).getBookName(), 1)
            );
            views.setOnClickPendingIntent(
                    R.id.img3,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(2).getBookId(), itemIntent, 13, loader.books.get(2).getBookName(), 2)
            );
            views.setOnClickPendingIntent(
                    R.id.img4,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(3).getBookId(), itemIntent, 14, loader.books.get(3).getBookName(), 3)
            );

            views.setOnClickPendingIntent(
                    R.id.img5,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img6,
                    null
            );
        } else if (bitmaps.size() == 5) {
            // Five books: slots 1 to 5 filled with codes 11 to 15, only slot 6 blank.
            views.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img3,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(2),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img4,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(3),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img5,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(4),
                            loader.context)
            );
            views.setImageViewResource(R.id.img6, R.drawable.shape_trans_icon);

            views.setTextViewText(R.id.tv_book_name1, loader.books.get(0).getBookName());
            views.setTextViewText(R.id.tv_book_name2, loader.books.get(1).getBookName());
            views.setTextViewText(R.id.tv_book_name3, loader.books.get(2).getBookName());
            views.setTextViewText(R.id.tv_book_name4, loader.books.get(3).getBookName());
            views.setTextViewText(R.id.tv_book_name5, loader.books.get(4).getBookName());
            views.setTextViewText(R.id.tv_book_name6, "");

            views.setOnClickPendingIntent(
                    R.id.img1, AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(0).getBookId(), itemIntent, 11, loader.books.get(0).getBookName(), 0)
            );

            views.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(1).getBookId(), itemIntent, 12, loader.books.get(1).getBookName(), 1)
            );
            views.setOnClickPendingIntent(
                    R.id.img3,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(2).getBookId(), itemIntent, 13, loader.books.get(2).getBookName(), 2)
            );
            views.setOnClickPendingIntent(
                    R.id.img4,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(3).getBookId(), itemIntent, 14, loader.books.get(3).getBookName(), 3)
            );

            views.setOnClickPendingIntent(
                    R.id.img5,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(4).getBookId(), itemIntent, 15, loader.books.get(4).getBookName(), 4)
            );
            views.setOnClickPendingIntent(
                    R.id.img6,
                    null
            );
        } else if (bitmaps.size() == 6) {
            // Six books fill every slot with codes 11 to 16 and bookIndex 0 to 5, so no
            // transparent placeholder is set.
            views.setImageViewBitmap(
                    R.id.img1,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(0),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img2,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(1),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img3,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(2),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img4,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(3),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img5,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(4),
                            loader.context)
            );
            views.setImageViewBitmap(
                    R.id.img6,
                    AppWidgetUtils.checkBitmapEmpty(bitmaps.get(5),
                            loader.context)
            );

            views.setTextViewText(R.id.tv_book_name1, loader.books.get(0).getBookName());
            views.setTextViewText(R.id.tv_book_name2, loader.books.get(1).getBookName());
            views.setTextViewText(R.id.tv_book_name3, loader.books.get(2).getBookName());
            views.setTextViewText(R.id.tv_book_name4, loader.books.get(3).getBookName());

            views.setTextViewText(R.id.tv_book_name5, loader.books.get(4).getBookName());
            views.setTextViewText(R.id.tv_book_name6, loader.books.get(5).getBookName());

            views.setOnClickPendingIntent(
                    R.id.img1,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(0).getBookId(), itemIntent, 11, loader.books.get(0).getBookName(), 0)
            );

            views.setOnClickPendingIntent(
                    R.id.img2,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(1).getBookId(), itemIntent, 12, loader.books.get(1).getBookName(), 1)
            );
            views.setOnClickPendingIntent(
                    R.id.img3,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(2).getBookId(), itemIntent, 13, loader.books.get(2).getBookName(), 2)
            );
            views.setOnClickPendingIntent(
                    R.id.img4,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(3).getBookId(), itemIntent, 14, loader.books.get(3).getBookName(), 3)
            );
            views.setOnClickPendingIntent(
                    R.id.img5,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(4).getBookId(), itemIntent, 15, loader.books.get(4).getBookName(), 4)
            );
            views.setOnClickPendingIntent(
                    R.id.img6,
                    AppWidgetUtils.getPendingIntent2(
                            loader.context, loader.books.get(5).getBookId(), itemIntent, 16, loader.books.get(5).getBookName(), 5)
            );
        } else {
            // Zero bitmaps: all six slots are blank and not tappable while the title still shows.
            views.setImageViewResource(R.id.img1, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img2, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img3, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img4, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img5, R.drawable.shape_trans_icon);
            views.setImageViewResource(R.id.img6, R.drawable.shape_trans_icon);


            views.setTextViewText(R.id.tv_book_name1, "");
            views.setTextViewText(R.id.tv_book_name2, "");
            views.setTextViewText(R.id.tv_book_name3, "");
            views.setTextViewText(R.id.tv_book_name4, "");

            views.setTextViewText(R.id.tv_book_name5, "");
            views.setTextViewText(R.id.tv_book_name6, "");

            views.setOnClickPendingIntent(
                    R.id.img1,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img2,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img3,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img4,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img5,
                    null
            );
            views.setOnClickPendingIntent(
                    R.id.img6,
                    null
            );
        }


        // The same RemoteViews goes to every placed hot dramas widget.
        for (int i = 0; i < loader.appWidgetId.length; i++) {
            int id = loader.appWidgetId[i];
            loader.appWidgetManager.updateAppWidget(id, views);
        }
        // Assigned after the push, so hotDramasInfo matches what the widgets now show.
        AppWidgetUtils.hotDramasInfo = loader.info;
        // Clearing empties the loader-built list; the views already pushed received the bitmaps
        // through setImageViewBitmap.
        bitmaps.clear();
    }
}
