/*
 * Shows a paged list of wallet records whose kind comes from the "pageType" intent extra: 1 is
 * top-up history, 2 is bonus history, and any other value gets a generic title and empty state.
 * initData creates the adapter, shows the loading state, sets the title, and asks the view model
 * for the first page. Pull-to-refresh and load-more go through loadRecords, which stores the
 * refreshing flag. The record-list observer reads that flag when it hands each page to the
 * adapter. The view model's empty, has-more, tip and error LiveData drive the status view, the
 * paging footer and toasts.
 */
package com.cynonor.goodreels.ui.wallet;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.RecordsAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ActivityHistoryBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.RecordInfo;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.view.itemdecoration.StorePageDecoration;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.HistoryViewModel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class WalletHistoryActivity extends BaseActivity<ActivityHistoryBinding, HistoryViewModel> {

    /**
     * Created in initData; the record-list observer dereferences it, so records must not be
     * delivered before initData has run.
     */
    public RecordsAdapter adapter;
    public int pageType;
    public String title;
    /**
     * Empty unless setupTitle matches pageType 1 or 2; returned through getSubtitle.
     */
    public String subtitle = "";
    /**
     * Set by loadRecords just before each request and read when the resulting list is handed to
     * the adapter. A later request overwrites it, so it always reflects the most recent call.
     */
    public boolean refreshing;

    /**
     * Callers pass 1 for top-up history or 2 for bonus history as the "pageType" extra.
     */
    public static void lunch(Context context, int pageType) {
        Intent intent = new Intent();
        intent.setClass(context, WalletHistoryActivity.class);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    public void initListeners() {
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // With no network no request is made, and the pull indicator is closed at once so
                // it does not keep spinning.
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    loadRecords(true);
                } else {
                    binding.recyclerView.setPullLoadMoreCompleted();
                }

            }

            @Override
            public void onLoadMore() {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    loadRecords(false);
                } else {
                    binding.recyclerView.setPullLoadMoreCompleted();
                }
            }
        });

        binding.titleCommonView.getLeftView().setOnClickListener(this::onBackClick);
        binding.btnMoreBonus.setOnClickListener(this::onSignClick);
    }

    @Override
    public int getVariableId() {
        return 43;
    }

    @Override
    public void initObservers() {
        viewModel.getRecordList().observe(this, new Observer<List<RecordInfo>>() {
            @Override
            public void onChanged(List<RecordInfo> recordInfos) {
                // Forwards each page together with the refreshing flag from the call that
                // requested it.
                adapter.addItems(recordInfos, refreshing);
            }
        });

        viewModel.getIsEmpty().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                // Every result, empty or not, ends the pull or load-more indicator. An empty
                // result hides the list and shows the empty view; otherwise the list and the
                // success state are shown.
                binding.recyclerView.setPullLoadMoreCompleted();
                if (isEmpty) {
                    showEmptyView();
                } else {
                    binding.statusView.showSuccess();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });


        viewModel.getHasMore().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasMore) {
                // Lets the view decide whether a further load-more may be triggered.
                binding.recyclerView.setHasMore(hasMore);
            }
        });

        viewModel.tipLiveData.observe(this, new Observer<TipModel>() {
            @Override
            public void onChanged(TipModel tipModel) {
                showToast(tipModel);
            }
        });
        viewModel.errorLiveData.observe(this, new Observer<ErrorModel>() {
            @Override
            public void onChanged(ErrorModel errorModel) {
                showError(errorModel);
            }
        });
    }

    public final void showToast(TipModel model) {
        ToastAlone.showToastInfo(WalletHistoryActivity.this, model);
    }

    private void showError(ErrorModel model) {
        ErrorUtils.errorToast(WalletHistoryActivity.this, model);
    }

    @Override
    public void onInsetsChanged(int top, int bottom) {
        super.onInsetsChanged(top, bottom);
        // Skips the padding while the binding does not exist yet, so early inset callbacks do
        // nothing here.
        if (binding != null) {
            binding.getRoot().setPadding(0, top, 0, bottom);
        }
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 1, the top-up history, when the extra is missing. If there is no intent
            // at all, pageType stays 0, so the screen gets no title and a generic empty state.
            pageType = intent.getIntExtra("pageType", 1);

        }

        binding.recyclerView.initLayout();
        adapter = new RecordsAdapter(this, pageType);
        binding.recyclerView.setAdapter(adapter);
        binding.statusView.showLoading();

        setupTitle();
        // The first load passes false, so the initial page is handled as an append, the same as
        // load-more; only pull-to-refresh passes true.
        loadRecords(false);
    }

    private void loadRecords(boolean isFirstLoad) {

        // The flag must be set before the request, because the record observer reads it when the
        // response arrives.
        refreshing = isFirstLoad;

        viewModel.loadRecordList(pageType, isFirstLoad);
    }

    private void showEmptyView() {
        binding.recyclerView.setVisibility(View.GONE);
        int errorId = R.drawable.ic_empty_bonus_history;
        String emptyMsg = getString(R.string.str_empty);
        // Starts from the bonus icon and the generic empty text. Type 1 replaces both, and type 2
        // replaces only the text.
        if (pageType == 1) {
            errorId = R.drawable.ic_empty_topup_history;
            emptyMsg = getString(R.string.str_no_transaction_record);
        } else if (pageType == 2) {
            emptyMsg = getString(R.string.str_no_bonus_history_record);
        }

        // The offset is half of the screen height minus 135 dp. For example, a 2000 px screen
        // where 135 dp is 405 px gives (2000 - 405) / 2 = 797 after integer division.
        int emptyHeight = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getContext(), 135);
        binding.statusView.showEmpty(emptyMsg, ContextCompat.getDrawable(this, errorId), emptyHeight / 2);
    }

    private void setupTitle() {
        if (pageType == 1) {
            title = getString(R.string.str_transaction);
            subtitle="Top-up history";
            TextViewUtils.setPopMediumStyle(binding.titleCommonView.getCenterTv(), title);
        } else if (pageType == 2) {
            title = getString(R.string.str_bonus_history);
            TextViewUtils.setPopMediumStyle(binding.titleCommonView.getCenterTv(), title);
            subtitle="Bonus acquisition history";
            // Only the bonus list gets this decoration, built from a 50 dp value converted with
            // the application context.
            binding.recyclerView.addItemDecoration(new StorePageDecoration(DimensionPixelUtil.dip2px(Global.getApplication(), 50), 0));
        }

        // Offsets the root by the stored status-bar height; onInsetsChanged also pads the root
        // view with the live insets.
        binding.flRoot.setPadding(0, SpData.getStatusBarHeight(), 0, 0);
    }

    @Override
    public HistoryViewModel createViewModel() {
        return getViewModel(HistoryViewModel.class);
    }

    @Override
    public void onBusEvent(BusEvent o) {
    }


    @SensorsDataInstrumented
    private void onBackClick(View view) {

        // Closes the screen first and then reports the click to the analytics helper.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSignClick(View view) {

        // Opens the sign page with source "lijlym", then logs an exposure event with the current
        // formatted date and a sensor button action under "wallet".
        JumpPageUtils.launchSignPage(WalletHistoryActivity.this,"lijlym");

        GnLog.getInstance().logExposureShort("lijlym", "2", "lijlym", "RecordPage", "0",
                "qd", "Sign", "0", "qd", "Sign", "0", "SIGN_TASK",
                TimeUtils.getFormatDate(), "", "", "");
        SensorLog.getInstance().buttonAction("wallet", 2, "sign");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


}
