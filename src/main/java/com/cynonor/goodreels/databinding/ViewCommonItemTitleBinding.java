/*
 * Exposes the four views of the view_common_item_title layout, an icon and three text views, as
 * final fields. It also provides static inflate and bind entry points that route every call to
 * ViewDataBinding with that layout id. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated overloads that accept one. Instances come only
 * from a concrete subclass, which passes the views it located to the constructor.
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

public abstract class ViewCommonItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order fixes which located view becomes which field, so a subclass must pass them
   * exactly as ivLeft, tvMore, tvSubTitle, tvTitle.
   */
  public ViewCommonItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft, TextView tvMore, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.tvMore = tvMore;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewCommonItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCommonItemTitleBinding>inflateInternal(inflater, R.layout.view_common_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCommonItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCommonItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no layout parameters
    // from a container.
    return ViewDataBinding.<ViewCommonItemTitleBinding>inflateInternal(inflater, R.layout.view_common_item_title, null, false, component);
  }

  public static ViewCommonItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCommonItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses views already inflated from view_common_item_title instead of inflating them again.
    return (ViewCommonItemTitleBinding)bind(component, view, R.layout.view_common_item_title);
  }
}
