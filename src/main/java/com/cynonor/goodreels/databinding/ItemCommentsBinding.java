/*
 * Binds the item_comments layout used for a comment row. It holds a final reference to each of the
 * row's views that has an id and declares no bindable variables. Static factories either inflate
 * the layout or wrap an existing root view and return this type. The overloads without a component
 * pass DataBindingUtil's default component to the ones that take it.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ItemCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorFansNo;

  /**
   * A TextView despite its name, so it is given text rather than an image.
   */
  @NonNull
  public final TextView authorImg;

  @NonNull
  public final ImageView avatarChristmas;

  @NonNull
  public final ImageView commentImg;

  /**
   * commentLayout and likeLayout are LinearLayout containers; the counts sit in commentNum and
   * likesNum.
   */
  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content2;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final ImageView imageViewReport;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView likeImg;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView likesNum;

  /**
   * An AppCompatRatingBar, so a rating is set on it as a number, not as text.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvHeadName2;

  @NonNull
  public final TextView tvTime;

  /**
   * The parameters come in alphabetical order of field name and are assigned in that same order; a
   * subclass has to pass its views in this order.
   */
  public ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorFansNo, TextView authorImg, ImageView avatarChristmas, ImageView commentImg,
      LinearLayout commentLayout, TextView commentNum, TextView content, TextView content2,
      FrameLayout cover, ImageView imageViewReport, ImageView imgMember, ImageView ivHead,
      ImageView likeImg, LinearLayout likeLayout, TextView likesNum, AppCompatRatingBar ratingBar,
      TextView tvHeadName, TextView tvHeadName2, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorFansNo = authorFansNo;
    this.authorImg = authorImg;
    this.avatarChristmas = avatarChristmas;
    this.commentImg = commentImg;
    this.commentLayout = commentLayout;
    this.commentNum = commentNum;
    this.content = content;
    this.content2 = content2;
    this.cover = cover;
    this.imageViewReport = imageViewReport;
    this.imgMember = imgMember;
    this.ivHead = ivHead;
    this.likeImg = likeImg;
    this.likeLayout = likeLayout;
    this.likesNum = likesNum;
    this.ratingBar = ratingBar;
    this.tvHeadName = tvHeadName;
    this.tvHeadName2 = tvHeadName2;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no layout params from a parent are applied at
    // inflation.
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is also added to root.
    return ViewDataBinding.<ItemCommentsBinding>inflateInternal(inflater, R.layout.item_comments, root, attachToRoot, component);
  }

  public static ItemCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_comments; the result is cast to this type.
    return (ItemCommentsBinding)bind(component, view, R.layout.item_comments);
  }
}
