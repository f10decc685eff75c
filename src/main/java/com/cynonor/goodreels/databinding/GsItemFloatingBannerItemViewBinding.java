/*
 * Gives typed access to the eight views of the gs_item_floating_banner_item_view layout. It
 * declares no bindable variable. Instances come from the static inflate or bind methods, which
 * pass the layout id to the data binding library.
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
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.bookstore.component.StoreCountDownView;

/**
 * Abstract so that a subclass does the view lookup; this class only holds the references.
 */
public abstract class GsItemFloatingBannerItemViewBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor.
   */
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final Group groupPlay;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Despite the m prefix, this is a public view field like the others, not a private member.
   */
  @NonNull
  public final StoreCountDownView mCountDownView;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final View viewBgOutLine;

  @NonNull
  public final ConstraintLayout viewPlay;

  @NonNull
  public final View viewPlayBg;

  /**
   * The parameter order must match the order the subclass casts its bindings in.
   */
  public GsItemFloatingBannerItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookImage, Group groupPlay, ImageView ivPlay,
      StoreCountDownView mCountDownView, TextView tvPlay, View viewBgOutLine,
      ConstraintLayout viewPlay, View viewPlayBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.groupPlay = groupPlay;
    this.ivPlay = ivPlay;
    this.mCountDownView = mCountDownView;
    this.tvPlay = tvPlay;
    this.viewBgOutLine = viewBgOutLine;
    this.viewPlay = viewPlay;
    this.viewPlayBg = viewPlayBg;
  }

  /**
   * Uses the default DataBindingComponent; root and attachToRoot follow LayoutInflater's rules.
   */
  @NonNull
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so XML layout params on the root are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by id and returns it typed as this class.
    return ViewDataBinding.<GsItemFloatingBannerItemViewBinding>inflateInternal(inflater, R.layout.gs_item_floating_banner_item_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GsItemFloatingBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GsItemFloatingBannerItemViewBinding>inflateInternal(inflater, R.layout.gs_item_floating_banner_item_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static GsItemFloatingBannerItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GsItemFloatingBannerItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from gs_item_floating_banner_item_view.
    return (GsItemFloatingBannerItemViewBinding)bind(component, view, R.layout.gs_item_floating_banner_item_view);
  }
}
