/*
 * Typed holder for the two views of view_book_9_place_layout, a RecyclerView and a title TextView,
 * with static inflate and bind factories. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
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

/**
 * Both view fields are final and are assigned once, from the views that the concrete subclass
 * passes to the constructor.
 */
public abstract class ViewBook9PlaceLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as passed, after the parent records the component, the root and the
   * local field count.
   */
  public ViewBook9PlaceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewBook9PlaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBook9PlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ViewBook9PlaceLayoutBinding>inflateInternal(inflater, R.layout.view_book_9_place_layout, null, false, component);
  }

  @NonNull
  public static ViewBook9PlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewBook9PlaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through; if root is null, nothing is attached.
    return ViewDataBinding.<ViewBook9PlaceLayoutBinding>inflateInternal(inflater, R.layout.view_book_9_place_layout, root, attachToRoot, component);
  }

  public static ViewBook9PlaceLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBook9PlaceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding tied to an already inflated view of this layout and casts it to this
    // type.
    return (ViewBook9PlaceLayoutBinding)bind(component, view, R.layout.view_book_9_place_layout);
  }
}
