/*
 * Abstract data-binding holder for the book rank aggregation item, exposing its cover, title,
 * cover container, icon, rank index image and time text as final fields. The static bind and
 * inflate overloads all reach ViewDataBinding's bind or inflateInternal with the
 * item_book_rank_aggregation layout. The framework's concrete binding for that layout is returned
 * cast to this type, and overloads without a component argument supply DataBindingUtil's default
 * component.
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

public abstract class ItemBookRankAggregationBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ConstraintLayout coverConstraintLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final TextView tvTime;

  /**
   * Invoked by the concrete subclass after it has found all six views; the fields are final, so
   * they cannot be pointed at other views later.
   */
  public ItemBookRankAggregationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectImageView bookCover, TextView bookName,
      ConstraintLayout coverConstraintLayout, View icon, ImageView imgIndex, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.coverConstraintLayout = coverConstraintLayout;
    this.icon = icon;
    this.imgIndex = imgIndex;
    this.tvTime = tvTime;
  }

  public static ItemBookRankAggregationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookRankAggregationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBookRankAggregationBinding)bind(component, view, R.layout.item_book_rank_aggregation);
  }

  @NonNull
  public static ItemBookRankAggregationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookRankAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookRankAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBookRankAggregationBinding)inflateInternal(inflater, R.layout.item_book_rank_aggregation, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemBookRankAggregationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return (ItemBookRankAggregationBinding)inflateInternal(inflater, R.layout.item_book_rank_aggregation, null, false, component);
  }
}
