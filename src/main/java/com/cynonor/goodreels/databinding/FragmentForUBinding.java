/*
 * Gives typed access to the views of the for-you layout, including a pager, a refresh container,
 * loading placeholders, an error panel and a pendant area, plus one view-model variable. A
 * subclass supplies the views to the constructor, which assigns each field once. The factory
 * methods inflate or bind the layout resource through the data binding library. The plain
 * overloads add the default component before calling the deprecated overloads that do the work.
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
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.common.PendantView;
import com.cynonor.goodreels.viewmodels.skit.ForUViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentForUBinding extends ViewDataBinding {
  /**
   * The constructor fills these view fields once and they never change; each is NonNull only
   * because the subclass passes a located view for every parameter.
   */
  @NonNull
  public final ConstraintLayout clPendant;

  @NonNull
  public final LottieAnimationView foruSwipe;

  @NonNull
  public final TextView foruSwipeTips;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer1;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout videoError;

  @NonNull
  public final FrameLayout videoErrorBtn;

  @NonNull
  public final TextView videoErrorDes;

  @NonNull
  public final ImageView videoErrorIcon;

  @NonNull
  public final LottieAnimationView videoLoading;

  @NonNull
  public final FrameLayout videoStatus;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final PendantView viewPendant;

  /**
   * Bindable variable that only the subclass setter writes; it reads as null until that setter is
   * called.
   */
  @Bindable
  protected ForUViewModel mForUViewModel;

  public FragmentForUBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPendant, LottieAnimationView foruSwipe, TextView foruSwipeTips,
      ImageView ivClose, ShimmerFrameLayout loadingShimmer1, ShimmerFrameLayout loadingShimmer2,
      SmartRefreshLayout refreshLayout, LinearLayout videoError, FrameLayout videoErrorBtn,
      TextView videoErrorDes, ImageView videoErrorIcon, LottieAnimationView videoLoading,
      FrameLayout videoStatus, ViewPager2 viewPager, PendantView viewPendant) {
    // The library base class receives the component, root and local field count before the fields
    // below are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clPendant = clPendant;
    this.foruSwipe = foruSwipe;
    this.foruSwipeTips = foruSwipeTips;
    this.ivClose = ivClose;
    this.loadingShimmer1 = loadingShimmer1;
    this.loadingShimmer2 = loadingShimmer2;
    this.refreshLayout = refreshLayout;
    this.videoError = videoError;
    this.videoErrorBtn = videoErrorBtn;
    this.videoErrorDes = videoErrorDes;
    this.videoErrorIcon = videoErrorIcon;
    this.videoLoading = videoLoading;
    this.videoStatus = videoStatus;
    this.viewPager = viewPager;
    this.viewPendant = viewPendant;
  }

  /**
   * The subclass implements this and controls whether a new model triggers rebinding.
   */
  public abstract void setForUViewModel(@Nullable ForUViewModel forUViewModel);

  @Nullable
  public ForUViewModel getForUViewModel() {
    // May return null if no model has been set yet.
    return mForUViewModel;
  }

  @NonNull
  public static FragmentForUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the library's default component; when attachToRoot is true the layout is inflated into
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentForUBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is detached and the caller must place
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentForUBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the resource and builds the matching binding, using the supplied
    // component in place of the default.
    return ViewDataBinding.<FragmentForUBinding>inflateInternal(inflater, R.layout.fragment_for_u, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentForUBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and no attachment.
    return ViewDataBinding.<FragmentForUBinding>inflateInternal(inflater, R.layout.fragment_for_u, null, false, component);
  }

  @Deprecated
  public static FragmentForUBinding bind(@NonNull View view, @Nullable Object component) {
    // The result comes back as the general binding type and is cast; passing a view that is not
    // this layout's root does not yield a binding of this type.
    return (FragmentForUBinding)bind(component, view, R.layout.fragment_for_u);
  }
}
