/*
 * Data-binding holder for view_play_back_top_layout, exposing eleven views: back, edit and
 * select-all icons, the title texts, a divider-like line and two ConstraintLayout Groups. The
 * Groups editView and notEditView control the visibility of the views they reference, so switching
 * between the two modes comes down to setting visibility on those groups. Instances come from the
 * inflate overloads or from bind, which delegate to ViewDataBinding helpers keyed by this layout
 * id. The overloads without a component fill in DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewPlayBackTopLayoutBinding extends ViewDataBinding {
    /**
     * A Group is not drawn itself; setting its visibility applies to every view it references in
     * the layout.
     */
    @NonNull
    public final Group editView;

    @NonNull
    public final ImageView imgAllSelect;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgEdit;

    @NonNull
    public final Group notEditView;

    /**
     * Typed as ConstraintLayout, so it can host the constraints and the Groups above.
     */
    @NonNull
    public final ConstraintLayout reBook;

    @NonNull
    public final TextView tvSelectCancel;

    @NonNull
    public final TextView tvSelectTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewSelectAll;

    /**
     * The subclass supplies the views in this parameter order, and each is stored once in its
     * final field. Adjacent parameters of the same type, such as the three ImageViews or the three
     * TextViews, must not be swapped.
     */
    public ViewPlayBackTopLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Group editView, ImageView imgAllSelect, ImageView imgBack,
            ImageView imgEdit, Group notEditView, ConstraintLayout reBook,
            TextView tvSelectCancel, TextView tvSelectTitle, TextView tvTitle, View viewLine,
            View viewSelectAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editView = editView;
        this.imgAllSelect = imgAllSelect;
        this.imgBack = imgBack;
        this.imgEdit = imgEdit;
        this.notEditView = notEditView;
        this.reBook = reBook;
        this.tvSelectCancel = tvSelectCancel;
        this.tvSelectTitle = tvSelectTitle;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.viewSelectAll = viewSelectAll;
    }

    @NonNull
    public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no root, layout params in the XML root are not resolved against a container.
        return ViewDataBinding.<ViewPlayBackTopLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_top_layout, null, false, component);
    }

    @NonNull
    public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A given root supplies layout params; attachToRoot true also adds the inflated view to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlayBackTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPlayBackTopLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_top_layout, root, attachToRoot, component);
    }

    public static ViewPlayBackTopLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayBackTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id resolving to a ViewPlayBackTopLayoutBinding subclass.
        return (ViewPlayBackTopLayoutBinding)bind(component, view, R.layout.view_play_back_top_layout);
    }
}
