/*
 * Holds typed handles to the splash screen's views, including a Lottie animation and a
 * ViewStubProxy for a deferred open-screen stub, plus a bindable SplashViewModel slot. The
 * concrete subclass supplies the views and implements setSplashViewModel, whose value
 * getSplashViewModel reads back. bind and inflate overloads without a component add
 * DataBindingUtil's default one and forward to deprecated overloads that call ViewDataBinding with
 * R.layout.activity_splash_new.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.viewmodels.SplashViewModel;

public abstract class ActivitySplashNewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bottomLogo;

    @NonNull
    public final FrameLayout gfStart;

    @NonNull
    public final ImageView image;

    @NonNull
    public final FrameLayout llBottomLogo;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView logoTurn;

    @NonNull
    public final LottieAnimationView splashLot;

    /**
     * Wraps a ViewStub whose layout is not inflated along with this binding. Check isInflated, or
     * work through getViewStub, before expecting getRoot to return the inflated view.
     */
    @NonNull
    public final ViewStubProxy stubOpenScreen;

    /**
     * Null until setSplashViewModel stores a model.
     */
    @Bindable
    protected SplashViewModel mSplashViewModel;

    /**
     * The views arrive in alphabetical order of field name. gfStart and llBottomLogo are both
     * FrameLayouts, and bottomLogo, image and logo are all ImageViews, so a swapped argument still
     * compiles.
     */
    public ActivitySplashNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bottomLogo, FrameLayout gfStart, ImageView image, FrameLayout llBottomLogo,
        ImageView logo, TextView logoTurn, LottieAnimationView splashLot,
        ViewStubProxy stubOpenScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLogo = bottomLogo;
        this.gfStart = gfStart;
        this.image = image;
        this.llBottomLogo = llBottomLogo;
        this.logo = logo;
        this.logoTurn = logoTurn;
        this.splashLot = splashLot;
        this.stubOpenScreen = stubOpenScreen;
    }

    public abstract void setSplashViewModel(@Nullable SplashViewModel splashViewModel);

    @Nullable
    public SplashViewModel getSplashViewModel() {
        return mSplashViewModel;
    }

    public static ActivitySplashNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of activity_splash_new.
        return (ActivitySplashNewBinding) ViewDataBinding.bind(component, view, R.layout.activity_splash_new);
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySplashNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_new, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySplashNewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent and no attach, so the caller adds the returned root itself.
        return (ActivitySplashNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash_new, null, false, component);
    }
}
