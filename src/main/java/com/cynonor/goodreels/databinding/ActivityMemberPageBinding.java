/*
 * Holds typed references to the identified views of the member page layout, plus a slot for its
 * view model, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. The shorter inflate and bind overloads only fill in the default
 * binding component and then delegate to the longer ones, which pass the fixed layout resource to
 * the library. A concrete subclass locates and casts the views, hands them to the constructor and
 * implements the view model setter.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StatusView;
import com.cynonor.goodreels.view.common.TitleCommonView;
import com.cynonor.goodreels.viewmodels.MemberPageViewModel;
import com.cynonor.goodreels.widget.member.MemberScrollView;
import com.cynonor.goodreels.widget.member.RechargeMemberView;
import com.to.aboomy.pager2banner.Banner;

public abstract class ActivityMemberPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bookRecommend;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final ImageView imgCenter;

  @NonNull
  public final ImageView imgCenterLeft;

  @NonNull
  public final ImageView imgCenterRight;

  @NonNull
  public final LinearLayout llBottomRecharge;

  @NonNull
  public final LinearLayout llSubDes;

  @NonNull
  public final RechargeMemberView mTopMemberCardView;

  @NonNull
  public final Banner memberBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rlRecharge;

  @NonNull
  public final ConstraintLayout scrollChildViewLayout;

  @NonNull
  public final MemberScrollView scrollviewLayout;

  @NonNull
  public final StatusView statusView;

  /**
   * Not a view but a proxy for a ViewStub: the coupon view and its binding only exist once the
   * stub has been inflated, so callers must check that before using them.
   */
  @NonNull
  public final ViewStubProxy stubMemberCouponView;

  @NonNull
  public final TitleCommonView titleCommonView;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvDunit;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSubDesContent;

  @NonNull
  public final TextView tvSubDesTitle;

  /**
   * Holds whatever the subclass setter last stored; it is null until a view model is set, and the
   * bindable annotation lets layout expressions refer to it.
   */
  @Bindable
  protected MemberPageViewModel mMemberPageViewModel;

  /**
   * Views arrive by position from the subclass constructor, and several share a type (five
   * TextViews, two RecyclerViews, three ImageViews), so a reordered argument would still compile
   * but would bind the wrong view to a field.
   */
  public ActivityMemberPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bookRecommend, View bottomLine, ConstraintLayout centerLayout,
      ImageView imgCenter, ImageView imgCenterLeft, ImageView imgCenterRight,
      LinearLayout llBottomRecharge, LinearLayout llSubDes, RechargeMemberView mTopMemberCardView,
      Banner memberBanner, RecyclerView recyclerView, FrameLayout rlRecharge,
      ConstraintLayout scrollChildViewLayout, MemberScrollView scrollviewLayout,
      StatusView statusView, ViewStubProxy stubMemberCouponView, TitleCommonView titleCommonView,
      TextView tvCenterTitle, TextView tvDunit, TextView tvRecharge, TextView tvSubDesContent,
      TextView tvSubDesTitle) {
    // The base class receives the binding component, the root view and the number of observed
    // local fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookRecommend = bookRecommend;
    this.bottomLine = bottomLine;
    this.centerLayout = centerLayout;
    this.imgCenter = imgCenter;
    this.imgCenterLeft = imgCenterLeft;
    this.imgCenterRight = imgCenterRight;
    this.llBottomRecharge = llBottomRecharge;
    this.llSubDes = llSubDes;
    this.mTopMemberCardView = mTopMemberCardView;
    this.memberBanner = memberBanner;
    this.recyclerView = recyclerView;
    this.rlRecharge = rlRecharge;
    this.scrollChildViewLayout = scrollChildViewLayout;
    this.scrollviewLayout = scrollviewLayout;
    this.statusView = statusView;
    this.stubMemberCouponView = stubMemberCouponView;
    this.titleCommonView = titleCommonView;
    this.tvCenterTitle = tvCenterTitle;
    this.tvDunit = tvDunit;
    this.tvRecharge = tvRecharge;
    this.tvSubDesContent = tvSubDesContent;
    this.tvSubDesTitle = tvSubDesTitle;
  }

  /**
   * Implemented by the subclass; this class only keeps the field and the getter.
   */
  public abstract void setMemberPageViewModel(@Nullable MemberPageViewModel memberPageViewModel);

  @Nullable
  public MemberPageViewModel getMemberPageViewModel() {
    return mMemberPageViewModel;
  }

  /**
   * Inflates under an optional parent with the default component; with attachToRoot false the
   * parent only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityMemberPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, by going through the two-argument overload.
   */
  @NonNull
  public static ActivityMemberPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the root's layout attributes are not resolved against any
    // container, so the caller must supply layout parameters when adding the view.
    return ViewDataBinding.<ActivityMemberPageBinding>inflateInternal(inflater, R.layout.activity_member_page, null, false, component);
  }

  /**
   * The other parent-taking overload ends here; the layout resource is always the member page
   * layout, whatever the caller inflates.
   */
  @Deprecated
  @NonNull
  public static ActivityMemberPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberPageBinding>inflateInternal(inflater, R.layout.activity_member_page, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityMemberPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library to bind the view against the member page layout id and casts the result to
    // this binding type.
    return (ActivityMemberPageBinding)bind(component, view, R.layout.activity_member_page);
  }
}
