/*
 * Exposes sixteen identified views of the fragment_store_native layout as final fields, plus a
 * bindable StoreNativeViewModel slot. The views include an AppBarLayout and a CoordinatorLayout, a
 * pull-to-load-more list, a category strip, several floating background layers and a status view.
 * Every static inflate and bind overload ends in inflateInternal or the base bind with
 * R.layout.fragment_store_native. Each returned instance is therefore a concrete subclass whose
 * constructor fills every field before the caller sees it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.StoreNativeViewModel;

public abstract  class FragmentStoreNativeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed only as View, so callers can change its visibility, alpha or background but must cast
   * for anything more specific.
   */
  @NonNull
  public final View immersiveBannerMask;

  @NonNull
  public final ImageView ivFloatingBg;

  @NonNull
  public final ImageView ivFloatingBg2;

  /**
   * Typed as a plain View, unlike ivFloatingBg and ivFloatingBg2, which are ImageViews, and
   * ivFloatingContent, which is a ConstraintLayout.
   */
  @NonNull
  public final View ivFloatingBgBottom;

  @NonNull
  public final ConstraintLayout ivFloatingContent;

  @NonNull
  public final LinearLayout linCategory;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relCategoryView;

  @NonNull
  public final RelativeLayout relData;

  @NonNull
  public final RelativeLayout relTopView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View viewFloatingBgCover;

  @NonNull
  public final View viewRankBg;

  /**
   * Stays null until setStoreNativeViewModel is called on the subclass; getStoreNativeViewModel
   * returns it as is.
   */
  @Bindable
  protected StoreNativeViewModel mStoreNativeViewModel;

  /**
   * Arguments arrive in alphabetical field order, which differs from the order of the layout's id
   * map. The subclass must therefore pair each slot with the right parameter.
   */
  public FragmentStoreNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinator, View immersiveBannerMask,
      ImageView ivFloatingBg, ImageView ivFloatingBg2, View ivFloatingBgBottom,
      ConstraintLayout ivFloatingContent, LinearLayout linCategory,
      PullLoadMoreRecyclerView recyclerView, RelativeLayout relCategoryView, RelativeLayout relData,
      RelativeLayout relTopView, StatusView statusView, TextView tvCategory,
      View viewFloatingBgCover, View viewRankBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.immersiveBannerMask = immersiveBannerMask;
    this.ivFloatingBg = ivFloatingBg;
    this.ivFloatingBg2 = ivFloatingBg2;
    this.ivFloatingBgBottom = ivFloatingBgBottom;
    this.ivFloatingContent = ivFloatingContent;
    this.linCategory = linCategory;
    this.recyclerView = recyclerView;
    this.relCategoryView = relCategoryView;
    this.relData = relData;
    this.relTopView = relTopView;
    this.statusView = statusView;
    this.tvCategory = tvCategory;
    this.viewFloatingBgCover = viewFloatingBgCover;
    this.viewRankBg = viewRankBg;
  }

  public abstract void setStoreNativeViewModel(@Nullable StoreNativeViewModel storeNativeViewModel);

  @Nullable
  public StoreNativeViewModel getStoreNativeViewModel() {
    return mStoreNativeViewModel;
  }

  @NonNull
  public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and it becomes the parent of the inflated tree only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no parent
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Takes the component from the caller instead of using the default one. The default-component
    // overloads above forward to these two deprecated methods.
    return ViewDataBinding.<FragmentStoreNativeBinding>inflateInternal(inflater, R.layout.fragment_store_native, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStoreNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoreNativeBinding>inflateInternal(inflater, R.layout.fragment_store_native, root, attachToRoot, component);
  }

  public static FragmentStoreNativeBinding bind(@NonNull View view) {
    // Expects the root of an already inflated fragment_store_native layout, because the lookup
    // uses that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreNativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoreNativeBinding)bind(component, view, R.layout.fragment_store_native);
  }
}
