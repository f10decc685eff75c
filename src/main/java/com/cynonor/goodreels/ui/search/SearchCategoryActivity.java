/*
 * Lists search results for one label. lunch passes display name, label id, entity, keyword and
 * model id, which initData reads before it sets the title and asks SearchCategoryModel for a
 * "LABEL" search. Results arrive through searchResultData in showCategoryResult, which ends the
 * pull indicators, shows success or error, and hands records to bindRecords to append them and
 * decide whether more pages exist. Pull-to-refresh and load-more set the view model's loadMore
 * flag before repeating the request, and the view model's pageNo decides when a failure shows the
 * full error page.
 */
package com.cynonor.goodreels.ui.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.search.SearchCategoryAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivitySearchCategoryListBinding;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.model.SearchResultInfo;
import com.cynonor.goodreels.model.SearchSubResultModel;
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.ScreenUtils;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.SearchCategoryModel;

import java.util.List;

public class SearchCategoryActivity extends BaseActivity<ActivitySearchCategoryListBinding, SearchCategoryModel> {


    public String displayName;
    public int labelId;
    public String entityId;
    public String keyWord;
    public String modelId;
    public SearchCategoryAdapter categoryAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_category_list;
    }

    @Override
    public void initListener() {
        // Only back navigation is used on this screen. The edit, select-all and cancel callbacks
        // do nothing.
        mDataBinding.topView.setPlayBackTopViewLister(new PlayBackTopView.PlayBackTopViewLister() {
            @Override
            public void onSelectAll(boolean z) {

            }

            @Override
            public void onBack() {
                finish();
            }

            @Override
            public void onEdit() {

            }

            @Override
            public void onCancel() {

            }
        });

        mDataBinding.rvCategory.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more requests data only when the network is available; otherwise it ends
                // the spinner at once so the list does not stay in a loading state.
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    mViewModel.setLoadMore(true);
                    mViewModel.requestSearchResult( keyWord, entityId, modelId, "LABEL");
                } else {
                    mDataBinding.rvCategory.setPullLoadMoreCompleted();
                }
            }

            @Override
            public void onRefresh() {
                // The refresh indicator is ended right away instead of waiting for the reload.
                mDataBinding.rvCategory.setPullLoadMoreCompleted();
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    mViewModel.setLoadMore(false);
                    mViewModel.requestSearchResult( keyWord, entityId, modelId, "LABEL");
                    // Resets hasMore so that loading more works again after an earlier page
                    // reached the end.
                    setHasMore(true);
                } else {
                    mDataBinding.rvCategory.setPullLoadMoreCompleted();
                }
            }
        });
        mDataBinding.statusView.setNetErrorClickListener(this::onRetryClick);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initObserver() {
        // Every emission is handled, null included.
        mViewModel.searchResultData.observe(this, this::showCategoryResult);

    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void initData() {
        entityId = getIntent().getStringExtra("entityId");
        displayName = getIntent().getStringExtra("displayName");
        keyWord = getIntent().getStringExtra("keyWord");
        modelId = getIntent().getStringExtra("modelId");
        // labelId falls back to 0 when the extra is missing.
        labelId = getIntent().getIntExtra("labelId", 0);
        mDataBinding.topView.setTitle(displayName);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rvCategory.setLayoutManager(linearLayoutManager);
        categoryAdapter = new SearchCategoryAdapter(getActivity(),"LABEL");
        mDataBinding.rvCategory.setAdapter(categoryAdapter);
        mDataBinding.rvCategory.setPullRefreshEnable(true);
        // The status view shows loading until the first result, and hasMore starts true so that
        // reaching the end of the list can ask for the next page.
        mDataBinding.statusView.showLoading();
        setHasMore(true);

        mViewModel.requestSearchResult( keyWord, entityId, modelId, "LABEL");
    }

    @Override
    public SearchCategoryModel createViewModel() {
        return getActivityViewModel(SearchCategoryModel.class);
    }


    private void showCategoryResult(SearchSubResultModel subResultModel) {
        // Every emission, a failed one included, ends the pull indicators and re-enables
        // pull-to-refresh.
        mDataBinding.rvCategory.setPullLoadMoreCompleted();
        mDataBinding.rvCategory.setPullRefreshEnable(true);
        if (subResultModel != null && subResultModel.getSearchResult() != null) {
            mDataBinding.statusView.showSuccess();
            bindRecords(subResultModel.getSearchResult());
        } else {
            // A failed load stops further paging; if a load-more fails on page 3, the list keeps
            // its rows and no error page is shown.
            setHasMore(false);
            // Only show the error page when the first page failed and nothing is listed yet
            if (mViewModel.pageNo == 1 && categoryAdapter.getItemCount() == 0) {
                mDataBinding.statusView.showError();
            }
        }
    }

    public final void bindRecords(SearchResultInfo resultInfo) {
        if (resultInfo != null) {
            List<RecordsBean> recordsBean = resultInfo.getRecords();
            if (!ListUtils.isEmpty(recordsBean)) {

                // Items get the screen width minus 137dp: on a 1080px screen at density 3 that is
                // 1080 - 411 = 669px.
                categoryAdapter.addData(recordsBean, ScreenUtils.getScreenWidth(this) - DimensionPixelUtil.dip2px(this, 137));
                // A full page means more may exist: if getSize is 10 and 10 records come back,
                // paging continues, while 7 records end it.
                setHasMore(resultInfo.getSize() == recordsBean.size() ? true : false);
            } else {
                setHasMore(false);
                // An empty page shows the empty view only when the list has nothing yet; otherwise
                // the existing rows stay.
                if (categoryAdapter.getItemCount() == 0) {
                    mDataBinding.statusView.showEmpty();
                }

            }
        } else {
            if (categoryAdapter.getItemCount() == 0) {
                mDataBinding.statusView.showEmpty();
            }
        }
    }

    public void setHasMore(boolean hasMore) {
        mDataBinding.rvCategory.setHasMore(hasMore);
    }

    private void onRetryClick(View v) {
        // Retry requests again with loadMore set to false and shows the loading status until a
        // result arrives.
        mViewModel.setLoadMore(false);
        mDataBinding.statusView.showLoading();
        mViewModel.requestSearchResult( keyWord, entityId, modelId, "LABEL");
    }

    /**
     * Starts SearchCategoryActivity; the extra keys must match the ones initData reads.
     */
    public static void lunch(Context context, String displayName, int labelId, String entityId, String keyWord, String modelId) {
        Intent intent = new Intent(context, SearchCategoryActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra("labelId", labelId);
        intent.putExtra("entityId", entityId);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("modelId", modelId);
        context.startActivity(intent);
    }

}
