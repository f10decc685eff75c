/*
 * Declares the unlock manager screen's binding: a pull-to-load RecyclerView, a StatusView and a
 * TitleCommonView, plus an UnlockMangerViewModel in mMangerViewModel. The static factories inflate
 * R.layout.activity_unlock_manger or bind an existing view. The short forms pass the default
 * component to the deprecated forms, and the subclass implements the setter.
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
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView;
import com.cynonor.goodreels.viewmodels.UnlockMangerViewModel;

public abstract class ActivityUnlockMangerBinding extends ViewDataBinding {
  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TitleCommonView titleCommonView;

  /**
   * Set only through setMangerViewModel, so it is null before a model is given.
   */
  @Bindable
  protected UnlockMangerViewModel mMangerViewModel;

  /**
   * The three views arrive already resolved and are final from then on.
   */
  public ActivityUnlockMangerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullLoadMoreRecyclerView recyclerView, StatusView statusView,
      TitleCommonView titleCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.titleCommonView = titleCommonView;
  }

  /**
   * In the subclass, setVariable with the matching id calls this method.
   */
  public abstract void setMangerViewModel(@Nullable UnlockMangerViewModel mangerViewModel);

  @Nullable
  public UnlockMangerViewModel getMangerViewModel() {
    return mMangerViewModel;
  }

  @NonNull
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths reach inflateInternal with the unlock manager layout.
    return ViewDataBinding.<ActivityUnlockMangerBinding>inflateInternal(inflater, R.layout.activity_unlock_manger, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUnlockMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the root comes back unattached.
    return ViewDataBinding.<ActivityUnlockMangerBinding>inflateInternal(inflater, R.layout.activity_unlock_manger, null, false, component);
  }

  public static ActivityUnlockMangerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnlockMangerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view from the activity_unlock_manger layout.
    return (ActivityUnlockMangerBinding)bind(component, view, R.layout.activity_unlock_manger);
  }
}
