/*
 * Declares the views of the download-select screen as public final fields and provides the static
 * entry points that create a binding for R.layout.activity_download_select. Every inflate overload
 * ends in ViewDataBinding.inflateInternal, which builds a new tree. Every bind overload ends in
 * the shared ViewDataBinding bind, which wraps an existing tree. The variants without a component
 * pass DataBindingUtil.getDefaultComponent(). A concrete subclass finds each view and hands it to
 * the protected constructor, which is the only place the fields are assigned. No layout variable
 * is declared, so the binding carries views only.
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
 * Binding for R.layout.activity_download_select. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityDownloadSelectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDownload;

  @NonNull
  public final android.widget.TextView btnSelect;

  /**
   * Typed as LottieAnimationView, like episodePlaying and ivRefresh, so animation calls can be
   * made on it without a cast.
   */
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView downloadIcon;

  @NonNull
  public final android.widget.ProgressBar downloadProgress;

  @NonNull
  public final android.widget.LinearLayout downloadQualityLayout;

  @NonNull
  public final android.widget.TextView downloadQualityText;

  @NonNull
  public final android.widget.ImageView downloadStatusImage;

  @NonNull
  public final android.widget.FrameLayout downloadStatusLayout;

  @NonNull
  public final android.widget.TextView episodeIndex;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView episodePlaying;

  @NonNull
  public final android.widget.TextView errorBtn;

  @NonNull
  public final android.widget.LinearLayout errorRoot;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView ivRefresh;

  @NonNull
  public final android.widget.LinearLayout neededInfoLayout;

  @NonNull
  public final android.widget.TextView neededText;

  /**
   * A plain RecyclerView here, whereas other screens use PullLoadMoreRecyclerView under the same
   * id name, so the field type differs between bindings.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout remainingLayout;

  @NonNull
  public final android.widget.TextView remainingText;

  @NonNull
  public final com.cynonor.goodreels.view.StatusView statusView;

  @NonNull
  public final android.widget.ImageView titleBarBack;

  @NonNull
  public final android.widget.TextView titleBarName;

  /**
   * Parameters are in the same order as the slots the subclass casts. Several share a type (many
   * TextViews, several LinearLayouts and Lottie views), so swapping two would still compile but
   * put views in the wrong fields.
   */
  protected ActivityDownloadSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView btnDownload, android.widget.TextView btnSelect, com.airbnb.lottie.LottieAnimationView downloadIcon, android.widget.ProgressBar downloadProgress, android.widget.LinearLayout downloadQualityLayout, android.widget.TextView downloadQualityText, android.widget.ImageView downloadStatusImage, android.widget.FrameLayout downloadStatusLayout, android.widget.TextView episodeIndex, com.airbnb.lottie.LottieAnimationView episodePlaying, android.widget.TextView errorBtn, android.widget.LinearLayout errorRoot, com.airbnb.lottie.LottieAnimationView ivRefresh, android.widget.LinearLayout neededInfoLayout, android.widget.TextView neededText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout remainingLayout, android.widget.TextView remainingText, com.cynonor.goodreels.view.StatusView statusView, android.widget.ImageView titleBarBack, android.widget.TextView titleBarName) {
    // _localFieldCount is how many observable fields the binding watches. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownload = btnDownload;
    this.btnSelect = btnSelect;
    this.downloadIcon = downloadIcon;
    this.downloadProgress = downloadProgress;
    this.downloadQualityLayout = downloadQualityLayout;
    this.downloadQualityText = downloadQualityText;
    this.downloadStatusImage = downloadStatusImage;
    this.downloadStatusLayout = downloadStatusLayout;
    this.episodeIndex = episodeIndex;
    this.episodePlaying = episodePlaying;
    this.errorBtn = errorBtn;
    this.errorRoot = errorRoot;
    this.ivRefresh = ivRefresh;
    this.neededInfoLayout = neededInfoLayout;
    this.neededText = neededText;
    this.recyclerView = recyclerView;
    this.remainingLayout = remainingLayout;
    this.remainingText = remainingText;
    this.statusView = statusView;
    this.titleBarBack = titleBarBack;
    this.titleBarName = titleBarName;
  }

  /**
   * Uses the default component. With attachToRoot true the new tree is added to root. A non-null
   * root with false still supplies layout params for the tree's top view.
   */
  @NonNull
  public static ActivityDownloadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is an untyped Object passed straight through. inflateInternal inflates the
   * layout id and returns the binding built for it.
   */
  @Deprecated
  @NonNull
  public static ActivityDownloadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadSelectBinding>inflateInternal(inflater, R.layout.activity_download_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's top element take effect only
   * once the view is added to a parent.
   */
  @NonNull
  public static ActivityDownloadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDownloadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root with false is the same as the three-argument overload without a parent.
    return ViewDataBinding.<ActivityDownloadSelectBinding>inflateInternal(inflater, R.layout.activity_download_select, null, false, component);
  }

  /**
   * The view must be the top of an inflated activity_download_select tree, because the layout id
   * is what the lookup matches against.
   */
  public static ActivityDownloadSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the general binding type, so the result is cast to this class.
    return (ActivityDownloadSelectBinding) bind(component, view, R.layout.activity_download_select);
  }
}
