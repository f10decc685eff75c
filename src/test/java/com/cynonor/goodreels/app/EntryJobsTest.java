/*
 * Runs each way into the app once under Robolectric with a paused looper, through the app's real
 * screens: a notification tap, home-screen widgets, the feed's watch button, the rankings screen,
 * the language screen, a return from the background and the startup log. Tests that launch from
 * outside mark the main screen as inactive first, so the splash screen routes as on a cold start.
 * They then follow it to the main screen and to the player it opens. Server-side effects are
 * checked by polling AppRun's kept "reports" or "logs", passing the count seen before the action.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.appwidgetprovider.FunctionWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.MyListAppWidgetProvider;
import com.cynonor.goodreels.ui.home.HomeMyListContainerFragment;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.rank.StoreRankActivity;
import com.cynonor.goodreels.ui.setting.LanguageActivity;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.utils.SpData;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * Ways into the app and its background work: a push that starts the app, the push service's
 * foreground notice, the feed's watch button, the rankings page, the language choice, the app-open
 * ad on return and the event log upload. One short run per job, through the app's own screens
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryJobsTest extends AppRun {

    /** A shown view under root with this id and its text, or null. */
    private static TextView shownText(View root, int id) {
        // Only a view that is shown and is a TextView matches. The search is depth-first and
        // returns the first match in child order.
        if (root.getId() == id && root.isShown() && root instanceof TextView) {
            return (TextView) root;
        }
        // The instanceof check runs on every pass, so a leaf view ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pushTappedWhileTheAppIsClosedOpensItsDramaThroughTheMainScreen() throws Exception {
        // A BOOK push whose action is drama id 10002, the id later expected as the player's
        // bookId.
        push(new JSONObject().put("actionType", "BOOK").put("action", "10002")
                .put("notiTitle", "New episode").put("content", "Watch now").toString());
        // The intent saved in the first notification's PendingIntent is what a tap would launch.
        Intent tap = shadowOf(firstNotification().contentIntent).getSavedIntent();
        AppConst.setIsMainActivityActive(false); // the app is not running: no main screen of an earlier run
        Activity screen = toTheMainScreen(AppRun.launch(SplashActivity.class, tap));
        assertTrue("stopped at " + screen, screen instanceof MainActivity);
        // From the main screen, the app goes on to open the pushed drama's player.
        Activity player = AppRun.awaitNext(screen, 5_000);
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        assertEquals("10002", player.getIntent().getStringExtra("bookId"));
    }

    /** The user adds the widget of provider, starts the app (following a drama if asked) and closes it; the widget's tap. */
    private static Intent widgetTapOfAClosedApp(Class<? extends AppWidgetProvider> provider, int layout, boolean followADrama, int target) throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Makes a widget of this provider from the given layout and returns its id, used below to
        // reach its views.
        int id = shadowOf(manager).createWidget(provider, layout);
        assertTrue(toTheMainScreen(AppRun.launch(SplashActivity.class, intent(SplashActivity.class))) instanceof MainActivity);
        if (followADrama) {
            // The followed drama gives the my-list widget a cover to tap.
            followInTheFeed();
        }
        AppConst.setIsMainActivityActive(false); // the app is not running when the widget is tapped
        Intent[] tap = new Intent[1];
        // Clicks and reads the next started activity on each poll, because the widget's views may
        // not be filled in yet. When a drama was followed, a launch without a bookId extra is not
        // counted.
        assertTrue(AppRun.settle(() -> {
            shadowOf(manager).getViewFor(id).findViewById(target).performClick();
            tap[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return tap[0] != null && (!followADrama || tap[0].hasExtra("bookId"));
        }, 10_000));
        return tap[0];
    }

    @Test
    public void myListWidgetsCoverOpensItsDramaWhenTheAppIsNotRunning() throws Exception {
        // img1 is the widget's first cover, expected to carry the followed drama.
        Intent tap = widgetTapOfAClosedApp(MyListAppWidgetProvider.class, R.layout.my_list_widget_view, true, R.id.img1);
        Activity screen = toTheMainScreen(AppRun.launch(SplashActivity.class, tap));
        assertTrue("stopped at " + screen, screen instanceof MainActivity);
        Activity player = AppRun.awaitNext(screen, 5_000);
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        assertEquals("10002", player.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void functionWidgetsMyListOpensMyListWhenTheAppIsNotRunning() throws Exception {
        Intent tap = widgetTapOfAClosedApp(FunctionWidgetProvider.class, R.layout.widget_function_layout, false, R.id.llFunList);
        Activity screen = toTheMainScreen(AppRun.launch(SplashActivity.class, tap));
        assertTrue("stopped at " + screen, screen instanceof MainActivity);
        // The main screen opens on the my-list tab instead of its first tab.
        assertTrue(((MainActivity) screen).getCurrentFragment() instanceof HomeMyListContainerFragment);
    }

    @Test
    public void foregroundNoticeShowsThePushsTitleAndText() throws Exception {
        // The push service's last foreground notification carries the push's own title and text.
        Notification notice = shadowOf(strategyPush()).getLastForegroundNotification();
        assertEquals("Your drama continues", shadowOf(notice).getContentTitle().toString());
        assertEquals("EP 4 is out", shadowOf(notice).getContentText().toString());
    }

    @Test
    public void watchFullInTheShortsFeedOpensThePlayer() throws Exception {
        MainActivity main = mainAt(1);
        View root = main.getWindow().getDecorView();
        // Waits for both the watch button and the drama's title, so the click reaches the feed
        // item once it is loaded.
        assertTrue(AppRun.settle(() -> shownText(root, R.id.tvWatchFull) != null && shown(root, "Revenge of the Alpha Queen") != null, 10_000));
        shownText(root, R.id.tvWatchFull).performClick();
        Activity player = AppRun.awaitNext(main, 5_000);
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        assertEquals("10002", player.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void rankingsPageShowsTheRankList() throws Exception {
        // Rank type 2, with an empty rankId and source.
        StoreRankActivity rank = AppRun.launch(StoreRankActivity.class, intent(StoreRankActivity.class).putExtra("type", 2)
                .putExtra("rankId", "").putExtra("source", ""));
        View root = rank.getWindow().getDecorView();
        // the rank of type 2 (newest first) heads the list
        assertTrue(AppRun.settle(() -> shownText(root, R.id.bookName) != null, 10_000));
        // The first shown book name is the head of the list.
        assertEquals("Second Chance at First Love", shownText(root, R.id.bookName).getText().toString());
        AppRun.screenshot(rank, "rankings");
    }

    @Test
    public void languageChoiceIsAppliedAndTheScreensRestart() throws Exception {
        bootAsGuest();
        LanguageActivity language = AppRun.launch(LanguageActivity.class, intent(LanguageActivity.class));
        AppRun.screenshot(language, "language");
        assertTrue(language.findViewById(R.id.btn_chinese_cn).isShown());
        assertTrue(language.findViewById(R.id.btn_ko).isShown());
        // Chooses Korean and confirms, which restarts into the main screen.
        language.findViewById(R.id.btn_ko).performClick();
        language.findViewById(R.id.confirm).performClick();
        Activity main = AppRun.awaitNext(language, 2_000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // kept through the language utilities (English texts: the app has no others), and sent to the server
        assertEquals("en", SpData.getAppLanguage());
        assertTrue(shown(main.getWindow().getDecorView(), "Home") != null);
        // Any report from the first one on may carry the update call with userLanguage ko.
        assertTrue(AppRun.settle(() -> kept("reports", 0, "\"route\":\"user/update/extend/info\"", "\"userLanguage\":\"ko\""), 5_000));
    }

    @Test
    public void appOpenAdIsAskedOnReturnToTheForegroundAndTheAppGoesOn() throws Exception {
        bootAsGuest();
        // setup() creates, starts and resumes the main screen in one call.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        // Waits for the global settings to load before going to the background.
        assertTrue(AppRun.settle(() -> AppConst.appGlobalApiBean != null, 10_000));
        main.pause().stop(); // home: the app goes to the background
        AppRun.settle(() -> false, 1_000);
        // The number of logs kept so far, so only logs sent after the return are matched.
        int seen = AppRun.backendKept("logs").size();
        main.restart().resume(); // and comes back
        // the app-open ad of the hot-start slot is asked for; the stand-in has no fill, and the app goes on
        assertTrue(AppRun.settle(() -> kept("logs", seen, "APPOPEN", "HOT_START"), 10_000));
        assertFalse(main.get().isFinishing());
        // The main screen stays open and its current fragment is resumed again.
        assertTrue(main.get().getCurrentFragment().isResumed());
    }

    @Test
    public void theAppsEventsReachTheLogOfThisMachine() throws Exception {
        // Logs that arrived before the launch are not counted.
        int seen = AppRun.backendKept("logs").size();
        AppRun.launch(MainActivity.class, intent(MainActivity.class));
        // The startup event reaches the log endpoint as a JSON query.
        assertTrue(AppRun.settle(() -> kept("logs", seen, "clientlogpd.php json=", "logAppStart"), 10_000));
    }
}
