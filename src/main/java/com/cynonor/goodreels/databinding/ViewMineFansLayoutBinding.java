/*
 * Binds the view_mine_fans_layout layout, which consists only of text views: follower and
 * following labels, their counts, and one named line. Callers obtain an instance through the
 * static bind or inflate overloads, then set the count text through the final fields. The
 * overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads. Those resolve this layout id through ViewDataBinding and cast the result.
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

public abstract class ViewMineFansLayoutBinding extends ViewDataBinding {
  /**
   * Declared as a TextView even though it is named line, so it accepts text calls like the other
   * four fields.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvFollowingCount;

  /**
   * Assigns the five text views to their final fields and passes the binding component, root view
   * and local field count on to ViewDataBinding unchanged.
   */
  public ViewMineFansLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView line, TextView tvFollowers, TextView tvFollowersCount, TextView tvFollowing,
      TextView tvFollowingCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvFollowers = tvFollowers;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowing = tvFollowing;
    this.tvFollowingCount = tvFollowingCount;
  }

  public static ViewMineFansLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with root as the intended parent; attachToRoot controls whether the view is added to
   * it straight away.
   */
  @NonNull
  public static ViewMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineFansLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that belongs to view_mine_fans_layout, since the binding is looked
    // up by that layout id.
    return (ViewMineFansLayoutBinding)bind(component, view, R.layout.view_mine_fans_layout);
  }

  @Deprecated
  @NonNull
  public static ViewMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewMineFansLayoutBinding)inflateInternal(inflater, R.layout.view_mine_fans_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated root unparented and without
    // container layout params.
    return (ViewMineFansLayoutBinding)inflateInternal(inflater, R.layout.view_mine_fans_layout, null, false, component);
  }
}
