/*
 * Holds the ten views of the view_guide_new layout, three text labels, selection containers, two
 * images, a jump area with its label, and two choice labels, as final fields. The static inflate
 * and bind methods route through ViewDataBinding with that layout id. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads that accept one.
 * A concrete subclass locates the views and passes them to the constructor in a fixed order.
 * Callers then read the views directly from the fields, for example to set listeners.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public abstract class ViewGuideNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseYour;

  @NonNull
  public final LinearLayout guideSelect;

  @NonNull
  public final FrameLayout guideSelectGirl;

  @NonNull
  public final FrameLayout guideSelectMan;

  @NonNull
  public final ImageView imgSexFemale;

  @NonNull
  public final ImageView imgSexMan;

  @NonNull
  public final RelativeLayout reJump;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvWoman;

  /**
   * The parameter order is alphabetical by field name, not the order of slots in the layout, so
   * the subclass must cast each slot to the matching position.
   */
  public ViewGuideNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chooseYour, LinearLayout guideSelect, FrameLayout guideSelectGirl,
      FrameLayout guideSelectMan, ImageView imgSexFemale, ImageView imgSexMan,
      RelativeLayout reJump, TextView tvJump, TextView tvMan, TextView tvWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseYour = chooseYour;
    this.guideSelect = guideSelect;
    this.guideSelectGirl = guideSelectGirl;
    this.guideSelectMan = guideSelectMan;
    this.imgSexFemale = imgSexFemale;
    this.imgSexMan = imgSexMan;
    this.reJump = reJump;
    this.tvJump = tvJump;
    this.tvMan = tvMan;
    this.tvWoman = tvWoman;
  }

  @NonNull
  public static ViewGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default binding component and forwards to the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides only layout parameters and the guide view stays
    // detached from it.
    return ViewDataBinding.<ViewGuideNewBinding>inflateInternal(inflater, R.layout.view_guide_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGuideNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGuideNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the guide layout gets no container layout parameters and is not
    // attached.
    return ViewDataBinding.<ViewGuideNewBinding>inflateInternal(inflater, R.layout.view_guide_new, null, false, component);
  }

  public static ViewGuideNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGuideNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view tree already inflated from view_guide_new instead of creating new views.
    return (ViewGuideNewBinding)bind(component, view, R.layout.view_guide_new);
  }
}
