/*
 * Feeds a ViewPager2 with one page per tab name from the introduce model: position 0 is a book
 * introduction page and every other position is an episode-list page. Page ids start at
 * firstItemId and run on consecutively, so getItemId and containsItem must agree for the pager to
 * keep or drop saved fragments. getEpisodeFragment finds an already created page through the tag
 * the pager gives it. The episode page's view model reads chapters from the local database on a
 * background scheduler and falls back to a server request whose result ChapterListObserver posts
 * back.
 */
package com.cynonor.goodreels.adapter;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.model.IntroduceInfoModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.ui.home.skit.ContentIntroduceFragment;
import com.cynonor.goodreels.ui.home.skit.EpisodeListUIFragment;
import com.cynonor.goodreels.ui.home.skit.IntroduceNewStyleFragment;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.viewmodels.EpisodeListViewModel;
import com.cynonor.goodreels.widget.ContentIntroduceView;

import java.util.ArrayList;
import java.util.List;

public class ShortIntroduceAdapter extends FragmentStateAdapter {
    /**
     * Tab names; their count is the page count, so a null model or empty tab list gives a pager
     * with no pages.
     */
    public List<String> tabs = new ArrayList<>();
    /**
     * Base of the page ids; with firstItemId 100 and two tabs the ids are 100 and 101.
     */
    public final long firstItemId;
    public FragmentManager fragmentManager;
    /**
     * Handed to each episode page only when that page is created, so pages built before it is set
     * keep the old listener.
     */
    public OnItemClick itemClickListener = null;
    public IntroduceInfoModel introduceInfo;


