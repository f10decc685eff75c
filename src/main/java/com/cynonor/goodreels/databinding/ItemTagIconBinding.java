/*
 * Binds the item_tag_icon layout to typed references for two image views and a text view. Each
 * inflate and bind overload funnels into the data binding library with this layout's id, using
 * DataBindingUtil's default component when the caller gives none. A concrete subclass passes the
 * views into the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ItemTagIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final TextView tvContent;

  /**
   * Receives the views from the concrete subclass in alphabetical order of field name. The local
   * field count is forwarded unchanged to ViewDataBinding.
   */
  public ItemTagIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivNew, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivNew = ivNew;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ItemTagIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and goes on to the form that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagIconBinding>inflateInternal(inflater, R.layout.item_tag_icon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTagIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the inflated root is not added to any container.
    return ViewDataBinding.<ItemTagIconBinding>inflateInternal(inflater, R.layout.item_tag_icon, null, false, component);
  }

  public static ItemTagIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the base ViewDataBinding, which is cast to this layout's binding type.
    return (ItemTagIconBinding)bind(component, view, R.layout.item_tag_icon);
  }
}
