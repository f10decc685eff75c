/*
 * Declares the abstract data-binding holder for the widget_end_play layout, with one public field
 * for each of its seven views that have ids. The static inflate and bind factories hand the work
 * to ViewDataBinding, which builds a concrete subclass such as WidgetEndPlayBindingImpl. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one explicitly.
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
import com.cynonor.goodreels.view.BookImageView;

public abstract class WidgetEndPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BookImageView ivCover;

  /**
   * This root is a ConstraintLayout child with the id root; it is not the top-level view of the
   * layout, which in WidgetEndPlayBindingImpl is a separate RelativeLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPlayingSoon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vProgress;

  /**
   * Stores whatever views the subclass resolved, with no null checks; _localFieldCount is passed
   * up for observable-field tracking.
   */
  public WidgetEndPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, BookImageView ivCover, ConstraintLayout root, TextView tvContent,
      TextView tvPlayingSoon, TextView tvTitle, View vProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.root = root;
    this.tvContent = tvContent;
    this.tvPlayingSoon = tvPlayingSoon;
    this.tvTitle = tvTitle;
    this.vProgress = vProgress;
  }

  @NonNull
  public static WidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.widget_end_play, attaching it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<WidgetEndPlayBinding>inflateInternal(inflater, R.layout.widget_end_play, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static WidgetEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is left unattached for the caller to place.
    return ViewDataBinding.<WidgetEndPlayBinding>inflateInternal(inflater, R.layout.widget_end_play, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated instead of creating a new one.
   */
  public static WidgetEndPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetEndPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetEndPlayBinding)bind(component, view, R.layout.widget_end_play);
  }
}
