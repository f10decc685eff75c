/*
 * Base binding for the member layout, holding eleven views: containers, a label image, several
 * texts, a pull-to-load RecyclerView, a plain subtitle View and a shimmer frame. Callers get an
 * instance from inflate, with or without a parent, or from bind on a view already inflated. Every
 * public form adds DataBindingUtil's default component and goes through a deprecated overload
 * using R.layout.view_mine_member_layout to reach inflateInternal or the bind lookup. The
 * constructor stores the views it is given in final fields.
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
 * Binding for R.layout.view_mine_member_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewMineMemberLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout conRootLayout;

  @NonNull
  public final android.widget.ImageView imgLabel;

  @NonNull
  public final android.widget.LinearLayout memberTopInfo;

  /**
   * Typed as PullLoadMoreRecyclerView rather than a plain RecyclerView, so the layout must declare
   * that class for this id or the subclass cast throws.
   */
  @NonNull
  public final com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvInto;

  @NonNull
  public final android.widget.TextView tvIntoLayout;

  @NonNull
  public final android.widget.TextView tvMemberDiscountBadge;

  @NonNull
  public final android.widget.TextView tvViewSubTitle;

  @NonNull
  public final android.widget.TextView tvVipMembership;

  /**
   * Typed only as View, so callers need a cast before using any subclass method.
   */
  @NonNull
  public final android.view.View viewSubTitleLayout;

  /**
   * Held as a ShimmerFrameLayout; this binding never starts or stops the shimmer itself.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout vipLayout;

  /**
   * Arguments follow alphabetical id order, the same order the subclass uses when casting its
   * slots, so reordering one side alone would swap or mis-cast views.
   */
  protected ViewMineMemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout conRootLayout, android.widget.ImageView imgLabel, android.widget.LinearLayout memberTopInfo, com.cynonor.goodreels.view.pulllRecyclerview.PullLoadMoreRecyclerView recyclerView, android.widget.TextView tvInto, android.widget.TextView tvIntoLayout, android.widget.TextView tvMemberDiscountBadge, android.widget.TextView tvViewSubTitle, android.widget.TextView tvVipMembership, android.view.View viewSubTitleLayout, com.facebook.shimmer.ShimmerFrameLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conRootLayout = conRootLayout;
    this.imgLabel = imgLabel;
    this.memberTopInfo = memberTopInfo;
    this.recyclerView = recyclerView;
    this.tvInto = tvInto;
    this.tvIntoLayout = tvIntoLayout;
    this.tvMemberDiscountBadge = tvMemberDiscountBadge;
    this.tvViewSubTitle = tvViewSubTitle;
    this.tvVipMembership = tvVipMembership;
    this.viewSubTitleLayout = viewSubTitleLayout;
    this.vipLayout = vipLayout;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ViewMineMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberLayoutBinding>inflateInternal(inflater, R.layout.view_mine_member_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineMemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberLayoutBinding>inflateInternal(inflater, R.layout.view_mine_member_layout, null, false, component);
  }

  public static ViewMineMemberLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMineMemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMineMemberLayoutBinding) bind(component, view, R.layout.view_mine_member_layout);
  }
}
