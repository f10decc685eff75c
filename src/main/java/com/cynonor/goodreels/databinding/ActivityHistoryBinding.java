/*
 * Declares the history screen's views as public final fields and holds the HistoryViewModel slot
 * used by R.layout.activity_history. The static inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or bind, and the variants without a component use
 * DataBindingUtil.getDefaultComponent(). The view model is written through the abstract setter
 * implemented by the concrete class and read back through getHistoryViewModel.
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
 * Binding for R.layout.activity_history. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnMoreBonus;

  @NonNull
  public final android.widget.FrameLayout flRoot;

  @NonNull
  public final com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @NonNull
  public final com.cynonor.goodreels.view.common.TitleCommonView titleCommonView;

  /**
   * Kept here so the getter works for any subclass. Only the subclass setter writes it, and it
   * stays null until that setter is called.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.HistoryViewModel mHistoryViewModel;

  /**
   * Arguments map to fields by position, so the order must follow the subclass's slot casts.
   */
  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnMoreBonus, android.widget.FrameLayout flRoot, com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView, com.cynonor.goodreels.view.StatusView statusView, com.cynonor.goodreels.view.common.TitleCommonView titleCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoreBonus = btnMoreBonus;
    this.flRoot = flRoot;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.titleCommonView = titleCommonView;
  }

  /**
   * The subclass decides what setting the model triggers. This declaration only fixes the
   * signature that setVariable calls.
   */
  public abstract void setHistoryViewModel(@Nullable com.cynonor.goodreels.viewmodels.HistoryViewModel historyViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.HistoryViewModel getHistoryViewModel() {
    return mHistoryViewModel;
  }

  /**
   * attachToRoot true adds the new tree to root. A non-null root with false still supplies layout
   * params.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding created for it. The
    // component is passed along untyped.
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's top element wait until the view is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    // The view must be the top of an inflated activity_history tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the general type, so the result is cast.
    return (ActivityHistoryBinding) bind(component, view, R.layout.activity_history);
  }
}
