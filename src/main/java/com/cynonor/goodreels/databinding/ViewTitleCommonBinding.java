/*
 * Abstract binding for the shared title bar layout, exposing seventeen views: five ImageViews, six
 * TextViews, four RelativeLayouts, one LinearLayout and one plain View. The subclass resolves
 * these views and passes them into the constructor in a fixed order. The static inflate and bind
 * methods fill in DataBindingUtil's default component where none is given, then delegate to
 * ViewDataBinding by the view_title_common layout resource.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewTitleCommonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRightLayout;

  @NonNull
  public final RelativeLayout reLeft;

  @NonNull
  public final RelativeLayout reRight;

  @NonNull
  public final RelativeLayout reRight2;

  @NonNull
  public final RelativeLayout reRight3;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRight2;

  @NonNull
  public final TextView tvRight3;

  /**
   * Differs from tvRight only by letter case; the two are separate fields bound to separate IDs.
   */
  @NonNull
  public final TextView tvright;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so the subclass must
   * cast each array slot into the matching position. Swapping two arguments of the same type would
   * compile but bind the wrong view.
   */
  public ViewTitleCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRight, ImageView ivLeft, ImageView ivRight, ImageView ivRight2,
      ImageView ivRight3, View line, LinearLayout llRightLayout, RelativeLayout reLeft,
      RelativeLayout reRight, RelativeLayout reRight2, RelativeLayout reRight3, TextView tvCenter,
      TextView tvLeft, TextView tvRight, TextView tvRight2, TextView tvRight3, TextView tvright) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRight = imgRight;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.line = line;
    this.llRightLayout = llRightLayout;
    this.reLeft = reLeft;
    this.reRight = reRight;
    this.reRight2 = reRight2;
    this.reRight3 = reRight3;
    this.tvCenter = tvCenter;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvRight2 = tvRight2;
    this.tvRight3 = tvRight3;
    this.tvright = tvright;
  }

  @NonNull
  public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated component parameter may be null, and the tree is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewTitleCommonBinding>inflateInternal(inflater, R.layout.view_title_common, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTitleCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree is detached.
    return ViewDataBinding.<ViewTitleCommonBinding>inflateInternal(inflater, R.layout.view_title_common, null, false, component);
  }

  public static ViewTitleCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTitleCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_title_common.
    return (ViewTitleCommonBinding)bind(component, view, R.layout.view_title_common);
  }
}
