/*
 * Loads a list of store channels and shows one child page per channel in a swipeable pager, with a
 * tab strip when there are two or more channels, a floating pendant, a gradient mask and a network
 * error view. Navigation data reaches initObservers through the fragment view model; the observer
 * rebuilds the adapter, tabs and starting page. Every reload goes through resetStoreState, which
 * clears the built-channel marker and asks the view model to load again. Updates to the
 * Activity-scoped operation data that arrive while the page is not resumed only set pending flags,
 * and onResume replays them from the current LiveData values. Bus events, tab and page callbacks
 * and pager scroll states drive the dialogs, the reload state and the pendant's expand and
 * collapse.
 */
package com.cynonor.goodreels.ui.home;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.SharedElementCallback;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.storeAdapter.StorePageAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.databinding.FragmentHomeStoreNewBinding;
import com.cynonor.goodreels.helper.ErrorHelper;
import com.cynonor.goodreels.listener.BannerChangedListener;
import com.cynonor.goodreels.listener.StoreStatusChangedListener;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.NavItemInfo;
import com.cynonor.goodreels.model.StoreNavModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.home.store.StoreNativeFragment;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.CommonViewModel;
import com.cynonor.goodreels.viewmodels.HomeStoreViewModel;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Book store page Fragment.
 *
 * Shows the store channels in a TabLayout + ViewPager2, the floating pendant,
 * the gradient mask and the network error state.
 *
 * - HomeStoreViewModel: loads the channel navigation
 * - CommonViewModel: Activity-scoped operation data (pendant, aggregate list, banner list)
 * - StorePageAdapter: manages the Fragment of each channel
 * - TabLayout + TabLayoutMediator: tab navigation bar
 */
