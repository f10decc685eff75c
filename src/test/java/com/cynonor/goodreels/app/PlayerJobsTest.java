/*
 * Exercises the video player end to end under Robolectric: the @Before boots a guest, and each
 * test opens a drama through playFromTheStore and then drives the player's pager, buttons and
 * dialogs. Results are checked where they surface: toasts, dialogs, the my-list tabs, the
 * ExoPlayer instance, or the logs and reports the backend kept, read through backendKept and kept.
 * myListTab is the shared way to open my list at a titled tab and wait until one of its resumed
 * pages passes a check. dragToTheEnd taps the progress bar's right edge so that an episode reaches
 * its end. Because the looper is paused, every step waits with AppRun.settle or awaitNext before
 * it reads any state.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.ui.dialog.ShareDialog;
import com.cynonor.goodreels.ui.dialog.push.AuthorizationStyle1Dialog;
import com.cynonor.goodreels.ui.download.DownloadSelectActivity;
import com.cynonor.goodreels.ui.home.HomeMyListContainerFragment;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.home.player.dialog.ChapterEndSixGridDialog;
import com.cynonor.goodreels.ui.home.skit.WatchAdDialog;
import com.cynonor.goodreels.ui.order.UnlockChapterActivity;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** The player's jobs: watching is recorded, the episode list, like and follow, the ad unlock, download, the end of a drama. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerJobsTest extends AppRun {

    /**
     * Runs before every test, so every player run starts from a booted guest.
     */
    @Before
    public void guest() {
        bootAsGuest();
    }

    /** My list at the tab titled tab: the page of that tab once it shows text. */
    private static View myListTab(String tab, String text) {
        // Delegates with a check that the text is shown somewhere in the page, and reuses that
        // text as the description in the failure message.
        return myListTab(tab, text, page -> shown(page, text) != null);
    }

    /** My list at the tab titled tab: the page of that tab once shows holds for it. */
    private static View myListTab(String tab, String what, Predicate<View> shows) {
        // Index 3 of the main screen is my list; its tab titles appear only after the screen
        // settles, so the title is polled for before the tap.
        MainActivity main = mainAt(3);
        View root = main.getWindow().getDecorView();
        assertTrue(AppRun.settle(() -> shown(root, tab) != null, 5_000));
        tap(root, tab);
        // The cast holds only while the current fragment is the my-list container, which the tap
        // above must leave in place.
        HomeMyListContainerFragment myList = (HomeMyListContainerFragment) main.getCurrentFragment();
        // A holder array lets the poll lambda hand back the page that matched.
        Fragment[] page = new Fragment[1];
        assertTrue(tab + " shows no " + what, AppRun.settle(() -> {
            for (Fragment f : myList.fragments) {
                // Only a resumed page with a view is tested, so a page the container holds but
                // does not show cannot satisfy the check.
                if (f.isResumed() && f.getView() != null && shows.test(f.getView())) {
                    page[0] = f;
                    return true;
                }
            }
            return false;
        }, 10_000));
        // Once settle succeeds, page[0] is set to the first matching page in container order, and
        // its view is returned.
        return page[0].getView();
    }

    @Test
    public void watchingADramaPutsItInMyListsHistory() throws Exception {
        // Opening the drama from the store is enough to record it in history; no episode is
        // watched to its end.
        playFromTheStore("The Billionaire's Secret Bride");
        myListTab(RuntimeEnvironment.getApplication().getString(R.string.str_shelf_tab_history), "The Billionaire's Secret Bride");
    }

    @Test
    public void theEpisodeListOpensFromThePageAndPlaysThePickedEpisode() throws Exception {
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        // The episode list is found by its visible label, and the one-second wait lets it appear
        // as a dialog fragment tagged "episodes".
        tap(player.getWindow().getDecorView(), player.getString(R.string.str_all_episodes));
        AppRun.settle(() -> false, 1_000);
        Fragment list = player.getSupportFragmentManager().findFragmentByTag("episodes");
        assertNotNull(list);
        AppRun.screenshot(((DialogFragment) list).getDialog().getWindow().getDecorView(), "player_episodes");
        // The label "2" selects the second episode; tapping it starts a new player whose chapter
        // id, 1000102, ties that label to the episode.
        TextView second = text(list.getView(), "2");
        assertNotNull(second);
        second.performClick();
        Activity next = AppRun.awaitNext(player, 10_000);
        assertTrue(next instanceof VideoPlayerActivity);
        VideoPlayerActivity picked = (VideoPlayerActivity) next;
        assertTrue(AppRun.settle(() -> picked.getCurrentChapter() != null, 10_000));
        assertEquals(Long.valueOf(1000102), picked.getCurrentChapter().id);
    }

    @Test
    public void likingAndFollowingFromThePlayerShowTheDramaInMyList() throws Exception {
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        player.findViewById(R.id.iv_like).performClick();
        // The wait lets the like finish before the follow is tapped, so the two actions do not
        // overlap.
        AppRun.settle(() -> false, 1_000);
        player.findViewById(R.id.iv_collected).performClick();
        String added = player.getString(R.string.str_add_book_success);
        // The follow is confirmed by its success toast before my list is opened.
        assertTrue(AppRun.settle(() -> added.equals(ShadowToast.getTextOfLatestToast()), 5_000));
        // Both the following tab and the liked tab must list the drama.
        myListTab(player.getString(R.string.str_mine_following), "The Billionaire's Secret Bride");
        myListTab(player.getString(R.string.str_shelf_liked), "The Billionaire's Secret Bride");
    }

    @Test
    public void episodesLikedInTheFeedAndThePlayerShowInTheLikedTabAndATapPlaysTheLikedOne() throws Exception {
        // The like button on feed tab 1 may be created late, so the poll keeps the view it finds
        // and also requires it to be shown.
        MainActivity feed = mainAt(1);
        View[] like = new View[1];
        assertTrue(AppRun.settle(() -> (like[0] = feed.findViewById(R.id.iv_like)) != null && like[0].isShown(), 10_000));
        like[0].performClick();
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        ViewPager2 pager = player.findViewById(R.id.viewPager);
        assertTrue(AppRun.settle(() -> pager.getAdapter().getItemCount() == 5, 10_000));
        // Moving to the second page creates a fragment tagged "f" plus that episode's chapter id,
        // so f1000102 is the page whose like is tapped.
        pager.setCurrentItem(1, false);
        Fragment[] second = new Fragment[1];
        assertTrue(AppRun.settle(() -> (second[0] = player.getSupportFragmentManager().findFragmentByTag("f1000102")) != null
                && second[0].isResumed(), 10_000));
        // The like is tapped on that episode's own page, not on the first page of the player.
        second[0].getView().findViewById(R.id.iv_like).performClick();
        AppRun.settle(() -> false, 1_000);
        View liked = myListTab(player.getString(R.string.str_shelf_liked), "The Billionaire's Secret Bride");
        // The liked tab must show both the drama liked in the feed and the "EP 2" label that comes
        // from the player's like.
        assertTrue(AppRun.settle(() -> shown(liked, "Revenge of the Alpha Queen") != null && shown(liked, "EP 2") != null, 5_000));
        AppRun.settle(() -> false, 2_000);
        AppRun.screenshot(liked.getRootView(), "mylist_liked");
        // Tapping the liked drama starts a player from the activity that holds the liked page, and
        // that player must open on the liked second episode, id 1000102.
        tap(shown(liked, "The Billionaire's Secret Bride"));
        Activity next = AppRun.awaitNext((Activity) liked.getContext(), 10_000);
        assertTrue(String.valueOf(next), next instanceof VideoPlayerActivity);
        VideoPlayerActivity played = (VideoPlayerActivity) next;
        assertTrue(AppRun.settle(() -> played.getCurrentChapter() != null, 10_000));
        assertEquals(Long.valueOf(1000102), played.getCurrentChapter().id);
    }

    @Test
    public void theAdUnlockOfALockedEpisodeTellsItsFailureWhenNoAdFills() throws Exception {
        // Auto-unlock is switched off, so the locked episode shows its unlock panel instead of
        // being unlocked ahead of time.
        AppRun.autoUnlockOff();
        VideoPlayerActivity player = playFromTheStore("Second Chance at First Love");
        ViewPager2 pager = player.findViewById(R.id.viewPager);
        // This drama has three pages; moving to the second one brings up the unlock panel.
        assertTrue(AppRun.settle(() -> pager.getAdapter().getItemCount() == 3, 10_000));
        pager.setCurrentItem(1, false);
        View panel = player.findViewById(R.id.unlockEpisode);
        assertTrue(AppRun.settle(panel::isShown, 10_000));
        AppRun.screenshot(player, "player_unlock_panel");
        // The panel must carry the auto-unlock text.
        assertNotNull(shown(panel, player.getString(R.string.str_auto_unlock)));
        panel.findViewById(R.id.adUnlockBtn).performClick();
        Dialog watch = ShadowDialog.getLatestDialog();
        assertTrue(watch instanceof WatchAdDialog && watch.isShowing());
        AppRun.settle(() -> false, 300);
        AppRun.screenshot(watch.getWindow().getDecorView(), "player_watch_ad");
        // The dialog title is the watch-ad format string filled with "1".
        assertNotNull(shown(watch.getWindow().getDecorView(), String.format(player.getString(R.string.str_watch_ad_title), "1")));
        watch.findViewById(R.id.llWatch).performClick();
        String failed = player.getString(R.string.str_unlocked_chapter_fail);
        // No ad fills, so tapping watch must end in the unlock-failed toast; the poll allows up to
        // 15 seconds for it.
        assertTrue(AppRun.settle(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 15_000));
    }

    @Test
    public void theDownloadButtonOpensTheDownloadSelectionOfTheDrama() throws Exception {
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        // The button is found by its visible label; the next activity must be the download
        // selection, carrying the same bookId, 10001.
        tap(player.getWindow().getDecorView(), player.getString(R.string.str_download));
        Activity next = AppRun.awaitNext(player, 5_000);
        assertTrue(String.valueOf(next), next instanceof DownloadSelectActivity);
        assertEquals("10001", next.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void theSpeedAndResolutionPickedApplyToThePlayer() throws Exception {
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        player.findViewById(R.id.playSpeed).performClick();
        AppRun.settle(() -> false, 500);
        AppRun.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "player_speed");
        // Picking 1.5x must change both ExoPlayer's playback speed, compared within 0.001, and the
        // button's label.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1.5x");
        assertEquals(1.5f, player.getPlayer().getPlaybackParameters().speed, 0.001f);
        assertEquals("1.5x", ((TextView) player.findViewById(R.id.playSpeed)).getText().toString());
        AppRun.settle(() -> false, 1_000);
        player.findViewById(R.id.playResolution).performClick();
        AppRun.settle(() -> false, 500);
        AppRun.screenshot(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "player_resolution");
        // The 1080 choice is read back as the track selector's maxVideoWidth, so the resolution is
        // applied as a video width cap of 1080.
        ShadowDialog.getLatestDialog().findViewById(R.id.playResolution1080).performClick();
        assertEquals(1080, ((DefaultTrackSelector) player.getPlayer().getTrackSelector()).getParameters().maxVideoWidth);
    }

    /** The user drags the page's progress bar to its end. */
    private static void dragToTheEnd(VideoPlayerActivity player) {
        View progress = player.findViewById(R.id.progress);
        long now = SystemClock.uptimeMillis();
        // x sits one pixel inside the right edge, so the touch lands on the bar and not just past
        // it; y is the vertical middle.
        float x = progress.getWidth() - 1, y = progress.getHeight() / 2f;
        // A down and an up at the same point, 50 ms apart, make a tap with no move events; the
        // tests rely on it to bring playback to its end.
        progress.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        progress.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theEndOfADramaShowsItsRecommendationsThenTheEndCardThatPlaysTheNextDrama() throws Exception {
        VideoPlayerActivity first = playFromTheStore("Mafia Boss and the Secret Twins");
        ViewPager2 pager = first.findViewById(R.id.viewPager);
        // This drama has three pages, and the third one opens the unlock page.
        assertTrue(AppRun.settle(() -> pager.getAdapter().getItemCount() == 3, 10_000));
        pager.setCurrentItem(2, false);
        Activity unlock = AppRun.awaitNext(first, 10_000);
        assertTrue(String.valueOf(unlock), unlock instanceof UnlockChapterActivity);
        unlock.findViewById(R.id.layout_lock).performClick();
        // Unlocking returns a new player, which must be on index 2 with a known duration before
        // the drag.
        VideoPlayerActivity player = (VideoPlayerActivity) AppRun.awaitNext(unlock, 10_000);
        assertTrue(AppRun.settle(() -> player.getCurrentChapter() != null && player.getPlayer().getDuration() > 0, 10_000));
        assertEquals(2, player.getCurrentChapter().index);
        AppRun.settle(() -> false, 1_000);
        dragToTheEnd(player);
        // Reaching the end first brings up the six-grid recommendations dialog.
        assertTrue(AppRun.settle(() -> ShadowDialog.getLatestDialog() instanceof ChapterEndSixGridDialog
                && ShadowDialog.getLatestDialog().isShowing(), 10_000));
        Dialog recommendations = ShadowDialog.getLatestDialog();
        AppRun.screenshot(recommendations.getWindow().getDecorView(), "player_end_recommend");
        AppRun.settle(() -> false, 1_000);
        // Closing the recommendations must reveal the end card in the player.
        recommendations.findViewById(R.id.iv_close).performClick();
        View card = player.findViewById(R.id.endPlayWidget);
        assertTrue(AppRun.settle(card::isShown, 5_000));
        AppRun.screenshot(player, "player_end_card");
        AppRun.settle(() -> false, 1_000);
        // Tapping the card starts another player and finishes this one; the new bookId must not be
        // 10003, so a different drama is opened.
        card.findViewById(R.id.root).performClick();
        Activity next = AppRun.awaitNext(player, 10_000);
        assertTrue(String.valueOf(next), next instanceof VideoPlayerActivity);
        assertTrue(player.isFinishing());
        String nextDrama = next.getIntent().getStringExtra("bookId");
        assertTrue(nextDrama, !"10003".equals(nextDrama));
    }

    @Test
    public void theNextEpisodeIsUnlockedAheadWhileOneStartsSoItPlaysWithoutTheUnlockPage() throws Exception {
        // auto-unlock (the wallet's switch) is on until the user turns it off
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        // Five pages; staying on the second page for two seconds leaves time for the next episode
        // to be unlocked before the third page is opened.
        ViewPager2 pager = player.findViewById(R.id.viewPager);
        assertTrue(AppRun.settle(() -> pager.getAdapter().getItemCount() == 5, 10_000));
        pager.setCurrentItem(1, false);
        AppRun.settle(() -> false, 2_000);
        pager.setCurrentItem(2, false);
        // The third episode must play directly, with a media URI ending in its video file, and no
        // unlock activity may have been started.
        assertTrue(AppRun.settle(() -> player.getPlayer().getCurrentMediaItem() != null && player.getPlayer()
                .getCurrentMediaItem().localConfiguration.uri.toString().endsWith("videos/1000103.m3u8"), 10_000));
        assertNull(shadowOf(player).peekNextStartedActivity());
    }

    @Test
    public void anEpisodesPageShownLogsItsPageView() throws Exception {
        // The logs already kept are counted first, so only entries added after this point are
        // searched.
        int seen = AppRun.backendKept("logs").size();
        playFromTheStore("The Billionaire's Secret Bride");
        // A new log entry must name both the player activity and the first episode's id, 1000101.
        assertTrue(AppRun.settle(() -> kept("logs", seen, "VideoPlayerActivity", "1000101"), 10_000));
    }

    @Test
    public void aPlayerErrorShowsTheErrorViewLogsItAndTheRetryPlaysAgain() throws Exception {
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        int seen = AppRun.backendKept("logs").size();
        // the episode's video can't be had (a link the stand-in does not serve)
        player.getPlayer().setMediaItem(MediaItem.fromUri(Global.defaultHost + "videos/0.m3u8"));
        // The new media item replaces the episode's own video, and preparing it makes the player
        // fail.
        player.getPlayer().prepare();
        View error = player.findViewById(R.id.videoStatus);
        assertTrue(AppRun.settle(error::isShown, 10_000));
        // The error must also be logged, in an entry that holds both given texts.
        assertTrue(AppRun.settle(() -> kept("logs", seen, "dksjsb", "1000101"), 10_000));
        AppRun.screenshot(player, "player_error");
        tap(error, player.getString(R.string.str_retry));
        // Retry must load the video again: the error view hides and the player reports a positive
        // duration.
        assertTrue(AppRun.settle(() -> !error.isShown() && player.getPlayer().getDuration() > 0, 10_000));
    }

    @Test
    public void theShareButtonShowsTheDramasLinkInTheShareSheet() throws Exception {
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        player.findViewById(R.id.iv_share).performClick();
        assertTrue(AppRun.settle(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        // The share link is the default host, then "share/", then the book id, then ".html".
        assertEquals(Global.defaultHost + "share/10001.html", share.shareLink);
        AppRun.settle(() -> false, 300);
        AppRun.screenshot(share.getWindow().getDecorView(), "player_share");
        assertNotNull(shown(share.getWindow().getDecorView(), player.getString(R.string.str_copy_link)));
    }

    @Test
    public void anEpisodeWatchedToItsEndIsReportedAccomplished() throws Exception {
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        // Waiting for a known duration ensures the episode is loaded before the drag.
        assertTrue(AppRun.settle(() -> player.getPlayer().getDuration() > 0, 10_000));
        dragToTheEnd(player);
        // Reports are searched from the first one, index 0, for the accomplish route carrying the
        // first episode's chapter id.
        assertTrue(AppRun.settle(() -> kept("reports", 0, "\"route\":\"chapter/accomplish\"", "\"chapterId\":1000101"), 10_000));
    }

    @Test
    public void leavingThePlayerShowsTheNotificationGuideOnTheMainScreen() throws Exception {
        // The test waits until AppConst.webNotifyAuthorizeVo is set before it opens and leaves the
        // player.
        assertTrue(AppRun.settle(() -> AppConst.webNotifyAuthorizeVo != null, 10_000));
        VideoPlayerActivity player = playFromTheStore("The Billionaire's Secret Bride");
        // Back must finish the player and leave its result code and intent for the screen that
        // opened it.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // the system hands the player's result back to the screen that opened it
        shadowOf(store).receiveResult(player.getIntent(), shadowOf(player).getResultCode(), shadowOf(player).getResultIntent());
        // Once the result is handed back, the main screen must show the style-1 authorization
        // dialog with its allow text.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(guide), guide instanceof AuthorizationStyle1Dialog && guide.isShowing());
        assertNotNull(text(guide.getWindow().getDecorView(), store.getString(R.string.str_allow)));
        AppRun.settle(() -> false, 300);
        AppRun.screenshot(guide.getWindow().getDecorView(), "player_exit_notify_guide");
    }
}
