/*
 * Holds typed references to the eight views of the segment button layout: two ImageViews, three
 * TextViews for a name and two coin amounts, and three plain Views. The inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.view_segment_btn_layout, and the bind overloads
 * reach the base bind with that id. When no component is passed,
 * DataBindingUtil.getDefaultComponent() stands in. The constructor only stores the views, so the
 * concrete subclass fixes the mapping from inflated view to field.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewSegmentBtnLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPayLabel;

  @NonNull
  public final ImageView nodeAlexImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayCoins;

  @NonNull
  public final TextView tvPayCoinsNow;

  /**
   * viewLine, viewPlace and viewPlaceLeft are typed as plain View, so only View methods apply
   * without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewPlace;

  @NonNull
  public final View viewPlaceLeft;

  /**
   * Parameters follow alphabetical field order. Two ImageViews, three TextViews and three Views
   * share types, so a transposed argument compiles but binds the wrong view.
   */
  public ViewSegmentBtnLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPayLabel, ImageView nodeAlexImg, TextView tvName, TextView tvPayCoins,
      TextView tvPayCoinsNow, View viewLine, View viewPlace, View viewPlaceLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPayLabel = imgPayLabel;
    this.nodeAlexImg = nodeAlexImg;
    this.tvName = tvName;
    this.tvPayCoins = tvPayCoins;
    this.tvPayCoinsNow = tvPayCoinsNow;
    this.viewLine = viewLine;
    this.viewPlace = viewPlace;
    this.viewPlaceLeft = viewPlaceLeft;
  }

  @NonNull
  public static ViewSegmentBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSegmentBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false builds matching layout params but leaves adding
    // the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSegmentBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the next are the two that reach inflateInternal, passing the component
    // unchanged.
    return ViewDataBinding.<ViewSegmentBtnLayoutBinding>inflateInternal(inflater, R.layout.view_segment_btn_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSegmentBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSegmentBtnLayoutBinding>inflateInternal(inflater, R.layout.view_segment_btn_layout, null, false, component);
  }

  public static ViewSegmentBtnLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSegmentBtnLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from view_segment_btn_layout, whose id selects
    // this binding class.
    return (ViewSegmentBtnLayoutBinding)bind(component, view, R.layout.view_segment_btn_layout);
  }
}
