/*
 * Holds the views of the search rank item and offers static factories that inflate
 * view_search_rank_item or bind an already inflated view of it. The views are the container, cover
 * image, rank logo, sequence texts and views, book name and tag flow layout. All inflate overloads
 * end in ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind with
 * that layout id. The variants without a component use DataBindingUtil's default one, and
 * ViewSearchRankItemBindingImpl passes every view into the constructor.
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
import com.cynonor.goodreels.view.FlowLayout;

public abstract class ViewSearchRankItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final FlowLayout flBookTag;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final ImageView ivRankLogo;

  @NonNull
  public final TextView tvRankSequence;

  @NonNull
  public final TextView tvSearchRankBookName;

  @NonNull
  public final TextView tvSequence;

  @NonNull
  public final View viewSequence;

  /**
   * In ViewSearchRankItemBindingImpl, clRank is the root view itself, so the root is reachable
   * both here and through getRoot(); the other seven views are its descendants.
   */
  public ViewSearchRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRank, FlowLayout flBookTag, BookImageView image, ImageView ivRankLogo,
      TextView tvRankSequence, TextView tvSearchRankBookName, TextView tvSequence,
      View viewSequence) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRank = clRank;
    this.flBookTag = flBookTag;
    this.image = image;
    this.ivRankLogo = ivRankLogo;
    this.tvRankSequence = tvRankSequence;
    this.tvSearchRankBookName = tvSearchRankBookName;
    this.tvSequence = tvSequence;
    this.viewSequence = viewSequence;
  }

  @NonNull
  public static ViewSearchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root gives layout params; attachToRoot decides whether the row is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewSearchRankItemBinding>inflateInternal(inflater, R.layout.view_search_rank_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewSearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The false attach flag only matters with a parent, and here there is none.
    return ViewDataBinding.<ViewSearchRankItemBinding>inflateInternal(inflater, R.layout.view_search_rank_item, null, false, _bindingComponent);
  }

  public static ViewSearchRankItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchRankItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast depends on passing this class's layout id.
    return (ViewSearchRankItemBinding)bind(_bindingComponent, view, R.layout.view_search_rank_item);
  }
}
