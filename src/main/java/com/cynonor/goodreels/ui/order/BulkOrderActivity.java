/*
 * Shows a book's bulk download choices as a list and places an order for the chosen one. A caller
 * starts it through launch with the book id, an optional BulkOrderInfo that is already loaded, and
 * optionally nextNoDownloadId. initData reads these, builds the list, binds whatever info came in,
 * and asks the view model for fresh info when none or an empty list arrived. Every BulkOrderInfo
 * from the view model's LiveData goes through bindOrderInfo, which fills the list, balance and buy
 * button text and logs the view. A tap on coinsLayout orders the adapter's selected item; after
 * bus event 10012 the balance is refreshed and the order is repeated once the re-requested info is
 * bound.
 */
package com.cynonor.goodreels.ui.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.BulkOrderAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityBulkOrderBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.ThirdLog;
import com.cynonor.goodreels.model.BulkOrderInfo;
import com.cynonor.goodreels.model.BulkOrderItemModel;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.view.itemdecoration.SpaceItemDecoration;
import com.cynonor.goodreels.view.order.BulkOrderFooterView;
import com.cynonor.goodreels.view.pulllRecyclerview.HeaderAdapter;
import com.cynonor.goodreels.viewmodels.BulkOrderViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class BulkOrderActivity extends BaseActivity<ActivityBulkOrderBinding, BulkOrderViewModel> {

    public BulkOrderAdapter bulkOrderAdapter;

    /**
     * Adds no nextNoDownloadId extra, so initData falls back to -1.
     */
    public static void launch(Activity activity, String bookId, BulkOrderInfo bulkOrderInfo) {
        Intent intent = new Intent(activity, BulkOrderActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("BulkOrderInfo", bulkOrderInfo);
        activity.startActivity(intent);
    }

    public static void launch(Activity activity, String bookId, BulkOrderInfo bulkOrderInfo, long nextNoDownloadId) {
        Intent intent = new Intent(activity, BulkOrderActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("BulkOrderInfo", bulkOrderInfo);
        intent.putExtra("nextNoDownloadId", nextNoDownloadId);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bulk_order;
    }

    @Override
    public void initListeners() {
        binding.coinsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Recharge is allowed for a manual tap; the automatic repeat in bindOrderInfo
                // turns it off instead.
                viewModel.setRechargeEnabled(true);
                // Kept so that bindOrderInfo can repeat this order when pendingOrder is set by a
                // bus event.
                selectedItem = bulkOrderAdapter.getSelectedItem();
                viewModel.checkAndOrder( bulkOrderAdapter.getSelectedItem(), bookId, BulkOrderActivity.this,nextNoDownloadId);
                // Logs the balance texts saved by bindOrderInfo together with the selected item's
                // coin cost and the button's current text.
                ThirdLog.bulkOrderClick(bookId, viewModel.getChapterId() + "", bonusText, coinsText, selectedItem.coins + "", binding.tvBuyMore.getText().toString(), viewModel.getNextCid());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });



        // bulkOrderAdapter is created in initData and must exist before this call. When a price is
        // picked, the buy button and tip are recomputed for that item.
        bulkOrderAdapter.setTogglePriceListener(new BulkOrderAdapter.OnTogglePriceListener() {
            @Override
            public void onPriceToggled(BulkOrderItemModel bulkOrderItemModel) {
                    updateBuyMoreTip(bulkOrderItemModel);
            }
        });
        binding.titleCommonView.setOnLeftClickListener(new TitleCommonView.ClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public void observeViewModel() {
        // Every info the view model pushes, including answers to requestBulkOrder, is rebound as a
        // whole.
        viewModel.bulkOrderInfoLiveData.observe(this, new Observer<BulkOrderInfo>() {
            @Override
            public void onChanged(BulkOrderInfo bulkOrderInfo) {
                bindOrderInfo(bulkOrderInfo);
            }
        });

        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showLoading();
                } else {
                    hideLoading();
                }
            }
        });

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public String bookId;
    public BulkOrderInfo bulkOrderInfo;
    /**
     * Stays -1 when the screen is launched without this extra, and is passed unchanged to every
     * request and order.
     */
    public long nextNoDownloadId;
    /**
     * Set from the balance in bindOrderInfo and reused for click logging and the Russian labels;
     * it is null until a balance has been bound.
     */
    public String coinsText;
    public String bonusText;

    @Override
    public BulkOrderViewModel createViewModel() {
        return obtainViewModel(BulkOrderViewModel.class);
    }

    /**
     * Sends a page view tagged with the book id and the source PLAYER, plus the book's reader
     * source when the book is found in the local database.
     */
    public final void reportPageShow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid", bookId);
        map.put("from", "PLAYER");
        Book book = DBUtils.getBookInstance().findBookInfo(bookId);
        if (book != null) {
            map = GHUtils.addReaderFrom(map, book.readerFrom);
        }
        GnLog.getInstance().logActivityPageView(this, map);
    }

    public void updateBuyMoreTip(BulkOrderItemModel bulkOrderItemModel) {
        // The check passes when the combined balance sumAll covers the item's coins. With sumAll
        // 300 and an item costing 500, the else branch shows the tip. Missing info, balance or
        // item also falls to the else branch.
        if (bulkOrderInfo != null && bulkOrderInfo.balance != null && bulkOrderItemModel != null && bulkOrderInfo.balance.sumAll >= bulkOrderItemModel.coins) {
            //点点币大于下载金额
            binding.tvBuyMoreTip.setVisibility(View.GONE);
            setBuyMoreText(R.string.str_unlock_now_little);
        } else {
            //点点币小于下载金额
            setBuyMoreText(R.string.str_no_watch_point);
            binding.tvBuyMoreTip.setVisibility(View.VISIBLE);
            binding.tvBuyMoreTip.setText(getString(R.string.str_no_watch_point1));
        }
    }


    @SuppressLint("SetTextI18n")
    public void updateCoinsBonusTip(String coins, String bonus) {
        // Only for Russian: the separate coin and bonus views are hidden, and each value is shown
        // after its label in the tip views instead.
        if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
            binding.tvCoins.setVisibility(View.GONE);
            binding.tvBonus.setVisibility(View.GONE);
            binding.tvCoinsTip.setText(getResources().getString(R.string.str_coins) + ":" + coins);
            binding.tvBonusTip.setText(getResources().getString(R.string.str_bonus) + ":" + bonus);
        }
    }


    public void setBuyMoreText(int stringId) {
        binding.tvBuyMore.setText(stringId);
    }

    public HeaderAdapter headerAdapter;

    /**
     * 设置底部提示
     */
    public final void addFooterView() {
        BulkOrderFooterView bulkOrderFooterView = new BulkOrderFooterView(this);
        // Added through addHeader with the default type flag, so headerAdapter must already wrap
        // bulkOrderAdapter as set up in initData.
        headerAdapter.addHeader(bulkOrderFooterView, HeaderAdapter.DEFAULT_TYPE_FLAG);
    }

    public BulkOrderItemModel selectedItem;
    /**
     * Set by a bus event and consumed by the next bindOrderInfo that has a non-empty list, which
     * then repeats the order for selectedItem.
     */
    public boolean pendingOrder;

    /**
     * Null info skips straight to the Russian labels. Info with an empty list is still handed to
     * the view model, which shows that nothing is left to download, and the method returns before
     * the labels are updated.
     */
    public void bindOrderInfo(BulkOrderInfo bulkOrderInfo) {
        if (bulkOrderInfo != null) {
            this.bulkOrderInfo = bulkOrderInfo;
            viewModel.setOrderInfo(bulkOrderInfo);
            if (ListUtils.isEmpty(bulkOrderInfo.list)) {
                viewModel.showNoChapterToDownload(this);
                return;
            } else {
                //更新底部提示
                bulkOrderAdapter.setItems(bulkOrderInfo.list);
                BulkOrderItemModel first = bulkOrderInfo.list.get(0);
                // The buy button text is first computed for the first item in the list.
                updateBuyMoreTip(first);
                if (bulkOrderInfo.balance != null) {
                    coinsText = bulkOrderInfo.balance.coins + "";
                    bonusText = bulkOrderInfo.balance.bonus + "";
                    TextViewUtils.setText(binding.tvCoins, coinsText);
                    TextViewUtils.setText(binding.tvBonus, bonusText);
                    if (first != null) {
                        ThirdLog.bulkOrderShow(bookId, viewModel.getChapterId() + "", bulkOrderInfo.balance.bonus + "", bulkOrderInfo.balance.coins + "", first.coins + "", binding.tvBuyMore.getText().toString(), viewModel.getNextCid());
                    }
                }
                if (pendingOrder) {
                    // Cleared before ordering so that the repeat happens only once per bus event.
                    pendingOrder = false;
                    if (selectedItem != null) {
                        viewModel.setRechargeEnabled(false);
                        viewModel.checkAndOrder(selectedItem, bookId, this, nextNoDownloadId);
                    }
                }
            }
        }
        updateCoinsBonusTip(coinsText, bonusText);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("book_id");
        bulkOrderInfo = (BulkOrderInfo) intent.getSerializableExtra("BulkOrderInfo");
        nextNoDownloadId = intent.getLongExtra("nextNoDownloadId", -1);

        bulkOrderAdapter = new BulkOrderAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DimensionPixelUtil.dip2px(this, 12));
        binding.recyclerView.addItemDecoration(spaceItemDecoration);

        // Wraps the item adapter so that addFooterView can add an extra view alongside the
        // adapter's items.
        headerAdapter = new HeaderAdapter(bulkOrderAdapter);
        binding.recyclerView.setAdapter(headerAdapter);

        addFooterView();
        binding.titleCommonView.setCenterText(getResources().getString(R.string.str_download));
        binding.titleCommonView.setLeftIcon(R.drawable.ic_common_back);
        binding.titleCommonView.setLineVisibility(View.VISIBLE);

        // Binds the info passed by the caller right away. If it was null or empty, the view model
        // is asked for it, and the answer returns through bindOrderInfo.
        bindOrderInfo(bulkOrderInfo);
        if (bulkOrderInfo == null || ListUtils.isEmpty(bulkOrderInfo.list)) {
            viewModel.requestBulkOrder(bookId, nextNoDownloadId,this);
        }
        reportPageShow();
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        // Shows the stored coin and bonus values at once, then sets pendingOrder and re-requests
        // the info, so the refreshed list triggers a repeat of the selected order.
        if (busEvent.code == 10012) {
            TextViewUtils.setText(binding.tvCoins, SpData.getUserCoins());
            TextViewUtils.setText(binding.tvBonus, SpData.getUserBonus());
            pendingOrder = true;
            viewModel.requestBulkOrder(bookId, nextNoDownloadId,this);
            // Uses the texts from the last bound balance, because the new request has not been
            // bound yet.
            updateCoinsBonusTip(coinsText, bonusText);
        }
    }
}
