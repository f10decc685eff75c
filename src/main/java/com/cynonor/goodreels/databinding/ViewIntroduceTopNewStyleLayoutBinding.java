/*
 * Declares typed, non-null references to seventeen views of view_introduce_top_new_style__layout,
 * along with the static inflate and bind entry points. The views mix platform widgets with the
 * app's BookImageView, ExpandableTextView and TipFlowLayout. Overloads without a component hand
 * DataBindingUtil's default component to the deprecated overloads, which inflate the layout
 * through inflateInternal; bind instead wraps views already inflated from it. A concrete subclass
 * supplies every view through the constructor.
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

import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.ExpandableTextView;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class ViewIntroduceTopNewStyleLayoutBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor, so a reference taken from the binding
     * always points to the same view object.
     */
    @NonNull
    public final BookImageView bookCover;
    @NonNull
    public final LinearLayout bookInfo;
    @NonNull
    public final LinearLayout bookMetaLayout;
    @NonNull
    public final TextView bookTitle;
    @NonNull
    public final TextView bookViews;
    @NonNull
    public final ConstraintLayout conCollect;
    @NonNull
    public final ConstraintLayout consTopView;
    @NonNull
    public final ExpandableTextView etvForUIntroduce;
    @NonNull
    public final ImageView imgCollect;
    @NonNull
    public final LinearLayout llActors;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ConstraintLayout mContentViewLayout;
    @NonNull
    public final TipFlowLayout tagsLayout;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvLess;
    @NonNull
    public final TextView tvSerialUpdatePlan;
    /**
     * Typed as a plain View rather than a widget subclass, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final View viewSerialUpdateDivider;
    /**
     * Parameters arrive in the same order the fields are declared, and each is stored without
     * checks. _localFieldCount tells ViewDataBinding how many observable fields to track.
     */
    public ViewIntroduceTopNewStyleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BookImageView bookCover
        , LinearLayout bookInfo
        , LinearLayout bookMetaLayout
        , TextView bookTitle
        , TextView bookViews
        , ConstraintLayout conCollect
        , ConstraintLayout consTopView
        , ExpandableTextView etvForUIntroduce
        , ImageView imgCollect
        , LinearLayout llActors
        , LinearLayout llContent
        , ConstraintLayout mContentViewLayout
        , TipFlowLayout tagsLayout
        , TextView tvFollow
        , TextView tvLess
        , TextView tvSerialUpdatePlan
        , View viewSerialUpdateDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookCover = bookCover;
        this.bookInfo = bookInfo;
        this.bookMetaLayout = bookMetaLayout;
        this.bookTitle = bookTitle;
        this.bookViews = bookViews;
        this.conCollect = conCollect;
        this.consTopView = consTopView;
        this.etvForUIntroduce = etvForUIntroduce;
        this.imgCollect = imgCollect;
        this.llActors = llActors;
        this.llContent = llContent;
        this.mContentViewLayout = mContentViewLayout;
        this.tagsLayout = tagsLayout;
        this.tvFollow = tvFollow;
        this.tvLess = tvLess;
        this.tvSerialUpdatePlan = tvSerialUpdatePlan;
        this.viewSerialUpdateDivider = viewSerialUpdateDivider;
    }
    @NonNull
    public static ViewIntroduceTopNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewIntroduceTopNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewIntroduceTopNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ViewIntroduceTopNewStyleLayoutBinding>inflateInternal(inflater, com.cynonor.goodreels.R.layout.view_introduce_top_new_style__layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewIntroduceTopNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Performs the same inflation as the four-argument overload, with a null parent and
        // attachToRoot false.
        return androidx.databinding.ViewDataBinding. <ViewIntroduceTopNewStyleLayoutBinding>inflateInternal(inflater, com.cynonor.goodreels.R.layout.view_introduce_top_new_style__layout, null, false, bindingComponent);
    }
    public static ViewIntroduceTopNewStyleLayoutBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewIntroduceTopNewStyleLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from
        // view_introduce_top_new_style__layout.
        return (ViewIntroduceTopNewStyleLayoutBinding)bind(bindingComponent, view, com.cynonor.goodreels.R.layout.view_introduce_top_new_style__layout);
    }
}
