/*
 * Gives typed access to the three views of the member-item layout: a BookImageView, an image and a
 * text, held as final fields set once by the constructor. Callers get instances from the static
 * factories: inflate builds a new tree from R.layout.view_member_item_layout, and bind wraps an
 * existing one. The short overloads supply DataBindingUtil's default component before delegating
 * to the deprecated overloads.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewMemberItemLayoutBinding extends ViewDataBinding {
    public ViewMemberItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, BookImageView bookImage, ImageView imgVipLabel,
            TextView tvBookName) {
        // The subclass passes 0 here, so the base class tracks no observable fields for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookImage = bookImage;
        this.imgVipLabel = imgVipLabel;
        this.tvBookName = tvBookName;
    }

    @NonNull
    public final BookImageView bookImage;

    @NonNull
    public final ImageView imgVipLabel;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public static ViewMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree is added to root; the binding is returned
        // either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewMemberItemLayoutBinding bind(@NonNull View view) {
        // Wraps views that are already inflated instead of creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_member_item_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_member_item_layout, null, false, component);
    }

    @Deprecated
    public static ViewMemberItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on view having been inflated from view_member_item_layout.
        return (ViewMemberItemLayoutBinding)bind(component, view, R.layout.view_member_item_layout);
    }
}
