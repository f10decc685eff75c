/*
 * Holds the Lottie hot icon and the text view of the trending search item. It offers static
 * factories to inflate view_search_item_trending or to bind an already inflated view of it. Every
 * path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * Overloads without a binding component supply DataBindingUtil.getDefaultComponent(), and
 * ViewSearchItemTrendingBindingImpl provides the two views to the constructor.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;

public abstract class ViewSearchItemTrendingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView iconHot;

  @NonNull
  public final TextView textviewContent;

  /**
   * Both references are final and set once; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  public ViewSearchItemTrendingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView iconHot, TextView textviewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconHot = iconHot;
    this.textviewContent = textviewContent;
  }

  @NonNull
  public static ViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload: no parent, not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated row is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewSearchItemTrendingBinding>inflateInternal(inflater, R.layout.view_search_item_trending, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewSearchItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent, the row's root gets no layout params from a container.
    return ViewDataBinding.<ViewSearchItemTrendingBinding>inflateInternal(inflater, R.layout.view_search_item_trending, null, false, _bindingComponent);
  }

  public static ViewSearchItemTrendingBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchItemTrendingBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the id given is this layout, which it always is here.
    return (ViewSearchItemTrendingBinding)bind(_bindingComponent, view, R.layout.view_search_item_trending);
  }
}
