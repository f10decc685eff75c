/*
 * Declares the typed view fields of the view_free_ad_countdown data-binding layout, along with the
 * static entry points that create its binding: two ImageViews, a TextView and a ConstraintLayout
 * container. The overloads without a component forward to the deprecated overloads, passing
 * DataBindingUtil's default component. Those pass the layout id to ViewDataBinding, which creates
 * the concrete subclass. That subclass fills the four final fields through the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewFreeAdCountdownBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAdCountBg;

  @NonNull
  public final ImageView imgAdCountClose;

  @NonNull
  public final TextView tvAdCountdown;

  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Called by the concrete subclass with views it has already resolved. _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  public ViewFreeAdCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAdCountBg, ImageView imgAdCountClose, TextView tvAdCountdown,
      ConstraintLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdCountBg = imgAdCountBg;
    this.imgAdCountClose = imgAdCountClose;
    this.tvAdCountdown = tvAdCountdown;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static ViewFreeAdCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot true adds the inflated layout to root, while false
    // only uses root for LayoutParams.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFreeAdCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewFreeAdCountdownBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFreeAdCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects view_free_ad_countdown, and ViewDataBinding returns the binding built
    // for it.
    return ViewDataBinding.<ViewFreeAdCountdownBinding>inflateInternal(inflater, R.layout.view_free_ad_countdown, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewFreeAdCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ViewFreeAdCountdownBinding>inflateInternal(inflater, R.layout.view_free_ad_countdown, null, false, component);
  }

  @Deprecated
  public static ViewFreeAdCountdownBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for view by this layout id, and the cast narrows
    // the result to this type.
    return (ViewFreeAdCountdownBinding)bind(component, view, R.layout.view_free_ad_countdown);
  }
}
