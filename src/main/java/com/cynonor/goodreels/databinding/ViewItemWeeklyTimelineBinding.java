/*
 * Declares the data binding holder for the view_item_weekly_timeline layout and exposes ten views
 * as final fields. ViewItemWeeklyTimelineBindingImpl extends it and supplies those views from its
 * mapped bindings array, with timelineContent as the layout root. The factory overloads either
 * inflate the layout through ViewDataBinding.inflateInternal or bind an existing view through
 * bind. Both default the component to DataBindingUtil's default.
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
import com.cynonor.goodreels.view.RoundRectImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class ViewItemWeeklyTimelineBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterCount;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final RoundRectImageView cover;

  @NonNull
  public final TextView desc;

  /**
   * A plain View with no subtype, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgBookViewCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final TipFlowLayout tagsLayout;

  /**
   * The layout root; ViewItemWeeklyTimelineBindingImpl passes slot 0 of its bindings array here.
   */
  @NonNull
  public final ConstraintLayout timelineContent;

  @NonNull
  public final TextView tvBookViewCount;

  /**
   * The view parameters are in alphabetical field order, and callers must match it.
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public ViewItemWeeklyTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chapterCount, ConstraintLayout clCover,
      RoundRectImageView cover, TextView desc, View divider, ImageView imgBookViewCount,
      TextView name, TipFlowLayout tagsLayout, ConstraintLayout timelineContent,
      TextView tvBookViewCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterCount = chapterCount;
    this.clCover = clCover;
    this.cover = cover;
    this.desc = desc;
    this.divider = divider;
    this.imgBookViewCount = imgBookViewCount;
    this.name = name;
    this.tagsLayout = tagsLayout;
    this.timelineContent = timelineContent;
    this.tvBookViewCount = tvBookViewCount;
  }

  public static ViewItemWeeklyTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ViewItemWeeklyTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemWeeklyTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding for it, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ViewItemWeeklyTimelineBinding>inflateInternal(inflater, R.layout.view_item_weekly_timeline, root, attachToRoot, component);
  }

  @Deprecated
  public static ViewItemWeeklyTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemWeeklyTimelineBinding>inflateInternal(inflater, R.layout.view_item_weekly_timeline, null, false, component);
  }

  public static ViewItemWeeklyTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemWeeklyTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from view_item_weekly_timeline; the cast assumes the binding
    // returned is of this type.
    return (ViewItemWeeklyTimelineBinding)bind(component, view, R.layout.view_item_weekly_timeline);
  }
}
