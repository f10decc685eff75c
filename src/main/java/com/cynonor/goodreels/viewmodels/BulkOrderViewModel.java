/*
 * Holds the state of a bulk chapter order screen and runs its two steps. requestBulkOrder turns
 * loading on and schedules a BulkOrderLoadTask, whose observer stores the reply in bulkOrderInfo
 * and publishes it through bulkOrderInfoLiveData. checkAndOrder reads that stored reply, so it
 * only gets past its null check after a successful load. It logs the chosen item and, when the
 * coin balance covers it, records firstFeeChapterId and chapterCount; otherwise it opens recharge
 * if rechargeEnabled.
 */
package com.cynonor.goodreels.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseViewModel;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.BulkOrderInfo;
import com.cynonor.goodreels.model.BulkOrderItemModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.view.toast.ToastAlone;

import java.util.HashMap;

public class BulkOrderViewModel extends BaseViewModel {
    public MutableLiveData<BulkOrderInfo> bulkOrderInfoLiveData = new MutableLiveData<>();

    // 第一章付费的章节Id
    public long firstFeeChapterId = -1;
    // 当前章节id
    public long chapterId;
    public BulkOrderInfo bulkOrderInfo;
    public String bookId;
    public String nextCid;
    public int chapterCount;
    /**
     * When false, checkAndOrder does nothing more once the balance is too low.
     */
    public boolean rechargeEnabled = true;

    public BulkOrderViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * orderInfo must not be null, because its nextCidNumb is read straight away.
     */
    public void setOrderInfo(BulkOrderInfo orderInfo) {
        bulkOrderInfo = orderInfo;
        nextCid = orderInfo.nextCidNumb;
    }

    public void setRechargeEnabled(boolean enabled) {
        this.rechargeEnabled = enabled;
    }

    public long getChapterId() {
        return chapterId;
    }

    public String getNextCid() {
        return nextCid;
    }

    /**
     * An empty book id stops here with a toast; no task is scheduled and setLoading is not called.
     */
    public void requestBulkOrder(String paramBookId, long paramChapterId, BaseActivity targetActivity) {
        if (TextUtils.isEmpty(paramBookId)) {
            ToastAlone.showShort(R.string.str_bookid_empty);
            return;
        }

        setLoading(true);
        GnSchedulers.child(new BulkOrderLoadTask(this, paramChapterId, paramBookId, targetActivity));
    }

    public final void reportBulkOrder(boolean isOrderAll, int chapterCount, int coins) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bid", bookId);
        params.put("all", isOrderAll);
        params.put("count", chapterCount);
        params.put("coins", coins);
        GnLog.getInstance().logClick("dgpl", "pldj", null, params);
    }

    /**
     * Both BulkOrderLoadTask and its observer call this, so the toast and finish are posted
     * through GnSchedulers.main. A null activity still gets the toast.
     */
    public void showNoChapterToDownload(BaseActivity targetActivity) {
        GnSchedulers.main(new Runnable() {
            @Override
            public void run() {
                ToastAlone.showShort(R.string.str_no_chapter_to_download);
                if (targetActivity != null) {
                    targetActivity.finish();
                }
            }
        });
    }

    public void checkAndOrder(BulkOrderItemModel itemModel, String paramBookId, BaseActivity targetActivity, long paramChapterId) {
        bookId = paramBookId;
        // Info that was never loaded or came back null, a missing balance and a null item are all
        // treated as nothing to download, which finishes the activity.
        if (bulkOrderInfo == null || bulkOrderInfo.balance == null || itemModel == null) {
            showNoChapterToDownload(targetActivity);
            return;
        }

        reportBulkOrder(itemModel.all, itemModel.chapterCount, itemModel.coins);
        chapterCount = itemModel.chapterCount;
        // Example: a balance.sumAll of 120 against an item costing 100 coins takes this branch. 80
        // against 100 goes to recharge, but only if recharge is enabled.
        if (bulkOrderInfo.balance.sumAll >= itemModel.coins) {
            DBUtils.getBookInstance().findBookInfo(paramBookId);
            firstFeeChapterId = bulkOrderInfo.firstFeeChapterId;
            chapterCount = itemModel.chapterCount;
        } else if (rechargeEnabled) {
            JumpPageUtils.launchRecharge(targetActivity,paramBookId, true, "BATCH_ORDER","pldg");
        }
    }


}
