/*
 * A generic data-binding fragment base. The first onCreateView inflates the layout, gets the view
 * model from createViewModel, binds it under getVariableId, copies binding, view model and
 * activity into alias fields, and runs a fixed chain of init hooks. The inflated root is cached
 * and returned again after being detached from any old parent, so the hooks do not rerun when the
 * view is recreated. Lifecycle callbacks are forwarded to Sensors tracking and pushed into the
 * LifecycleRegistry. The RxBus subscription lives from onViewCreated to onDestroyView, resumed and
 * dataPending gate a one-time lazyLoadData, and one DialogWebView field is replaced, dismissed or
 * released as dialogs come and go.
 */
package com.cynonor.goodreels.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cynonor.goodreels.AppContext;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.ui.dialog.DialogWebView;
import com.cynonor.goodreels.ui.home.MainActivity;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.widget.newprocess.TaskInfiltrateHelper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    /**
     * Set in onAttach by casting the attach context, so the host must be an AppCompatActivity or
     * onAttach throws ClassCastException.
     */
    public AppCompatActivity activity;
    /**
     * Created only on the first onCreateView; later view recreations reuse this binding.
     */
    public V binding;
    public VM viewModel;
    // The names some pages use for binding and viewModel.
    public V mDataBinding;
    public VM mViewModel;
    public V mBinding;
    public AppCompatActivity mActivity;
    public DialogWebView dialogWebView;

    /**
     * resumed is true between onResume and onPause; destroyed is set in onDestroy and cleared
     * again by the next onResume.
     */
    public boolean resumed;
    public boolean destroyed;

    /**
     * Starts true so that the first resume triggers lazyLoadData; nothing here sets it back, so a
     * page must reset it to load again.
     */
    public boolean dataPending = true;
    /**
     * Holds the RxBus subscription made in onViewCreated, which onDestroyView disposes.
     */
    public Disposable eventDisposable;

    // 保存根布局
    public View rootView;
    /**
     * Each provider is created on first use and then reused for later lookups.
     */
    public ViewModelProvider fragmentProvider;
    public ViewModelProvider activityProvider;
    public ViewModelProvider appProvider;

    public boolean lazyFlag = false;
    public boolean attachToRootFlag = false;


    /**
     * Layout resource inflated through DataBindingUtil in onCreateView.
     */
    public abstract int getLayoutId();

    /**
     * The binding variable that receives the view model; setVariable returns false and sets
     * nothing when the layout has no such variable.
     */
    public abstract int getVariableId();

    // Pages create their view model in one of these three.
    public VM createViewModel() {
        // By default createViewModel, initViewModel and getViewModel chain to the viewModel field,
        // which is still null at that point unless a subclass filled it, so a page overrides one
        // of them.
        return initViewModel();
    }

    public VM initViewModel() {
        return getViewModel();
    }

    public VM getViewModel() {
        return viewModel;
    }

    /**
     * Passed as the attach flag to DataBindingUtil.inflate together with the container.
     */
    public boolean attachToRoot() {
        return false;
    }

    /**
     * Runs once per fragment instance, from the first onCreateView, in this fixed order;
     * enableAutoTrackFragment then registers the concrete class for Sensors fragment auto
     * tracking.
     */
    private void initComponents() {
        preInit();
        initArguments();
        initView();
        initData();
        initObservers();
        initViewObservable();
        observeViewModel();
        initListener();
        if (LogUtils.isDebuggable()) {
            LogUtils.d("LanguageUtils_change from " + getPageName());
        }
        //开启fragment页面自动埋点
        SensorsDataAPI.sharedInstance().enableAutoTrackFragment(this.getClass());
    }

    public void preInit() {

    }

    // Further hooks under the names some pages use, run in initComponents' order.
    public void initArguments() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    public void observeViewModel() {
    }

    public abstract void initData();

    public void initObservers() {
    }

    public abstract void initListener();

    /**
     * Called only from loadIfVisible, once for each time dataPending is true when the fragment is
     * resumed.
     */
    public void lazyLoadData() {
    }

    public void handleBusEvent(BusEvent event) {
    }

    /** Pages override this or handleBusEvent. */
    public void onBusEvent(BusEvent event) {
        handleBusEvent(event);
    }

    /**
     * Receives the system-bar top and bottom insets each time insets are dispatched to the root
     * view.
     */
    public void onInsetsChanged(int top, int bottom) {

    }

    public boolean isTransparentStatus() {
        return false;
    }

    public final void setupWindowInsets(View rootView) {
        if (rootView == null) {
            return;
        }
        // The listener returns the insets unconsumed, so child views of the root still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> onApplyWindowInsets(v, insets));
    }

    public void setActivityFlag(boolean flag) {
        // Does nothing when the host is not a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setActivityFlag(flag);
        }
    }

    /**
     * 取消webview弹窗
     */
    public void dismissDialogWebView() {
        if (getActivity() == null || getActivity().isFinishing())
            return;
        // An absent or not yet loaded dialog is left untouched; dismissWeb is only called on a
        // loaded one.
        if (dialogWebView == null || !dialogWebView.isLoaded()) return;

        dialogWebView.dismissWeb();
        dialogWebView.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // After the web dialog is gone, a pending task prompt is shown, but only when the
                // host is MainActivity.
                if (TaskInfiltrateHelper.getHelper().pendingShow
                        && getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).showTaskInfiltrate();
                }
                dialogWebView = null;
            }
        });
    }

    /**
     * 记录曝光埋点
     */
    public void trackDialogInfo(DialogActivityModel.Info info) {
        if (info == null) return;
        // Logs the info's track data as a tactics hit; null info is ignored.
        NRTrackLog.INSTANCE.logTacticsHit(info.getTrack());
    }

    /**
     * 记录曝光埋点
     */
    public void trackDialogInfos(List<DialogActivityModel.Info> infoList) {
        // A null or empty list is ignored, and null entries inside the list are skipped by
        // trackDialogInfo.
        if (ListUtils.isEmpty(infoList)) return;
        for (DialogActivityModel.Info info : infoList) {
            trackDialogInfo(info);
        }
    }

    public final void loadIfVisible() {
        // Example: dataPending is true and onResume sets resumed, so the flag is cleared and
        // lazyLoadData runs; a later resume finds dataPending false and loads nothing. The flag is
        // cleared before the call so a reentrant call cannot load twice.
        if (resumed && dataPending) {
            dataPending = false;
            lazyLoadData();
        }
    }

    public void showDialog(DialogActivityModel.Info info, String page) {
        // The destroyed-activity and null checks run inside the task, so they reflect the state
        // when it executes rather than when showDialog was called.
        GnSchedulers.main(new Runnable() {
            @Override
            public void run() {
                if (CheckUtils.activityIsDestroy(getActivity()) || info == null)
                    return;

                // Only one web dialog is kept per fragment: a showing one is dismissed and a
                // hidden one has its web view released before the new one takes its place.
                if (dialogWebView != null) {
                    if (dialogWebView.isShowing()) {
                        dialogWebView.dismiss();
                    } else {
                        dialogWebView.releaseWebView();
                    }
                    dialogWebView = null;
                }
                // The cast requires the host to be a BaseActivity, otherwise ClassCastException is
                // thrown inside the task.
                dialogWebView = new DialogWebView((BaseActivity) getActivity(), page, info.getTrack());

                dialogWebView.loadActivity(info.getAction(), info.getId(),
                        info.getActionType(), info.getPosition(), info.getName()
                        , info.getLayerId(), info.getLinkedActivityId()
                        , info.getLogExtStr()
                );

            }
        });

    }


    /**
     * The same teardown showDialog performs, but run directly on the caller's thread.
     */
    public void dismissDialog() {
        if (dialogWebView != null) {
            if (dialogWebView.isShowing()) {
                dialogWebView.dismiss();
            } else {
                dialogWebView.releaseWebView();
            }
            dialogWebView = null;
        }
    }


    /**
     * Scoped to the host activity, so fragments of one activity share a single instance per class;
     * activity is only set in onAttach, so this must not be called before attach.
     */
    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        if (null == activityProvider) {
            activityProvider = new ViewModelProvider(activity);
        }
        return activityProvider.get(modelClass);
    }


    /**
     * 获取当前 Fragment 作用域的 ViewModel
     */
    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        if (null == fragmentProvider) {
            fragmentProvider = new ViewModelProvider(this);
        }
        return fragmentProvider.get(modelClass);
    }

    public <T extends ViewModel> T getFragmentViewModel2(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }


    /**
     * 获取同一个 App 下不同实例共享的 ViewModel
     */
    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        if (null == appProvider) {
            // Scoped to the application's ViewModelStore, so instances are shared across all
            // screens and outlive them; requires the application to be an AppContext.
            appProvider = new ViewModelProvider((AppContext) Global.getApplication());
        }
        return appProvider.get(modelClass);
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException when the host is not an AppCompatActivity.
        activity = (AppCompatActivity) context;
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding survives onDestroyView, so when the view is recreated this block is skipped and
        // inflation, view-model creation and init hooks happen only once per instance.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, attachToRoot());
            viewModel = createViewModel();
            binding.setVariable(getVariableId(), viewModel);
            // executePendingBindings applies the view model at once instead of on the next frame;
            // setLifecycleOwner lets LiveData used in the layout update its views.
            binding.executePendingBindings();
            binding.setLifecycleOwner(this);
            mDataBinding = binding;
            mBinding = binding;
            mViewModel = viewModel;

            initComponents();
        }

        // The cached root may still be attached to the old container, and adding it again would
        // throw IllegalStateException because the child already has a parent.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = binding.getRoot();
        }

        // 设置 WindowInsets 监听器
        setupWindowInsets(rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reset to false by the next onResume.
        destroyed = true;
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events reaching a fragment whose view is gone; onViewCreated subscribes again
        // when the view is rebuilt.
        if (eventDisposable != null && !eventDisposable.isDisposed()) {
            eventDisposable.dispose();
            eventDisposable = null;
        }

        // A dialog that is showing is destroyed and dismissed; a hidden one is released. The
        // reference is dropped either way.
        if (dialogWebView != null) {
            if (dialogWebView.isShowing()) {
                dialogWebView.destroyWebView();
                dialogWebView.dismiss();
            } else {
                dialogWebView.releaseWebView();
            }

        }
        dialogWebView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(
                BaseFragment.this,
                hidden
        );
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();

        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        // Clearing resumed keeps loadIfVisible from loading while the fragment is paused.
        resumed = false;
        FragmentTrackHelper.trackFragmentPause(BaseFragment.this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();

        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        resumed = true;
        destroyed = false;
        // Runs after resumed is set so the lazy-load check can pass.
        loadIfVisible();
        // isPageTrackable is passed on every resume; it returns false unless a page overrides it.
        GnLog.getInstance().onFragmentResume(this, isPageTrackable());
        FragmentTrackHelper.trackFragmentResume(BaseFragment.this);
    }

    @Override
    public void onStop() {
        super.onStop();

        ((LifecycleRegistry) getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One subscription per created view; each event goes through dispatchBusEvent.
        eventDisposable = RxBus.getDefault().toObservable().subscribe(this::dispatchBusEvent);
        FragmentTrackHelper.onFragmentViewCreated(BaseFragment.this, view, savedInstanceState);
    }

    public boolean isPageTrackable() {
        return false;
    }


    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(BaseFragment.this, isVisibleToUser);
    }

    public boolean isLoggedIn() {
        return SpData.getLoginStatus();
    }

    public boolean isActivityInvalid() {
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return true;
        }

        // Reaching this line requires a BaseActivity host for the cast; its isInvalid flag then
        // decides.
        return ((BaseActivity) getActivity()).isInvalid;
    }

    /**
     * Exceptions from onBusEvent are logged here instead of reaching the subscription, which
     * they would otherwise terminate.
     */
    public final void dispatchBusEvent(BusEvent event) throws Exception {
        try {
            onBusEvent(event);
        } catch (Exception e) {
            LogUtils.e("Exception: " + e.getMessage());
        }
    }

    /**
     * Only systemBars insets are read, so cutout or keyboard insets never reach onInsetsChanged.
     */
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // 获取系统栏的 insets
        Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (LogUtils.isDebuggable()) {
            LogUtils.d("onApplyWindowInsets : " + getPageName()
                    + ", top : " + systemInsets.top
                    + ", bottom : " + systemInsets.bottom
                    + ", left : " + systemInsets.left
                    + ", right : " + systemInsets.right);
        }
        onInsetsChanged(systemInsets.top, systemInsets.bottom);
        return insets; // 返回原始的 insets
    }

}
