/*
 * Base binding for the member page item layout, exposing its image and text views. The public
 * inflate and bind forms supply DataBindingUtil's default component and go through deprecated
 * overloads naming R.layout.view_mine_member_page_item_layout. The subclass locates the two views
 * and hands them to the constructor, which fixes them in final fields.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.view_mine_member_page_item_layout. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ViewMineMemberPageItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgPic;

  @NonNull
  public final android.widget.TextView tvItemStr;

  /**
   * The order is imgPic then tvItemStr, matching slots 1 and 2 in the subclass.
   */
  protected ViewMineMemberPageItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgPic, android.widget.TextView tvItemStr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPic = imgPic;
    this.tvItemStr = tvItemStr;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters; with true, the view tree is
   * also added to it.
   */
  @NonNull
  public static ViewMineMemberPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMineMemberPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberPageItemLayoutBinding>inflateInternal(inflater, R.layout.view_mine_member_page_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMineMemberPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with the given component, so the result has no parent.
   */
  @Deprecated
  @NonNull
  public static ViewMineMemberPageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewMineMemberPageItemLayoutBinding>inflateInternal(inflater, R.layout.view_mine_member_page_item_layout, null, false, component);
  }

  public static ViewMineMemberPageItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view by this layout id and casts it; component may be null.
   */
  @Deprecated
  public static ViewMineMemberPageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMineMemberPageItemLayoutBinding) bind(component, view, R.layout.view_mine_member_page_item_layout);
  }
}
