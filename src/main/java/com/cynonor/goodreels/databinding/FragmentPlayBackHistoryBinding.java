/*
 * Declares the typed views of the play-back history layout, a slot for its view model, and the
 * static factories that produce a binding for it. inflate creates the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a view that already exists; the overloads
 * without a component fill in DataBindingUtil.getDefaultComponent. A concrete subclass supplies
 * setPlayBackHistoryModel and hands the views to the constructor in parameter order.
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
 * Binding for R.layout.fragment_play_back_history. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class FragmentPlayBackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout containerView;

  @NonNull
  public final android.widget.ImageView imgDelete;

  @NonNull
  public final android.widget.LinearLayout linSerialHistoryTips;

  @NonNull
  public final android.widget.LinearLayout llDelete;

  @NonNull
  public final com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @NonNull
  public final android.widget.TextView tvDelete;

  /**
   * Null until a subclass setter stores a model. It is protected so that setter can write it, and
   * it is read back through getPlayBackHistoryModel.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.PlayBackHistoryModel mPlayBackHistoryModel;

  /**
   * The subclass must pass views in exactly this order: linSerialHistoryTips and llDelete are both
   * LinearLayouts, so swapping them would still compile but put each view in the other's field.
   */
  protected FragmentPlayBackHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout containerView, android.widget.ImageView imgDelete, android.widget.LinearLayout linSerialHistoryTips, android.widget.LinearLayout llDelete, com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView, com.cynonor.goodreels.view.StatusView statusView, android.widget.TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.imgDelete = imgDelete;
    this.linSerialHistoryTips = linSerialHistoryTips;
    this.llDelete = llDelete;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.tvDelete = tvDelete;
  }

  public abstract void setPlayBackHistoryModel(@Nullable com.cynonor.goodreels.viewmodels.PlayBackHistoryModel playBackHistoryModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.PlayBackHistoryModel getPlayBackHistoryModel() {
    return mPlayBackHistoryModel;
  }

  @NonNull
  public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayBackHistoryBinding>inflateInternal(inflater, R.layout.fragment_play_back_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the tree is inflated detached, without layout params from any parent.
    return ViewDataBinding.<FragmentPlayBackHistoryBinding>inflateInternal(inflater, R.layout.fragment_play_back_history, null, false, component);
  }

  public static FragmentPlayBackHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayBackHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_play_back_history or a
    // ClassCastException follows.
    return (FragmentPlayBackHistoryBinding) bind(component, view, R.layout.fragment_play_back_history);
  }
}
