/*
 * Gives typed access to the views of the fragment_home_shelf_history layout and holds the
 * PlayBackHistoryModel meant for it. The static inflate methods build the view tree from that
 * layout and return its binding, while the bind methods wrap a tree that is already inflated. The
 * constructor receives every view already looked up by the subclass and keeps each in a final
 * field, so none can change after construction. The model lives in a protected field that the
 * subclass setter writes and getPlayBackHistoryModel reads.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.PlayBackHistoryModel;

public abstract class FragmentHomeShelfHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView ivSerialHistoryTipsArrow;

  @NonNull
  public final ImageView layoutLoading;

  @NonNull
  public final LinearLayout linSerialHistoryTips;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvSerialHistoryTips;

  /**
   * Stays null until the subclass setter runs, so callers of getPlayBackHistoryModel must handle
   * null.
   */
  @Bindable
  protected PlayBackHistoryModel mPlayBackHistoryModel;

  /**
   * Each view argument is copied into the same-named field unchecked, so order matters; swapping
   * the two ImageViews would compile and mislabel them.
   */
  public FragmentHomeShelfHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerView, ImageView ivSerialHistoryTipsArrow, ImageView layoutLoading,
      LinearLayout linSerialHistoryTips, PullLoadMoreRecyclerView recyclerView,
      StatusView statusView, TextView tvSerialHistoryTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.ivSerialHistoryTipsArrow = ivSerialHistoryTipsArrow;
    this.layoutLoading = layoutLoading;
    this.linSerialHistoryTips = linSerialHistoryTips;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.tvSerialHistoryTips = tvSerialHistoryTips;
  }

  public abstract void setPlayBackHistoryModel(@Nullable PlayBackHistoryModel playBackHistoryModel);

  @Nullable
  public PlayBackHistoryModel getPlayBackHistoryModel() {
    return mPlayBackHistoryModel;
  }

  @NonNull
  public static FragmentHomeShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout parameters; the default component
    // spares callers from passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeShelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here; the layout id decides both what is inflated and which
    // binding comes back.
    return ViewDataBinding.<FragmentHomeShelfHistoryBinding>inflateInternal(inflater, R.layout.fragment_home_shelf_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentHomeShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeShelfHistoryBinding>inflateInternal(inflater, R.layout.fragment_home_shelf_history, null, false, component);
  }

  public static FragmentHomeShelfHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeShelfHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view tree was inflated from fragment_home_shelf_history.
    return (FragmentHomeShelfHistoryBinding)bind(component, view, R.layout.fragment_home_shelf_history);
  }
}
