/*
 * Declares typed view references and one bindable view-model slot for the all-drams fragment
 * layout, and leaves the variable setter to a subclass. All four inflate overloads lead to
 * ViewDataBinding.inflateInternal with R.layout.fragment_all_drams. Both bind overloads lead to
 * ViewDataBinding.bind with the same layout id. The overloads that take no component fill it from
 * DataBindingUtil.getDefaultComponent(). The concrete instance comes back from those library
 * calls, and its constructor passes in the nine views in the order this constructor lists them.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.AllDramsViewModel;

public abstract class FragmentAllDramsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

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

  /**
   * Read by getAllDramsViewModel and written only by the subclass setter; it stays null until that
   * setter runs.
   */
  @Bindable
  protected AllDramsViewModel mAllDramsViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored as given, with no null or type checks, so the caller must pass the views found in
   * the inflated layout.
   */
  public FragmentAllDramsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinator, LinearLayout linCategory,
      PullLoadMoreRecyclerView recyclerView, RelativeLayout relCategoryView,
      RelativeLayout relData, RelativeLayout relTopView, StatusView statusView,
      TextView tvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.linCategory = linCategory;
    this.recyclerView = recyclerView;
    this.relCategoryView = relCategoryView;
    this.relData = relData;
    this.relTopView = relTopView;
    this.statusView = statusView;
    this.tvCategory = tvCategory;
  }

  /**
   * Abstract so that the subclass decides whether storing a view model also marks bindings as
   * pending.
   */
  public abstract void setAllDramsViewModel(@Nullable AllDramsViewModel allDramsViewModel);

  @Nullable
  public AllDramsViewModel getAllDramsViewModel() {
    return mAllDramsViewModel;
  }

  @NonNull
  public static FragmentAllDramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllDramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllDramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_all_drams and returns the binding the library builds for it. When
    // attachToRoot is true, the new view is placed under root.
    return ViewDataBinding.<FragmentAllDramsBinding>inflateInternal(inflater, R.layout.fragment_all_drams, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllDramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllDramsBinding>inflateInternal(inflater, R.layout.fragment_all_drams, null, false, component);
  }

  public static FragmentAllDramsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllDramsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_all_drams, because the
    // library picks the binding type by the layout id passed here.
    return (FragmentAllDramsBinding)bind(component, view, R.layout.fragment_all_drams);
  }
}
