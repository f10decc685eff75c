/*
 * Holds typed references to the title and three switch rows of the activity_push_manager layout,
 * plus a bindable PushManagerViewModel, on top of ViewDataBinding. The inflate overloads resolve
 * to ViewDataBinding.inflateInternal with that layout id. The bind overloads cast the binding for
 * an existing view. Missing components default to DataBindingUtil.getDefaultComponent(). The root
 * view has no field here and is reached through getRoot().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.viewmodels.PushManagerViewModel;

public abstract class ActivityPushManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutPushAll;

  @NonNull
  public final LinearLayout layoutPushYy;

  @NonNull
  public final LinearLayout layoutPushZg;

  @NonNull
  public final Switch switchPushAll;

  @NonNull
  public final Switch switchPushYy;

  @NonNull
  public final Switch switchPushZg;

  @NonNull
  public final TitleCommonView title;

  /**
   * Protected storage for the view model. The subclass setter writes it, and it is null until
   * then.
   */
  @Bindable
  protected PushManagerViewModel mPushViewModel;

  /**
   * The three layouts and three switches arrive in the order all, Yy, Zg for both, and must be
   * passed in exactly these positions.
   */
  public ActivityPushManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutPushAll, LinearLayout layoutPushYy, LinearLayout layoutPushZg,
      Switch switchPushAll, Switch switchPushYy, Switch switchPushZg, TitleCommonView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPushAll = layoutPushAll;
    this.layoutPushYy = layoutPushYy;
    this.layoutPushZg = layoutPushZg;
    this.switchPushAll = switchPushAll;
    this.switchPushYy = switchPushYy;
    this.switchPushZg = switchPushZg;
    this.title = title;
  }

  /**
   * The subclass implementation is what setVariable calls for this layout's view model id.
   */
  public abstract void setPushViewModel(@Nullable PushManagerViewModel pushViewModel);

  @Nullable
  public PushManagerViewModel getPushViewModel() {
    return mPushViewModel;
  }

  @NonNull
  public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the component overload, which inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityPushManagerBinding>inflateInternal(inflater, R.layout.activity_push_manager, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPushManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPushManagerBinding>inflateInternal(inflater, R.layout.activity_push_manager, null, false, component);
  }

  public static ActivityPushManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be from activity_push_manager, because the cast assumes the library binds that
    // layout id to this class.
    return (ActivityPushManagerBinding)bind(component, view, R.layout.activity_push_manager);
  }
}
