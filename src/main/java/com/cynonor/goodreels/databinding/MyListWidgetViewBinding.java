/*
 * Binds seventeen required child views of the my_list_widget_view layout and exposes its
 * RelativeLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the twelve image views group by group, then the three linear layouts and the two text
 * views, stopping at the first one absent. The root is exposed twice: as rootView and as
 * layoutAll.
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

public final class MyListWidgetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img1Size;

  @NonNull
  public final ImageView img1Zz;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img2Size;

  @NonNull
  public final ImageView img2Zz;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img3Size;

  @NonNull
  public final ImageView img3Zz;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img4Size;

  @NonNull
  public final ImageView img4Zz;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an id lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final LinearLayout layoutBookTop;

  @NonNull
  public final LinearLayout layoutSign;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvMyList;

  /**
   * Many parameters share the type ImageView, so a swapped pair would still compile; this order
   * must match the argument order in the call at the end of bind.
   */
  private MyListWidgetViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img1Size, @NonNull ImageView img1Zz, @NonNull ImageView img2,
      @NonNull ImageView img2Size, @NonNull ImageView img2Zz, @NonNull ImageView img3,
      @NonNull ImageView img3Size, @NonNull ImageView img3Zz, @NonNull ImageView img4,
      @NonNull ImageView img4Size, @NonNull ImageView img4Zz, @NonNull RelativeLayout layoutAll,
      @NonNull LinearLayout layoutBookTop, @NonNull LinearLayout layoutSign,
      @NonNull LinearLayout linTop, @NonNull TextView tvCheckIn, @NonNull TextView tvMyList) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img1Size = img1Size;
    this.img1Zz = img1Zz;
    this.img2 = img2;
    this.img2Size = img2Size;
    this.img2Zz = img2Zz;
    this.img3 = img3;
    this.img3Size = img3Size;
    this.img3Zz = img3Zz;
    this.img4 = img4;
    this.img4Size = img4Size;
    this.img4Zz = img4Zz;
    this.layoutAll = layoutAll;
    this.layoutBookTop = layoutBookTop;
    this.layoutSign = layoutSign;
    this.linTop = linTop;
    this.tvCheckIn = tvCheckIn;
    this.tvMyList = tvMyList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static MyListWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root; a true attachToParent requires a non-null parent, which the
    // root is added to afterward.
    View root = inflater.inflate(R.layout.my_list_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListWidgetViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The image views are checked in groups of three, for groups 1 to 4. If img1 and img1_size
      // are found but img1_zz is not, the block exits with id equal to R.id.img1_zz, and none of
      // the later views is looked up.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img1_size;
      ImageView img1Size = ViewBindings.findChildViewById(rootView, id);
      if (img1Size == null) {
        break missingId;
      }

      id = R.id.img1_zz;
      ImageView img1Zz = ViewBindings.findChildViewById(rootView, id);
      if (img1Zz == null) {
        break missingId;
      }

      // Each group is reached only after every view of the group before it was found, so an error
      // always names the earliest missing view in this order.
      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img2_size;
      ImageView img2Size = ViewBindings.findChildViewById(rootView, id);
      if (img2Size == null) {
        break missingId;
      }

      id = R.id.img2_zz;
      ImageView img2Zz = ViewBindings.findChildViewById(rootView, id);
      if (img2Zz == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img3_size;
      ImageView img3Size = ViewBindings.findChildViewById(rootView, id);
      if (img3Size == null) {
        break missingId;
      }

      id = R.id.img3_zz;
      ImageView img3Zz = ViewBindings.findChildViewById(rootView, id);
      if (img3Zz == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img4_size;
      ImageView img4Size = ViewBindings.findChildViewById(rootView, id);
      if (img4Size == null) {
        break missingId;
      }

      id = R.id.img4_zz;
      ImageView img4Zz = ViewBindings.findChildViewById(rootView, id);
      if (img4Zz == null) {
        break missingId;
      }

      // layoutAll is taken by cast without changing id; a root that is not a RelativeLayout throws
      // ClassCastException here, after all twelve image lookups have succeeded.
      RelativeLayout layoutAll = (RelativeLayout) rootView;

      // id is reassigned before each remaining lookup, so skipping the id step for layoutAll does
      // not affect which name a later failure reports.
      id = R.id.layout_book_top;
      LinearLayout layoutBookTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookTop == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      LinearLayout layoutSign = ViewBindings.findChildViewById(rootView, id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      // Both text views are looked up last; if only tv_my_list is absent, every other lookup has
      // already succeeded and the exception names tv_my_list.
      id = R.id.tv_check_in;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_my_list;
      TextView tvMyList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyList == null) {
        break missingId;
      }

      // Passes the same root both as rootView and, through layoutAll, as its own field, in the
      // order the constructor expects.
      return new MyListWidgetViewBinding((RelativeLayout) rootView, img1, img1Size, img1Zz, img2,
          img2Size, img2Zz, img3, img3Size, img3Zz, img4, img4Size, img4Zz, layoutAll, layoutBookTop,
          layoutSign, linTop, tvCheckIn, tvMyList);
    }
    // Converts the id left by the break into its resource name, of the form package:type/entry,
    // such as one ending in id/lin_top when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
