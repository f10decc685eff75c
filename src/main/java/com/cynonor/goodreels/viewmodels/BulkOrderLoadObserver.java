package com.cynonor.goodreels.viewmodels;

import com.cynonor.goodreels.model.BulkOrderInfo;
import com.cynonor.goodreels.net.BaseObserver;

import io.reactivex.disposables.Disposable;

/**
 * Delivers the bulk order request result to the task's view model.
 */
public class BulkOrderLoadObserver extends BaseObserver<BulkOrderInfo> {

    public final BulkOrderLoadTask loadTask;

    public BulkOrderLoadObserver(BulkOrderLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    /**
     * Any failure closes the screen, just as a null result does.
     */
    @Override
    public void onNetError(int code, String msg) {
        loadTask.viewModel.setLoading(false);
        loadTask.viewModel.showNoChapterToDownload(loadTask.activity);
    }

    @Override
    public void onNetSuccess(BulkOrderInfo bulkOrderInfo) {
        // setLoading(false) runs first on both paths. A null result is stored too, so a later checkAndOrder
        // stops at its null check.
        loadTask.viewModel.setLoading(false);
        loadTask.viewModel.bulkOrderInfo = bulkOrderInfo;
        if (bulkOrderInfo != null) {
            loadTask.viewModel.bulkOrderInfoLiveData.setValue(bulkOrderInfo);
        } else {
            loadTask.viewModel.showNoChapterToDownload(loadTask.activity);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Hands the subscription to the view model's rxManager.
        loadTask.viewModel.rxManager.add(d);
    }
}
