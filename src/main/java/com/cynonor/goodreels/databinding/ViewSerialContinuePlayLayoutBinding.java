/*
 * Holds typed references to the eighteen views of the continue-play layout. Apart from consAll and
 * relSmallContinue, they fall into three naming groups: six ending in StyleOne, seven tied to
 * StyleTwo, and three ending in 2. The constructor stores each view in the final field of the same
 * name. The inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.view_serial_continue_play_layout, and the bind overloads resolve to the base bind with
 * that id. DataBindingUtil.getDefaultComponent() is substituted when no component is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewSerialContinuePlayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consAll;

  /**
   * StyleOne group: consStyleOne, imageStyleOne, imgCloseStyleOne, tvBookNameStyleOne,
   * tvPlayContinueStyleOne and tvUpdatedEpisodeStyleOne.
   */
  @NonNull
  public final ConstraintLayout consStyleOne;

  /**
   * StyleTwo group: consStyleTwo, imageStyleTwo, imgCloseStyleTwo, ivPlayStyleTwo, styleTwoBg,
   * tvBookNameStyleTwo and tvUpdatedEpisodeStyleTwo.
   */
  @NonNull
  public final ConstraintLayout consStyleTwo;

  /**
   * image2, imgClose2 and tvPlayContinue2 make up the third group, marked by a trailing 2 instead
   * of a Style suffix.
   */
  @NonNull
  public final BookImageView image2;

  @NonNull
  public final BookImageView imageStyleOne;

  @NonNull
  public final BookImageView imageStyleTwo;

  @NonNull
  public final ImageView imgClose2;

  @NonNull
  public final ImageView imgCloseStyleOne;

  @NonNull
  public final ImageView imgCloseStyleTwo;

  @NonNull
  public final ImageView ivPlayStyleTwo;

  /**
   * The only RelativeLayout here; the other three containers are ConstraintLayouts.
   */
  @NonNull
  public final RelativeLayout relSmallContinue;

  /**
   * This field puts StyleTwo in the middle of its name, so a search for the StyleTwo suffix misses
   * it. It is typed as plain View.
   */
  @NonNull
  public final View styleTwoBg;

  @NonNull
  public final TextView tvBookNameStyleOne;

  @NonNull
  public final TextView tvBookNameStyleTwo;

  @NonNull
  public final TextView tvPlayContinue2;

  @NonNull
  public final TextView tvPlayContinueStyleOne;

  @NonNull
  public final TextView tvUpdatedEpisodeStyleOne;

  @NonNull
  public final TextView tvUpdatedEpisodeStyleTwo;

  /**
   * Eighteen views follow the base arguments in alphabetical field order. Six TextViews, four
   * ImageViews, three BookImageViews and three ConstraintLayouts share types, so a transposed
   * argument still compiles but wires the wrong view.
   */
  public ViewSerialContinuePlayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consAll, ConstraintLayout consStyleOne,
      ConstraintLayout consStyleTwo, BookImageView image2, BookImageView imageStyleOne,
      BookImageView imageStyleTwo, ImageView imgClose2, ImageView imgCloseStyleOne,
      ImageView imgCloseStyleTwo, ImageView ivPlayStyleTwo, RelativeLayout relSmallContinue,
      View styleTwoBg, TextView tvBookNameStyleOne, TextView tvBookNameStyleTwo,
      TextView tvPlayContinue2, TextView tvPlayContinueStyleOne, TextView tvUpdatedEpisodeStyleOne,
      TextView tvUpdatedEpisodeStyleTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consAll = consAll;
    this.consStyleOne = consStyleOne;
    this.consStyleTwo = consStyleTwo;
    this.image2 = image2;
    this.imageStyleOne = imageStyleOne;
    this.imageStyleTwo = imageStyleTwo;
    this.imgClose2 = imgClose2;
    this.imgCloseStyleOne = imgCloseStyleOne;
    this.imgCloseStyleTwo = imgCloseStyleTwo;
    this.ivPlayStyleTwo = ivPlayStyleTwo;
    this.relSmallContinue = relSmallContinue;
    this.styleTwoBg = styleTwoBg;
    this.tvBookNameStyleOne = tvBookNameStyleOne;
    this.tvBookNameStyleTwo = tvBookNameStyleTwo;
    this.tvPlayContinue2 = tvPlayContinue2;
    this.tvPlayContinueStyleOne = tvPlayContinueStyleOne;
    this.tvUpdatedEpisodeStyleOne = tvUpdatedEpisodeStyleOne;
    this.tvUpdatedEpisodeStyleTwo = tvUpdatedEpisodeStyleTwo;
  }

  @NonNull
  public static ViewSerialContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSerialContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false gives the root layout params for that parent without
    // attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSerialContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next are the only ones calling inflateInternal; the component goes
    // through unchanged.
    return ViewDataBinding.<ViewSerialContinuePlayLayoutBinding>inflateInternal(inflater, R.layout.view_serial_continue_play_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSerialContinuePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSerialContinuePlayLayoutBinding>inflateInternal(inflater, R.layout.view_serial_continue_play_layout, null, false, component);
  }

  public static ViewSerialContinuePlayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSerialContinuePlayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from view_serial_continue_play_layout, whose id
    // determines the binding class.
    return (ViewSerialContinuePlayLayoutBinding)bind(component, view, R.layout.view_serial_continue_play_layout);
  }
}
