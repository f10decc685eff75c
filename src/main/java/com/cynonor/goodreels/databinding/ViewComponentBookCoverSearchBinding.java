/*
 * Binds view_component_book_cover_search, exposing a RecyclerView and a title TextView as public
 * final fields set once by the constructor. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, while the bind overloads wrap an already inflated view through
 * ViewDataBinding.bind. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent() and delegate to their deprecated counterparts.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;

public abstract class ViewComponentBookCoverSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references; finding the views is left to the subclass that calls this
   * constructor.
   */
  public ViewComponentBookCoverSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewComponentBookCoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookCoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to inflation of R.layout.view_component_book_cover_search.
    return ViewDataBinding.<ViewComponentBookCoverSearchBinding>inflateInternal(inflater, R.layout.view_component_book_cover_search, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComponentBookCoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComponentBookCoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not attached anywhere.
    return ViewDataBinding.<ViewComponentBookCoverSearchBinding>inflateInternal(inflater, R.layout.view_component_book_cover_search, null, false, component);
  }

  public static ViewComponentBookCoverSearchBinding bind(@NonNull View view) {
    // Uses the default component and defers to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComponentBookCoverSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, so view should be the root of an inflated
    // view_component_book_cover_search.
    return (ViewComponentBookCoverSearchBinding)bind(component, view, R.layout.view_component_book_cover_search);
  }
}
