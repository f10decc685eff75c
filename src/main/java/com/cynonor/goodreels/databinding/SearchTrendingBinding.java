/*
 * Holds references to the two views of the search_trending layout, a title text and a flow layout,
 * and offers inflate and bind factories. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * inflateInternal or the base bind with this layout's id.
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
import com.cynonor.goodreels.view.FlowLayout;

public abstract class SearchTrendingBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Typed as the custom flow layout, so callers can use its own methods without casting.
   */
  @NonNull
  public final FlowLayout trendingFlow;

  /**
   * A subclass passes both views already found; they are stored without checks.
   */
  public SearchTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, FlowLayout trendingFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.trendingFlow = trendingFlow;
  }

  @NonNull
  public static SearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters, and with attachToRoot true it also becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchTrendingBinding>inflateInternal(inflater, R.layout.search_trending, root, attachToRoot, component);
  }

  @NonNull
  public static SearchTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the tree is returned standalone.
    return ViewDataBinding.<SearchTrendingBinding>inflateInternal(inflater, R.layout.search_trending, null, false, component);
  }

  public static SearchTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general ViewDataBinding.
    return (SearchTrendingBinding)bind(component, view, R.layout.search_trending);
  }
}
