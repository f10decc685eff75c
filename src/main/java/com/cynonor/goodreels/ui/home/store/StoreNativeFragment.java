/*
 * Shows one store channel as a pull-to-refresh list and reshapes the channel's sections for the
 * list adapter. The channel comes from the fragment arguments in initData, and the view model
 * loads it. Each store model it emits goes through handleSectionData, which treats channel type 4
 * as a three-column category grid with filters, type 3 as a ranking list with tabs, and every
 * other type as a mixed section list with recommendation titles and timeline groups. Remind and
 * shelf actions round-trip through the view model, are written to the local book database on a
 * worker thread, and reach the other channel pages as RxBus events. Scroll events drive the header
 * gradient, the immersive mask, the bottom tab and the handler messages that switch the adapter
 * flag.
 */
package com.cynonor.goodreels.ui.home.store;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.SharedElementCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.storeAdapter.StoreAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentStoreNativeBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.ErrorHelper;
import com.cynonor.goodreels.helper.StorePlayerHelper;
import com.cynonor.goodreels.listener.StoreStatusChangedListener;
import com.cynonor.goodreels.log.AdjustLog;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.BookStoreModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.LabelConfigs;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.model.RemindBookCheckInfo;
import com.cynonor.goodreels.model.ReportRemindInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.model.StoreNavModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.home.HomeStoreFragment;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.utils.BottomTabUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TimeUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.AppBarStateChangeListener;
import com.cynonor.goodreels.view.CategoryEmptyView;
import com.cynonor.goodreels.view.CountDownTimeFreeBookView;
import com.cynonor.goodreels.view.StoreCategoryView;
import com.cynonor.goodreels.view.bookstore.component.BookStoreGenerBookComponent;
import com.cynonor.goodreels.view.bookstore.component.BookStoreRankColumnTitleComponent;
import com.cynonor.goodreels.view.itemdecoration.StoreDecoration;
import com.cynonor.goodreels.view.pulllRecyclerview.HeaderAdapter;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.HomeStoreViewModel;
import com.cynonor.goodreels.viewmodels.StoreNativeViewModel;
import com.cynonor.goodreels.widget.RemindMeWidgetListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.Arrays;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.Job;

import org.json.JSONObject;

/**
 * Each instance serves one channel. Its public fields are read and written by the scroll
 * listeners, the LiveData observers, the handler and the worker-thread tasks below, so a change to
 * one of them affects several paths.
 */
