/*
 * Binds the item_search_rank_list layout to typed references for its title background image, its
 * title background view, its title text and the RecyclerView of entries. Every static inflate and
 * bind overload ends in the data binding library's inflateInternal or bind call with this layout's
 * id. When no component is given, DataBindingUtil's default component is filled in. A concrete
 * subclass supplies the views through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ItemSearchRankListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRankTitleBg;

  @NonNull
  public final RecyclerView rvRankNovel;

  @NonNull
  public final TextView tvRankNovelTitle;

  @NonNull
  public final View viewTitleBg;

  /**
   * The concrete subclass calls this with the views it found in the inflated layout, in
   * alphabetical order of field name. The local field count passes straight to ViewDataBinding.
   */
  public ItemSearchRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRankTitleBg, RecyclerView rvRankNovel, TextView tvRankNovelTitle,
      View viewTitleBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRankTitleBg = ivRankTitleBg;
    this.rvRankNovel = rvRankNovel;
    this.tvRankNovelTitle = tvRankNovelTitle;
    this.viewTitleBg = viewTitleBg;
  }

  @NonNull
  public static ItemSearchRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes on to the two-argument form, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchRankListBinding>inflateInternal(inflater, R.layout.item_search_rank_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the new root detached from any container.
    return ViewDataBinding.<ItemSearchRankListBinding>inflateInternal(inflater, R.layout.item_search_rank_list, null, false, component);
  }

  public static ItemSearchRankListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchRankListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns the base ViewDataBinding, so the result is cast to this layout's
    // binding type.
    return (ItemSearchRankListBinding)bind(component, view, R.layout.item_search_rank_list);
  }
}
