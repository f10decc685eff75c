/*
 * Base binding for the new-style member layout with twelve views: two RecyclerViews for benefits
 * and covers, several background and decoration images, title and discount texts and a shimmer
 * frame. Callers obtain it from inflate, optionally attaching to a parent, or from bind on an
 * existing view. The non-deprecated forms add DataBindingUtil's default component and forward to
 * deprecated ones that use R.layout.view_mine_member_new_style_layout. The subclass finds each
 * view and passes them in the constructor's fixed order, which fills the final fields.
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
 * Binding for R.layout.view_mine_member_new_style_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewMineMemberNewStyleLayoutBinding extends ViewDataBinding {
  /**
   * Held as a RecyclerView, so rows appear only after an adapter and layout manager are set on it.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView benefitLayout;

  @NonNull
  public final android.widget.LinearLayout conRootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView coverRecycler;

  @NonNull
  public final android.widget.ImageView imgConRootBg;

  @NonNull
  public final android.widget.ImageView imgDiscountDecoration;

  @NonNull
  public final android.widget.ImageView imgIntoArrow;

  @NonNull
  public final android.widget.TextView tvInto;

  @NonNull
  public final android.widget.TextView tvIntoLayout;

  @NonNull
  public final android.widget.TextView tvMemberDiscountBadge;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The shimmer frame is exposed as is; this binding never starts or stops the effect.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout vipLayout;

  /**
   * Parameters run in alphabetical id order from benefitLayout to vipLayout, matching slots 1 to
   * 12 in the subclass. Changing the order here alone would put views into the wrong fields or
   * fail a cast.
   */
  protected ViewMineMemberNewStyleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView benefitLayout, android.widget.LinearLayout conRootLayout, androidx.recyclerview.widget.RecyclerView coverRecycler, android.widget.ImageView imgConRootBg, android.widget.ImageView imgDiscountDecoration, android.widget.ImageView imgIntoArrow, android.widget.TextView tvInto, android.widget.TextView tvIntoLayout, android.widget.TextView tvMemberDiscountBadge, android.widget.TextView tvSubtitle, android.widget.TextView tvTitle, com.facebook.shimmer.ShimmerFrameLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitLayout = benefitLayout;
    this.conRootLayout = conRootLayout;
    this.coverRecycler = coverRecycler;
    this.imgConRootBg = imgConRootBg;
    this.imgDiscountDecoration = imgDiscountDecoration;
    this.imgIntoArrow = imgIntoArrow;
    this.tvInto = tvInto;
    this.tvIntoLayout = tvIntoLayout;
    this.tvMemberDiscountBadge = tvMemberDiscountBadge;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vipLayout = vipLayout;
  }

  @NonNull
  public static ViewMineMemberNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineMemberNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberNewStyleLayoutBinding>inflateInternal(inflater, R.layout.view_mine_member_new_style_layout, root, attachToRoot, component);
  }

  /**
   * Detached inflation with no parent and no attach, so the caller places the returned root.
   */
  @NonNull
  public static ViewMineMemberNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineMemberNewStyleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberNewStyleLayoutBinding>inflateInternal(inflater, R.layout.view_mine_member_new_style_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static ViewMineMemberNewStyleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the bind lookup returns for this layout id to this type.
   */
  @Deprecated
  public static ViewMineMemberNewStyleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMineMemberNewStyleLayoutBinding) bind(component, view, R.layout.view_mine_member_new_style_layout);
  }
}