public class StoreNativeFragment extends BaseFragment<FragmentStoreNativeBinding, StoreNativeViewModel>
        implements CountDownTimeFreeBookView.OnCountDownTimeListener {

    /**
     * Exit shared-element callback installed in initData. The view is set fully opaque before its
     * snapshot is taken, so a shared element that was faded in the list still shows at full
     * opacity during the transition.
     */
    public static class TransitionCallBack extends SharedElementCallback {

        @Override
        public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {

            // The alpha is set before the super call because the super call takes the snapshot.
            sharedElement.setAlpha(1f);
            return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
        }
    }

    // ==================== 字段声明 ====================
    public String channelId, channelName, layerId, logExt;
    /**
     * Channel type values checked here: 4 builds the grid with category filters, 3 builds ranking
     * tabs, 1 is sent to the adapter as the main-channel marker, and every other value takes the
     * staggered mixed-section path.
     */
    public int channelType;
    /**
     * Sent to the adapter and to the click logs as a string.
     */
    public int channelPos = 0;

    /**
     * Set when the first loaded section reports a channel id other than channelId. Event 50026
     * also accepts this id for scroll-to-top.
     */
    public String prevChannelId;

    public StoreAdapter adapter;
    public HeaderAdapter headerAdapter;
    public StoreDecoration storeDecoration;
    public StoreStatusChangedListener statusListener;
    public HomeStoreViewModel homeViewModel;
    public BookStoreRankColumnTitleComponent rankTitleComponent;
    public StoreCategoryView categoryView;
    public CategoryEmptyView emptyView;

    /**
     * Retry job started by showNetError. It is cancelled before a new one starts and before each
     * ranking request, so no more than one stays active.
     */
    public Job loadJob;

    public BookStoreModel bookStoreModel;
    /**
     * Item from the latest remind action. scheduleAddToShelf and scheduleRemoveFromShelf copy it
     * before they queue the worker task, so a later remind does not change which book that task
     * writes.
     */
    public StoreItemInfo pendingStoreItem;
    /**
     * JSON stored as readerFrom on a book that the remind flow adds to the shelf.
     */
    public JSONObject readerExtra;

    /**
     * Height in pixels that the cover fades over in updateCoverAlpha. initData sets it and passes
     * it to the home gradient mask.
     */
    public int headerHeight;
    /**
     * Running sum of vertical scroll deltas. It is set back to zero when the list can no longer
     * scroll up and in scrollToTop, so the header effects restart from a known top.
     */
    public int scrollOffset;
    /**
     * Minimum vertical delta per scroll event, in pixels, before the bottom tab is updated.
     */
    public int scrollThreshold;

    /**
     * True while the next result replaces the list instead of being appended. requestData,
     * forceRefresh and the view model's refreshState set it.
     */
    public boolean isRefreshing;
    /**
     * Lets the first onScrolled event report exposure of the visible items once.
     */
    public boolean firstScroll = true;
    /**
     * Together with canLoadMore and isResumed, this decides whether scheduleScrollUpdate sends
     * message 123 or 124.
     */
    public boolean scrollIdle = true;
    /**
     * For the staggered list it is true only while the top row is visible. For type 4 it is set to
     * false on every scroll-state change.
     */
    public boolean canLoadMore = true;
    public boolean isResumed = false;
    public boolean isLandscape = false;
    /**
     * True when initData finds records already held by the view model and skips the first request.
     * Any requestData call clears it.
     */
    public boolean usingCache = false;

    /**
     * -1 means not measured yet, and applyTopMargin does nothing until updateImmersiveHeight sets
     * a value.
     */
    public int categoryTopMargin = -1;

    /**
     * Gates showImmersiveMask and the refresh-state forwarding to the activity. It is turned off
     * for types 3 and 4 and for any refresh whose first section is not SLIDE_BANNER_SMALL.
     */
    public boolean immersiveEnabled = true;

    // ==================== 生命周期 ====================
    @Override
    public int getLayoutId() { return R.layout.fragment_store_native; }
    @Override
    public int getVariableId() { return 35; }

    @Override
    public StoreNativeViewModel createViewModel() {
        // Scoped to the parent fragment, so all channel pages under it share one navigation model
        // (to the activity on a page of its own, the rankings page).
        homeViewModel = new ViewModelProvider(getParentFragment() != null ? requireParentFragment() : requireActivity()).get(HomeStoreViewModel.class);
        // The model for this page is scoped to the fragment itself through the base-class helper,
        // while homeViewModel above is shared.
        return getFragmentViewModel(StoreNativeViewModel.class);
    }


    @Override
    public void preInit() {
        // Posted to the list's message queue so the height is computed after the view is attached.
        // The mask is hidden right away, so it stays hidden until the first scroll away from the
        // top.
        binding.recyclerView.post(() -> {
            updateImmersiveHeight();
        });
        hideImmersiveMask();
    }

    @Override
    public void initData() {
        // Missing keys fall back to 0 for channelType and channelPos, "" for layerId and logExt,
        // and -1 for the view model's rankType.
        BaseBundle args = getArguments();
        if (args != null) {
            channelId = args.getString("channelId");
            channelType = args.getInt("channelType", 0);
            channelName = args.getString("channelName");
            channelPos = args.getInt("channelPos");
            layerId = args.getString("layerId", "");
            viewModel.rankType = args.getInt("rankType", -1);

            logExt = args.getString("logExt", "");

            // A non-empty logExt is appended to the layer id. For example, layerId "L1" with
            // logExt "x" becomes "L1_cscfbj_x", and every request and log below uses that value.
            if (!TextUtils.isEmpty(logExt)) {
                layerId = layerId + "_cscfbj_" + logExt;
            }
        }

        // Header height is 44dp plus the status bar, plus another 36dp when the home store has
        // more than one nav item. At density 3 with a 72px status bar this is 132 + 72 = 204px, or
        // 204 + 108 = 312px with the tab row.
        headerHeight = DimensionPixelUtil.dip2px(getContext(), 44) + SpData.getStatusBarHeight();
        HomeStoreFragment homeStoreFragment = BottomTabUtils.getInstance().getHomeStoreFragment();
        if (homeStoreFragment != null && homeStoreFragment.hasMultipleNavItems()) {
            headerHeight = headerHeight + DimensionPixelUtil.dip2px(getContext(), 36);
        }
        // 3dp converted with the application context, which is 9px at density 3.
        scrollThreshold = DimensionPixelUtil.dip2px(Global.getApplication(), 3);

        // Type 4 uses a three-column grid. Every other type uses a two-span staggered grid, and
        // the scroll listener casts to StaggeredGridLayoutManager only when the type is not 4.
        if (channelType == 4) {
            binding.recyclerView.setGridLayout(3);
        } else {
            binding.recyclerView.setStaggeredGridLayout(2);
        }

        ((SimpleItemAnimator) binding.recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter receives this fragment's handler, whose messages are processed at the end of
        // this class, and the channel type that decides its layouts.
        adapter = new StoreAdapter(getContext(), getPageName(), handler, channelType);
        adapter.setChannelInfo(channelId, channelName, channelPos + "");
        adapter.setMainChannel(channelType == 1);

        // The store adapter is wrapped so header views can be placed above its rows. The category
        // grid uses this for its empty-result header.
        headerAdapter = new HeaderAdapter(adapter);
        binding.recyclerView.setAdapter(headerAdapter);
        // Banner state saved by the previous refresh, so the decoration spacing fits before any
        // data arrives. applySectionList updates both the saved value and the decoration.
        boolean storeHasBanner = SpData.getStoreHasBanner();
        // Top spacing given to StoreDecoration is 0 for the ranking type and 8 for every other
        // type.
        final int topSpace = channelType == 3 ? 0 : 8;
        int dp3 = (int) getResources().getDimension(R.dimen.gn_dp_3);
        // Grid spacing for type 4: the list is padded by three units on each side, and every cell
        // is inset by one unit on each side, two on top and three below. With dp3 = 9px, the side
        // padding is 27px and the gap between two cells is 18px.
        if (channelType == 4) {
            binding.recyclerView.setPadding(dp3 * 3, 0, dp3 * 3, 0);
            binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    outRect.set(dp3, dp3 * 2, dp3, dp3 * 3);
                }
            });
        } else {
            storeDecoration = new StoreDecoration(22, topSpace, 0, storeHasBanner);
            binding.recyclerView.addItemDecoration(storeDecoration);
        }

        // Keeps shared elements opaque when leaving this page. See TransitionCallBack.
        setExitSharedElementCallback(new TransitionCallBack());

        // The page starts in the loading state, and isRefreshing is true so the first result
        // replaces the list instead of being appended.
        isRefreshing = true;
        hideStatusAndList();

        // The view model outlives the view, and a LiveData observer added later receives the last
        // value again. When records are already present, handleSectionData redraws them without a
        // new request.
        if(viewModel.getStoreModel() != null && viewModel.getStoreModel().getValue() != null && viewModel.getStoreModel().getValue().getRecords().size() > 0) {
            usingCache = true;
        } else {
            viewModel.initChannelData(channelId, channelType, layerId, channelPos);
        }
        // Pull-to-refresh is turned on only after the adapter, decorations and initial load are in
        // place.
        binding.recyclerView.setPullRefreshEnable(true);
    }


    @Override
    public void initListener() {
        // The coming-soon listener is attached only when initData has already created the adapter.
        if (adapter != null) {
            adapter.setComingSoonListener(new StoreAdapter.StoreComingSoonListener() {
                @Override
                public void onCheckBook(StoreItemInfo storeItemInfo, String source, LogInfo logInfo) {
                    if (storeItemInfo == null) {
                        return;
                    }

                    // Asks the view model for the book's remind state. The answer returns through
                    // remindCheckInfo to handleRemindCheckResult.
                    viewModel.checkRemindBook(storeItemInfo.getRealBookId(source), storeItemInfo.isScheduledReleaseBook(), source, logInfo);
                }

                @Override
                public void onRemindClick(StoreItemInfo storeItemInfo, int hasRemindInput, String from,JSONObject extra) {
                    if (storeItemInfo == null) {
                        return;
                    }
                    NRTrackLog.INSTANCE.logRemindClick(from, storeItemInfo.getRealBookId(from), hasRemindInput);
                    // The item and the reader extra are kept until reportRemindInfo arrives, so
                    // handleRemindResult can then add the same book to the shelf or remove it.
                    pendingStoreItem = storeItemInfo;
                    readerExtra = extra;
                    // The requested remind state is passed on unchanged together with the item and
                    // its scheduled release time.
                    viewModel.reportRemind(
                            storeItemInfo.getRealBookId(from),
                            hasRemindInput,
                            storeItemInfo.getScheduledReleaseTime(),
                            storeItemInfo,
                            from
                    );
                }

                @Override
                public void onShowRemind(StoreItemInfo storeItemInfo, String from,JSONObject readerExtra) {
                    if (storeItemInfo == null) {
                        return;
                    }
                    // The item and the extra are stored before the widget opens, so the widget's
                    // button flow writes the shelf for this book. The host activity is cast to
                    // MainActivity here.
                    pendingStoreItem = storeItemInfo;
                    StoreNativeFragment.this.readerExtra = readerExtra;

                    ((MainActivity) activity).showRemindMeWidget(
                            storeItemInfo,
                            from,
                            new RemindMeWidgetListener() {
                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onBottomButtonClick(@Nullable StoreItemInfo storeItemInfo) {
                                    if (storeItemInfo == null) {
                                        return;
                                    }
                                    // The widget button toggles the remind state: a book with a
                                    // remind sends 0, one without sends 1. The click is logged
                                    // with the source "remindDialog".
                                    NRTrackLog.INSTANCE.logRemindClick(
                                            "remindDialog",
                                            storeItemInfo.getRealBookId(from),
                                            storeItemInfo.isHasRemind() ? 0 : 1
                                    );
                                    viewModel.reportRemind(
                                            storeItemInfo.getRealBookId(from),
                                            storeItemInfo.isHasRemind() ? 0 : 1,
                                            storeItemInfo.getScheduledReleaseTime(),
                                            storeItemInfo,
                                            from
                                    );
                                }
                            }
                    );
                }
            });
        }

        // A network-error retry and the status view's other action both clear the screen back to
        // loading and request the first page again.
        binding.statusView.setNetErrorClickListener(this::onNetErrorClick);
        binding.statusView.setClickSetListener(this::onClearClick);


        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads the first page, stops store video playback, and posts
                // bus event 50014 with the value 2.
                requestData(true);
                StorePlayerHelper.INSTANCE.stopPlayback();
                RxBus.getDefault().post(new BusEvent(50014, 2));
            }

            @Override
            public void onLoadMore() {
                requestData(false);
            }

            @Override
            public void onScrollPosition(int position) {

            }
        });

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This block runs only when isActivityInvalid() returns true. It records whether
                // scrolling is idle and recomputes canLoadMore before activeState is updated.
                if (isActivityInvalid()) {
                    scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                    boolean canScroll = false;
                    if(channelType == 4){
                        canLoadMore = false;
                    } else {
                        // The smallest first-visible position across the spans tells whether the
                        // top row is shown. For example, positions [0, 1] give 0 and canLoadMore
                        // true, and [4, 5] give 4 and false. Below API 24, or without a layout
                        // manager, the position is taken as 0.
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        int firstPosition;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && layoutManager != null) {
                            firstPosition = Arrays.stream(layoutManager.findFirstVisibleItemPositions(null)).min().orElse(RecyclerView.NO_POSITION);
                        } else {
                            firstPosition = 0;
                        }
                        canScroll = (firstPosition != 0) ? false : true;
                        canLoadMore = canScroll;
                    }
                    // Posting the idle flag reaches scheduleScrollUpdate through the activeState
                    // observer, which then sends message 123 or 124.
                    viewModel.activeState.postValue(scrollIdle);
                }
                if (statusListener != null) {
                    statusListener.onScrollStateChanged(newState);
                }
                // When scrolling stops, the visible items are reported for exposure. If the list
                // is back at the top, the accumulated offset is set to zero and the header and
                // mask are reset.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.exposeVisibleItems(binding.recyclerView.getRecyclerView());
                    if (!recyclerView.canScrollVertically(-1)) {
                        scrollOffset = 0;
                        updateHeaderOffset(scrollOffset);
                        hideImmersiveMask();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offsets come from summing dy, so a missed event would leave the header effects
                // off until the idle-at-top reset above.
                scrollOffset += dy;
                updateHeaderOffset(scrollOffset);

                // Any non-zero offset asks for the mask, and showImmersiveMask itself ignores the
                // request when immersiveEnabled is false.
                if (scrollOffset != 0) {
                    showImmersiveMask();
                }
                if (firstScroll) {
                    adapter.exposeVisibleItems(binding.recyclerView.getRecyclerView());
                    firstScroll = false;
                }

                // Only moves larger than scrollThreshold touch the bottom tab: a negative dy sends
                // true and a positive dy sends false. With a 9px threshold, dy = -12 sends true,
                // while dy = 5 changes nothing.
                if (dy < 0) {
                    // 向上滚动
                    if (Math.abs(dy) > scrollThreshold) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).updateBottomTab(0, true);
                        }
                    }
                } else {
                    if (Math.abs(dy) > scrollThreshold && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).updateBottomTab(0, false);
                    }
                }

                // Every scroll frame also checks whether the active store player is still on
                // screen.
                StorePlayerHelper.INSTANCE.checkCurrentPlayerVisible();

            }
        });

        binding.recyclerView.setRefreshMultiPurposeListener(   new SimpleMultiPurposeListener() {
            @Override
            public void onStateChanged(
                    @NonNull RefreshLayout refreshLayout,
                    @NonNull RefreshState state,
                    @NonNull RefreshState newState
            ) {
                super.onStateChanged(refreshLayout, state, newState);

                // When immersive mode is off, refresh states do not reach the activity's bar.
                if (!immersiveEnabled) {
                    return;
                }
                // Only two states are forwarded: ReleaseToRefresh to onReleaseToRefresh, and the
                // return to None to resetImmersiveBar. Every other state is ignored.
                if (newState == RefreshState.ReleaseToRefresh
                        || newState == RefreshState.None) {
                    FragmentActivity act = getActivity();
                    if (act instanceof MainActivity) {
                        if (newState == RefreshState.ReleaseToRefresh) {
                            ((MainActivity) act).onReleaseToRefresh();
                        } else {
                            ((MainActivity) act).resetImmersiveBar();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void lazyLoadData() {
        // The lazy load reloads this channel with the values read in initData.
        viewModel.reloadChannel(channelId,channelType,layerId);
    }

    @Override
    public void initObservers() {
        // The nav model is shared through homeViewModel, but only the category grid reacts to it.
        // Each nav item of type 4 rebuilds the filters, and because setupCategoryNav makes a new
        // view on each call, the last matching item decides what is shown.
        homeViewModel.getNavModel().observe(this, new Observer<StoreNavModel>() {
            @Override
            public void onChanged(StoreNavModel storeNavModel) {
                List<NavItemInfo> navList = storeNavModel.getNavList();
                if (ListUtils.isEmpty(navList)) {
                    return;
                }

                if (channelType == 4) {
                    for (int i = 0; i < navList.size(); i++) {
                        if (navList.get(i).getChannelType() == 4) {
                            setupCategoryNav(navList.get(i).getGenerSearchConditionsList(),navList.get(i).getQuickFavorites());
                        }
                    }
                }
            }
        });

        // The emitted value is the scroll-idle or resumed flag posted to activeState.
        // scheduleScrollUpdate uses the fragment's own fields to pick the message.
        viewModel.activeState.observe(this,hidden -> {
            scheduleScrollUpdate(hidden);
        });
        viewModel.emptyState.observe(this, b -> {
            onEmptyStateChanged(b);
        });
        // Every emission, including a value kept from before the view was recreated, goes through
        // handleSectionData.
        viewModel.getStoreModel().observe(this, bookStoreModel -> {
            handleSectionData(bookStoreModel);
        });
        viewModel.refreshState.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                isRefreshing = refresh;
            }
        });
        // A true value shows the list when the adapter or, for type 4, the header adapter has
        // rows, and the empty view otherwise. A false value returns to the loading state. The
        // pull-load indicator is always completed first.
        viewModel.getLoadResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmpty) {
                resetRecyclerState();
                if (isEmpty) {
                    if (adapter != null && adapter.getItems() != null && adapter.getItems().size() > 0) {
                        showContent();
                    } else {
                        if (channelType == 4) {
                            if (headerAdapter != null && headerAdapter.getItemCount() > 0) {
                                showContent();
                            } else {
                                showEmptyView();
                            }
                        } else {
                            showEmptyView();
                        }

                    }
                } else {
                    hideStatusAndList();
                }
            }
        });
        // updateLoadMoreState decides whether paging continues and adds or removes the end-of-list
        // footer.
        viewModel.getHasMore().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loadMore) {
                updateLoadMoreState(loadMore);
            }
        });

        // Errors are shown only while the page is resumed, so pages in the background of the pager
        // stay quiet.
        viewModel.errorModel.observe(this, errorModel -> {
            showErrorToast(errorModel);
        });

        viewModel.reportRemindInfo.observe(this, reportRemindInfo -> {
            handleReportRemind(reportRemindInfo);
        });
        viewModel.remindCheckInfo.observe(this, remindBookCheckInfo -> {
            handleRemindCheckResult(remindBookCheckInfo);
        });

        // A filter map from the view model reloads the first page only when both maps exist and
        // differ. An equal map, or a null on either side, does nothing.
        viewModel.conditionMap.observe(this, new Observer<HashMap<String, NavItemInfo.Fields>>() {
            @Override
            public void onChanged(HashMap<String, NavItemInfo.Fields> stringStringHashMap) {
                if (stringStringHashMap!=null && viewModel.searchFields!=null && !stringStringHashMap.equals(viewModel.searchFields)){
                    requestData(true);
                }

            }
        });

        // The book added through viewModel.addShelf is marked as in the library in the grid, with
        // its animation, and a toast is shown.
        viewModel.shelfAdded.observe(this, shelfV1Added -> {
            if (shelfV1Added != null && shelfV1Added.getBook() != null) {
                Book book = shelfV1Added.getBook();
                List<String> bookId = new ArrayList<>();
                bookId.add(book.bookId);
                refreshShelfState(bookId, true, true);
                ToastAlone.showShort(getResources().getString(R.string.str_add_book_success));
            }
        });
    }

    // ==================== UI 更新 ====================

    public final void handleSectionData(BookStoreModel model) {
        // The latest model is kept in a field. When its first section belongs to another channel
        // id, for example "15" while channelId is "12", that id is stored in prevChannelId and the
        // adapter logs clicks under it.
        this.bookStoreModel = model;
        List<SectionInfo> allData = model.getRecords();
        if (ListUtils.isNotEmpty(allData)) {
            SectionInfo firstSection = allData.get(0);
            if (firstSection != null) {
                String cid = String.valueOf(firstSection.getChannelId());
                if (!TextUtils.equals(cid, channelId) && adapter != null) {
                    prevChannelId = cid;
                    adapter.setChannelInfo(prevChannelId, channelName, channelPos + "");
                }
            }
        }
        // The rest of the method works on a copy of the records and collects the rows to show in
        // newData.
        List<SectionInfo> source = new ArrayList<>();
        source.addAll(model.getRecords());
        List<SectionInfo> newData = new ArrayList<>();

        // An empty result only marks the refresh as done. The screen state then comes from the
        // loadResult observer.
        if (ListUtils.isEmpty(source)) {
            viewModel.setRefresh(true);
            return;
        }

        // Landscape is recorded on each result because updateHeaderOffset skips immersive effects
        // in landscape.
        if (!CheckUtils.activityIsDestroy(getActivity())) {
            isLandscape = DeviceUtils.isLandScreen((BaseActivity) getActivity());
        }
        // The category grid reads only the first section. Each of its books becomes its own
        // one-item section so every book fills one grid cell, for example 6 items give 6 sections.
        // Page index 0 or 1 replaces the rows and a later page appends them. A non-empty result is
        // also saved in categoryModel for the empty-result fallback.
        if (channelType == 4) {
            immersiveEnabled = false;
            if (ListUtils.isNotEmpty(source.get(0).items) ) {
                StoreNativeViewModel vm = viewModel;
                vm.categoryModel.setValue(model);

                if (emptyView != null) {
                    // Once books arrive, the empty-result header is removed from above the grid.
                    headerAdapter.removeHeader(emptyView);
                }
                for (StoreItemInfo item : source.get(0).items) {
                    SectionInfo singleSection = new SectionInfo(source.get(0), "");
                    singleSection.items = new ArrayList<>();
                    singleSection.items.add(item);
                    newData.add(singleSection);
                }
                if (!newData.isEmpty()) {
                    boolean isReset = viewModel.pageIndex == 0 || viewModel.pageIndex == 1;
                    adapter.addItems(newData, isReset);
                }
            } else {
                // An empty result only changes the screen on the first page. The empty header is
                // re-added so it appears exactly once. If an earlier category result is cached in
                // categoryModel, its books fill the grid under the header and the header's "You
                // might like" label is shown above them; otherwise that label is hidden.
                if (viewModel.pageIndex == 0 || viewModel.pageIndex == 1) {
                    if (emptyView==null) {
                        emptyView =new CategoryEmptyView(getContext());
                    }
                    headerAdapter.removeHeader(emptyView);
                    headerAdapter.addHeader(emptyView, HeaderAdapter.DEFAULT_TYPE_FLAG);
                    NRTrackLog.INSTANCE.logCategoryAction(
                            "1",
                            "5",
                            getCategoryState(),
                            "",
                            "",
                            viewModel.searchFields,
                            "sc"
                    );
                    // The cached books are split into one-item sections the same way as a normal
                    // result.
                    if (viewModel.categoryModel != null && viewModel.categoryModel.getValue() != null && ListUtils.isNotEmpty(viewModel.categoryModel.getValue().getRecords())) {
                        List<SectionInfo> records = new ArrayList<>();
                        records.clear();
                        records.addAll(viewModel.categoryModel.getValue().getRecords());
                        for (StoreItemInfo item : records.get(0).items) {
                            SectionInfo singleSection = new SectionInfo(records.get(0), "");
                            singleSection.items = new ArrayList<>();
                            singleSection.items.add(item);
                            newData.add(singleSection);
                        }

                        if (emptyView != null){
                            emptyView.setYouMightLikeVisible(true);
                        }
                        if (!newData.isEmpty()) {
                            boolean isReset = viewModel.pageIndex == 0 || viewModel.pageIndex == 1;
                            adapter.addItems(newData, isReset);
                        }
                    } else {
                        if (emptyView != null){
                            emptyView.setYouMightLikeVisible(false);
                        }
                    }
                }
            }
            // Every category branch ends by marking the refresh as done, including a later empty
            // page that changes nothing on screen.
            viewModel.setRefresh(true);
        } else {
            if (channelType == 3) {
                immersiveEnabled = false;
                // The ranking path needs a rank config with at least one label. Without one, only
                // the refresh flag is set.
                SectionInfo categorySection = source.get(0);
                if (categorySection.getRankConfig() != null &&
                        ListUtils.isNotEmpty(categorySection.getRankConfig().getRankLabelConfigs())) {

                    // A late response for another tab is dropped. For example, when tab type 2 is
                    // selected and the first item has label type 1, the list is left as it is. A
                    // selected type of 0 or lower turns this check off.
                    if (rankTitleComponent != null && ListUtils.isNotEmpty(categorySection.items) && rankTitleComponent.getSelectLabelType() > 0
                            && rankTitleComponent.getSelectLabelType() !=  categorySection.items.get(0).getRankLabelType()

                    ){
                        viewModel.setRefresh(true);
                        if (LogUtils.isDebuggable()){
                            LogUtils.d("类型不匹配 不做处理");
                        }
                    } else {
                        // Creates the tab row on the first result and rebinds its labels
                        // afterwards. The selected tab's comment text is copied into each one-item
                        // section.
                        setupRankTitle(
                                categorySection.getRankConfig().getRankLabelConfigs(),
                                categorySection.getRankConfig().getCurRankType()
                        );

                        String typeText = rankTitleComponent != null
                                ? rankTitleComponent.getSelectComment()
                                : "";

                        if (ListUtils.isNotEmpty(source.get(0).items)) {
                            for (StoreItemInfo item : source.get(0).items) {
                                SectionInfo singleSection = new SectionInfo(source.get(0), typeText);
                                singleSection.items = new ArrayList<>();
                                singleSection.items.add(item);
                                newData.add(singleSection);
                            }
                            // The item animator is removed so that replacing the whole ranking
                            // list does not animate every row.
                            if (binding.recyclerView.getRecyclerView()!=null){
                                binding.recyclerView.getRecyclerView().setItemAnimator(null);
                            }

                            if (!newData.isEmpty()) {
                                // Ranking results always replace the rows, and the smart refresh
                                // of the layout is posted to the main thread.
                                adapter.addItems(newData, true);
                                GnSchedulers.main(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.recyclerView.refreshLayoutSmart();
                                    }
                                });


                            }
                            viewModel.setRefresh(true);
                        }
                    }
                } else {
                    viewModel.setRefresh(true);
                }
            } else {
                // On a refresh, the first section with a may-you-like style gets a title row of
                // view type 37 before it, and later ones are added as they are. At the first
                // BOOK_TIMELINE_NEW section, the whole source goes to appendTimelineSections and
                // the loop stops, so a non-timeline section after that point is not added. For
                // example, [banner, timeline, timeline, grid] gives [banner, title, divider,
                // timeline, timeline].
                if (isRefreshing) {
                    boolean hasMayYouLikeIndicator = false;
                    for (int i = 0; i < source.size(); i++) {
                        String style = source.get(i).getStyle();
                        if ((TextUtils.equals("RECOMMEND_MAY_YOU_LIKE", style)
                                || TextUtils.equals("BOOK_ALGORITHM_YOU_LIKE_RAW", style)) && !hasMayYouLikeIndicator) {
                            // 第一个推荐section前加标题
                            SectionInfo indicator = new SectionInfo();
                            indicator.setName(source.get(i).getName());
                            indicator.setViewType(37);
                            newData.add(indicator);
                            newData.add(source.get(i));
                            hasMayYouLikeIndicator = true;
                        } else if (TextUtils.equals(style, "BOOK_TIMELINE_NEW")) {
                            // time line 需要按月/周分组，每组作为 SectionInfo 独立加入 newData
                            appendTimelineSections(source, null, newData);
                            break;
                        } else {
                            newData.add(source.get(i));
                        }
                    }

                    // applySectionList runs on the main thread because it changes the decoration
                    // and the activity's bar.
                    GnSchedulers.main(() -> applySectionList(newData));
                } else {
                    // For a following page, the first matching style among the rows already shown
                    // picks the merge mode: a may-you-like style appends the sections as they
                    // come, a timeline style continues the grouping, and otherwise the
                    // refresh-style build is used.
                    boolean hasMayYouLike = false;
                    boolean hasTimeline = false;
                    if(adapter != null && adapter.getItems() != null) {
                        for(int i = 0; i < adapter.getItems().size(); i++) {
                            String style = adapter.getItems().get(i).getStyle();
                            if (TextUtils.equals(style, "RECOMMEND_MAY_YOU_LIKE")
                                    || TextUtils.equals(style, "BOOK_ALGORITHM_YOU_LIKE_RAW")) {
                                hasMayYouLike = true;
                                break;
                            } else if (TextUtils.equals(style, "BOOK_TIMELINE_NEW")) {
                                hasTimeline = true;
                                break;
                            }
                        }
                    }

                    if(hasMayYouLike) {
                        newData.addAll(source);
                    } else if (hasTimeline) {
                        // The last row on screen becomes the previous section for the grouping,
                        // and it is refreshed because appendTimelineSections may change its
                        // timelinePos.
                        List<SectionInfo> existingItems = adapter.getItems();
                        SectionInfo prevForTimeline = null;
                        int lastExistingTimelineIndex = -1;
                        if (existingItems != null && !existingItems.isEmpty()) {
                            lastExistingTimelineIndex = existingItems.size() - 1;
                            prevForTimeline = existingItems.get(lastExistingTimelineIndex);
                        }
                        appendTimelineSections(source, prevForTimeline, newData);
                        if (lastExistingTimelineIndex != -1) {
                            adapter.notifyItemChanged(lastExistingTimelineIndex);
                        }
                    } else {
                        boolean hasMayYouLikeIndicator = false;
                        for (int i = 0; i < source.size(); i++) {
                            String style = source.get(i).getStyle();
                            if ((TextUtils.equals("RECOMMEND_MAY_YOU_LIKE", style)
                                    || TextUtils.equals("BOOK_ALGORITHM_YOU_LIKE_RAW", style)) && !hasMayYouLikeIndicator) {
                                // 第一个推荐section前加标题
                                SectionInfo indicator = new SectionInfo();
                                indicator.setName(source.get(i).getName());
                                indicator.setViewType(37);
                                newData.add(indicator);
                                newData.add(source.get(i));
                                hasMayYouLikeIndicator = true;
                            } else if (TextUtils.equals(style, "BOOK_TIMELINE_NEW")) {
                                // time line 需要按月/周分组，每组作为 SectionInfo 独立加入 newData
                                appendTimelineSections(source, null, newData);
                                break;
                            } else {
                                newData.add(source.get(i));
                            }
                        }
                    }



                    if (newData.size() > 0) {
                        // Rows from a following page are always appended.
                        adapter.addItems(newData, false);
                    }
                    viewModel.setRefresh(true);
                }
            }
        }
        // After a refresh, the header effects are recalculated as if the list were at the top.
        if (isRefreshing) {
            updateHeaderOffset(0);
        }
    }

    private void applySectionList(List<SectionInfo> newData) {
        if (newData.size() > 0) {
            // Section view types 6, 29 and 38 are removed only when isActivityInvalid() returns
            // false.
            if (!isActivityInvalid()) {
                removeMixedSections(newData);
            }
            // On a refresh, the first section's style sets the banner state. Only SLIDE_BANNER and
            // SLIDE_BANNER_SMALL count as having a banner, while isBannerStyle also accepts
            // SLIDE_BANNER_STYLE_1 for the top-is-banner flag.
            String style = newData.get(0).getStyle();
            if (isRefreshing) {
                boolean hasBanner = "SLIDE_BANNER".equals(style) || "SLIDE_BANNER_SMALL".equals(style);
                SpData.setStoreHasBanner(hasBanner);
                storeDecoration.setHasBanner(hasBanner);

                boolean topSec = isBannerStyle(style);
                storeDecoration.setTopIsBanner(topSec);

                // A small slide banner turns on immersive mode, lets the content start under the
                // status bar by removing the top margin, and hides both floating images.
                if ("SLIDE_BANNER_SMALL".equals(style)) {
                    immersiveEnabled = true;
                    resetRelDataMargin();
                    if (binding != null) {
                        if (binding.ivFloatingContent != null) {
                            binding.ivFloatingContent.setVisibility(View.GONE);
                        }

                        if (binding.ivFloatingBg != null) {
                            binding.ivFloatingBg.setVisibility(View.GONE);
                        }

                    }
                } else {
                    // Any other top style turns immersive mode off. Only a change from on to off
                    // resets the activity's bar and puts the top margin back, so repeated
                    // non-banner refreshes do nothing here.
                    boolean reset = immersiveEnabled;
                    // reset immersive state
                    immersiveEnabled = false;
                    FragmentActivity activity = getActivity();
                    if (reset != immersiveEnabled && activity != null) {
                        ((MainActivity) activity).resetImmersiveBar();
                        applyTopMargin();
                    }
                }
            }
            // The sections replace the list on a refresh and are appended otherwise.
            adapter.addItems(newData, isRefreshing);
        }
        viewModel.setRefresh(true);
    }

    private void showErrorToast(ErrorModel errorModel) {
        if (isResumed) {
            ErrorUtils.errorToast(getActivity(), errorModel);
        }
    }

    /**
     * Only the margin value changes here, and no layout is requested. It takes effect on the next
     * layout pass, which the following adapter update causes.
     */
    public final void resetRelDataMargin() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.relData.getLayoutParams();
        params.topMargin = 0;
    }

    private void handleRemindCheckResult(RemindBookCheckInfo info) {
        // Results that arrive after the activity is destroyed are dropped.
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        if (info != null) {

            // A failed check only shows the network-error toast and leaves the row unchanged.
            if (info.isFail()) {
                ToastAlone.showShort(getActivity().getString(R.string.str_net_err));
                return;
            }
            String bookId = info.getBookId();
            boolean open = info.isOpen();
            // An open book gets remind status 3 and opens through the store click path, except
            // when the request came from comingSoonWeb. A book not yet open gets status 4 only
            // when its release time is still ahead: for example, now plus 3,600,000 ms gives a
            // positive difference, while a past time leaves the row unchanged.
            if (open) {
                if (adapter != null) {
                    adapter.updateRemindStatus(bookId, 3, 0L);
                }
                if (!TextUtils.equals(info.getFrom(), "comingSoonWeb")) {
                    reportStoreClick("2", info.getGsLogInfo(),info.getBookType());
                }
            } else {
                long time = info.getScheduledReleaseTime();
                if (adapter != null) {
                    if (time - System.currentTimeMillis() > 0) {
                        adapter.updateRemindStatus(bookId, 4, time);
                    }
                }
                // The release time is written to the stored book on a worker thread, and only when
                // a book id is given and the book is already in the database.
                GnSchedulers.child(() -> {
                    if (TextUtils.isEmpty(bookId)) {
                        return;
                    }
                    Book book = DBUtils.getBookInstance().findBookInfo(bookId);
                    if (book == null) {
                        return;
                    }
                    book.scheduledReleaseTime = time;
                    DBUtils.getBookInstance().addShelfAndUpdateBook(book);
                });
                ToastAlone.showShort(getActivity().getString(R.string.str_store_coming_in_book_check));
            }
        }
    }

    public final void reportStoreClick(String clickType, LogInfo info, int bookType) {
        // Nothing happens after the activity is destroyed or without log info. Otherwise the book
        // page opens and the detailed exposure is logged with clickType and the current formatted
        // date.
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        if (info == null) {
            return;
        }

        JumpPageUtils.storeCommonClick(getActivity(), "BOOK", bookType, null, info.getContent_id(), info.getChannel_id(), info.getColumn_id(),"");

        GnLog.getInstance().logExposureDetailed(
                info.getModule(),
                clickType,
                info.getChannel_id(),
                info.getChannel_name(),
                info.getChannel_pos(),
                info.getColumn_id(),
                info.getColumn_name(),
                info.getColumn_pos(),
                info.getContent_id(),
                info.getContent_name(),
                info.getContent_pos(),
                info.getContent_type(),
                info.getContent_source(),
                TimeUtils.getFormatDate(),
                info.getLayerId(),
                info.getItemId(),
                info.getModuleId(),
                info.getRecommendSource(),
                info.getSessionId(),
                info.getExperimentId(),
                info.getPromotionType(),
                info.getExt());
    }


    public final void handleReportRemind(ReportRemindInfo info) {
        // A failed report is dropped without a toast. A successful one shows the add or remove
        // toast and then applies the result.
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        if (info != null) {
            if (info.isFail()) {
                return;
            }
            if (info.isHasRemind()) {
                ToastAlone.showShort(activity.getString(R.string.str_store_success_add_my_list));
            } else {
                ToastAlone.showShort(activity.getString(R.string.str_store_success_remove_my_list));
            }
            handleRemindResult(info);
        }
    }

    public final void handleRemindResult(ReportRemindInfo info) {
        // The item carried by the result replaces pendingStoreItem, so the shelf task that follows
        // writes the book that was reported.
        if (info != null) {
            if (info.storeItemInfo != null) {
                pendingStoreItem = info.storeItemInfo;
            }
            // An added remind sets row status 2, queues the shelf insert and tells MainActivity. A
            // removed remind sets status 1 and queues the shelf delete.
            if (info.isHasRemind()) {
                if (adapter != null) {
                    adapter.updateRemindStatus(info.getBookId(), 2, 0L);
                }
                scheduleAddToShelf(info.getFrom());
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).onRemindAdded(info.storeItemInfo, info.getBookId());
                }
            } else {
                if (adapter != null) {
                    adapter.updateRemindStatus(info.getBookId(), 1, 0L);
                }
                scheduleRemoveFromShelf(info.getFrom());
            }
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showRemindResult(info.isHasRemind());
            }
            // A result tagged with the channel id "sc" is tagged again with this channel's id and
            // broadcast as event 411005. Other pages ignore events that carry their own id, so
            // only they apply it, and because the id is no longer "sc" a receiver does not
            // broadcast it again.
            if (TextUtils.equals(info.channelId, "sc")) {
                info.channelId = channelId;
                RxBus.getDefault().post(new BusEvent(411005,
                        info));
            }
        }
    }


    // ==================== 滚动控制 ====================
    private void scheduleScrollUpdate(Boolean hidden) {
        // All queued messages on this handler are cleared first, including any pending 456 or 457,
        // so only the newest state is applied.
        handler.removeCallbacksAndMessages(null);
        if (isActivityInvalid()) {
            // Message 123 is sent only when scrolling is idle, the top row is visible and the page
            // is resumed. Any other combination sends 124.
            if (scrollIdle && canLoadMore && isResumed) {
                handler.sendEmptyMessage(123);
            } else {
                handler.sendEmptyMessage(124);
            }

        }
    }

    private void onEmptyStateChanged(Boolean empty) {
        // Only a true value changes the screen. A false value leaves whatever the loadResult
        // observer showed.
        if (empty) {
            showEmptyView();
        }
    }

    // ==================== 排行榜 & 分类 ====================

    /**
     * 初始化或更新排行 tab
     */
    public void setupRankTitle(List<LabelConfigs> rankTitles,int curRankType) {
        // The first call creates the tab row and adds it above the list. When the list header is
        // shown, the status view is pushed down by getDisValue(190) so it sits below the tabs.
        if (rankTitleComponent == null) {
            rankTitleComponent = new BookStoreRankColumnTitleComponent(getContext(), new BookStoreRankColumnTitleComponent.TabClickListener() {
                @Override
                public void onRankSelected(int rankType, String labelName) {
                    // A tab click cancels the retry job, loads that tab, clears the rows and shows
                    // the loading state. onRankTypeChanged only restyles the page and tells the adapter
                    // the selection.
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }
                    // The request uses the component's current selected type rather than the
                    // callback's rankType argument.
                    viewModel.loadRankData(channelId, rankTitleComponent.getSelectRankType(), layerId);
                    if (adapter != null) {
                        adapter.resetData();
                    }
                    hideStatusAndList();
                }

                @Override
                public void onRankTypeChanged(int rankType) {
                    updateRankBackground(rankType);
                    if (adapter != null) {
                        // The adapter receives the selected tab's type and name for its rows.
                        adapter.setRankInfo(rankTitleComponent.getSelectRankType(),
                                rankTitleComponent.getSelectLabelName());
                    }
                }
            });

            binding.recyclerView.addRankTitleView(rankTitleComponent, rankTitles, curRankType);

            if (binding.recyclerView.isHeaderShown()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.statusView.getLayoutParams();
                params.topMargin = DimensionPixelUtil.getDisValue(190);
                binding.statusView.setLayoutParams(params);
            }

        } else {
            // A later call adds the tab row again when it is no longer a child of the list layout.
            // Otherwise it only rebinds the labels and the current type.
            if (binding.recyclerView.getLayoutAll() != null
                    && binding.recyclerView.getLayoutAll().indexOfChild(rankTitleComponent) == -1) {
                binding.recyclerView.addRankTitleView(rankTitleComponent, rankTitles, curRankType);
                if (binding.recyclerView.isHeaderShown()) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.statusView.getLayoutParams();
                    params.topMargin = DimensionPixelUtil.getDisValue(190);
                    binding.statusView.setLayoutParams(params);
                }
            } else {
                rankTitleComponent.bindLabels(rankTitles, curRankType);
            }
        }
    }

    public void updateRankBackground(int rankType) {
        // Types 0, 1 and 2 each have a background drawable, and any other value uses the same one
        // as 0. The view is made visible in every case.
        if (rankType == 0) {
            binding.viewRankBg.setBackgroundResource(R.drawable.shape_store_rank_hot_bg);
        } else if (rankType == 1) {
            binding.viewRankBg.setBackgroundResource(R.drawable.shape_store_rank_new_bg);
        } else if (rankType == 2) {
            binding.viewRankBg.setBackgroundResource(R.drawable.shape_store_rank_hot_search_bg);
        } else {
            binding.viewRankBg.setBackgroundResource(R.drawable.shape_store_rank_hot_bg);
        }
        binding.viewRankBg.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the category filter UI for the category grid only. It adds a "popular" sort condition
     * with "RECOMMENDATION" and "UPDATED" to a copy of the given list. It
     * selects the first field of every condition as the default search field. A new
     * StoreCategoryView is created on each call.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupCategoryNav(List<NavItemInfo.GenerSearchConditions> datas,int categoryNum) {

        // The filters are set up only for the category grid and only under a parent fragment.
        // Without a parent fragment, the method returns before any view is made.
        if (channelType!=4){
            return;
        }

        if (getParentFragment() != null) {
            if (adapter ==null){
                return;
            }
            // The quick-favorites count from the nav item is given to the adapter.
            adapter.setCategoryNum(categoryNum);
            categoryView = new StoreCategoryView(getContext());
            if (ListUtils.isNotEmpty(datas)){
                List<NavItemInfo.Fields> fieldsList = new ArrayList<>();
                fieldsList.add(new NavItemInfo.Fields(getResources().getString(R.string.str_recommended), "RECOMMENDATION"));
                fieldsList.add(new NavItemInfo.Fields(getResources().getString(R.string.str_latest), "UPDATED"));
                datas = new ArrayList<>(datas);
                datas.add( new NavItemInfo.GenerSearchConditions("popular",fieldsList));
                for (NavItemInfo.GenerSearchConditions data : datas) {
                    if (data.getFieldsList()==null || data.getFieldsList().isEmpty()){
                        continue;
                    }
                    // Each condition's first field becomes its default, so "popular" starts at
                    // RECOMMENDATION. Conditions without fields are skipped. A rebuild overwrites
                    // the earlier choices in the shared searchFields map.
                    viewModel.searchFields.put(data.getFieldName(),data.getFieldsList().get(0));
                }

            }
            updateCategoryText();
            categoryView.setData(datas);
            categoryView.setScrollListener(new StoreCategoryView.SetPagCanScrollerListener() {
                @Override
                public void onScrollEnabled(boolean canScroller) {
                    // The parent fragment is cast to HomeStoreFragment to turn pager swiping on or
                    // off while the filter view scrolls.
                    if (getParentFragment() != null) {
                        ((HomeStoreFragment) getParentFragment()).setViewPagerScrollable(canScroller);
                    }
                }

                @Override
                public void onCategorySelected(String key, NavItemInfo.Fields fields) {
                    // A selection updates the shared map, logs the action, starts the list's
                    // refreshing state and rewrites the summary text.
                    viewModel.searchFields.put(key,fields);
                    NRTrackLog.INSTANCE.logCategoryAction(
                            "2",
                            "1",
                            getCategoryState(),
                            "",
                            "",
                            viewModel.searchFields,
                            "sc"
                    );

                    binding.recyclerView.setRefreshing(true);
                    updateCategoryText();
                }

                @Override
                public void onArrowClick() {
                    hideCategoryView();
                }
            });
            // The filter view first sits in relTopView inside the app bar with its arrow closed.
            // Its height is pinned after layout by syncTopViewHeight.
            binding.relTopView.removeAllViews();
            categoryView.setCategoryArrowStatus(false);
            binding.relTopView.addView(categoryView);
            binding.relTopView.post(this::syncTopViewHeight);


            // The same filter view is moved into the overlay. A view can have only one parent, so
            // it must leave relTopView before showCategoryView adds it.
            binding.linCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("ClickableViewAccessibility")
                public void onClick(View v) {
                    binding.relTopView.removeAllViews();
                    showCategoryView(categoryView);

                }
            });

            // A touch on the overlay closes it and returns false, so the touch is not consumed.
            binding.relCategoryView.setOnTouchListener(this::onCategoryTouch);

            if (getParentFragment() != null ) {
                ViewPager2 pager = ((HomeStoreFragment)getParentFragment()).getViewPager();
                if (pager != null) {
                    // Each setup registers another page callback on the parent pager. Changing
                    // pages closes the overlay when it is open.
                    pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);
                            if (categoryView != null && binding.relCategoryView.getChildCount() > 0) {
                                hideCategoryView();
                            }
                        }
                    });
                }
            }

            // 监听 AppBar 折叠状态
            binding.appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state, int offset) {
                    // The compact filter bar is shown only when the app bar is fully collapsed,
                    // and it is hidden when the bar is expanded or in between.
                    if (state == State.EXPANDED) {
                        // 处理展开状态
                        setCategoryVisible(false);
                    } else if (state == State.COLLAPSED) {
                        // 处理收缩状态
                        setCategoryVisible(true);
                    } else {
                        // 处理中间状态
                        setCategoryVisible(false);
                    }
                }
            });

            adapter.setAddMyListListener(new BookStoreGenerBookComponent.AddMyListListener() {
                @Override
                public void onBookSelected(String bookId) {
                    // Book actions in the grid are logged with the filter state, the header flag
                    // and the current filters.
                    NRTrackLog.INSTANCE.logCategoryAction(
                            "2",
                            "2",
                            getCategoryState(),
                            bookId,
                            getHeaderFlag(),
                            viewModel.searchFields,
                            "sc"
                    );
                }
                @Override
                public void onAddToShelf(String bookId,JSONObject extra) {
                    NRTrackLog.INSTANCE.logCategoryAction(
                            "2",
                            "3",
                            getCategoryState(),
                            bookId,
                            getHeaderFlag(),
                            viewModel.searchFields,
                            "sc"
                    );
                    // The database work runs on a worker thread. A stored book not yet on the
                    // shelf is marked and saved, and the view model is told. A book already on the
                    // shelf only gets the toast and the mark. A book not in the database goes to
                    // the view model with the extra, and the shelfAdded observer marks it later.
                    GnSchedulers.child(new Runnable() {
                        @Override
                        public void run() {
                            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
                            List<String> ids = new ArrayList<>();
                            ids.add(bookId);
                            if (book != null) {
                                if (book.isAddBook != 1) {
                                    if (extra != null) {
                                        book.readerFrom = extra.toString();
                                    }
                                    book.isAddBook = 1;
                                    book.bookMark = "normal";
                                    book.initStatus = 2;
                                    DBUtils.getBookInstance().addShelfAndUpdateBook(book);
                                    viewModel.addShelf(bookId, false, null);
                                }
                                ToastAlone.showShort(getResources().getString(R.string.str_add_book_success));
                                refreshShelfState(ids, true, true);
                            } else {
                                viewModel.addShelf(bookId,true,extra);
                            }
                        }
                    });
                }

                @Override
                public void onRemoveFromShelf(String bookId) {
                    NRTrackLog.INSTANCE.logCategoryAction(
                            "2",
                            "4",
                            getCategoryState(),
                            bookId,
                            getHeaderFlag(),
                            viewModel.searchFields,
                            "sc"
                    );
                    GnSchedulers.child(new Runnable() {
                        @Override
                        public void run() {
                            // A stored book is removed locally and through the view model. The
                            // grid row is marked as out of the library even when no stored book is
                            // found.
                            Book book = DBUtils.getBookInstance().findBookInfo(bookId);
                            List<String> ids = new ArrayList<>();
                            ids.add(bookId);
                            if (book != null) {
                                DBUtils.getBookInstance().cancleAddBook(book);
                                viewModel.removeShelf(ids);
                            }
                            ToastAlone.showShort(getResources().getString(R.string.str_unfollow));
                            refreshShelfState(ids, false, true);
                        }
                    });
                }
            });
        }
    }

    public String getHeaderFlag() {
        // "2" while the empty-result header is above the grid, and "1" otherwise.
        if (headerAdapter !=null && headerAdapter.getViewByType(HeaderAdapter.DEFAULT_TYPE_FLAG) !=null) {
            return "2";
        } else {
            return "1";
        }
    }

    public String getCategoryState() {
        // "3" while the overlay holds the filter view, "2" while the compact bar is visible, and
        // "1" otherwise. The overlay check comes first.
        if (binding.relCategoryView.getChildCount() > 0) {
            return "3";
        }
        if (binding.linCategory.getVisibility() == View.VISIBLE) {
            return "2";
        } else {
            return "1";
        }
    }

    public View getRankBgView() {
        return binding.viewRankBg;
    }

    public int getSelectedRankType() {
        // -1 when no ranking tabs exist.
        return rankTitleComponent != null ? rankTitleComponent.getSelectRankType() : -1;
    }


    @Nullable
    public final StoreItemInfo firstItemOf(SectionInfo section) {
        // Null for a null section, a null item list or an empty item list, so the timeline code
        // can compare neighbours without checks.
        if (section == null || section.items == null || section.items.isEmpty()) {
            return null;
        }
        return section.items.get(0);
    }

    public final boolean isBannerStyle(@Nullable String style) {
        // Only three exact styles count as a banner, and null is never one.
        if (style == null) {
            return false;
        }
        return TextUtils.equals(style, "SLIDE_BANNER") || TextUtils.equals(style, "SLIDE_BANNER_STYLE_1")
                || TextUtils.equals(style, "SLIDE_BANNER_SMALL");
    }

    public final void appendTimelineSections(List<SectionInfo> source,
                                        @Nullable SectionInfo prevSection,
                                        List<SectionInfo> result) {
        // Only BOOK_TIMELINE_NEW sections are placed, in source order. Neighbours are the sections
        // next to them in source, and the first one looks back to prevSection. Two sections are in
        // the same group when their first items have equal group strings.
        boolean indicatorAdded = false;

        for(int i = 0; i < source.size(); i++) {
            SectionInfo section = source.get(i);
            if(!TextUtils.equals(section.getStyle(), "BOOK_TIMELINE_NEW")) {
                continue;
            }

            // The last section in source has no next neighbour, so it is treated as the end of its
            // group. The promotion below fixes this when the next page continues the group.
            SectionInfo nearPrev = (i > 0) ? source.get(i - 1) : prevSection;
            SectionInfo nearNext = (i < source.size() - 1) ? source.get(i + 1) : null;

            StoreItemInfo tailItem = firstItemOf(nearPrev);
            StoreItemInfo headItem = firstItemOf(nearNext);
            StoreItemInfo currentItem = firstItemOf(section);
            // A timeline section without items is skipped, with no divider and no row.
            if(currentItem == null) {
                // 空数据不处理
                continue;
            }

            // 没有前一页数据时，在第一条时间线前添加一次标题
            if(!indicatorAdded && prevSection == null) {
                // The title row, of view type 41, is added once and only when no earlier page
                // exists, so a following page does not repeat it.
                SectionInfo indicator = new SectionInfo();
                indicator.setName(section.getName());
                indicator.setViewType(41);
                result.add(indicator);
                indicatorAdded = true;
            }

            boolean sameGroupWithPrev = tailItem != null
                    && TextUtils.equals(tailItem.getGroupStr(), currentItem.getGroupStr());
            boolean sameGroupWithNext = headItem != null
                    && TextUtils.equals(headItem.getGroupStr(), currentItem.getGroupStr());

            // 1 单独一组，2 组首，3 组中，4 组尾
            if(!sameGroupWithPrev && !sameGroupWithNext) {
                section.timelinePos = 1;
            } else if(!sameGroupWithPrev) {
                section.timelinePos = 2;
            } else if(!sameGroupWithNext) {
                section.timelinePos = 4;
            } else {
                section.timelinePos = 3;
            }

            // A divider of view type 40, named from the item's month-week and year strings joined
            // by "@", opens each new group.
            if(!sameGroupWithPrev) {
                SectionInfo dividerSection = new SectionInfo();
                dividerSection.setName(currentItem.getMonthWeekStr()+ "@" +currentItem.getYearStr());
                dividerSection.setViewType(40);
                result.add(dividerSection);
            }

            // 若它是第一个并且和上一个（prevSection）同组，则修正 prevSection 的位置
            if(i == 0 && sameGroupWithPrev) {
                // prevSection cannot be null here, because sameGroupWithPrev at index 0 requires
                // an item taken from it. Example: the last shown row has position 4, and new rows
                // [A, B] arrive where A shares its group. A then gets position 4, B gets 1 with a
                // divider, and the old row moves from 4 to 3.
                int currentPosition = prevSection.timelinePos;
                if(currentPosition == 4) {
                    prevSection.timelinePos = 3;
                } else if (currentPosition == 1) {
                    prevSection.timelinePos = 2;
                }
            }
            result.add(section);
        }
    }

    public final void syncTopViewHeight() {
        // The current measured height is pinned as a fixed height, so the app bar area keeps its
        // size while the filter view is moved out into the overlay.
        int relTopHeight = binding.relTopView.getHeight();
        ViewGroup.LayoutParams params = binding.relTopView.getLayoutParams();
        params.height = relTopHeight;
        binding.relTopView.setLayoutParams(params);
    }
    /**
     * 触摸
     */
    public final boolean onCategoryTouch(View v, MotionEvent event) {
        // Any touch on the overlay closes it.
        hideCategoryView();
        return false;
    }

    public void showCategoryView(StoreCategoryView categoryView){
        // The filter view must already be detached from relTopView. The arrow is shown open while
        // the view is in the overlay.
        if (categoryView != null) {
            binding.relCategoryView.removeAllViews();
            binding.relCategoryView.addView(categoryView);
            categoryView.setCategoryArrowStatus(true);
            binding.relCategoryView.setVisibility(View.VISIBLE);
        }
    }
    public void hideCategoryView(){
        // Moves the filter view back from the overlay into relTopView with the arrow closed.
        // categoryView must already exist, which is why onPause and the page callback check it.
        binding.relCategoryView.setVisibility(View.GONE);
        binding.relCategoryView.removeAllViews();
        binding.relTopView.removeAllViews();
        categoryView.setCategoryArrowStatus(false);
        binding.relTopView.addView(categoryView);
    }


    public void setCategoryVisible(boolean categoryVisible ){
        if (categoryVisible){
            binding.linCategory.setVisibility(View.VISIBLE);
        }else {
            binding.linCategory.setVisibility(View.GONE);
        }
    }

    public void updateCategoryText() {
        // Builds the filter summary shown in the compact bar, with titles joined by the middle dot
        // U+30FB. When every key other than "popular" is at "-1", the titles are listed but only
        // the first "-1" title is kept. Otherwise only titles whose value is not "-1" are listed.
        // For example, genre "-1", language "-1" and popular "Recommended", iterated in that
        // order, give "All・Recommended".
        if (viewModel.searchFields == null) {
            return;
        }
        StringBuffer text = new StringBuffer();
        boolean isAllDef = true;
        Set<String> keys = viewModel.searchFields.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (viewModel.searchFields.get(key) != null && !Objects.equals(key, "popular") && viewModel.searchFields.get(key).getFieldValue() != null && !viewModel.searchFields.get(key).getFieldValue().equals("-1")) {
                isAllDef = false;
                break;
            }
        }

        boolean isAppendLatest = false;
        for (String key : keys) {
            if (viewModel.searchFields.get(key) != null && viewModel.searchFields.get(key).getFieldValue() != null) {
                if (isAllDef) {
                    if (text.length() == 0) {
                        text.append(viewModel.searchFields.get(key).getFieldTitle());
                        if (viewModel.searchFields.get(key).getFieldValue().equals("-1")) {
                            isAppendLatest = true;
                        }
                    } else {
                        if (!(isAppendLatest && viewModel.searchFields.get(key).getFieldValue().equals("-1"))) {
                            text.append("\u30fb");
                            text.append(viewModel.searchFields.get(key).getFieldTitle());
                            if (viewModel.searchFields.get(key).getFieldValue().equals("-1")) {
                                isAppendLatest = true;
                            }
                        }
                    }
                } else {
                    if (!viewModel.searchFields.get(key).getFieldValue().equals("-1")) {
                        if (text.length() == 0) {
                            text.append(viewModel.searchFields.get(key).getFieldTitle());
                        } else {
                            text.append("\u30fb");
                            text.append(viewModel.searchFields.get(key).getFieldTitle());
                        }
                    }

                }
            }
        }
        binding.tvCategory.setText(text);
    }

    // ==================== 网络/空数据 ====================

    private void showNetError() {
        if (getActivity() == null) return;
        // The error view sits at half of the screen height minus 196dp, or at 50dp when the
        // ranking header is shown. For example, 2400px at density 3 gives (2400 - 588) / 2 =
        // 906px. The old retry job is cancelled before the new one starts.
        int top = (DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(), 196));
        if(binding.recyclerView.isHeaderShown()){
            top = DimensionPixelUtil.dip2px(getActivity(), 100);
        }
        binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no), getString(R.string.str_try_again), top / 2);
        binding.recyclerView.setVisibility(View.GONE);
        if(loadJob != null) {
            loadJob.cancel(null);
        }
        loadJob = ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
    }

    public final void showEmptyView() {
        if (getActivity() == null) return;
        // Empty view offset: (2400 - 345) / 2 = 1027px for a 2400px screen at density 3.
        int top = (DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(), 115));
        binding.statusView.showEmpty("", ContextCompat.getDrawable(getActivity(), R.drawable.icon_sc_empty_bg), top / 2);
        binding.recyclerView.setVisibility(View.GONE);
    }

    private void hideStatusAndList() {
        // Shows the loading state and hides the list.
        binding.statusView.showLoading();
        binding.recyclerView.setVisibility(View.GONE);
    }
    private void showContent() {
        binding.statusView.showSuccess();
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    private void onNetErrorClick(View view) {
        // Clears the screen to loading and reloads the first page.
        binding.recyclerView.setVisibility(View.GONE);
        hideStatusAndList();
        requestData(true);
    }

    private void onClearClick(View view) {
        binding.recyclerView.setVisibility(View.GONE);
        hideStatusAndList();
        requestData(true);
    }

    private void requestData(boolean refresh) {
        // While the ranking tabs are attached, every request reloads the selected tab, whether it
        // is a refresh or a next page. Otherwise the view model loads with the current filters.
        isRefreshing = refresh;
        usingCache = false;
        if (rankTitleComponent != null && binding.recyclerView.getLayoutAll() != null
                && binding.recyclerView.getLayoutAll().indexOfChild(rankTitleComponent) != -1) {
            if (loadJob != null) {
                loadJob.cancel(null);
            }
            viewModel.loadRankData(channelId, rankTitleComponent.getSelectRankType(), layerId);
        } else {
            viewModel.loadData(refresh, channelId, channelType, layerId, false, viewModel.searchFields);
        }
    }

    // ==================== 刷新收尾 ====================
    public final void finishRefresh() {
        // Ends the load-more state, unless the activity is already destroyed.
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        binding.recyclerView.loadMoreEnd();
    }

    // ==================== 书籍操作 ====================
    public final void scheduleAddToShelf(String from) {
        // The pending item is captured now so the worker writes the book that was reported.
        StoreItemInfo item = pendingStoreItem;
        GnSchedulers.child(() -> addBookToShelf(item, from));
    }

    public final void scheduleRemoveFromShelf(String from) {
        // Nothing is queued after the activity is destroyed.
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        StoreItemInfo item = pendingStoreItem;
        GnSchedulers.child(() -> removeBookFromShelf(item, from));
    }

    public final void addBookToShelf(String from) {
        addBookToShelf(pendingStoreItem, from);
    }

    private void addBookToShelf(StoreItemInfo pendingStoreItem, String from) {
        // A null item writes nothing.
        if (pendingStoreItem == null) {
            return;
        }
        Book bookInfo = DBUtils.getBookInstance().findBookInfo(
                pendingStoreItem.getRealBookId(from)
        );

        // A book not yet stored is created on the shelf. Its source is the GHUtils string for
        // comingSoonWeb, or the reader extra otherwise. Its last read time is the current
        // milliseconds as a string. Two AdjustLog events record the add.
        if (bookInfo == null) {
            Book newBook = new Book();
            if (TextUtils.equals(from, "comingSoonWeb")) {
                newBook.readerFrom = GHUtils.INSTANCE.toString();
            } else {
                if (readerExtra != null) {
                    newBook.readerFrom = readerExtra.toString();
                }
            }
            newBook.isAddBook = 1;
            newBook.initStatus = 2;
            newBook.bookMark = "normal";
            newBook.bookId = (pendingStoreItem.getRealBookId(from));
            newBook.bookName = (pendingStoreItem.getBookName());
            newBook.bookType = (pendingStoreItem.getBookType());
            newBook.cover = (pendingStoreItem.getRealCover(from));
            newBook.introduction = (pendingStoreItem.getIntroduction());
            newBook.scheduledReleaseBook = pendingStoreItem.isScheduledReleaseBook();
            newBook.scheduledReleaseTime = pendingStoreItem.getScheduledReleaseTime();
            newBook.labels = (pendingStoreItem.getLabels());
            newBook.hasRemind = pendingStoreItem.isHasRemind();
            newBook.lastReadTime = (System.currentTimeMillis() + "");
            newBook.chapterIndex = (pendingStoreItem.getChapterIndex());
            newBook.chapterCount = (pendingStoreItem.getChapterCount());
            newBook.isComeSoonBook = pendingStoreItem.isComeSoonBook();
            DBUtils.getBookInstance().insertBook(newBook);
            AdjustLog.logAddShelf();
            AdjustLog.logAddToWishlistEvent(pendingStoreItem.getBookName(), pendingStoreItem.getRealBookId(from));
        } else {
            // A stored book keeps its first recorded source. Only an empty readerFrom is filled
            // in, and the shelf and remind fields are updated.
            if (TextUtils.equals(from, "comingSoonWeb")) {
                if (TextUtils.isEmpty(bookInfo.readerFrom)) {
                    bookInfo.readerFrom = GHUtils.INSTANCE.toString();
                }
            } else {
                if (readerExtra != null &&  TextUtils.isEmpty(bookInfo.readerFrom)) {//有就保存下第一次的信息
                    bookInfo.readerFrom = readerExtra.toString();
                }
            }
            bookInfo.isAddBook = 1;
            bookInfo.initStatus = 2;
            bookInfo.bookMark = "normal";
            bookInfo.scheduledReleaseBook = pendingStoreItem.isScheduledReleaseBook();
            bookInfo.scheduledReleaseTime = pendingStoreItem.getScheduledReleaseTime();
            bookInfo.hasRemind = pendingStoreItem.isHasRemind();
            bookInfo.isComeSoonBook = pendingStoreItem.isComeSoonBook();
            DBUtils.getBookInstance().addShelfAndUpdateBook(bookInfo);
        }
    }

    public final void removeBookFromShelf(String from) {
        removeBookFromShelf(pendingStoreItem, from);
    }

    private void removeBookFromShelf(StoreItemInfo pendingStoreItem, String from) {
        // A null item deletes nothing.
        if (pendingStoreItem == null) {
            return;
        }
        DBUtils.getBookInstance().deleteShelfBook(
                pendingStoreItem.getRealBookId(from)
        );
    }

    // ==================== 沉浸式 & 偏移 ====================

    /**
     * 更新沉浸式高度和顶部边距
     */
    public final void updateImmersiveHeight() {
        // Only the main screen draws the store under the status bar (not the rankings page).
        if (!(activity instanceof MainActivity)) {
            return;
        }
        // The mask height and the content margin both use the status bar height, plus 36dp when
        // the home store shows more than one nav item.
        MainActivity mainActivity = (MainActivity) activity;
        int statusBarHeight = mainActivity.getImmersionHelper().getStatusBarHeight();
        HomeStoreFragment homeStoreFragment = BottomTabUtils.getInstance().getHomeStoreFragment();
        if (homeStoreFragment != null && homeStoreFragment.hasMultipleNavItems()) {
            statusBarHeight = statusBarHeight + DimensionPixelUtil.dip2px(activity, 36);
        }
        categoryTopMargin = statusBarHeight;
        binding.immersiveBannerMask.getLayoutParams().height = categoryTopMargin;
        applyTopMargin();
    }

    /**
     * 应用顶部边距
     */
    public final void applyTopMargin() {
        // Nothing changes until updateImmersiveHeight has measured the margin.
        if (categoryTopMargin != -1) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.relData.getLayoutParams();
            lp.topMargin = categoryTopMargin;
            binding.relData.requestLayout();
        }
    }

    /**
     * 更新Header偏移
     */
    public void updateHeaderOffset(float offset) {
        // An offset of -1 means the current offset is read from the list. The home gradient mask
        // always gets the value with the canApply flag, and the cover alpha changes only when
        // canApply is true.
        if (offset == -1) {
            offset = binding.recyclerView.getOffsetY();
        }
        if (getContext() == null) {
            return;
        }
        boolean needImmersiveLayout = viewModel.isNeedImmersive();
        boolean canApply = isActivityInvalid() && !isLandscape && needImmersiveLayout;

        // 如果需要沉浸式布局，使用alpha渐变
        HomeStoreFragment homeStoreFragment = BottomTabUtils.getInstance().getHomeStoreFragment();
        if (homeStoreFragment != null) {
            homeStoreFragment.updateGradientMask(offset, canApply, headerHeight);
        }
        if (canApply) {
            updateCoverAlpha(offset);
        }
    }

    /**
     * 更新封面透明度
     */
    public final void updateCoverAlpha(float offset) {
        // With headerHeight = 264, an offset of 132 gives progress 0.5 and alpha 0.25, 300 gives
        // alpha 1, and 600 is at or above 528, so the alpha is left as it was.
        if (offset <= 0) {
            // 当offset为0或负数时，透明度为0
            binding.viewFloatingBgCover.setAlpha(0f);
        } else if (offset < headerHeight) {
            // 当offset在0到headerHeight之间时，透明度从0平滑增加到1（二次曲线）
            float progress = offset / headerHeight; // 将offset归一化到0-1范围
            float alpha = progress * progress; // 使用二次曲线
            binding.viewFloatingBgCover.setAlpha(alpha);
        } else if (offset < headerHeight * 2) {
            // 当offset在headerHeight和headerHeight*2之间时，透明度为1
            binding.viewFloatingBgCover.setAlpha(1f);
        }
        // 当offset超过headerHeight*2时，不再更新透明度，保持之前的状态
    }



    public final void resetRecyclerState() {
        // Completes the pull-to-refresh and load-more indicators.
        binding.recyclerView.setPullLoadMoreCompleted();
    }

    private void updateLoadMoreState(Boolean hasMore) {
        // While more pages exist, except for the ranking type, paging stays on and the footer row
        // of view type 20 is removed when present.
        if (channelType != 3 && hasMore) {
            binding.recyclerView.setHasMore(true);
            if (!ListUtils.isEmpty(adapter.getItems())) {
                int footerIndex = -1;
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).getViewType() == 20) {
                        footerIndex = i;
                    }
                }
                if (footerIndex != -1) {
                    adapter.getItems().remove(footerIndex);
                    adapter.refreshItems();
                }
            }
        } else {
            // When there are no more pages, paging is turned off and a footer row is added once.
            // Later calls find it by view type 20. The ranking type skips the load-more finish.
            binding.recyclerView.setHasMore(false);
            int footerIndex = -1;
            if (!ListUtils.isEmpty(adapter.getItems())) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (adapter.getItems().get(i).getViewType() == 20) {
                        footerIndex = i;
                    }
                }
            }
            // 没有更多时在末尾追加一个底部条目
            if (footerIndex == -1) {
                List<SectionInfo> footer = new ArrayList<>();
                footer.add(new SectionInfo(0, 0L, "", "", false, "", 0, "", 20, null, ",", "", "", "", 0, "", 0, "",
                        false, false, "0", 0L, 0, 0, false, false));
                adapter.addItems(footer, false);
            }
            if (channelType != 3) {
                binding.recyclerView.post(() -> finishRefresh());
            }
        }
    }

    // ==================== 其他辅助方法 ====================
    public final void notifyItemsChanged(List<Integer> positions) {
        // Each position is refreshed on its own, so unaffected rows are not rebound.
        for (Integer p : positions) {
            adapter.notifyItemChanged(p);
        }
    }

    public void forceRefresh() {
        // Marks the next result as a replacement, reloads the channel and jumps to the top.
        isRefreshing = true;
        viewModel.reloadChannel( channelId, channelType, layerId);
        scrollToTop();
    }


    /**
     * 刷新 adapter 中部分 item 的 inLibrary 标记，并批量 notifyItemChanged
     */
    public final void updateInLibraryItems(List<String> ids,
                                      boolean inLibrary,
                                      boolean showAnimation) {
        // Runs on a worker thread through refreshShelfState, and only for the category grid. Each
        // row is matched on the book id of its first item. Duplicate ids collapse in the set, and
        // the positions found are refreshed on the main thread.
        if (channelType != 4) {
            return;
        }
        if (adapter == null || !ListUtils.isNotEmpty(adapter.getItems())) {
            return;
        }
        if (!ListUtils.isNotEmpty(ids)) {
            return;
        }

        List<Integer> matchedIndices = new ArrayList<>();
        Set<String> bookIdSet = new HashSet<>(ids);

        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i) == null
                    || !ListUtils.isNotEmpty(adapter.getItems().get(i).items)) {
                continue;
            }
            StoreItemInfo storeInfo = adapter.getItems().get(i).items.get(0);
            if (storeInfo == null) {
                continue;
            }
            if (bookIdSet.contains(storeInfo.getBookId())) {
                storeInfo.setInLibrary(inLibrary);
                storeInfo.setNeedAnimation(showAnimation);
                matchedIndices.add(i);
            }
        }

        GnSchedulers.main( () -> notifyItemsChanged(matchedIndices));
    }

    public void scrollToTop() {
        if(binding == null) {
            return;
        }
        // The jump happens at once. After 100 ms the offset and header are reset on the main
        // thread, once the jump has settled.
        binding.recyclerView.getRecyclerView().scrollToPosition(0);
        GnSchedulers.childDelay(new Runnable() {
            @Override
            public void run() {
                GnSchedulers.main(new Runnable() {
                    @Override
                    public void run() {
                        scrollOffset = 0;
                        updateHeaderOffset(0);
                        hideImmersiveMask();
                    }
                });

            }
        },100);


    }

    @Override
    public void onDestroyView() {
        // Pending messages are dropped before the view is destroyed, so none reach the binding
        // afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    public void setStatusListener(StoreStatusChangedListener listener) {
        statusListener = listener;
    }

    // 123/124 切换 adapter 标志位，456/457 加载浮层图片
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 123 and 124 change the adapter flag only when isActivityInvalid() returns true. For
            // 456 and 457, msg.obj must be a String image address, shown blurred with radius 15.
            switch (msg.what) {
                case 123:
                    if (isActivityInvalid()) {
                        applyAdapterFlag(true);
                    }
                    break;
                case 124:
                    if (isActivityInvalid()) {
                        applyAdapterFlag(false);
                    }
                    break;

                case 456:
                    //显示背景图
                    ImageLoaderUtils.with(activity)
                            .displayBlurImage((String) msg.obj, binding.ivFloatingBg, 15);
                    binding.ivFloatingBg.setVisibility(View.VISIBLE);
                    binding.ivFloatingContent.setVisibility(View.GONE);
                    break;
                case 457:
                    ImageLoaderUtils.with(activity)
                            .displayBlurImage((String) msg.obj, binding.ivFloatingBg2, 15);
                    binding.ivFloatingBg.setVisibility(View.GONE);
                    binding.ivFloatingContent.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public final void applyAdapterFlag(boolean flag) {
        // The flag is skipped while the adapter has no rows.
        if (adapter == null || adapter.getItems() == null || adapter.getItems().size() <= 0) {
            return;
        }
        adapter.setShowFlag(flag);
    }

    public final void showImmersiveMask() {
        // The mask is shown only in immersive mode.
        if (!immersiveEnabled) {
            return;
        }
        View immersiveBannerMask = binding.immersiveBannerMask;
        if (immersiveBannerMask.getVisibility() != View.VISIBLE) {
            immersiveBannerMask.setVisibility(View.VISIBLE);
        }
    }

    public final void hideImmersiveMask() {
        // INVISIBLE keeps the mask's space in the layout.
        View immersiveBannerMask = binding.immersiveBannerMask;
        if (immersiveBannerMask.getVisibility() == View.VISIBLE) {
            immersiveBannerMask.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 删除混入的其他样式数据
     */
    public final void removeMixedSections(List<SectionInfo> sections) {
        // Matching sections are collected first and removed together, because removing inside the
        // for-each loop would throw ConcurrentModificationException.
        if(ListUtils.isEmpty(sections)) {
            return;
        }
        List<SectionInfo> itemsToRemove = new ArrayList<>();
        for(SectionInfo info : sections) {
            if(info.getViewType() == 6
                    || info.getViewType() == 29
                    || info.getViewType() == 38) {
                itemsToRemove.add(info);
            }
        }
        sections.removeAll(itemsToRemove);
    }

    @Override
    public void onPause() {
        // Pausing stops playback, and posting false lets scheduleScrollUpdate send 124, since
        // isResumed is now false. An open filter overlay is closed.
        super.onPause();
        StorePlayerHelper.INSTANCE.pausePlayback();
        isResumed = false;

        if (viewModel != null) {
            viewModel.activeState.postValue(false);
        }
        if (categoryView != null && binding.relCategoryView.getChildCount() > 0) {
            hideCategoryView();
        }
    }

    @Override
    public void onResume() {
        // Posting true re-evaluates the adapter flag now that the page is resumed.
        super.onResume();
        isResumed = true;
        if (viewModel != null) {
            viewModel.activeState.postValue(true);
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        if (event == null) {
            return;
        }

        // 411003 and 411004 update only the row status, in the same way as
        // handleRemindCheckResult, without the toast or database write. 411005 applies remind
        // results from other channels. 10113 and 10112 mark grid rows in or out of the library
        // without animation. 50026 scrolls and refreshes only this channel or prevChannelId while
        // resumed.
        switch (event.code) {
            case 411003:
            case 411004:
                RemindBookCheckInfo remindBookCheckInfo = (RemindBookCheckInfo) event.getObject();
                if (remindBookCheckInfo != null && adapter != null) {
                    long time = remindBookCheckInfo.getScheduledReleaseTime();
                    if (remindBookCheckInfo.isOpen()) {
                        adapter.updateRemindStatus(remindBookCheckInfo.getBookId(), 3, 0);
                    } else {
                        if (time - System.currentTimeMillis() > 0) {
                            adapter.updateRemindStatus(remindBookCheckInfo.getBookId(), 4, time);
                        }
                    }
                }
                break;
            case 411005:
                ReportRemindInfo reportRemindInfo = (ReportRemindInfo) event.getObject();
                if (reportRemindInfo != null) {
                    if (TextUtils.equals(channelId, reportRemindInfo.channelId)) {
                        return;
                    }
                    pendingStoreItem = reportRemindInfo.storeItemInfo;
                    handleRemindResult(reportRemindInfo);
                }
                break;
            case 10305:
                HomeStoreFragment homeStoreFragment = BottomTabUtils.getInstance().getHomeStoreFragment();
                if (homeStoreFragment != null) {
                    // Only the page whose channel matches the home store's current channel starts
                    // its first cover player.
                    if (TextUtils.equals(channelId, homeStoreFragment.currentChannelId)) {
                        StorePlayerHelper.INSTANCE.getFirstCoverShowPlayer(binding.recyclerView.getRecyclerView(), false);
                    }
                }
                break;
            case 10113:
                if (channelType == 4) {
                    String bookId = (String) event.getObject();
                    if (!TextUtils.isEmpty(bookId)) {
                        List<String> bookIds = new ArrayList<>();
                        bookIds.add(bookId);
                        refreshShelfState(bookIds, true, false);
                    }
                }
                break;
            case 10112:
                if (channelType == 4) {
                    List<String> ids = (List<String>) event.getObject();
                    if (ListUtils.isNotEmpty(ids)) {
                        refreshShelfState(ids, false, false);
                    }
                }
                break;
            case 50026:
                String bookChannelId = (String)event.getObject();
                if (!resumed) {
                    return;
                }
                if (TextUtils.equals(bookChannelId, channelId) || TextUtils.equals(bookChannelId, prevChannelId)) {
                    scrollToTop();
                    binding.recyclerView.setRefreshing(true);
                }
                break;
            case 410003:
                scrollToTop();
                break;
            default:
                break;
        }
    }

    public void refreshShelfState(List<String> bookIds, boolean priority, boolean animate) {
        // The priority argument becomes the inLibrary value, and the update runs on a worker
        // thread.
        GnSchedulers.child( () -> updateInLibraryItems(bookIds, priority, animate));

    }
}
