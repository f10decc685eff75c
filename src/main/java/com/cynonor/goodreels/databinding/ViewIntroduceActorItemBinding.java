/*
 * Declares typed, non-null references to the five views of the actor item layout, plus the static
 * entry points that create them. The inflate overloads without a component supply
 * DataBindingUtil's default component and fall through to the deprecated overloads, which call
 * inflateInternal with the layout id. bind works the same way on a view already inflated from that
 * layout. The concrete subclass supplies the views through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ViewIntroduceActorItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundRectImageView imgActorAvatar;
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final TextView tvActorName;
    @NonNull
    public final TextView tvRoleName;
    @NonNull
    public final TextView tvSeriesCount;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track; the
     * implementation passes 0 because it observes none. Each view is stored once and never
     * reassigned.
     */
    public ViewIntroduceActorItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundRectImageView imgActorAvatar
        , ImageView imgArrow
        , TextView tvActorName
        , TextView tvRoleName
        , TextView tvSeriesCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgActorAvatar = imgActorAvatar;
        this.imgArrow = imgArrow;
        this.tvActorName = tvActorName;
        this.tvRoleName = tvRoleName;
        this.tvSeriesCount = tvSeriesCount;
    }
    @NonNull
    public static ViewIntroduceActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewIntroduceActorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view to a hierarchy.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewIntroduceActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<ViewIntroduceActorItemBinding>inflateInternal(inflater, com.cynonor.goodreels.R.layout.view_introduce_actor_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ViewIntroduceActorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding. <ViewIntroduceActorItemBinding>inflateInternal(inflater, com.cynonor.goodreels.R.layout.view_introduce_actor_item, null, false, bindingComponent);
    }
    public static ViewIntroduceActorItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewIntroduceActorItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from view_introduce_actor_item.
        return (ViewIntroduceActorItemBinding)bind(bindingComponent, view, com.cynonor.goodreels.R.layout.view_introduce_actor_item);
    }
}
