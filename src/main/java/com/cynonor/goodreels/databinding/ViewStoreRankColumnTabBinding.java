/*
 * Typed handle for view_store_rank_column_tab, exposing one TextView, tvText, set once in the
 * constructor. The static factories either inflate that layout or bind a view already inflated
 * from it. The non-deprecated overloads pass DataBindingUtil's default component, and the
 * deprecated ones call ViewDataBinding, which builds the concrete binding for
 * R.layout.view_store_rank_column_tab.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewStoreRankColumnTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvText;

  /**
   * _localFieldCount is passed through unchanged; the subclass gives 0, meaning no observable
   * fields are tracked.
   */
  public ViewStoreRankColumnTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvText = tvText;
  }

  @NonNull
  public static ViewStoreRankColumnTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is detached and its root layout attributes are not
    // turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreRankColumnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewStoreRankColumnTabBinding>inflateInternal(inflater, R.layout.view_store_rank_column_tab, null, false, component);
  }

  @NonNull
  public static ViewStoreRankColumnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout params even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewStoreRankColumnTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewStoreRankColumnTabBinding>inflateInternal(inflater, R.layout.view_store_rank_column_tab, root, attachToRoot, component);
  }

  public static ViewStoreRankColumnTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewStoreRankColumnTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id producing this type.
    return (ViewStoreRankColumnTabBinding)bind(component, view, R.layout.view_store_rank_column_tab);
  }
}
