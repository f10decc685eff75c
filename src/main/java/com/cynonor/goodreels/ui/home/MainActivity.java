/*
 * Builds one bottom-bar tab per title in initView, with an empty page slot for each. selectTab
 * creates each page fragment the first time its tab is opened and afterwards only hides or shows
 * it, so a page keeps its state across switches. The starting tab comes from the intent in
 * initData and onNewIntent, later ones from tab taps, and currentTabIndex records each choice for
 * other classes. The pages call back for the bottom bar (several methods are aliases of the same
 * show, hide or slide), the task prompt, the login reward and the remind-me widget. Back first
 * closes the remind-me widget or the task prompt before leaving.
 */
package com.cynonor.goodreels.ui.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.cynonor.goodreels.AppConst;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ItemBottomBarBinding;
import com.cynonor.goodreels.helper.PushGuideHelper;
import com.cynonor.goodreels.helper.StorePlayerHelper;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.model.MineMemberInfo;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.ui.dialog.LoginRewardDialog;
import com.cynonor.goodreels.ui.setting.TaskDialogFragment;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.utils.sp.Sp26;
import com.cynonor.goodreels.viewmodels.MainViewModel;
import com.cynonor.goodreels.widget.RemindMeWidget;
import com.cynonor.goodreels.widget.RemindMeWidgetListener;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the tab pages (0 store, 1 shorts, 2 rewards, 3 my list, 4 profile and, when the
 * member-centre tab is switched on, 5 member centre) above a bottom bar. The intent's "mainPos"
 * picks the tab. The pages hide the bottom bar while they edit and while their lists scroll down.
 */
public class MainActivity extends BaseActivity<ViewDataBinding, MainViewModel> {

    /** The tab shown last; read by the push guide for its entry scene. */
    public static int currentTabIndex = 0;

    public boolean continuePlayShown;
    public String nextPage;

    /**
     * One slot per tab, null until selectTab first opens that tab; its size is the tab count that
     * bounds every index.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Same order as fragments, so index i is the same tab in both lists.
     */
    private final List<ItemBottomBarBinding> tabs = new ArrayList<>();
    private LinearLayout bottomBar;
    private FrameLayout taskDialogContainer;
    private RemindMeWidget remindMeWidget;
    private LoginRewardDialog loginRewardDialog;
    private final ImmersionHelper immersionHelper = new ImmersionHelper();

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel createViewModel() {
        return getActivityViewModel(MainViewModel.class);
    }

    @Override
    public void initView() {
        bottomBar = findViewById(R.id.main_bottom_bar);
        taskDialogContainer = findViewById(R.id.main_task_dialog);
        remindMeWidget = findViewById(R.id.main_remind_me);
        // The member-centre title is last, so leaving it out only drops the final tab.
        int[] titles = {R.string.str_tab_store, R.string.str_tab_shorts, R.string.str_rewards,
                R.string.str_my_list, R.string.str_tab_profile, R.string.str_tab_member};
        // With the member-centre switch off, 6 titles give a count of 5 and the tabs run 0..4.
        int count = Sp26.getSpHomeMemberCenterTab() ? titles.length : titles.length - 1;
        for (int i = 0; i < count; i++) {
            // The null placeholder keeps fragments' size equal to the tab count before any page
            // exists.
            fragments.add(null);
            ItemBottomBarBinding tab = ItemBottomBarBinding.inflate(LayoutInflater.from(this), bottomBar, false);
            tab.tvText.setText(titles[i]);
            // A width of 0 with weight 1 splits the bar equally among the tabs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
            bottomBar.addView(tab.getRoot(), lp);
            // A final copy of i, since the lambda can only capture an effectively final local.
            final int index = i;
            tab.getRoot().setOnClickListener(v -> selectTab(index));
            tabs.add(tab);
        }
    }

