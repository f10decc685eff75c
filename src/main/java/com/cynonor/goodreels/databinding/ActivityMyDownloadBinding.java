/*
 * Holds typed references to the views of the download list layout, including the pull-to-load
 * list, the delete bar and the file size footer, plus a slot for its view model. The inflate and
 * bind overloads without a component fill in the default one and delegate to the overloads that
 * pass the download layout id to the library. A concrete subclass locates the views, passes them
 * to the constructor and implements the setter.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.ui.setting.view.DeleteBottomView;
import com.cynonor.goodreels.ui.setting.view.FileSizeLayout;
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.MyDownloadViewModel;

public abstract class ActivityMyDownloadBinding extends ViewDataBinding {
  @NonNull
  public final FileSizeLayout fileSizeLayout;

  /**
   * A plain frame holding the delete bar; llDelete is the custom view inside the same screen.
   */
  @NonNull
  public final FrameLayout fllDelete;

  @NonNull
  public final DeleteBottomView llDelete;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final PlayBackTopView topView;

  /**
   * Null until the subclass setter stores a view model.
   */
  @Bindable
  protected MyDownloadViewModel mMyDownloadViewModel;

  /**
   * Views arrive by position from the subclass, and each parameter here has a distinct type, so a
   * reordered call does not compile.
   */
  public ActivityMyDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FileSizeLayout fileSizeLayout, FrameLayout fllDelete, DeleteBottomView llDelete,
      PullLoadMoreRecyclerView recyclerView, StatusView statusView, PlayBackTopView topView) {
    // The base class takes the component, root and observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fileSizeLayout = fileSizeLayout;
    this.fllDelete = fllDelete;
    this.llDelete = llDelete;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.topView = topView;
  }

  public abstract void setMyDownloadViewModel(@Nullable MyDownloadViewModel myDownloadViewModel);

  @Nullable
  public MyDownloadViewModel getMyDownloadViewModel() {
    return mMyDownloadViewModel;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout attributes are not resolved against a container, so
    // the caller supplies layout parameters when adding it.
    return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is always the download layout, whatever parent is given.
    return ViewDataBinding.<ActivityMyDownloadBinding>inflateInternal(inflater, R.layout.activity_my_download, root, attachToRoot, component);
  }

  public static ActivityMyDownloadBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the download layout id and casts the result to this type.
    return (ActivityMyDownloadBinding)bind(component, view, R.layout.activity_my_download);
  }
}
