/*
 * Holds typed references to every view of the view_home_sign_reward_dialog_layout layout: a title,
 * seven day cells, a check-in text and a close image. Each day cell is a RelativeLayout with its
 * own title, image and reward-number text. The static inflate and bind methods are the entry
 * points. Each overload without a component argument fetches DataBindingUtil's default component
 * and delegates to its deprecated counterpart, which passes the layout resource id to
 * ViewDataBinding. ViewHomeSignRewardDialogLayoutBindingImpl extends this class and supplies the
 * views to the constructor.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewHomeSignRewardDialogLayoutBinding extends ViewDataBinding {
  /**
   * All fields are final and assigned once in the constructor, so the same view objects stay bound
   * for the life of the binding.
   */
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDay1;

  @NonNull
  public final ImageView imgDay2;

  @NonNull
  public final ImageView imgDay3;

  @NonNull
  public final ImageView imgDay4;

  @NonNull
  public final ImageView imgDay5;

  @NonNull
  public final ImageView imgDay6;

  @NonNull
  public final ImageView imgDay7;

  @NonNull
  public final RelativeLayout relDay1;

  @NonNull
  public final RelativeLayout relDay2;

  @NonNull
  public final RelativeLayout relDay3;

  @NonNull
  public final RelativeLayout relDay4;

  @NonNull
  public final RelativeLayout relDay5;

  @NonNull
  public final RelativeLayout relDay6;

  @NonNull
  public final RelativeLayout relDay7;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvDay1RewardNum;

  @NonNull
  public final TextView tvDay1Title;

  @NonNull
  public final TextView tvDay2RewardNum;

  @NonNull
  public final TextView tvDay2Title;

  @NonNull
  public final TextView tvDay3RewardNum;

  @NonNull
  public final TextView tvDay3Title;

  @NonNull
  public final TextView tvDay4RewardNum;

  @NonNull
  public final TextView tvDay4Title;

  @NonNull
  public final TextView tvDay5RewardNum;

  @NonNull
  public final TextView tvDay5Title;

  @NonNull
  public final TextView tvDay6RewardNum;

  @NonNull
  public final TextView tvDay6Title;

  @NonNull
  public final TextView tvDay7RewardNum;

  @NonNull
  public final TextView tvDay7Title;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores each view handed in by the subclass. Many parameters share a type, such as the seven
   * ImageViews and fifteen TextViews, so swapping two arguments still compiles but points a field
   * at the wrong view. _localFieldCount is passed straight to ViewDataBinding, and the Impl
   * subclass gives 0.
   */
  public ViewHomeSignRewardDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClose, ImageView imgDay1, ImageView imgDay2,
      ImageView imgDay3, ImageView imgDay4, ImageView imgDay5, ImageView imgDay6,
      ImageView imgDay7, RelativeLayout relDay1, RelativeLayout relDay2, RelativeLayout relDay3,
      RelativeLayout relDay4, RelativeLayout relDay5, RelativeLayout relDay6,
      RelativeLayout relDay7, TextView tvCheckIn, TextView tvDay1RewardNum, TextView tvDay1Title,
      TextView tvDay2RewardNum, TextView tvDay2Title, TextView tvDay3RewardNum,
      TextView tvDay3Title, TextView tvDay4RewardNum, TextView tvDay4Title,
      TextView tvDay5RewardNum, TextView tvDay5Title, TextView tvDay6RewardNum,
      TextView tvDay6Title, TextView tvDay7RewardNum, TextView tvDay7Title, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgDay1 = imgDay1;
    this.imgDay2 = imgDay2;
    this.imgDay3 = imgDay3;
    this.imgDay4 = imgDay4;
    this.imgDay5 = imgDay5;
    this.imgDay6 = imgDay6;
    this.imgDay7 = imgDay7;
    this.relDay1 = relDay1;
    this.relDay2 = relDay2;
    this.relDay3 = relDay3;
    this.relDay4 = relDay4;
    this.relDay5 = relDay5;
    this.relDay6 = relDay6;
    this.relDay7 = relDay7;
    this.tvCheckIn = tvCheckIn;
    this.tvDay1RewardNum = tvDay1RewardNum;
    this.tvDay1Title = tvDay1Title;
    this.tvDay2RewardNum = tvDay2RewardNum;
    this.tvDay2Title = tvDay2Title;
    this.tvDay3RewardNum = tvDay3RewardNum;
    this.tvDay3Title = tvDay3Title;
    this.tvDay4RewardNum = tvDay4RewardNum;
    this.tvDay4Title = tvDay4Title;
    this.tvDay5RewardNum = tvDay5RewardNum;
    this.tvDay5Title = tvDay5Title;
    this.tvDay6RewardNum = tvDay6RewardNum;
    this.tvDay6Title = tvDay6Title;
    this.tvDay7RewardNum = tvDay7RewardNum;
    this.tvDay7Title = tvDay7Title;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHomeSignRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, with the library's default binding component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeSignRewardDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a window or dialog.
    return ViewDataBinding.<ViewHomeSignRewardDialogLayoutBinding>inflateInternal(inflater, R.layout.view_home_sign_reward_dialog_layout, null, false, component);
  }

  @NonNull
  public static ViewHomeSignRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates into root and attaches only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeSignRewardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeSignRewardDialogLayoutBinding>inflateInternal(inflater, R.layout.view_home_sign_reward_dialog_layout, root, attachToRoot, component);
  }

  public static ViewHomeSignRewardDialogLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeSignRewardDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's result to this type, so the view should be the root of an inflated
    // view_home_sign_reward_dialog_layout.
    return (ViewHomeSignRewardDialogLayoutBinding)bind(component, view, R.layout.view_home_sign_reward_dialog_layout);
  }
}
