/*
 * Holds non-null references to twelve views of the newer continue-play layout. The views come in
 * two sets: a full card (consAll, image, texts, imgClose) and a smaller strip (relSmallContinue,
 * image2, imgClose2, tvPlayContinue2), plus a background image. The static bind and inflate
 * overloads all resolve through the ViewDataBinding helpers against
 * R.layout.view_continue_play_new_layout and cast the result to this abstract type. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and each field is assigned once
 * in the constructor.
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

public abstract class ViewContinuePlayNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consAll;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final BookImageView image2;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgClose2;

  @NonNull
  public final RelativeLayout relSmallContinue;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvLastEpisode;

  @NonNull
  public final TextView tvLastEpisode2;

  @NonNull
  public final TextView tvPlayContinue;

  @NonNull
  public final TextView tvPlayContinue2;

  /**
   * Stores the views exactly as the subclass supplies them, in parameter order. Because several
   * fields share a type, the caller must match each argument to its field by position.
   */
  public ViewContinuePlayNewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout consAll, BookImageView image, BookImageView image2,
      ImageView imgBg, ImageView imgClose, ImageView imgClose2, RelativeLayout relSmallContinue,
      TextView tvBookName, TextView tvLastEpisode, TextView tvLastEpisode2, TextView tvPlayContinue,
      TextView tvPlayContinue2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consAll = consAll;
    this.image = image;
    this.image2 = image2;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgClose2 = imgClose2;
    this.relSmallContinue = relSmallContinue;
    this.tvBookName = tvBookName;
    this.tvLastEpisode = tvLastEpisode;
    this.tvLastEpisode2 = tvLastEpisode2;
    this.tvPlayContinue = tvPlayContinue;
    this.tvPlayContinue2 = tvPlayContinue2;
  }

  /**
   * For a hierarchy already inflated from view_continue_play_new_layout. No new views are created;
   * the existing ones are only looked up and wrapped.
   */
  public static ViewContinuePlayNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContinuePlayNewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewContinuePlayNewLayoutBinding)bind(component, view, R.layout.view_continue_play_new_layout);
  }

  @NonNull
  public static ViewContinuePlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates through the component overload, which inflates with a null parent and attachToRoot
    // false. The returned root still needs to be added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewContinuePlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated entry point that the non-deprecated overloads still call. Passing a null component
   * is allowed, and a null root means no parent layout parameters are applied to the inflated
   * root.
   */
  @Deprecated
  @NonNull
  public static ViewContinuePlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewContinuePlayNewLayoutBinding)inflateInternal(inflater, R.layout.view_continue_play_new_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewContinuePlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewContinuePlayNewLayoutBinding)inflateInternal(inflater, R.layout.view_continue_play_new_layout, null, false, component);
  }
}
