/*
 * Builds and pushes the RemoteViews for the app's five home-screen widgets: check-in, continue
 * playback, function shortcuts, hot dramas and the shelf list. Every tap target is a PendingIntent
 * that opens SplashActivity with extras (isWidget, mainPos, pageSource and, for book taps, bookId
 * and related values) that tell it where to route. The update methods are the entry points; the
 * refresh methods look up the placed widget ids themselves and pass fromRefresh true, which skips
 * building a context with the app's chosen language. Hot dramas and the list widget load data off
 * the main thread through a loader Runnable, which posts a renderer Runnable back with
 * GnSchedulers.main to push the views.
 */
package com.cynonor.goodreels.utils;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.appwidgetprovider.ContinuePlayWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.FunctionWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.HotDramasAppWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.MyListAppWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.SignWidgetProvider;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.model.HotDramasInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;
import java.util.Locale;

public class AppWidgetUtils {

    /**
     * Data from the latest hot dramas render; assigned at the end of HotDramasWidgetRenderer.run
     * after the views have been pushed, and null before that.
     */
    public static HotDramasInfo hotDramasInfo;

    /**
     * Shows the check-in widget: one localized label, and a tap anywhere on the frame opens
     * SplashActivity with mainPos 10 and pageSource checkin_signin under request code 104. A null
     * manager or id array returns without touching any widget.
     */
    public static void UpdateSignWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fromRefresh) {

        if (appWidgetManager == null) {
            return;
        }

        if (appWidgetIds == null) {
            return;
        }

        // System-driven updates (fromRefresh false) get a context carrying the language chosen in
        // the app, so the getString calls below return that language instead of the device one; an
        // empty language keeps the device configuration. Refresh calls use the passed context as
        // is.
        if (!fromRefresh) {
            String lang = LanguageUtils.getCurrentLanguage();
            if (!TextUtils.isEmpty(lang)) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(Locale.forLanguageTag(lang));
                context = context.createConfigurationContext(configuration);
            }
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_sign_layout);
        Intent signInIntent = createIntent(context, 10, "checkin_signin");
        PendingIntent pendingIntent = getPendingIntent(context, 104, signInIntent);
        remoteViews.setTextViewText(R.id.tvCheckIn, context.getString(R.string.str_check_in2));
        remoteViews.setOnClickPendingIntent(R.id.flSignWidget, pendingIntent);

        // One RemoteViews instance serves every placed widget of this kind; an empty id array
        // updates nothing.
        for (int appWidgetId : appWidgetIds) {

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /**
     * Returns the given bitmap, or, when it is null, the bitmap behind default_cover_white, so a
     * cover that failed to load still shows a placeholder. The cast requires that drawable to be a
     * BitmapDrawable, otherwise it throws ClassCastException.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static Bitmap checkBitmapEmpty(Bitmap bitmap, Context context) {

        if (bitmap != null) {
            return bitmap;
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable.default_cover_white);
        BitmapDrawable bd = (BitmapDrawable) drawable;
        Bitmap b = bd.getBitmap();
        return b;
    }

    /**
     * Book-level launch intent; chapterId is stored as a String extra, so -1 arrives as "-1".
     * Launch flags are added later by getPendingIntent or getPendingIntent2.
     */
    private static Intent createIntent(Context context, int mainPos, String pageSource, boolean isKeepGHInfo, long chapterId) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("isWidget", true);
        intent.putExtra("mainPos", mainPos);
        intent.putExtra("pageSource", pageSource);
        intent.putExtra("isKeepGHInfo", isKeepGHInfo);
        intent.putExtra("chapterId", "" + chapterId);
        return intent;
    }

    /**
     * Public entry to the private overload so the renderer classes build the same book-level
     * intent.
     */
    public static Intent createSplashIntent(Context context, int mainPos, String pageSource, boolean isKeepGHInfo, long chapterId) {
        return createIntent(context, mainPos, pageSource, isKeepGHInfo, chapterId);
    }

    /**
     * Wraps the intent in an immutable activity PendingIntent. All intents here target
     * SplashActivity with no action or data, so Intent.filterEquals treats them as equal and only
     * the request code keeps two PendingIntents apart; with FLAG_UPDATE_CURRENT a repeated code
     * reuses the existing one and overwrites its extras. That is why each tap target in this class
     * has its own code: 101 to 110 for fixed targets, 1 to 4 for list books, 11 to 16 for hot
     * dramas.
     */
    public static PendingIntent getPendingIntent(Context context, int requestCode, Intent intent) {
        // NEW_TASK lets the launch start from the home screen outside an existing task; CLEAR_TOP
        // finishes activities above an existing SplashActivity so it comes to the top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The two PushAutoTrackHelper hooks receive exactly the arguments of the getActivity call
        // they surround, for the analytics SDK; the returned value is the one
        // PendingIntent.getActivity produced.
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

    /**
     * Same as getPendingIntent, but first writes the book extras into the intent. The intent
     * object is changed in place, so a caller that reuses one intent for several slots, as both
     * renderers do, rewrites bookId, bookName and bookIndex before each call; distinct request
     * codes keep each PendingIntent from being replaced by the next. An empty bookNeme skips both
     * the name and the index, so the continue-play widget, which passes "" and 0, sends only
     * bookId.
     */
    public static PendingIntent getPendingIntent2(Context context, String bookId, Intent intent, int requestCode, String bookNeme, int bookIndex) {
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("bookId", bookId);
        if (!TextUtils.isEmpty(bookNeme)) {
            intent.putExtra("bookName", bookNeme);
            intent.putExtra("bookIndex", bookIndex);
        }
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return pendingIntent;
    }


    /**
     * Returns 1 when at least one widget of any of the five providers is placed, else 0. Any
     * exception while querying AppWidgetManager also yields 0, so callers get a flag and never an
     * error.
     */
    public static int getWebViewIsAddedWidget() {
        try {
            int[] signAppWidgetIds = AppWidgetManager.getInstance(Global.getApplication()).getAppWidgetIds(new ComponentName(Global.getApplication(), SignWidgetProvider.class));
            int[] cpAppWidgetIds = AppWidgetManager.getInstance(Global.getApplication()).getAppWidgetIds(new ComponentName(Global.getApplication(), ContinuePlayWidgetProvider.class));
            int[] funAppWidgetIds = AppWidgetManager.getInstance(Global.getApplication()).getAppWidgetIds(new ComponentName(Global.getApplication(), FunctionWidgetProvider.class));
            int[] hotAppWidgetIds = AppWidgetManager.getInstance(Global.getApplication()).getAppWidgetIds(new ComponentName(Global.getApplication(), HotDramasAppWidgetProvider.class));
            int[] sjAppWidgetIds = AppWidgetManager.getInstance(Global.getApplication()).getAppWidgetIds(new ComponentName(Global.getApplication(), MyListAppWidgetProvider.class));
            return (
                    (signAppWidgetIds != null && signAppWidgetIds.length > 0)
                            || (cpAppWidgetIds != null && cpAppWidgetIds.length > 0)
                            || (funAppWidgetIds != null && funAppWidgetIds.length > 0)
                            || (hotAppWidgetIds != null && hotAppWidgetIds.length > 0)
                            || (sjAppWidgetIds != null && sjAppWidgetIds.length > 0) ? 1 : 0
            );
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * http req
     *
     * @param context
     * @param appWidgetManager
     * @param appWidgetIds
     * @param fromRefresh
     */
    public static void loadHotDramasNet(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fromRefresh) {
        // The request is asynchronous; on success updateHotDramas runs with the captured
        // arguments, while on error only the base observer's handling runs and the widgets keep
        // their current content.
        RequestApiLib.getInstance().getHotDramas(new BaseObserver<HotDramasInfo>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
            }

            @Override
            public void onSuccess(HotDramasInfo data) {
                updateHotDramas(context, appWidgetManager, appWidgetIds, data, fromRefresh);
            }
        });
    }

    /**
     * refresh continue play widget
     *
     * @param context
     */
    public static void refreshContinuePlayWidgets(Context context) {
        // Looks up the placed ids itself and does nothing when none exist; fromRefresh true keeps
        // the caller's context without the language override.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, ContinuePlayWidgetProvider.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            updateContinuePlayWidget(context, AppWidgetManager.getInstance(context), appWidgetIds, true);
        }
    }

    /**
     * refresh Function  widget
     *
     * @param context
     */
    public static void refreshFunctionWidgets(Context context) {
        // Same lookup-then-update pattern for the function widget, again with fromRefresh true.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, FunctionWidgetProvider.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            updateFunctionWidget(context, AppWidgetManager.getInstance(context), appWidgetIds, true);
        }
    }

    /**
     * refresh sign   widget
     *
     * @param context
     */
    public static void refreshSignWidgets(Context context) {
        // Same pattern for the check-in widget.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, SignWidgetProvider.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            UpdateSignWidget(context, AppWidgetManager.getInstance(context), appWidgetIds, true);
        }
    }

    /**
     * refresh sj  widget
     *
     * @param context
     */
    public static void refreshSjWidgets(Context context) {
        // Same pattern for the list widget; the actual shelf query happens later in
        // MyListWidgetLoader.
        int[] appWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, MyListAppWidgetProvider.class));
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            updateSjAppWidget(context, AppWidgetManager.getInstance(context), appWidgetIds, true);

        }
    }

    /**
     * Chooses between the filled and the empty continue-play layout. The last watched book id
     * comes from SpData; with none, the empty layout is pushed right away on the calling thread.
     * Otherwise the database lookup and cover load run on a background thread through
     * GnSchedulers.child, and each RemoteViews push is posted back through GnSchedulers.main.
     */
    public static void updateContinuePlayWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fromRefresh) {

        if (appWidgetManager == null) {
            return;
        }

        if (appWidgetIds == null) {
            return;
        }
        if (!fromRefresh) {
            String lang = LanguageUtils.getCurrentLanguage();
            if (!TextUtils.isEmpty(lang)) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(Locale.forLanguageTag(lang));
                context = context.createConfigurationContext(configuration);
            }
        }


        String bookId = SpData.getContinueLastTimeBookId();

        if (TextUtils.isEmpty(bookId)) {
            updateContinueWidgetEmpty(appWidgetManager, appWidgetIds, context);
        } else {
            // context may have been reassigned above, so the lambda needs this effectively final
            // copy.
            Context finalContext = context;
            GnSchedulers.child(() -> {

                String book_id = bookId;
                Book book = BookManager.getInstance().findBookInfo(book_id);
                // A missing book, or one whose hasRead is 0, is handled like no history and shows
                // the discover layout instead.
                if (book == null || book.hasRead == 0.0) {
                    GnSchedulers.main(() -> updateContinueWidgetEmpty(appWidgetManager, appWidgetIds, finalContext));
                    return;
                }

                // loadBitmap runs here on the background thread; a null result becomes the default
                // cover later in checkBitmapEmpty.
                updateContinueWidget(appWidgetManager, appWidgetIds, finalContext, book_id, ImageLoaderUtils.with().loadBitmap(book.getCover()), book.bookName, book.chapterCount, book.chapterIndex, book.currentCatalogId);
            });

        }

    }

    /**
     * Builds the filled layout on the main thread: cover, labels, book name and an episode line; a
     * tap opens SplashActivity at mainPos 9 with pageSource continue_playback, isKeepGHInfo true
     * and the book's currentCatalogId as chapterId.
     */
    private static void updateContinueWidget(AppWidgetManager appWidgetManager, int[] appWidgetIds, Context context, String bookId, Bitmap cover, String bookName, int chapterCount, int chapterIndex, long chapterId) {

        GnSchedulers.main(() -> {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_continue_play_layout);
            remoteViews.setImageViewBitmap(R.id.ivContPlay, checkBitmapEmpty(cover, context));
            remoteViews.setTextViewText(R.id.tvContinue, context.getString(R.string.str_continue).toUpperCase());
            remoteViews.setTextViewText(R.id.tvContPlay, context.getString(R.string.str_play));
            remoteViews.setTextViewText(R.id.tvContPlayName, bookName);
            // Both counts are passed as strings, so for chapterIndex 3 and chapterCount 20 the
            // str_ep template receives "3" and str_ep2 receives "20".
            String chapter = String.format(Locale.ENGLISH, context.getString(R.string.str_ep), "" + chapterIndex);
            String total = String.format(Locale.ENGLISH, context.getString(R.string.str_ep2), "" + chapterCount);
            // In right-to-left layouts the two parts are joined in reverse order, so the total
            // part comes first in the string.
            if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                remoteViews.setTextViewText(R.id.tvContPlayChapter, total + chapter);
            } else {
                remoteViews.setTextViewText(R.id.tvContPlayChapter, chapter + total);
            }


            //打开阅读器
            Intent continueIntent = createIntent(context, 9, "continue_playback", true, chapterId);
            // An empty name makes getPendingIntent2 add only bookId; request code 110 belongs to
            // no other target in this class.
            PendingIntent pendingIntent = getPendingIntent2(context, bookId, continueIntent, 110, "", 0);
            remoteViews.setOnClickPendingIntent(R.id.rlContPlay, pendingIntent);

            for (int appWidgetId : appWidgetIds) {

                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            }
        });

    }


    /**
     * Shows the discover prompt layout; a tap opens SplashActivity at mainPos 12 with pageSource
     * discover_playback under request code 109. It runs on whatever thread the caller is on.
     */
    private static void updateContinueWidgetEmpty(AppWidgetManager appWidgetManager, int[] appWidgetIds, Context context) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_continue_play_empty_layout);
        remoteViews.setTextViewText(R.id.tvContPlayName, context.getString(R.string.str_to_discover_more));
        remoteViews.setTextViewText(R.id.tvContPlay, context.getString(R.string.str_discover_more));
        //打开发现页
        Intent discoverPlaybackIntent = createIntent(context, 12, "discover_playback");
        PendingIntent pendingIntent = getPendingIntent(context, 109, discoverPlaybackIntent);
        remoteViews.setOnClickPendingIntent(R.id.rlContPlay, pendingIntent);
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }


    /**
     * Four shortcut buttons, each with its own PendingIntent under request codes 105 to 108 so
     * they do not overwrite each other. By the code, llFunSearch opens mainPos 11, llFunList
     * mainPos 13, llFunDiscover mainPos 12 and llFunRewards mainPos 10.
     */
    public static void updateFunctionWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fromRefresh) {
        if (appWidgetManager == null) {
            return;
        }
        if (appWidgetIds == null) {
            return;
        }
        if (!fromRefresh) {
            String lang = LanguageUtils.getCurrentLanguage();
            if (!TextUtils.isEmpty(lang)) {
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(Locale.forLanguageTag(lang));
                context = context.createConfigurationContext(configuration);
            }
        }

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_function_layout);
        //打开搜索
        Intent funSearchIntent = createIntent(context, 11, "search_funcset");
        //打开书架
        Intent funDiscoverIntent = createIntent(context, 13, "mylist_funcset");
        //打开发现
        Intent funLibraryIntent = createIntent(context, 12, "discover_funcset");
        //打开签到页面
        Intent funRewardsIntent = createIntent(context, 10, "rewards_funcset");

        remoteViews.setTextViewText(R.id.tvFunSearch, context.getString(R.string.str_search));
        remoteViews.setTextViewText(R.id.tvFunList, context.getString(R.string.str_shelf_left_title));
        remoteViews.setTextViewText(R.id.tvFunDiscover, context.getString(R.string.str_discover));
        remoteViews.setTextViewText(R.id.tvFunReward, context.getString(R.string.str_rewards));

        PendingIntent pendingIntentSearch = getPendingIntent(context, 105, funSearchIntent);
        PendingIntent pendingIntentDiscover = getPendingIntent(context, 106, funDiscoverIntent);
        PendingIntent pendingIntentLibrary = getPendingIntent(context, 107, funLibraryIntent);
        PendingIntent pendingIntentRewards = getPendingIntent(context, 108, funRewardsIntent);

        remoteViews.setOnClickPendingIntent(R.id.llFunSearch, pendingIntentSearch);
        remoteViews.setOnClickPendingIntent(R.id.llFunList, pendingIntentDiscover);
        remoteViews.setOnClickPendingIntent(R.id.llFunDiscover, pendingIntentLibrary);
        remoteViews.setOnClickPendingIntent(R.id.llFunRewards, pendingIntentRewards);

        for (int appWidgetId : appWidgetIds) {

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }


    /**
     * update hot dramas
     *
     * @param context
     * @param appWidgetManager
     * @param appWidgetId
     */


    public static void updateHotDramas(Context context, AppWidgetManager appWidgetManager, int[] appWidgetId, HotDramasInfo info, boolean fromRefresh) {

        // A non-empty book list goes to HotDramasWidgetLoader on a background thread, which loads
        // covers and then posts HotDramasWidgetRenderer to the main thread. A null info or empty
        // list instead pushes the layout with only its title set, on the calling thread, with the
        // same language rule as the renderer.
        if (info != null && !ListUtils.isEmpty(info.getBooks())) {
            List<Book> books = info.getBooks();
            HotDramasWidgetLoader loadTask = new HotDramasWidgetLoader(
                    books, context, fromRefresh, appWidgetId, appWidgetManager, info
            );

            GnSchedulers.child(loadTask);

        } else {
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.hot_dramas_widget_view);
            if (!fromRefresh) {
                String lang = LanguageUtils.getCurrentLanguage();
                if (!TextUtils.isEmpty(lang)) {
                    Configuration configuration = new Configuration(context.getResources().getConfiguration());
                    configuration.setLocale(Locale.forLanguageTag(lang));
                    context = context.createConfigurationContext(configuration);
                }
            }
            views.setTextViewText(R.id.tv_hot_dramas, context.getResources().getString(R.string.str_hot_dramas));
            for (int id : appWidgetId) {
                appWidgetManager.updateAppWidget(id, views);
            }
        }

    }

    /**
     * update hot dramas
     *
     * @param context
     */


    public static void updateHotDramasAppWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds, boolean fromRefresh) {
        // Every call goes through the network request; the stored hotDramasInfo is not read here.
        loadHotDramasNet(context, appWidgetManager, appWidgetIds, fromRefresh);
    }

    /**
     * update sj
     *
     * @param context
     */


    public static void updateSjAppWidget(Context context, AppWidgetManager appWidgetManager, int[] appWidgetId, boolean fromRefresh) {

        // sign intent
        Intent signIntent = createIntent(context, 10, "mylist_signin");
        // The three fixed targets use request codes 101 to 103; the language override for this
        // widget happens later in MyListWidgetRenderer, based on fromRefresh.
        PendingIntent signIntentP = getPendingIntent(context, 101, signIntent);

        // discover intent
        Intent allIntent = createIntent(context, 12, "discover_mylist");
        PendingIntent allIntentP = getPendingIntent(context, 102, allIntent);

        // blank area intent
        Intent bookIntent = createIntent(context, 13, "mylist_blank_area");
        PendingIntent bookIntentP = getPendingIntent(context, 103, bookIntent);


        // item intent
        Intent playerIntent = createIntent(context, 9, "mylist_player", true, -1);


        // The player intent stays a plain Intent because the renderer turns it into one
        // PendingIntent per book. By argument order, bookIntentP (mylist_blank_area, code 103)
        // lands in the loader's allIntent field and allIntentP (discover_mylist, code 102) in its
        // addIntent field.
        MyListWidgetLoader loadTask = new MyListWidgetLoader(
                context, fromRefresh,
                signIntentP, bookIntentP, playerIntent, allIntentP,
                appWidgetId, appWidgetManager
        );

        // The shelf query and cover loading run off the main thread; the renderer posted by the
        // loader pushes the views.
        GnSchedulers.child(loadTask);

    }

    /**
     * Screen-level launch intent without book or chapter extras.
     */
    private static Intent createIntent(Context context, int mainPos, String pageSource) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra("isWidget", true);
        intent.putExtra("mainPos", mainPos);
        intent.putExtra("pageSource", pageSource);
        return intent;
    }
}
