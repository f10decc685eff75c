/*
 * Provides typed fields for the eight views of fragment_my_list_mew, among them a
 * pull-to-load-more list, a status view, a delete row and a top bar. It also holds a slot for a
 * MyListViewModel. Construction happens through the inflate overloads, which delegate to
 * ViewDataBinding.inflateInternal with this layout id, or through bind for an existing root.
 * Overloads that take no component use DataBindingUtil's default. The concrete subclass passes the
 * views into the protected constructor and owns the only write to the model field.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.fragment_my_list_mew. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentMyListMewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgDelete;

  @NonNull
  public final android.widget.LinearLayout llDelete;

  @NonNull
  public final com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final com.cynonor.goodreels.ui.home.newshelf.widget.ShelfMemberBannerView shelfMemberBannerView;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @NonNull
  public final com.cynonor.goodreels.ui.home.newshelf.widget.FollowListTopView top;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final com.cynonor.goodreels.view.common.PendantView viewPendant;

  /**
   * Stays null until the subclass setter stores a model. The getter reads it back unchanged.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel mMMyListViewModel;

  /**
   * Parameters follow the subclass's slot order. A view type placed in the wrong position fails at
   * the cast in the subclass, not here.
   */
  protected FragmentMyListMewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgDelete, android.widget.LinearLayout llDelete, com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView, com.cynonor.goodreels.ui.home.newshelf.widget.ShelfMemberBannerView shelfMemberBannerView, com.cynonor.goodreels.view.StatusView statusView, com.cynonor.goodreels.ui.home.newshelf.widget.FollowListTopView top, android.widget.TextView tvDelete, com.cynonor.goodreels.view.common.PendantView viewPendant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.llDelete = llDelete;
    this.recyclerView = recyclerView;
    this.shelfMemberBannerView = shelfMemberBannerView;
    this.statusView = statusView;
    this.top = top;
    this.tvDelete = tvDelete;
    this.viewPendant = viewPendant;
  }

  /**
   * The setter name keeps the doubled prefix of the field it writes, and the getter below matches
   * it.
   */
  public abstract void setMMyListViewModel(@Nullable com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel mMyListViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.newshelf.MyListViewModel getMMyListViewModel() {
    return mMMyListViewModel;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentMyListMewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyListMewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListMewBinding>inflateInternal(inflater, R.layout.fragment_my_list_mew, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent for layout params, leaving attachment to the caller.
   */
  @NonNull
  public static FragmentMyListMewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyListMewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyListMewBinding>inflateInternal(inflater, R.layout.fragment_my_list_mew, null, false, component);
  }

  /**
   * Wraps an existing root of fragment_my_list_mew with the default component.
   */
  public static FragmentMyListMewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyListMewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id and narrows it to this type.
    return (FragmentMyListMewBinding) bind(component, view, R.layout.fragment_my_list_mew);
  }
}
