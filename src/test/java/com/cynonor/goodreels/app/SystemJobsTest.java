/*
 * Covers the jobs that reach outside the app's own screens: the privacy web page opened from
 * settings, a push message turned into a notification, a strategy push held until the device is
 * unlocked, the hot-dramas home-screen widget and the update prompt. Each test starts from a real
 * activity or from the Application object. It checks the result through Robolectric shadows: the
 * URL a WebView loaded, a notification's content and pending intent, the next started activity, or
 * the views the widget manager inflated.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.appwidgetprovider.HotDramasAppWidgetProvider;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.push.FullScreenNotificationActivity;
import com.cynonor.goodreels.ui.dialog.UpdateDialog;
import com.cynonor.goodreels.ui.h5.WebActivity;
import com.cynonor.goodreels.ui.setting.SettingActivity;
import com.cynonor.goodreels.ui.setting.UpdateActivity;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.utils.JumpPageUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The web page, push notifications, home-screen widgets and the update prompt. One short run per job, through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SystemJobsTest extends AppRun {

    @Test
    public void privacyRowOpensTheWebPageOfThisMachine() throws Exception {
        SettingActivity settings = AppRun.launch(SettingActivity.class, intent(SettingActivity.class));
        // The row is found by its privacy label, and the web activity must start within a second.
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.str_login_privacy));
        WebActivity web = (WebActivity) AppRun.awaitNext(settings, 1_000);
        String loaded = shadowOf(web.webView).getLastLoadedUrl();
        // The page must be on the default host with a json query parameter, and the same WebView
        // must have the WebApi JavaScript interface registered.
        assertTrue(loaded, loaded.startsWith(Global.defaultHost + "other/privacy.html?json="));
        assertNotNull(shadowOf(web.webView).getJavascriptInterface("WebApi"));
    }

    @Test
    public void pushMessageShowsANotification() throws Exception {
        // The message reaches push() as a JSON string; its actionType and action must come back
        // inside the notification's tap intent.
        push(new JSONObject().put("actionType", "BOOK").put("action", "10001")
                .put("notiTitle", "New episode").put("content", "Watch now").toString());
        Notification n = firstNotification();
        assertEquals("New episode", shadowOf(n).getContentTitle().toString());
        assertEquals("Watch now", shadowOf(n).getContentText().toString());
        // A tap on the notification goes to the splash screen, carrying the message as a
        // NoticationBean under the "notification" key of the FCM bundle.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        NoticationBean bean = (NoticationBean) tap.getBundleExtra("FCM").getSerializable("notification");
        assertEquals("10001", bean.getAction());
    }

    @Test
    public void strategyPushWaitsForTheUserThenOpensTheFullScreenPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        strategyPush();
        AppRun.settle(() -> false, 200);
        // Before the user unlocks the device, nothing has been started.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // ACTION_USER_PRESENT is the broadcast that marks the user unlocking the device; the
        // full-screen page must start only after it.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(AppRun.settle(() -> shadowOf(app).peekNextStartedActivity() != null, 1_000));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(FullScreenNotificationActivity.class.getName(), page.getComponent().getClassName());
        // The started intent is launched as a real activity, so the title it shows can be read.
        FullScreenNotificationActivity shown = AppRun.launch(FullScreenNotificationActivity.class, page);
        assertEquals("Your drama continues", ((TextView) shown.findViewById(R.id.notificationTitle)).getText().toString());
    }

    @Test
    public void hotDramasWidgetShowsTheBackendsDramas() {
        Context app = RuntimeEnvironment.getApplication();
        // The widget is created with this provider and the hot-dramas layout; the names fill in
        // later, so the poll waits for the first one.
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(HotDramasAppWidgetProvider.class,
                R.layout.hot_dramas_widget_view);
        assertTrue(AppRun.settle(() -> ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)
                .findViewById(R.id.tv_book_name1)).getText().length() > 0, 5_000));
        // The view is fetched again once it is filled, and both names are read from it.
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        // the backend ranks its dramas by plays: the most watched comes first
        assertEquals("Revenge of the Alpha Queen", ((TextView) widget.findViewById(R.id.tv_book_name1)).getText().toString());
        assertEquals("The Billionaire's Secret Bride", ((TextView) widget.findViewById(R.id.tv_book_name2)).getText().toString());
    }

    @Test
    public void updatePromptSendsTheUserToTheStore() throws Exception {
        SettingActivity from = AppRun.launch(SettingActivity.class, intent(SettingActivity.class));
        // Opens the update page with the default type, and follow then takes the activity that was
        // started from settings.
        JumpPageUtils.launchForceUpdatePage(from, UpdateActivity.TYPE_DEFAULT, false);
        UpdateActivity update = (UpdateActivity) AppRun.follow(from);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertNotNull(text(dialog.getWindow().getDecorView(), update.getString(R.string.str_update_available)));
        ((UpdateDialog) dialog).confirmButton.performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        assertEquals("market://details?id=" + update.getPackageName(), store.getDataString());
    }
}
