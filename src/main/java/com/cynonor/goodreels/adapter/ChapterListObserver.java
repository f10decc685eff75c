/*
 * Delivers a chapter-list response to the episode-list view model: failures, null results and
 * empty lists only post a false load flag, and each subscription is added to the view model's
 * disposable set.
 */
package com.cynonor.goodreels.adapter;

import androidx.annotation.NonNull;

import com.cynonor.goodreels.model.ChapterListInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.utils.ListUtils;

import io.reactivex.disposables.Disposable;

class ChapterListObserver extends BaseObserver<ChapterListInfo> {

    private final ShortIntroduceAdapter.BottomSheetEpisodeListFragment.BottomSheetViewModel viewModel;

    public ChapterListObserver(ShortIntroduceAdapter.BottomSheetEpisodeListFragment.BottomSheetViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void onFail(int code, String msg) {
        viewModel.getLoadSuccess().postValue(false);
    }

    @Override
    public void onSuccess(ChapterListInfo result) {
        if (result != null && (!ListUtils.isEmpty(result.list))) {
            // Chapters are posted before the success flag, so the list reaches the main thread
            // ahead of the flag that announces it.
            viewModel.getChapters().postValue(result.list);
            viewModel.getLoadSuccess().postValue(true);
        } else {
            viewModel.getLoadSuccess().postValue(false);
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        // Registering the disposable lets the view model dispose this request together with its
        // other subscriptions.
        viewModel.compositeDisposable.add(d);
    }

}
