package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.appwidgetprovider.MyListAppWidgetProvider;
import com.cynonor.goodreels.service.BootManager;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.utils.SpData;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** The home-screen widgets, drawn from the RemoteViews their providers build. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetScreensTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void freshApp() throws Exception {
        AppRun.freshApp();
    }

    @Test
    public void myListWidgetShowsTheDramaTheUserFollows() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(MyListAppWidgetProvider.class, R.layout.my_list_widget_view);
        BootManager.getInstance().requestBootConfig();
        assertTrue(AppRun.settle(() -> !SpData.getUserToken().isEmpty(), 10_000));
        MainActivity feed = AppRun.launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("mainPos", 1));
        View[] follow = new View[1];
        assertTrue(AppRun.settle(() -> (follow[0] = feed.findViewById(R.id.iv_collected)) != null
                && follow[0].isShown(), 10_000));
        follow[0].performClick();
        // the app refreshes the widget once the shelf has the drama: its first cover opens that drama
        Intent[] opened = new Intent[1];
        assertTrue(AppRun.settle(() -> {
            shadowOf(manager).getViewFor(id).findViewById(R.id.img1).performClick();
            opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return opened[0] != null && opened[0].hasExtra("bookId");
        }, 10_000));
        assertEquals("Revenge of the Alpha Queen", opened[0].getStringExtra("bookName"));
        assertNotNull(opened[0].getStringExtra("bookId"));
    }
}
