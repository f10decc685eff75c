/*
 * Holds typed references to the views of the activity_play_back_history layout, including custom
 * views, together with a bindable PlayBackHistoryModel on top of ViewDataBinding. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with that layout id. The bind overloads cast
 * the binding found or created for an existing view. Component-less overloads fall back to
 * DataBindingUtil.getDefaultComponent(). A subclass finds the twelve views, passes them to the
 * constructor, and must implement setPlayBackHistoryModel.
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
import com.cynonor.goodreels.ui.setting.view.HistoryLoadingView;
import com.cynonor.goodreels.ui.setting.view.PlayBackTopView;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.PlayBackHistoryModel;

public abstract class ActivityPlayBackHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivSerialHistoryTipsArrow;

  @NonNull
  public final HistoryLoadingView layoutLoading;

  @NonNull
  public final LinearLayout linSerialHistoryTips;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final PlayBackTopView topView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSerialHistoryTips;

  @NonNull
  public final View viewLine;

  /**
   * Backing field for the model variable. It stays null until the subclass setter assigns it, and
   * getPlayBackHistoryModel returns it as is.
   */
  @Bindable
  protected PlayBackHistoryModel mPlayBackHistoryModel;

  /**
   * The twelve view parameters are stored in the order received, so a subclass must keep each in
   * its matching position. The two ImageView and two LinearLayout parameters are easy to swap
   * without a compile error.
   */
  public ActivityPlayBackHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerView, ImageView imgDelete,
      ImageView ivSerialHistoryTipsArrow, HistoryLoadingView layoutLoading,
      LinearLayout linSerialHistoryTips, LinearLayout llDelete,
      PullLoadMoreRecyclerView recyclerView, StatusView statusView, PlayBackTopView topView,
      TextView tvDelete, TextView tvSerialHistoryTips, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.imgDelete = imgDelete;
    this.ivSerialHistoryTipsArrow = ivSerialHistoryTipsArrow;
    this.layoutLoading = layoutLoading;
    this.linSerialHistoryTips = linSerialHistoryTips;
    this.llDelete = llDelete;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.topView = topView;
    this.tvDelete = tvDelete;
    this.tvSerialHistoryTips = tvSerialHistoryTips;
    this.viewLine = viewLine;
  }

  /**
   * Subclasses route setVariable calls for this layout's model variable to this method.
   */
  public abstract void setPlayBackHistoryModel(@Nullable PlayBackHistoryModel playBackHistoryModel);

  @Nullable
  public PlayBackHistoryModel getPlayBackHistoryModel() {
    return mPlayBackHistoryModel;
  }

  @NonNull
  public static ActivityPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result comes from inflateInternal with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument LayoutInflater.inflate: root gives layout parameters, and the
    // view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityPlayBackHistoryBinding>inflateInternal(inflater, R.layout.activity_play_back_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPlayBackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayBackHistoryBinding>inflateInternal(inflater, R.layout.activity_play_back_history, null, false, component);
  }

  public static ActivityPlayBackHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayBackHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_play_back_history. The cast relies on the
    // library mapping that layout id to this class.
    return (ActivityPlayBackHistoryBinding)bind(component, view, R.layout.activity_play_back_history);
  }
}
