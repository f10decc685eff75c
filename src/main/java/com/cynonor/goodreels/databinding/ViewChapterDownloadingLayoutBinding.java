/*
 * Gives typed access to thirteen identified views of view_chapter_downloading_layout: a
 * BookImageView, a ConstraintLayout, a LinearLayout, three ImageViews, four TextViews and three
 * plain Views. A subclass resolves the views and passes all of them in one constructor call, which
 * stores each into a public final field. The static inflate and bind overloads create or attach a
 * binding for that layout through ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no
 * component is given, they substitute DataBindingUtil.getDefaultComponent().
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;

public abstract class ViewChapterDownloadingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final BookImageView bookViewCover;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * imageLayout, viewDownloadBtn and viewProgress are typed only as View, so callers who need a
   * more specific widget type have to cast.
   */
  @NonNull
  public final View imageLayout;

  @NonNull
  public final ImageView imgDownloadBtn;

  @NonNull
  public final ImageView imgPayLabel;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvChapterCount;

  @NonNull
  public final TextView tvChapterLoadSize;

  @NonNull
  public final TextView tvChapterSizeShow;

  @NonNull
  public final View viewDownloadBtn;

  @NonNull
  public final View viewProgress;

  @NonNull
  public final LinearLayout viewProgressBg;

  /**
   * Parameter order must match the subclass call exactly. Several parameters share a type (four
   * TextViews, three ImageViews, three Views), so swapping two of them would still compile while
   * binding the wrong view.
   */
  public ViewChapterDownloadingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookImageView bookViewCover, ConstraintLayout contentView,
      View imageLayout, ImageView imgDownloadBtn, ImageView imgPayLabel, ImageView imgSelect,
      TextView tvBookName, TextView tvChapterCount, TextView tvChapterLoadSize,
      TextView tvChapterSizeShow, View viewDownloadBtn, View viewProgress,
      LinearLayout viewProgressBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookViewCover = bookViewCover;
    this.contentView = contentView;
    this.imageLayout = imageLayout;
    this.imgDownloadBtn = imgDownloadBtn;
    this.imgPayLabel = imgPayLabel;
    this.imgSelect = imgSelect;
    this.tvBookName = tvBookName;
    this.tvChapterCount = tvChapterCount;
    this.tvChapterLoadSize = tvChapterLoadSize;
    this.tvChapterSizeShow = tvChapterSizeShow;
    this.viewDownloadBtn = viewDownloadBtn;
    this.viewProgress = viewProgress;
    this.viewProgressBg = viewProgressBg;
  }

  @NonNull
  public static ViewChapterDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses the default binding component and delegates to the four-argument
    // inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChapterDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_chapter_downloading_layout under root, attaching to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewChapterDownloadingLayoutBinding>inflateInternal(inflater, R.layout.view_chapter_downloading_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChapterDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChapterDownloadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewChapterDownloadingLayoutBinding>inflateInternal(inflater, R.layout.view_chapter_downloading_layout, null, false, component);
  }

  public static ViewChapterDownloadingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChapterDownloadingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by this layout's id, so view must be the root of an inflated
    // view_chapter_downloading_layout.
    return (ViewChapterDownloadingLayoutBinding)bind(component, view, R.layout.view_chapter_downloading_layout);
  }
}
