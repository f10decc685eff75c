/*
 * Hosts two pages, "my list" at pager index 0 and playback history at index 1, under a tab bar,
 * and sends tab picks, edit-mode changes and back presses to whichever child sits on the current
 * page. The activity-scoped CommonViewModel supplies pendant info and two dialog lists. While the
 * fragment is hidden, each update only sets a pending flag, and onResume replays those flags. The
 * pendant slides out when a pager drag starts and slides back in after a delay once paging is
 * idle, and it is hidden for the length of edit mode. createViewModel must set commonViewModel
 * before initObserver subscribes to it.
 */
package com.cynonor.goodreels.ui.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.databinding.FragmentHomeShelfContainerBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.IconModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.ListDialog;
import com.cynonor.goodreels.ui.home.newshelf.adapter.HomeShelfContainerAdapter;
import com.cynonor.goodreels.ui.home.newshelf.widget.TopView;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.CommonViewModel;
import com.cynonor.goodreels.viewmodels.newshelf.HomeShelfContainerModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架显示
 * my list  reading history
 */
public class HomeShelfContainerFragment extends BaseFragment<FragmentHomeShelfContainerBinding, HomeShelfContainerModel> {
    /**
     * The order here is the page order, which index 0 and 1 checks throughout the class and the
     * tab titles rely on.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    public HomeShelfContainerAdapter shelfPagerAdapter;
    public HomeMyListFragment myListFragment;
    public PlayBackHistoryFragment playBackHistoryFragment;
    public String currentLanguage = LanguageUtils.getCurrentLanguage();
    public CommonViewModel commonViewModel;
    /**
     * The three pending flags are set only while the fragment is not visible, and onResume clears
     * each one as it replays it.
     */
    public boolean pendingPendantInfo;
    public boolean pendingBookList;
    public boolean pendingOtherList;
    public Disposable pendantDelayDisposable;
    /**
     * True while the pendant is in place. It is cleared when slideOut starts so repeated drags
     * don't slide it out twice, and refreshPendant sets it again.
     */
    public boolean pendantReady = true;
    /**
     * True when enterEditMode hid a visible pendant, so exitEditMode shows it again.
     */
    private boolean pendantHiddenForEdit;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_shelf_container;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        ((FragmentHomeShelfContainerBinding) binding).myListTopView.setTopViewListener(new TopView.TopViewListener() {
            @Override
            public void onEnterEditClicked() {
            }

            @Override
            public void onEditStateChanged(boolean isEditMode) {
                // The toggle goes to the child on the current page only.
                applyEditState(isEditMode);
            }

            @Override
            public void onExitEditClicked() {
                exitEditMode();
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pager follows the tab position: 0 shows my list and 1 shows history.
                if (tab == null) return;
                ((FragmentHomeShelfContainerBinding) binding).containerViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onMoreClicked() {
                showMoreMenu();
            }
        });
    }

    @Override
    public void onFirstVisible() {
    }

