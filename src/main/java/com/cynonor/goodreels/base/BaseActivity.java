/*
 * Every screen passes through onCreate here. It registers the screen in a static list of live
 * activities, optionally lays it out behind the system bars, binds the layout, and then calls the
 * setup hooks once in a fixed order. Window insets, bus events and loading-dialog calls each
 * arrive at one entry point that fans out to every alias name, so a screen overrides whichever
 * name it uses. The isInvalid and isForeground flags follow the lifecycle, and onDestroy undoes
 * the registration, the dialog and the bus subscription.
 */
package com.cynonor.goodreels.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.viewmodels.AppViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding activity base: inflates getLayoutId() through its binding, creates the view model and
 * binds it as the layout variable, then runs the subclass hooks. The screens name their hooks in
 * several ways (initListener/initListeners, initObserver/observeViewModel/..., onInsetsChanged/...),
 * so each form is called here; a screen overrides the ones it uses.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    /**
     * Null until onCreate has run setContentView; mDataBinding and mViewModel are copied from
     * these once and do not follow later reassignment.
     */
    public V binding;
    public VM viewModel;
    // The names some pages use for binding and viewModel.
    public V mDataBinding;
    public VM mViewModel;
    /**
     * Filled lazily by getAppViewModel().
     */
    public AppViewModel appViewModel;

    /** True once the activity is finishing or destroyed. */
    public boolean isInvalid;
    /** Set by pages (and their fragments) to mark the activity; read through getActivityFlag(). */
    public boolean activityFlag;

    /**
     * The bus subscription made in onCreate; disposed in onDestroy.
     */
    public Disposable eventDisposable;
    /** True between onResume and onPause. */
    public boolean isForeground;
    /** Read by LoginActivity, which hides its background image when this is false. */
    public boolean isShowBackground = true;
    /**
     * Zero until the first insets dispatch reaches the root view.
     */
    private int bottomInset;
    /**
     * Built on the first showLoading and reused after that.
     */
    private Dialog loadingDialog;
    /**
     * Both providers are made on first use and then reused; the first is scoped to this activity,
     * the second to the Application.
     */
    private ViewModelProvider activityProvider;
    private ViewModelProvider appProvider;
    /** The live activities of this app, oldest first. */
    private static final List<BaseActivity> ACTIVITIES = new ArrayList<>();
    /** The page this activity last jumped to (e.g. WebActivity from a deep link). */
    public String jumpPageName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays listed until onDestroy, so a finishing activity still appears in ACTIVITIES;
        // hasActivityInStack filters those out.
        ACTIVITIES.add(this);
        // These modes let content draw behind the status and navigation bars; the screen then pads
        // itself from the inset hooks.
        if (isImmersive() || isImmersiveStatusBar() || isFullScreen() || !hasStatusBar()) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        }
        // The layout id must come from an override of getLayoutId or getLayoutResId, since both
        // default to 0.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        viewModel = createViewModel();
        mDataBinding = binding;
        mViewModel = viewModel;
        // Without a binding, no variable or insets listener is set, but the hooks below still run,
        // so they must not assume binding is non-null.
        if (binding != null) {
            binding.setVariable(getVariableId(), viewModel);
            binding.setLifecycleOwner(this);
            ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), this::onApplyWindowInsets);
        }
        // Each hook runs exactly once, in this order: view hooks first, then initData, then
        // observer hooks, then listener hooks; a screen that overrides two names for one step has
        // both called.
        initBinding();
        initOptionalHook();
        initView();
        initViews();
        initData();
        initObserver();
        initObservers();
        observeViewModel();
        initViewObservable();
        observeData();
        observeLiveData();
        initListener();
        initListeners();
        if (isEventBusEnabled()) {
            // Exceptions thrown by the handlers are caught in dispatchBusEvent, so only errors
            // from the bus itself reach this consumer, which logs them; RxJava then ends the
            // subscription.
            eventDisposable = RxBus.getDefault().toObservable().subscribe(this::dispatchBusEvent, e -> LogUtils.e("bus: " + e.getMessage()));
        }
        if (LogUtils.isDebuggable()) {
            LogUtils.d("page: " + getPageName());
        }
    }

    // ---- layout, variable and view model ----

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return 0;
    }

    /** Id (BR) of the layout variable that receives the view model; 0 binds nothing. */
    public int getVariableId() {
        // Resolves through getBindingVariable to getBindingVariableId; overriding any one of the
        // three sets the id.
        return getBindingVariable();
    }

    public int getBindingVariable() {
        return getBindingVariableId();
    }

    public int getBindingVariableId() {
        return 0;
    }

    /**
     * Resolves through initViewModel to getViewModel, which returns the field itself, still null
     * at this point in onCreate. A screen must override one of the three, or viewModel stays null.
     */
    public VM createViewModel() {
        return initViewModel();
    }

    public VM initViewModel() {
        return getViewModel();
    }

    /** The view model; a screen may override it to create its model. */
    public VM getViewModel() {
        return viewModel;
    }

    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        if (activityProvider == null) {
            activityProvider = new ViewModelProvider(this);
        }
        // ViewModelProvider returns the same instance for a class for as long as this activity's
        // store lives.
        return activityProvider.get(modelClass);
    }

    /** A view model shared by the whole app (stored on the Application). */
    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        if (appProvider == null) {
            // Assumes the Application from Global is an AppContext; models obtained here outlive
            // every activity.
            appProvider = new ViewModelProvider((AppContext) Global.getApplication());
        }
        return appProvider.get(modelClass);
    }

    public <T extends ViewModel> T getSharedViewModel(@NonNull Class<T> modelClass) {
        return getAppViewModel(modelClass);
    }

    public <T extends ViewModel> T getApplicationViewModel(@NonNull Class<T> modelClass) {
        return getAppViewModel(modelClass);
    }

    public <T extends ViewModel> T obtainAppViewModel(@NonNull Class<T> modelClass) {
        return getAppViewModel(modelClass);
    }

    /** The app-wide AppViewModel. */
    public AppViewModel getAppViewModel() {
        if (appViewModel == null) {
            appViewModel = getAppViewModel(AppViewModel.class);
        }
        return appViewModel;
    }

    /** Activity-scoped view models, under the names the screens use. */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    public <T extends ViewModel> T loadViewModel(@NonNull Class<T> modelClass) {
        return getActivityViewModel(modelClass);
    }

    // ---- hooks, in the order onCreate calls them ----

    public void initBinding() {
    }

    public void initOptionalHook() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    /**
     * The one hook every screen must implement; it runs after the view hooks and before the
     * observer hooks.
     */
    public abstract void initData();

    public void initObserver() {
    }

    public void initObservers() {
    }

    public void observeViewModel() {
    }

    public void initViewObservable() {
    }

    public void observeData() {
    }

    public void observeLiveData() {
    }

    protected void initListener() {
    }

    public void initListeners() {
    }

    // ---- window ----

    public boolean hasStatusBar() {
        return true;
    }

    public boolean isImmersive() {
        return false;
    }

    public boolean isImmersiveStatusBar() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    /**
     * These window settings default to no toolbar, title or colour; onCreate itself reads only
     * isImmersive, isImmersiveStatusBar, isFullScreen and hasStatusBar.
     */
    public boolean hasToolbar() {
        return false;
    }

    public boolean isToolbarVisible() {
        return hasToolbar();
    }

    public int getToolbarId() {
        return 0;
    }

    public int getStatusBarColor() {
        return 0;
    }

    public int getStatusBarColorRes() {
        return 0;
    }

    public int getTitleResId() {
        return 0;
    }

    public String getSubtitle() {
        return null;
    }

    /** Called with the system bar insets (status bar on top, navigation bar at the bottom). */
    public void onInsetsChanged(int top, int bottom) {
    }

    public void onSystemBarsChanged(int top, int bottom) {
    }

    public void onSystemInsetsChanged(int top, int bottom) {
    }

    public void onBottomInsetChanged(int top, int bottom) {
    }

    public void applyBottomInset(int top, int bottom) {
    }

    /**
     * Unlike the other inset hooks, this one receives the left and top insets.
     */
    public void applyWindowInsets(int left, int top) {
    }

    /** Called with the soft keyboard's visibility and height. */
    public void onKeyboardHeightChanged(int visibility, int height) {
    }

    /**
     * Reads the combined system-bar insets, stores the bottom value for getBottomInset, calls each
     * inset hook, and returns the insets unconsumed so child views still receive them. For a 24 px
     * status bar and a 48 px navigation bar with no left inset, onInsetsChanged gets (24, 48) and
     * applyWindowInsets gets (0, 24).
     */
    private WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        bottomInset = bars.bottom;
        onInsetsChanged(bars.top, bars.bottom);
        onSystemBarsChanged(bars.top, bars.bottom);
        onSystemInsetsChanged(bars.top, bars.bottom);
        onBottomInsetChanged(bars.top, bars.bottom);
        applyBottomInset(bars.top, bars.bottom);
        applyWindowInsets(bars.left, bars.top);
        return insets;
    }

    // ---- page ----

    public int getPageId() {
        return 0;
    }

    public int getPageType() {
        return 0;
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void setJumpPageName(String name) {
        jumpPageName = name;
    }

    /** Whether a live activity with this simple class name is in the stack. */
    public static boolean hasActivityInStack(String simpleName) {
        // Loops over a copy, so activities created or destroyed during the scan cannot disturb it.
        for (BaseActivity activity : new ArrayList<>(ACTIVITIES)) {
            // Matches on the simple class name only.
            if (activity.getClass().getSimpleName().equals(simpleName) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Finishes every other live activity with this simple class name. */
    public void finishActivityByName(String simpleName) {
        for (BaseActivity activity : new ArrayList<>(ACTIVITIES)) {
            // Skips the caller itself even when its name matches; finish only starts the others
            // closing, and they leave the list in their own onDestroy.
            if (activity != this && activity.getClass().getSimpleName().equals(simpleName)) {
                activity.finish();
            }
        }
    }

    public void setActivityFlag(boolean flag) {
        activityFlag = flag;
    }

    public boolean getActivityFlag() {
        return activityFlag;
    }

    // ---- bus ----

    public boolean isEventBusEnabled() {
        // Returning false skips the subscription, so none of the three event hooks is ever called.
        return true;
    }

    private void dispatchBusEvent(BusEvent event) {
        // All three hooks see every event. An exception in one skips the rest for that event, but
        // it is logged here, so it never reaches the bus subscription.
        try {
            onBusEvent(event);
            receiveEvent(event);
            onEvent(event);
        } catch (Exception e) {
            LogUtils.e("Exception: " + e.getMessage());
        }
    }

    public void onBusEvent(BusEvent event) {
    }

    public void receiveEvent(BusEvent event) {
    }

    public void onEvent(BusEvent event) {
    }

    // ---- loading ----

    public void showLoading() {
        // No dialog is shown for a screen that is finishing or destroyed.
        if (isInvalid || isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            // Not cancelable, so the back key leaves it up; only dismissLoading and its aliases
            // close it.
            loadingDialog = new Dialog(this);
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void dismissLoading() {
        // Does nothing when the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        dismissLoading();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public Context getActivityContext() {
        return this;
    }

    /** The bottom system bar inset last applied to the content. */
    public int getBottomInset() {
        return bottomInset;
    }

    /**
     * Both apply the same fade; the platform applies it only when it is called right after
     * startActivity or finish.
     */
    public static void openAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void closeAnim(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    public void finish() {
        // Set before onDestroy, so showLoading refuses at once after finish.
        isInvalid = true;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        isInvalid = true;
        // Leaves the stack first, then closes the dialog so it does not outlive its window, and
        // stops bus events before the framework tears the screen down.
        ACTIVITIES.remove(this);
        dismissLoading();
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
        }
        super.onDestroy();
    }
}
