/*
 * Shows a book's introduction followed by a list of related books, in one vertical list built from
 * SectionInfo sections. initData copies the launch arguments into fields, adds a section of view
 * type 1 built from them, and asks ContentIntroModel to load related books for bookId. The
 * introBooks observer set in initObservers hands each result to showIntroduce, which appends a
 * section of view type 2. Without arguments only the load runs, and it gets a null bookId.
 */
package com.cynonor.goodreels.ui.home.skit;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.IntroduceStubAdapter;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.databinding.FragmentContentIntroLayoutBinding;
import com.cynonor.goodreels.model.IntroBooksModel;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.viewmodels.skit.ContentIntroModel;

import java.util.List;

public class ContentIntroduceFragment extends BaseFragment<FragmentContentIntroLayoutBinding, ContentIntroModel> {

    /**
     * Created in initData; showIntroduce calls addSection on it without a null check, so it must
     * be set before results arrive.
     */
    public IntroduceStubAdapter adapter;

    public String bookId;
    public String from;
    public String introduceDesc;
    public long chapterId;
    public int position;
    public boolean inLibrary;
    public String writeStatus;
    public int chapterCount;

    @Override
    public void initData() {
        adapter = new IntroduceStubAdapter(getActivity());
        binding.recyclerView.setLinearLayout();
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh and load-more are switched off, so the list's content comes from the
        // sections added here rather than from paging.
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookId = bundle.getString("bookId");
            from = bundle.getString("from");
            chapterId = bundle.getLong("chapterId");
            introduceDesc = bundle.getString("introduce");
            // Missing int and boolean arguments fall back to 0 and false, chapterId falls back to
            // 0, and missing strings stay null and are copied into the section as null.
            position = bundle.getInt("position", 0);
            inLibrary = bundle.getBoolean("inLibrary", false);
            writeStatus = bundle.getString("writeStatus");
            chapterCount = bundle.getInt("chapterCount", 0);
            SectionInfo introduceSectionInfo = new SectionInfo();
            introduceSectionInfo.setViewType(1);
            introduceSectionInfo.setIntroduceBookId(bookId);
            introduceSectionInfo.setIntroduceChapterId(chapterId);
            introduceSectionInfo.setIntroduceDesc(introduceDesc);
            introduceSectionInfo.setIntroduceFrom(from);
            introduceSectionInfo.setIntroduceInLibrary(inLibrary);
            introduceSectionInfo.setIntroduceWriteStatus(writeStatus);
            introduceSectionInfo.setIntroduceChapterCount(chapterCount);
            // The introduction section is passed with true, while the loaded section in
            // showIntroduce is passed with false.
            adapter.addSection(true, introduceSectionInfo);
        }
        // Runs even when there were no arguments, in which case bookId is still null.
        viewModel.loadIntroBooks(bookId);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_intro_layout;
    }

    @Override
    public int getVariableId() {
        return 21;
    }

    @Override
    public ContentIntroModel createViewModel() {
        return getFragmentViewModel(ContentIntroModel.class);
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void initObservers() {
        viewModel.introBooks.observe(this, info -> {
            showIntroduce(info);
        });
    }


    @Override
    public void lazyLoadData() {

    }

    public final void showIntroduce(IntroBooksModel introBooksModel) {
        if (introBooksModel != null) {
            List<StoreItemInfo> items = introBooksModel.getItems();
            SectionInfo introduceSectionInfo = new SectionInfo();
            introduceSectionInfo.setViewType(2);
            // An empty or null item list still produces a section: it keeps its title, but items
            // stays at whatever a new SectionInfo starts with.
            if (ListUtils.isNotEmpty(items)) {
                introduceSectionInfo.items = items;
            }
            // A blank title from the model falls back to the localized str_more_like_this text.
            if(TextUtils.isEmpty(introBooksModel.getTitle())){
                introduceSectionInfo.setName(getString(R.string.str_more_like_this));
            }else{
                introduceSectionInfo.setName(introBooksModel.getTitle());
            }
            adapter.addSection(false, introduceSectionInfo);
        }


    }
}
