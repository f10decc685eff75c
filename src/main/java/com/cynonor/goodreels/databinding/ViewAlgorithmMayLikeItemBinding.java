/*
 * Exposes the twelve views of the view_algorithm_may_like_item layout, including the CardView that
 * serves as its root. Each inflate overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal with R.layout.view_algorithm_may_like_item. bind does the same
 * for a view that already exists. The concrete subclass resolves the views and passes them to the
 * constructor, after which the final fields never change.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class ViewAlgorithmMayLikeItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bookContent;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final LinearLayout ccRankTag;

  /**
   * Typed only as View, so callers need a cast to reach any subclass methods.
   */
  @NonNull
  public final View imageLayout;

  @NonNull
  public final ImageView imgBookViewCount;

  /**
   * A custom flow layout from the app's view package, filled from the layout id label_flow.
   */
  @NonNull
  public final TipFlowLayout labelFlow;

  /**
   * The card is the layout root.
   */
  @NonNull
  public final CardView mCardView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvBookViewCount;

  @NonNull
  public final TextView tvRankTag;

  @NonNull
  public final TextView tvRankTagNo;

  @NonNull
  public final View viewDistance;

  /**
   * Twelve views follow the three base-class arguments, in alphabetical order of field name rather
   * than the slot order the subclass uses.
   */
  public ViewAlgorithmMayLikeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bookContent, ImageView bookImage,
      LinearLayout ccRankTag, View imageLayout, ImageView imgBookViewCount,
      TipFlowLayout labelFlow, CardView mCardView, TextView tvBookName, TextView tvBookViewCount,
      TextView tvRankTag, TextView tvRankTagNo, View viewDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookContent = bookContent;
    this.bookImage = bookImage;
    this.ccRankTag = ccRankTag;
    this.imageLayout = imageLayout;
    this.imgBookViewCount = imgBookViewCount;
    this.labelFlow = labelFlow;
    this.mCardView = mCardView;
    this.tvBookName = tvBookName;
    this.tvBookViewCount = tvBookViewCount;
    this.tvRankTag = tvRankTag;
    this.tvRankTagNo = tvRankTagNo;
    this.viewDistance = viewDistance;
  }

  /**
   * No parent and attachToRoot false, so the caller attaches the returned root.
   */
  @NonNull
  public static ViewAlgorithmMayLikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlgorithmMayLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewAlgorithmMayLikeItemBinding>inflateInternal(inflater, R.layout.view_algorithm_may_like_item, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters and the view
   * is not added to it.
   */
  @NonNull
  public static ViewAlgorithmMayLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAlgorithmMayLikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAlgorithmMayLikeItemBinding>inflateInternal(inflater, R.layout.view_algorithm_may_like_item, root, attachToRoot, component);
  }

  public static ViewAlgorithmMayLikeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlgorithmMayLikeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, which assumes the view was inflated from
    // view_algorithm_may_like_item.
    return (ViewAlgorithmMayLikeItemBinding)bind(component, view, R.layout.view_algorithm_may_like_item);
  }
}
