/*
 * Shows a book's introduction card above a two-column staggered grid of similar books, and lets
 * the user follow or unfollow those books. initData builds the card from the launch arguments and
 * asks IntroNewStyleModel for related books; they come back through initObservers to
 * showLikeBooks. A follow toggle from the adapter goes to onCollectChanged, which records the
 * request in collectInfoMap. It then either calls addToShelf, or removes the book locally and
 * calls batchUpdate. The view model's shelfAdded, errorBookId, batchErrorId and batchSuccess
 * results come back to write the shelf database, set the adapter's follow state, or show a toast.
 */
package com.cynonor.goodreels.ui.home.skit;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.IntroduceYouLikeAdapter;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.databinding.FragmentIntroNewStyleLayoutBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.IntroBooksModel;
import com.cynonor.goodreels.model.IntroduceCollectInfo;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.ShelfV1Added;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.view.itemdecoration.IntroduceNewStyleDecoration;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.skit.IntroNewStyleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class IntroduceNewStyleFragment extends BaseFragment<FragmentIntroNewStyleLayoutBinding, IntroNewStyleModel> {

    /**
     * Keyed by book id. The latest toggle for a book replaces any earlier entry, and nothing here
     * removes entries. The JSON it holds becomes the shelf record's readerFrom in saveBookToShelf.
     * Its entries are also what onCollectCanceled and onCollectSet hand to the adapter.
     */
    public Map<String, IntroduceCollectInfo> collectInfoMap = new HashMap<>();
    public IntroduceYouLikeAdapter adapter;
    public String bookId;
    public String bookName;
    public String bookViews;
    public String labels;
    public String cover;
    public String from;
    public long chapterId;
    public String introduceDesc;
    public int position;
    public boolean inLibrary;
    public String writeStatus;
    public int chapterCount;


    @Override
    public void initData() {
        adapter = new IntroduceYouLikeAdapter(getActivity());
        binding.recyclerView.setStaggeredGridLayout(2);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.addItemDecoration(new IntroduceNewStyleDecoration(15, 4, 7));
        // With change animations off, item updates such as a follow-state flip rebind in place
        // instead of cross-fading. The chain of checks skips this when there is no inner
        // RecyclerView or its animator is of another type.
        if (binding.recyclerView.getRecyclerView() != null && binding.recyclerView.getRecyclerView().getItemAnimator() != null && binding.recyclerView.getRecyclerView().getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) binding.recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("bookId");
            bookName = bundle.getString("bookName");
            bookViews = bundle.getString("bookViews");
            labels = bundle.getString("labels");
            cover = bundle.getString("cover");
            from = bundle.getString("from");
            chapterId = bundle.getLong("chapterId");
            introduceDesc = bundle.getString("introduce");
            position = bundle.getInt("position", 0);
            // Missing int and boolean arguments default to 0 or false. Missing strings stay null
            // and flow into the card as null.
            inLibrary = bundle.getBoolean("inLibrary", false);
            writeStatus = bundle.getString("writeStatus");
            chapterCount = bundle.getInt("chapterCount", 0);
            StoreItemInfo introduceSectionInfo = buildIntroduceInfo();
            // The card is added with true before any loaded books; showLikeBooks later passes the
            // loaded list separately through setLikeBooks.
            adapter.addIntroduceItem(true, introduceSectionInfo);
        }
        // Requested even when there were no arguments, in which case bookId is null.
        viewModel.loadIntroBooksById(bookId);
        // The listener's third value is stored as collectStatus; it is not used as a list position
        // here.
        adapter.setOnCollectListener((info, collect, position, json) -> {
            onCollectChanged(info, collect, position, json);
        });
    }

    @NonNull
    public final StoreItemInfo buildIntroduceInfo() {
        StoreItemInfo introduceSectionInfo = new StoreItemInfo();
        introduceSectionInfo.setViewType(3);
        introduceSectionInfo.setIntroduceBookId(bookId);
        introduceSectionInfo.setIntroduceChapterId(chapterId);
        introduceSectionInfo.setIntroduceDesc(introduceDesc);
        introduceSectionInfo.setIntroduceFrom(from);
        introduceSectionInfo.setIntroduceBookName(bookName);
        introduceSectionInfo.setIntroduceBookViews(bookViews);
        introduceSectionInfo.setIntroduceBookLabels(labels);
        introduceSectionInfo.setIntroduceBookCover(cover);
        introduceSectionInfo.setInLibrary(inLibrary);
        introduceSectionInfo.setWriteStatus(writeStatus);
        introduceSectionInfo.setChapterCount(chapterCount);
        return introduceSectionInfo;
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intro_new_style_layout;
    }

    @Override
    public int getVariableId() {
        return 20;
    }

    @Override
    public IntroNewStyleModel createViewModel() {
        return getFragmentViewModel(IntroNewStyleModel.class);
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void initObservers() {
        viewModel.introBooks.observe(this, info -> {
            showLikeBooks(info);
        });
        viewModel.shelfAdded.observe(this, added -> {
            onShelfAdded(added);
        });
        viewModel.errorBookId.observe(this, bookId -> {
            onCollectCanceled(bookId);
        });
        viewModel.batchErrorId.observe(this, batchId -> {
            onCollectSet(batchId);
        });
        viewModel.batchSuccess.observe(this, success -> {
            onUnfollowed(success);
        });
    }


    @Override
    public void lazyLoadData() {

    }

    public final void showLikeBooks(IntroBooksModel introBooksModel) {
        if (introBooksModel != null) {
            List<StoreItemInfo> items = introBooksModel.getItems();
            // A null model or an empty item list leaves the grid untouched, and no title row is
            // added then.
            if (ListUtils.isNotEmpty(items)) {
                StoreItemInfo introduceTitle = new StoreItemInfo();
                introduceTitle.setViewType(5);
                if(TextUtils.isEmpty(introBooksModel.getTitle())){
                    introduceTitle.setIntroduceTitle(getString(R.string.str_more_like_this));
                }else{
                    introduceTitle.setIntroduceTitle(introBooksModel.getTitle());
                }
                // Every non-null loaded item is switched to view type 4, and a title row of view
                // type 5 is inserted at index 0. The model's list is changed in place, so it must
                // accept insertion. For three books the adapter receives four entries: the title,
                // then the three books.
                for (StoreItemInfo itemInfo : items) {
                    if(itemInfo!=null){
                        itemInfo.setViewType(4);
                    }
                }
                items.add(0, introduceTitle);
                if (adapter != null) {
                    // Labels come from the model's book info when present; otherwise an empty list
                    // is passed rather than null.
                    List<LabelInfos> allLabels=new ArrayList<>();
                    if(introBooksModel.getBookInfo()!=null&&introBooksModel.getBookInfo().labelInfos!=null){
                       allLabels.addAll(introBooksModel.getBookInfo().labelInfos);
                    }
                    adapter.setLikeBooks(items,introBooksModel.getRelationMajors(),allLabels);
                }
            }
        }


    }

    /**
     * 修改追剧状态
     */
    public final void onCollectChanged(StoreItemInfo bookInfo, boolean setCollect, int collectStatus, JSONObject jsonObject) {
        // Toggles without a book or a book id are ignored, so the map never gets a null or empty
        // key.
        if(bookInfo==null){
            return;
        }
        String bookId=bookInfo.getBookId();
        if (TextUtils.isEmpty(bookId)) {
            return;
        }
        collectInfoMap.put(bookId, new IntroduceCollectInfo(bookId, setCollect, collectStatus, jsonObject));
        // Following goes to the server through addToShelf, and the local shelf record is written
        // only after shelfAdded reports back. Unfollowing deletes locally and requests the server
        // update at the same time.
        if (setCollect) {
            viewModel.addToShelf(bookId);
            NRTrackLog.INSTANCE.logCitcClick("2", from, bookId, 0L, "collect");

        } else {
            deleteBooKForIntroduce(bookId);
            NRTrackLog.INSTANCE.logCitcClick("2", from, bookId, 0L, "cancelCollect");
        }

    }

    public final void deleteBooKForIntroduce(String bookId) {
        // The shelf delete runs inside the GnSchedulers.child task, so it has no fixed order
        // relative to the batchUpdate request sent right after.
        GnSchedulers.child(() -> {
            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
            if (book != null) {
                DBUtils.getBookInstance().deleteShelfBook(book.bookId);
            }
        });
        List<String> bookList = new ArrayList<>();
        bookList.add(bookId);
        // batchUpdate takes a list, so the single id is wrapped in a one-element list.
        viewModel.batchUpdate(bookList);
    }

    public final void onShelfAdded(ShelfV1Added added) {
        // Each shelfAdded result shows the toast, then saves the returned book to the shelf.
        ToastAlone.showShort(getResources().getString(R.string.str_add_book_success));
        addBookToShelf(added);

    }

    /**
     * The success value is not checked; any emission shows the unfollow toast.
     */
    public final void onUnfollowed(Boolean success) {
        ToastAlone.showShort(getResources().getString(R.string.str_unfollow));

    }

    /**
     * Only books toggled in this fragment can be updated, because the adapter needs the stored
     * IntroduceCollectInfo. Here the entry is marked as not followed.
     */
    public final void onCollectCanceled(String bookId) {
        if (!TextUtils.isEmpty(bookId)) {
            if (collectInfoMap.containsKey(bookId)) {
                if (adapter != null) {
                    adapter.updateCollectStatus(collectInfoMap.get(bookId), false);
                }

            }
        }

    }

    /**
     * The counterpart of onCollectCanceled, driven by batchErrorId: the stored entry is marked as
     * followed.
     */
    public final void onCollectSet(String bookId) {
        if (!TextUtils.isEmpty(bookId)) {
            if (collectInfoMap.containsKey(bookId)) {
                if (adapter != null) {
                    adapter.updateCollectStatus(collectInfoMap.get(bookId), true);
                }

            }
        }

    }

    /**
     * 写入数据库
     */
    public final void addBookToShelf(ShelfV1Added info) {
        // The book is read on the calling thread and the database work is handed to
        // GnSchedulers.child. A null book is caught inside saveBookToShelf.
        Book addNewBook = info.getBook();
        GnSchedulers.child(() -> {
            saveBookToShelf(addNewBook);
        });
    }

    /**
     * 设置内存数据和数据库
     */
    public final void saveBookToShelf(Book addNewBook) {
        if (addNewBook == null) {
            return;
        }
        // The JSON recorded by onCollectChanged for this book, if any, becomes readerFrom. Without
        // a map entry it stays null and readerFrom is not set from it.
        JSONObject jsonObject = null;
        if (collectInfoMap != null && !TextUtils.isEmpty(addNewBook.bookId)) {
            IntroduceCollectInfo collectInfo = collectInfoMap.get(addNewBook.bookId);
            if (collectInfo != null) {
                jsonObject = collectInfo.jsonObject;
            }
        }

        Book book = DBUtils.getBookInstance().findBookInfo(addNewBook.bookId);
        // A book not yet stored is created from the server copy and marked as added, with
        // initStatus 2 and bookMark normal. It is stamped with the current time in milliseconds as
        // a string, inserted, and reported to the Adjust add-to-shelf and wishlist events.
        if (book == null) {
            book = new Book();
            if (jsonObject != null) {
                book.readerFrom = jsonObject.toString();
            }
            book.isAddBook = 1;
            book.initStatus = 2;
            book.bookMark = "normal";
            book.bookId = addNewBook.getBookId();
            book.member = addNewBook.member;
            book.languageDisplay = addNewBook.languageDisplay;
            book.language = addNewBook.language;
            book.totalCatalog = addNewBook.totalCatalog;
            book.bookName = addNewBook.getBookName();
            book.bookType = addNewBook.getBookType();
            book.cover = addNewBook.getCover();
            book.introduction = addNewBook.getIntroduction();
            book.labels = addNewBook.getLabels();
            book.lastReadTime = System.currentTimeMillis() + "";
            book.chapterIndex = addNewBook.getChapterIndex();
            book.chapterCount = addNewBook.getChapterCount();
            DBUtils.getBookInstance().insertBook(book);
            AdjustLog.logAddShelf();
            AdjustLog.logAddToWishlistEvent(addNewBook.getBookName(), addNewBook.getBookId());
        } else {
            // An existing record keeps any readerFrom it already has and only gets one when it had
            // none. Its other fields are not refreshed from the server copy, and no Adjust events
            // are logged on this path.
            if (jsonObject != null) {
                if (TextUtils.isEmpty(book.readerFrom)) {
                    book.readerFrom = jsonObject.toString();
                }
            }
            book.isAddBook = 1;
            book.initStatus = 2;
            book.bookMark = "normal";
            DBUtils.getBookInstance().addShelfAndUpdateBook(book);
        }

    }


}