    /**
     * Handle the logic for event bus message
     */
    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null) return;
        // For 10016 with info present, the activity dialog is shown with source "sjhd" and the
        // method returns at once.
        if (busEvent.code == 10016) {
            DialogActivityModel.Info info = (DialogActivityModel.Info) busEvent.getData();
            if (info != null) {
                showActivityDialog(info, "sjhd");
                return;
            }
        } else if (busEvent.code == 10018) {
            // If the fragment is visible, the dialog queue is reset and the dialog is shown now.
            // Otherwise pendingDialog lets onResume show it later.
            if (isFragmentVisible) {
                resetDialogQueue();
                showDialog(commonViewModel.dialogData.getValue());
            } else {
                pendingDialog = true;
            }
        } else if (busEvent.code == 410004) {
            // Clearing pendingPendantInfo and pendantHiddenForEdit stops onResume or exitEditMode
            // from bringing back a pendant that this event removed.
            dismissDialog();
            pendingPendantInfo = false;
            pendantHiddenForEdit = false;
            ((FragmentHomeShelfContainerBinding) binding).viewPendant.setVisibility(View.GONE);
        }
        if (busEvent.code == 10016) {
            DialogActivityModel.Info info = (DialogActivityModel.Info) busEvent.getData();
            if (info != null) {
                showActivityDialog(info, "sjhd");
            } else if (busEvent.code == 10018) {
                if (isFragmentVisible) {
                    resetDialogQueue();
                    showDialog(commonViewModel.dialogData.getValue());
                } else {
                    pendingDialog = true;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A pending slide-in is disposed so that refreshPendant never touches the binding after
        // the view is destroyed.
        if (pendantDelayDisposable != null && !pendantDelayDisposable.isDisposed()) {
            pendantDelayDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        // The pending dialog is shown before super.onResume runs, using the latest dialogData
        // value.
        if (pendingDialog) {
            if (commonViewModel != null) {
                showDialog(commonViewModel.dialogData.getValue());
            }
        }
        super.onResume();
        if (commonViewModel != null) {
            if (commonViewModel.shouldRefresh()) {
                commonViewModel.refresh();
            }
            // The replay reads the current LiveData value, so only the newest pendant info is
            // shown, not every update made while hidden.
            if (pendingPendantInfo) {
                pendingPendantInfo = false;
                showPendant(commonViewModel.pendantInfo.getValue());
            }
            if (pendingBookList) {
                pendingBookList = false;
                showDialogList(commonViewModel.bookListData.getValue());
                // The list is cleared after it is shown so the same book list won't be shown
                // again.
                commonViewModel.bookListData.postValue(null);
            }
            if (pendingOtherList) {
                pendingOtherList = false;
                showDialogList(commonViewModel.otherListData.getValue());
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        int statusHeight = ImmersionBar.getStatusBarHeight(getActivity());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((FragmentHomeShelfContainerBinding) binding).myListTopView.getLayoutParams();
        // A top margin equal to the status bar height keeps the tab bar out from under the status
        // bar.
        marginLayoutParams.topMargin = statusHeight;
        shelfPagerAdapter = new HomeShelfContainerAdapter(getChildFragmentManager(), 1, createFragments());
        ((FragmentHomeShelfContainerBinding) binding).containerViewPager.setAdapter(shelfPagerAdapter);
        List<String> titleList = new ArrayList<>();
        // The title order must match createFragments: the first title goes with my list and the
        // second with history.
        titleList.add(getResources().getString(R.string.str_my_list));
        titleList.add(getResources().getString(R.string.str_play_back_history));
        ((FragmentHomeShelfContainerBinding) binding).myListTopView.setupTabs(0, ((FragmentHomeShelfContainerBinding) binding).containerViewPager, titleList);
    }

    @Override
    public void initObserver() {
        viewModel.languageResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The check comes before getActivity is cast and used, so a destroyed activity is
                // skipped.
                if (CheckUtils.activityIsDestroy(getActivity())) {
                    return;
                }
                ((BaseActivity) getActivity()).dismissLoading();
                if (aBoolean) {
                    // On success, currentLanguage, taken when the fragment was created, is applied
                    // and the main activity is reset. On failure, a network toast is shown.
                    LanguageUtils.changeLanguage(getActivity(), currentLanguage);
                    IntentUtils.resetMainActivity((BaseActivity) getActivity());
                } else {
                    ToastAlone.showFailure(R.string.hw_network_connection_no);
                }
            }
        });

        commonViewModel.pendantInfo.observe(this, this::onPendantInfoChanged);
        commonViewModel.bookListData.observe(this, this::onBookListChanged);
        commonViewModel.otherListData.observe(this, this::onOtherListChanged);
    }

    private void onPendantInfoChanged(DialogActivityModel.Info info) {
        // A null info hides the pendant and clears the edit flag, so exitEditMode won't show it
        // again.
        if (info == null) {
            ((FragmentHomeShelfContainerBinding) binding).viewPendant.setVisibility(View.GONE);
            pendantHiddenForEdit = false;
            return;
        }
        if (!isFragmentVisible) {
            pendingPendantInfo = true;
            return;
        }
        showPendant(info);
    }

    private void onBookListChanged(List list) {
        // An empty list is ignored, and a list that arrives while the fragment is hidden waits for
        // onResume.
        if (ListUtils.isEmpty(list)) return;
        if (!isFragmentVisible) {
            pendingBookList = true;
            return;
        }
        showDialogList(list);
        commonViewModel.bookListData.postValue(null);
    }

    private void onOtherListChanged(List list) {
        if (ListUtils.isEmpty(list)) return;
        if (!isFragmentVisible) {
            pendingOtherList = true;
            return;
        }
        showDialogList(list);
    }

    @Override
    public boolean onBackPressed() {
        if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 0) {
            // When the child on the current page handles back, the container also leaves edit mode
            // so the tab bar and paging come back. Otherwise the base class decides.
            if (myListFragment != null && myListFragment.onBackPressed()) {
                exitEditMode();
                return true;
            }
        } else if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 1) {
            if (playBackHistoryFragment != null && playBackHistoryFragment.onBackPressed()) {
                exitEditMode();
                return true;
            }
        }
        return super.onBackPressed();
    }

    // Slides the pendant out on state 1 and back in after a delay on state 0
    public void onPageScrollStateChanged(int state) {
        // The values 1 and 0 match ViewPager's dragging and idle scroll states. When a drag
        // starts, any scheduled slide-in is cancelled and the pendant slides out once.
        if (state == 1) {
            if (((FragmentHomeShelfContainerBinding) binding).viewPendant.getVisibility() == View.VISIBLE) {
                if (pendantDelayDisposable != null && !pendantDelayDisposable.isDisposed()) {
                    pendantDelayDisposable.dispose();
                }
                if (pendantReady) {
                    pendantReady = false;
                    ((FragmentHomeShelfContainerBinding) binding).viewPendant.slideOut(LanguageUtils.isAr());
                }
            }
        } else if (state == 0) {
            // When paging goes idle with the pendant slid out, refreshPendantLater is scheduled
            // with a delay of 600.
            if (((FragmentHomeShelfContainerBinding) binding).viewPendant.getVisibility() == View.VISIBLE && !pendantReady) {
                pendantDelayDisposable = GnSchedulers.childDelay(this::refreshPendantLater, 600);
            }
        }
    }

    private void refreshPendantLater() {
        ((FragmentHomeShelfContainerBinding) binding).viewPendant.post(this::refreshPendant);
    }

    private void refreshPendant() {
        pendantReady = true;
        ((FragmentHomeShelfContainerBinding) binding).viewPendant.slideIn(LanguageUtils.isAr());
    }

    public void enterEditMode() {
        if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 0) {
            // An empty page shows a toast and returns before paging is locked or the pendant is
            // hidden, so edit mode never starts on that page.
            if (myListFragment.getBookCount() == 0) {
                ToastAlone.showShort(getString(R.string.str_no_book));
                return;
            } else {
                myListFragment.openEditMode(2);
                ((FragmentHomeShelfContainerBinding) binding).myListTopView.switchMode(0);
            }
        } else if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 1) {
            if (playBackHistoryFragment.getBookCount() == 0) {
                ToastAlone.showShort(getString(R.string.str_no_book));
                return;
            } else {
                playBackHistoryFragment.openEditMode(2);
                ((FragmentHomeShelfContainerBinding) binding).myListTopView.switchMode(0);
            }
        }
        ((FragmentHomeShelfContainerBinding) binding).containerViewPager.setScrollable(false);
        // Only a pendant that was visible is marked, so exitEditMode brings back just what this
        // call hid.
        pendantHiddenForEdit = ((FragmentHomeShelfContainerBinding) binding).viewPendant.getVisibility() == View.VISIBLE;
        ((FragmentHomeShelfContainerBinding) binding).viewPendant.setVisibility(View.GONE);
    }

    public void exitEditMode() {
        if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 0) {
            myListFragment.closeEditMode();
        } else if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 1) {
            playBackHistoryFragment.closeEditMode();
        }
        ((FragmentHomeShelfContainerBinding) binding).myListTopView.switchMode(1);
        ((FragmentHomeShelfContainerBinding) binding).containerViewPager.setScrollable(true);
        if (pendantHiddenForEdit) {
            pendantHiddenForEdit = false;
            ((FragmentHomeShelfContainerBinding) binding).viewPendant.setVisibility(View.VISIBLE);
        }
    }


    public List<BaseFragment> createFragments() {
        // Clearing first means a repeated call replaces both children and does not append
        // duplicates.
        fragments.clear();
        myListFragment = new HomeMyListFragment();
        fragments.add(myListFragment);
        playBackHistoryFragment = new PlayBackHistoryFragment();
        fragments.add(playBackHistoryFragment);
        return fragments;
    }

    @Override
    public HomeShelfContainerModel createViewModel() {
        // Assigned as a side effect because the observers and onResume dereference
        // commonViewModel.
        commonViewModel = getActivityViewModel(CommonViewModel.class);
        return getFragmentViewModel(HomeShelfContainerModel.class);
    }

    @Override
    public int getBindingVariable() {
        return 11;
    }

    public final void applyEditState(boolean isEditMode) {
        if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 0) {
            myListFragment.changeEditState(isEditMode);
        } else if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 1) {
            playBackHistoryFragment.changeEditState(isEditMode);
        }
    }

    public final void showPendant(DialogActivityModel.Info info) {
        if (info == null) {
            ((FragmentHomeShelfContainerBinding) binding).viewPendant.setVisibility(View.GONE);
        } else {
            ((FragmentHomeShelfContainerBinding) binding).viewPendant.bindData(info, "sj");
            ((FragmentHomeShelfContainerBinding) binding).viewPendant.setVisibility(View.VISIBLE);
            // The shown pendant's id is saved through SpData each time it is bound.
            SpData.setLastShelfPendantId(info.getId());
        }
    }


    /**
     * 显示更多菜单
     */
    public void showMoreMenu() {
        ListDialog dialog = new ListDialog(getActivity());
        List<IconModel> lists = new ArrayList<>();
        lists.add(new IconModel(R.drawable.ic_edit, getString(R.string.str_edit_books)));
        dialog.showList(lists, new ListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String itemId = "";
                // The list has one item, so position 0 enters edit mode and logs "menuEdit". Any
                // other position logs an empty itemId, and the dialog closes in every case.
                switch (position) {
                    case 0:
                        enterEditMode();
                        itemId = "menuEdit";
                        break;
                }
                SensorLog.getInstance().buttonAction("sj", 2, itemId);
                dialog.dismiss();
            }
        });
        // The click is tracked under a different event name for each page.
        if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 0) {
            NRTrackLog.INSTANCE.trackClick("mdfwlist_click", "MOREBTN");
        } else if (((FragmentHomeShelfContainerBinding) binding).containerViewPager.getCurrentItem() == 1) {
            NRTrackLog.INSTANCE.trackClick("pylist_click", "MOREBTN");
        }
    }

}
