/*
 * Test harness that runs the whole app under Robolectric with a paused main looper. The local
 * BackendServer answers on the port of Global.defaultHost, activities are launched through
 * ActivityController and followed from the intents they start, and settle moves looper time in 50
 * ms steps while giving real threads time to answer. Each test class gets startBackend once
 * through @BeforeClass and each test gets freshApp through @Before, which clears static state that
 * would otherwise carry from one test to the next. On top sit user steps (guest boot, e-mail
 * login, store play, feed follow, search, push) and view-tree helpers that find, read, tap and
 * scroll shown views.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.backend.BackendServer;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.manager.DaoManager;
import com.cynonor.goodreels.helper.InterestGuideHelper;
import com.cynonor.goodreels.push.FCMService;
import com.cynonor.goodreels.push.GrService;
import com.cynonor.goodreels.service.BootManager;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.login.EmailLoginActivity;
import com.cynonor.goodreels.ui.login.LoginActivity;
import com.cynonor.goodreels.ui.search.SearchActivity;
import com.cynonor.goodreels.ui.wallet.WalletActivity;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric as a user would: the backend stand-in on this machine, named by the
 * app's host setting, activities started from the intents the app sends,
 * and time moved on while the app waits for the network or its timers.
 * The job test classes extend it for its set-up and call its steps.
 */
public abstract class AppRun {

    /**
     * Starts the backend stand-in once per test JVM, on the host that the app's setting names
     * (app/pom.xml gives the tests a free port).
     */
    public static synchronized void startBackend() throws Exception {
        // The system property marks the server as started for the JVM, so later test classes skip
        // starting a second one on the same port; synchronized keeps two callers from both passing
        // this check.
        if (System.getProperty("goodreels.backend") == null) {
            // The port is taken from the host setting's URI, so the app and the server always
            // agree on it.
            backend = BackendServer.start(URI.create(Global.defaultHost).getPort());
            System.setProperty("goodreels.backend", Global.defaultHost);
        }
    }

