/*
 * Exposes the widgets of the view_item_comment_detail layout as public final fields. The fields
 * cover an author image, a member image, paired title and content text views, like and comment
 * counters, a time label and a report icon. Callers get a binding from one of the static
 * factories, then write text and images into these fields directly. Every factory ends in
 * ViewDataBinding.bind or inflateInternal, called with this layout's id, and casts the result to
 * this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewItemCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView authorImg;

  @NonNull
  public final ImageView avatarChristmas;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final TextView commentContent2;

  @NonNull
  public final ImageView commentCover;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentIconNum;

  /**
   * The like icon, the layout that holds it (commentLikeLayout) and the count text
   * (commentLikeNum) are three separate views. Visibility or click handling set on one does not
   * carry over to the others.
   */
  @NonNull
  public final ImageView commentLike;

  @NonNull
  public final LinearLayout commentLikeLayout;

  @NonNull
  public final TextView commentLikeNum;

  @NonNull
  public final LinearLayout commentOpLayout;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final TextView commentTitle2;

  @NonNull
  public final FrameLayout cover;

  @NonNull
  public final ImageView imageViewReport;

  @NonNull
  public final ImageView imgMember;

  /**
   * Receives every view already resolved from the inflated layout and only assigns the references;
   * it does no lookup of its own. The first three arguments pass straight through to
   * ViewDataBinding.
   */
  public ViewItemCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView authorImg, ImageView avatarChristmas, TextView commentContent,
      TextView commentContent2, ImageView commentCover, ImageView commentIcon,
      TextView commentIconNum, ImageView commentLike, LinearLayout commentLikeLayout,
      TextView commentLikeNum, LinearLayout commentOpLayout, TextView commentTime,
      TextView commentTitle, TextView commentTitle2, FrameLayout cover, ImageView imageViewReport,
      ImageView imgMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorImg = authorImg;
    this.avatarChristmas = avatarChristmas;
    this.commentContent = commentContent;
    this.commentContent2 = commentContent2;
    this.commentCover = commentCover;
    this.commentIcon = commentIcon;
    this.commentIconNum = commentIconNum;
    this.commentLike = commentLike;
    this.commentLikeLayout = commentLikeLayout;
    this.commentLikeNum = commentLikeNum;
    this.commentOpLayout = commentOpLayout;
    this.commentTime = commentTime;
    this.commentTitle = commentTitle;
    this.commentTitle2 = commentTitle2;
    this.cover = cover;
    this.imageViewReport = imageViewReport;
    this.imgMember = imgMember;
  }

  /**
   * Binds an existing view tree with DataBindingUtil's default component, delegating to the
   * deprecated two-argument overload.
   */
  public static ViewItemCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates under root; attachToRoot decides whether the new view is added to root at once or
   * only sized against it.
   */
  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_comment_detail. ViewDataBinding.bind
    // looks up the binding by that layout id.
    return (ViewItemCommentDetailBinding)bind(component, view, R.layout.view_item_comment_detail);
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating and binding happen together inside inflateInternal, so the binding's root and its
    // fields refer to the same fresh tree.
    return (ViewItemCommentDetailBinding)inflateInternal(inflater, R.layout.view_item_comment_detail, root, attachToRoot, component);
  }

  /**
   * Convenience form for callers with no parent at hand, for example when a container adds the
   * view itself later.
   */
  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view is unparented and carries no
    // layout params until something adds it to a container.
    return (ViewItemCommentDetailBinding)inflateInternal(inflater, R.layout.view_item_comment_detail, null, false, component);
  }
}
