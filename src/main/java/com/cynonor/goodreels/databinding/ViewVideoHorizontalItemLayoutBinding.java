/*
 * Gives typed access to the views of R.layout.view_video_horizontal_item_layout: a
 * RoundRectImageView inside a CardView, a ConstraintLayout, an ImageView, a FlowLayout, a
 * SimplePlayer, a TextView and a plain View. It also supplies static factories that inflate the
 * layout or attach to an existing view. The non-deprecated overloads supply DataBindingUtil's
 * default component and delegate to the deprecated ones. Those call ViewDataBinding's
 * inflateInternal or bind with the layout id.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.FlowLayout;
import com.cynonor.goodreels.view.RoundRectImageView;
import com.cynonor.goodreels.view.player.SimplePlayer;

public abstract class ViewVideoHorizontalItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectImageView bookImage;

  @NonNull
  public final CardView bookImageLayout;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final FlowLayout labelFlow;

  @NonNull
  public final SimplePlayer simplePlayer;

  @NonNull
  public final TextView tvBookName;

  /**
   * Typed only as View, so callers get the base View API and need a cast for anything more
   * specific.
   */
  @NonNull
  public final View viewBottomBg;

  public ViewVideoHorizontalItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectImageView bookImage, CardView bookImageLayout,
      ConstraintLayout clCover, ImageView imgMusic, FlowLayout labelFlow,
      SimplePlayer simplePlayer, TextView tvBookName, View viewBottomBg) {
    // The base class stores the component, root and observed-field count before the final view
    // fields are assigned once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.bookImage = bookImage;
    this.bookImageLayout = bookImageLayout;
    this.clCover = clCover;
    this.imgMusic = imgMusic;
    this.labelFlow = labelFlow;
    this.simplePlayer = simplePlayer;
    this.tvBookName = tvBookName;
    this.viewBottomBg = viewBottomBg;
  }

  @NonNull
  public static ViewVideoHorizontalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a non-null root with attachToRoot false lets the parent supply layout params while
    // the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoHorizontalItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoHorizontalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is forwarded unchanged; a null value means no binding component is used.
    return ViewDataBinding.<ViewVideoHorizontalItemLayoutBinding>inflateInternal(inflater, R.layout.view_video_horizontal_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewVideoHorizontalItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVideoHorizontalItemLayoutBinding>inflateInternal(inflater, R.layout.view_video_horizontal_item_layout, null, false, component);
  }

  public static ViewVideoHorizontalItemLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoHorizontalItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The underlying bind returns a general binding type, so the result is cast to this class.
    return (ViewVideoHorizontalItemLayoutBinding)bind(component, view, R.layout.view_video_horizontal_item_layout);
  }
}
