/*
 * Gives typed access to widget_function_layout_preview. It looks up the same nine ids, with the
 * same view types, as WidgetFunctionLayoutBinding, so either class's bind accepts a tree from
 * either layout as long as its root is a RelativeLayout. inflate creates the tree and passes it to
 * bind, which fails with a NullPointerException naming the first absent id and otherwise wraps all
 * views in a holder with final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynonor.goodreels.R;

public final class WidgetFunctionLayoutPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFuncBg;

  @NonNull
  public final LinearLayout llFunDiscover;

  @NonNull
  public final LinearLayout llFunList;

  @NonNull
  public final LinearLayout llFunRewards;

  @NonNull
  public final LinearLayout llFunSearch;

  @NonNull
  public final TextView tvFunDiscover;

  @NonNull
  public final TextView tvFunList;

  @NonNull
  public final TextView tvFunReward;

  @NonNull
  public final TextView tvFunSearch;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private WidgetFunctionLayoutPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFuncBg, @NonNull LinearLayout llFunDiscover,
      @NonNull LinearLayout llFunList, @NonNull LinearLayout llFunRewards,
      @NonNull LinearLayout llFunSearch, @NonNull TextView tvFunDiscover,
      @NonNull TextView tvFunList, @NonNull TextView tvFunReward, @NonNull TextView tvFunSearch) {
    this.rootView = rootView;
    this.ivFuncBg = ivFuncBg;
    this.llFunDiscover = llFunDiscover;
    this.llFunList = llFunList;
    this.llFunRewards = llFunRewards;
    this.llFunSearch = llFunSearch;
    this.tvFunDiscover = tvFunDiscover;
    this.tvFunList = tvFunList;
    this.tvFunReward = tvFunReward;
    this.tvFunSearch = tvFunSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFunctionLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFunctionLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the top view of the preview layout, not parent, is what
    // bind inspects.
    View root = inflater.inflate(R.layout.widget_function_layout_preview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFunctionLayoutPreviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup, so the error is built in one
    // place below.
    missingId: {
      // The first check is the background image; the order of the checks fixes which id is named
      // when several views are missing.
      id = R.id.ivFuncBg;
      ImageView ivFuncBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFuncBg == null) {
        break missingId;
      }

      id = R.id.llFunDiscover;
      LinearLayout llFunDiscover = ViewBindings.findChildViewById(rootView, id);
      if (llFunDiscover == null) {
        break missingId;
      }

      id = R.id.llFunList;
      LinearLayout llFunList = ViewBindings.findChildViewById(rootView, id);
      if (llFunList == null) {
        break missingId;
      }

      id = R.id.llFunRewards;
      LinearLayout llFunRewards = ViewBindings.findChildViewById(rootView, id);
      if (llFunRewards == null) {
        break missingId;
      }

      id = R.id.llFunSearch;
      LinearLayout llFunSearch = ViewBindings.findChildViewById(rootView, id);
      if (llFunSearch == null) {
        break missingId;
      }

      id = R.id.tvFunDiscover;
      TextView tvFunDiscover = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDiscover == null) {
        break missingId;
      }

      id = R.id.tvFunList;
      TextView tvFunList = ViewBindings.findChildViewById(rootView, id);
      if (tvFunList == null) {
        break missingId;
      }

      id = R.id.tvFunReward;
      TextView tvFunReward = ViewBindings.findChildViewById(rootView, id);
      if (tvFunReward == null) {
        break missingId;
      }

      id = R.id.tvFunSearch;
      TextView tvFunSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvFunSearch == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a preview layout whose top view is not a
      // RelativeLayout throws ClassCastException here.
      return new WidgetFunctionLayoutPreviewBinding((RelativeLayout) rootView, ivFuncBg,
          llFunDiscover, llFunList, llFunRewards, llFunSearch, tvFunDiscover, tvFunList,
          tvFunReward, tvFunSearch);
    }
    // For example, if tvFunSearch is the only missing view, id holds R.id.tvFunSearch when the
    // block is left, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
