/*
 * Gives typed access to eleven views of the member-benefits layout: two constraint containers, a
 * background image, and four image/text pairs. The fields are final, annotated non-null, and
 * assigned once in the constructor, which the concrete subclass calls with views it has already
 * found. Callers get an instance from the static factories: inflate builds a new tree from
 * R.layout.view__member_benefits_layout, and bind wraps an existing one. The short overloads
 * supply DataBindingUtil's default component, then defer to the deprecated overloads that take it
 * as a parameter.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewMemberBenefitsLayoutBinding extends ViewDataBinding {
    public ViewMemberBenefitsLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout consBenefitLeft,
            ConstraintLayout consBenefitRight, ImageView imgContentBg, ImageView imgDownload,
            ImageView imgQuality, ImageView imgReward, ImageView imgViewing, TextView tvDownload,
            TextView tvQuality, TextView tvReward, TextView tvViewing) {
        // The views arrive in alphabetical parameter order, which differs from the slot order the
        // subclass found them in. A new view must therefore be added at the matching position in
        // both places.
        super(_bindingComponent, _root, _localFieldCount);
        this.consBenefitLeft = consBenefitLeft;
        this.consBenefitRight = consBenefitRight;
        this.imgContentBg = imgContentBg;
        this.imgDownload = imgDownload;
        this.imgQuality = imgQuality;
        this.imgReward = imgReward;
        this.imgViewing = imgViewing;
        this.tvDownload = tvDownload;
        this.tvQuality = tvQuality;
        this.tvReward = tvReward;
        this.tvViewing = tvViewing;
    }

    @NonNull
    public final ConstraintLayout consBenefitLeft;

    @NonNull
    public final ConstraintLayout consBenefitRight;

    @NonNull
    public final ImageView imgContentBg;

    @NonNull
    public final ImageView imgDownload;

    @NonNull
    public final ImageView imgQuality;

    @NonNull
    public final ImageView imgReward;

    @NonNull
    public final ImageView imgViewing;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvQuality;

    @NonNull
    public final TextView tvReward;

    @NonNull
    public final TextView tvViewing;

    @NonNull
    public static ViewMemberBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree joins root. With false, root only supplies
        // layout parameters, and the unattached tree is returned inside the binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMemberBenefitsLayoutBinding bind(@NonNull View view) {
        // Wraps views that are already inflated instead of inflating the layout again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMemberBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view__member_benefits_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMemberBenefitsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view__member_benefits_layout, null, false, component);
    }

    @Deprecated
    public static ViewMemberBenefitsLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds when view was inflated from this layout, because the base bind chooses
        // the binding by that layout id.
        return (ViewMemberBenefitsLayoutBinding)bind(component, view, R.layout.view__member_benefits_layout);
    }
}
