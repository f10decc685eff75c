/*
 * Drives the download flow under Robolectric with a paused looper. Each test boots as a guest on a
 * shadowed, validated network with registered free storage, opens the player's download button to
 * reach the selection grid, and picks episodes with a long press and a tap. The intents the app
 * sends to start its service are handed to a VideoDownloadService built by hand. The helpers chain
 * in order: selection feeds pickTwo and download, runDownloadService drains the started-service
 * intents, and downloadTwo waits until both chapters reach state code 3. Static download state is
 * cleared before and after every test, so no two runs share a manager, cache or folder.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.db.manager.ChapterManager;
import com.cynonor.goodreels.db.manager.VideoManager;
import com.cynonor.goodreels.helper.DownloadDataHelper;
import com.cynonor.goodreels.player.NRDownloadHelper;
import com.cynonor.goodreels.player.VideoDownloadService;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.download.DownloadCenterActivity;
import com.cynonor.goodreels.ui.download.DownloadCompleteActivity;
import com.cynonor.goodreels.ui.download.DownloadSelectActivity;
import com.cynonor.goodreels.ui.download.MyDownloadActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads: from a drama's download button the user picks episodes, the app's download service
 * fetches them from this machine, the download centre and My downloads show them, a downloaded
 * episode plays from its file and deleting one removes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadJobsTest extends AppRun {

    /**
     * The title opens the drama from the store and also matches My downloads rows, which show it
     * as "title | " and "2 | title".
     */
    private static final String DRAMA = "The Billionaire's Secret Bride";

    /**
     * Built from the first started-service intent and reused for later ones. JUnit makes a new
     * instance per test, so it starts null and stays null in tests that never download.
     */
    private ServiceController<VideoDownloadService> service;

    @Before
    public void onlineWithRoom() throws Exception {
        bootAsGuest();
        // The device is a phone online with room to spare: validated internet (which the download
        // manager waits for) and free storage (which the selection checks).
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to whatever network the manager reports as active, so a
        // lookup through getActiveNetwork() sees them.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        // The arguments are block count, free blocks and available blocks: 1 << 20 is 1,048,576
        // blocks in all, with 1 << 19 (524,288) free and available, so half the volume is free.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1 << 20, 1 << 19, 1 << 19);
        // Cleared before the test as well, since static state from an earlier test may still hold
        // a manager tied to a previous Application.
        freshDownloads();
    }

    @After
    public void dropDownloads() throws Exception {
        // Running this both before and after each test means a test neither depends on nor leaves
        // download state, whatever order JUnit picks.
        freshDownloads();
    }

    /**
     * The app's downloads start as in a new process: the helper's manager, cache and folder, the
     * download lists' cache and the service's record of the manager are made again from the
     * current application when next asked for (after a test, none of this test's downloads is left
     * for the next test's player).
     */
    private static void freshDownloads() throws Exception {
        try {
            NRDownloadHelper.INSTANCE.release();
        } catch (IllegalArgumentException earlierApp) {
            // A manager made for an earlier test's application: its network receiver went with it.
        }
        // The helper's static fields are cleared by name. A renamed or removed field makes
        // getDeclaredField throw NoSuchFieldException, which fails every test in setup.
        for (String name : new String[] {"downloadManager", "videoDownloadTracker", "cache", "executorService", "videoDir"}) {
            Field field = NRDownloadHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            // A null target works only because these fields are static.
            field.set(null, null);
        }
        DownloadDataHelper.getHelper().release();
        // Drops DownloadService's static record of manager helpers, so the next service that is
        // created links to a manager made for the current application.
        DownloadService.clearDownloadManagerHelpers();
    }

    /**
     * The text of the whole window, used for substring checks and as an assertion message.
     */
    private static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The player's download button: the drama's download selection, once it lists the episodes. */
    private static DownloadSelectActivity selection() throws Exception {
        VideoPlayerActivity player = playFromTheStore(DRAMA);
        // Finds the button by its visible label rather than by an id.
        tap(player.getWindow().getDecorView(), player.getString(R.string.str_download));
        DownloadSelectActivity select = (DownloadSelectActivity) AppRun.awaitNext(player, 5_000);
        // Waits for exactly five child views in the grid. Any other count fails after ten seconds.
        assertTrue(AppRun.settle(() -> select.binding.recyclerView.getChildCount() == 5, 10_000));
        return select;
    }

    /** The user presses on a cell until the long press takes, moves a little and lifts the finger. */
    private static void longPress(RecyclerView grid, View cell) {
        // getLeft and getTop are relative to the cell's parent, the grid, so x and y give the
        // cell's centre in the grid's own coordinates, where its touch events are read.
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        // The same down time is used for every event, so the three events form one gesture.
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // No up event is sent during this wait, so the press outlasts the system long-press
        // timeout. The condition never holds; the call only gives queued work a second to run.
        AppRun.settle(() -> false, 1_000);
        long now = SystemClock.uptimeMillis();
        // A move of one pixel stays inside the touch slop, so the gesture is not taken as a scroll
        // and the press stays on the cell.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, x, y + 1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, x, y + 1, 0));
        AppRun.settle(() -> false, 1_000);
    }

    /** Picks the first two episodes: a long press starts picking, a tap adds one. */
    private static void pickTwo(DownloadSelectActivity select) {
        RecyclerView grid = select.binding.recyclerView;
        longPress(grid, grid.getChildAt(0));
        // Once picking has started, a plain click on a cell adds that episode.
        grid.getChildAt(1).performClick();
        AppRun.settle(() -> false, 1_000);
        // The label built from str_download_num with 2 confirms that both cells count as picked.
        assertEquals(select.getString(R.string.str_download_num, 2), select.binding.btnDownload.getText().toString());
    }

    /** Taps the download button with episodes picked. */
    private static void download(DownloadSelectActivity select) {
        select.binding.btnDownload.performClick();
        AppRun.settle(() -> false, 1_000);
        // The toast confirms the download was accepted before any service intent is handed on.
        assertEquals(select.getString(R.string.str_start_download_hint), ShadowToast.getTextOfLatestToast());
    }

    /** Starts the download service the app asked for, as the system does, and hands it each intent the app sent. */
    private void runDownloadService() {
        Intent sent;
        // Each call removes the intent it returns, so the loop ends once every intent sent so far
        // has been handed on. Intents sent later wait for the next call.
        while ((sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertEquals(VideoDownloadService.class.getName(), sent.getComponent().getClassName());
            if (service == null) {
                // The service is created once, as for a running service; later intents reach the
                // same instance through withIntent.
                service = Robolectric.buildService(VideoDownloadService.class, sent).create();
            }
            // Every command is delivered with flags 0 and start id 1.
            service.withIntent(sent).startCommand(0, 1);
        }
    }

    /** Picks two episodes, lets the service download them and waits until the selection shows them done. */
    private DownloadSelectActivity downloadTwo() throws Exception {
        DownloadSelectActivity select = selection();
        pickTwo(select);
        download(select);
        runDownloadService();
        // Polls the chapter objects in this list. A newer list that the live data posts later is
        // not seen here.
        List<Chapter> episodes = select.viewModel.getChaptersLiveData().getValue();
        assertTrue(AppRun.settle(() -> episodes.get(0).getDownloadStateCode() == 3
                && episodes.get(1).getDownloadStateCode() == 3, 20_000));
        return select;
    }

    /** My downloads from the selection's check-download button, once its list shows. */
    private static MyDownloadActivity myDownloads(DownloadSelectActivity select) throws Exception {
        // The same button now carries the check-download label. Asserting the label first makes a
        // wrong state fail here rather than by opening another screen.
        assertEquals(select.getString(R.string.str_check_download), select.binding.btnDownload.getText().toString());
        select.binding.btnDownload.performClick();
        MyDownloadActivity mine = (MyDownloadActivity) AppRun.awaitNext(select, 3_000);
        // Waits for either rows or the empty status view. The result is not asserted; callers
        // check what is shown.
        AppRun.settle(() -> mine.binding.recyclerView.getRecyclerView().getChildCount() > 0
                || mine.binding.statusView.isShown(), 5_000);
        return mine;
    }

    @Test
    public void pickedEpisodesDownloadThroughTheAppsServiceAndListByDrama() throws Exception {
        DownloadSelectActivity select = selection();
        pickTwo(select);
        // The download quality, and the size the two picked episodes need at it.
        assertTrue(select.binding.downloadQualityText.isShown());
        // The quality label matches the stored download quality setting.
        assertEquals(SpData.getDownloadQualitySetting(), select.binding.downloadQualityText.getText().toString());
        List<Chapter> episodes = select.viewModel.getChaptersLiveData().getValue();
        String quality = SpData.getDownloadQualitySetting();
        // The first episode's size is kept on its own for the centre's progress text. The needed
        // size is both episodes' sizes at the same quality, summed and then formatted.
        long first = episodes.get(0).getDLFileSize(quality);
        String needed = FileUtils.getFormatSize(first + episodes.get(1).getDLFileSize(quality));
        // The window text is passed as the message, so a failure shows what was there instead.
        assertTrue(texts(select), shown(select.binding.neededInfoLayout, needed) != null);
        AppRun.screenshot(select, "download_select");
        download(select);

        // My downloads shows the episodes downloading; its row opens the download centre.
        MyDownloadActivity mine = myDownloads(select);
        // The service has not run yet, so the only row holds both picked episodes still waiting.
        mine.binding.recyclerView.getRecyclerView().getChildAt(0).performClick();
        DownloadCenterActivity centre = (DownloadCenterActivity) AppRun.awaitNext(mine, 3_000);
        String waiting = select.getString(R.string.str_download_status_wait_for);
        // A limit of -1 keeps trailing empty parts. For example, "A wait B wait" splits into "A ",
        // "B " and "", which is three parts, meaning exactly two episodes are waiting.
        assertTrue(AppRun.settle(() -> texts(centre).split(waiting, -1).length == 3, 5_000));
        // Nothing has been fetched yet, so the first episode shows "0B" of its formatted size.
        assertTrue(texts(centre), texts(centre).contains(select.getString(R.string.str_download_speed_progress,
                "0B", TextStringUtils.getDownloadDataFormat(first))));
        AppRun.screenshot(centre, "download_centre");

        // The service downloads them from this machine; the centre follows until none is left.
        runDownloadService();
        String none = select.getString(R.string.str_download_no_videos_downloading);
        // Once the service has fetched both episodes, the centre shows the
        // no-downloads-in-progress text.
        assertTrue(texts(centre), AppRun.settle(() -> texts(centre).contains(none), 20_000));

        MyDownloadActivity done = myDownloads(select);
        assertTrue(texts(done), AppRun.settle(() -> texts(done).contains(DRAMA + " | "), 5_000));
        AppRun.screenshot(done, "my_downloads");
        RecyclerView rows = done.binding.recyclerView.getRecyclerView();
        // Both episodes belong to one drama, so they share a single row, whose count reads 2.
        assertEquals(1, rows.getChildCount());
        assertTrue(texts(rows), texts(rows).contains("2 | " + DRAMA));

        rows.getChildAt(0).performClick();
        DownloadCompleteActivity complete = (DownloadCompleteActivity) AppRun.awaitNext(done, 3_000);
        // The complete screen lists both downloaded episodes under that drama.
        assertTrue(AppRun.settle(() -> complete.adapter.getChapterCount() == 2, 5_000));
        AppRun.screenshot(complete, "download_complete");
        String list = texts(complete.binding.recyclerView);
        assertTrue(list, list.contains(select.getString(R.string.str_download_episode_count, "1"))
                && list.contains(select.getString(R.string.str_download_episode_count, "2")));
    }

    @Test
    public void downloadingWithNoEpisodePickedShowsTheEmptyDownloads() throws Exception {
        DownloadSelectActivity select = selection();
        MyDownloadActivity mine = myDownloads(select);
        // With nothing picked, the button already leads to My downloads, which shows the empty
        // status text.
        assertTrue(texts(mine), shown(mine.binding.statusView, select.getString(R.string.str_download_video_that_you_have_not_yet)) != null);
        // No intent to start the service was ever sent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void aDownloadedEpisodePlaysFromItsFile() throws Exception {
        downloadTwo();
        // The first episode's download id joins the drama id 10001 and the chapter id 1000101, the
        // same pair used in the later lookups.
        Download download = NRDownloadHelper.INSTANCE.getDownloadManager().getDownloadIndex().getDownload("10001_1000101");
        VideoPlayerActivity player = playFromTheStore(DRAMA);
        // The store opens the drama at the downloaded first episode.
        assertEquals(Long.valueOf(1000101), player.getCurrentChapter().id);
        Player exo = player.getPlayer();
        // The player reads the download's own request (its quality's playlist) through the
        // download cache, which has no network behind it.
        assertEquals(download.request.uri, exo.getCurrentMediaItem().localConfiguration.uri);
        // A ready state with no error shows the media was read from the download cache.
        assertTrue(AppRun.settle(() -> exo.getPlaybackState() == Player.STATE_READY, 10_000));
        assertNull(exo.getPlayerError());
    }

    @Test
    public void deletingADownloadedEpisodeRemovesItsRowAndItsFiles() throws Exception {
        DownloadSelectActivity select = downloadTwo();
        // The files are gathered before deleting, since files() finds them through the episode's
        // entry in the download index.
        List<File> files = files("10001_1000101");
        assertFalse(files.isEmpty());

        MyDownloadActivity mine = myDownloads(select);
        mine.binding.recyclerView.getRecyclerView().getChildAt(0).performClick();
        DownloadCompleteActivity episodes = (DownloadCompleteActivity) AppRun.awaitNext(mine, 3_000);
        assertTrue(AppRun.settle(() -> episodes.adapter.getChapterCount() == 2, 5_000));
        // An extra second for the list to lay out before the edit button is used.
        AppRun.settle(() -> false, 1_000);
        // Edit mode turns a row tap into a selection, which the delete button then acts on after
        // the confirm dialog.
        episodes.binding.topView.findViewById(R.id.imgEdit).performClick();
        AppRun.settle(() -> false, 1_000);
        episodes.binding.recyclerView.getRecyclerView().getChildAt(0).performClick();
        AppRun.settle(() -> false, 1_000);
        AppRun.screenshot(episodes, "download_complete_edit");
        episodes.binding.llDelete.performClick();
        // The newest dialog must be the confirm dialog; any other dialog fails with a
        // ClassCastException.
        CommonConfirmDialog confirm = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvSure).performClick();

        assertTrue(AppRun.settle(() -> episodes.adapter.getChapterCount() == 1, 5_000));
        // The stored video of the deleted episode goes away, while the other episode's record
        // stays.
        assertTrue(AppRun.settle(() -> VideoManager.getInstance().getVideoById("10001_1000101") == null, 5_000));
        assertNotNull(VideoManager.getInstance().getVideoById("10001_1000102"));
        for (File file : files) {
            assertFalse(file.getPath(), file.exists());
        }
        // The second episode's cached files are left in place.
        assertFalse(files("10001_1000102").isEmpty());
        // The deleted episode is stored as not downloaded, as the selection reads it next time.
        assertTrue(AppRun.settle(() -> {
            // The cache is detached on every poll, so each poll reads the chapter afresh rather
            // than reusing an earlier result.
            ChapterManager.getInstance().detachCache();
            return ChapterManager.getInstance().findChapterInfo("10001", 1000101L).getDownloadStateCode() == -1;
        }, 5_000));
    }

    /** The files of the download cache that hold the download videoId (its playlist and segments). */
    private static List<File> files(String videoId) throws Exception {
        Download download = NRDownloadHelper.INSTANCE.getDownloadManager().getDownloadIndex().getDownload(videoId);
        // The playlist path without ".m3u8" is the text a key must contain. For example, a path
        // ending in /ep.m3u8 gives a text ending in /ep, which also appears in the segment keys.
        String episode = download.request.uri.getPath().replace(".m3u8", "");
        Cache cache = NRDownloadHelper.INSTANCE.getCache();
        List<File> files = new ArrayList<>();
        for (String key : cache.getKeys()) {
            if (key.contains(episode)) {
                // Each cached span of a matching key is backed by one file.
                for (CacheSpan span : cache.getCachedSpans(key)) {
                    files.add(span.file);
                }
            }
        }
        return files;
    }
}
