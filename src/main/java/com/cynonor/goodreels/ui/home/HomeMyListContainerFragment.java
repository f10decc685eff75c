/*
 * Runs the "my list" shelf screen: a ViewPager2 of child list fragments (following, an optional
 * liked list, then history) whose tabs live in the top view, plus a shared edit mode with a bottom
 * delete bar, a member banner and a floating pendant. The page list is built once in preInit, and
 * every action aimed at "the current list" looks up fragments by the pager's current item and then
 * branches on the child's type. Edit mode locks paging, hides the pendant and banner, and forwards
 * to the current child; a tab change or a confirmed delete ends it. Pendant and dialog data come
 * from an activity-scoped view model, banner data from this fragment's own view model, and
 * anything that arrives while the fragment is not resumed is parked in flags that onResume
 * consumes.
 */
package com.cynonor.goodreels.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentHomeMyListContainerBinding;
import com.cynonor.goodreels.helper.ContinuePlayHelper;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.ShelfMemberBannerModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.CommonConfirmDialog;
import com.cynonor.goodreels.ui.home.newshelf.adapter.HomeTabContainerAdapter;
import com.cynonor.goodreels.ui.home.newshelf.widget.MyListContainerTopView;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper.ShelfMemberBannerUiState;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.viewmodels.CommonViewModel;
import com.cynonor.goodreels.viewmodels.newshelf.HomeMyListContainerViewModel;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeMyListContainerFragment extends BaseFragment<FragmentHomeMyListContainerBinding, HomeMyListContainerViewModel> {


    public HomeTabContainerAdapter pagerAdapter;
    /**
     * The order here sets tab order and pager positions: following at 0, liked at 1 only when
     * hasLikeList, history last. So history is at position 2 with the liked list and at position 1
     * without it.
     */
    public final List<BaseFragment<?, ?>> fragments = new ArrayList<>();
    /**
     * Read once in preInit; both buildFragments and bindTabTitle depend on it, so changing it
     * later without rebuilding both would mismatch pages and titles.
     */
    public boolean hasLikeList = false;
    /**
     * Pending delayed slide-in of the pendant; it is cancelled when a new drag starts and in
     * onDestroyView.
     */
    public Disposable delayDisposable;


    /**
     * True only when edit mode was entered on the liked tab; it is passed to the top view's
     * switchEditState.
     */
    public boolean likeEditing = false;
    public boolean editMode = false;
    public boolean allSelected = false;
    public CommonConfirmDialog confirmDialog = null;
    /**
     * Set when pendant info arrives while the fragment is not resumed; onResume then shows the
     * latest value from the shared model.
     */
    public boolean delayShowPendant = false;
    public CommonViewModel mShareViewModel;


    /**
     * Starts hidden, so updateBanner calls that run before any banner data arrive show nothing.
     */
    public ShelfMemberBannerUiState memberBannerState = ShelfMemberBannerUiState.hidden();
    /**
     * Set when the banner becomes visible while the fragment is not resumed; onResume reports the
     * show once and clears it.
     */
    public boolean bannerPendingTrack = false;


    /** Whether the pendant is currently slid in. */
    public boolean currentVisibility = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_my_list_container;
    }

    @Override
    public int getVariableId() {
        return 13;
    }

    @Override
    public void preInit() {
        super.preInit();
        // Pushes the top view below the status bar by setting its top margin to the stored status
        // bar height.
        int navHeight = SpData.getStatusBarHeight();
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                binding.mMyListContainerTopView.getLayoutParams();
        lp.topMargin = navHeight;
        binding.mMyListContainerTopView.setLayoutParams(lp);


        hasLikeList = Sp26.isShowLikeList();


        // Must run after hasLikeList is read and before the adapter is created, because the
        // adapter is built from this list.
        buildFragments();


        pagerAdapter = new HomeTabContainerAdapter(getChildFragmentManager(), getLifecycle(), (List) fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps pages up to two positions away attached; with at most three pages,
        // every page stays within range of whichever one is current.
        binding.viewPager.setOffscreenPageLimit(2);


        TabLayout tabLayout = binding.mMyListContainerTopView.getTabLayout();
        // The mediator calls bindTabTitle for each adapter position, and attach keeps the tabs in
        // step with the pager.
        new TabLayoutMediator(tabLayout, binding.viewPager, (tab, position) ->
                bindTabTitle(tab, position)
        ).attach();
    }

    @Override
    public void onInsetsChanged(int statusBarHeight, int navigationBarHeight) {
        if (binding != null) {
            // The delete bar is 48dp plus the navigation bar inset, and the same inset is added as
            // bottom padding, so its content keeps a 48dp area above the navigation bar.
            binding.llDelete.getLayoutParams().height = DimensionPixelUtil.dip2px(getActivity(), 48) +
                    navigationBarHeight;
            binding.llDelete.setPadding(0, 0, 0, navigationBarHeight);
        }
    }

    @Override
    public HomeMyListContainerViewModel createViewModel() {
        // The activity-scoped model is fetched here because initObservers and onResume use it;
        // both check it for null.
        mShareViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(HomeMyListContainerViewModel.class);
    }

    @Override
    public void initData() {
        // Only requests banner data when the stored flag allows it.
        showBannerIfNeeded();
    }

    @Override
    public void initListener() {
        binding.mMyListContainerTopView.setMyListContainerTopViewLister(new MyListContainerTopView.MyListContainerTopViewLister() {
            @Override
            public void onSelectAllChanged(boolean isOpen) {
                // Stores the new select-all state before forwarding it to the current child.
                allSelected = isOpen;
                updateSelectPanel(isOpen);
            }

            @Override
            public void onEnterEdit() {
                enterEditMode();
            }

            @Override
            public void onExitEdit() {
                exitEditMode();
            }


        });

        binding.llDelete.setOnClickListener(this::onDeleteClick);
        binding.shelfMemberBannerView.setOnBannerClickListener(this::onBannerClick);

        binding.mMyListContainerTopView.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SensorsDataInstrumented
            public void onTabSelected(TabLayout.Tab tab) {
                // Edit mode never spans tabs: selecting a tab leaves it first, then the new tab's
                // item count decides whether the edit control is shown.
                if (isEditMode()) {
                    exitEditMode();
                }
                updateTabEditState(tab.getPosition());
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initObservers() {


        if (mShareViewModel != null) {
            // These observers are tied to the fragment's own lifecycle, while the banner observer
            // below is tied to the view's lifecycle.
            mShareViewModel.pendantInfo.observe(this, this::handlePendant);

            mShareViewModel.pendingDialogInfos.observe(this, this::onPendingListReady);

            mShareViewModel.dialogInfos.observe(this, this::onPendingDialogList);

        }


        viewModel.memberBannerModel.observe(getViewLifecycleOwner(), this::onBannerModelLoaded);
    }

    @Override
    public void lazyLoadData() {

    }

    /** Sets the title of the tab at the given position for {@link TabLayoutMediator}. */
    public final void bindTabTitle(TabLayout.Tab tab, int position) {
        // Position 1 means liked only when the liked list exists; every other position after 0 is
        // history. For example, with no liked list, position 1 gets the history title.
        if (position == 0) {
            tab.setText(getString(R.string.str_mine_following));
        } else if (hasLikeList && position == 1) {
            tab.setText(getString(R.string.str_shelf_liked));
        } else {
            tab.setText(getString(R.string.str_shelf_tab_history));
        }
    }


    public final void onBannerModelLoaded(ShelfMemberBannerModel model) {
        // The data can arrive after the view is gone; without a view, the mapped state is not
        // stored either.
        if (binding == null) {
            return;
        }
        memberBannerState = MemberEntranceUiMapper.mapShelfBanner(model);
        updateBanner(true);
    }


    public void enterEditMode() {
        // editMode is set before updateBanner so the banner is forced hidden; passing false means
        // no show report is considered.
        editMode = true;
        updateBanner(false);
        allSelected = false;


        // Swiping is blocked so the page whose child is in edit mode cannot change under the
        // delete bar.
        binding.viewPager.setUserInputEnabled(false);


        likeEditing = false;
        binding.mMyListContainerTopView.setAllSelectStatus(false);


        binding.llDelete.setVisibility(View.VISIBLE);
        binding.viewPendant.setVisibility(View.GONE);
        // The delete button starts greyed out and not clickable; only a later
        // updateDeleteButton(true) makes it usable.
        updateDeleteButton(false);


        int currentTab = binding.viewPager.getCurrentItem();
        // The index is range-checked before use; only the three known child types are forwarded
        // to, and any other type is skipped.
        if (currentTab < fragments.size()) {
            BaseFragment<?, ?> f = fragments.get(currentTab);
            if (f instanceof HomeFollowingFragment) {
                ((HomeFollowingFragment) f).enterEditMode();
            } else if (f instanceof HomeShelfHistoryFragment) {
                ((HomeShelfHistoryFragment) f).enterEditMode();
            } else if (f instanceof HomeLikeListFragment) {
                // Only the liked tab sets this flag, which changes how the top view shows its edit
                // state.
                likeEditing = true;
                ((HomeLikeListFragment) f).enterEditMode();
            }
        }


        // Passes 0 when entering edit mode here and 1 in exitEditMode.
        binding.mMyListContainerTopView.switchEditState(
                0,
                likeEditing
        );
    }

    public void exitEditMode() {
        editMode = false;
        // With editMode already false, updateBanner restores the stored banner state and reports a
        // show if it newly becomes visible.
        updateBanner(true);
        allSelected = false;


        binding.viewPager.setUserInputEnabled(true);


        likeEditing = false;


        binding.llDelete.setVisibility(View.GONE);
        // The pendant is made visible on exit even if it was hidden before edit mode began.
        binding.viewPendant.setVisibility(View.VISIBLE);


        int currentTab = binding.viewPager.getCurrentItem();
        if (currentTab < fragments.size()) {
            BaseFragment<?, ?> f = fragments.get(currentTab);
            if (f instanceof HomeFollowingFragment) {
                ((HomeFollowingFragment) f).exitEditMode();
            } else if (f instanceof HomeShelfHistoryFragment) {
                ((HomeShelfHistoryFragment) f).exitEditMode();
            } else if (f instanceof HomeLikeListFragment) {
                ((HomeLikeListFragment) f).exitEditMode();
            }
        }


        // likeEditing was reset above, so false is always passed on exit.
        binding.mMyListContainerTopView.switchEditState(
                1,
                likeEditing
        );
    }


    @SensorsDataInstrumented
    private void onDeleteClick(View view) {
        showDeleteConfirm();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    public final void showDeleteConfirm() {
        int currentTab = binding.viewPager.getCurrentItem();
        // If the index is out of range, no dialog is shown.
        if (currentTab >= fragments.size()) {
            return;
        }


        BaseFragment<?, ?> f = fragments.get(currentTab);


        String deleteText;
        // History and liked lists share one confirmation text; the following list gets its own.
        if (f instanceof HomeShelfHistoryFragment || f instanceof HomeLikeListFragment) {
            deleteText = getResources().getString(R.string.str_confirm_delete_history_desc1);
        } else {
            deleteText = getResources().getString(R.string.str_confirm_delete_book_desc);
        }

        // Any dialog still showing is dismissed before the reference is replaced, so at most one
        // confirm dialog from this fragment is on screen.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        confirmDialog = new CommonConfirmDialog(getActivity());
        confirmDialog.setButtonTexts(
                deleteText,
                getString(R.string.str_remove),
                getString(R.string.str_cancel)
        );
        // The child is captured when the dialog opens, so confirming deletes from that child even
        // if the current item has changed since.
        confirmDialog.setOnItemClickListener(() -> deleteAndExit(f));
        confirmDialog.show();
    }


    public final void deleteAndExit(BaseFragment<?, ?> fragment) {
        if (fragment instanceof HomeFollowingFragment) {
            ((HomeFollowingFragment) fragment).deleteSelectedBooks();
        } else if (fragment instanceof HomeShelfHistoryFragment) {
            ((HomeShelfHistoryFragment) fragment).deleteSelected();
        } else if (fragment instanceof HomeLikeListFragment) {
            ((HomeLikeListFragment) fragment).deleteSelectedItems();
        }
        // exitEditMode works on the pager's current item, not on the fragment passed in.
        exitEditMode();
    }


    public final void showPendantInfo(DialogActivityModel.Info info) {
        // A null info still makes the pendant visible but binds no new data and stores no id.
        if (info == null) {
            binding.viewPendant.setVisibility(View.VISIBLE);
            return;
        }
        binding.viewPendant.bindData(info, "sj");
        binding.viewPendant.setVisibility(View.VISIBLE);
        // Stores the id of the pendant just shown.
        SpData.setLastShelfPendantId(info.getId());
    }

    /** Slides the pendant out while dragging and back in after the pager settles. */
    public void onPageScrollStateChanged(int state) {

        // A drag cancels any pending slide-in and slides the pendant out once, with
        // currentVisibility guarding against repeats. When the pager goes idle with the pendant
        // slid out, a delayed slide-in is scheduled. Other scroll states do nothing. Example: drag
        // sets currentVisibility false and slides out; idle schedules scheduleShowPendant after
        // 600, which posts showPendant and sets it back to true.
        if (state == ViewPager2.SCROLL_STATE_DRAGGING && binding.viewPendant.getVisibility() == View.VISIBLE) {
            if (delayDisposable != null && !delayDisposable.isDisposed()) {
                delayDisposable.dispose();
            }

            if (currentVisibility) {
                currentVisibility = false;
                binding.viewPendant.slideOut(LanguageUtils.isAr());
            }
        } else if (state == ViewPager2.SCROLL_STATE_IDLE && binding.viewPendant.getVisibility() == View.VISIBLE) {

            if (!currentVisibility) {
                // Keeps the handle so a new drag, or view destruction, can cancel the delayed
                // slide-in.
                delayDisposable = GnSchedulers.childDelay(this::scheduleShowPendant, 600);
            }
        }
    }


    public final void handlePendant(DialogActivityModel.Info info) {
        // Unlike showPendantInfo, a null value here hides the pendant.
        if (info == null) {
            binding.viewPendant.setVisibility(View.GONE);
            return;
        }
        // While not resumed, only a flag is set; onResume shows whatever value the shared model
        // then holds.
        if (!resumed) {
            delayShowPendant = true;
        } else {
            showPendantInfo(info);
        }
    }


    public boolean delayDialog = false;
    public boolean delayDialogInfo = false;

    public final void onPendingListReady(List<DialogActivityModel.Info> pendingList) {
        // Empty or null lists are ignored, which also covers the null posted below after handling.
        if (ListUtils.isEmpty(pendingList)) {
            return;
        }
        if (!resumed) {
            delayDialog = true;
        } else {
            trackDialogInfos(pendingList);
            // Clears the shared value after tracking so the same pending list is not processed
            // again; the resulting null update returns at the empty check.
            mShareViewModel.pendingDialogInfos.postValue(null);
        }
    }


    public final void onPendingDialogList(List<DialogActivityModel.Info> pendingList) {
        if (ListUtils.isEmpty(pendingList)) {
            return;
        }
        if (!resumed) {
            delayDialogInfo = true;
        } else {
            // This list is not cleared after tracking, so each new non-empty value is tracked
            // again.
            trackDialogInfos(pendingList);
        }
    }

    @Override
    public void onResume() {
        // When a bus event deferred the dialog close, the activity dialog info is tracked before
        // super.onResume runs.
        if (lazyFlag) {
            if (mShareViewModel != null) {
                trackDialogInfo(mShareViewModel.activityDialogInfo.getValue());
            }
        }
        super.onResume();
        // lazyFlag is set by the bus event while not resumed and consumed here. Otherwise the task
        // prompt is shown only if the activity is live, the helper is enabled, no task dialog or
        // activity dialog is showing, and skipOnce is not set.
        if (lazyFlag) {
            lazyFlag = false;
            dismissDialogWebView();
        } else {
            MainActivity mainActivity = null;
            if (getActivity() instanceof MainActivity) {
                mainActivity = (MainActivity) getActivity();
            }
            if (!CheckUtils.activityIsDestroy(mainActivity) && TaskInfiltrateHelper.getHelper().isEnable()
                    && !mainActivity.isTaskDialogShowing() && !TaskInfiltrateHelper.getHelper().skipOnce && !isDialogShow) {
                mainActivity.showTaskInfiltrate(3);
            }
        }
        // Reset on every resume, so skipOnce suppresses the task prompt for a single resume only.
        TaskInfiltrateHelper.getHelper().skipOnce = false;


        // Initial data loads on the first resume that finds launch data; if launch data is still
        // null, later resumes try again.
        if (firstResume && AppConst.launchData != null) {
            firstResume = false;
            viewModel.loadInitData();
        }

        if (bannerPendingTrack && memberBannerState.visible) {
            bannerPendingTrack = false;
            trackBannerShow("1", memberBannerState);
        }
        // The liked-tab tip shows while the stored click state is 1; it is posted so the tab views
        // are laid out before their positions are read.
        if (hasLikeList && Sp26.getSpUserCollectClick() == 1 && binding != null) {
            binding.likeTipsBubbleView.post(this::showLikeTipsBubble);
        }

        if (mShareViewModel != null) {
            if (mShareViewModel.needRefresh()) {
                mShareViewModel.refresh();
            }
            if (delayShowPendant) {
                delayShowPendant = false;
                showPendantInfo(mShareViewModel.pendantInfo.getValue());
            }
            // Each deferred item is replayed from the shared model's current value, so only the
            // latest value is handled, not every one that arrived while paused.
            if (delayDialog) {
                delayDialog = false;
                trackDialogInfos(mShareViewModel.pendingDialogInfos.getValue());
                mShareViewModel.pendingDialogInfos.postValue(null);
            }

            if (delayDialogInfo) {
                delayDialogInfo = false;
                trackDialogInfos(mShareViewModel.dialogInfos.getValue());
            }
        }

        // Passes 3, the same value used for showTaskInfiltrate above.
        ContinuePlayHelper.getHelper().checkShow(3);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateTabStatus(0, true);
        }

    }

    public boolean firstResume = true;

    public boolean isDialogShow = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending slide-in so it cannot touch the pendant after the view is destroyed.
        if (delayDisposable != null && !delayDisposable.isDisposed()) {
            delayDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a delete confirmation still on screen when the fragment is destroyed.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }


    @Override
    public void onBusEvent(BusEvent t) {
        // A null event is ignored.
        if (t == null) {
            return;
        }


        // A separate if rather than else-if, so this code is checked apart from the chain below.
        if (t.code == 410004) {
            dismissDialog();
            delayShowPendant = false;
            binding.viewPendant.setVisibility(View.GONE);
        }
        if (t.code == 10016) {
            // The event object is cast without a type check; a null object shows no dialog.
            DialogActivityModel.Info temInfo = (DialogActivityModel.Info) t.getObject();
            if (temInfo != null) {
                isDialogShow = true;
                showDialog(temInfo, "sjhd");
            }
        } else if (t.code == 10018) {
            if (resumed) {
                dismissDialogWebView();
                if (mShareViewModel != null) {
                    trackDialogInfo(mShareViewModel.activityDialogInfo.getValue());
                }
            } else {

                // The dialog close is deferred to onResume, which dismisses it and tracks the
                // activity dialog info.
                lazyFlag = true;
            }
            isDialogShow = false;
        } else if (t.code == 52020) {

            showBannerIfNeeded();
        }
    }


    public boolean isEditMode() {
        return editMode;
    }


    /**
     * Returns null unless the current page is the following list.
     */
    public HomeFollowingFragment getCurrentFollowingFragment() {
        int currentTab = binding.viewPager.getCurrentItem();
        if (currentTab < fragments.size()) {
            BaseFragment<?, ?> f = fragments.get(currentTab);
            if (f instanceof HomeFollowingFragment) {
                return (HomeFollowingFragment) f;
            }
        }
        return null;
    }

    /** Updates the select-all state of the top view while in edit mode. */
    public void setAllSelectedState(boolean isSelected) {
        // Ignored outside edit mode, so the top view's select-all state stays as it was.
        if (!editMode) return;
        allSelected = isSelected;
        binding.mMyListContainerTopView.setAllSelectStatus(allSelected);
    }


    /**
     * The same flag means different calls per child: checkbox visibility for following, check-all
     * for history, select mode for liked.
     */
    public final void updateSelectPanel(boolean isShow) {
        int currentTab = binding.viewPager.getCurrentItem();
        if (currentTab >= fragments.size()) {
            return;
        }
        BaseFragment<?, ?> f = fragments.get(currentTab);
        if (f instanceof HomeFollowingFragment) {
            ((HomeFollowingFragment) f).setCheckBoxVisible(isShow);
        } else if (f instanceof HomeShelfHistoryFragment) {
            ((HomeShelfHistoryFragment) f).setAllChecked(isShow);
        } else if (f instanceof HomeLikeListFragment) {
            ((HomeLikeListFragment) f).setAdapterSelectMode(isShow);
        }
    }


    public final void buildFragments() {
        // Cleared first so a repeated call rebuilds the pages instead of appending duplicates.
        fragments.clear();


        fragments.add(new HomeFollowingFragment());


        if (hasLikeList) {
            fragments.add(new HomeLikeListFragment());
        }


        fragments.add(new HomeShelfHistoryFragment());
    }


    public final void onBannerClick(ShelfMemberBannerUiState state) {
        // Only acts for a visible state and a BaseActivity host; the click is reported with type
        // "2", while shows use "1".
        if (getActivity() instanceof BaseActivity && state != null && state.visible) {
            trackBannerShow("2", state);
            JumpPageUtils.launchVipCenter(
                    (BaseActivity) getActivity(),
                    Global.getMemberCenterUrl()
                            + GHUtils.getVipCenterSource("sj", "sj", "sj", "sjbanner", "sjbanner"),
                    "sjbanner"
            );
        }
    }


    public final void updateBanner(boolean reportIfNewlyShown) {
        if (binding == null) {
            return;
        }

        // Edit mode binds a hidden state without touching memberBannerState, so leaving edit mode
        // restores the real banner.
        if (editMode) {
            binding.shelfMemberBannerView.bindState(ShelfMemberBannerUiState.hidden());
            return;
        }


        // Read before binding so a hidden-to-visible change can be detected; a banner that was
        // already visible is not reported again.
        boolean wasVisible = binding.shelfMemberBannerView.getVisibility() == View.VISIBLE;
        binding.shelfMemberBannerView.bindState(memberBannerState);


        if (reportIfNewlyShown && !wasVisible && memberBannerState.visible) {
            // Uses the platform's isResumed here; when not resumed, the report waits for onResume.
            if (isResumed()) {
                trackBannerShow("1", memberBannerState);
            } else {


                bannerPendingTrack = true;
            }
        }
    }


    public final void showBannerIfNeeded() {
        if (Sp26.getShowMyListBanner()) {
            viewModel.requestMemberBanner();
        }
    }


    /** Reports the member banner badge state for the given action. */
    public final void trackBannerShow(String reqType, ShelfMemberBannerUiState state) {
        MemberEntranceUiMapper.DiscountBadgeState d = state.discountBadge;
        // leftDay is taken from the badge even when the badge is not visible.
        boolean hasDiscountBadge = d != null && d.visible;
        Integer leftDay = d == null ? null : d.value;
        MemberEntranceUiMapper.SavedMoneyHighlight sh = state.savedMoney;
        // A saved amount of zero still counts as having saved money; only negative amounts mean
        // none.
        boolean hasSavedMoney = sh != null && sh.amount >= 0;
        NRTrackLog.memberEntranceBadge(reqType, "my_list_banner", state.badgeStyle,
                hasDiscountBadge, leftDay, hasSavedMoney, state.trackInfo);
    }


    public final void scheduleShowPendant() {
        // Goes through the view's post so the slide-in runs on the UI thread.
        binding.viewPendant.post(this::showPendant);
    }


    public final void showPendant() {
        currentVisibility = true;
        binding.viewPendant.slideIn(LanguageUtils.isAr());
    }


    public void updateDeleteButton(boolean enabled) {
        if (binding == null) return;
        if (enabled) {
            binding.imgDelete.setBackgroundResource(R.drawable.ic_view_delete);
            binding.tvDelete.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_primary));
            binding.llDelete.setClickable(true);
        } else {
            binding.imgDelete.setBackgroundResource(R.drawable.ic_view_un_delete);
            binding.tvDelete.setTextColor(ContextCompat.getColor(requireContext(), R.color.text4_ffffff_50));
            binding.llDelete.setClickable(false);
        }
    }


    public final void updateTabEditState(int position) {
        // Positions beyond the page list leave the edit control unchanged.
        if (position >= fragments.size()) {
            return;
        }
        BaseFragment<?, ?> f = fragments.get(position);
        int count = 0;


        if (f instanceof HomeFollowingFragment) {
            count = ((HomeFollowingFragment) f).getBookCount();
        } else if (f instanceof HomeShelfHistoryFragment) {
            count = ((HomeShelfHistoryFragment) f).getItemCount();
        } else if (f instanceof HomeLikeListFragment) {
            count = ((HomeLikeListFragment) f).getItemCount();
        }

        // The edit control shows only for a non-empty list; for example, a history page with 0
        // items hides it.
        applyEditControls(count > 0);
    }

    public void applyEditControls(boolean isShow) {
        binding.mMyListContainerTopView.setControlEditShow(isShow);
    }


    public final void showLikeTipsBubble() {
        if (binding == null || !hasLikeList) {
            return;
        }


        TabLayout tabLayout = binding.mMyListContainerTopView.getTabLayout();

        // The first child of the TabLayout holds the tab views, and index 1 is the liked tab
        // because liked sits at position 1 whenever hasLikeList is true.
        ViewGroup mTabRoot = (ViewGroup) tabLayout.getChildAt(0);
        if (mTabRoot == null || mTabRoot.getChildCount() < 2) {
            return;
        }


        View likeTabView = mTabRoot.getChildAt(1);
        int[] likeTabLocation = new int[2];
        likeTabView.getLocationOnScreen(likeTabLocation);

        int[] rootLocation = new int[2];
        binding.getRoot().getLocationOnScreen(rootLocation);

        // Converts the tab's screen position into the root's coordinates. Example: tab at screen x
        // 400 with root at 0 and width 600 gives a centre of 700.
        int relativeLeft = likeTabLocation[0] - rootLocation[0];
        int tabCenterX = relativeLeft + likeTabView.getWidth() / 2;
        int arrowWidth = (int) getResources().getDimension(R.dimen.gn_dp_10);

        // Place the bubble arrow under the centre of the liked tab, mirrored for RTL layouts.
        int margin;
        int layoutDirection = getResources().getConfiguration().getLayoutDirection();
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {

            // In RTL the start margin is measured from the right edge. Example: root width 1080,
            // centre 700, arrow 30 gives 1080 - 700 - 15 = 365; the LTR branch would give 700 - 15
            // = 685. Both are clamped at 0.
            margin = Math.max(0, binding.getRoot().getWidth() - tabCenterX - arrowWidth / 2);
        } else {
            margin = Math.max(0, tabCenterX - arrowWidth / 2);
        }


        binding.likeTipsBubbleView.setArrowMarginStartPx(margin);


        binding.likeTipsBubbleView.showBubble(() -> {
            // Moves the stored state past 1 once the bubble finishes, so onResume does not show it
            // again.
            Sp26.setSpUserCollectClick(2);
        });
    }
}
