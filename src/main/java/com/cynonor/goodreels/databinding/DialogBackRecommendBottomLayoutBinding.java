/*
 * Holds typed references to nine views of the dialog_back_recommend_bottom layout, with static
 * factories that either attach to a view tree that already exists (bind) or build the tree from
 * the layout resource (inflate). Each overload ends in one of two base-class calls, bind or
 * inflateInternal, with the layout id fixed, and the result is cast to this type. The view fields
 * are final and set once in the constructor, so a binding stays tied to the tree it was created
 * for.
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

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.TipFlowLayout;
import com.cynonor.goodreels.view.discretescrollview.DiscreteScrollView;

public abstract class DialogBackRecommendBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookIntro;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final ConstraintLayout containerBottom;

  @NonNull
  public final DiscreteScrollView discreteScrollView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TipFlowLayout labelFlow;

  @NonNull
  public final LinearLayout llPlay;

  @NonNull
  public final View viewClick;

  @NonNull
  public final View viewWidth;

  /**
   * Receives views already found in the inflated tree, in the order the Impl constructor casts
   * them; _localFieldCount goes to the base class, and the Impl passes 0 because this layout
   * observes no fields.
   */
  public DialogBackRecommendBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bookIntro, TextView bookName,
      ConstraintLayout containerBottom, DiscreteScrollView discreteScrollView,
      ImageView imgClose, TipFlowLayout labelFlow, LinearLayout llPlay, View viewClick,
      View viewWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookIntro = bookIntro;
    this.bookName = bookName;
    this.containerBottom = containerBottom;
    this.discreteScrollView = discreteScrollView;
    this.imgClose = imgClose;
    this.labelFlow = labelFlow;
    this.llPlay = llPlay;
    this.viewClick = viewClick;
    this.viewWidth = viewWidth;
  }

  public static DialogBackRecommendBottomLayoutBinding bind(@NonNull View view) {
    // Takes the default component from DataBindingUtil, so this overload matches calling the
    // two-argument form with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBackRecommendBottomLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogBackRecommendBottomLayoutBinding)bind(component, view, R.layout.dialog_back_recommend_bottom_layout);
  }

  @NonNull
  public static DialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container; use the three-argument overload when those params matter.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static DialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBackRecommendBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library creates, which is why casting the
    // result to this type holds.
    return (DialogBackRecommendBottomLayoutBinding)inflateInternal(inflater, R.layout.dialog_back_recommend_bottom_layout, root, attachToRoot, component);
  }
}
