/*
 * Declares the views of the interest-guide screen as public final fields and holds a
 * GuideViewModel slot for R.layout.activity_interest_guide. A concrete subclass maps the 19 views
 * and hands them to the protected constructor in a fixed order, where each field is assigned once.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind, and
 * the shorter variants supply DataBindingUtil.getDefaultComponent(). The model is written through
 * the abstract setGuideViewModel and read through getGuideViewModel.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

/**
 * Binding for R.layout.activity_interest_guide. Each final field is a view from that layout, set once in the
 * constructor.
 */
public abstract class ActivityInterestGuideBinding extends ViewDataBinding {
  /**
   * flowFormats and flowTags have the same FlowLayout type, so only their position in the
   * constructor keeps them apart.
   */
  @NonNull
  public final com.cynonor.goodreels.view.FlowLayout flowFormats;

  @NonNull
  public final com.cynonor.goodreels.view.FlowLayout flowTags;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivTopBackground;

  /**
   * Six LinearLayout fields follow. Their names, not their types, are what distinguish them when
   * the subclass passes slots.
   */
  @NonNull
  public final android.widget.LinearLayout layoutFormatCardContainer;

  @NonNull
  public final android.widget.LinearLayout layoutFormatSection;

  @NonNull
  public final android.widget.LinearLayout layoutHeaderLeft;

  @NonNull
  public final android.widget.LinearLayout layoutTagCategoryContainer;

  @NonNull
  public final android.widget.LinearLayout layoutTagSection;

  @NonNull
  public final android.widget.LinearLayout layoutTitleGroup;

  @NonNull
  public final android.widget.FrameLayout layoutTopBar;

  /**
   * A NestedScrollView, so the content under it scrolls within the screen.
   */
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollContent;

  /**
   * Seven TextView fields share one type. A swap in the constructor order would go unnoticed by
   * the compiler.
   */
  @NonNull
  public final android.widget.TextView tvFormatSectionTitle;

  @NonNull
  public final android.widget.TextView tvSkip;

  @NonNull
  public final android.widget.TextView tvStep;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final android.widget.TextView tvSubtitle;

  @NonNull
  public final android.widget.TextView tvTagSectionTitle;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Lives in the base class so the getter works for every subclass. It is null until the subclass
   * setter stores a model.
   */
  @Bindable
  protected com.cynonor.goodreels.viewmodels.GuideViewModel mGuideViewModel;

  /**
   * Fields are filled by position from the subclass's slot casts. With repeated FlowLayout,
   * LinearLayout and TextView types, any reordering compiles but binds the wrong views.
   */
  protected ActivityInterestGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, com.cynonor.goodreels.view.FlowLayout flowFormats, com.cynonor.goodreels.view.FlowLayout flowTags, android.widget.ImageView ivBack, android.widget.ImageView ivTopBackground, android.widget.LinearLayout layoutFormatCardContainer, android.widget.LinearLayout layoutFormatSection, android.widget.LinearLayout layoutHeaderLeft, android.widget.LinearLayout layoutTagCategoryContainer, android.widget.LinearLayout layoutTagSection, android.widget.LinearLayout layoutTitleGroup, android.widget.FrameLayout layoutTopBar, androidx.core.widget.NestedScrollView scrollContent, android.widget.TextView tvFormatSectionTitle, android.widget.TextView tvSkip, android.widget.TextView tvStep, android.widget.TextView tvSubmit, android.widget.TextView tvSubtitle, android.widget.TextView tvTagSectionTitle, android.widget.TextView tvTitle) {
    // The local field count is the number of observed fields, as passed by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.flowFormats = flowFormats;
    this.flowTags = flowTags;
    this.ivBack = ivBack;
    this.ivTopBackground = ivTopBackground;
    this.layoutFormatCardContainer = layoutFormatCardContainer;
    this.layoutFormatSection = layoutFormatSection;
    this.layoutHeaderLeft = layoutHeaderLeft;
    this.layoutTagCategoryContainer = layoutTagCategoryContainer;
    this.layoutTagSection = layoutTagSection;
    this.layoutTitleGroup = layoutTitleGroup;
    this.layoutTopBar = layoutTopBar;
    this.scrollContent = scrollContent;
    this.tvFormatSectionTitle = tvFormatSectionTitle;
    this.tvSkip = tvSkip;
    this.tvStep = tvStep;
    this.tvSubmit = tvSubmit;
    this.tvSubtitle = tvSubtitle;
    this.tvTagSectionTitle = tvTagSectionTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the subclass. This signature is what a setVariable call for the guide model
   * ends in.
   */
  public abstract void setGuideViewModel(@Nullable com.cynonor.goodreels.viewmodels.GuideViewModel guideViewModel);

  @Nullable
  public com.cynonor.goodreels.viewmodels.GuideViewModel getGuideViewModel() {
    // Returns the last model set, or null if none was set.
    return mGuideViewModel;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, a non-null root still
   * supplies layout params.
   */
  @NonNull
  public static ActivityInterestGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterestGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The untyped component is passed through unchanged. inflateInternal inflates this layout id
    // and returns its binding.
    return ViewDataBinding.<ActivityInterestGuideBinding>inflateInternal(inflater, R.layout.activity_interest_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInterestGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's top element take effect only after the
    // view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInterestGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false gives the same result as the single-argument overload.
    return ViewDataBinding.<ActivityInterestGuideBinding>inflateInternal(inflater, R.layout.activity_interest_guide, null, false, component);
  }

  /**
   * The view must be the top of an inflated activity_interest_guide tree, because the layout id is
   * used for the lookup.
   */
  public static ActivityInterestGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInterestGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared bind returns the general binding type, so the result is cast to this class.
    return (ActivityInterestGuideBinding) bind(component, view, R.layout.activity_interest_guide);
  }
}
