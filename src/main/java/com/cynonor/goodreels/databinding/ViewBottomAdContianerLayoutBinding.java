/*
 * Binds R.layout.view_bottom_ad_contianer_layout and exposes its VideoBottomBanner, its close
 * LinearLayout and that row's TextView. Instances are made by inflating that layout or by binding
 * an inflated root. All overloads delegate to the library's bind or inflateInternal with this
 * layout id, using the default binding component when the caller leaves one out. The three fields
 * are set once in the constructor from views the subclass found by id. The root itself can be
 * reached only through getRoot().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.player.widget.VideoBottomBanner;

public abstract class ViewBottomAdContianerLayoutBinding extends ViewDataBinding {
    /**
     * Typed as the app's VideoBottomBanner, so the cast in the subclass succeeds only if the
     * layout declares that class for this view.
     */
    @NonNull
    public final VideoBottomBanner bannerAd;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final TextView tvClose;

    /**
     * Only stores the views. The component and local field count go to ViewDataBinding.
     */
    public ViewBottomAdContianerLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, VideoBottomBanner bannerAd, LinearLayout llClose,
            TextView tvClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAd = bannerAd;
        this.llClose = llClose;
        this.tvClose = tvClose;
    }

    /**
     * The default component is fetched on each call, not cached.
     */
    public static ViewBottomAdContianerLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewBottomAdContianerLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ViewBottomAdContianerLayoutBinding)bind(component, view, R.layout.view_bottom_ad_contianer_layout);
    }

    @NonNull
    public static ViewBottomAdContianerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewBottomAdContianerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent lets the root get layout params from it, even when attachToRoot is
        // false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewBottomAdContianerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewBottomAdContianerLayoutBinding)inflateInternal(inflater, R.layout.view_bottom_ad_contianer_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewBottomAdContianerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to the four-argument overload with a null parent and attachToRoot false.
        return (ViewBottomAdContianerLayoutBinding)inflateInternal(inflater, R.layout.view_bottom_ad_contianer_layout, null, false, component);
    }
}
