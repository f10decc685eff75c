/*
 * Gives typed access to the four id'd views of R.layout.view_recharge_web_pay_layout and offers
 * static factories that either inflate that layout or bind an already inflated view. Every factory
 * ends in a ViewDataBinding base method called with this layout id. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(), so both routes return the same binding type.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.view_recharge_web_pay_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewRechargeWebPayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout consContentView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout consInAppPay;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout consWebPay;

  @NonNull
  public final android.widget.ImageView imgRightTj;

  /**
   * Arguments arrive in the slot order used by the implementation class, from consContentView at
   * slot 1 to imgRightTj at slot 4. Three of them share the ConstraintLayout type, so swapping any
   * two would compile but store the wrong views.
   */
  protected ViewRechargeWebPayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout consContentView, androidx.constraintlayout.widget.ConstraintLayout consInAppPay, androidx.constraintlayout.widget.ConstraintLayout consWebPay, android.widget.ImageView imgRightTj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consContentView = consContentView;
    this.consInAppPay = consInAppPay;
    this.consWebPay = consWebPay;
    this.imgRightTj = imgRightTj;
  }

  @NonNull
  public static ViewRechargeWebPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeWebPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRechargeWebPayLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_web_pay_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRechargeWebPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRechargeWebPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ViewRechargeWebPayLayoutBinding>inflateInternal(inflater, R.layout.view_recharge_web_pay_layout, null, false, component);
  }

  public static ViewRechargeWebPayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRechargeWebPayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the base class returns a binding of some other type
    // for this view.
    return (ViewRechargeWebPayLayoutBinding) bind(component, view, R.layout.view_recharge_web_pay_layout);
  }
}
