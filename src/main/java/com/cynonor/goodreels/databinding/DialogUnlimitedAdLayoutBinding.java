/*
 * Holds typed references to the views of dialog_unlimited_ad_layout, including custom views from
 * the app's widget packages, and provides static factories that inflate or bind that layout
 * through the data binding library. The inflate overloads route to ViewDataBinding.inflateInternal
 * and the bind overloads to ViewDataBinding.bind, each with this layout id. The library constructs
 * the generated subclass, which finds the views and passes them to the constructor here, where the
 * final fields are set once.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.MarqueeTextView;
import com.cynonor.goodreels.widget.newprocess.NewProcessScrollView;
import com.cynonor.goodreels.widget.newprocess.UnlimitedAdLastPageView;
import com.cynonor.goodreels.widget.newprocess.UnlimitedAdUnLockNewStyleView;
import com.cynonor.goodreels.widget.newprocess.UnlimitedAdUnLockView;

public abstract class DialogUnlimitedAdLayoutBinding extends ViewDataBinding {
    /**
     * Fields follow the alphabetical order of their ids, as do the constructor parameters; viewBg
     * is typed only as View.
     */
    @NonNull
    public final NewProcessScrollView lastScrollView;

    @NonNull
    public final UnlimitedAdUnLockNewStyleView mAdUnLockNewStyleView;

    @NonNull
    public final UnlimitedAdUnLockView mAdUnLockView;

    @NonNull
    public final UnlimitedAdLastPageView mLastPageView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView titleBarBack;

    @NonNull
    public final MarqueeTextView titleBarName;

    @NonNull
    public final View viewBg;

    /**
     * Arguments are matched by position in field order. _localFieldCount goes to the base class as
     * the number of observable fields to track.
     */
    public DialogUnlimitedAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NewProcessScrollView lastScrollView, UnlimitedAdUnLockNewStyleView mAdUnLockNewStyleView,
            UnlimitedAdUnLockView mAdUnLockView, UnlimitedAdLastPageView mLastPageView,
            LinearLayout titleBar, ImageView titleBarBack, MarqueeTextView titleBarName,
            View viewBg) {
        // Java requires this call first; it hands the component, the root and the field count to
        // the library base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.lastScrollView = lastScrollView;
        this.mAdUnLockNewStyleView = mAdUnLockNewStyleView;
        this.mAdUnLockView = mAdUnLockView;
        this.mLastPageView = mLastPageView;
        this.titleBar = titleBar;
        this.titleBarBack = titleBarBack;
        this.titleBarName = titleBarName;
        this.viewBg = viewBg;
    }

    @NonNull
    public static DialogUnlimitedAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUnlimitedAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null it supplies layout params, and attachToRoot true also adds the
        // view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUnlimitedAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout id and wraps the result in its binding.
        return ViewDataBinding.<DialogUnlimitedAdLayoutBinding>inflateInternal(inflater, R.layout.dialog_unlimited_ad_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogUnlimitedAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the overload above but with no parent, so the root's layout_ attributes are not
        // applied.
        return ViewDataBinding.<DialogUnlimitedAdLayoutBinding>inflateInternal(inflater, R.layout.dialog_unlimited_ad_layout, null, false, component);
    }

    public static DialogUnlimitedAdLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUnlimitedAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, and the cast narrows the
        // ViewDataBinding result.
        return (DialogUnlimitedAdLayoutBinding)bind(component, view, R.layout.dialog_unlimited_ad_layout);
    }
}
