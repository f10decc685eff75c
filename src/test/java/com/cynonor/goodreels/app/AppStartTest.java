/*
 * Checks the cold start as the launcher performs it. The package manager is asked which activity
 * answers MAIN/LAUNCHER for this package, that activity is launched with the intent a home screen
 * would send, and AppRun.toTheMainScreen follows the screens it starts, making the first-run
 * guide's choice, until MainActivity. The second test starts twice and stores a splash record in
 * SpData in between, to cover a returning user whose splash picture is not yet on disk.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.utils.SpData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.util.List;

/**
 * The start: the launcher opens the splash, which leads through the first-run guide to the main
 * screen. Prints each screen shown and saves a screenshot of the main screen.
 * Run: mvn -B test -Dtest=AppStartTest
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppRun {

    /** The activity that the manifest names for the launcher (MAIN / LAUNCHER). */
    private static String launcherActivity() {
        // setPackage limits the query to this app's activities.
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(query, 0);
        // Exactly one launcher entry is allowed, and it must be the splash screen.
        assertEquals(1, found.size());
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);
        return found.get(0).activityInfo.name;
    }

    /** Starts the manifest's launcher activity as the home screen does and follows it to the last screen. */
    private static Activity startFromTheLauncher() throws Exception {
        String name = launcherActivity();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
        // asSubclass fails at once if the manifest's name is not an Activity.
        return toTheMainScreen(AppRun.launch(Class.forName(name).asSubclass(Activity.class), launcher));
    }

    @Test
    public void launcherLeadsThroughSplashAndGuideToTheMainScreen() throws Exception {
        Activity screen = startFromTheLauncher();
        assertTrue("main screen reached, last: " + screen, screen instanceof MainActivity);
        // Under native graphics mode the screenshot holds real drawn pixels.
        File shot = AppRun.screenshot(screen, "main");
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }

    /**
     * A returning user starts the app while the splash picture that the app stored is not
     * downloaded yet (the app keeps no path for it): the splash goes on to the main screen.
     */
    @Test
    public void returningUserStartsBeforeTheSplashPictureIsDownloaded() throws Exception {
        Activity first = startFromTheLauncher();
        assertTrue("first start reached, last: " + first, first instanceof MainActivity);

        long now = System.currentTimeMillis();
        // The record's window runs from one day before now to thirty days after, so the splash
        // counts as current (86_400_000 ms is one day).
        SpData.setSplashJson(new JSONObject().put("id", "31").put("imgStyle", 0).put("skipTime", 3)
                .put("startTime", now - 86_400_000L).put("endTime", now + 30 * 86_400_000L)
                .put("img", "https://img.example/splash/spring.png").toString());
        AppConst.setIsMainActivityActive(false); // the app was closed
        Activity screen = startFromTheLauncher();
        assertTrue("second start reached, last: " + screen, screen instanceof MainActivity);
    }
}
