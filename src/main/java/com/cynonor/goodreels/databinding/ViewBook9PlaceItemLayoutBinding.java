/*
 * Holds typed references to the ten views of the view_book_9_place_item_layout resource and offers
 * static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload wraps a view that is
 * already inflated. The overloads without a component argument fill in DataBindingUtil's default
 * component before delegating to the deprecated ones.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

/**
 * Fields are final and set once in the constructor, so each view reference is fixed for the
 * binding's lifetime; the concrete subclass decides which inflated view fills each field.
 */
public abstract class ViewBook9PlaceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookImage;

  @NonNull
  public final ConstraintLayout bookImageLayout;

  @NonNull
  public final View imageLayout;

  @NonNull
  public final TipFlowLayout labelFlow;

  @NonNull
  public final LinearLayout layoutViewCount;

  @NonNull
  public final TextView tvBookLabel;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final View viewBottomSpace;

  @NonNull
  public final View viewCountBg;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the view arguments are stored as given, with no null check.
   */
  public ViewBook9PlaceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BookImageView bookImage, ConstraintLayout bookImageLayout, View imageLayout,
      TipFlowLayout labelFlow, LinearLayout layoutViewCount, TextView tvBookLabel,
      TextView tvBookName, TextView tvViewCount, View viewBottomSpace, View viewCountBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookImageLayout = bookImageLayout;
    this.imageLayout = imageLayout;
    this.labelFlow = labelFlow;
    this.layoutViewCount = layoutViewCount;
    this.tvBookLabel = tvBookLabel;
    this.tvBookName = tvBookName;
    this.tvViewCount = tvViewCount;
    this.viewBottomSpace = viewBottomSpace;
    this.viewCountBg = viewCountBg;
  }

  @NonNull
  public static ViewBook9PlaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root gets no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBook9PlaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the inflated tree detached; inflateInternal
    // returns the binding for the layout id, typed by the generic argument.
    return ViewDataBinding.<ViewBook9PlaceItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_9_place_item_layout, null, false, component);
  }

  @NonNull
  public static ViewBook9PlaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; with a non-null root and attachToRoot true, the
    // inflated tree is added to root during inflation, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBook9PlaceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBook9PlaceItemLayoutBinding>inflateInternal(inflater, R.layout.view_book_9_place_item_layout, root, attachToRoot, component);
  }

  public static ViewBook9PlaceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBook9PlaceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id through ViewDataBinding.bind, then casts
    // the result to this type.
    return (ViewBook9PlaceItemLayoutBinding)bind(component, view, R.layout.view_book_9_place_item_layout);
  }
}
