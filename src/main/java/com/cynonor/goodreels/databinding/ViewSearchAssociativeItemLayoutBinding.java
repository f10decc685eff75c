/*
 * Exposes the six views of a row, among them a cover image, a label flow and two text views, as
 * public fields. It offers static inflate and bind factories for the associative item layout.
 * Overloads without a component supply DataBindingUtil's default one and forward to deprecated
 * overloads, which pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class ViewSearchAssociativeItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TipFlowLayout tipBookLabel;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvOtherName;

  /**
   * Stores the views a subclass has already found; the order of these parameters, not the order of
   * the layout, decides which found view lands in which field.
   */
  public ViewSearchAssociativeItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCover, BookImageView image, FrameLayout imageLayout,
      TipFlowLayout tipBookLabel, TextView tvBookName, TextView tvOtherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.image = image;
    this.imageLayout = imageLayout;
    this.tipBookLabel = tipBookLabel;
    this.tvBookName = tvBookName;
    this.tvOtherName = tvOtherName;
  }

  @NonNull
  public static ViewSearchAssociativeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload, so no parent is used and the root is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchAssociativeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchAssociativeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root serves as the parent and is attached to only when attachToRoot is true;
    // otherwise the inflated row is returned unattached.
    return ViewDataBinding.<ViewSearchAssociativeItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_associative_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchAssociativeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchAssociativeItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_associative_item_layout, null, false, component);
  }

  public static ViewSearchAssociativeItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchAssociativeItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a binding for this layout id, which is then cast to this type.
    return (ViewSearchAssociativeItemLayoutBinding)bind(component, view, R.layout.view_search_associative_item_layout);
  }
}
