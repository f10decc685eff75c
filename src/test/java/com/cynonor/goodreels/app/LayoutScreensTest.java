/*
 * Opens two screens under Robolectric with native graphics and checks what their layouts show,
 * saving a screenshot of each step. The interest guide is built from a guide config that GsonUtils
 * parses from JSON and that reaches the activity as an intent extra. The expense records are
 * reached only after a guest boots, unlocks an episode in the player and then walks through the
 * wallet, so the record the list shows comes from that unlock. The looper is paused, so every wait
 * goes through AppRun.settle, awaitNext or follow.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.order.UnlockChapterActivity;
import com.cynonor.goodreels.ui.splash.InterestGuideActivity;
import com.cynonor.goodreels.ui.wallet.ExpenseRecordActivity;
import com.cynonor.goodreels.ui.wallet.WalletActivity;
import com.cynonor.goodreels.utils.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/** Screens whose layouts the code shapes: the interest guide and the expense records, opened as a user opens them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutScreensTest extends AppRun {

    @Test
    public void interestGuideOpensOnItsFirstStep() throws Exception {
        // The config lists two formats and one tag category, so the two format entries here are
        // why the card container must later hold exactly two children.
        BootStrpModel.InterestGuideConf conf = GsonUtils.fromJson("{\"guideVersion\":1,\"interactionType\":1,"
                + "\"formats\":[{\"code\":\"anime\",\"name\":\"Anime\"},{\"code\":\"drama\",\"name\":\"Recaps\"}],"
                + "\"tagCategories\":[{\"categoryId\":1,\"categoryName\":\"Love\",\"tags\":[{\"id\":\"7\",\"name\":\"CEO\"}]}]}",
                BootStrpModel.InterestGuideConf.class);
        // The activity gets the config only through the extra_interest_guide_conf key.
        InterestGuideActivity guide = AppRun.launch(InterestGuideActivity.class,
                intent(InterestGuideActivity.class).putExtra("extra_interest_guide_conf", conf));
        TextView step = guide.findViewById(R.id.tvStep);
        assertTrue(step.isShown());
        // Opening must land on step one: the label must equal that string resource and not the
        // text of a later step.
        assertEquals(guide.getString(R.string.str_interest_guide_step_one), step.getText().toString());
        LinearLayout cards = guide.findViewById(R.id.layoutFormatCardContainer);
        assertTrue(cards.isShown());
        assertEquals(2, cards.getChildCount());
        assertEquals("Skip", ((TextView) guide.findViewById(R.id.tvSkip)).getText().toString());
        AppRun.screenshot(guide, "interest_guide");
    }

    @Test
    public void expenseRecordsListTheEpisodesTheUserUnlocked() throws Exception {
        bootAsGuest();
        VideoPlayerActivity player = AppRun.launch(VideoPlayerActivity.class,
                intent(VideoPlayerActivity.class).putExtra("bookId", "10001"));
        ViewPager2 pager = player.findViewById(R.id.viewPager);
        // The pager fills asynchronously, so the test waits for all five pages before moving.
        assertTrue(AppRun.settle(() -> pager.getAdapter().getItemCount() == 5, 10_000));
        // Jumping to the third page without animation must open the unlock page for that episode,
        // as the cast on the next line requires.
        pager.setCurrentItem(2, false);
        UnlockChapterActivity unlock = (UnlockChapterActivity) AppRun.awaitNext(player, 10_000);
        AppRun.screenshot(unlock, "unlock_page");
        // Tapping the lock area unlocks the episode and returns to a player; the expense record
        // checked below exists only because of this unlock.
        unlock.findViewById(R.id.layout_lock).performClick();
        assertTrue(AppRun.awaitNext(unlock, 10_000) instanceof VideoPlayerActivity);

        WalletActivity wallet = AppRun.launch(WalletActivity.class, intent(WalletActivity.class));
        // The condition never holds, so this waits out the whole second and lets queued work run
        // before the screenshot.
        AppRun.settle(() -> false, 1_000);
        AppRun.screenshot(wallet, "wallet");
        wallet.findViewById(R.id.wallet_expense).performClick();
        ExpenseRecordActivity records = (ExpenseRecordActivity) AppRun.follow(wallet);
        ViewGroup content = records.findViewById(R.id.screen_content);
        // The list is taken as the first child of the content container, so the cast fails if the
        // layout puts anything else first.
        RecyclerView list = (RecyclerView) content.getChildAt(0);
        assertTrue(AppRun.settle(() -> list.getChildCount() > 0, 10_000));
        String shown = texts(list);
        // A row's texts, as texts() joins them, must hold the drama name followed by " | " and a
        // field of 30; on failure the message shows everything the list shows.
        assertTrue(shown, shown.contains("The Billionaire's Secret Bride | ") && shown.contains(" | 30 | "));
        AppRun.screenshot(records, "expense_records");
    }
}
