package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.push.FCMService;
import com.cynonor.goodreels.service.BootManager;
import com.cynonor.goodreels.push.GrService;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.rank.StoreRankActivity;
import com.cynonor.goodreels.ui.setting.LanguageActivity;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.utils.SpData;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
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
public class EntryJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void freshApp() throws Exception {
        AppRun.freshApp();
    }

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** A shown view under root with this id and its text, or null. */
    private static TextView shownText(View root, int id) {
        if (root.getId() == id && root.isShown() && root instanceof TextView) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether a shown text view under root holds text. */
    private static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The push service receives a push; returns the intent that a tap on its notification sends. */
    private static Intent pushTapped(JSONObject payload) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Robolectric.setupService(FCMService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("payload", payload.toString()).build());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRun.settle(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 3_000));
        return shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void pushTappedWhileTheAppIsClosedOpensItsDramaThroughTheMainScreen() throws Exception {
        Intent tap = pushTapped(new JSONObject().put("actionType", "BOOK").put("action", "10002")
                .put("notiTitle", "New episode").put("content", "Watch now"));
        AppConst.setIsMainActivityActive(false); // the app is not running: no main screen of an earlier run
        Activity screen = AppRun.launch(SplashActivity.class, tap);
        for (int i = 0; i < 4 && !(screen instanceof MainActivity); i++) {
            Activity next = AppRun.awaitNext(screen, 10_000);
            View choice = screen.findViewById(R.id.guideSelectMan);
            View skip = screen.findViewById(R.id.tvSkip);
            if (next == null && (choice != null || skip != null)) {
                AppRun.settle(() -> false, 1_000);
                (choice != null ? choice : skip).performClick();
                next = AppRun.awaitNext(screen, 5_000);
            }
            assertNotNull("stopped at " + screen, next);
            screen = next;
        }
        assertTrue(screen instanceof MainActivity);
        Activity player = AppRun.awaitNext(screen, 5_000);
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        assertEquals("10002", player.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void foregroundNoticeShowsThePushsTitleAndText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String payload = new JSONObject().put("actionType", "BOOK").put("action", "10002").put("strategyShowStyle", 1)
                .put("notiTitle", "Your drama continues").put("content", "EP 4 is out").toString();
        Robolectric.setupService(FCMService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("payload", payload).build());
        Intent keep = shadowOf(app).getNextStartedService();
        GrService service = Robolectric.buildService(GrService.class, keep).create().startCommand(0, 1).get();
        Notification notice = shadowOf(service).getLastForegroundNotification();
        assertEquals("Your drama continues", shadowOf(notice).getContentTitle().toString());
        assertEquals("EP 4 is out", shadowOf(notice).getContentText().toString());
    }

    @Test
    public void watchFullInTheShortsFeedOpensThePlayer() throws Exception {
        MainActivity main = AppRun.launch(MainActivity.class, intent(MainActivity.class).putExtra("mainPos", 1));
        View root = main.getWindow().getDecorView();
        assertTrue(AppRun.settle(() -> shownText(root, R.id.tvWatchFull) != null && shows(root, "Revenge of the Alpha Queen"), 10_000));
        shownText(root, R.id.tvWatchFull).performClick();
        Activity player = AppRun.awaitNext(main, 5_000);
        assertTrue(String.valueOf(player), player instanceof VideoPlayerActivity);
        assertEquals("10002", player.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void rankingsPageShowsTheRankList() throws Exception {
        StoreRankActivity rank = AppRun.launch(StoreRankActivity.class, intent(StoreRankActivity.class).putExtra("type", 2)
                .putExtra("rankId", "").putExtra("source", ""));
        View root = rank.getWindow().getDecorView();
        // the rank of type 2 (newest first) heads the list
        assertTrue(AppRun.settle(() -> shownText(root, R.id.bookName) != null, 10_000));
        assertEquals("Second Chance at First Love", shownText(root, R.id.bookName).getText().toString());
        AppRun.screenshot(rank, "rankings");
    }

    @Test
    public void languageChoiceIsAppliedAndTheScreensRestart() throws Exception {
        BootManager.getInstance().requestBootConfig();
        assertTrue(AppRun.settle(() -> !SpData.getUserToken().isEmpty(), 10_000));
        LanguageActivity language = AppRun.launch(LanguageActivity.class, intent(LanguageActivity.class));
        AppRun.screenshot(language, "language");
        assertTrue(language.findViewById(R.id.btn_chinese_cn).isShown());
        assertTrue(language.findViewById(R.id.btn_ko).isShown());
        language.findViewById(R.id.btn_ko).performClick();
        language.findViewById(R.id.confirm).performClick();
        Activity main = AppRun.awaitNext(language, 2_000);
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // kept through the language utilities (English texts: the app has no others), and sent to the server
        assertEquals("en", SpData.getAppLanguage());
        assertTrue(shows(main.getWindow().getDecorView(), "Home"));
        assertTrue(AppRun.settle(() -> reported("user/update/extend/info", "\"userLanguage\":\"ko\""), 5_000));
    }

    /** Whether the stand-in kept a report of route that holds text. */
    private static boolean reported(String route, String text) {
        try {
            return AppRun.backendKept("reports").stream()
                    .anyMatch(r -> r.toString().contains("\"route\":\"" + route + "\"") && r.toString().contains(text));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether an event-log upload that the stand-in received after the first given holds all parts ("path json=..."). */
    private static boolean uploaded(int first, String... parts) {
        try {
            List<Object> all = AppRun.backendKept("logs");
            return all.subList(Math.min(first, all.size()), all.size()).stream()
                    .anyMatch(l -> java.util.Arrays.stream(parts).allMatch(((String) l)::contains));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void appOpenAdIsAskedOnReturnToTheForegroundAndTheAppGoesOn() throws Exception {
        BootManager.getInstance().requestBootConfig();
        assertTrue(AppRun.settle(() -> !SpData.getUserToken().isEmpty(), 10_000));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        assertTrue(AppRun.settle(() -> AppConst.appGlobalApiBean != null, 10_000));
        main.pause().stop(); // home: the app goes to the background
        AppRun.settle(() -> false, 1_000);
        int seen = AppRun.backendKept("logs").size();
        main.restart().resume(); // and comes back
        // the app-open ad of the hot-start slot is asked for; the stand-in has no fill, and the app goes on
        assertTrue(AppRun.settle(() -> uploaded(seen, "APPOPEN", "HOT_START"), 10_000));
        assertFalse(main.get().isFinishing());
        assertTrue(main.get().getCurrentFragment().isResumed());
    }

    @Test
    public void theAppsEventsReachTheLogOfThisMachine() throws Exception {
        int seen = AppRun.backendKept("logs").size();
        AppRun.launch(MainActivity.class, intent(MainActivity.class));
        assertTrue(AppRun.settle(() -> uploaded(seen, "clientlogpd.php json=", "logAppStart"), 10_000));
    }
}
