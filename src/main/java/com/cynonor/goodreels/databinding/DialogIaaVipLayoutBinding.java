/*
 * Gives typed, final access to the 24 views of the VIP dialog layout: a card with three rows, a
 * countdown area, a button area and a close icon. The type sits on the data-binding base class and
 * leaves building to a subclass. The factories go one way only: the short overloads add the
 * default component, and the long ones call the base class's bind on an existing view or
 * inflateInternal on R.layout.dialog_iaa_vip_layout, then cast the result to this type. The fields
 * are set once and never change.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.StrokeTextViewNew;

public abstract class DialogIaaVipLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout clRow1;

  @NonNull
  public final ConstraintLayout clRow2;

  @NonNull
  public final ConstraintLayout clRow3;

  @NonNull
  public final ConstraintLayout flBtn;

  @NonNull
  public final ConstraintLayout flCountdown;

  @NonNull
  public final ImageView imgLightBg;

  @NonNull
  public final ImageView imgRow1Arrow;

  @NonNull
  public final ImageView imgRow1Icon;

  @NonNull
  public final ImageView imgRow2Arrow;

  @NonNull
  public final ImageView imgRow2Icon;

  @NonNull
  public final ImageView imgRow3Arrow;

  @NonNull
  public final ImageView imgRow3Icon;

  @NonNull
  public final ImageView imgTopBg;

  @NonNull
  public final ImageView initCountDown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDailyPrice;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRow2Sub;

  @NonNull
  public final TextView tvRow2Title;

  @NonNull
  public final TextView tvRow3Sub;

  @NonNull
  public final TextView tvSubscribePrice;

  /**
   * The only view held as a project type rather than a platform widget, so the subclass's cast for
   * it fails if the layout uses a different class for that id.
   */
  @NonNull
  public final StrokeTextViewNew tvTimer;

  /**
   * Takes the views grouped by type, alphabetical within each group: six ConstraintLayouts, ten
   * ImageViews, seven TextViews and one StrokeTextViewNew. The subclass passes them in exactly
   * this order from its id-indexed array, so reordering these parameters without its casts would
   * put views into the wrong fields or fail a cast.
   */
  public DialogIaaVipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCard, ConstraintLayout clRow1, ConstraintLayout clRow2,
      ConstraintLayout clRow3, ConstraintLayout flBtn, ConstraintLayout flCountdown,
      ImageView imgLightBg, ImageView imgRow1Arrow, ImageView imgRow1Icon, ImageView imgRow2Arrow,
      ImageView imgRow2Icon, ImageView imgRow3Arrow, ImageView imgRow3Icon, ImageView imgTopBg,
      ImageView initCountDown, ImageView ivClose, TextView tvDailyPrice, TextView tvMemberName,
      TextView tvNote, TextView tvRow2Sub, TextView tvRow2Title, TextView tvRow3Sub,
      TextView tvSubscribePrice, StrokeTextViewNew tvTimer) {
    // _localFieldCount is handed on unchanged; the subclass passes 0 because the layout observes
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.clRow1 = clRow1;
    this.clRow2 = clRow2;
    this.clRow3 = clRow3;
    this.flBtn = flBtn;
    this.flCountdown = flCountdown;
    this.imgLightBg = imgLightBg;
    this.imgRow1Arrow = imgRow1Arrow;
    this.imgRow1Icon = imgRow1Icon;
    this.imgRow2Arrow = imgRow2Arrow;
    this.imgRow2Icon = imgRow2Icon;
    this.imgRow3Arrow = imgRow3Arrow;
    this.imgRow3Icon = imgRow3Icon;
    this.imgTopBg = imgTopBg;
    this.initCountDown = initCountDown;
    this.ivClose = ivClose;
    this.tvDailyPrice = tvDailyPrice;
    this.tvMemberName = tvMemberName;
    this.tvNote = tvNote;
    this.tvRow2Sub = tvRow2Sub;
    this.tvRow2Title = tvRow2Title;
    this.tvRow3Sub = tvRow3Sub;
    this.tvSubscribePrice = tvSubscribePrice;
    this.tvTimer = tvTimer;
  }

  public static DialogIaaVipLayoutBinding bind(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogIaaVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogIaaVipLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view.
    return (DialogIaaVipLayoutBinding)bind(component, view, R.layout.dialog_iaa_vip_layout);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogIaaVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only supplies layout params unless attachToRoot is true.
    return (DialogIaaVipLayoutBinding)inflateInternal(inflater, R.layout.dialog_iaa_vip_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogIaaVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogIaaVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is used, so the caller adds the returned root to a view tree.
    return (DialogIaaVipLayoutBinding)inflateInternal(inflater, R.layout.dialog_iaa_vip_layout, null, false, component);
  }
}
