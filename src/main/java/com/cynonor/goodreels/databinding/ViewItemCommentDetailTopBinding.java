/*
 * Holds the widgets of the view_item_comment_detail_top layout. This layout adds a follower-count
 * text, a head image, a send layout and a rating bar to the comment fields. All access to the
 * layout goes through the public final fields, which are set once in the constructor. The static
 * bind and inflate overloads resolve this layout id through ViewDataBinding. The overloads without
 * a component use DataBindingUtil's default component and forward to the deprecated overloads that
 * take one.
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

public abstract class ViewItemCommentDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final TextView authorFansNo;

  /**
   * Typed as TextView here, while the field with the same name in ViewItemCommentDetailBinding is
   * an ImageView. Code shared between the two bindings cannot treat authorImg the same way.
   */
  @NonNull
  public final TextView authorImg;

  @NonNull
  public final ImageView avatarChristmas;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentContent2;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentIconNum;

  @NonNull
  public final ImageView commentLike;

  @NonNull
  public final LinearLayout commentLikeLayout;

  @NonNull
  public final TextView commentLikeNum;

  @NonNull
  public final LinearLayout commentSendLayout;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView commentTitle2;

  /**
   * Spelled commmentTime in this binding but commentTime in ViewItemCommentDetailBinding, so
   * callers must use whichever name matches the binding they hold.
   */
  @NonNull
  public final TextView commmentTime;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final ImageView imageViewReport;

  @NonNull
  public final ImageView imgMember;

  @NonNull
  public final ImageView ivHead;

  /**
   * AppCompatRatingBar from the AppCompat library. Its star value is read and written through the
   * standard RatingBar methods.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Only stores the views it is given, each into the final field of the same name. The superclass
   * receives the binding component, the root view and the local field count.
   */
  public ViewItemCommentDetailTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView authorFansNo, TextView authorImg, ImageView avatarChristmas,
      TextView commentContent, TextView commentContent2, ImageView commentIcon,
      TextView commentIconNum, ImageView commentLike, LinearLayout commentLikeLayout,
      TextView commentLikeNum, LinearLayout commentSendLayout, TextView commentTitle,
      TextView commentTitle2, TextView commmentTime, FrameLayout cover, ImageView imageViewReport,
      ImageView imgMember, ImageView ivHead, AppCompatRatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorFansNo = authorFansNo;
    this.authorImg = authorImg;
    this.avatarChristmas = avatarChristmas;
    this.commentContent = commentContent;
    this.commentContent2 = commentContent2;
    this.commentIcon = commentIcon;
    this.commentIconNum = commentIconNum;
    this.commentLike = commentLike;
    this.commentLikeLayout = commentLikeLayout;
    this.commentLikeNum = commentLikeNum;
    this.commentSendLayout = commentSendLayout;
    this.commentTitle = commentTitle;
    this.commentTitle2 = commentTitle2;
    this.commmentTime = commmentTime;
    this.cover = cover;
    this.imageViewReport = imageViewReport;
    this.imgMember = imgMember;
    this.ivHead = ivHead;
    this.ratingBar = ratingBar;
  }

  /**
   * Wraps an already inflated view tree using DataBindingUtil's default component, by way of the
   * deprecated two-argument overload.
   */
  public static ViewItemCommentDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates view_item_comment_detail_top against root. The view joins root only when attachToRoot
   * is true.
   */
  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemCommentDetailTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind maps this layout id to its binding. The cast holds only for views that
    // come from view_item_comment_detail_top.
    return (ViewItemCommentDetailTopBinding)bind(component, view, R.layout.view_item_comment_detail_top);
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the freshly inflated tree, so its root view
    // can be read from the binding afterwards.
    return (ViewItemCommentDetailTopBinding)inflateInternal(inflater, R.layout.view_item_comment_detail_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result suits callers that place the root view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, inflation applies no layout params from a container. The root
    // view stays detached until a caller adds it somewhere.
    return (ViewItemCommentDetailTopBinding)inflateInternal(inflater, R.layout.view_item_comment_detail_top, null, false, component);
  }
}