    @Override
    public void initData() {
        // Marks the main screen as active; onDestroy clears the flag.
        AppConst.setIsMainActivityActive(true);
        // The launching intent picks the first tab before the config is fetched.
        selectMainPos(getIntent());
        viewModel.fetchAppGlobalConfig(0, false, false);
        // A push or deep link that started the app (the splash kept it) opens its page now.
        RxBus.getDefault().subscribeSticky(this, "sticky_notification_fcm_data", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object event) {
                // The sticky event is removed as soon as it arrives, so it is handled once and not
                // replayed to a later subscriber.
                RxBus.getDefault().removeSticky(event, "sticky_notification_fcm_data");
                AppConst.hasPendingPush = false;
                if (event instanceof NoticationBean) {
                    JumpPageUtils.commonNotificationJump(MainActivity.this, (NoticationBean) event);
                } else if (event instanceof DialogActivityModel.Info) {
                    DialogActivityModel.Info link = (DialogActivityModel.Info) event;
                    JumpPageUtils.dealDeepLink(MainActivity.this, link.getActionType(), link.getAction(), link.getName());
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras.
        setIntent(intent);
        // Without mainPos the current tab stays, instead of selectMainPos falling back to tab 0.
        if (intent.hasExtra("mainPos")) {
            selectMainPos(intent);
        }
    }

    /** The tab of "mainPos"; a widget's 9 to 13 open the player, rewards, search, the store or My list, as the splash does. */
    private void selectMainPos(Intent intent) {
        // A missing extra gives 0, the store.
        int pos = intent.getIntExtra("mainPos", 0);
        String from = intent.getStringExtra("pageSource");
        // 13 maps to My list (3); every other value is used as the index, and values outside the
        // tab range end at the store, e.g. 9 selects tab 0 and then opens the player over it.
        selectTab(pos == 13 ? 3 : pos);
        if (pos == 9) {
            JumpPageUtils.launchVideoPlayerActivity(this, intent.getStringExtra("bookId"), intent.getStringExtra("chapterId"), intent.getBooleanExtra("isKeepGHInfo", true), from);
        } else if (pos == 10 && Sp26.getYoungManSwitch() != 1) {
            JumpPageUtils.launchRewardsPage(this, from, 0);
        } else if (pos == 11) {
            JumpPageUtils.openSearch(this, from);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the player: the notification guide for leaving the player, as its config allows.
        if (requestCode == VideoPlayerActivity.REQUEST_CODE) {
            PushGuideHelper.INSTANCE.tryShowGuide(this, true);
        }
    }

    /**
     * Index 0 and any index not listed give the store page.
     */
    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new HomeShortsFragment();
            case 2:
                return new NewHomeRewardsFragment();
            case 3:
                return new HomeMyListContainerFragment();
            case 4:
                return new HomeMineFragment();
            case 5:
                return new HomeMemberCenterFragment();
            default:
                return new HomeStoreFragment();
        }
    }

    /** Shows tab index (an unknown index shows the store), creating its page on first use. */
    public void selectTab(int index) {
        // A bad index falls back to the store, e.g. 5 with the member tab off becomes 0.
        if (index < 0 || index >= fragments.size()) {
            index = 0;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // One transaction covers all tabs: the chosen page is added or shown, every other existing
        // page hidden, and each tab's selected state updated.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment == null) {
                    fragment = createFragment(i);
                    fragments.set(i, fragment);
                    // Added with the tag "tab" plus its index, e.g. "tab3" for My list.
                    transaction.add(R.id.main_container, fragment, "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            tabs.get(i).getRoot().setSelected(i == index);
        }
        // Committing now while allowing state loss means a switch after state is saved, e.g. from
        // a push, is not refused, and the page exists when this returns.
        transaction.commitNowAllowingStateLoss();
        currentTabIndex = index;
        // Every tab switch brings the bar back, in case the page left behind had hidden it.
        setBottomBarVisible(0, true);
    }

    public Fragment getCurrentFragment() {
        return fragments.get(currentTabIndex);
    }

    // ---- bottom bar, as the pages call it ----

    public void setBottomBarVisible(int type, boolean visible) {
        // GONE takes the bar out of the layout so the page gets its space, unlike
        // animateBottomBar, which only moves it.
        if (bottomBar != null) {
            bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Slides the bar out while a list scrolls down and back in when it scrolls up. */
    public void animateBottomBar(int type, boolean show) {
        if (bottomBar == null) {
            return;
        }
        // Moving down by the bar's own height puts it just below the screen and 0 brings it back;
        // before layout the height is 0 and hiding does not move it.
        bottomBar.animate().translationY(show ? 0 : bottomBar.getHeight()).setDuration(200).start();
    }

    /**
     * Same slide as animateBottomBar, under the name some pages call.
     */
    public void updateBottomTab(int type, boolean show) {
        animateBottomBar(type, show);
    }

    /**
     * up true slides the bar in, false slides it out.
     */
    public void onListScrolled(int type, boolean up) {
        animateBottomBar(type, up);
    }

    public void onTabListScrolled(int type, boolean up) {
        animateBottomBar(type, up);
    }

    /**
     * Visibility and slide are set together, so a bar shown here also returns to 0 even if an
     * earlier scroll had moved it away.
     */
    public void updateTabStatus(int type, boolean visible) {
        setBottomBarVisible(type, visible);
        animateBottomBar(type, visible);
    }

    /**
     * Every tab is enabled or disabled together, whatever type is given.
     */
    public void setTabEnabled(int type, boolean enabled) {
        for (ItemBottomBarBinding tab : tabs) {
            tab.getRoot().setEnabled(enabled);
        }
    }

    /**
     * Edit mode hides the bar outright; the edit aliases below all lead to this or to onExitEdit.
     */
    public void onEnterEdit() {
        setBottomBarVisible(0, false);
    }

    public void onExitEdit() {
        setBottomBarVisible(0, true);
    }

    public void onEnterEditMode() {
        onEnterEdit();
    }

    public void onExitEditMode() {
        onExitEdit();
    }

    public void onEditModeEntered() {
        onEnterEdit();
    }

    public void onEditModeExited() {
        onExitEdit();
    }

    public void hideEditLayout() {
        onExitEdit();
    }

    /**
     * True only on the store tab while BaseActivity's isInvalid is false.
     */
    public boolean isMainPageShowing() {
        return currentTabIndex == 0 && !isInvalid;
    }

    /** A short started playing in the shorts feed: the store's preview player stops. */
    public void onShortPlayStarted() {
        StorePlayerHelper.INSTANCE.stopPlayback();
    }

    // ---- task prompt ----

    public boolean isTaskDialogShowing() {
        // The prompt counts as showing while its container is visible; back hides the container.
        return taskDialogContainer != null && taskDialogContainer.getVisibility() == View.VISIBLE;
    }

    public boolean isGuideShowing() {
        return isTaskDialogShowing();
    }

    public void showTaskInfiltrate() {
        // The current tab index is passed as the scene.
        showTaskInfiltrate(currentTabIndex);
    }

    /** Shows the task prompt over the page when the helper allows it. */
    public void showTaskInfiltrate(int scene) {
        // Nothing happens when the activity is invalid, a prompt is already up or the helper says
        // no, so at most one prompt shows at a time.
        if (isInvalid || isTaskDialogShowing() || !TaskInfiltrateHelper.getHelper().canShow()) {
            return;
        }
        taskDialogContainer.setVisibility(View.VISIBLE);
        // replace swaps any earlier prompt fragment for a new one, and allowing state loss lets
        // this run after state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_task_dialog, new TaskDialogFragment())
                .commitAllowingStateLoss();
    }

    public void showTaskGuide(int scene) {
        showTaskInfiltrate(scene);
    }

    // ---- account and member ----

    public void launchMemberRecharge(String type, int monthType, int index, MineMemberInfo memberInfo,
                                     boolean fromMine, boolean isNewStyle) {
        // Type "1" tells that the coupon is shown; "2" is the user's tap on it.
        if ("2".equals(type)) {
            // Only the tap, "2", opens the member page with source "wd"; other types do nothing
            // here.
            JumpPageUtils.launchMemberPage(this, "wd");
        }
    }

    public void updateMemberStatus(boolean isMember) {
        // Stores the member flag for other screens to read.
        SpData.setVipStatus(isMember);
    }

    /** After a sign-in or sign-out the profile page is rebuilt when it is next shown. */
    public void refreshLoginState() {
        // The profile slot exists only when at least five tabs were built.
        Fragment mine = fragments.size() > 4 ? fragments.get(4) : null;
        // The profile page on screen is left alone; only a hidden one is dropped.
        if (mine != null && currentTabIndex != 4) {
            getSupportFragmentManager().beginTransaction().remove(mine).commitNowAllowingStateLoss();
            // Clearing the slot makes selectTab create a new profile page on its next visit.
            fragments.set(4, null);
        }
    }

    /** Shown to signed-out users for the first enabled reward of the scene, within its limits. */
    public void showLoginRewardDialog(int triggerScene) {
        // Signed-in users, or a helper with the login reward off, get no dialog.
        if (SpData.getLoginStatus() || !TaskInfiltrateHelper.getHelper().isLoginRewardEnabled()) {
            return;
        }
        // A new dialog each time; the field keeps the latest so onDestroy can dismiss it.
        loginRewardDialog = new LoginRewardDialog(this);
        loginRewardDialog.showWithScene(triggerScene);
    }

    // ---- store: reminders and the immersive top ----

    public void showRemindMeWidget(StoreItemInfo storeItemInfo, String from, RemindMeWidgetListener listener) {
        // The widget is given the bar's current height, which is 0 before the bar is laid out.
        remindMeWidget.bind(storeItemInfo, from, listener, bottomBar.getHeight());
    }

    public void showRemindResult(boolean hasRemind) {
        remindMeWidget.setBtnStatus(hasRemind);
    }

    public void onRemindAdded(StoreItemInfo storeItemInfo, String bookId) {
        // Adding a reminder closes the widget.
        remindMeWidget.hide();
    }

    public void onReleaseToRefresh() {
        // Releasing a pull-to-refresh slides the bar back in.
        animateBottomBar(0, true);
    }

    public void resetImmersiveBar() {
        // The flags passed replace all the current ones, leaving only layout-stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public ImmersionHelper getImmersionHelper() {
        return immersionHelper;
    }

    /** The page opened next from here (e.g. "VideoPlayerActivity"). */
    public void markNextPage(String page) {
        nextPage = page;
    }

    @Override
    public void onBackPressed() {
        // Back closes, in this order, the remind-me widget, then the task prompt, and only then
        // the activity.
        if (remindMeWidget.getVisibility() == View.VISIBLE) {
            remindMeWidget.hide();
            return;
        }
        if (isTaskDialogShowing()) {
            // Only the container is hidden; the prompt fragment stays inside it until the next
            // showTaskInfiltrate replaces it.
            taskDialogContainer.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cleared first, so nothing sees the main screen as active while it is being torn down.
        AppConst.setIsMainActivityActive(false);
        // Drops what was registered with this activity, including the sticky subscription made in
        // initData.
        RxBus.getDefault().unregister(this);
        // A login-reward dialog still open is dismissed so that it does not outlive its activity.
        if (loginRewardDialog != null && loginRewardDialog.isShowing()) {
            loginRewardDialog.dismiss();
        }
        super.onDestroy();
    }

    /** Status bar height for pages drawn under it. */
    public final class ImmersionHelper {
        public int getStatusBarHeight() {
            // The height of the status bar for this activity, for pages drawn under it.
            return DeviceUtils.getStatusBarHeight(MainActivity.this);
        }
    }
}
