/*
 * Exercises browsing against the server's fixed catalogue: search results and their labels, actor
 * and suggestion entries, trending words, the store's channels, rank tabs and banner, and the
 * feed's paging. Each test opens a screen through AppRun, waits with settle until the expected
 * text is shown and clicks the view a user would. It then follows the started activity with
 * awaitNext and checks the opened screen's content or intent extras. Screenshots are saved along
 * the way under native graphics mode. The helpers up and count walk the view tree upwards to an
 * item type and count shown texts that match exactly.
 */
package com.cynonor.goodreels.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.ForUPagerAdapter;
import com.cynonor.goodreels.model.ForYouModel;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.search.ActorActivity;
import com.cynonor.goodreels.ui.search.SearchActivity;
import com.cynonor.goodreels.ui.search.SearchCategoryActivity;
import com.cynonor.goodreels.view.RankColumnTabView;
import com.cynonor.goodreels.view.bookstore.component.BookStoreRankBookComponent;
import com.cynonor.goodreels.view.bookstore.component.BookStoreRankColumnTitleComponent;
import com.cynonor.goodreels.view.bookstore.component.SlideBannerComponent;
import com.cynonor.goodreels.view.search.SearchActorItemView;
import com.cynonor.goodreels.view.search.SearchAssociativeItemView;
import com.cynonor.goodreels.view.search.TrendingHistoryItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Browsing: search, its category, actor, suggestion and trending paths, the store's rankings and banner, the feed's pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest extends AppRun {

    /** The view of the given type that holds view (itself or a parent). */
    private static <T extends View> T up(View view, Class<T> type) {
        // Returns view itself when it already has the type; otherwise it climbs parent by parent
        // with no stop, so an ancestor of the type must exist.
        return type.isInstance(view) ? type.cast(view) : up((View) view.getParent(), type);
    }

    @Test
    public void aLabelOfASearchResultListsItsDramas() throws Exception {
        // search returns only once result rows are listed.
        SearchActivity search = search("alpha");
        AppRun.screenshot(search, "browse-results");
        // Clicking the label's text opens the category page for that label.
        text(search.binding.searchedRecycler, "Werewolf").performClick();
        SearchCategoryActivity category = (SearchCategoryActivity) AppRun.awaitNext(search, 1_000);
        assertTrue(AppRun.settle(() -> text(category.getWindow().getDecorView(), "Revenge of the Alpha Queen") != null, 10_000));
        // The label lists exactly one drama.
        assertEquals(1, category.categoryAdapter.getItemCount());
        AppRun.screenshot(category, "browse-category");
    }

    @Test
    public void anActorFoundBySearchOpensTheActorsDramas() throws Exception {
        SearchActivity search = search("ivy");
        // The click goes to the whole actor item, found upwards from its name text, because the
        // item is what handles it.
        up(text(search.binding.searchedRecycler, "Ivy Stone"), SearchActorItemView.class).performClick();
        ActorActivity actor = (ActorActivity) AppRun.awaitNext(search, 1_000);
        View root = actor.getWindow().getDecorView();
        assertTrue(AppRun.settle(() -> text(root, "Revenge of the Alpha Queen") != null, 10_000));
        assertEquals("Ivy Stone", ((TextView) actor.findViewById(R.id.tvActorName)).getText().toString());
        AppRun.screenshot(actor, "browse-actor");
    }

    @Test
    public void aSuggestionWhileTypingOpensItsDrama() throws Exception {
        SearchActivity search = AppRun.launch(SearchActivity.class, intent(SearchActivity.class));
        // The text is only typed, not submitted, so the list that appears is the suggestions for
        // it.
        search.binding.searchEdit.setText("twin");
        View root = search.getWindow().getDecorView();
        assertTrue(AppRun.settle(() -> text(root, "Mafia Boss and the Secret Twins") != null, 10_000));
        AppRun.screenshot(search, "browse-suggest");
        // One more second lets the list settle before its row is clicked.
        AppRun.settle(() -> false, 1_000);
        // The first shown suggestion item is clicked; the wait above proved it holds the expected
        // drama.
        find(root, SearchAssociativeItemView.class, null).performClick();
        Activity player = AppRun.awaitNext(search, 1_000);
        assertTrue(player instanceof VideoPlayerActivity);
        // The player is told which drama to open through the bookId extra.
        assertEquals("10003", player.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void clearingTheSearchBoxShowsTheHistoryWithoutTheSuggestions() throws Exception {
        SearchActivity search = AppRun.launch(SearchActivity.class, intent(SearchActivity.class));
        search.binding.searchEdit.setText("twin");
        // The suggestions must be showing before the box is cleared, otherwise their hiding proves
        // nothing.
        assertTrue(AppRun.settle(() -> search.binding.associativeRecycler.isShown()
                && text(search.binding.associativeRecycler, "Mafia Boss and the Secret Twins") != null, 10_000));
        search.binding.searchEdit.setText("");
        AppRun.settle(() -> false, 1_000);
        // An empty box shows the history and trending area and hides the suggestions.
        assertTrue(search.binding.historyTrendingLayout.isShown());
        assertFalse(search.binding.associativeRecycler.isShown());
    }

    @Test
    public void aTrendingWordSearchesItsDramas() throws Exception {
        SearchActivity search = AppRun.launch(SearchActivity.class, intent(SearchActivity.class));
        View root = search.getWindow().getDecorView();
        assertTrue(AppRun.settle(() -> text(search.binding.trendingView, "Romance") != null, 10_000));
        up(text(search.binding.trendingView, "Romance"), TrendingHistoryItemView.class).performClick();
        RecyclerView results = search.binding.searchedRecycler.getRecyclerView();
        assertTrue(AppRun.settle(() -> results.getChildCount() > 0, 10_000));
        // The trending word finds exactly two dramas, and both titles are shown.
        assertEquals(2, results.getAdapter().getItemCount());
        assertTrue(text(root, "The Billionaire's Secret Bride") != null && text(root, "Second Chance at First Love") != null);
    }

    @Test
    public void theSecondRankTabListsTheNewestDramasFirst() throws Exception {
        MainActivity main = mainAt(0);
        View root = main.getWindow().getDecorView();
        ViewPager2 channels = main.findViewById(R.id.viewpager);
        // The store's pager has three channels once the server has answered.
        assertTrue(AppRun.settle(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 3, 10_000));
        AppRun.screenshot(main, "browse-store");
        // false jumps straight to the page with no smooth scroll.
        channels.setCurrentItem(2, false);
        BookStoreRankColumnTitleComponent[] tabs = new BookStoreRankColumnTitleComponent[1];
        // The one-element arrays let the lambdas store the found view, since they can capture only
        // effectively final locals.
        assertTrue(AppRun.settle(() -> (tabs[0] = find(root, BookStoreRankColumnTitleComponent.class, null)) != null, 10_000));
        AppRun.settle(() -> false, 1_000);
        // The click goes to the tab view that holds the "New" text.
        up(text(tabs[0], "New"), RankColumnTabView.class).performClick();
        // The first row of the list is now the newest drama (the popular tab had the most watched).
        assertTrue(AppRun.settle(() -> tabs[0].getSelectRankType() == 2 && find(root, BookStoreRankBookComponent.class, null) != null
                && text(find(root, BookStoreRankBookComponent.class, null), "Second Chance at First Love") != null, 10_000));
        // The screenshot shows the list after the switch to the new tab.
        AppRun.screenshot(main, "browse-rank");
    }

    @Test
    public void aStoreBannerOpensItsDrama() throws Exception {
        MainActivity main = mainAt(0);
        View root = main.getWindow().getDecorView();
        SlideBannerComponent[] banner = new SlideBannerComponent[1];
        // The banner must exist and already hold an image before it is clicked.
        assertTrue(AppRun.settle(() -> (banner[0] = find(root, SlideBannerComponent.class, null)) != null
                && find(banner[0], android.widget.ImageView.class, null) != null, 10_000));
        AppRun.screenshot(main, "browse-banner");
        AppRun.settle(() -> false, 1_000);
        // The first image in the banner is clicked, which opens the drama it shows.
        find(banner[0], android.widget.ImageView.class, null).performClick();
        Activity player = AppRun.awaitNext(main, 1_000);
        assertTrue(player instanceof VideoPlayerActivity);
        assertEquals("10002", player.getIntent().getStringExtra("bookId"));
    }

    @Test
    public void theFeedsNextPagesBringOtherDramasUntilNoneAreLeft() throws Exception {
        MainActivity main = mainAt(1);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        // The feed starts with four pages.
        assertTrue(AppRun.settle(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 4, 10_000));
        // A jump to the last page, then two seconds for any further loading.
        pager.setCurrentItem(3, false);
        AppRun.settle(() -> false, 2_000);
        List<String> shown = new ArrayList<>();
        for (ForYouModel.Recomment item : ((ForUPagerAdapter) pager.getAdapter()).getRecommendations()) {
            shown.add(item.book.bookId);
        }
        // Four recommendations with four distinct book ids: paging on added no repeats.
        assertEquals(4, shown.size());
        assertEquals(4, new HashSet<>(shown).size());
    }

    @Test
    public void aSecondChannelShowsItsSectionsOnce() throws Exception {
        MainActivity main = mainAt(0);
        View root = main.getWindow().getDecorView();
        ViewPager2 channels = main.findViewById(R.id.viewpager);
        assertTrue(AppRun.settle(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 3, 10_000));
        // Channel 1 is the second channel of the three.
        channels.setCurrentItem(1, false);
        assertTrue(AppRun.settle(() -> text(root, "Love Stories") != null, 10_000));
        // Two more seconds give a second load of the channel time to add its sections again, if it
        // happens.
        AppRun.settle(() -> false, 2_000);
        // The section title must appear exactly once among the shown views.
        assertEquals(1, count(root, "Love Stories"));
    }

    private static int count(View root, String text) {
        // The view counts itself when it is shown and its text equals the given one, then adds its
        // children's counts.
        int n = root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text) ? 1 : 0;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += count(((ViewGroup) root).getChildAt(i), text);
        }
        return n;
    }
}
