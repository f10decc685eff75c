/*
 * Gives typed access to the download center layout's views and holds the DownloadCenterViewModel
 * that the layout is bound to. The concrete subclass hands the views in once, and they stay final.
 * The view model is the only changing part: the subclass implements its setter, and the getter
 * reads it back. Every static inflate and bind overload resolves to the layout's resource id, and
 * the short ones use DataBindingUtil's default component.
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
 * Binding for R.layout.activity_download_center. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityDownloadCenterBinding extends ViewDataBinding {
  @NonNull
  public final com.cynonor.goodreels.ui.setting.view.FileSizeLayout fileSizeLayout;

  @NonNull
  public final com.cynonor.goodreels.ui.setting.view.DeleteBottomView llDelete;

  @NonNull
  public final com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @NonNull
  public final com.cynonor.goodreels.ui.setting.view.PlayBackTopView topView;

  @Bindable
  protected com.cynonor.goodreels.viewmodels.DownloadCenterViewModel mDownloadCenterViewModel;

  /**
   * The subclass passes its count of observed fields and each view found in the tree, in the order
   * of the parameters.
   */
  protected ActivityDownloadCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodreels.ui.setting.view.FileSizeLayout fileSizeLayout, com.cynonor.goodreels.ui.setting.view.DeleteBottomView llDelete, com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView, com.cynonor.goodreels.view.StatusView statusView, com.cynonor.goodreels.ui.setting.view.PlayBackTopView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileSizeLayout = fileSizeLayout;
    this.llDelete = llDelete;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.topView = topView;
  }

  /**
   * Implemented by the subclass; callers can also reach it through setVariable with the variable
   * id the subclass accepts.
   */
  public abstract void setDownloadCenterViewModel(@Nullable com.cynonor.goodreels.viewmodels.DownloadCenterViewModel downloadCenterViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.DownloadCenterViewModel getDownloadCenterViewModel() {
    // Returns the last model set, which may be null, and makes no copy.
    return mDownloadCenterViewModel;
  }

  /**
   * root, when given, supplies the inflated view's layout params, and attachToRoot decides whether
   * the view is also added to it.
   */
  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and gets this layout's binding from the registry,
    // built with the given component.
    return ViewDataBinding.<ActivityDownloadCenterBinding>inflateInternal(inflater, R.layout.activity_download_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no layout params from one and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadCenterBinding>inflateInternal(inflater, R.layout.activity_download_center, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout.
   */
  public static ActivityDownloadCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the registry mapping this layout id to this class's subclass.
    return (ActivityDownloadCenterBinding) bind(component, view, R.layout.activity_download_center);
  }
}
