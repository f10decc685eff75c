/*
 * Checks the two home-screen widgets by registering each provider with Robolectric's
 * AppWidgetManager shadow, driving the app as a guest and then inflating the RemoteViews the
 * provider last pushed. Each widget is created before bootAsGuest, so it already has an id when
 * the app refreshes widgets. Assertions poll with AppRun.settle because the refresh follows the
 * app's own asynchronous work.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.appwidgetprovider.ContinuePlayWidgetProvider;
import com.cynonor.goodreels.appwidgetprovider.MyListAppWidgetProvider;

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
public class WidgetScreensTest extends AppRun {

    @Test
    public void myListWidgetShowsTheDramaTheUserFollows() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(MyListAppWidgetProvider.class, R.layout.my_list_widget_view);
        bootAsGuest();
        followInTheFeed();
        // the app refreshes the widget once the shelf has the drama: its first cover opens that drama
        Intent[] opened = new Intent[1];
        // Each poll re-inflates the current widget view, clicks its first cover and takes the next
        // started activity. A result without a bookId extra means the widget still shows an
        // earlier state, so the poll tries again.
        assertTrue(AppRun.settle(() -> {
            shadowOf(manager).getViewFor(id).findViewById(R.id.img1).performClick();
            opened[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return opened[0] != null && opened[0].hasExtra("bookId");
        }, 10_000));
        assertEquals("Revenge of the Alpha Queen", opened[0].getStringExtra("bookName"));
        assertNotNull(opened[0].getStringExtra("bookId"));
    }

    @Test
    public void continuePlayWidgetNamesEachDramaWatched() throws Exception {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        int id = shadowOf(manager).createWidget(ContinuePlayWidgetProvider.class, R.layout.widget_continue_play_layout);
        bootAsGuest();
        // The two dramas are played in turn, and after each the name field must switch to that
        // drama; the second pass shows that the widget follows the latest one rather than keeping
        // the first.
        for (String drama : new String[]{"Revenge of the Alpha Queen", "Second Chance at First Love"}) {
            playFromTheStore(drama);
            TextView[] name = new TextView[1];
            // name is a one-element array so the lambda can keep the view it found; a missing view
            // or other text keeps polling for up to 5_000.
            assertTrue(drama, AppRun.settle(() -> (name[0] = shadowOf(manager).getViewFor(id).findViewById(R.id.tvContPlayName)) != null
                    && drama.contentEquals(name[0].getText()), 5_000));
        }
    }
}
