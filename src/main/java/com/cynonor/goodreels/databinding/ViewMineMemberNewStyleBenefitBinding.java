/*
 * Base binding for a benefit row made of a divider container, an image and a text view. The
 * inflate overloads without a component and the single-argument bind fill in DataBindingUtil's
 * default component. They forward to deprecated overloads that name
 * R.layout.view_mine_member_new_style_benefit. The subclass then passes the found views to the
 * constructor, which keeps them in final fields.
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
 * Binding for R.layout.view_mine_member_new_style_benefit. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewMineMemberNewStyleBenefitBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout benefitDividerContainer;

  @NonNull
  public final android.widget.ImageView imgBenefit;

  @NonNull
  public final android.widget.TextView tvBenefit;

  /**
   * _localFieldCount is forwarded to ViewDataBinding; the subclass passes 0 because it observes
   * nothing.
   */
  protected ViewMineMemberNewStyleBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout benefitDividerContainer, android.widget.ImageView imgBenefit, android.widget.TextView tvBenefit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitDividerContainer = benefitDividerContainer;
    this.imgBenefit = imgBenefit;
    this.tvBenefit = tvBenefit;
  }

  /**
   * When attachToRoot is true, inflation also adds the new view tree to root.
   */
  @NonNull
  public static ViewMineMemberNewStyleBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineMemberNewStyleBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberNewStyleBenefitBinding>inflateInternal(inflater, R.layout.view_mine_member_new_style_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineMemberNewStyleBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is detached and gets no parent layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static ViewMineMemberNewStyleBenefitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberNewStyleBenefitBinding>inflateInternal(inflater, R.layout.view_mine_member_new_style_benefit, null, false, component);
  }

  public static ViewMineMemberNewStyleBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses this layout's id to build or find the binding for view before casting it.
   */
  @Deprecated
  public static ViewMineMemberNewStyleBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMineMemberNewStyleBenefitBinding) bind(component, view, R.layout.view_mine_member_new_style_benefit);
  }
}
