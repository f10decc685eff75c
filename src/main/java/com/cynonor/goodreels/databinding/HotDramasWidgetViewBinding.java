/*
 * View-binding holder for the hot dramas widget layout: a RelativeLayout root with six repeated
 * book slots, three LinearLayout containers and a heading TextView. inflate produces the view tree
 * and hands it to bind, which resolves 28 child ids one by one. bind either builds the holder with
 * all of them or throws on the first id it cannot find, so no partly filled holder ever exists.
 * The root itself is cast rather than looked up, and the private constructor only stores what bind
 * found.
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

public final class HotDramasWidgetViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of six book slots; slot n is made of imgN, imgNSize, imgNZz and tvBookNameN, and bind
   * fills each from the id of the same name written with underscores, such as img1_size.
   */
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

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img5Size;

  @NonNull
  public final ImageView img5Zz;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img6Size;

  @NonNull
  public final ImageView img6Zz;

  /**
   * Like the image and text fields, these containers are resolved by id in bind and are never null
   * in a built holder.
   */
  @NonNull
  public final LinearLayout layoutBookBottom;

  @NonNull
  public final LinearLayout layoutBookTop;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final TextView tvBookName1;

  @NonNull
  public final TextView tvBookName2;

  @NonNull
  public final TextView tvBookName3;

  @NonNull
  public final TextView tvBookName4;

  @NonNull
  public final TextView tvBookName5;

  @NonNull
  public final TextView tvBookName6;

  /**
   * Heading text view, the last id checked in bind; if an earlier lookup fails this one is never
   * searched for.
   */
  @NonNull
  public final TextView tvHotDramas;

  /**
   * Private, so every instance comes from bind after all 28 lookups succeeded; it only stores the
   * views and does no checking of its own.
   */
  private HotDramasWidgetViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img1Size, @NonNull ImageView img1Zz, @NonNull ImageView img2,
      @NonNull ImageView img2Size, @NonNull ImageView img2Zz, @NonNull ImageView img3,
      @NonNull ImageView img3Size, @NonNull ImageView img3Zz, @NonNull ImageView img4,
      @NonNull ImageView img4Size, @NonNull ImageView img4Zz, @NonNull ImageView img5,
      @NonNull ImageView img5Size, @NonNull ImageView img5Zz, @NonNull ImageView img6,
      @NonNull ImageView img6Size, @NonNull ImageView img6Zz,
      @NonNull LinearLayout layoutBookBottom, @NonNull LinearLayout layoutBookTop,
      @NonNull LinearLayout linTop, @NonNull TextView tvBookName1, @NonNull TextView tvBookName2,
      @NonNull TextView tvBookName3, @NonNull TextView tvBookName4, @NonNull TextView tvBookName5,
      @NonNull TextView tvBookName6, @NonNull TextView tvHotDramas) {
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
    this.img5 = img5;
    this.img5Size = img5Size;
    this.img5Zz = img5Zz;
    this.img6 = img6;
    this.img6Size = img6Size;
    this.img6Zz = img6Zz;
    this.layoutBookBottom = layoutBookBottom;
    this.layoutBookTop = layoutBookTop;
    this.linTop = linTop;
    this.tvBookName1 = tvBookName1;
    this.tvBookName2 = tvBookName2;
    this.tvBookName3 = tvBookName3;
    this.tvBookName4 = tvBookName4;
    this.tvBookName5 = tvBookName5;
    this.tvBookName6 = tvBookName6;
    this.tvHotDramas = tvHotDramas;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotDramasWidgetViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params; the caller adds it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotDramasWidgetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is inflated against parent for its
    // layout params and attached separately by addView, which throws NullPointerException if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.hot_dramas_widget_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static HotDramasWidgetViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below assigns id before searching, so when a check breaks out of this block id
    // still names the view that was not found, and only the first missing view is reported.
    missingId: {
      // findChildViewById searches inside rootView for this id; the result type comes from the
      // local variable, so a view of another class under this id fails with ClassCastException.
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

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img5_size;
      ImageView img5Size = ViewBindings.findChildViewById(rootView, id);
      if (img5Size == null) {
        break missingId;
      }

      id = R.id.img5_zz;
      ImageView img5Zz = ViewBindings.findChildViewById(rootView, id);
      if (img5Zz == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img6_size;
      ImageView img6Size = ViewBindings.findChildViewById(rootView, id);
      if (img6Size == null) {
        break missingId;
      }

      id = R.id.img6_zz;
      ImageView img6Zz = ViewBindings.findChildViewById(rootView, id);
      if (img6Zz == null) {
        break missingId;
      }

      // The three containers are required just like the image views; removing one of them from the
      // layout makes bind throw.
      id = R.id.layout_book_bottom;
      LinearLayout layoutBookBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookBottom == null) {
        break missingId;
      }

      id = R.id.layout_book_top;
      LinearLayout layoutBookTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookTop == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      // Title text for each of the six slots, checked in slot order 1 to 6.
      id = R.id.tv_book_name1;
      TextView tvBookName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName1 == null) {
        break missingId;
      }

      id = R.id.tv_book_name2;
      TextView tvBookName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName2 == null) {
        break missingId;
      }

      id = R.id.tv_book_name3;
      TextView tvBookName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName3 == null) {
        break missingId;
      }

      id = R.id.tv_book_name4;
      TextView tvBookName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName4 == null) {
        break missingId;
      }

      id = R.id.tv_book_name5;
      TextView tvBookName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName5 == null) {
        break missingId;
      }

      id = R.id.tv_book_name6;
      TextView tvBookName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName6 == null) {
        break missingId;
      }

      id = R.id.tv_hot_dramas;
      TextView tvHotDramas = ViewBindings.findChildViewById(rootView, id);
      if (tvHotDramas == null) {
        break missingId;
      }

      // Reached only when all 28 views were found; the root is cast to RelativeLayout rather than
      // looked up, so binding a view of another type throws ClassCastException here.
      return new HotDramasWidgetViewBinding((RelativeLayout) rootView, img1, img1Size, img1Zz, img2,
          img2Size, img2Zz, img3, img3Size, img3Zz, img4, img4Size, img4Zz, img5, img5Size, img5Zz,
          img6, img6Size, img6Zz, layoutBookBottom, layoutBookTop, linTop, tvBookName1, tvBookName2,
          tvBookName3, tvBookName4, tvBookName5, tvBookName6, tvHotDramas);
    }
    // Turns the numeric id into its package-qualified resource name for the message, so a missing
    // tv_hot_dramas is reported with a name ending in id/tv_hot_dramas.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers get either a complete
    // holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
