/*
 * Data-binding holder for one view_play_back_history_item_layout item, exposing fifteen views as
 * final fields. They cover the cover image and its containers, the collect, progress and select
 * icons, a play button frame, a progress area and several text views. Instances come from the
 * inflate overloads or from bind, which all delegate to ViewDataBinding helpers keyed by that
 * layout id. The subclass those helpers construct passes every located view into the constructor.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated forms that take one explicitly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ViewPlayBackHistoryItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RoundRectImageView bookViewCover;

    @NonNull
    public final ConstraintLayout clCover;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final ImageView imgCollect;

    @NonNull
    public final ImageView imgProgress;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final FrameLayout playBtn;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final TextView tvBooName;

    @NonNull
    public final TextView tvPlayAllEp;

    @NonNull
    public final TextView tvPlayAllEpLabel;

    @NonNull
    public final TextView tvPlayCount;

    @NonNull
    public final TextView tvPlayView;

    @NonNull
    public final TextView tvProgress;

    /**
     * Declared as a plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View viewImgCollect;

    /**
     * Parameters arrive in a fixed order and each goes to the field of the same name, so a
     * subclass must pass views in exactly this sequence, from bookViewCover to viewImgCollect.
     * Swapping two views of the same type would compile but bind the wrong view.
     */
    public ViewPlayBackHistoryItemLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundRectImageView bookViewCover, ConstraintLayout clCover,
            FrameLayout imageLayout, ImageView imgCollect, ImageView imgProgress,
            ImageView imgSelect, FrameLayout playBtn, ConstraintLayout progressLayout,
            TextView tvBooName, TextView tvPlayAllEp, TextView tvPlayAllEpLabel,
            TextView tvPlayCount, TextView tvPlayView, TextView tvProgress, View viewImgCollect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookViewCover = bookViewCover;
        this.clCover = clCover;
        this.imageLayout = imageLayout;
        this.imgCollect = imgCollect;
        this.imgProgress = imgProgress;
        this.imgSelect = imgSelect;
        this.playBtn = playBtn;
        this.progressLayout = progressLayout;
        this.tvBooName = tvBooName;
        this.tvPlayAllEp = tvPlayAllEp;
        this.tvPlayAllEpLabel = tvPlayAllEpLabel;
        this.tvPlayCount = tvPlayCount;
        this.tvPlayView = tvPlayView;
        this.tvProgress = tvProgress;
        this.viewImgCollect = viewImgCollect;
    }

    @NonNull
    public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component; there is no parent, so the root's layout params
        // from the XML are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with attachToRoot false returns a detached tree that the caller, for example
        // a list adapter, must attach itself.
        return ViewDataBinding.<ViewPlayBackHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_history_item_layout, null, false, component);
    }

    @NonNull
    public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; attachToRoot true also adds the inflated view to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPlayBackHistoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPlayBackHistoryItemLayoutBinding>inflateInternal(inflater, R.layout.view_play_back_history_item_layout, root, attachToRoot, component);
    }

    public static ViewPlayBackHistoryItemLayoutBinding bind(@NonNull View view) {
        // Uses the default component, so the result is the same as calling the deprecated form
        // with DataBindingUtil.getDefaultComponent().
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPlayBackHistoryItemLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast relies on this layout id resolving to a ViewPlayBackHistoryItemLayoutBinding
        // subclass when the base helper builds the binding.
        return (ViewPlayBackHistoryItemLayoutBinding)bind(component, view, R.layout.view_play_back_history_item_layout);
    }
}
