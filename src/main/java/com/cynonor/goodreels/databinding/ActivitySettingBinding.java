/*
 * Exposes the settings screen as typed view fields plus one bindable SettingViewModel slot, and
 * offers bind and inflate factories for R.layout.activity_setting. The concrete subclass passes
 * nineteen views into the constructor and implements setSettingViewModel; getSettingViewModel
 * returns whatever that setter last stored. Overloads without a component look up
 * DataBindingUtil's default component and forward to the deprecated overloads, which make the
 * ViewDataBinding call and cast its result.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.viewmodels.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout accountCancellationLayout;

    @NonNull
    public final RelativeLayout accountManagementLayout;

    @NonNull
    public final ImageView arrowLan;

    @NonNull
    public final TextView cacheSize;

    @NonNull
    public final TextView clean;

    @NonNull
    public final RelativeLayout clearCacheLayout;

    @NonNull
    public final TextView currentLan;

    /**
     * dev is typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View dev;

    @NonNull
    public final RelativeLayout languageLayout;

    @NonNull
    public final LinearLayout llPipLayout;

    @NonNull
    public final RelativeLayout notification;

    @NonNull
    public final RelativeLayout notificationLayout;

    @NonNull
    public final LinearLayout parentLayout;

    @NonNull
    public final Switch pipAutoLock;

    @NonNull
    public final TextView pipTitle;

    @NonNull
    public final RelativeLayout termsLayout;

    @NonNull
    public final TitleCommonView titleCommonView;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final RelativeLayout userAgreement;

    /**
     * Holds the model passed to setSettingViewModel. It is null until that setter runs, and the
     * subclass writes it directly.
     */
    @Bindable
    protected SettingViewModel mSettingViewModel;

    /**
     * The view parameters come in alphabetical order of field name, not layout order, and each is
     * stored unchanged. A caller must pass them in exactly this order: several share a type, so a
     * swapped pair would still compile.
     */
    public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout accountCancellationLayout, RelativeLayout accountManagementLayout,
        ImageView arrowLan, TextView cacheSize, TextView clean, RelativeLayout clearCacheLayout,
        TextView currentLan, View dev, RelativeLayout languageLayout, LinearLayout llPipLayout,
        RelativeLayout notification, RelativeLayout notificationLayout, LinearLayout parentLayout,
        Switch pipAutoLock, TextView pipTitle, RelativeLayout termsLayout,
        TitleCommonView titleCommonView, TextView tvLogout, RelativeLayout userAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountCancellationLayout = accountCancellationLayout;
        this.accountManagementLayout = accountManagementLayout;
        this.arrowLan = arrowLan;
        this.cacheSize = cacheSize;
        this.clean = clean;
        this.clearCacheLayout = clearCacheLayout;
        this.currentLan = currentLan;
        this.dev = dev;
        this.languageLayout = languageLayout;
        this.llPipLayout = llPipLayout;
        this.notification = notification;
        this.notificationLayout = notificationLayout;
        this.parentLayout = parentLayout;
        this.pipAutoLock = pipAutoLock;
        this.pipTitle = pipTitle;
        this.termsLayout = termsLayout;
        this.titleCommonView = titleCommonView;
        this.tvLogout = tvLogout;
        this.userAgreement = userAgreement;
    }

    /**
     * Implemented by the concrete binding, which stores the value in mSettingViewModel.
     */
    public abstract void setSettingViewModel(@Nullable SettingViewModel settingViewModel);

    @Nullable
    public SettingViewModel getSettingViewModel() {
        return mSettingViewModel;
    }

    /**
     * Finds or creates the binding for an already inflated settings view, using the default
     * component.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_setting.
        return (ActivitySettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component; when attachToRoot is true, the inflated root is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root view.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
}
