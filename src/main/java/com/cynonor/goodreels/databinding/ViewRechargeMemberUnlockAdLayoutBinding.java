/*
 * Exposes ten views of view_recharge_member_unlock_ad_layout as final public fields and offers
 * static factories for the binding. inflate creates a fresh view tree, while bind attaches to one
 * that is already inflated. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the deprecated ones, which name the layout id directly.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewRechargeMemberUnlockAdLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adPerDayUnlockBtn;

    @NonNull
    public final ImageView ivAdPerDay;

    @NonNull
    public final LinearLayout llContentView;

    @NonNull
    public final TextView tvAdPerDayTitle;

    @NonNull
    public final TextView tvUnLock;

    @NonNull
    public final TextView tvVipOnlyDesc;

    @NonNull
    public final TextView tvWatchToday;

    @NonNull
    public final TextView tvWatchTodayCount;

    @NonNull
    public final ConstraintLayout unlockNow;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewUnlockNowBg;

    /**
     * Parameters follow the field names in ASCII order. Subclasses must supply views in this
     * order, for example the FrameLayout adPerDayUnlockBtn first and the View viewUnlockNowBg
     * last.
     */
    public ViewRechargeMemberUnlockAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout adPerDayUnlockBtn, ImageView ivAdPerDay, LinearLayout llContentView,
        TextView tvAdPerDayTitle, TextView tvUnLock, TextView tvVipOnlyDesc, TextView tvWatchToday,
        TextView tvWatchTodayCount, ConstraintLayout unlockNow, View viewUnlockNowBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adPerDayUnlockBtn = adPerDayUnlockBtn;
        this.ivAdPerDay = ivAdPerDay;
        this.llContentView = llContentView;
        this.tvAdPerDayTitle = tvAdPerDayTitle;
        this.tvUnLock = tvUnLock;
        this.tvVipOnlyDesc = tvVipOnlyDesc;
        this.tvWatchToday = tvWatchToday;
        this.tvWatchTodayCount = tvWatchTodayCount;
        this.unlockNow = unlockNow;
        this.viewUnlockNowBg = viewUnlockNowBg;
    }

    @NonNull
    public static ViewRechargeMemberUnlockAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root is used
        // only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewRechargeMemberUnlockAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the tree is returned detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewRechargeMemberUnlockAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in inflateInternal here or in the next overload, so the layout id
        // decides which XML every factory loads.
        return ((ViewRechargeMemberUnlockAdLayoutBinding)ViewDataBinding.<ViewRechargeMemberUnlockAdLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_unlock_ad_layout, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static ViewRechargeMemberUnlockAdLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((ViewRechargeMemberUnlockAdLayoutBinding)ViewDataBinding.<ViewRechargeMemberUnlockAdLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_member_unlock_ad_layout, null, false, component));
    }

    public static ViewRechargeMemberUnlockAdLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewRechargeMemberUnlockAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding that bind resolves for this layout id. The cast assumes the view
        // came from that layout.
        return (ViewRechargeMemberUnlockAdLayoutBinding)bind(component, view, R.layout.view_recharge_member_unlock_ad_layout);
    }
}
