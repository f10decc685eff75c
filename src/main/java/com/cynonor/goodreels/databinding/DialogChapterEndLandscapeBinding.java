/*
 * Declares the data-binding view for the dialog_chapter_end_landscape layout: twelve typed fields
 * for its child views, set once through the constructor, plus static inflate and bind factories.
 * This class does not create the concrete binding itself. Each factory calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and a binding
 * component, and the library maps the layout id to the implementing subclass. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(), so the app-wide default
 * component is used unless a caller supplies one through the deprecated overloads.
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
import com.cynonor.goodreels.view.TipFlowLayout;
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

public abstract class DialogChapterEndLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final LinearLayout bottomAddListLayout;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivListIcon;

  @NonNull
  public final TextView ivListText;

  @NonNull
  public final TipFlowLayout labelFlow;

  @NonNull
  public final TextView tvBottomHint;

  @NonNull
  public final LottieAnimationView tvBottomScrollUp;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final TextView tvTopTip;

  /**
   * The views arrive in the parameter order declared here, which the subclass must match when it
   * casts its bindings array. _localFieldCount sizes ViewDataBinding's table of observed fields,
   * and the subclass passes 0.
   */
  public DialogChapterEndLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookName, LinearLayout bottomAddListLayout, ConstraintLayout containerBottom,
      DiscreteScrollView discreteScrollView, ImageView ivClose, ImageView ivListIcon,
      TextView ivListText, TipFlowLayout labelFlow, TextView tvBottomHint,
      LottieAnimationView tvBottomScrollUp, TextView tvTitleMain, TextView tvTopTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.bottomAddListLayout = bottomAddListLayout;
    this.containerBottom = containerBottom;
    this.discreteScrollView = discreteScrollView;
    this.ivClose = ivClose;
    this.ivListIcon = ivListIcon;
    this.ivListText = ivListText;
    this.labelFlow = labelFlow;
    this.tvBottomHint = tvBottomHint;
    this.tvBottomScrollUp = tvBottomScrollUp;
    this.tvTitleMain = tvTitleMain;
    this.tvTopTip = tvTopTip;
  }

  @NonNull
  public static DialogChapterEndLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, going through the component overload with the
    // default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChapterEndLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below, but fills in the default component, so most callers never deal
    // with components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChapterEndLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which binding class the library builds. The generic type
    // only tells the compiler what to expect and does not check the result.
    return ViewDataBinding.<DialogChapterEndLandscapeBinding>inflateInternal(inflater, R.layout.dialog_chapter_end_landscape, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogChapterEndLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogChapterEndLandscapeBinding>inflateInternal(inflater, R.layout.dialog_chapter_end_landscape, null, false, component);
  }

  public static DialogChapterEndLandscapeBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating one. The view should be the root
    // of this layout, because the layout id passed below selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChapterEndLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, and this cast holds only when the layout id maps to
    // an implementation of this class.
    return (DialogChapterEndLandscapeBinding)bind(component, view, R.layout.dialog_chapter_end_landscape);
  }
}
