/*
 * Declares typed, non-null references to eight views of the stub top layout, among them an
 * ExpandableTextView and two ConstraintLayouts, plus the static inflate and bind entry points.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate view_introduce_stub_top__layout through inflateInternal. bind attaches
 * to views already inflated from that layout and casts the result to this type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.view.ExpandableTextView;

public abstract class ViewIntroduceStubTopLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout conCollect;
    @NonNull
    public final ExpandableTextView etvForUIntroduce;
    @NonNull
    public final ImageView imgCollect;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ConstraintLayout mContentViewLayout;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvLess;
    @NonNull
    public final TextView tvSerialUpdatePlan;
    /**
     * Every view argument is stored unchanged in a final field, so the references stay fixed for
     * the binding's lifetime. The implementation passes 0 for _localFieldCount because it observes
     * nothing.
     */
    public ViewIntroduceStubTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout conCollect
        , ExpandableTextView etvForUIntroduce
        , ImageView imgCollect
        , LinearLayout llContent
        , ConstraintLayout mContentViewLayout
        , TextView tvFollow
        , TextView tvLess
        , TextView tvSerialUpdatePlan
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.conCollect = conCollect;
        this.etvForUIntroduce = etvForUIntroduce;
        this.imgCollect = imgCollect;
        this.llContent = llContent;
        this.mContentViewLayout = mContentViewLayout;
        this.tvFollow = tvFollow;
        this.tvLess = tvLess;
        this.tvSerialUpdatePlan = tvSerialUpdatePlan;
    }
    @NonNull
    public static ViewIntroduceStubTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewIntroduceStubTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // views.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewIntroduceStubTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ViewIntroduceStubTopLayoutBinding>inflateInternal(inflater, com.cynonor.goodreels.R.layout.view_introduce_stub_top__layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewIntroduceStubTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding. <ViewIntroduceStubTopLayoutBinding>inflateInternal(inflater, com.cynonor.goodreels.R.layout.view_introduce_stub_top__layout, null, false, bindingComponent);
    }
    public static ViewIntroduceStubTopLayoutBinding bind(@NonNull View view) {
        // Routes through the deprecated overload with the default component, which asks
        // ViewDataBinding.bind for the binding of this layout and casts it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewIntroduceStubTopLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ViewIntroduceStubTopLayoutBinding)bind(bindingComponent, view, com.cynonor.goodreels.R.layout.view_introduce_stub_top__layout);
    }
}