public class HomeStoreFragment extends BaseFragment<FragmentHomeStoreNewBinding, HomeStoreViewModel> 
        implements BannerChangedListener, StoreStatusChangedListener {
    
    // ===== ViewPager related =====
    /** Bookstore page adapter, manage Fragment list of each channel */
    public StorePageAdapter pageAdapter;
    /** Channel navigation information list */
    public List<NavItemInfo> navItems;
    /** Whether the channel navigation data has been loaded */
    public boolean hasNavData = false;
    /** Channel ID the current adapter was built for */
    public String selectedChannelId;
    /** Current language at the time of page initialization (used when switching language) */
    public String currentLanguage = LanguageUtils.getCurrentLanguage();
    /** Channel ID currently displayed */
    public String currentChannelId;
    /** Current selected channel index */
    public int currentPageIndex;
    /** Channel ID to be selected */
    public String pendingChannelId;

    // ===== Pendant related =====
    /** ViewModel shared across Activity (operation data such as pendant and banner) */
    public CommonViewModel commonViewModel;
    /** Whether the pendant info update is pending */
    public boolean pendantPending;
    /** Whether the pendant is collapsed */
    public boolean pendantCollapsed = true;
    /** Delayed pendant restore, cancelled when scrolling starts again */
    public Disposable pendantDelayDisposable;

    // ===== 生命周期控制 =====
    /** Whether the data needs to be refreshed (for example, after 10039 messages) */
    public boolean pendingRefresh = false;
    /** Whether aggregated list update is pending */
    public boolean pendingAggregateList;
    /** Whether Banner list update is pending */
    public boolean pendingBannerList;


    /**
     * Reads the pager straight from the view binding, so it only works while the binding is set.
     */
    public ViewPager2 getViewPager() {
        return binding.viewpager;
    }


    /**
     * Check if there are multiple channels of navigation
     *
     * @return true = has 2 or more channels, false = only 0 or 1 channel
     */
    public boolean hasMultipleNavItems() {
        // One channel gives false, the same case in which the nav observer hides the tab strip.
        return !ListUtils.isEmpty(navItems) && navItems.size() > 1;
    }

    @Override
    public HomeStoreViewModel createViewModel() {
        // ===== 创建 CommonViewModel（Activity scope,）=====
        commonViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(HomeStoreViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_store_new;
    }

    @Override
    public int getVariableId() {
        return 37;
    }

    /**
     * Nothing is loaded lazily here; loading starts from initData.
     */
    @Override
    public void lazyLoadData() {

    }

    @Override
    public void initData() {
        // Only marks data as present when the fragment view model already holds a nav model with
        // at least one item.
        if (viewModel.getStoreNavModel() != null && viewModel.getStoreNavModel().getValue() != null
                && viewModel.getStoreNavModel().getValue().getNavList().size() > 0) {
            hasNavData = true;
        }
        // The global reload flag wins over any cached nav model. It is cleared after the load
        // starts, so a later initData reuses the Activity's cached data.
        if (AppConst.storeNeedReload) {
            reloadStore();
            AppConst.storeNeedReload = false;
        } else {
            // Reuses the nav model held by the Activity's app view model; the host must be a
            // BaseActivity or this cast throws. With no cached model it falls back to a network
            // load.
            StoreNavModel storeNavModel = ((BaseActivity) activity).getAppViewModel().storeNavModel.getValue();
            if(storeNavModel != null) {
                viewModel.setStoreNavModel(storeNavModel);
                navItems = storeNavModel.getNavList();
            }else {
                reloadStore();
            }

        }
        setExitSharedElementCallback(new TransitionCallBack());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static class TransitionCallBack extends SharedElementCallback {
        @Override
        public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
            sharedElement.setAlpha(1);
            return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
        }
    }

    @Override
    public void initListener() {
        // Selection styles the tab white and logs a "2" event with the channel data that the nav
        // observer stored in the tab's tag. A tab without a NavItemInfo tag is still styled but
        // not logged.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs get their custom view only in the nav observer, so events for tabs that
                // have none are ignored.
                if (tab == null || tab.getCustomView() == null) return;
                TextView tabName = tab.getCustomView().findViewById(R.id.tab_name);
                if (tabName.getText() == null) return;
                String trim = tabName.getText().toString().trim();

                if (TextUtils.isEmpty(trim)) return;

                // Get the data of NavItemInfo from the Tag
                if (tab.getTag() instanceof NavItemInfo) {
                    NavItemInfo info = (NavItemInfo) tab.getTag();
                    NRTrackLog.INSTANCE.logChannelTab(
                            "2",
                            info.getChannelId(),
                            info.getLayerId(),
                            info.getTitle(),
                            info.getUrl(),
                            info.getPageType()
                    );
                }


                TextViewUtils.setPopSemiBold(tabName, trim);
                // Opaque white for the selected tab. The unselected style below uses the ARGB
                // value B3FFFFFF, which is white at alpha 0xB3 = 179/255, about 70%.
                tabName.setTextColor(Color.parseColor("#FFFFFF"));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getCustomView() == null) return;
                TextView tabName = tab.getCustomView().findViewById(R.id.tab_name);
                if (tabName.getText() == null) return;
                String trim = tabName.getText().toString().trim();

                if (TextUtils.isEmpty(trim)) return;

                TextViewUtils.setPopSemiBold(tabName, trim);
                tabName.setTextColor(Color.parseColor("#B3FFFFFF"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Each retry click reloads only one thing. If the shared operation data failed, it is
        // reloaded; otherwise the channel navigation is reloaded.
        binding.statusView.setNetErrorClickListener(new StatusView.NetErrorClickListener() {
            @Override
            public void onClick2(View view) {
                binding.statusView.resetStatus();
                if (commonViewModel != null && commonViewModel.isLoadFailed()) {
                    commonViewModel.reload();
                } else {
                    resetStoreState(false);
                }

            }
        });

        binding.statusView.setClickSetListener(new StatusView.SetClickListener() {
            @Override
            public void onClick3(View view) {
                binding.statusView.resetStatus();
                resetStoreState(false);
            }
        });

        // Clears the last-view log whenever the selected page differs from currentPageIndex. Only
        // selectChannel writes that field, so after a user swipe it still holds the last index
        // chosen in code.
        binding.viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (position != currentPageIndex) {
                    GnLog.getInstance().setLastViewJson("");
                }

                // currentChannelId only follows positions that fall inside navItems; out-of-range
                // positions leave it unchanged.
                if (!ListUtils.isEmpty(navItems) && position < navItems.size() && position >= 0) {
                    currentChannelId = navItems.get(position).getChannelId();
                }
                // Control rank background display/hide
                if (!ListUtils.isEmpty(navItems) && position < navItems.size() && position >= 0) {
                    // Channel type 3 is the ranking channel. A selected rank type below 0 means
                    // none is chosen, so the background is hidden; otherwise the page redraws the
                    // background for that type.
                    int channelType = navItems.get(position).getChannelType();
                    // 3 = ranking channel
                    if (channelType == 3) {
                        // Ranking Channel: show the background of the selected rank type; otherwise, hide
                        if (pageAdapter != null && pageAdapter.getFragment(position) != null) {
                            if (pageAdapter.getFragment(position).getRankBgView() != null) {
                                int selectedType = pageAdapter.getFragment(position).getSelectedRankType();
                                if (selectedType < 0) {
                                    pageAdapter.getFragment(position).getRankBgView().setVisibility(View.GONE);
                                } else {
                                    pageAdapter.getFragment(position).updateRankBackground(selectedType);
                                }
                            }
                        }
                    } else {
                        // Non-ranking channel: Hide ranking background
                        if (pageAdapter != null && pageAdapter.getFragment(position) != null) {
                            if (pageAdapter.getFragment(position).getRankBgView() != null) {
                                pageAdapter.getFragment(position).getRankBgView().setVisibility(View.GONE);
                            }
                            
                        }
                    }
                } else {
                    // If navItems is empty or position is out of range, hide ranking bg
                    if (pageAdapter != null && pageAdapter.getFragment(position) != null) {
                        // Also covers a page whose position is not in navItems, so no stale
                        // ranking background stays visible.
                        if (pageAdapter.getFragment(position).getRankBgView() != null) {
                            pageAdapter.getFragment(position).getRankBgView().setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initObservers() {
        // Every nav emission hides the status view first. An empty list shows the error view and
        // returns, leaving any earlier adapter and tabs in place.
        viewModel.getStoreNavModel().observe(this, storeNavModel -> {
            binding.statusView.hideStatus();
            List<NavItemInfo> items = storeNavModel.getNavList();
            if (ListUtils.isEmpty(items)) {
                showNetworkErrorView();
                return;
            }
            
            // 存储聚合推荐配置到 AppConst
            AppConst.showAggregateRecommend = storeNavModel.getShowAggregateRecommend();
            AppConst.aggregateChannelTypes = storeNavModel.getAggregateChannelTypes();
            
            navItems = items;

            // The first channel's id identifies the current build. If it equals selectedChannelId,
            // the observer returns before creating a new adapter. For example, when "a" is already
            // built and "a" comes again, nothing is rebuilt; after resetStoreState sets
            // selectedChannelId to "", the next emission rebuilds. The member channel id and
            // currentChannelId are updated before this check.
            String tempChannelId = navItems.get(0).getChannelId();
            SpData.setMemberChannelId(tempChannelId);
            currentChannelId = tempChannelId;
            if (TextUtils.equals(tempChannelId, selectedChannelId)) return;
            pageAdapter = new StorePageAdapter(getChildFragmentManager(), getLifecycle(), items, this);
            binding.viewpager.setAdapter(pageAdapter);

            selectedChannelId = tempChannelId;
            int currentItem = 0;
            // A channel asked for through selectChannel before any adapter existed is resolved to
            // its position here. It is then cleared, so it is applied to only one build.
            if (pageAdapter != null && pendingChannelId != null && !TextUtils.isEmpty(pendingChannelId)) {
                currentItem = pageAdapter.getPosition(pendingChannelId);
                pendingChannelId = null;
                binding.viewpager.setCurrentItem(currentItem, false);
            }

            // Custom views and tags are set after attach(), because the mediator creates the tabs
            // when it attaches. Each tab logs a "1" display event.
            if (items.size() > 1) {
                binding.tabLayout.setVisibility(View.VISIBLE);
                new TabLayoutMediator(binding.tabLayout, binding.viewpager, new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        tab.setText(items.get(position).getTitle());
                    }
                }).attach();

                for (int cur = 0; cur < items.size(); cur++) {
                    // Track the display of each Tab
                    NavItemInfo navItemInfo = items.get(cur);
                    NRTrackLog.INSTANCE.logChannelTab(
                            "1",
                            navItemInfo.getChannelId(),
                            navItemInfo.getLayerId(),
                            navItemInfo.getTitle(),
                            navItemInfo.getUrl(),
                            navItemInfo.getPageType()
                    );

                    TabLayout.Tab tab = binding.tabLayout.getTabAt(cur);
                    // Store the current Item (NavItemInfo) in the Tag of TAB
                    if (tab == null) continue;
                    tab.setTag(navItemInfo);
                    tab.setCustomView(R.layout.home_store_tab_item);
                    View customView = tab.getCustomView();
                    if (customView == null) continue;
                    TextView tabName = customView.findViewById(R.id.tab_name);
                    // The starting tab is styled and logged as selected right away, since the tab
                    // listener only styles tabs on later selection changes.
                    if (currentItem == cur) {
                        // Track the selected tab
                        NavItemInfo nowItemInfo = items.get(currentItem);
                        NRTrackLog.INSTANCE.logChannelTab(
                                "2",
                                nowItemInfo.getChannelId(),
                                nowItemInfo.getLayerId(),
                                nowItemInfo.getTitle(),
                                nowItemInfo.getUrl(),
                                nowItemInfo.getPageType()
                        );
                        TextViewUtils.setPopSemiBold(tabName, navItemInfo.getTitle());
                        tabName.setTextColor(getResources().getColor(R.color.text1_ffffff));
                    } else {
                        TextViewUtils.setPopSemiBold(tabName, navItemInfo.getTitle());
                        tabName.setTextColor(getResources().getColor(R.color.text3_ffffff_70));
                    }
                }
            } else {
                binding.tabLayout.setVisibility(View.GONE);
            }

            // Copied into a local because currentItem is reassigned above and the anonymous
            // Runnable needs a value that does not change. Posting runs the selection after the
            // tab layout has handled the newly attached tabs.
            int selectedIndex = currentItem;
            binding.tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(selectedIndex);
                    binding.tabLayout.selectTab(tab);
                }
            });

            // The limit equals the channel count, so every channel page stays alive once created;
            // with 5 channels, up to 5 pages are kept on each side of the current one.
            binding.viewpager.setOffscreenPageLimit(items.size());


        });

        viewModel.getErrorState().observe(this, isError -> {
            if (isError) {
                showNetworkErrorView();
            }else {
                binding.statusView.hideStatus();
            }
        });

        // Does nothing once the Activity is destroyed. On success it applies the language captured
        // when this fragment was created and restarts the main Activity; on failure it shows a
        // network toast.
        viewModel.languageResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (CheckUtils.activityIsDestroy(getActivity())) return;
                ((BaseActivity) getActivity()).dismissLoading();

                if (success) {
                    LanguageUtils.changeLanguage(getActivity(), currentLanguage);
                    IntentUtils.resetMainActivity((BaseActivity) getActivity());
                } else {
                    ToastAlone.showFailure(getString(R.string.hw_network_connection_no));
                }
            }
        });

        // ===== Pendant and operation data monitoring =====
        commonViewModel.pendantInfo.observe(this, this::onPendantInfoChanged);

        commonViewModel.aggregateList.observe(this, this::onAggregateListChanged);

        commonViewModel.bannerList.observe(this, this::onBannerListChanged);

        viewModel.errorModel.observe(this, this::showErrorToast);
    }

    private void onPendantInfoChanged(DialogActivityModel.Info info) {
        // A null value hides the pendant right away, even in the background, and leaves
        // pendantPending untouched.
        if (info == null) {
            // Pendant removed
            binding.viewPendant.setVisibility(View.GONE);
            return;
        }

        // In the background only the flag is set. onResume later shows whatever pendantInfo holds
        // then, not this exact value.
        if (!resumed) {
            // Page is in the background, flag pending
            pendantPending = true;
            return;
        }

        // Page is in the foreground, display immediately
        showPendant(info);
    }

    /**
     * After tracking, the LiveData is cleared with postValue(null), so observers that attach later
     * are not handed the same list to track again.
     */
    private void onAggregateListChanged(List list) {
        if (ListUtils.isEmpty(list)) return;

        if (!resumed) {
            pendingAggregateList = true;
            return;
        }

        trackDialogInfos(list);
        commonViewModel.aggregateList.postValue(null);
    }

    /**
     * Unlike the aggregate list, the banner list is not cleared, so it stays in the view model for
     * onResume's pending replay.
     */
    private void onBannerListChanged(List list) {
        if (ListUtils.isEmpty(list)) return;

        if (!resumed) {
            pendingBannerList = true;
            return;
        }

        trackDialogInfos(list);
    }

    private void showErrorToast(ErrorModel errorModel) {
        ErrorUtils.errorToast(getActivity(), errorModel);
    }

    /**
     * Reload the bookstore page from the server without resetting the child fragments
     */
    public final void reloadStore() {
        // Uses false, so existing channel pages keep their own state while the navigation reloads.
        resetStoreState(false);
    }

    /**
     * Clearing selectedChannelId to "" ensures the next nav emission rebuilds the adapter even
     * when the first channel is unchanged. With resetChildState true, the existing child fragments
     * are also reset before the load starts.
     */
    private void resetStoreState(boolean resetChildState) {
        hasNavData = false;
        selectedChannelId = "";
        binding.statusView.resetStatus();
        if (resetChildState && pageAdapter != null) {
            pageAdapter.resetFragments();
        }
        viewModel.loadStoreNav();
    }

    /**
     * Any host other than MainActivity counts as not showing the main page.
     */
    private boolean isMainPageShowing() {
        if (getActivity() instanceof MainActivity) {
            return ((MainActivity) getActivity()).isMainPageShowing();
        }
        return false;
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null) return;
        int code = busEvent.code;
        // Dismisses any dialog and hides the pendant, whatever the resume state.
        if (code == 410004) {
            dismissDialog();
            binding.viewPendant.setVisibility(View.GONE);

        } else if (code == 10017) {
            // A dialog is shown from this event's data, with source "schd", only when the main
            // page is not showing and the data is non-null.
            if (isMainPageShowing()) return;

            DialogActivityModel.Info info = (DialogActivityModel.Info) busEvent.getData();
            if (info != null) showDialog(info, "schd");

        } else if (code == 10019) {
            // When the page is resumed the dialog is handled now; otherwise lazyFlag defers it to
            // onResume, which tracks the current dialogInfo value.
            if (isMainPageShowing()) {
                dismissDialog();
                lazyFlag = false;
                return;
            }

            if (resumed) {
                dismissDialogWebView();
                lazyFlag = false;

                trackDialogInfo(commonViewModel.dialogInfo.getValue());
            } else {
                lazyFlag = true;
            }

        } else if (code == 10003) {
            LogUtils.d("CODE_BIND_DEVICE: 书城");
            resetStoreState(false);

        } else if (code == 10039) {
            if (resumed) {
                // Reloads with child reset at once if resumed; otherwise onResume performs the
                // same reset through pendingRefresh.
                resetStoreState(true);
            } else {
                pendingRefresh = true;
            }

        } else if (code == 50015) {
            // Reloads navigation without clearing selectedChannelId, so the pages are only rebuilt
            // if the first channel id has changed.
            viewModel.loadStoreNav();
        }else if (code == 10064) {
            long leastTime = SpData.getLeastStoreTime();
            // 30 * 60 * 1000 = 1,800,000 ms, which is 30 minutes. A stored time T and an event at
            // T+31 min trigger a full reset; T+29 min does not. Setting the time to -1 stops
            // further resets until it is stored again.
            if (leastTime > 0 && System.currentTimeMillis() - leastTime >= 30 * 60 * 1000) {
                SpData.setLeastStoreTime(-1);
                resetStoreState(true);
            }
        }
    }

    private void showNetworkErrorView() {
        if (binding == null || getActivity() == null) return;
        // The gradient mask is hidden so it does not cover the error view.
        binding.gradientMask.setAlpha(0);

        // Vertical offset of the error view
        int offset = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(),196);
        binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no),
                getString(R.string.str_try_again), offset/2);

        ErrorHelper.INSTANCE.startRetryJob(binding.statusView);
    }

    /**
     * A drag while the pendant is visible cancels any pending restore and expands the pendant if
     * it is collapsed. Returning to idle while it is expanded schedules a collapse after 600 ms,
     * which the next drag can cancel.
     */
    @Override
    public void onScrollStateChanged(int state) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING && binding.viewPendant.getVisibility() == View.VISIBLE) {
            // Scrolling started: cancel the delayed restore
            if (pendantDelayDisposable != null && !pendantDelayDisposable.isDisposed()) {
                pendantDelayDisposable.dispose();
            }
            if (pendantCollapsed) {
                pendantCollapsed = false;
                binding.viewPendant.expand(LanguageUtils.isAr());
            }

        } else if (state == ViewPager2.SCROLL_STATE_IDLE && binding.viewPendant.getVisibility() == View.VISIBLE && !pendantCollapsed) {
            pendantDelayDisposable = GnSchedulers.childDelay(()->{
                // Restore after 600ms unless scrolling starts again
                postRestorePendant();
            }, 600);
        }
    }

    private void showPendant(DialogActivityModel.Info info) {
        if (info == null) {
            binding.viewPendant.setVisibility(View.GONE);
        } else {

            binding.viewPendant.bindData(info,"sc");
            binding.viewPendant.setVisibility(View.VISIBLE);

            // Remember the id of the last shown pendant
            SpData.setLastStorePendantId(info.getId());
        }
    }

    public final void postRestorePendant() {
        // Posting to the view runs the collapse on the view's message queue, whichever thread the
        // delayed callback runs on.
        binding.viewPendant.post(() -> {
            restorePendant();
        });
    }

    public final void restorePendant() {
        // The flag is set before collapsing so that the next drag sees the collapsed state and
        // expands again.
        pendantCollapsed = true;
        binding.viewPendant.collapse(LanguageUtils.isAr());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("onPause_");
        // Global flag; nothing in this class sets it back on resume.
        AppConst.storePaused = true;
    }

    @Override
    public void onResume() {
        // Dialog handling runs before super.onResume(). While the main page is showing, the
        // deferred dialog is dropped rather than tracked.
        if (isMainPageShowing()) {
            lazyFlag = false;
            dismissDialog();
        }

        if (lazyFlag) {
            if (commonViewModel != null) {
                trackDialogInfo(commonViewModel.dialogInfo.getValue());
            }
        }

        super.onResume();
        MainActivity mainActivity = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        // The task guide is shown only for a live MainActivity with no guide on screen and no skip
        // request. Otherwise any deferred dialog state is cleared and its web view dismissed.
        if (!CheckUtils.activityIsDestroy(mainActivity)
                && TaskInfiltrateHelper.getHelper().canShow()
                && !mainActivity.isGuideShowing() && !TaskInfiltrateHelper.getHelper().skipOnResume) {
            mainActivity.showTaskGuide(1);
        } else {
            if (lazyFlag) {
                lazyFlag = false;
                dismissDialogWebView();
            }
        }

        // The skip request lasts for a single resume only.
        TaskInfiltrateHelper.getHelper().skipOnResume = false;
        setActivityFlag(false);

        // ===== The state of performing pending during onResume =====
        // Update Data 
        if (pendingRefresh) {
            // The flag is cleared before the reset so that it runs once per deferred refresh.
            pendingRefresh = false;
            resetStoreState(true);
        }

        if (commonViewModel != null) {
            // Failed operation data is retried on every resume, not only after a click.
            if (commonViewModel.isLoadFailed()) {
                binding.statusView.resetStatus();
                commonViewModel.reload();
            }

            // Restore Pendant
            if (pendantPending) {
                pendantPending = false;
                showPendant(commonViewModel.pendantInfo.getValue());
            }

            if (pendingAggregateList) {
                pendingAggregateList = false;
                trackDialogInfos(commonViewModel.aggregateList.getValue());
                // Cleared after tracking for the same reason as in onAggregateListChanged.
                commonViewModel.aggregateList.postValue(null);
            }

            if (pendingBannerList) {
                pendingBannerList = false;
                trackDialogInfos(commonViewModel.bannerList.getValue());
            }
        }

        // Posted on every resume, after all pending work has been applied.
        RxBus.getDefault().post(new BusEvent(50014, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("onStop_");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the delayed restore so it never reaches the pendant view after the view is
        // destroyed.
        if (pendantDelayDisposable != null && !pendantDelayDisposable.isDisposed()) {
            pendantDelayDisposable.dispose();
        }
    }

    // ===== 公共方法（供外部调用） =====

    /**
     * Force every channel fragment to refresh.
     */

    public void refreshStoreFragments() {
        // Does nothing before the first adapter is built. Null entries in the adapter's list are
        // skipped.
        if (pageAdapter != null) {
            List<StoreNativeFragment> list = pageAdapter.getFragments();
            if (!ListUtils.isEmpty(list)) {
                for (int cur = 0; cur < list.size(); cur++) {
                    StoreNativeFragment fragment = list.get(cur);
                    if (fragment != null) fragment.forceRefresh();
                }
            }
        }

    }

    /**
     * Scroll every channel fragment back to top and reset it.
     */

    public void resumeStoreFragments() {
        // Each non-null channel page is scrolled to its top; with no adapter this does nothing.
        if (pageAdapter != null) {
            List<StoreNativeFragment> list = pageAdapter.getFragments();
            if (!ListUtils.isEmpty(list)) {
                for (int cur = 0; cur < list.size(); cur++) {
                    StoreNativeFragment fragment = list.get(cur);
                    if (fragment != null) fragment.scrollToTop();
                }
            }

        }

    }

    /**
     * Update the gradient mask alpha.
     *
     * - Gradient disabled: fully shown (1.0)
     * - Otherwise the alpha follows scrollOffset / headerSize, clamped to 0..1
     */

    public void updateGradientMask(float scrollOffset, boolean enableGradient, float headerSize) {
        if (binding == null || getActivity() == null) return;
        if (!enableGradient) {
            binding.gradientMask.setAlpha(1);
            return;
        }
        // The alpha rises with the offset. With headerSize 200, an offset of 50 gives 1 - (1 -
        // 0.25) = 0.25, and 250 gives 1. A headerSize of 0 with a positive offset goes to the last
        // branch and gives 1 without any division.
        if (scrollOffset <= 0) {
            binding.gradientMask.setAlpha(0);
        } else if (scrollOffset < headerSize) {
            float gradientPercent = scrollOffset * 1.0f / headerSize;
            binding.gradientMask.setAlpha(1- (1 - gradientPercent));
        } else {
            binding.gradientMask.setAlpha(1);
        }
    }

    /**
     * Enable/Disable ViewPager sliding
     *
     * @param enable true = allowed to slide, false = disabled sliding
     */

    public void setViewPagerScrollable(boolean enable) {
        // Only user swipes are blocked; setCurrentItem in selectChannel still changes pages.
        binding.viewpager.setUserInputEnabled(enable);
    }

    /**
     * Select a channel (switch on ViewPager index)
     *
     * - If the bookstore list is not loaded (pageAdapter == null), then mark the channel ID to be processed
     * - If the bookstore list has been loaded, switch directly to the index of the corresponding channel
     *
     */

    public void selectChannel(String channelId) {
        // Without a binding the request is dropped rather than stored.
        if (binding == null) return;
        
        // With an adapter, selectedChannelId takes the requested id. A later nav emission whose
        // first channel has that id then returns early in the observer. Without an adapter, the id
        // waits in pendingChannelId for the nav observer.
        if (pageAdapter != null) this.selectedChannelId = channelId;
        this.pendingChannelId = channelId; // Mark the channel ID to be processed (switch later after bookstore list is loaded)
        if (pageAdapter != null) {
            currentPageIndex = 0;

            // An empty id keeps index 0, the first channel.
            if (!StringUtil.isEmpty(channelId)) {
                // Obtain a channel index based on the channel ID
                currentPageIndex = pageAdapter.getPosition(channelId);
            }

            // The request is applied now, so it is cleared to keep the next nav build from
            // applying it again.
            pendingChannelId = null;
            binding.viewpager.setCurrentItem(currentPageIndex, false);
        }
    }

}
