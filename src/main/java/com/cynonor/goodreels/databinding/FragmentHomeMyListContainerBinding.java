/*
 * Gives typed access to the eight views of the fragment_home_my_list_container layout and holds
 * one view-model slot. Callers obtain an instance through an inflate or bind overload. Each
 * overload resolves to ViewDataBinding's inflateInternal or bind with this layout id, and uses
 * DataBindingUtil's default component when none is supplied. The concrete subclass fills the view
 * fields through the protected constructor and implements the abstract setter. The getter here
 * reads the protected field that setter writes.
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
 * Binding for R.layout.fragment_home_my_list_container. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentHomeMyListContainerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgDelete;

  @NonNull
  public final com.cynonor.goodreels.ui.home.newshelf.widget.LikeTipsBubbleView likeTipsBubbleView;

  @NonNull
  public final android.widget.LinearLayout llDelete;

  @NonNull
  public final com.cynonor.goodreels.ui.home.newshelf.widget.MyListContainerTopView mMyListContainerTopView;

  @NonNull
  public final com.cynonor.goodreels.ui.home.newshelf.widget.ShelfMemberBannerView shelfMemberBannerView;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final com.cynonor.goodreels.view.common.PendantView viewPendant;

  /**
   * Written only by the subclass setter. It stays null until a model is set, and the getter below
   * returns it unchanged.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.newshelf.HomeMyListContainerViewModel mHomeMyListContainerViewModel;

  /**
   * Each view is stored exactly once, so the public fields can be final. _localFieldCount is
   * forwarded to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected FragmentHomeMyListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgDelete, com.cynonor.goodreels.ui.home.newshelf.widget.LikeTipsBubbleView likeTipsBubbleView, android.widget.LinearLayout llDelete, com.cynonor.goodreels.ui.home.newshelf.widget.MyListContainerTopView mMyListContainerTopView, com.cynonor.goodreels.ui.home.newshelf.widget.ShelfMemberBannerView shelfMemberBannerView, android.widget.TextView tvDelete, androidx.viewpager2.widget.ViewPager2 viewPager, com.cynonor.goodreels.view.common.PendantView viewPendant) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.likeTipsBubbleView = likeTipsBubbleView;
    this.llDelete = llDelete;
    this.mMyListContainerTopView = mMyListContainerTopView;
    this.shelfMemberBannerView = shelfMemberBannerView;
    this.tvDelete = tvDelete;
    this.viewPager = viewPager;
    this.viewPendant = viewPendant;
  }

  /**
   * Implemented by the concrete subclass, which decides whether setting the model also schedules a
   * rebind.
   */
  public abstract void setHomeMyListContainerViewModel(@Nullable com.cynonor.goodreels.viewmodels.newshelf.HomeMyListContainerViewModel homeMyListContainerViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.newshelf.HomeMyListContainerViewModel getHomeMyListContainerViewModel() {
    return mHomeMyListContainerViewModel;
  }

  /**
   * The parent is passed to LayoutInflater so the inflated root gets layout params from it. With
   * attachToRoot true, the root is also added to that parent.
   */
  @NonNull
  public static FragmentHomeMyListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMyListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMyListContainerBinding>inflateInternal(inflater, R.layout.fragment_home_my_list_container, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentHomeMyListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMyListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMyListContainerBinding>inflateInternal(inflater, R.layout.fragment_home_my_list_container, null, false, component);
  }

  /**
   * Wraps a root view that was already inflated from this layout, using the default component.
   */
  public static FragmentHomeMyListContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMyListContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and narrows the result to this type.
    return (FragmentHomeMyListContainerBinding) bind(component, view, R.layout.fragment_home_my_list_container);
  }
}
