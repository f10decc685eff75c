package com.cynonor.goodreels.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.startup.InitializationProvider;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.backend.BackendServer;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.db.manager.DaoManager;
import com.cynonor.goodreels.helper.InterestGuideHelper;
import com.cynonor.goodreels.ui.wallet.WalletActivity;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric as a user would: the backend stand-in on this machine, named by the
 * app's host setting, activities started from the intents the app sends,
 * and time moved on while the app waits for the network or its timers.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts the backend stand-in once per test JVM, on the host that the app's setting names
     * (app/pom.xml gives the tests a free port).
     */
    public static synchronized void startBackend() throws Exception {
        if (System.getProperty("goodreels.backend") == null) {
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
        DaoManager.getInstance().closeConnection();
        DaoManager.getInstance().initDao(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(InitializationProvider.class);
        AppContext.setActivityCount(0);
        InterestGuideHelper.resetRouteConfig();
        AppContext.lastActivityState = "";
        NetworkUtils.instance = null;
        Field last = CheckDoubleClick.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field subscriptions = RxBus.class.getDeclaredField("subscriptions");
        subscriptions.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscriptions.get(RxBus.getDefault())).keySet())) {
            if (subscriber instanceof Activity) {
                RxBus.getDefault().unregister(subscriber);
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        settle(() -> false, 300);
        return controller.get();
    }

    /**
     * Lets the main looper run (and its clock move) until done holds or ms of app time pass; each
     * 50 ms step also gives the app's own threads (network, animation files) 20 ms of real time.
     */
    public static boolean settle(BooleanSupplier done, long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return done.getAsBoolean();
    }

    /** Starts the activity that from last asked for, as the system would; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return launch(type, next);
    }

    /** Waits up to ms for from to start another activity and starts it. */
    public static Activity awaitNext(Activity from, long ms) throws Exception {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null, ms);
        return next[0] == null ? null : follow(from);
    }

    /** Draws the activity's window into build/screens/name.png (native graphics mode). */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Draws a view, such as a dialog's window (dialog.getWindow().getDecorView()), the same way. */
    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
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
        Field field = BackendServer.class.getDeclaredField(record);
        field.setAccessible(true);
        synchronized (backend) {
            return new ArrayList<>((List<?>) field.get(backend));
        }
    }

    /** The user turns the wallet's auto-unlock off (it is on until then): a locked episode is not bought ahead. */
    public static void autoUnlockOff() {
        WalletActivity wallet = launch(WalletActivity.class, new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class));
        wallet.findViewById(R.id.switchAutoLock).performClick();
    }
}
