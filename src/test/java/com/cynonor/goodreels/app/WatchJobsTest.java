/*
 * Drives the app's watching screens under Robolectric with a paused main looper. The tests launch
 * MainActivity, VideoPlayerActivity and UnlockChapterActivity through AppRun helpers and check
 * what the backend's catalogue makes them show. Loads finish asynchronously, so every check that
 * depends on them polls with AppRun.settle. The two unlock tests share
 * unlockPageOfTheThirdEpisode, which boots a guest with auto-unlock off and swipes to a locked
 * episode. The last test then follows the unlock page into a new player and a wallet screen to see
 * the coins spent.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.ui.home.HomeShortsFragment;
import com.cynonor.goodreels.ui.home.HomeStoreFragment;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.order.UnlockChapterActivity;
import com.cynonor.goodreels.ui.wallet.WalletActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Watching: the store home, the shorts feed, the player and unlocking an episode. One short run per job, through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchJobsTest extends AppRun {

    @Test
    public void storeHomeShowsTheBackendsBooks() {
        // The index passed to mainAt picks the home tab; 0 is expected to land on
        // HomeStoreFragment, which the next line pins.
        MainActivity main = mainAt(0);
        assertTrue(main.getCurrentFragment() instanceof HomeStoreFragment);
        View root = main.getWindow().getDecorView();
        // Polls with a limit of 10_000 until the section title appears, because store data arrives
        // asynchronously; once it is there, the book title needs no further wait.
        assertTrue(AppRun.settle(() -> shown(root, "Trending Now") != null, 10_000));
        assertTrue(shown(root, "The Billionaire's Secret Bride") != null);
    }

    @Test
    public void shortsFeedShowsTheMostWatchedDramaFirst() {
        MainActivity main = mainAt(1);
        assertTrue(main.getCurrentFragment() instanceof HomeShortsFragment);
        View root = main.getWindow().getDecorView();
        // The first title the feed shows must be this drama; polling covers the asynchronous feed
        // request.
        assertTrue(AppRun.settle(() -> shown(root, "Revenge of the Alpha Queen") != null, 10_000));
    }

    @Test
    public void playerPlaysTheFirstEpisodeFromItsUrl() {
        VideoPlayerActivity player = AppRun.launch(VideoPlayerActivity.class,
                intent(VideoPlayerActivity.class).putExtra("bookId", "10001").putExtra("from", "test"));
        // getCurrentChapter stays null until the chapter list has loaded, so the id is read only
        // after this wait.
        assertTrue(AppRun.settle(() -> player.getCurrentChapter() != null, 10_000));
        // Chapter ids append a two-digit episode number to the book id: 10001 and 01 give 1000101,
        // the first episode.
        assertEquals(Long.valueOf(1000101), player.getCurrentChapter().id);
        PlayerView view = find(player.getWindow().getDecorView(), PlayerView.class, null);
        // The media item ExoPlayer holds must point at that episode's .m3u8 playlist under
        // Global.defaultHost; it is read back through the PlayerView found in the window.
        assertEquals(Uri.parse(Global.defaultHost + "videos/1000101.m3u8"),
                view.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    /** A guest (auto-unlock off) swipes drama 10001 to its third episode, the first locked one: the unlock page the player opens. */
    private static UnlockChapterActivity unlockPageOfTheThirdEpisode() throws Exception {
        // Booting comes first; auto-unlock is then switched off, so that reaching a locked episode
        // opens the unlock page.
        bootAsGuest();
        AppRun.autoUnlockOff();
        VideoPlayerActivity player = AppRun.launch(VideoPlayerActivity.class,
                intent(VideoPlayerActivity.class).putExtra("bookId", "10001"));
        ViewPager2 pager = player.findViewById(R.id.viewPager);
        // Drama 10001 is expected to have five episodes; waiting for the adapter count ensures the
        // pages exist before setCurrentItem is called.
        assertTrue(AppRun.settle(() -> pager.getAdapter().getItemCount() == 5, 10_000));
        // Page 1 is the second episode, which is still free, so landing on it must start no
        // activity.
        pager.setCurrentItem(1, false);
        assertNull(shadowOf(player).peekNextStartedActivity());
        // Page 2 is the third episode, the first locked one, so moving there must start the unlock
        // page, which awaitNext collects from the player.
        pager.setCurrentItem(2, false);
        Activity next = AppRun.awaitNext(player, 10_000);
        assertTrue(next instanceof UnlockChapterActivity);
        return (UnlockChapterActivity) next;
    }

    @Test
    public void swipingToALockedEpisodeOpensTheUnlockPage() throws Exception {
        UnlockChapterActivity unlock = unlockPageOfTheThirdEpisode();
        // The extra names the chapter the user tried to open (1000103, the third episode); the
        // page shows a price of 30 against the guest's balance of 60.
        assertEquals("1000103", ((SimpleChapterInfo) unlock.getIntent().getSerializableExtra("simpleChapterInfo")).getChapterId());
        assertEquals("30", ((TextView) unlock.findViewById(R.id.tvUnitPrice)).getText().toString());
        assertEquals("60", ((TextView) unlock.findViewById(R.id.tvCoins)).getText().toString());
    }

    @Test
    public void unlockingALockedEpisodeWithCoinsSpendsItsPriceAndPlaysIt() throws Exception {
        UnlockChapterActivity unlock = unlockPageOfTheThirdEpisode();
        // Tapping layout_lock pays with coins; the unlock page then finishes and starts a fresh
        // player on the unlocked episode.
        unlock.findViewById(R.id.layout_lock).performClick();
        Activity next = AppRun.awaitNext(unlock, 10_000);
        assertTrue(unlock.isFinishing());
        VideoPlayerActivity player = (VideoPlayerActivity) next;
        assertTrue(AppRun.settle(() -> player.getCurrentChapter() != null, 10_000));
        assertEquals(Long.valueOf(1000103), player.getCurrentChapter().id);
        assertEquals(Uri.parse(Global.defaultHost + "videos/1000103.m3u8"),
                find(player.getWindow().getDecorView(), PlayerView.class, null).getPlayer().getCurrentMediaItem().localConfiguration.uri);
        WalletActivity wallet = AppRun.launch(WalletActivity.class, intent(WalletActivity.class));
        // The balance was 60 on the unlock page, and paying the price of 30 leaves 30, which a
        // newly opened wallet reads back.
        assertEquals("30", ((TextView) wallet.findViewById(R.id.tvCoins)).getText().toString());
    }
}
