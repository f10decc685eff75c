/*
 * Binds view_coming_soon_layout, giving typed access to a GnHorizontalRecyclerView and a title
 * TextView. A subclass locates both views and passes them to the constructor, which stores them in
 * public final fields. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing view through
 * ViewDataBinding.bind. Both use DataBindingUtil.getDefaultComponent() when no component argument
 * is given.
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
import com.cynonor.goodreels.view.GnHorizontalRecyclerView;

public abstract class ViewComingSoonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final GnHorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The order is recyclerView then tvTitle, and the subclass passes them in that order from its
   * bindings array.
   */
  public ViewComingSoonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GnHorizontalRecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewComingSoonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComingSoonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout with the given parent, attaching to it only when attachToRoot is true.
    return ViewDataBinding.<ViewComingSoonLayoutBinding>inflateInternal(inflater, R.layout.view_coming_soon_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComingSoonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComingSoonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without attaching: the parent is null and attachToRoot is false.
    return ViewDataBinding.<ViewComingSoonLayoutBinding>inflateInternal(inflater, R.layout.view_coming_soon_layout, null, false, component);
  }

  public static ViewComingSoonLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComingSoonLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the view_coming_soon_layout id, so view must be the root of that
    // inflated layout.
    return (ViewComingSoonLayoutBinding)bind(component, view, R.layout.view_coming_soon_layout);
  }
}
