/*
 * Holds typed references to the nine views of the search-result item layout: a cover container, an
 * image frame with its BookImageView, a language label, the book name, the other name, actor and
 * introduction texts, and a TipFlowLayout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_search_result_item_layout. Every bind
 * overload ends in the base bind with that same id. When no component is given, each overload
 * supplies DataBindingUtil.getDefaultComponent(). The constructor only stores the views it
 * receives, so the concrete subclass decides which inflated view reaches which field.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.view.BookImageView;
import com.cynonor.goodreels.view.TipFlowLayout;

public abstract class ViewSearchResultItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final BookImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TipFlowLayout tipBookLabel;

  @NonNull
  public final TextView tvBookActor;

  @NonNull
  public final TextView tvBookIntroduce;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvLanguageLabel;

  @NonNull
  public final TextView tvOtherName;

  /**
   * Parameters follow the alphabetical field order. Five of them are TextViews, so swapping two
   * still compiles but wires the wrong text to a field; the subclass's casts must keep this exact
   * order.
   */
  public ViewSearchResultItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCover, BookImageView image, FrameLayout imageLayout,
      TipFlowLayout tipBookLabel, TextView tvBookActor, TextView tvBookIntroduce,
      TextView tvBookName, TextView tvLanguageLabel, TextView tvOtherName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.image = image;
    this.imageLayout = imageLayout;
    this.tipBookLabel = tipBookLabel;
    this.tvBookActor = tvBookActor;
    this.tvBookIntroduce = tvBookIntroduce;
    this.tvBookName = tvBookName;
    this.tvLanguageLabel = tvLanguageLabel;
    this.tvOtherName = tvOtherName;
  }

  @NonNull
  public static ViewSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent with attachToRoot false builds layout params for that parent
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to inflateInternal unchanged; this overload and the next
    // one are the only two that reach inflateInternal directly.
    return ViewDataBinding.<ViewSearchResultItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_result_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSearchResultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSearchResultItemLayoutBinding>inflateInternal(inflater, R.layout.view_search_result_item_layout, null, false, component);
  }

  public static ViewSearchResultItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSearchResultItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_search_result_item_layout, because the
    // layout id decides which binding class the base bind creates.
    return (ViewSearchResultItemLayoutBinding)bind(component, view, R.layout.view_search_result_item_layout);
  }
}
