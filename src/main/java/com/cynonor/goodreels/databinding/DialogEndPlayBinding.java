/*
 * Provides the typed handle for the dialog_end_play layout, holding nine public final views that a
 * concrete subclass fills once the data-binding library has found them. Callers get an instance
 * from an inflate overload, which builds the view tree from the layout, or from bind, which wraps
 * a tree already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. All four inflate
 * paths therefore end in inflateInternal, and both bind paths end in ViewDataBinding.bind, with
 * the same layout id.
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

public abstract class DialogEndPlayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final View screenLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores what it is given: the subclass resolves each view from its mapped bindings array
   * and passes them in this parameter order, so changing the list means changing that call too.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  public DialogEndPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTitle, ImageView ivBack, ImageView ivImg, View screenLayout,
      TextView tvBack, TextView tvMore, TextView tvName, TextView tvRecommend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivImg = ivImg;
    this.screenLayout = screenLayout;
    this.tvBack = tvBack;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  /**
   * The binding is returned whichever way attachToRoot is set; with attachToRoot true the tree is
   * also added to root.
   */
  @NonNull
  public static DialogEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEndPlayBinding>inflateInternal(inflater, R.layout.dialog_end_play, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static DialogEndPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEndPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEndPlayBinding>inflateInternal(inflater, R.layout.dialog_end_play, null, false, component);
  }

  /**
   * For a view already inflated from dialog_end_play; the layout id passed on lets the library
   * pick the matching generated implementation.
   */
  public static DialogEndPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEndPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEndPlayBinding)bind(component, view, R.layout.dialog_end_play);
  }
}
