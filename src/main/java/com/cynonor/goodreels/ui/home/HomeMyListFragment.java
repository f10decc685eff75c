/*
 * Shows the user's saved-book list as a three-column pull-to-refresh grid and supports selecting
 * and deleting several books at once. Book lists from MyListViewModel arrive in onBooksChanged,
 * which fills MyListAdapter and switches between the grid and an empty-state message. Entering and
 * leaving edit mode toggles pull-to-refresh, the delete bar, the pendant view and the member
 * banner together. Pendant, shelf-list and next-list values from the activity-scoped
 * CommonViewModel are held back with pending flags while the fragment is not resumed, then
 * replayed in onResume. RxBus events trigger reloads, reminder DB updates, dialog handling and
 * banner reloads.
 */
package com.cynonor.goodreels.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentMyListMewBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.RemindBookCheckInfo;
import com.cynonor.goodreels.model.ShelfMemberBannerModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.dialog.ShareDialog;
import com.cynonor.goodreels.ui.home.newshelf.adapter.MyListAdapter;
import com.cynonor.goodreels.ui.home.newshelf.widget.FollowListTopView;
import com.cynonor.goodreels.utils.AppWidgetUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.view.itemdecoration.BookFollowItemDecoration;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.CommonViewModel;
import com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeMyListFragment extends BaseFragment<FragmentMyListMewBinding, MyListViewModel> {

    /**
     * Created in initData; the public methods that touch it return early while it is still null.
     */
    private MyListAdapter adapter;

    /**
     * Assigned from the activity scope in createViewModel, so initObservers can read its LiveData
     * and share it with the activity.
     */
    private CommonViewModel commonViewModel;
    // 会员横幅 UI 状态；默认隐藏。
    private MemberEntranceUiMapper.ShelfMemberBannerUiState memberBannerState =
            MemberEntranceUiMapper.ShelfMemberBannerUiState.hidden();
    /**
     * Minimum absolute vertical scroll delta, in pixels (3dp converted), before the scroll
     * listener reports a direction to MainActivity.
     */
    private int scrollThreshold;

    /**
     * Set when pendant info arrives while the fragment is not resumed; onResume clears it and
     * shows the latest commonViewModel.k value.
     */
    private boolean pendingPendant;

    /**
     * Deferred flag for the shelf dialog list; onResume tracks the current value and then clears
     * the LiveData by posting null.
     */
    private boolean pendingShelfList;

    /**
     * Deferred flag for the next dialog list; unlike the shelf list, the value is tracked on
     * resume but not cleared.
     */
    private boolean pendingNextList;

    /**
     * Mirrors the size of the adapter's selection after each check change, and is reset to 0 after
     * a delete.
     */
    private int selectedCount = 0;

    /**
     * Delayed task that restores the pendant after scrolling settles; it is disposed when a new
     * drag starts and in onDestroyView.
     */
    private Disposable pendantTimer;

    /**
     * Used as the source argument in every tracking call and in the share dialog.
     */
    private String trackSource = "";
    private String shareTitle = "";
    private String shareLink = "";

    /**
     * True while the pendant is in its resting state, so that only the first drag of a gesture
     * runs viewPendant.g; resetPendant sets it back.
     */
    private boolean pendantAnimPending = true;

    /**
     * Consumed by the first onScrolled callback, which then hands the inner RecyclerView to
     * adapter.k once.
     */
    private boolean needsScrollRefresh = true;// 转到tab第一次曝光刷新

    /**
     * Consumed by the first onBooksChanged call, which runs adapter.k without waiting for a
     * scroll.
     */
    private boolean needsInitialExpose = true;// 转到tab第一次曝光刷新

    private boolean editMode = false;

    /**
     * Cleared only once AppConst.K is non-null, so viewModel.K() is retried on every resume until
     * then.
     */
    private boolean firstResume = true;

    @Override
    public void lazyLoadData() {
    }

    /**
     * Sets the delete bar to 48dp plus the bottom inset and pads it by that inset; for example, if
     * 48dp is 144px and bottom is 66, the bar is 210px tall with 66px padding at the bottom.
     */
    @Override
    public void onInsetsChanged(int top, int bottom) {
        super.onInsetsChanged(top, bottom);
        if (binding != null) {
            ViewGroup.LayoutParams layoutParams = binding.llDelete.getLayoutParams();
            layoutParams.height = DimensionPixelUtil.dip2px(getActivity(), 48) + bottom;
            binding.llDelete.setPadding(0, 0, 0, bottom);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_list_mew;
    }

    @Override
    public int getVariableId() {
        return 21;
    }

    /**
     * Pushes the top bar below the status bar by its stored height and makes the status view
     * background transparent.
     */
    @Override
    public void preInit() {
        super.preInit();
        // 顶部栏留出状态栏高度
        int mStatusBarHeight = SpData.getStatusBarHeight();
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.top.getLayoutParams();
        layoutParams.topMargin = mStatusBarHeight;
        binding.top.setLayoutParams(layoutParams);
        binding.statusView.setStatusVewBgColor(ContextCompat.getColor(getActivity(), R.color.transparent));
    }

    /**
     * Builds the adapter and the grid, then loads the banner and requests books with refresh set
     * to true. setHasMore(false) turns off paging, which is why the load-more callback a() in
     * initListener is empty.
     */
    @Override
    public void initData() {
        int dp3 = DimensionPixelUtil.dip2px(Global.getApplication(), 3);
        scrollThreshold = dp3;
        adapter = new MyListAdapter((BaseActivity) getActivity());
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setGridLayout(3);
        binding.recyclerView.f(new BookFollowItemDecoration(getResources().getDimensionPixelOffset(R.dimen.gn_dp_2),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_4),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_4),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_12),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_3),
                getResources().getDimensionPixelOffset(R.dimen.gn_dp_32)));
        binding.recyclerView.setAdapter(adapter);

        // 初始加载入口 + 货架列表
        loadShelfBanner();
        requestBooks(true);
    }

    @Override
    public void initListener() {
        // Top bar callbacks: a toggles whether the adapter is enabled, b enters edit mode with
        // type 2, c exits edit mode and d opens playback history.
        binding.top.setFollowListTopViewLister(new FollowListTopView.FollowListTopViewLister() {

            @Override
            public void a(boolean selected) {
                setAdapterEnabled(selected);
            }

            @Override
            public void b() {
                // With no items, a toast is shown instead of entering edit mode, so mode 2 is
                // never entered on an empty grid.
                if (getShelfCount() == 0) {
                    ToastAlone.showShort(getString(R.string.str_no_book));
                } else {
                    enterEditMode(2);
                    NRTrackLog.INSTANCE.logMdfwListClick(trackSource, "EDIT", "2");
                }
            }

            @Override
            public void c() {
                exitEditMode();
            }

            @Override
            public void d() {
                JumpPageUtils.launchPlayBackHistoryActivity(getActivity());
                NRTrackLog.INSTANCE.logMdfwListClick(trackSource, "HISTORY", "2");
            }
        });

        binding.shelfMemberBannerView.setOnBannerClickListener(this::launchMemberCenter);
        binding.recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void a() {

            }

            // Pull-to-refresh is disabled in edit mode and in the empty state, so a refresh that
            // starts anyway is ended through h(). Offline, only the spinner is stopped; otherwise
            // a non-initial request is made.
            @Override
            public void onRefresh() {
                if (!binding.recyclerView.getPullRefreshEnable()) {
                    binding.recyclerView.h();
                    return;
                }

                if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                    stopRefresh();
                    return;
                }
                requestBooks(false);
            }
        });

        // Hands the inner RecyclerView to adapter.k each time scrolling settles, and once on the
        // first scroll after the fragment is created.
        binding.recyclerView.g(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    adapter.k(binding.recyclerView.getRecyclerView());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (needsScrollRefresh) {
                    adapter.k(binding.recyclerView.getRecyclerView());
                    needsScrollRefresh = false;
                }
            }
        });
        // Selection callback: a non-empty selection makes the delete bar red and clickable, and
        // sets the all-selected state when the selection size equals adapter.j(). For example, 3
        // selected out of 3 gives true and 2 out of 3 gives false. An empty selection greys out
        // the bar and makes it unclickable.
        adapter.o(new MyListAdapter.OnCheckedChangeListener() {
            @Override
            public void a() {
                List<Book> selectBook = adapter.h();
                if (!ListUtils.isEmpty(selectBook)) {
                    binding.top.setAllSelectStatus(selectBook.size() == adapter.j());
                    selectedCount = selectBook.size();
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_delete);
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.red_primary));
                    binding.llDelete.setClickable(true);
                } else {
                    binding.top.setAllSelectStatus(false);
                    binding.imgDelete.setBackgroundResource(R.drawable.ic_view_un_delete);
                    binding.tvDelete.setTextColor(getResources().getColor(R.color.text4_ffffff_50));
                    binding.llDelete.setClickable(false);
                }
            }

            // Forwards each item toggle to viewModel.J with the book id, its new state and the
            // fixed "comingSoon" tag.
            @Override
            public void b(String bookId, boolean isSelected) {
                // 更新选中状态
                viewModel.J(bookId, isSelected, "comingSoon", null);
            }
        });

        binding.llDelete.setOnClickListener(this::onDeleteClick);

        // Second scroll listener: it drives the pendant animation and reports the scroll direction
        // to MainActivity.Q3. A negative dy passes true and a positive dy passes false, but only
        // when |dy| exceeds scrollThreshold. For example, with a threshold of 9px, dy = -12
        // reports true and dy = -5 reports nothing.
        binding.recyclerView.g(new RecyclerView.OnScrollListener() {


            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onPendantScrollState(newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    if (Math.abs(dy) > scrollThreshold) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) (getActivity())).Q3(0, true);
                        }
                    }
                } else {
                    //向下滑动
                    if (Math.abs(dy) > scrollThreshold) {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) (getActivity())).Q3(0, false);
                        }
                    }
                }
            }
        });

        binding.statusView.setNetErrorClickListener(this::onNetErrorClick);

    }

    /**
     * While the adapter is in mode 2, this consumes the back or swipe gesture by leaving edit mode
     * and returning true; in any other mode it returns false.
     */
    @Override
    public boolean isTransparentStatus() {
        // 在编辑，页面侧滑优先编辑模式返回事件优先取消编辑模式
        if (adapter != null && adapter.i() == 2) {
            exitEditMode();
            return true;
        }
        return false;
    }

    @Override
    public MyListViewModel createViewModel() {
        commonViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(MyListViewModel.class);
    }

    @Override
    public void initObservers() {
        commonViewModel.k.observe(this, this::onPendantInfo);
        commonViewModel.p.observe(this, this::onShelfList);
        commonViewModel.n.observe(this, this::onNextList);
        // Every emitted book list goes to onBooksChanged, which decides between the grid and the
        // empty state.
        viewModel.G().observe(this, new Observer<List<Book>>() {
                    @Override
                    public void onChanged(List<Book> bookList) {
                        onBooksChanged(bookList);
                    }
                }
        );

        // Always stops the refresh spinner first; a true value switches to the empty state, and
        // false hides the status view and shows the grid.
        viewModel.getRefresh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isEmptyList) {
                binding.recyclerView.s();
                if (isEmptyList) {
                    showEmptyState();
                } else {
                    binding.statusView.B();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });


        // Each emitted value opens a ShareDialog built from the current title, link and source,
        // then logs a share event.
        viewModel.q.observe(this, data -> {
            ShareDialog dialog = new ShareDialog((BaseActivity) getActivity(), trackSource,
                    this.shareTitle, this.shareLink, data, "wdzj");
            dialog.show();
            NRTrackLog.INSTANCE.logPlayerShare(trackSource, "", "sj");
        });

        viewModel.r.observe(
                this,
                this::showTip
        );
        viewModel.s.observe(
                this,
                this::showError
        );

        // Results of a reminder check are handled by handleBookCheck; banner models go to
        // onMemberBanner, which maps them into memberBannerState.
        viewModel.p.observe(this, this::handleBookCheck);

        viewModel.t.observe(this, this::onMemberBanner);


    }

    /**
     * 书架会员横幅点击：上报后跳转会员中心。
     */
    private void launchMemberCenter(MemberEntranceUiMapper.ShelfMemberBannerUiState state) {
        // Ignores clicks while the activity is gone, the state is null or the state's a flag is
        // false. Otherwise it tracks action "2" before launching, with the member center URL plus
        // a source string.
        if (getActivity() == null || state == null || !state.a) {
            return;
        }
        trackMemberBanner("2", state);
        String source = GHUtils.getVipCenterSource("sj", "sj", "sj", "sjbanner", "sjbanner");
        JumpPageUtils.launchVipCenter((BaseActivity) getActivity(),
                Global.getMemberCenterUrl() + source,
                "sjbanner");
    }

    /**
     * Does nothing once the activity is destroyed. A failed check shows a network-error toast.
     * Every other outcome posts event 411003 with the info; an open book then launches the player,
     * and any other book has its release time saved on a worker thread and gets a toast.
     */
    private void handleBookCheck(RemindBookCheckInfo remindBookCheckInfo) {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }

        if (remindBookCheckInfo != null) {
            // 请求异常返回
            if (remindBookCheckInfo.isFail()) {
                ToastAlone.showShort(getActivity().getString(R.string.str_net_err));
            } else {
                // The book id is read here on the main thread and passed into the worker lambda.
                String scheduledBookId = remindBookCheckInfo.getBookId();
                if (remindBookCheckInfo.isOpen()) {
                    // 书籍开启书籍 发通知刷新
                    RxBus.getDefault().post(new BusEvent(411003, remindBookCheckInfo));
                    JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getActivity(), remindBookCheckInfo.getBookId(), "",
                            true, "");
                } else {

                    // 更新预约状态，同步DB
                    RxBus.getDefault().post(new BusEvent(411003, remindBookCheckInfo));
                    GnSchedulers.child(() -> updateBookSchedule(scheduledBookId, remindBookCheckInfo));
                    ToastAlone.showShort(getActivity().getString(R.string.str_store_coming_in_book_check));
                }
            }
        }
    }

    /**
     * Runs on a worker thread: it copies the scheduled release time into the stored Book, saves it
     * and calls viewModel.D(). It stops quietly when the id is empty or no row is found.
     */
    private void updateBookSchedule(String scheduledBookId, RemindBookCheckInfo remindBookCheckInfo) {
        if (TextUtils.isEmpty(scheduledBookId)) {
            return;
        }

        Book bookInfo = DBUtils.getBookInstance().findBookInfo(scheduledBookId);
        if (bookInfo == null) {
            return;
        }

        bookInfo.scheduledReleaseTime = remindBookCheckInfo.getScheduledReleaseTime();
        DBUtils.getBookInstance().addShelfAndUpdateBook(bookInfo);
        viewModel.D();
    }

    /**
     * Reached from bus event 411004; it makes the same DB update as updateBookSchedule on a worker
     * thread, but without posting an event or showing a toast.
     */
    private void scheduleBookCheck(RemindBookCheckInfo remindBookCheckInfo) {
        if (remindBookCheckInfo == null) {
            return;
        }
        GnSchedulers.child(() -> {
            if (TextUtils.isEmpty(remindBookCheckInfo.getBookId())) {
                return;
            }

            Book bookInfo = DBUtils.getBookInstance().findBookInfo(remindBookCheckInfo.getBookId());
            if (bookInfo == null) {
                return;
            }

            bookInfo.scheduledReleaseTime = remindBookCheckInfo.getScheduledReleaseTime();
            DBUtils.getBookInstance().addShelfAndUpdateBook(bookInfo);
            viewModel.D();
        });
    }

    /**
     * Deletion happens only after the user confirms in the dialog; this method only opens the
     * dialog and reports the click to SensorsData.
     */
    @SensorsDataInstrumented
    private void onDeleteClick(View v) {
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(getActivity());
        commonConfirmDialog.w(getResources().getString(R.string.str_confirm_delete_book_desc), getString(R.string.str_remove), getString(R.string.str_cancel));
        commonConfirmDialog.v(this::onDeleteConfirm);
        commonConfirmDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDeleteConfirm() {
        refreshShelf();
    }

    /**
     * The selection from adapter.h() is passed to viewModel.B while still in edit mode, before
     * exitEditMode calls adapter.g(). The widget refresh is delayed 1000 ms on a child scheduler,
     * then moved to the main thread and skipped if the activity is finishing.
     */
    public void refreshShelf() {
        if (adapter == null) {
            return;
        }
        // 删除选中的书
        viewModel.B(adapter.h());
        HomeMyListFragment.this.exitEditMode();
        selectedCount = 0;

        GnSchedulers.childDelay(new Runnable() {
            @Override
            public void run() {
                GnSchedulers.main(new Runnable() {
                    @Override
                    public void run() {

                        if (getActivity() != null && !getActivity().isFinishing()) {
                            //当删除掉书架的书时，需要刷新小部件
                            AppWidgetUtils.refreshSjWidgets(getActivity());
                        }

                    }
                });
            }
        }, 1000);

    }

    /**
     * Status-view button, shown with the empty state: it switches MainActivity to tab 0 and logs a
     * DISCOVER click.
     */
    private void onNetErrorClick(View v) {
        // 跳到发现tab
        JumpPageUtils.launchMainTab(getActivity(), 0);
        NRTrackLog.INSTANCE.logMdfwListClick(trackSource, "DISCOVER", "2");
    }


    @Override
    public void onResume() {
        // Dialog info deferred by bus event 10018 is tracked before super.onResume runs, and
        // lazyFlag is cleared right after it.
        if (lazyFlag && commonViewModel != null) {
            trackDialogInfo(commonViewModel.i.getValue());
        }

        super.onResume();

        if (lazyFlag) {
            lazyFlag = false;
            dismissDialogWebView();
        } else {
            // MainActivity.j4(3) is called only when the activity is alive, the helper's f() is
            // true, G2() is false, the helper's t flag is not set and no home dialog was shown
            // through bus event 10016.
            MainActivity activity = (getActivity() instanceof MainActivity) ? (MainActivity) (getActivity()) : null;
            if (!CheckUtils.activityIsDestroy(activity)
                    && TaskInfiltrateHelper.getHelper().f()
                    && !activity.G2() && !TaskInfiltrateHelper.getHelper().t
                    && !homeDialogShown) {
                activity.j4(3);
            }

        }
        // The helper's t flag is reset on every resume, so it only blocks the check above for one
        // resume.
        TaskInfiltrateHelper.getHelper().t = false;

        if (firstResume) {
            if (AppConst.K != null) {
                firstResume = false;
                viewModel.K();
            }
        }
        // The list is reloaded through viewModel.D() on every resume, and the values deferred
        // while paused are replayed below.
        viewModel.D();
        if (commonViewModel != null) {
            if (commonViewModel.n()) {
                commonViewModel.o();
            }
            if (pendingPendant) {
                pendingPendant = false;
                showPendant(commonViewModel.k.getValue());
            }
            if (pendingShelfList) {
                pendingShelfList = false;
                trackDialogInfos(commonViewModel.p.getValue());
                commonViewModel.p.postValue(null);

            }

            if (pendingNextList) {
                pendingNextList = false;
                trackDialogInfos(commonViewModel.n.getValue());
            }
        }
        ContinuePlayHelper.getHelper().checkShow(3);


        if (getActivity() instanceof MainActivity) {
            ((MainActivity) (getActivity())).P3(0, true);
        }
    }

    /**
     * Banner data is requested only when the Sp26 switch is on; bus event 52020 runs this again.
     */
    private void loadShelfBanner() {
        // 仅在开关开启时拉取书架会员横幅
        if (Sp26.getShowMyListBanner()) {
            viewModel.L();
        }
    }

    /**
     * Ignored once the view binding is gone; otherwise the model is mapped and shown, and an
     * exposure is tracked if the banner was hidden before.
     */
    private void onMemberBanner(ShelfMemberBannerModel model) {
        if (binding == null) {
            return;
        }
        memberBannerState = MemberEntranceUiMapper.mapShelfBanner(model);
        refreshMemberBanner(true);
    }

    /**
     * In edit mode the view gets a hidden state while memberBannerState is kept, so exitEditMode
     * can restore it. Exposure "1" is tracked only when the banner moves from not visible to
     * visible with state.a set; a new model arriving while the banner is already visible is not
     * tracked again.
     */
    private void refreshMemberBanner(boolean trackIfNewlyVisible) {
        if (binding == null) {
            return;
        }
        if (editMode) {
            binding.shelfMemberBannerView.e(MemberEntranceUiMapper.ShelfMemberBannerUiState.hidden());
            return;
        }
        boolean wasVisible = binding.shelfMemberBannerView.getVisibility() == View.VISIBLE;
        binding.shelfMemberBannerView.e(memberBannerState);
        if (trackIfNewlyVisible && !wasVisible && memberBannerState.a) {
            trackMemberBanner("1", memberBannerState);
        }
    }

    /**
     * hasDiscount needs a non-null badge with a set; discount is null when there is no badge.
     * hasSavePrice counts 0 as valid, so e.b = 0 gives true and -1 gives false.
     */
    private void trackMemberBanner(String action, MemberEntranceUiMapper.ShelfMemberBannerUiState state) {
        MemberEntranceUiMapper.DiscountBadgeState badge = state.f;
        boolean hasDiscount = badge != null && badge.a;
        Integer discount = badge == null ? null : badge.b;
        boolean hasSavePrice = state.e != null && state.e.b >= 0;
        NRTrackLog.memberEntranceBadge(action, "my_list_banner",
                state.b, hasDiscount, discount, hasSavePrice, state.g);
    }

    /**
     * Disposing the timer here stops a late pendant reset from posting to a view that has already
     * been torn down.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pendantTimer != null && !pendantTimer.isDisposed()) {
            pendantTimer.dispose();
        }
    }

    /**
     * A null value hides the pendant at once, even while paused; a non-null value is shown now, or
     * deferred until onResume.
     */
    private void onPendantInfo(DialogActivityModel.Info info) {
        if (info == null) {
            binding.viewPendant.setVisibility(View.GONE);
        } else {
            if (!resumed) {
                pendingPendant = true;
            } else {
                showPendant(info);
            }
        }
    }

    private void showPendant(DialogActivityModel.Info info) {
        if (info == null) {
            binding.viewPendant.setVisibility(View.VISIBLE);
        } else {
            // Binds the info with source "sj" and records its id in SpData as the last shelf
            // pendant shown.
            binding.viewPendant.b(info, "sj");
            binding.viewPendant.setVisibility(View.VISIBLE);
            SpData.setLastShelfPendantId(info.getId());
        }
    }

    /**
     * Posting null consumes the list after tracking; the observer then fires again with null and
     * returns at the empty check, so the list is tracked once.
     */
    private void onShelfList(List<DialogActivityModel.Info> data) {
        if (ListUtils.isEmpty(data)) {
            return;
        }
        if (!resumed) {
            pendingShelfList = true;
            return;
        }
        trackDialogInfos(data);
        commonViewModel.p.postValue(null);

    }

    private void showTip(TipModel tipModel) {
        ToastAlone.showToastInfo(getActivity(), tipModel);
    }

    private void showError(ErrorModel errorModel) {
        ErrorUtils.errorToast(getActivity(), errorModel);
    }

    public void stopRefresh() {
        binding.recyclerView.s();
    }

    /**
     * The spinner is stopped right after the request is issued; the refresh observer also stops it
     * when the result arrives.
     */
    public void requestBooks(Boolean isRefresh) {
        viewModel.I(isRefresh);
        stopRefresh();
    }

    public void setAdapterEnabled(boolean enabled) {
        if (adapter == null) return;
        adapter.l(enabled);
    }

    /**
     * Disables refresh and paging, hides the grid and places the message at half of screen height
     * minus 196dp. For example, a 2400px screen with 196dp = 588px gives 1812, so the offset is
     * 906.
     */
    public void showEmptyState() {
        binding.recyclerView.setPullRefreshEnable(false);
        binding.recyclerView.setHasMore(false);
        binding.recyclerView.setVisibility(View.GONE);
        int height = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.r(
                getString(R.string.str_my_list_empty_tips),
                getResources().getColor(R.color.text4_ffffff_50),
                getString(R.string.str_discover_more),
                ContextCompat.getDrawable(getActivity(), R.drawable.ic_shelf_empty),
                height / 2
        );
    }

    /**
     * Deferred like the shelf list when paused, but never cleared, so later emissions are tracked
     * again.
     */
    private void onNextList(List<DialogActivityModel.Info> data) {
        if (ListUtils.isEmpty(data)) {
            return;
        }
        if (!resumed) {
            pendingNextList = true;
            return;
        }
        trackDialogInfos(data);
    }

    /**
     * A drag on a visible pendant cancels any pending reset and runs viewPendant.g once per
     * gesture. When scrolling becomes idle, a reset is scheduled 600 ms later on a child
     * scheduler. Dragging again within those 600 ms disposes the timer, so the pendant stays in
     * its moved state.
     */
    public void onPendantScrollState(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                && binding.viewPendant.getVisibility() == View.VISIBLE) {

            if (pendantTimer != null && !pendantTimer.isDisposed()) {
                pendantTimer.dispose();
            }

            if (pendantAnimPending) {
                pendantAnimPending = false;
                binding.viewPendant.g(LanguageUtils.isAr());
            }
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE
                && binding.viewPendant.getVisibility() == View.VISIBLE
                && !pendantAnimPending) {
            pendantTimer = GnSchedulers.childDelay(this::postResetPendant, 600);
        }
    }

    /**
     * Runs on the view's thread; it re-arms pendantAnimPending so the next drag animates again.
     */
    private void resetPendant() {
        pendantAnimPending = true;
        binding.viewPendant.f(LanguageUtils.isAr());
    }

    private void postResetPendant() {
        // The timer fires on a child scheduler, so the reset is posted to the pendant view instead
        // of touching it directly.
        binding.viewPendant.post(this::resetPendant);
    }

    // 进入多选删除模式
    public void enterEditMode(int type) {
        // Pull-refresh is disabled and the delete bar is shown but not clickable until the
        // selection callback enables it. editMode is set before refreshMemberBanner, so the banner
        // is hidden without tracking.
        if (adapter == null) {
            return;
        }
        binding.recyclerView.setPullRefreshEnable(false);
        adapter.f(type);
        ((MainActivity) getActivity()).k2();
        binding.llDelete.setVisibility(View.VISIBLE);
        binding.llDelete.setClickable(false);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) (getActivity())).P3(0, false);
        }
        binding.viewPendant.setVisibility(View.GONE);
        editMode = true;

        refreshMemberBanner(false);

    }

    public void exitEditMode() {
        if (adapter == null) {
            return;
        }
        // Undoes enterEditMode: refresh back on, adapter.g(), top bar l(1), delete bar hidden,
        // pendant shown. editMode is cleared before refreshMemberBanner(true), so the banner comes
        // back and its exposure can be tracked.
        binding.recyclerView.setPullRefreshEnable(true);

        adapter.g();
        binding.top.l(1);
        ((MainActivity) getActivity()).m2();
        binding.llDelete.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) (getActivity())).P3(0, true);
        }
        binding.viewPendant.setVisibility(View.VISIBLE);
        editMode = false;

        refreshMemberBanner(true);
    }

    public boolean isEditMode() {
        return editMode;
    }


    public void onBooksChanged(List<Book> allFollowBook) {
        if (adapter == null) {
            return;
        }
        // The list goes to the adapter first. A non-empty list restores the grid and pull-refresh;
        // an empty one runs adapter.m() and shows the empty state.
        adapter.n(allFollowBook);
        if (!ListUtils.isEmpty(allFollowBook)) {
            binding.recyclerView.setPullRefreshEnable(true);
            binding.statusView.B();
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            adapter.m();
            showEmptyState();
        }
        // The edit control's visibility follows whether the list is empty, except in mode 2, so an
        // active edit session keeps its controls.
        if (adapter.i() != 2)
            binding.top.setControlEditShow(!ListUtils.isEmpty(allFollowBook));
        //首次bookList数据变化说明曝光
        if (needsInitialExpose) {
            needsInitialExpose = false;
            adapter.k(binding.recyclerView.getRecyclerView());
        }

    }

    /**
     * Returns 0 before the adapter exists; the top bar uses this to refuse edit mode on an empty
     * shelf.
     */
    public int getShelfCount() {
        if (adapter == null) {
            return 0;
        }

        return adapter.getItemCount();
    }

    /**
     * Set when bus event 10016 shows a home dialog and cleared by 10018; while it is set, onResume
     * skips the MainActivity.j4(3) call.
     */
    private boolean homeDialogShown = false;

    @Override
    public void onBusEvent(BusEvent busEvent) {
        // Null events are ignored; actions without a case fall through the switch and do nothing.
        if (busEvent == null) {
            return;
        }
        switch (busEvent.action) {
            case 10003:
                viewModel.N(false);
                break;
            case 10008:
                viewModel.D();
                viewModel.N(false);
                break;
            case 411004:
                RemindBookCheckInfo remindBookCheckInfo = (RemindBookCheckInfo) busEvent.getData();
                scheduleBookCheck(remindBookCheckInfo);
                break;

            case 10018:
                // When resumed, the dialog web view is dismissed and tracked now; otherwise
                // lazyFlag defers both to the next onResume.
                if (resumed) {
                    dismissDialogWebView();
                    trackDialogInfo(commonViewModel.i.getValue());
                } else {
                    lazyFlag = true;
                }
                homeDialogShown = false;
                break;
            case 10016:
                DialogActivityModel.Info info = (DialogActivityModel.Info) busEvent.getData();
                if (info != null) {
                    homeDialogShown = true;
                    showDialog(info, "sjhd");
                }
                break;
            case 410004:
                // Dismisses the dialog, cancels any deferred pendant and hides the pendant view.
                dismissDialog();
                pendingPendant = false;
                binding.viewPendant.setVisibility(View.GONE);
                break;
            case 52020:
                loadShelfBanner();
                break;

        }
    }
}
