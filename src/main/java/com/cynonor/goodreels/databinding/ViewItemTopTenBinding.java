/*
 * Exposes four views of the top-ten item as public final fields: the book name, the
 * ConstraintLayout holding the cover, the rounded cover and the rank image. Static inflate
 * overloads create R.layout.view_item_top_ten through inflateInternal, and bind overloads wrap an
 * existing view. Overloads without a component argument fall back to DataBindingUtil's default
 * component. The subclass supplies the views through the constructor.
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
import com.cynonor.goodreels.view.RoundRectImageView;

public abstract class ViewItemTopTenBinding extends ViewDataBinding {
  @NonNull
  public final TextView bookName;

  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final RoundRectImageView cover;

  @NonNull
  public final ImageView ivTopNum;

  /**
   * The subclass passes bookName from slot 2, clCover from slot 1, cover from slot 3 and ivTopNum
   * from slot 0, so the parameters and casts must stay aligned.
   */
  public ViewItemTopTenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bookName, ConstraintLayout clCover, RoundRectImageView cover, ImageView ivTopNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookName = bookName;
    this.clCover = clCover;
    this.cover = cover;
    this.ivTopNum = ivTopNum;
  }

  @NonNull
  public static ViewItemTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemTopTenBinding>inflateInternal(inflater, R.layout.view_item_top_ten, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemTopTenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemTopTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewItemTopTenBinding>inflateInternal(inflater, R.layout.view_item_top_ten, null, false, component);
  }

  public static ViewItemTopTenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemTopTenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_item_top_ten.
    return (ViewItemTopTenBinding)bind(component, view, R.layout.view_item_top_ten);
  }
}