    /**
     * Each test's app starts as a fresh process would: Robolectric makes a new Application per test
     * but keeps the app's static state, so the database connection, the activity counter and the
     * double-click guard are reset, and the start-up provider the manifest declares (WorkManager's)
     * runs as the system runs it. The network helper binds to this test's application again, and
     * the interest guide's route (kept in memory from the last boot answer) is forgotten.
     * Earlier tests' activities are never destroyed, so their event-bus subscriptions are dropped
     * as their onDestroy would.
     */
    public static void freshApp() throws Exception {
        // The DAO is closed and opened again so that the database is bound to this test's
        // Application rather than to the one before.
        DaoManager.getInstance().closeConnection();
        DaoManager.getInstance().initDao(RuntimeEnvironment.getApplication());
        // The start-up provider is set up by hand here, before any screen starts, so its
        // initializers have run by the time the app needs them.
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppContext.setActivityCount(0);
        InterestGuideHelper.resetRouteConfig();
        AppContext.lastActivityState = "";
        // Cleared so that the next use makes a new instance bound to this test's application.
        NetworkUtils.instance = null;
        // lastClickTime is private and static (setLong with a null target), so it is reached by
        // reflection; 0 keeps the next click from counting as a double click of the last test's
        // final click.
        Field last = CheckDoubleClick.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field subscriptions = RxBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        // The key set is copied before the loop because unregister changes the map being walked;
        // only Activity subscribers are dropped, so other subscribers stay registered.
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscriptions.get(RxBus.getDefault())).keySet())) {
            if (subscriber instanceof Activity) {
                RxBus.getDefault().unregister(subscriber);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The condition is never true, so this always runs the full 300 ms, letting posted work
        // and the first network answers reach the new screen.
        settle(() -> false, 300);
        return controller.get();
    }

    /**
     * Lets the main looper run (and its clock move) until done holds or ms of app time pass; each
     * 50 ms step also gives the app's own threads (network, animation files) 20 ms of real time.
     */
    public static boolean settle(BooleanSupplier done, long ms) {
        // Example: with ms 30_000 there are up to 600 steps, which is at most 30 s of looper time
        // and about 12 s of real sleep.
        for (long t = 0; t < ms; t += 50) {
            // Only idleFor moves the paused looper's clock, so the app's timers and posted
            // callbacks run here and nowhere else.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                // The real sleep lets background threads finish, and the results they post to the
                // looper run on the next step.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again so that callers can still see it.
                Thread.currentThread().interrupt();
            }
        }
        // One last check after the time is up, so a condition that turned true on the final step
        // still counts.
        return done.getAsBoolean();
    }

    /** Starts the activity that from last asked for, as the system would; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each started intent is
        // followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Intents without an explicit component are not followed.
        if (next == null || next.getComponent() == null) {
            return null;
        }
        // The class comes from the component's class name, so only activities of this app's
        // classpath can be launched.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Waits up to ms for from to start another activity and starts it. */
    public static Activity awaitNext(Activity from, long ms) throws Exception {
        Intent[] next = new Intent[1];
        // peek leaves the intent queued; the lambda stores it in the array so that the intent can
        // be seen outside it, and follow then takes it off the queue.
        settle(() -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null, ms);
        return next[0] == null ? null : follow(from);
    }

    /** Draws the activity's window into build/screens/name.png (native graphics mode). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window that is not yet laid out has width or height 0, so 1080 by 1920 is used
        // instead.
        return draw(root, root.getWidth() > 0 ? root.getWidth() : 1080, root.getHeight() > 0 ? root.getHeight() : 1920, name);
    }

    /** Draws a view, such as a dialog's window (dialog.getWindow().getDecorView()), the same way. */
    public static File screenshot(View root, String name) throws Exception {
        // Math.max keeps createBitmap from getting a zero size, which it rejects.
        return draw(root, Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), name);
    }

    /** Draws root on a w by h bitmap saved as name.png. */
    private static File draw(View root, int w, int h, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder comes from the screens.dir property, with target/screens when it is unset.
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        // mkdirs also creates missing parents; its result is not checked, so an existing folder is
        // fine.
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The backend stand-in that startBackend started. */
    private static BackendServer backend;

    /** A copy of what the stand-in kept of what it received: "logs" (event-log uploads, "path body") or "reports". */
    public static List<Object> backendKept(String record) throws Exception {
        // The record name is the field name, so an unknown name throws NoSuchFieldException, which
        // kept turns into an AssertionError.
        Field field = BackendServer.class.getDeclaredField(record);
        field.setAccessible(true);
        // The copy is made while holding the server object's monitor, and the caller gets its own
        // list.
        synchronized (backend) {
            return new ArrayList<>((List<?>) field.get(backend));
        }
    }

    /** The user turns the wallet's auto-unlock off (it is on until then): a locked episode is not bought ahead. */
    public static void autoUnlockOff() {
        WalletActivity wallet = launch(WalletActivity.class, intent(WalletActivity.class));
        // One click toggles the switch from its on default to off; a second call would turn it
        // back on.
        wallet.findViewById(R.id.switchAutoLock).performClick();
    }

    /** Starts the backend stand-in before a test class's first test. */
    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    /** Starts each test with a fresh app. */
    @Before
    public void newApp() throws Exception {
        freshApp();
    }

    /** An intent that opens the app's screen type. */
    public static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The main screen opened at the bottom bar's tab (0 store, 1 feed, 2 rewards, 3 my list, 4 profile). */
    public static MainActivity mainAt(int tab) {
        // The tab index travels in the mainPos extra that MainActivity reads.
        return launch(MainActivity.class, intent(MainActivity.class).putExtra("mainPos", tab));
    }

    /** The boot request the splash sends: the backend makes a guest user (60 coins) and the app keeps its token. */
    public static void bootAsGuest() {
        // The request runs on the app's own threads, so the looper is settled until the answer has
        // stored a token.
        BootManager.getInstance().requestBootConfig();
        // An empty token means no answer yet; after 30 s of app time the assert fails the test.
        assertTrue(settle(() -> !SpData.getUserToken().isEmpty(), 30_000));
    }

    /** Opens the login page, picks e-mail and submits address and password; returns the login page once answered. */
    public static LoginActivity emailLogin(String address, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
        // Picking e-mail makes the login page start EmailLoginActivity, which awaitNext then
        // launches.
        login.findViewById(R.id.loginEmail).performClick();
        EmailLoginActivity email = (EmailLoginActivity) awaitNext(login, 1_000);
        // The form's children are taken by position: 0 address, 1 password, 2 submit, so a change
        // of their order breaks this step.
        ViewGroup form = email.findViewById(R.id.screen_content);
        ((EditText) form.getChildAt(0)).setText(address);
        ((EditText) form.getChildAt(1)).setText(password);
        form.getChildAt(2).performClick();
        // Waits for the view model's login result whichever way it went and does not assert it, so
        // callers check success or failure themselves.
        settle(() -> email.viewModel.getLoginResult().getValue() != null, 30_000);
        // The login page is returned, not the e-mail page, because whether it is finishing tells
        // the outcome.
        return login;
    }

    /** The shown view under root of the given type whose text (for a text view) is text; null if none. */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // A view matches when it is shown and of the type; with a text, only a TextView whose
        // whole text equals it matches, and a null text matches any view of the type.
        if (root.isShown() && type.isInstance(root)
                && (text == null || root instanceof TextView && ((TextView) root).getText().toString().equals(text))) {
            return type.cast(root);
        }
        // Parents are checked before children, so the outermost match in depth-first order wins;
        // the instanceof test also ends the walk at leaves.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view under root whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        return find(root, TextView.class, text);
    }

    /** The shown text view under root whose text holds text, or null. */
    public static TextView shown(View root, String text) {
        // Unlike find, a match here needs only part of the text, and the first shown TextView in
        // depth-first order wins.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown under root, depth first, each followed by " | ". */
    public static String texts(View root) {
        // A TextView ends the walk; example: a layout with shown "A" and hidden "B" gives "A | ".
        if (root instanceof TextView) {
            return root.isShown() ? ((TextView) root).getText() + " | " : "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.append(texts(((ViewGroup) root).getChildAt(i)));
        }
        return out.toString();
    }

    /** Taps view as a user would: the click goes to its nearest clickable view. */
    public static void tap(View view) {
        // Walks up through parents until one is clickable, so a tap on a label reaches the row
        // that handles it; some ancestor must be clickable.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the shown text under root that holds text. */
    public static void tap(View root, String text) {
        View view = shown(root, text);
        // A missing text fails the test with a message naming it.
        assertNotNull("no " + text, view);
        tap(view);
    }

    /** Scrolls the first shown list under root that can go down a little further; always false. */
    public static boolean scrollDown(View root) {
        // Only a shown RecyclerView that can still move down is scrolled, by 200 px, and the views
        // below it are not searched.
        if (root instanceof RecyclerView && root.isShown() && root.canScrollVertically(1)) {
            ((RecyclerView) root).scrollBy(0, 200);
            // Always false, so used in settle's condition it keeps the wait going after each
            // scroll.
            return false;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            // Each child's result is ignored, so every list in the tree that can move is scrolled
            // on the same call.
            scrollDown(((ViewGroup) root).getChildAt(i));
        }
        return false;
    }

    /** The main screen the last playFromTheStore opened the player from. */
    public static MainActivity store;

    /** From the store home, the user scrolls to a drama and taps it: its player, playing its first episode. */
    public static VideoPlayerActivity playFromTheStore(String drama) throws Exception {
        // The main screen is also kept in store so that tests can return to it after playback.
        MainActivity main = store = mainAt(0);
        View root = main.getWindow().getDecorView();
        // On each 50 ms step the drama's title is looked for and, if it is not shown, the lists
        // scroll 200 px, so the store is walked down until the title appears or 10 s pass.
        assertTrue(settle(() -> shown(root, drama) != null || scrollDown(root), 10_000));
        tap(root, drama);
        VideoPlayerActivity player = (VideoPlayerActivity) awaitNext(main, 10_000);
        // The player has loaded its first episode once getCurrentChapter is set.
        assertTrue(settle(() -> player.getCurrentChapter() != null, 10_000));
        // One more second lets playback start before the player is returned.
        settle(() -> false, 1_000);
        return player;
    }

    /** In the feed the user taps the follow button of the drama it shows. */
    public static void followInTheFeed() {
        MainActivity feed = mainAt(1);
        View[] follow = new View[1];
        // The follow button exists only once the feed's page is built, so it is looked up again on
        // each step and must also be shown.
        assertTrue(settle(() -> (follow[0] = feed.findViewById(R.id.iv_collected)) != null && follow[0].isShown(), 10_000));
        follow[0].performClick();
    }

    /** Opens search and submits keyword; returns the page once results are listed. */
    public static SearchActivity search(String keyword) {
        SearchActivity search = launch(SearchActivity.class, intent(SearchActivity.class));
        search.binding.searchEdit.setText(keyword);
        search.binding.search.performClick();
        // Results count as listed once the inner RecyclerView of searchedRecycler has child views.
        assertTrue(settle(() -> search.binding.searchedRecycler.getRecyclerView().getChildCount() > 0, 10_000));
        // One more second lets the rows finish binding before the page is returned.
        settle(() -> false, 1_000);
        return search;
    }

    /** Follows the screens from screen up to the main screen, choosing in a guide that waits; prints each; returns the last. */
    public static Activity toTheMainScreen(Activity screen) throws Exception {
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // At most four hops, so a loop of screens cannot run forever; the walk stops once
        // MainActivity is reached.
        for (int i = 0; i < 4 && !(screen instanceof MainActivity); i++) {
            Activity next = awaitNext(screen, 10_000);
            // A guide waits for the user: choose (first-run guide) or skip (interest guide).
            View choice = screen.findViewById(R.id.guideSelectMan);
            View skip = screen.findViewById(R.id.tvSkip);
            // Only when the screen started nothing and shows a guide control is it clicked, and
            // the first-run guide's choice wins over the interest guide's skip.
            if (next == null && (choice != null || skip != null)) {
                // A second lets the guide finish showing before the click.
                settle(() -> false, 1_000);
                (choice != null ? choice : skip).performClick();
                next = awaitNext(screen, 5_000);
            }
            // If still nothing started, the last screen reached is returned.
            if (next == null) {
                break;
            }
            screen = next;
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        return screen;
    }

    /** Whether a record of the stand-in ("logs" or "reports") after the first given holds all parts. */
    public static boolean kept(String record, int first, String... parts) {
        try {
            List<Object> all = backendKept(record);
            // Records before first are skipped, so a test can note the size before an action and
            // ask only about later records; Math.min keeps a first beyond the size from throwing.
            // A record matches when its text holds every part. Example: with five records and
            // first 3, only the fourth and fifth are searched.
            return all.subList(Math.min(first, all.size()), all.size()).stream()
                    .anyMatch(l -> Arrays.stream(parts).allMatch(l.toString()::contains));
        } catch (Exception e) {
            // Checked reflection errors become an AssertionError so callers need not declare them.
            throw new AssertionError(e);
        }
    }

    /** The app's push service receives a push with this payload (JSON). */
    public static void push(String payload) {
        // The service is created through Robolectric, and the message carries the JSON under the
        // "payload" data key.
        Robolectric.setupService(FCMService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("payload", payload).build());
    }

    /** The first notification the app shows, once shown. */
    public static Notification firstNotification() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits up to 3 s of app time for any notification before taking the first.
        assertTrue(settle(() -> !shadowOf(nm).getAllNotifications().isEmpty(), 3_000));
        return shadowOf(nm).getAllNotifications().get(0);
    }

    /** A strategy push (shown when the user is back) arrives: the push service the app starts to keep it, running. */
    public static GrService strategyPush() throws Exception {
        // The payload names a book, a show style and the notification's title and content; the app
        // is then expected to start GrService instead of showing it.
        push(new JSONObject().put("actionType", "BOOK").put("action", "10002").put("strategyShowStyle", 1)
                .put("notiTitle", "Your drama continues").put("content", "EP 4 is out").toString());
        // getNextStartedService takes the service intent off the queue, so it must be read once,
        // right after the push.
        Intent keep = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GrService.class.getName(), keep.getComponent().getClassName());
        // The service is created and given one start command (flags 0, start id 1) with the intent
        // the app sent.
        return Robolectric.buildService(GrService.class, keep).create().startCommand(0, 1).get();
    }
}
