/*
 * Exposes the clear button, title and flow layout of the search history layout. It provides static
 * factories that inflate view_search_history_layout or attach a binding to an existing view of it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Overloads
 * without a binding component use DataBindingUtil's default, and the fields are filled only
 * through the constructor.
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
import com.cynonor.goodreels.view.FlowLayout;

public abstract class ViewSearchHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final FlowLayout mFlowLayout;

  /**
   * Each view reference is stored once, since the fields are final; the root and the
   * observable-field count go to ViewDataBinding.
   */
  public ViewSearchHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView clearHistory, TextView historyTitle, FlowLayout mFlowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.historyTitle = historyTitle;
    this.mFlowLayout = mFlowLayout;
  }

  @NonNull
  public static ViewSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root is used only for layout params and the tree is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewSearchHistoryLayoutBinding>inflateInternal(inflater, R.layout.view_search_history_layout, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewSearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The null parent and the false flag mean the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<ViewSearchHistoryLayoutBinding>inflateInternal(inflater, R.layout.view_search_history_layout, null, false, _bindingComponent);
  }

  public static ViewSearchHistoryLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchHistoryLayoutBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast relies on the layout id passed, which is this class's own layout.
    return (ViewSearchHistoryLayoutBinding)bind(_bindingComponent, view, R.layout.view_search_history_layout);
  }
}