    public ShortIntroduceAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,
                                 IntroduceInfoModel introduceInfo, long firstItemId) {
        super(fragmentManager, lifecycle);
        this.fragmentManager = fragmentManager;
        this.firstItemId = firstItemId;
        tabs.clear();
        if (introduceInfo != null && ListUtils.isNotEmpty(introduceInfo.tabList)) {
            tabs.addAll(introduceInfo.tabList);
        }
        this.introduceInfo = introduceInfo;
    }

    /**
     * Packs book fields into the bundle read by the introduction page; it dereferences
     * introduceInfo.book without checks, so callers test the model and book for null first, as
     * createFragment does.
     */
    @NonNull
    public final Bundle createArguments(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("bookId", introduceInfo.book.bookId);
        bundle.putString("bookName", introduceInfo.book.bookName);
        bundle.putString("bookViews", introduceInfo.book.viewCountDisplay);
        bundle.putString("cover", introduceInfo.book.cover);
        bundle.putString("labels", TextStringUtils.getLabelStr(introduceInfo.book.labels));
        bundle.putString("from", introduceInfo.from);
        bundle.putString("introduce", introduceInfo.book.introduction);
        // The book counts as in the library if its isAddBook flag is 1 or the model's own flag is
        // set.
        bundle.putBoolean("inLibrary", (introduceInfo.book.isAddBook == 1) || introduceInfo.inLibrary);
        bundle.putString("writeStatus", introduceInfo.book.writeStatus);
        bundle.putInt("chapterCount", introduceInfo.book.chapterCount);
        bundle.putInt("position", position);
        return bundle;
    }

    /**
     * Returns null for an out-of-range position, a page the fragment manager does not hold yet, or
     * a page that is not an episode list, such as position 0.
     */
    public BottomSheetEpisodeListFragment getEpisodeFragment(int position) {
        // FragmentStateAdapter tags its fragments with "f" + item id
        if (getItemCount() > 0 && fragmentManager != null && position >= 0 && position < getItemCount()) {
            if (fragmentManager.findFragmentByTag("f" + getItemId(position)) instanceof BottomSheetEpisodeListFragment) {
                return (BottomSheetEpisodeListFragment) fragmentManager.findFragmentByTag("f" + getItemId(position));
            }
        }
        return null;
    }

    @Override
    public boolean containsItem(long itemId) {
        // Half-open range: with firstItemId 100 and three tabs, ids 100 to 102 are kept and 103 is
        // not.
        return itemId >= firstItemId && itemId < firstItemId + getItemCount();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position 0 picks one of two introduction layouts from a stored preference; without a
        // book the page gets no arguments.
        if (position == 0) {
            if (SpData.getIntroduceNewStyle()) {
                IntroduceNewStyleFragment f = new IntroduceNewStyleFragment();
                if (introduceInfo != null && introduceInfo.book != null) {
                    f.setArguments(createArguments(position));
                }
                return f;
            } else {
                ContentIntroduceFragment f = new ContentIntroduceFragment();
                if (introduceInfo != null && introduceInfo.book != null) {
                    f.setArguments(createArguments(position));
                }
                return f;
            }
        } else {
            BottomSheetEpisodeListFragment dialogFragment = new BottomSheetEpisodeListFragment();
            if (this.introduceInfo != null && this.introduceInfo.book != null) {
                // Passes the book id, the model's chapter id, the literal 5 and the member field;
                // without a book the page gets neither book info nor the click listener.
                dialogFragment.setBookInfo(introduceInfo.book.bookId,
                        introduceInfo.chapterId
                        , 5, introduceInfo.book.member);
                dialogFragment.setOnItemClick(this.itemClickListener);
            }
            return dialogFragment;
        }
    }

    public void setItemClickListener(OnItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    @Override
    public long getItemId(int position) {
        // Offsetting by firstItemId keeps ids in step with the range tested in containsItem.
        return firstItemId + position;
    }

    /**
     * Episode list page of the introduce pager.
     */
    public static class BottomSheetEpisodeListFragment extends EpisodeListUIFragment {

        /**
         * Lets the episode list decide, while it is dragged, whether the sheet or the list scrolls.
         */
        public void bindBottomSheet(BottomSheetBehavior<View> behavior, ViewPager2 viewPager, ContentIntroduceView view) {
            // Does nothing while binding is null, so a call made before the page's view exists is
            // dropped.
            if (binding != null) {
                binding.recyclerView.bindDependencies(behavior, viewPager, view);
            }
        }

        @Nullable
        @Override
        public EpisodeListViewModel createViewModel() {
            // Supplies the bottom-sheet view model, built on the application instance, in place of
            // a plain EpisodeListViewModel.
            return new BottomSheetViewModel(AppContext.getInstance());
        }


        /**
         * Serves chapters from the list it has already posted to its chapters data, filled from
         * the database or the server.
         */
        public static class BottomSheetViewModel extends EpisodeListViewModel {

            public BottomSheetViewModel(@NonNull Application application) {
                super(application);
            }

            @Nullable
            @Override
            public Chapter findChapterById(@NonNull String bookId, long chapterId) {
                // Searches only the chapters already posted; before the first load, or when no
                // chapter has the id, it returns null, and the bookId argument plays no part in
                // the search.
                List<Chapter> list = getChapters().getValue();
                if (LogUtils.isDebuggable()) {
                    Log.d("NewEpisodeListDialog", "getChapter===》" + list);
                }
                if (list != null) {
                    for (Chapter c : list) {
                        if (c.id == chapterId) {
                            return c;
                        }
                    }
                }
                return null;
            }

            @Override
            public void loadChapterList(@NonNull String bookId) {
                // Moves the database read off the calling thread; the server fallback switches
                // back to the main scheduler.
                GnSchedulers.child(() -> {
                    loadChapters(bookId);
                });
            }

            // Reads chapters from the local database, falling back to the server
            public final void loadChapters(String bookId) {
                List<Chapter> chapters = DBUtils.getChapterInstance().findAllByBookId(bookId);
                // A non-empty local list is used as it is and no request is made; an empty or null
                // result goes to the server.
                if (ListUtils.isNotEmpty(chapters)) {
                    getChapters().postValue(chapters);
                    getLoadSuccess().postValue(true);
                } else {
                    // The request starts on the main scheduler, and ChapterListObserver posts the
                    // chapters and load flag back to this view model.
                    GnSchedulers.main(() -> fetchChaptersFromServer(bookId));
                }
            }

            public final void fetchChaptersFromServer(String bookId) {
                // Requests the book's chapter list with the fixed arguments 0, 0L and false; the
                // observer adds its subscription to this view model's disposables.
                RequestApiLib.getInstance().getChapterList(bookId, 0, 0L, false, new ChapterListObserver(this));
            }
        }
    }


}
