/*
 * Holds typed references to the views of view_interact_choice_layout. These include three
 * InteractSegmentView panels, tip layouts with their close images, two Lottie animation views, a
 * countdown row with its text, and a top book-info row with the book name. The static inflate and
 * bind methods pass that layout id to ViewDataBinding. Overloads without a component argument
 * fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.widget.interact.InteractSegmentView;

public abstract class ViewInteractChoiceLayoutBinding extends ViewDataBinding {
  /**
   * InteractSegmentView comes from com.cynonor.goodreels.widget.interact; this binding only stores
   * the reference and sets nothing on it.
   */
  @NonNull
  public final InteractSegmentView alexLayout;

  @NonNull
  public final InteractSegmentView alexTopLayout;

  @NonNull
  public final ConstraintLayout btnContent;

  @NonNull
  public final InteractSegmentView finnLayout;

  @NonNull
  public final ImageView freeTipClose;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView interactTipClose;

  @NonNull
  public final ConstraintLayout interactTipLayout;

  @NonNull
  public final LinearLayout llCountDownView;

  @NonNull
  public final LinearLayout llTopBookInfo;

  /**
   * Typed as LottieAnimationView so callers can use the Lottie animation API without casting.
   */
  @NonNull
  public final LottieAnimationView lotClick;

  @NonNull
  public final LottieAnimationView lotNodeClick;

  @NonNull
  public final ConstraintLayout nodeChoiceLayout;

  @NonNull
  public final ConstraintLayout nodeClickTipLayout;

  @NonNull
  public final ConstraintLayout tipsContentView;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCountDownText;

  @NonNull
  public final TextView tvFirstIntoTips;

  @NonNull
  public final TextView tvFreeTips;

  /**
   * Stores each view passed by a subclass. Three InteractSegmentView, five ConstraintLayout, four
   * ImageView and four TextView parameters share types, so a reordered argument compiles but binds
   * the wrong view.
   */
  public ViewInteractChoiceLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InteractSegmentView alexLayout, InteractSegmentView alexTopLayout,
      ConstraintLayout btnContent, InteractSegmentView finnLayout, ImageView freeTipClose,
      ImageView imgBack, ImageView interactTipClose, ConstraintLayout interactTipLayout,
      LinearLayout llCountDownView, LinearLayout llTopBookInfo, LottieAnimationView lotClick,
      LottieAnimationView lotNodeClick, ConstraintLayout nodeChoiceLayout,
      ConstraintLayout nodeClickTipLayout, ConstraintLayout tipsContentView, TextView tvBookName,
      TextView tvCountDownText, TextView tvFirstIntoTips, TextView tvFreeTips) {
    // _localFieldCount goes to ViewDataBinding unchanged and sets how many observable local fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.alexLayout = alexLayout;
    this.alexTopLayout = alexTopLayout;
    this.btnContent = btnContent;
    this.finnLayout = finnLayout;
    this.freeTipClose = freeTipClose;
    this.imgBack = imgBack;
    this.interactTipClose = interactTipClose;
    this.interactTipLayout = interactTipLayout;
    this.llCountDownView = llCountDownView;
    this.llTopBookInfo = llTopBookInfo;
    this.lotClick = lotClick;
    this.lotNodeClick = lotNodeClick;
    this.nodeChoiceLayout = nodeChoiceLayout;
    this.nodeClickTipLayout = nodeClickTipLayout;
    this.tipsContentView = tipsContentView;
    this.tvBookName = tvBookName;
    this.tvCountDownText = tvCountDownText;
    this.tvFirstIntoTips = tvFirstIntoTips;
    this.tvFreeTips = tvFreeTips;
  }

  @NonNull
  public static ViewInteractChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInteractChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the caller to place the inflated view.
    return ViewDataBinding.<ViewInteractChoiceLayoutBinding>inflateInternal(inflater, R.layout.view_interact_choice_layout, null, false, component);
  }

  @NonNull
  public static ViewInteractChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInteractChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root also gives the inflated view its layout parameters, even when attachToRoot is false.
    return ViewDataBinding.<ViewInteractChoiceLayoutBinding>inflateInternal(inflater, R.layout.view_interact_choice_layout, root, attachToRoot, component);
  }

  public static ViewInteractChoiceLayoutBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInteractChoiceLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view should be the root of an inflated
    // view_interact_choice_layout.
    return (ViewInteractChoiceLayoutBinding)bind(component, view, R.layout.view_interact_choice_layout);
  }
}
