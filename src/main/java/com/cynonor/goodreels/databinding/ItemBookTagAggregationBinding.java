/*
 * Declares the views of the book tag aggregation layout as final fields and gives static factories
 * that inflate or bind that layout through the data binding library. The plain overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass
 * R.layout.item_book_tag_aggregation to bind or inflateInternal and cast the result to this type.
 * A concrete subclass resolves the views and passes them to the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ItemBookTagAggregationBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView bookCover;

  @NonNull
  public final ConstraintLayout coverConstraintLayout;

  @NonNull
  public final TextView tvBookName;

  /**
   * Takes views a subclass has already located; _localFieldCount is the number of observed fields
   * that ViewDataBinding should track.
   */
  public ItemBookTagAggregationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectImageView bookCover, ConstraintLayout coverConstraintLayout, TextView tvBookName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.coverConstraintLayout = coverConstraintLayout;
    this.tvBookName = tvBookName;
  }

  public static ItemBookTagAggregationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookTagAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookTagAggregationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout; a view from another layout
    // would yield a different binding type and a ClassCastException.
    return (ItemBookTagAggregationBinding)bind(component, view, R.layout.item_book_tag_aggregation);
  }

  @Deprecated
  @NonNull
  public static ItemBookTagAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBookTagAggregationBinding)inflateInternal(inflater, R.layout.item_book_tag_aggregation, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookTagAggregationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookTagAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so parent layout params are not applied and the
    // caller must add the returned root to a container itself.
    return (ItemBookTagAggregationBinding)inflateInternal(inflater, R.layout.item_book_tag_aggregation, null, false, component);
  }
}
