/*
 * Picks the chapter that a bulk order starts from, then requests the order info for it. The reply
 * is handled by BulkOrderLoadObserver, which reads the view model and activity stored here.
 */
package com.cynonor.goodreels.viewmodels;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.net.RequestApiLib;

public class BulkOrderLoadTask implements Runnable {
    public final BulkOrderViewModel viewModel;
    public final long chapterId;
    public final String bookId;
    public final BaseActivity activity;

    public BulkOrderLoadTask(BulkOrderViewModel viewModel, long chapterId, String bookId, BaseActivity activity) {
        this.viewModel = viewModel;
        this.chapterId = chapterId;
        this.bookId = bookId;
        this.activity = activity;
    }

    @Override
    public void run() {
        // -1 means no chapter was given, so the book's first chapter that is not yet downloaded is
        // looked up in the database instead; its index also becomes nextCid.
        if (chapterId != -1) {
            viewModel.chapterId = chapterId;
        } else {
            Chapter firstNoDownloadChapter = DBUtils.getChapterInstance().findFirstNoDownloadChapter(bookId);
            if (firstNoDownloadChapter == null) {
                viewModel.showNoChapterToDownload(activity);
                // postValue can be called from any thread. requestBulkOrder set loading to true
                // before it scheduled this task.
                viewModel.getLoading().postValue(false);
                return;
            }
            viewModel.chapterId = firstNoDownloadChapter.id;
            viewModel.nextCid = "" + firstNoDownloadChapter.index;
        }

        RequestApiLib.getInstance().z(bookId, viewModel.chapterId, new BulkOrderLoadObserver(this));


    }
}
